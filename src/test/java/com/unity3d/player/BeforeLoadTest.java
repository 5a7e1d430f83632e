package com.unity3d.player;

import static com.unity3d.player.PlayerTest.idle;
import static com.unity3d.player.PlayerTest.overlay;
import static com.unity3d.player.PlayerTest.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.unity3d.player.AD.AdHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The ads before the ad SDK has initialized and before any load has succeeded. The ads keep
 * their state in statics for the process, so this runs in a process of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class BeforeLoadTest {

    @Test
    public void adsAnswerBeforeTheyAreReady() {
        setOnline(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerTest.Results results = new PlayerTest.Results();
        AdHandle.ShowVideoAD(results);
        assertEquals("Ads Loading...！", ShadowToast.getTextOfLatestToast());
        assertTrue(results.got.isEmpty());
        // The interstitials show nothing yet.
        AdHandle.ShowInterstitialAd();
        AdHandle.ShowFullInterstitialAd();

        // The ad SDK initializes; every load fails offline.
        idle(1000);
        View banner = overlay(activity).getChildAt(0);
        View mrec = overlay(activity).getChildAt(1);
        AdHandle.HideBannerAd();
        AdHandle.ShowMrecAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, mrec.getVisibility());
        AdHandle.ShowBannerAd();
        AdHandle.HideMrecAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, mrec.getVisibility());

        // No rewarded ad is ready: a failure, the toast, and a new load that succeeds online.
        setOnline(true);
        ShadowToast.reset();
        AdHandle.ShowVideoAD(results);
        assertEquals(Arrays.asList("FailCb 1"), results.got);
        assertEquals("Ads Loading...！", ShadowToast.getTextOfLatestToast());
        idle(0);
        AdHandle.ShowVideoAD(results);
        idle(0);
        assertEquals(Arrays.asList("FailCb 1", "SucceedCb"), results.got);
    }
}
