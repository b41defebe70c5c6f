/*
 * Assigns properLabel and animationView from the views with ids proper_label and animation_view
 * under source. Either lookup throws if its view is missing or of another class, and unbind has an
 * empty body.
 */
package com.ixravel.account.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.durratchina.android.R;

import butterknife.internal.Utils;

public class AccountDialogFragment_ViewBinding implements Unbinder {
    public AccountDialogFragment_ViewBinding(AccountDialogFragment target, View source) {
        target.properLabel = Utils.castView(Utils.findRequiredView(source, R.id.proper_label, "field 'properLabel'"), R.id.proper_label, "field 'properLabel'", AppCompatTextView.class);
        target.animationView = Utils.castView(Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
