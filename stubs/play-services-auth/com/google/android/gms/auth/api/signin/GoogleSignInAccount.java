// Stand-in for com.google.android.gms:play-services-auth (not served here): the members the app calls.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    // Extras of a sign-in result intent that GoogleSignIn.getSignedInAccountFromIntent reads.
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ID_TOKEN = "id_token";

    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
