/*
 * Assigns each of the plan card holder's eight view fields by finding its id in the row view and
 * checking its widget type. Any id absent from the row layout, or bound to another widget class,
 * stops binding with an error. unbind releases nothing, so the holder keeps its views.
 */
package com.ixravel.subscription.subhome.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class SubHomeViewHolder_ViewBinding implements Unbinder {
    public SubHomeViewHolder_ViewBinding(SubHomeViewHolder subHomeViewHolder, View view) {
        // The image field is bound here, but bind never sets it, so it shows whatever the layout
        // gives it.
        subHomeViewHolder.itemImage = Utils.castView(Utils.findRequiredView(view, R.id.item_image, "field 'itemImage'"), R.id.item_image, "field 'itemImage'", ImageView.class);
        subHomeViewHolder.averageCal = Utils.castView(Utils.findRequiredView(view, R.id.item_avg_cal, "field 'averageCal'"), R.id.item_avg_cal, "field 'averageCal'", AppCompatTextView.class);
        subHomeViewHolder.days = Utils.castView(Utils.findRequiredView(view, R.id.item_days, "field 'days'"), R.id.item_days, "field 'days'", AppCompatTextView.class);
        subHomeViewHolder.itemName = Utils.castView(Utils.findRequiredView(view, R.id.item_name, "field 'itemName'"), R.id.item_name, "field 'itemName'", AppCompatTextView.class);
        subHomeViewHolder.itemPrice = Utils.castView(Utils.findRequiredView(view, R.id.item_price, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
        subHomeViewHolder.itemDescription = Utils.castView(Utils.findRequiredView(view, R.id.item_description, "field 'itemDescription'"), R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
        subHomeViewHolder.itemOrderType = Utils.castView(Utils.findRequiredView(view, R.id.item_order_type, "field 'itemOrderType'"), R.id.item_order_type, "field 'itemOrderType'", AppCompatTextView.class);
        // The container id is read from another package's R class, not this app's, so the row
        // layout must use that exact id for this lookup to succeed.
        subHomeViewHolder.container = Utils.castView(Utils.findRequiredView(view, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
