/*
 * Glide listener for a category image. The shimmer placeholder is hidden on both outcomes; the
 * image is shown on success and hidden on failure, so a broken load leaves no empty slot.
 */
package menulisteners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixravel.menu.viewholders.MenuCategoryViewHolder;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class CategoryImageListener implements RequestListener {

    public final MenuCategoryViewHolder holder;

    public CategoryImageListener(MenuCategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        holder.shimmer.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);

        // Returning false lets Glide go on with its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        holder.shimmer.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);

        // Returning false lets Glide still set the drawable on the target itself.
        return false;
    }

}
