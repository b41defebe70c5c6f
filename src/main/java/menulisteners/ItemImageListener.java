package menulisteners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixravel.menu.viewholders.MenuItemImageViewHolder;

import imagedata.ImageDataSource;

import imageload.LoadError;

import imagerequest.RequestListener;

import imagetarget.ImageTarget;

/**
 * Only the shimmer is changed; the image view keeps its visibility in both outcomes.
 */
public final class ItemImageListener implements RequestListener {

    public final MenuItemImageViewHolder holder;

    public ItemImageListener(MenuItemImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(LoadError e, Object model, ImageTarget target, boolean isFirstResource) {
        // The shimmer is hidden even when the load fails.
        holder.shimmer.setVisibility(View.GONE);

        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        holder.shimmer.setVisibility(View.GONE);

        // Returning false lets the loader display the result.
        return false;
    }

}
