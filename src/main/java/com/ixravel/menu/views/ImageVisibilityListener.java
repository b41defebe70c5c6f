package com.ixravel.menu.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import e4.a_2;

import g4.r_2;

import w4.g;

/**
 * Image load callback that hides the view when loading fails and shows it once a resource arrives.
 */
public final class ImageVisibilityListener implements g {
  private final ImageView imageView;

  public ImageVisibilityListener(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public boolean onLoadFailed(r_2 exception, Object model, x4.g target, boolean isFirstResource) {
    imageView.setVisibility(View.GONE);
    // Returning false lets the loader go on with its normal handling of the failure or the result.
    return false;
  }

  @Override
  public boolean onResourceReady(Object resource, Object model, x4.g target, a_2 dataSource, boolean isFirstResource) {
    Drawable d = (Drawable) resource;
    imageView.setVisibility(View.VISIBLE);
    return false;
  }
}
