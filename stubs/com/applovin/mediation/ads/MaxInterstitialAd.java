// Stand-in for the AppLovin MAX SDK's interstitial (stubs/): an ad loads when the device is online,
// and every result is posted to the main looper, as the SDK delivers it later.
package com.applovin.mediation.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    Context context;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(context, adUnitId, listener, this);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        final MaxAd ad = new MaxAd(adUnitId);
        if (!ready) {
            Log.d(getClass().getSimpleName(), "showAd " + adUnitId + ": not ready");
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdDisplayFailed(ad, new MaxError(-23, "ad not ready"));
                }
            });
            return;
        }
        ready = false;
        Log.d(getClass().getSimpleName(), "showAd " + adUnitId);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(ad);
                played(ad);
                listener.onAdHidden(ad);
            }
        });
    }

    /**
     * What the ad does between display and hide: nothing for an interstitial.
     */
    void played(MaxAd ad) {
    }

    /**
     * Posts onAdLoaded when the device is online, else onAdLoadFailed. An interstitial given as
     * ad is ready from its success until its next show.
     */
    static void load(Context context, final String adUnitId, final MaxAdListener listener, final MaxInterstitialAd ad) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        String tag = ad != null ? ad.getClass().getSimpleName() : "MaxAdView";
        Log.d(tag, "loadAd " + adUnitId + (online ? "" : ": offline"));
        post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    ad.ready = online;
                }
                if (online) {
                    listener.onAdLoaded(new MaxAd(adUnitId));
                } else {
                    listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "no network"));
                }
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
