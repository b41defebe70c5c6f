package app.glide.core;

import android.content.Context;

import app.glide.core.f_2;

import g4.w_2;

/**
 *
 * @param <T> The type of resource this transformation will transform.
 */
public interface Transformation<T> extends f_2 {
    /**
     * As an f_2, each transformation also contributes to a digest key.
     */
    w_2<T> transform(Context context, w_2<T> inArg, int outWidth, int outHeight);
}
