/*
 * Gets the Tenjin SDK instance for the activity with the stored API key, connects it and sets the
 * app store to Google Play, keeping it in a static field.
 */
package com.unity3d.player.Tenjin;

import android.app.Activity;

import com.tenjin.android.TenjinSDK;

public class TenjinHandle {
    private static  TenjinSDK instance;
    private static String ApiKey = "YOUR_TENJIN_API_KEY";
    public static void Init(Activity act){
        instance = TenjinSDK.getInstance(act, ApiKey);
        instance.connect();
        instance.setAppStore(TenjinSDK.AppStoreType.googleplay);
        System.out.println("TenjinSDK.init!!!!!");
    }
}
