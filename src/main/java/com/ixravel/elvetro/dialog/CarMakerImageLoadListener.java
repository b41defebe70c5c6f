package com.ixravel.elvetro.dialog;

import android.graphics.drawable.Drawable;

import engine.LoadError;

import request.RequestListener;

import target.ImageTarget;

import source.DataSource;

/**
 * Used for maker logos picked from the list; returning false keeps Glide's default failure and
 * display handling.
 */
public final class CarMakerImageLoadListener implements RequestListener {
    @Override
    public final boolean onLoadFailed(LoadError loadError, Object model, ImageTarget imageTarget, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget imageTarget, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
