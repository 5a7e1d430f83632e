/*
 * Manages one MREC ad view that is built, positioned, loaded and then kept hidden until asked for.
 * Init stores the Activity and the shared overlay layout, creates a 240×200 dp MaxAdView, places
 * it, adds it to the layout and starts a load with the view set to GONE. The listener sets isLoad
 * after a successful load. Until then, show and hide only log and return, so calling them early or
 * before Init does nothing. show and hide toggle visibility and start or stop auto-refresh.
 */
package com.unity3d.player.AD;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class MrecAd {
    private static String TAG="MrecAd";
    private static MaxAdView adView;
    private static Activity act;
    public static FrameLayout flayout;
    private static boolean isLoad=false;
    public static  void Init(FrameLayout flay,Activity acti){
        flayout=flay;
        act=acti;
        // ADConfig.mrecAd is the MAX ad unit id for this view.
        adView = new MaxAdView( ADConfig.mrecAd, MaxAdFormat.MREC, act );
        int width = AppLovinSdkUtils.dpToPx(act, 240);
        int heightPx = AppLovinSdkUtils.dpToPx( act, 200 );
        adView.setLayoutParams(new FrameLayout.LayoutParams( width, heightPx ));
        int ScreenWidth=act.getResources().getDisplayMetrics().widthPixels;
        int ScreenHeight=act.getResources().getDisplayMetrics().heightPixels;
        // Centers the view horizontally and places its bottom edge at the screen's vertical
        // middle. Example: with a 1080×1920 px screen at density 3, the view is 720×600 px, so
        // halfx = (1080−720)/2 = 180 and halfy = 960−600 = 360, and the view spans y 360 to 960.
        int halfx=(ScreenWidth-width)/2;
        int halfy=(ScreenHeight/2)-heightPx;
        Log.i(TAG, "sety: "+halfy);
        adView.setX(halfx);
        adView.setY(halfy);
        flayout.addView( adView );
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i(TAG, "onAdLoaded: banner完成");
                // Only ever set to true here, so once any load succeeds, show and hide work from
                // then on.
                isLoad=true;
            }



            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e(TAG, "onAdLoadFailed:"+error );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });
        adView.loadAd();
        // Keeps the view out of the layout after the load starts, so nothing appears until show is
        // called.
        adView.setVisibility(View.GONE);
    }
    public static void hide() {
        if (!isLoad){
            Log.e(TAG, "hideMrecAd fail: Load error");
            return;
        }
        Log.e(TAG, "hideMrecAd");
        adView.setVisibility(View.GONE);
        // Stops refreshing while the view is hidden; show restarts it with startAutoRefresh.
        adView.stopAutoRefresh();
    }

    public static void show(){
        if (!isLoad){
            Log.e(TAG, "showMrecAd fail: Load error");
            return;
        }
        Log.e(TAG, "showMrecAd");
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }
}
