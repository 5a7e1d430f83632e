package com.unity3d.player;

import android.app.Application;

import com.unity3d.player.AD.OpenAd;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // OpenAd loads the app-open ad with this application, so it is handed on before any FetchAd.
        OpenAd.SetApplication(this);
    }
}
