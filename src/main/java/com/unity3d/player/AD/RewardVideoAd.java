/*
 * Keeps one MAX rewarded ad loaded and reports each show attempt to the game through a stored
 * ICallBackListener. Init gets the ad instance and attaches a listener. The listener reloads after
 * a close or display failure and retries failed loads with exponential backoff; Init then starts
 * the first load. showRewardVideoAd plays a ready ad. If none is ready, it starts a load and
 * reports code 1 at once; onUserRewarded reports code 2. doCallbackReward turns code 2 into
 * SucceedCb and any other code into FailCb.
 */
package com.unity3d.player.AD;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.unity3d.player.ICallBackListener;
import com.unity3d.player.MainActivity;

import java.util.concurrent.TimeUnit;

public class RewardVideoAd {
    private static String TAG="RewardVideoAd";
    private static Activity act;
    private static MaxRewardedAd rewardedAd;    //激励视频
    /**
     * Only the latest listener is kept. Each callback goes to whichever listener is stored when it
     * fires.
     */
    private static ICallBackListener rewardCallback;     // 奖励回调
    private static int retryAttempt;
    public static void Init(Activity acti) {
        act=acti;
        rewardedAd = MaxRewardedAd.getInstance( ADConfig.rewardvideoID, act );
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // This is the only place code 2 is sent. Closing the ad without earning the reward
                // only reloads and sends no callback.
                doCallbackReward(2);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                System.out.println("reward video fail++++++++++++++++++++++++++"+error);
                retryAttempt++;
                // Same backoff as the interstitials: 2, 4, 8, 16 and 32 seconds, then 64 seconds
                // for every later failure.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                new Handler().postDelayed( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        rewardedAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Only a reload happens here, so the game receives no callback for an ad that
                // fails to display.
                rewardedAd.loadAd();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }
        });
        rewardedAd.loadAd();
    }

    public static void showRewardVideoAd() {
        // Null until Init has run after SDK initialization. The user sees a toast and no callback
        // is sent.
        if (rewardedAd == null) {
            Toast.makeText( MainActivity.App, "Ads Loading...！", Toast.LENGTH_LONG).show();
            return;
        }
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            // The game is told about the failure right away with code 1, rather than waiting for
            // this load to finish.
            rewardedAd.loadAd();
            doCallbackReward(1);
            Toast.makeText( act, "Ads Loading...！", Toast.LENGTH_LONG).show();
        }
    }

    public static void setRewardAdCallback(ICallBackListener callback) {
        rewardCallback = callback;
    }

    // 2 means rewarded, any other code is reported as a failure
    public static void doCallbackReward(final Integer code) {
        Log.i(TAG, "doCallbackReward: "+code);
        Log.i(TAG, "doCallbackReward success: " + code);

        // Without a stored listener, the result is dropped.
        if (rewardCallback != null) {
            // code is unboxed for this comparison, so it must not be null.
            if (code==2){
                rewardCallback.SucceedCb();
            }else {
                rewardCallback.FailCb(code);
            }
        }
    }
}
