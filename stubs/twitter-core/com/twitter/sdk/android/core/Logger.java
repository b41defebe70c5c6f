// Stand-in for com.twitter.sdk.android:twitter-core (not served here): the logger type the app hands to the config.
package com.twitter.sdk.android.core;

public interface Logger {
}
