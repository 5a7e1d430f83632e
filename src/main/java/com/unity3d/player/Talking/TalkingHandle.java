/*
 * Starts TalkingData analytics with the stored app id and channel "1" and sets the profile to the
 * device id. OnEvent then forwards each named event to the SDK.
 */
package com.unity3d.player.Talking;

import android.app.Activity;

import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

public class TalkingHandle {
    private static String appid = "YOUR_TALKINGDATA_APP_ID";

    /**
     *
     * @param activity 当前activity
     * 初始化
     */
    public static void Init(Activity activity){
        TalkingDataGA.init(activity, appid, "1");
        TDGAProfile.setProfile(TalkingDataGA.getDeviceId());
    }

    /**
     *
     * @param eventName 标签
     * 触发
     *
     */
    public static void OnEvent(String eventName){
        TalkingDataGA.onEvent(eventName);
    }

}
