/*
 * Runs the same load and show cycle as FullInterstitialAd, but for the ad unit in
 * ADConfig.interstitialID. Init builds the MAX interstitial, attaches a listener and starts the
 * first load. The listener reloads after a close or a display failure, and backs off exponentially
 * after a load failure. showInterstitial either shows a ready ad or starts a load. The listener
 * and the show method share the static ad and retry counter.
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

public class InterstitialAd {
    private static String TAG="InterstitialAd";
    private static MaxInterstitialAd interstitialAd;
    /**
     * Number of load failures in a row. onAdLoaded sets it back to 0.
     */
    private static int retryAttempt;
    private static Activity act;
    public static void Init(Activity acti){
        act=acti;
        interstitialAd = new MaxInterstitialAd( ADConfig.interstitialID, act );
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
                // Reloading right after close keeps an ad ready for the next request.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retryAttempt++;
                // For example, the third failure in a row gives 2^3 = 8 s. From the sixth failure
                // on, min caps the exponent, so the delay stays at 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                // The Handler uses the Looper of the thread that delivers this callback, so the
                // retry runs on that same thread.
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
        // If no ad is ready, a load is requested instead and the request to show is dropped.
        if (interstitialAd.isReady()){
            interstitialAd.showAd();
        }else {
            Log.i(TAG, "showInterstitial: no ready");
            interstitialAd.loadAd();
        }
    }
}
