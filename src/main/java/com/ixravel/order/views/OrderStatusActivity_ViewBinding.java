/*
 * Connects each view field of OrderStatusActivity to the view with the matching id inside a given
 * root view. Each field is found with Utils.findRequiredView, which fails with the quoted field
 * description when the id is absent. Utils.castView then fails when the view is not of the field's
 * declared type.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public class OrderStatusActivity_ViewBinding implements Unbinder {
    /**
     * Assigns straight into the activity's public fields, so each id here must match the one in
     * that field's BindView annotation. container and message use ids from company.tap.gosellapi.R
     * on both sides, and changing one side alone leaves the lookup pointing at a different id. No
     * field depends on another, so the order of these lookups does not matter, but a single
     * missing or wrongly typed view stops the whole constructor.
     */
    public OrderStatusActivity_ViewBinding(OrderStatusActivity target, View source) {

        target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
        target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
        target.container = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
        target.message = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.message, "field 'message'"), company.tap.gosellapi.R.id.message, "field 'message'", TextView.class);
        target.idLabel = Utils.castView(Utils.findRequiredView(source, R.id.id_label, "field 'idLabel'"), R.id.id_label, "field 'idLabel'", TextView.class);
        target.code = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'", TextView.class);
        target.confirmedTime = Utils.castView(Utils.findRequiredView(source, R.id.confirmed_time, "field 'confirmedTime'"), R.id.confirmed_time, "field 'confirmedTime'", TextView.class);
        target.preparingTime = Utils.castView(Utils.findRequiredView(source, R.id.preparing_time, "field 'preparingTime'"), R.id.preparing_time, "field 'preparingTime'", TextView.class);
        target.onTheWayTime = Utils.castView(Utils.findRequiredView(source, R.id.on_the_way_time, "field 'onTheWayTime'"), R.id.on_the_way_time, "field 'onTheWayTime'", TextView.class);
        target.deliveredTime = Utils.castView(Utils.findRequiredView(source, R.id.delivered_time, "field 'deliveredTime'"), R.id.delivered_time, "field 'deliveredTime'", TextView.class);
        target.confirmed = Utils.castView(Utils.findRequiredView(source, R.id.confirmed, "field 'confirmed'"), R.id.confirmed, "field 'confirmed'", MaterialCheckBox.class);
        target.preparing = Utils.castView(Utils.findRequiredView(source, R.id.preparing, "field 'preparing'"), R.id.preparing, "field 'preparing'", MaterialCheckBox.class);
        target.onTheWay = Utils.castView(Utils.findRequiredView(source, R.id.on_the_way, "field 'onTheWay'"), R.id.on_the_way, "field 'onTheWay'", MaterialCheckBox.class);
        target.delivered = Utils.castView(Utils.findRequiredView(source, R.id.delivered, "field 'delivered'"), R.id.delivered, "field 'delivered'", MaterialCheckBox.class);
        target.rating = Utils.castView(Utils.findRequiredView(source, R.id.rating, "field 'rating'"), R.id.rating, "field 'rating'", MaterialCheckBox.class);
        target.track = Utils.castView(Utils.findRequiredView(source, R.id.track, "field 'track'"), R.id.track, "field 'track'", MaterialButton.class);
        target.rate = Utils.castView(Utils.findRequiredView(source, R.id.rate, "field 'rate'"), R.id.rate, "field 'rate'", MaterialButton.class);
        target.cancel = Utils.castView(Utils.findRequiredView(source, R.id.cancel, "field 'cancel'"), R.id.cancel, "field 'cancel'", MaterialButton.class);
    }

    @Override
    public void unbind() {
    }
}
