/*
 * Wraps a Google sign-in account so callers can read its display name and an icon string built
 * from its photo URL.
 */
package com.unity3d.player.SignIn;

import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Account {

    public GoogleSignInAccount account;

    public String GetName(){
        return account.getDisplayName();
    }

    public String GetIcon(){
        Uri uri = account.getPhotoUrl();
        // An account without a photo has no icon.
        if (uri == null) {
            return null;
        }
        // 将Uri转换成字符串
        return uri.getHost() + uri.getEncodedPath();
    }
}
