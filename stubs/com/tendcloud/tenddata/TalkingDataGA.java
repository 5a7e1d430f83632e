// Stand-in for the TalkingData game analytics SDK (stubs/): events are logged, not sent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class TalkingDataGA {
    private static final String TAG = "TalkingDataGA";
    private static Context context;
    private static String appId;
    private static String channel;

    public static void init(Context context, String appId, String channel) {
        TalkingDataGA.context = context;
        TalkingDataGA.appId = appId;
        TalkingDataGA.channel = channel;
        Log.d(TAG, "init " + appId + ", channel " + channel);
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void onEvent(String eventName) {
        Log.d(TAG, "onEvent " + eventName + ": app " + appId + ", channel " + channel + ", profile " + TDGAProfile.profileId);
    }
}
