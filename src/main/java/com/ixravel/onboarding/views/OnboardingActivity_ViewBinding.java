/*
 * Fills OnboardingActivity's three view fields from the given root view by id. findRequiredView
 * fails if an id is absent, and castView fails if a view has another type, so a layout that does
 * not match the fields fails at bind time.
 */
package com.ixravel.onboarding.views;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import butterknife.internal.Utils;

public class OnboardingActivity_ViewBinding implements Unbinder {
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.proceed = Utils.castView(Utils.findRequiredView(source, R.id.proceed, "field 'proceed'"), R.id.proceed, "field 'proceed'", Button.class);
    target.dotsIndicator = Utils.castView(Utils.findRequiredView(source, R.id.dots_indicator, "field 'dotsIndicator'"), R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
  }

  /**
   * unbind does nothing, so the target keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
