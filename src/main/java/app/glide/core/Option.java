/*
 * Typed, named setting with a default value and a hook that writes its value into a digest.
 * Options stores values under it, and its identity rests on the key string alone.
 */
package app.glide.core;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Contributes nothing, so values of options made with of() never change the disk cache key.
     */
    public static final KeyUpdater NO_OP_UPDATER = new KeyUpdater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final T defaultValue;
    public final KeyUpdater<T> updater;
    public final String key;
    /**
     * Options.updateDiskCacheKey fills this lazily, and volatile makes the cached bytes visible
     * across threads.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T defaultValue, KeyUpdater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.defaultValue = defaultValue;
            this.updater = updater;
        }
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    public static <T> Option<T> of(String key, T defaultValue) {
        return new Option<>(key, defaultValue, NO_OP_UPDATER);
    }

    /**
     * Default and updater are ignored here, so two options sharing a key replace each other in
     * Options.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option)o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    public interface KeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
