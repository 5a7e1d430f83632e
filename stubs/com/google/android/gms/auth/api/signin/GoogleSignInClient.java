// Stand-in for Google Sign-In's client (stubs/): a silent sign-in takes the device's first Google
// account from AccountManager, with its "photoUrl" user data as the photo.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private static final String TAG = "GoogleSignInClient";
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType("com.google");
        if (accounts.length == 0) {
            Log.d(TAG, "silentSignIn: no Google account on the device");
            return new Task<>(null, new IllegalStateException("Sign in required"));
        }
        String photoUrl = accountManager.getUserData(accounts[0], "photoUrl");
        Log.d(TAG, "silentSignIn: " + accounts[0].name);
        return new Task<>(new GoogleSignInAccount(accounts[0].name, photoUrl == null ? null : Uri.parse(photoUrl)), null);
    }
}
