package com.ixravel.cart.views;

import android.graphics.drawable.Drawable;

import g4.r_2;

import w4.g;

/**
 * Glide listener that takes no action; both methods return false so Glide still handles the result
 * and sets the image itself.
 */
public final class ImageLoadListener implements g {
    @Override
    public boolean onLoadFailed(r_2 e, Object model, x4.g target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, x4.g target, e4.a_2 dataSource, boolean isFirstResource) {
        Drawable d = (Drawable) resource;
        return false;
    }
}
