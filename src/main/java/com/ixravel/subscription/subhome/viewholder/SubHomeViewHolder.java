/*
 * Binds one subscription plan card in a list and wires its taps back through this holder. bind
 * writes the same fixed plan text, calorie count, day count and price on every row. Only the
 * container's click listener uses the subItem passed in. reset and setIngredients leave the views
 * as they are.
 */
package com.ixravel.subscription.subhome.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;

import models.SubHomeCallbacks;

import java.util.ArrayList;

import app.cart.PriceFormatter2;

import clicks.ItemClickListener;

import listeners.CloseClickListener;

import callbacks.ItemListener;

import theme.ColorHelper;

public class SubHomeViewHolder extends RecyclerView.ViewHolder implements SubHomeCallbacks {
    @BindView(R.id.item_image)
    public ImageView itemImage;
    @BindView(R.id.item_avg_cal)
    public AppCompatTextView averageCal;
    @BindView(R.id.item_days)
    public AppCompatTextView days;
    @BindView(R.id.item_name)
    public AppCompatTextView itemName;
    @BindView(R.id.item_price)
    public AppCompatTextView itemPrice;
    @BindView(R.id.item_description)
    public AppCompatTextView itemDescription;
    @BindView(R.id.item_order_type)
    public AppCompatTextView itemOrderType;
    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;

    public Context context;
    public ItemListener listener;

    public SubHomeViewHolder(Context context, ItemListener listener, View view) {
        super(view);
        ButterKnife.bind(this,view);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void bind(Integer subItem) {
        // Produces "3200 avg cal/meal" and then "20 days" from the fixed numbers.
        averageCal.setText(String.format("%s avg cal/meal", "3200"));
        days.setText(String.format("%s days", "20"));
        String color = ColorHelper.getColor(context);
        // Only the "(40 meals)" part takes the color string from ColorHelper, through an HTML font
        // tag that Html.fromHtml turns into styled text.
        itemName.setText(Html.fromHtml("Keto Breakfast and Lunch Plan Lite <font color=" + color + ">(40 meals)</font>"));
        // Reads "2x meals per day • 4x weeks • for 1x person", with U+2022 bullets between the
        // parts.
        itemDescription.setText(String.format("%sx meals per day  \u2022  %sx weeks  \u2022  for %sx person", "2", "4", "1"));
        itemPrice.setText(PriceFormatter2.formatPrice(6000.0, true));
        // The container passes subItem with the value 2, and the calorie text passes 10 to
        // CloseClickListener. Both listeners get this holder.
        container.setOnClickListener(new ItemClickListener(this, subItem, 2));
        averageCal.setOnClickListener(new CloseClickListener(this, 10));

        itemOrderType.setText("Delivery and VAT are included");
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void setIngredients(ArrayList<Integer> ingredientsItems) {

    }
}
