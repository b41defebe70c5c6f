// Stand-in for com.google.android.gms:play-services-auth (not served here): the members the app calls.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Activity activity;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        // Aimed at the app's own package, not at the Google Play services sign-in screen the real
        // client opens.
        return new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
