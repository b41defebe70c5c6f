/*
 * Glide request listener for maker images loaded after a pick in the maker dialog; both callbacks
 * return false, so Glide still handles success and failure itself.
 */
package com.ixravel.elvetro.dialog;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

public final class CarMakerImageLoadListener implements RequestListener {
    @Override
    public final boolean onLoadFailed(GlideException loadError, Object model, Target imageTarget, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target imageTarget, DataSource dataSource, boolean isFirstResource) {
        // Assumes the request yields a Drawable; any other resource type throws
        // ClassCastException.
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
