// Stand-in for Google Sign-In's account (stubs/).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Unlike the real account, this keeps only a name and photo.
 */
public class GoogleSignInAccount {
    private final String displayName;
    private final Uri photoUrl;

    GoogleSignInAccount(String displayName, Uri photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
