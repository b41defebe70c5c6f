/*
 * Ties a cart row thumbnail's visibility to Glide's result. A failed load hides it, and any later
 * successful load shows it again, so a reused row does not stay hidden.
 */
package app.cart.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixravel.cart.views.CartMenuItemViewHolder;

/**
 * Glide request listener for the cart item thumbnail. Shows the image view on success and
 * hides it on failure.
 */
public final class ItemImageLoadListener implements RequestListener<Drawable> {

    public final CartMenuItemViewHolder holder;

    public ItemImageLoadListener(CartMenuItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.image.setVisibility(View.GONE);
        // Returning false lets Glide continue its normal failure handling on the target, such as
        // showing an error drawable if one was set.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        holder.image.setVisibility(View.VISIBLE);
        // Returning false lets Glide still place the drawable into the target.
        return false;
    }
}
