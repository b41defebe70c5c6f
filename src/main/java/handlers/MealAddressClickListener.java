/*
 * Switches the plan screen's bottom panel from delivery times to addresses for the tapped meal. It
 * writes the activity's selection state, swaps the visible lists, starts loading addresses, then
 * shows the panel.
 */
package handlers;

import android.view.View;

import com.ixravel.subscription.premade.adapter.MealTimeAdapter;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import model.MealPlanSelection;

/**
 * A tap on a meal's address button opens the address panel for that meal.
 */
public final class MealAddressClickListener implements View.OnClickListener {
    public final MealTimeAdapter adapter;
    public final MealPlanSelection meal;
    public final int position;
    public final int kind;

    public MealAddressClickListener(MealTimeAdapter adapter, MealPlanSelection meal, int position, int kind) {
        this.adapter = adapter;
        this.meal = meal;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // adapter.listener must be the PreMadeStep1Activity; anything else fails here with
        // ClassCastException.
        PreMadeStep1Activity activity = (PreMadeStep1Activity) adapter.listener;
        activity.timeSelectionMode = false;
        activity.slotSelected = false;
        // Records which meal row opened the panel.
        activity.selectedPlanIndex = position;
        activity.deliveryTimeList.setVisibility(View.GONE);
        activity.deliveryAddressLayout.setVisibility(View.VISIBLE);
        // Addresses are requested afresh each time the panel opens this way.
        activity.presenter.loadAddresses();
        activity.showBottomPanel();
    }
}
