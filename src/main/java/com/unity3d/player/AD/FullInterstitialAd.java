/*
 * Keeps one MAX interstitial for the full-screen slot loaded and shows it on request. Init creates
 * the ad and its listener, then starts the first load. The listener loads again after each close
 * or display failure, and retries failed loads with exponential backoff. showInterstitial shows a
 * ready ad, or otherwise starts a load. All state is static and shared between the listener and
 * showInterstitial.
 */
package com.unity3d.player.AD;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public class FullInterstitialAd {
    private static String TAG="FullInterstitialAd";
    private static MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures and returns to 0 on any successful load.
     */
    private static int retryAttempt;
    private static Activity act;
    public static void Init(Activity acti){
        act=acti;
        interstitialAd = new MaxInterstitialAd( ADConfig.fullInterstitialID, act );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Starts loading the next ad as soon as the shown one closes, so a later
                // showInterstitial can find one ready.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retryAttempt++;
                // The delay is 2^min(6, attempts) seconds: 2 s after the first failure, then 4 s
                // and 8 s, reaching 64 s at the sixth failure and staying there.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                // The no-argument Handler binds to the calling thread's Looper, so this callback
                // must run on a thread that has one.
                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        interstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }
    public static void showInterstitial(){
        // Null until Init runs after SDK initialization. Nothing is shown then.
        if (interstitialAd == null) {
            return;
        }
        System.out.println("showInterstitial++++++++++++++++++++++++++"+interstitialAd.isReady());
        // When no ad is ready, nothing is shown and no later show is scheduled. The caller has to
        // ask again once the load completes.
        if (interstitialAd.isReady()){
            interstitialAd.showAd();
        }else {
            Log.i(TAG, "showInterstitial: no ready");
            interstitialAd.loadAd();
        }
    }
}
