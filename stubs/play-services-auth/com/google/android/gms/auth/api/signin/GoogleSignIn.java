// Stand-in for com.google.android.gms:play-services-auth (not served here): the members the app calls; no Google account is reached.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    // A result carries the account only where the result intent holds its email and id token;
    // any other result is a cancelled sign-in.
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data != null && data.hasExtra(GoogleSignInAccount.EXTRA_EMAIL) && data.hasExtra(GoogleSignInAccount.EXTRA_ID_TOKEN))
            return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL), data.getStringExtra(GoogleSignInAccount.EXTRA_ID_TOKEN)));
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }
}
