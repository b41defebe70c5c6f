/*
 * Binds the slider fragment's container, loader and image views by id. It throws
 * IllegalStateException naming the field if a view is absent or has the wrong type, and its unbind
 * does nothing.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class SliderFragment_ViewBinding implements Unbinder {
  /**
   * Must run before onViewCreated, which sets listeners on these fields.
   */
  public SliderFragment_ViewBinding(SliderFragment target, View source) {
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
    target.loader = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.loader, "field 'loader'"), com.durratchina.android.R.id.loader, "field 'loader'", FrameLayout.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
