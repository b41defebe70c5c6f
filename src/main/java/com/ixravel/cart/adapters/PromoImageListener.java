package com.ixravel.cart.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import g4.r_2;

import w4.g;

public final class PromoImageListener implements g {
    public final CartPromoAdapter.ViewHolderData holder;

    public PromoImageListener(CartPromoAdapter.ViewHolderData viewHolderData) {
        this.holder = viewHolderData;
    }

    @Override
    public final boolean onLoadFailed(r_2 loadError, Object obj, x4.g target, boolean z) {
        // On failure the image is hidden and the progress bar stays visible, so a failed load
        // looks like a pending one.
        holder.digitalImage.setVisibility(View.INVISIBLE);
        holder.progress.setVisibility(View.VISIBLE);
        // Returning false in both callbacks lets Glide still apply its normal target handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, x4.g target, e4.a_2 dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        holder.digitalImage.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE frees the progress bar's space once the image shows.
        holder.progress.setVisibility(View.GONE);
        return false;
    }
}
