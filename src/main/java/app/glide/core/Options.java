/*
 * Map of option values that serves as a cache key. Each entry feeds its key bytes and value to its
 * option's updater, and lookups fall back to the option's default.
 */
package app.glide.core;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are digested in the map's index order.
        for(int i = 0; i < this.values.size(); ++i) {
            Option option = (Option)this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.KeyUpdater updater = option.updater;
            // Key bytes are encoded once and cached on the option for later digests.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }

            updater.update(option.keyBytes, value, messageDigest);
        }

    }

    public final <T> T get(Option<T> option) {
        // containsKey keeps an explicitly stored null apart from an absent entry: the first
        // returns null, the second returns the option's default.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }

    public final void putAll(Options other) {
        // Entries already present for the same option are replaced by the other map's values.
        this.values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options)o;
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
