// Stand-in for the Tenjin attribution SDK (stubs/): sessions are logged, not sent.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TenjinSDK {
    private static final String TAG = "TenjinSDK";
    private static final Map<String, TenjinSDK> instances = new HashMap<>();
    private final String apiKey;
    private AppStoreType appStore;

    public enum AppStoreType {
        googleplay
    }

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * The context is ignored here, unlike in Tenjin's SDK.
     */
    public static TenjinSDK getInstance(Context context, String apiKey) {
        TenjinSDK instance = instances.get(apiKey);
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
            instances.put(apiKey, instance);
        }
        return instance;
    }

    public void connect() {
        Log.d(TAG, "connect: session for " + apiKey + ", store " + appStore);
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
        Log.d(TAG, "setAppStore " + appStore);
    }
}
