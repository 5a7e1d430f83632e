/*
 * Owns one MAX banner view pinned to the bottom of the overlay FrameLayout that AdHandle passes
 * in. Init creates, sizes and attaches the view, sets a listener, starts the first load and then
 * calls hide. show and hide toggle visibility and auto-refresh together, but only after the
 * listener has set isLoad on a successful load.
 */
package com.unity3d.player.AD;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class BannerAd {
    private static String TAG="BannerAd";
    private static MaxAdView adView;
    private static Activity act;
    public static FrameLayout flayout;
    /**
     * Set true by the first onAdLoaded and never reset. After that, show and hide act on the view
     * even if a later refresh fails.
     */
    private static boolean isLoad=false;
    public static  void Init(FrameLayout flay,Activity acti){
        flayout=flay;
        act=acti;
        adView = new MaxAdView( ADConfig.BannerID, act );
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 90 dp on tablets and 50 dp on phones. dpToPx scales by screen density, so 50 dp at
        // density 3.0 gives 150 px.
        int heightDp = AppLovinSdkUtils.isTablet( act ) ? 90 : 50;
        int heightPx = AppLovinSdkUtils.dpToPx( act, heightDp );

        // Full width, anchored to the bottom edge of the overlay by Gravity.BOTTOM.
        adView.setLayoutParams( new FrameLayout.LayoutParams( width, heightPx, Gravity.BOTTOM ) );
        flayout.addView( adView );
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i(TAG, "onAdLoaded: banner完成");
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
                // The failure is only logged, and this listener schedules no retry, so isLoad
                // stays false if no load ever succeeds.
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
        hide();
    }
    /**
     * Returns early while isLoad is false, leaving the view's visibility and refresh state as they
     * are.
     */
    public static void hide() {
        if (!isLoad){
            Log.e(TAG, "hidebanner fail: Load error");
            return;
        }
        Log.e(TAG, "hideBanner");
        adView.setVisibility(View.GONE);
        // Paired with startAutoRefresh in show, so refresh runs only while the banner is visible.
        adView.stopAutoRefresh();
    }

    public static void show(){
        if (!isLoad){
            Log.e(TAG, "showBanner fail: Load error");
            return;
        }
        Log.e(TAG, "showBanner");
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }
}
