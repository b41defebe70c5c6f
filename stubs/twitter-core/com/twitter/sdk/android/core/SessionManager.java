// Stand-in for com.twitter.sdk.android:twitter-core (not served here): the members the app calls.
package com.twitter.sdk.android.core;

public interface SessionManager {
    void clearActiveSession();
}
