package menulisteners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixravel.menu.viewholders.MenuItemImageViewHolder;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

/**
 * Only the shimmer is changed; the image view keeps its visibility in both outcomes.
 */
public final class ItemImageListener implements RequestListener {

    public final MenuItemImageViewHolder holder;

    public ItemImageListener(MenuItemImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The shimmer is hidden even when the load fails.
        holder.shimmer.setVisibility(View.GONE);

        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        holder.shimmer.setVisibility(View.GONE);

        // Returning false lets the loader display the result.
        return false;
    }

}
