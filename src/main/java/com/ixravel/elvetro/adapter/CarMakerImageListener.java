/*
 * Glide request listener for car maker images that only observes results. Both callbacks return
 * false, so Glide still does its own handling of each outcome.
 */
package com.ixravel.elvetro.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class CarMakerImageListener implements RequestListener {

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide apply its own error handling to the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource
            dataSource, boolean isFirstResource) {
        // The cast assumes the loaded resource is a Drawable, so a request for another type would
        // throw ClassCastException here.
        Drawable drawable = (Drawable) resource;
        // Returning false lets Glide put the resource into the target as usual.
        return false;
    }
}
