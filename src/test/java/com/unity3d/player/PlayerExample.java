package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.AD.AdHandle;
import com.unity3d.player.Jump.JumpAppHandle;
import com.unity3d.player.Leaderboards.Leaderboards;
import com.unity3d.player.SignIn.Account;
import com.unity3d.player.SignIn.SignIn;
import com.unity3d.player.SignIn.SignInCallBack;
import com.unity3d.player.Talking.TalkingHandle;
import com.unity3d.player.Vibrate.Vibrate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Plays Unity's part: launches the app as Android does, then calls the statics in the order a
 * game would, printing each result and the stand-ins' logs. README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerExample {

    @Test
    public void play() {
        // Set before the activity is built, so the lines logged by the helpers started in onCreate
        // are printed as well.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ICallBackListener listener = new ICallBackListener() {
            @Override
            public void SucceedCb() {
                System.out.println("Unity: rewarded video SucceedCb");
            }

            @Override
            public void FailCb(int code) {
                System.out.println("Unity: rewarded video FailCb " + code);
            }
        };
        System.out.println("Unity: ShowVideoAD before the ad SDK is ready");
        // This call comes before the 500 ms SDK initialization, so BeforeLoadTest expects a
        // loading toast here and no callback.
        AdHandle.ShowVideoAD(listener);
        System.out.println("Unity: toast " + ShadowToast.getTextOfLatestToast());
        // One second passes the initialization, and the device is online by default, so the ads
        // below are loaded by the time they are shown.
        idle();

        System.out.println("Unity: ShowBannerAd");
        AdHandle.ShowBannerAd();
        idle();
        System.out.println("Unity: ShowVideoAD");
        AdHandle.ShowVideoAD(listener);
        idle();
        System.out.println("Unity: ShowInterstitialAd");
        AdHandle.ShowInterstitialAd();
        idle();
        System.out.println("Unity: ShowFullInterstitialAd");
        AdHandle.ShowFullInterstitialAd();
        idle();
        System.out.println("Unity: HideBannerAd, ShowMrecAd");
        AdHandle.HideBannerAd();
        AdHandle.ShowMrecAd();
        idle();
        AdHandle.HideMrecAd();
        System.out.println("Unity: ShowSplashAd");
        AdHandle.ShowSplashAd();
        idle();

        // Without a Google account on the device, silent sign-in fails, and the photoUrl user data
        // is what gives the account its icon.
        android.accounts.Account device = new android.accounts.Account("player@example.com", "com.google");
        shadowOf(AccountManager.get(activity)).addAccount(device);
        AccountManager.get(activity).setUserData(device, "photoUrl", "https://photos.example.com/player.png");
        System.out.println("Unity: SignIn");
        SignIn.SignIn(new SignInCallBack() {
            @Override
            public void SucceedCb(Account val) {
                System.out.println("Unity: signed in as " + val.GetName() + ", icon " + val.GetIcon());
                // Leaderboards start inside SucceedCb because they read MainActivity.account,
                // which silentSignIn sets just before calling back.
                Leaderboards.Init();
                Leaderboards.SubmitScore(1200);
            }

            @Override
            public void FailCb() {
                System.out.println("Unity: sign-in failed");
            }
        });
        idle();
        // SubmitScore without a flag opens the leaderboard screen for a result, so the shadow has
        // recorded its intent.
        Intent leaderboard = shadowOf(activity).getNextStartedActivityForResult().intent;
        System.out.println("Unity: leaderboard screen " + leaderboard.getExtras());

        System.out.println("Unity: OnEvent level_start");
        TalkingHandle.OnEvent("level_start");
        System.out.println("Unity: Vibrate.Play 200");
        Vibrate.Play(200);
        // The shadow Vibrator records the length of the last vibration instead of vibrating.
        System.out.println("Unity: vibrated " + shadowOf((android.os.Vibrator) activity.getSystemService(android.content.Context.VIBRATOR_SERVICE)).getMilliseconds() + " ms");
        System.out.println("Unity: Jump com.example.othergame");
        JumpAppHandle.Jump("com.example.othergame");
        // The shadow records the started store intent instead of opening anything.
        System.out.println("Unity: store page " + shadowOf(activity).getNextStartedActivity());
        AdHandle.ShowToast("Thanks for playing");
        System.out.println("Unity: toast " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * A second of looper time, enough for the 500 ms initialization and every result posted with
     * no delay.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
