/*
 * Static entry point for ads, with one Activity shared by every method. Init stores the Activity,
 * sets the AppLovin mediation provider to "max" and starts the SDK. When the SDK reports it is
 * ready, Init lays a full-screen FrameLayout over the Activity's content and initializes each ad
 * class in turn, giving the banner and MREC the shared layout. Every show and hide method posts
 * its work with runOnUiThread, so callers may be on any thread. Init must run first: every method
 * except ShowToast calls act.runOnUiThread and throws NullPointerException while act is null.
 */
package com.unity3d.player.AD;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.player.ICallBackListener;
import com.unity3d.player.Talking.TalkingHandle;

public class AdHandle {
    private static Activity act;
    public static void Init(final Activity acti)
    {
        act = acti;
        AppLovinSdk.getInstance( act ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( act, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                System.out.println("onSdkInitialized++++++++++++++++++++++++++");
                // MATCH_PARENT in both directions makes the layout cover the whole content area,
                // so the banner and MREC can be placed anywhere on screen by coordinates.
                ViewGroup.LayoutParams flparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout flayout=new FrameLayout(act);
                flayout.setLayoutParams(flparams);
                // addContentView adds the layout on top of the existing content view instead of
                // replacing it, so the game view stays underneath the ad overlay.
                act.addContentView(flayout,flparams);
                // Runs only after SDK initialization succeeds, so no ad class is set up before the
                // SDK is ready; the banner and MREC both add their views into the same flayout.
                RewardVideoAd.Init(act);
                InterstitialAd.Init(act);
                FullInterstitialAd.Init(act);
                BannerAd.Init(flayout,act);
                TalkingHandle.Init(act);
                MrecAd.Init(flayout,act);
            }
        });
    }

    public static void ShowToast(String cont){
        System.out.println("ShowToast++++++++++++++++++++++++++");
        Toast.makeText(act,cont,Toast.LENGTH_SHORT).show();
    }

    public static void ShowVideoAD(ICallBackListener CallBackListener){
        System.out.println("ShowVideoAD++++++++++++++++++++++++++");
        // The callback is stored on the caller's thread before the show is posted, so it is
        // already in place when showRewardVideoAd runs on the UI thread.
        RewardVideoAd.setRewardAdCallback(CallBackListener);
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideoAd.showRewardVideoAd();
            }
        });
    }

    public static void ShowInterstitialAd(){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAd.showInterstitial();
            }
        });

    }

    public static void ShowFullInterstitialAd(){
        System.out.println("ShowFullInterstitialAd++++++++++++++++++++++++++");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FullInterstitialAd.showInterstitial();
            }
        });

    }

    public static void ShowBannerAd(){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerAd.show();
            }
        });
    }

    public static void HideBannerAd(){
        System.out.println("HideBannerAd++++++++++++++++++++++++++");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerAd.hide();
            }
        });
    }
    public static void ShowMrecAd(){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MrecAd.show();
            }
        });
    }
    public static void HideMrecAd(){
        System.out.println("HideMrecAd++++++++++++++++++++++++++");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MrecAd.hide();
            }
        });
    }

    public static void ShowSplashAd() {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only starts a fetch; the ad is shown from OpenAd's load callback once loading
                // finishes.
                OpenAd.FetchAd();
            }
        });
    }
}
