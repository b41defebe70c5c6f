package com.ixravel.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import binding.ViewFinder;

/**
 * Binds the four splash views. Each lookup fails with the quoted field name if its view is absent.
 * container and image use ids from a different R class than vvSplash and background.
 */
public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity_ViewBinding(SplashActivity target, View container) {

        View control;

        control = ViewFinder.findRequiredView(container, R.id.container, "field 'container'");
        target.container = ViewFinder.castView(control, R.id.container, "field 'container'", ConstraintLayout.class);

        control = ViewFinder.findRequiredView(container, R.id.image, "field 'image'");
        target.image = ViewFinder.castView(control, R.id.image, "field 'image'", ImageView.class);

        control = ViewFinder.findRequiredView(container, com.durratchina.android.R.id.vvSplash, "field 'vvSplash'");
        target.vvSplash = ViewFinder.castView(control, com.durratchina.android.R.id.vvSplash, "field 'vvSplash'", VideoView.class);

        control = ViewFinder.findRequiredView(container, com.durratchina.android.R.id.background, "field 'background'");
        target.background = ViewFinder.castView(control, com.durratchina.android.R.id.background, "field 'background'", ImageView.class);
    }
}
