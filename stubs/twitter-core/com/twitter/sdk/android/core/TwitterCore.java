// Stand-in for com.twitter.sdk.android:twitter-core (not served here): the members the app calls. No session is
// ever signed in, so there is none to clear.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore instance;

    private final SessionManager sessionManager = new SessionManager() {
        @Override
        public void clearActiveSession() {
        }
    };

    /**
     * Works even before Twitter.initialize, unlike the real core, which requires that call first.
     */
    public static synchronized TwitterCore getInstance() {
        if (instance == null)
            instance = new TwitterCore();
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
