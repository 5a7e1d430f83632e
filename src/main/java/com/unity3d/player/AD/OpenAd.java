/*
 * Loads a Google Mobile Ads app-open ad and shows it as soon as it loads. SetApplication must
 * supply the Application before FetchAd, because that context is passed to AppOpenAd.load. FetchAd
 * skips loading while an ad is cached; otherwise the load callback stores the ad and calls ShowAd.
 * ShowAd shows the cached ad on MainActivity.App until a show succeeds, then returns immediately.
 * appOpenAd is never cleared, so after one successful load, FetchAd makes no further requests.
 */
package com.unity3d.player.AD;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.player.MainActivity;
import com.unity3d.player.MyApplication;

public class OpenAd {
    private static MyApplication myApplication;
    private static AppOpenAd appOpenAd=null;
    private static boolean isShowAd=false;
    public static void SetApplication(MyApplication application){
        myApplication=application;
    }

    public static void ShowAd(){
        if (isShowAd){
            return;
        }
        if (IsAdAvailable()){
            appOpenAd.setFullScreenContentCallback( new FullScreenContentCallback()
            {
                @Override
                public void onAdDismissedFullScreenContent()
                {

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error)
                {


                }

                @Override
                public void onAdShowedFullScreenContent()
                {
                    // Set only when the ad actually appears, so a failed show leaves the flag
                    // false and a later ShowAd call can try again.
                    isShowAd=true;
                }
            } );
            appOpenAd.show(MainActivity.App);
        }
    }

    public static void FetchAd(){
        if (IsAdAvailable()){
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback=new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                Log.i("OpenAd", "onAdLoaded: OK!!!!");
                super.onAdLoaded( ad );
                appOpenAd=ad;
                ShowAd();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.w("OpenAd", "onAdFailedToLoad: fail!!!!");
            }

        };
        // Requests a portrait app-open ad for the ADConfig.splashAd unit with an empty default
        // request; the result arrives asynchronously in loadCallback.
        AppOpenAd.load( myApplication, ADConfig.splashAd,GetAdRequest()
                , AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback );


    }
    private static AdRequest GetAdRequest(){
        return new AdRequest.Builder().build();
    }
    /**
     * True whenever a loaded ad is held, whether or not it has already been shown.
     */
    public static boolean IsAdAvailable(){
        return appOpenAd!=null;
    }
}
