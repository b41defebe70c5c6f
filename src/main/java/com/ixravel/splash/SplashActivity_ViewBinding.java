/*
 * Fills SplashActivity's four view fields from a given root view and fails as soon as a view is
 * missing or has the wrong type. findRequiredView throws when the id is absent, and castView
 * throws when the view is not of the expected class; both messages name the field. The container
 * and image ids come from the gosellapi R class, the video and background ids from the app's own.
 */
package com.ixravel.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity_ViewBinding(SplashActivity target, View container) {

        View control;

        control = Utils.findRequiredView(container, R.id.container, "field 'container'");
        target.container = Utils.castView(control, R.id.container, "field 'container'", ConstraintLayout.class);

        control = Utils.findRequiredView(container, R.id.image, "field 'image'");
        target.image = Utils.castView(control, R.id.image, "field 'image'", ImageView.class);

        control = Utils.findRequiredView(container, com.durratchina.android.R.id.vvSplash, "field 'vvSplash'");
        target.vvSplash = Utils.castView(control, com.durratchina.android.R.id.vvSplash, "field 'vvSplash'", VideoView.class);

        control = Utils.findRequiredView(container, com.durratchina.android.R.id.background, "field 'background'");
        target.background = Utils.castView(control, com.durratchina.android.R.id.background, "field 'background'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
