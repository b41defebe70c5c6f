package app.glide.core;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 *
 * @param <T> The type of resource this transformation will transform.
 */
public interface Transformation<T> extends Key {
    /**
     * As a Key, each transformation also contributes to a digest key.
     */
    Resource<T> transform(Context context, Resource<T> inArg, int outWidth, int outHeight);
}
