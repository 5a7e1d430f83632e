// Stand-in for the TalkingData player profile (stubs/).
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAProfile {
    static String profileId;

    public static void setProfile(String profileId) {
        TDGAProfile.profileId = profileId;
        Log.d("TDGAProfile", "setProfile " + profileId);
    }
}
