/*
 * Fills the four view fields of a BrowserActivity from a root view: each id is looked up as a
 * required view and cast to the field's type, so a missing or mistyped view fails when binding
 * rather than on first use. The title id comes from a different R class than the other three.
 */
package com.ixravel.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

public class BrowserActivity_ViewBinding implements Unbinder {
    public BrowserActivity_ViewBinding(BrowserActivity browserActivity, View view) {
        browserActivity.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        browserActivity.title = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
        browserActivity.cart = Utils.castView(Utils.findRequiredView(view, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        browserActivity.webView = Utils.castView(Utils.findRequiredView(view, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
