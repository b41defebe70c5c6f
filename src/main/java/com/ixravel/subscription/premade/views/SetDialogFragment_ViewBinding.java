package com.ixravel.subscription.premade.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.durratchina.android.R;

import binding.ViewFinder;

/**
 * Binds the label and animation view; both ids are required, so a layout lacking either fails at
 * bind time.
 */
public class SetDialogFragment_ViewBinding implements Unbinder {
    public SetDialogFragment_ViewBinding(SetDialogFragment setDialogFragment, View view) {
        setDialogFragment.properLabel = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
        setDialogFragment.animationView = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }
}
