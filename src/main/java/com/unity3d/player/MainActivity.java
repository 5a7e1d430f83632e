/*
 * The activity Unity runs in. onCreate stores itself in App and hands itself to the vibration, ad
 * and Tenjin helpers. silentSignIn asks Google Sign-In for the games account without showing any
 * UI. When that request completes, it reports the result through the given callback, and on
 * success it stores the account in the static field first.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.AD.AdHandle;
import com.unity3d.player.SignIn.Account;
import com.unity3d.player.SignIn.SignInCallBack;
import com.unity3d.player.Tenjin.TenjinHandle;
import com.unity3d.player.Vibrate.Vibrate;

/**
 * The game's activity. The statics that Unity's scripts call reach it through App.
 */
public class MainActivity extends Activity {
    public static MainActivity App;
    /**
     * The signed-in account, set by silentSignIn. Leaderboards reads it.
     */
    public static Account account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App = this;
        Vibrate.Init(this);
        AdHandle.Init(this);
        TenjinHandle.Init(this);
    }

    public void silentSignIn(final SignInCallBack callBack) {
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).silentSignIn()
                .addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        // On failure, account keeps whatever it held before, which PlayerTest
                        // checks with assertSame.
                        if (!task.isSuccessful()) {
                            callBack.FailCb();
                            return;
                        }
                        // A new Account is made on each success, so a holder of an earlier one
                        // still sees the earlier GoogleSignInAccount.
                        account = new Account();
                        account.account = task.getResult();
                        // account is set before the callback runs, so code in SucceedCb, such as
                        // Leaderboards, can read MainActivity.account.
                        callBack.SucceedCb(account);
                    }
                });
    }
}
