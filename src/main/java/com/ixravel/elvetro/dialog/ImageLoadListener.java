package com.ixravel.elvetro.dialog;

import android.graphics.drawable.Drawable;

import engine.LoadError;

import request.RequestListener;

import target.ImageTarget;

import source.DataSource;

/**
 * Logs nothing and returning false from both callbacks lets Glide go on with its default handling.
 */
public final class ImageLoadListener implements RequestListener {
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
