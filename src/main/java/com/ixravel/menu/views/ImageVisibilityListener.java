/*
 * Glide request listener that only toggles the given image view's visibility: it hides the view
 * when a load fails and shows it when a resource arrives. Neither callback sets the image itself.
 */
package com.ixravel.menu.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageVisibilityListener implements RequestListener {
  private final ImageView imageView;

  public ImageVisibilityListener(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
    imageView.setVisibility(View.GONE);
    // Returning false tells Glide the failure was not handled here, so Glide goes on with its own
    // failure handling for the target.
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    Drawable d = (Drawable) resource;
    imageView.setVisibility(View.VISIBLE);
    // Returning false lets Glide put the resource on the target itself, so this listener only
    // changes visibility.
    return false;
  }
}
