// Stand-in for com.twitter.sdk.android:twitter-core (not served here): the members the app calls; it logs nothing.
package com.twitter.sdk.android.core;

public class DefaultLogger implements Logger {
    public final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
