// Stand-in for the AppLovin MAX SDK's ad (stubs/): the ad unit that an event is about.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "MaxAd " + adUnitId;
    }
}
