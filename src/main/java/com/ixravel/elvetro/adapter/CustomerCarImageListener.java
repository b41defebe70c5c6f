package com.ixravel.elvetro.adapter;

import android.graphics.drawable.Drawable;

import imagedata.ImageDataSource;

import imageengine.LoadError;

import imagerequest.RequestListener;

import imagetarget.ImageTarget;

/**
 * Listener for the customer car maker image. Both callbacks return false, leaving the image
 * library's default handling in place.
 */
public final class CustomerCarImageListener implements RequestListener {

    @Override
    public final boolean onLoadFailed(LoadError e, Object model, ImageTarget target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource
            dataSource, boolean isFirstResource) {
        // The Drawable cast is unused, but it throws if the resource is of another type.
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
