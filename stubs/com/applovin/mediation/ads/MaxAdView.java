// Stand-in for the AppLovin MAX SDK's banner and MREC view (stubs/): a plain grey box that loads
// as the interstitial stand-in does.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, null, context);
    }

    /**
     * The format is ignored here, so an MREC loads like a banner, whereas AppLovin's view requests
     * an ad of the given format.
     */
    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.LTGRAY);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxInterstitialAd.load(getContext(), adUnitId, listener, null);
    }

    public void startAutoRefresh() {
        autoRefresh = true;
        Log.d("MaxAdView", "autoRefresh " + adUnitId + ": " + autoRefresh);
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        Log.d("MaxAdView", "autoRefresh " + adUnitId + ": " + autoRefresh);
    }
}
