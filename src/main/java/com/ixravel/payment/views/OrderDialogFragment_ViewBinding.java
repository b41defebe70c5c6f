/*
 * Butter Knife binding for the order dialog, which fills properLabel and animationView from the
 * inflated layout. Both views are required, and unbind leaves them set.
 */
package com.ixravel.payment.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.durratchina.android.R;

import butterknife.internal.Utils;

public class OrderDialogFragment_ViewBinding implements Unbinder {
  public OrderDialogFragment_ViewBinding(OrderDialogFragment target, View source) {
    // proper_label must be an AppCompatTextView, because onViewCreated writes the order text into
    // it.
    target.properLabel = Utils.castView(Utils.findRequiredView(source, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
    target.animationView = Utils.castView(Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
  }
}
