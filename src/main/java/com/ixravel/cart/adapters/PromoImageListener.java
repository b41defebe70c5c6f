/*
 * Glide request listener that keeps a coupon card's image and progress bar in step with the load
 * result: a failed load hides the image and leaves the progress bar showing, while a finished load
 * shows the image and removes the progress bar from the layout.
 */
package com.ixravel.cart.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PromoImageListener implements RequestListener {
    public final CartPromoAdapter.ViewHolderData holder;

    public PromoImageListener(CartPromoAdapter.ViewHolderData viewHolderData) {
        this.holder = viewHolderData;
    }

    @Override
    public final boolean onLoadFailed(GlideException loadError, Object obj, Target target, boolean z) {
        holder.digitalImage.setVisibility(View.INVISIBLE);
        holder.progress.setVisibility(View.VISIBLE);
        // Returning false in both callbacks lets Glide go on to update the target as it normally
        // would.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        holder.digitalImage.setVisibility(View.VISIBLE);
        holder.progress.setVisibility(View.GONE);
        return false;
    }
}
