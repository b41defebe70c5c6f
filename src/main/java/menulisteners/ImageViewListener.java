/*
 * Glide listener that shows the given ImageView only when its image loads and hides it on failure,
 * so a missing image takes no space.
 */
package menulisteners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class ImageViewListener implements RequestListener {

    public final ImageView view;

    public ImageViewListener(ImageView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        view.setVisibility(View.GONE);
        // Returning false keeps Glide's default failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        view.setVisibility(View.VISIBLE);

        // Returning false leaves Glide to set the loaded drawable on the target.
        return false;
    }

}
