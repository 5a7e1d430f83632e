/*
 * Ad unit identifiers, read by the MAX ad wrappers when they create their ads and views, and by
 * OpenAd for its AdMob app-open load.
 */
package com.unity3d.player.AD;

public class ADConfig {

    public final static String rewardvideoID = "YOUR_MAX_REWARDED_AD_UNIT_ID";
    public final static String interstitialID = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
    public final static String fullInterstitialID = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
    public final static String BannerID = "YOUR_MAX_BANNER_AD_UNIT_ID";
    public final static String splashAd = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";
    public final static String mrecAd = "YOUR_MAX_MREC_AD_UNIT_ID";
}
