/*
 * Sets the six view fields of OnboardingFragment from its inflated view. Each view is found with
 * findRequiredView, so a missing id fails the bind, and castView checks each view's type against
 * its field.
 */
package com.ixravel.onboarding.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class OnboardingFragment_ViewBinding implements Unbinder {
  public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
    target.dynamic_image_container = Utils.castView(Utils.findRequiredView(source, R.id.dynamic_image_container, "field 'dynamic_image_container'"), R.id.dynamic_image_container, "field 'dynamic_image_container'", ConstraintLayout.class);
    // image here and title below are looked up with ids from company.tap.gosellapi.R, so the
    // layout must hold views with those library ids.
    target.image = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.image, "field 'image'"), company.tap.gosellapi.R.id.image, "field 'image'", ImageView.class);
    target.dynamicImageHeader = Utils.castView(Utils.findRequiredView(source, R.id.dynamic_image_header, "field 'dynamicImageHeader'"), R.id.dynamic_image_header, "field 'dynamicImageHeader'", ImageView.class);
    target.dynamicImageContent = Utils.castView(Utils.findRequiredView(source, R.id.dynamic_image_content, "field 'dynamicImageContent'"), R.id.dynamic_image_content, "field 'dynamicImageContent'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  /**
   * unbind is empty, so the fragment keeps its view references after this call.
   */
  @Override
  public void unbind() {
  }
}
