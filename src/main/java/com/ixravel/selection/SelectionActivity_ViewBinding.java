/*
 * Connects SelectionActivity's fields and click handlers to a view tree. Each field is found with
 * findRequiredView, which throws if the id is absent, and is cast to its declared type. The two
 * buttons then get debounced listeners that call quickOrder and subs. unbind does nothing, so
 * these references stay set for the whole life of the activity.
 */
package com.ixravel.selection;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class SelectionActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public SelectionActivity_ViewBinding(final SelectionActivity target, View source) {
        // Required view 'quickText' from field 'quickText'
        target.quickText = Utils.castView(Utils.findRequiredView(source, R.id.quick_text, "field 'quickText'"), R.id.quick_text, "field 'quickText'", AppCompatTextView.class);
        // Required view 'subscriptionText' from field 'subscriptionText'
        target.subscriptionText = Utils.castView(Utils.findRequiredView(source, R.id.subscriptions_text, "field 'subscriptionText'"), R.id.subscriptions_text, "field 'subscriptionText'", AppCompatTextView.class);
        // Required view 'mode' from field 'mode'
        target.mode = Utils.castView(Utils.findRequiredView(source, R.id.mode, "field 'mode'"), R.id.mode, "field 'mode'", AppCompatTextView.class);
        // Required view 'image' from field 'image'
        target.image = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.image, "field 'image'"), company.tap.gosellapi.R.id.image, "field 'image'", ImageView.class);
        // Reused for both buttons; neither view is kept once its listener is attached.
        View view;
        view = Utils.findRequiredView(source, R.id.quick_order, "method 'quickOrder'");
        view.setOnClickListener(new QuickOrderClickAction(target));
        view = Utils.findRequiredView(source, R.id.subscriptions, "method 'subs'");
        view.setOnClickListener(new SubsClickAction(target));
    }

}
