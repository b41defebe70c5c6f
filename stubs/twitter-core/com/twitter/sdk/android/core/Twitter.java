// Stand-in for com.twitter.sdk.android:twitter-core (not served here): the members the app calls; no Twitter server is reached.
package com.twitter.sdk.android.core;

public class Twitter {
    private static Twitter instance;

    public final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    // Only the first call takes effect, as in the library.
    public static synchronized void initialize(TwitterConfig config) {
        if (instance == null)
            instance = new Twitter(config);
    }
}
