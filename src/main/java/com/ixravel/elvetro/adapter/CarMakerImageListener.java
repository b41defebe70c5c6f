package com.ixravel.elvetro.adapter;

import android.graphics.drawable.Drawable;

import imagedata.ImageDataSource;

import imageengine.LoadError;

import imagerequest.RequestListener;

import imagetarget.ImageTarget;

/**
 * Hooked into the maker image request. It returns false from both callbacks, so the image library
 * carries on with its default handling of both failure and success.
 */
public final class CarMakerImageListener implements RequestListener {

    @Override
    public final boolean onLoadFailed(LoadError e, Object model, ImageTarget target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource
            dataSource, boolean isFirstResource) {
        // The cast assumes the loaded resource is a Drawable. The result is not used.
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
