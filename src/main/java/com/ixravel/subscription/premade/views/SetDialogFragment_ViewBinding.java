/*
 * Fills the fragment's label and animation fields by looking up each id in the inflated view and
 * checking its type. A missing id or a wrong view type raises an error at bind time. unbind clears
 * nothing, so the fields keep their views.
 */
package com.ixravel.subscription.premade.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.durratchina.android.R;

import butterknife.internal.Utils;

public class SetDialogFragment_ViewBinding implements Unbinder {
    public SetDialogFragment_ViewBinding(SetDialogFragment setDialogFragment, View view) {
        setDialogFragment.properLabel = Utils.castView(Utils.findRequiredView(view, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
        setDialogFragment.animationView = Utils.castView(Utils.findRequiredView(view, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
