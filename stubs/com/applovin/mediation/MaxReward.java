// Stand-in for the AppLovin MAX SDK's reward (stubs/): handed to onUserRewarded.
package com.applovin.mediation;

public class MaxReward {
}
