package com.unity3d.player.Vibrate;

import android.app.Activity;
import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class Vibrate {
        private static Activity act;
        /**
         * This must run before Play, which uses the stored activity.
         */
        public  static void Init(Activity act){
        Vibrate.act = act;
    }
    public static void Play(long milliseconds){
        System.out.println("vibrator++++++++++++++++++++++++++");
        Vibrator vibrator = (Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE);
        // 255 is the maximum amplitude. milliseconds must be positive, or createOneShot throws.
        // VibrationEffect needs API 26 or later.
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 255));
    }
}
