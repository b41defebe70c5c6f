package menulisteners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import imagedata.ImageDataSource;

import imageload.LoadError;

import imagerequest.RequestListener;

import imagetarget.ImageTarget;

/**
 * Toggles a single view's visibility depending on how its image load turned out.
 */
public final class ImageViewListener implements RequestListener {

    public final ImageView view;

    public ImageViewListener(ImageView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(LoadError e, Object model, ImageTarget target, boolean isFirstResource) {
        // A failed load removes the view from layout.
        view.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget target, ImageDataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        view.setVisibility(View.VISIBLE);

        // Returning false lets the loader set the drawable itself.
        return false;
    }

}
