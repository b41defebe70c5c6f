// Stand-in for com.twitter.sdk.android:twitter-core (not served here): the members the app calls.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    public final Context context;
    public final Logger logger;
    public final TwitterAuthConfig twitterAuthConfig;
    public final Boolean debug;

    private TwitterConfig(Context context, Logger logger, TwitterAuthConfig twitterAuthConfig, Boolean debug) {
        this.context = context;
        this.logger = logger;
        this.twitterAuthConfig = twitterAuthConfig;
        this.debug = debug;
    }

    public static class Builder {
        private final Context context;
        private Logger logger;
        private TwitterAuthConfig twitterAuthConfig;
        private Boolean debug;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * This stub stores a null logger or auth config, where the Twitter kit's builder throws
         * IllegalArgumentException for either.
         */
        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.twitterAuthConfig = authConfig;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(context, logger, twitterAuthConfig, debug);
        }
    }
}
