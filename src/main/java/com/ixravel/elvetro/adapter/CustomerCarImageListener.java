/*
 * Observes maker image loads for saved car rows without changing them. Both callbacks return
 * false, so Glide applies its normal error and success handling. onResourceReady casts the result
 * to Drawable first, so any other resource type would throw.
 */
package com.ixravel.elvetro.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class CustomerCarImageListener implements RequestListener {

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource
            dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
