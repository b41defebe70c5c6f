/*
 * Marks the bound meal as a pickup and rebinds its row. This listener only ever sets the flag,
 * never clears it.
 */
package handlers;

import android.view.View;

import com.ixravel.subscription.premade.adapter.MealTimeAdapter;

import model.MealPlanSelection;

/**
 * A tap on a meal's pickup label makes that meal a pickup.
 */
public final class PickupClickListener implements View.OnClickListener {
    public final MealTimeAdapter adapter;
    public final MealPlanSelection meal;
    public final int position;
    public final int kind;

    public PickupClickListener(MealTimeAdapter adapter, MealPlanSelection meal, int position, int kind) {
        this.adapter = adapter;
        this.meal = meal;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        meal.pickup = true;
        // Only this row rebinds, at the position captured when the row was bound.
        adapter.notifyItemChanged(position);
    }
}
