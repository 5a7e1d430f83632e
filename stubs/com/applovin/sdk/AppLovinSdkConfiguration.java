// Stand-in for the AppLovin MAX SDK's configuration (stubs/): handed to onSdkInitialized.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
