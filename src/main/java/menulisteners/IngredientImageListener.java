/*
 * Glide listener for an ingredient image that shows the holder's image on success and hides it on
 * failure, so a failed load leaves no empty space in the row.
 */
package menulisteners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixravel.menu.viewholders.IngredientViewHolder;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class IngredientImageListener implements RequestListener {

    public final IngredientViewHolder holder;

    public IngredientImageListener(IngredientViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        holder.image.setVisibility(View.GONE);

        // Returning false keeps Glide's default failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        holder.image.setVisibility(View.VISIBLE);

        // Returning false lets Glide still place the drawable in the target.
        return false;
    }

}
