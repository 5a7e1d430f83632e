/*
 * Tests each static the game's scripts call, under Robolectric with the SDKs replaced by classes
 * that write Log.d lines, which most assertions read by tag through messages. Before each test,
 * launch builds MainActivity and idles one second, so the 500 ms ad SDK initialization and the
 * first loads finish. Time moves only when a test calls idle, so posted ad results run at that
 * point and not before. setOnline switches the connectivity the ads check, which makes loads fail
 * or succeed, and Results records the rewarded-video and sign-in callbacks in order.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.unity3d.player.AD.AdHandle;
import com.unity3d.player.AD.OpenAd;
import com.unity3d.player.Jump.JumpAppHandle;
import com.unity3d.player.Leaderboards.Leaderboards;
import com.unity3d.player.SignIn.Account;
import com.unity3d.player.SignIn.SignIn;
import com.unity3d.player.SignIn.SignInCallBack;
import com.unity3d.player.Talking.TalkingHandle;
import com.unity3d.player.Vibrate.Vibrate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launches the app as Android does and calls the statics as the game's scripts do.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The interstitial and full interstitial tests both expect this ad unit id in their log lines.
     */
    static final String INTERSTITIAL = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad SDK stand-in reports initialization after 500 ms; then every ad loads.
        idle(1000);
    }

    @Test
    public void launchStartsTheAdsInTheActivity() {
        // onCreate stores the activity in App.
        assertSame(activity, MainActivity.App);
        ViewGroup overlay = overlay(activity);
        // Child 0 is the banner and child 1 the MREC, and the banner and MREC tests rely on that
        // order.
        assertEquals(2, overlay.getChildCount());
        assertTrue(overlay.getChildAt(0) instanceof MaxAdView);
        assertTrue(overlay.getChildAt(1) instanceof MaxAdView);
    }

    @Test
    public void rewardedVideoWithAnAdLoadedSucceeds() {
        Results results = new Results();
        AdHandle.ShowVideoAD(results);
        // Showing only posts display, reward and hide, and idle(0) runs those posted callbacks so
        // SucceedCb is recorded.
        idle(0);
        assertEquals(Arrays.asList("SucceedCb"), results.got);
    }

    @Test
    public void interstitialIsShownThenReloaded() {
        // Clears the loads logged at launch, so only this show and the reload after it remain.
        ShadowLog.clear();
        AdHandle.ShowInterstitialAd();
        idle(0);
        // showAd is logged at the call, and loadAd appears only once idle(0) has run the posted
        // callbacks.
        assertEquals(Arrays.asList("showAd " + INTERSTITIAL, "loadAd " + INTERSTITIAL), messages("MaxInterstitialAd"));
    }

    @Test
    public void fullInterstitialIsShownThenReloaded() {
        ShadowLog.clear();
        AdHandle.ShowFullInterstitialAd();
        idle(0);
        assertEquals(Arrays.asList("showAd " + INTERSTITIAL, "loadAd " + INTERSTITIAL), messages("MaxInterstitialAd"));
    }

    @Test
    public void interstitialNotReadyShowsNothingAndLoads() {
        setOnline(false);
        // Shows the ad loaded at launch, and its reload fails offline, leaving the interstitial
        // not ready.
        AdHandle.ShowInterstitialAd();
        idle(0);
        ShadowLog.clear();
        AdHandle.ShowInterstitialAd();
        // Only a fresh offline load is logged, with no showAd line, so nothing reached the SDK's
        // show while the ad was not ready.
        assertEquals(Arrays.asList("loadAd " + INTERSTITIAL + ": offline"), messages("MaxInterstitialAd"));
    }

    /**
     * Interstitial, full interstitial and rewarded each retry a failed load after 2 s, doubling to
     * 64 s from the sixth failure, and back to 2 s after a success.
     */
    @Test
    public void failedLoadsRetryWithBackoff() {
        setOnline(false);
        // Shows all three retrying ads, using up the ads loaded at launch, so their reloads fail
        // offline and the backoff starts.
        showAll();
        // Each round idles one millisecond short of the delay and sees no retry, then the final
        // millisecond brings one retry from each ad, for example 1999 ms then 1 ms for the first
        // round.
        for (long delay : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            ShadowLog.clear();
            idle(delay * 1000 - 1);
            assertEquals(0, retries());
            idle(1);
            // 3 is one loadAd each from the interstitial, the full interstitial (also logged as
            // MaxInterstitialAd) and the rewarded ad.
            assertEquals(3, retries());
        }
        setOnline(true);
        // Back online, the pending retries, at most 64 s away, now succeed, which should reset the
        // delay.
        idle(64000);
        setOnline(false);
        showAll();
        ShadowLog.clear();
        idle(2000);
        // A new failure retries after 2 s and not 64 s, which shows the delay went back to the
        // start.
        assertEquals(3, retries());
    }

    @Test
    public void bannerShowsAndHides() {
        View banner = overlay(activity).getChildAt(0);
        // The banner is visible after launch, so it is hidden first to see both changes.
        AdHandle.HideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
        AdHandle.ShowBannerAd();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void mrecShowsAndHides() {
        View mrec = overlay(activity).getChildAt(1);
        // The MREC is hidden after launch, so it is shown first.
        AdHandle.ShowMrecAd();
        assertEquals(View.VISIBLE, mrec.getVisibility());
        AdHandle.HideMrecAd();
        assertEquals(View.GONE, mrec.getVisibility());
    }

    @Test
    public void bannerIs50dpHighOr90dpOnATabletAndMrecSitsCentred() {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        View mrec = overlay(activity).getChildAt(1);
        // 50 dp converted and rounded the way dpToPx does it.
        assertEquals(Math.round(50 * screen.density), overlay(activity).getChildAt(0).getLayoutParams().height);
        // The MREC is centred across a 240 dp width: a 1080 px screen at density 3 gives (1080 -
        // 720) / 2 = 180.
        assertEquals((screen.widthPixels - Math.round(240 * screen.density)) / 2, mrec.getX(), 0);
        // Its top sits 200 dp above the screen's middle: 1920 px high at density 3 gives 960 - 600
        // = 360.
        assertEquals(screen.heightPixels / 2 - Math.round(200 * screen.density), mrec.getY(), 0);

        // sw600dp makes isTablet true, and launch builds a new activity under that qualifier and
        // idles again.
        RuntimeEnvironment.setQualifiers("sw600dp");
        launch();
        assertEquals(Math.round(90 * screen.density), overlay(activity).getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void showToastShowsTheText() {
        AdHandle.ShowToast("Level up");
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashIsShownOnceAndNotWithoutALoad() {
        setOnline(false);
        AdHandle.ShowSplashAd();
        idle(0);
        // Offline, the app-open load fails, so no ad is available.
        assertFalse(OpenAd.IsAdAvailable());

        setOnline(true);
        // Online, this call loads an ad but doesn't show it, because the only show line in the log
        // comes from the explicit ShowAd below.
        AdHandle.ShowSplashAd();
        idle(0);
        assertTrue(OpenAd.IsAdAvailable());
        OpenAd.ShowAd();
        idle(0);
        String id = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";
        assertEquals(Arrays.asList("load " + id + ": offline", "load " + id, "show " + id + " over MainActivity"),
                messages("AppOpenAd"));
    }

    @Test
    public void signInWithTheDevicesGoogleAccount() {
        Account before = MainActivity.account;
        Results results = new Results();
        // No device account exists yet, so silent sign-in fails and MainActivity.account is left
        // unchanged.
        SignIn.SignIn(results);
        idle(0);
        assertEquals(Arrays.asList("FailCb"), results.got);
        assertSame(before, MainActivity.account);

        Account account = signIn();
        assertEquals("player@example.com", account.GetName());
        assertEquals("photos.example.com/player.png", account.GetIcon());
        assertSame(account, MainActivity.account);

        // An account without a photo has no icon.
        AccountManager.get(activity).setUserData(AccountManager.get(activity).getAccounts()[0], "photoUrl", null);
        SignIn.SignIn(results);
        idle(0);
        // results still holds the earlier FailCb at index 0, so this sign-in's Account is at index
        // 1.
        assertNull(((Account) results.got.get(1)).GetIcon());
    }

    @Test
    public void submitScoreOpensTheLeaderboardUnlessToldNot() {
        // Leaderboards read the signed-in account, so sign-in comes first.
        signIn();
        Leaderboards.Init();
        // false submits the score without starting the leaderboard screen.
        Leaderboards.SubmitScore(10, false);
        idle(0);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        Leaderboards.SubmitScore(20);
        idle(0);
        IntentForResult leaderboard = shadowOf(activity).getNextStartedActivityForResult();
        // The leaderboard screen is started for a result with this request code.
        assertEquals(9004, leaderboard.requestCode);
        assertEquals("YOUR_PLAY_GAMES_LEADERBOARD_ID", leaderboard.intent.getStringExtra("leaderboardId"));

        // An explicit true opens the screen, just as the one-argument call does.
        Leaderboards.SubmitScore(30, true);
        idle(0);
        assertEquals(9004, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void jumpOpensThePlayStorePageInANewTask() {
        JumpAppHandle.Jump("com.example.game");
        assertStorePage("com.example.game", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void jumpSelfOpensAnInstalledAppElseItsStorePage() {
        // Empty and null package names start nothing, from either Jump or JumpSelf.
        for (String name : new String[] {"", null}) {
            JumpAppHandle.Jump(name);
            JumpAppHandle.JumpSelf(name);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName launcher = new ComponentName("com.example.game", "com.example.game.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        // com.example.tool has an activity but no MAIN/LAUNCHER filter, so CheckPackInfo counts
        // only an app it can launch as installed.
        packages.addActivityIfNotPresent(new ComponentName("com.example.tool", "com.example.tool.Settings"));
        assertTrue(JumpAppHandle.CheckPackInfo("com.example.game"));
        assertFalse(JumpAppHandle.CheckPackInfo("com.example.tool"));

        // An installed app opens at its launcher activity, while a package that isn't installed
        // falls back to its store page.
        JumpAppHandle.JumpSelf("com.example.game");
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
        JumpAppHandle.JumpSelf("com.example.missing");
        assertStorePage("com.example.missing", shadowOf(activity).getNextStartedActivity());

        // Without the Play Store app the store page can't be opened.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent that nothing resolves throws, and Jump
        // turns that failure into this toast.
        JumpAppHandle.Jump("com.example.other");
        assertEquals("Jump fail...！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onEventReachesTheAnalyticsUnderTheAppId() {
        TalkingHandle.OnEvent("level_start");
        List<String> events = messages("TalkingDataGA");
        // Only the prefix is checked, so the line may carry more after the app id.
        assertTrue(events.get(events.size() - 1).startsWith("onEvent level_start: app YOUR_TALKINGDATA_APP_ID"));
    }

    @Test
    public void tenjinConnectsWithItsKeyForGooglePlay() {
        // Logged during launch by TenjinHandle.Init in onCreate: connect comes first, then the app
        // store.
        List<String> tenjin = messages("TenjinSDK");
        assertTrue(tenjin.get(0).startsWith("connect: session for YOUR_TENJIN_API_KEY"));
        assertEquals("setAppStore googleplay", tenjin.get(1));
    }

    @Test
    public void vibrateVibratesForTheGivenTime() {
        Vibrate.Play(300);
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    /**
     * Shows each retrying ad once and runs the posted callbacks, so each ad is used up and its
     * reload starts.
     */
    private void showAll() {
        AdHandle.ShowInterstitialAd();
        AdHandle.ShowFullInterstitialAd();
        AdHandle.ShowVideoAD(new Results());
        idle(0);
    }

    /**
     * Counts every line under both tags, so it measures retries only right after ShadowLog.clear.
     */
    private static int retries() {
        return messages("MaxInterstitialAd").size() + messages("MaxRewardedAd").size();
    }

    /**
     * Returns the Account given to SucceedCb, and throws ClassCastException if sign-in fails,
     * because entry 0 is then the String FailCb.
     */
    private Account signIn() {
        android.accounts.Account device = new android.accounts.Account("player@example.com", "com.google");
        AccountManager accounts = AccountManager.get(activity);
        shadowOf(accounts).addAccount(device);
        accounts.setUserData(device, "photoUrl", "https://photos.example.com/player.png");
        Results results = new Results();
        SignIn.SignIn(results);
        idle(0);
        return (Account) results.got.get(0);
    }

    private static void assertStorePage(String packageName, Intent intent) {
        assertEquals(Uri.parse("market://details?id=" + packageName), intent.getData());
        assertEquals("com.android.vending", intent.getPackage());
        // The flag is checked through a mask, so any other flags the intent carries don't matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * The overlay that AdHandle adds over the activity's content, holding the banner and the MREC.
     */
    static ViewGroup overlay(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The overlay is taken as the content view's last child, so a view added after it would be
        // returned instead.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    static void idle(long millis) {
        // Runs main-looper tasks due within the given time, and idle(0) runs those already posted
        // with no delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Switches the device's network; the ad stand-ins load only when it is online.
     */
    static void setOnline(boolean online) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the ads read as offline.
        shadowOf(network).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Records what the rewarded video and sign-in report.
     */
    static class Results implements ICallBackListener, SignInCallBack {
        /**
         * Strings for the plain callbacks and the Account itself for a sign-in success, in call
         * order.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void SucceedCb() {
            got.add("SucceedCb");
        }

        @Override
        public void FailCb(int code) {
            got.add("FailCb " + code);
        }

        @Override
        public void SucceedCb(Account val) {
            got.add(val);
        }

        @Override
        public void FailCb() {
            got.add("FailCb");
        }
    }
}
