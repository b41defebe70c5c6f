/*
 * Renders one row per meal plan selection, where the user picks pickup or delivery for the meal
 * and then sets its time and branch or address. Each bind reads the flags on MealPlanSelection to
 * decide which price line shows and which tab is highlighted. The same flags decide whether the
 * time and place cards show "SET TO ..." with the chosen value or a prompt with an add icon. Every
 * clickable part gets a fresh listener carrying the adapter, the meal, its position and an int
 * code, so the listener classes act on the right row. Changes made through those listeners appear
 * once the adapter is refreshed.
 */
package com.ixravel.subscription.premade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import company.tap.gosellapi.R;

import model.MealPlanSelection;

import java.util.List;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import translation.TranslationUtils;

import theme.ColorHelper;

import app.listeners.AdapterClickListener;
import handlers.MealAddressClickListener;
import handlers.PickupClickListener;

public final class MealTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public MealSelectionListener listener;
    /**
     * The constructor stores the caller's list as given, so onBindViewHolder and getItemCount read
     * that same list.
     */
    public List<MealPlanSelection> meals;

    public MealTimeAdapter(Context context, List<MealPlanSelection> meals, MealSelectionListener listener) {
        this.meals = meals;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is named through the app's R class in full, because the unqualified R in this
        // file is the one imported from another package.
        return new ViewHolderData(SharedHelpers.inflate(parent, com.durratchina.android.R.layout.item_meal_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderData holder = (ViewHolderData) viewHolder;
        MealPlanSelection meal = meals.get(position);
        // A together meal hides the top layout with its own time and price, and shows the shared
        // price only for delivery.
        if (meal.together) {
            holder.topLayout.setVisibility(View.GONE);
            if (!meal.pickup) {
                holder.togetherPrice.setVisibility(View.VISIBLE);
                // If formatPrice returns "15.00", the text reads "+15.00 sr/delivery"; for a
                // pickup meal this line is hidden instead.
                holder.togetherPrice.setText("+" + PriceFormatter2.formatPrice(meal.togetherPrice) + " sr/delivery");
            } else {
                holder.togetherPrice.setVisibility(View.GONE);
            }
        } else {
            // A separate meal shows its own time, and its per-meal price follows the same pickup
            // rule.
            holder.mealTime.setText(meal.mealTime);
            if (!meal.pickup) {
                holder.priceMealTime.setVisibility(View.VISIBLE);
                holder.priceMealTime.setText("+" + PriceFormatter2.formatPrice(meal.mealPrice) + " sr/delivery");
            } else {
                holder.priceMealTime.setVisibility(View.GONE);
            }
            holder.topLayout.setVisibility(View.VISIBLE);
            // Hidden again here because a recycled holder may have shown it for a together meal.
            holder.togetherPrice.setVisibility(View.GONE);
        }
        // The tab texts are set from translations on each bind, falling back to the English
        // defaults when no translation exists.
        TranslationUtils.setTranslatedText("store_pickup", "STORE PICKUP", holder.pickupLabel);
        TranslationUtils.setTranslatedText("delivery", "DELIVERY", holder.deliveryLabel);
        String color = ColorHelper.getColor(context);
        String label;
        // The chosen tab shows its selection bar and the theme color, while the other tab's bar is
        // hidden and its text turned silver. Both sides are set on every bind, so a recycled row
        // never shows two tabs selected.
        if (meal.pickup) {
            holder.pickupLabelSelection.setVisibility(View.VISIBLE);
            holder.pickupLabel.setTextColor(Color.parseColor(color));
            holder.deliveryLabelSelection.setVisibility(View.GONE);
            // silver comes from the imported R class, not the app's own.
            holder.deliveryLabel.setTextColor(context.getResources().getColor(R.color.silver));
            // With a pickup time of "12:30", the label reads "SET TO 12:30", or the translated
            // "set_to" text followed by the time.
            if (meal.hasPickupTime) {
                holder.typeTimeLabelImage.setImageResource(com.durratchina.android.R.drawable.ic_order_type_time_and_location_already_set_svg);
                holder.typeTimeLabel.setText(AppCache.getInstance().getTranslationOrDefault("set_to", "SET TO") + " " + meal.pickupTime);
            } else {
                holder.typeTimeLabelImage.setImageResource(com.durratchina.android.R.drawable.ic_add_main_dish_snack_drink_svg);
                holder.typeTimeLabel.setText(AppCache.getInstance().getTranslationOrDefault("set_pickup_time", "SET PICKUP TIME"));
            }
            if (!meal.hasPickupBranch) {
                holder.typeAddressLabelImage.setImageResource(com.durratchina.android.R.drawable.ic_add_main_dish_snack_drink_svg);
                label = AppCache.getInstance().getTranslationOrDefault("set_pickup_branch", "SET PICKUP BRANCH");
            } else {
                holder.typeAddressLabelImage.setImageResource(com.durratchina.android.R.drawable.ic_order_type_time_and_location_already_set_svg);
                // The branch name is quoted, so branch "Main" gives SET TO "Main".
                label = AppCache.getInstance().getTranslationOrDefault("set_to", "SET TO") + " \"" + meal.pickupBranch + "\"";
            }
        } else {
            holder.deliveryLabelSelection.setVisibility(View.VISIBLE);
            holder.deliveryLabel.setTextColor(Color.parseColor(color));
            holder.pickupLabelSelection.setVisibility(View.GONE);
            holder.pickupLabel.setTextColor(context.getResources().getColor(R.color.silver));
            // The delivery side mirrors the pickup side, reading the delivery time and address
            // flags instead.
            if (meal.hasDeliveryTime) {
                holder.typeTimeLabelImage.setImageResource(com.durratchina.android.R.drawable.ic_order_type_time_and_location_already_set_svg);
                holder.typeTimeLabel.setText(AppCache.getInstance().getTranslationOrDefault("set_to", "SET TO") + " " + meal.deliveryTime);
            } else {
                holder.typeTimeLabelImage.setImageResource(com.durratchina.android.R.drawable.ic_add_main_dish_snack_drink_svg);
                holder.typeTimeLabel.setText(AppCache.getInstance().getTranslationOrDefault("set_delivery_time", "SET DELIVERY TIME"));
            }
            if (!meal.hasDeliveryAddress) {
                holder.typeAddressLabelImage.setImageResource(com.durratchina.android.R.drawable.ic_add_main_dish_snack_drink_svg);
                label = AppCache.getInstance().getTranslationOrDefault("set_delivery_address", "SET DELIVERY ADDRESS");
            } else {
                holder.typeAddressLabelImage.setImageResource(com.durratchina.android.R.drawable.ic_order_type_time_and_location_already_set_svg);
                label = AppCache.getInstance().getTranslationOrDefault("set_to", "SET TO") + " \"" + meal.deliveryAddress + "\"";
            }
        }
        // label is assigned on each of the four paths above, so it always has a value here.
        holder.typeAddressLabel.setText(label);
        // Listeners are replaced on every bind, so each card and tab refers to this row's meal and
        // position and not those of a row the holder showed before. The trailing int is passed to
        // each listener unchanged.
        holder.typeTime.setOnClickListener(new AdapterClickListener(this, meal, position, 3));
        holder.typeAddress.setOnClickListener(new MealAddressClickListener(this, meal, position, 1));
        holder.pickupLabel.setOnClickListener(new PickupClickListener(this, meal, position, 1));
        holder.deliveryLabel.setOnClickListener(new AdapterClickListener(this, meal, position, 2));
    }

    @Override
    public int getItemCount() {
        return meals.size();
    }

    public interface MealSelectionListener {

    }

    /**
     * The constructor's call to ButterKnife.bind fills these fields through
     * MealTimeAdapter$ViewHolderData_ViewBinding; they are null until then.
     */
    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(com.durratchina.android.R.id.meal_time)
        public AppCompatTextView mealTime;
        @BindView(com.durratchina.android.R.id.price_meal_time)
        public AppCompatTextView priceMealTime;
        @BindView(com.durratchina.android.R.id.top_layout)
        public ConstraintLayout topLayout;
        @BindView(com.durratchina.android.R.id.pickup_label)
        public AppCompatTextView pickupLabel;
        @BindView(com.durratchina.android.R.id.delivery_label)
        public AppCompatTextView deliveryLabel;
        @BindView(com.durratchina.android.R.id.type_time)
        public MaterialCardView typeTime;
        @BindView(com.durratchina.android.R.id.type_time_label)
        public AppCompatTextView typeTimeLabel;
        @BindView(com.durratchina.android.R.id.type_time_label_image)
        public ImageView typeTimeLabelImage;
        @BindView(com.durratchina.android.R.id.type_address)
        public MaterialCardView typeAddress;
        @BindView(com.durratchina.android.R.id.type_address_label)
        public AppCompatTextView typeAddressLabel;
        @BindView(com.durratchina.android.R.id.type_address_label_image)
        public ImageView typeAddressLabelImage;
        @BindView(com.durratchina.android.R.id.together_price)
        public AppCompatTextView togetherPrice;
        @BindView(com.durratchina.android.R.id.pickup_label_selection)
        public View pickupLabelSelection;
        @BindView(com.durratchina.android.R.id.delivery_label_selection)
        public View deliveryLabelSelection;

        public ViewHolderData(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
