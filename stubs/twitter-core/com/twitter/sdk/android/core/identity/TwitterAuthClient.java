// Stand-in for com.twitter.sdk.android:twitter-core (not served here): the members the app calls. It never
// starts an authorization, so a result has nothing to finish.
package com.twitter.sdk.android.core.identity;

import android.content.Intent;

public class TwitterAuthClient {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
