/*
 * One click listener serves rows of two adapters, and the kind decides how the untyped adapter and
 * item are cast. The saved-card path marks the tapped card selected in the saved-cards dialog,
 * rebinds the list and tints the dialog's apply button with the theme's primary colour. The other
 * path hands the meal-plan item and row position to the meal-time adapter's listener, which must
 * be a PreMadeStep1Activity. A kind that does not match the passed objects fails with
 * ClassCastException at click time.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.subscription.premade.adapter.MealTimeAdapter;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

import app.cart.PriceFormatter2;
import app.cart.ThemeColors;
import app.payment.dialogs.SavedCardsDialog;
import model.MealPlanSelection;

/**
 * Click listener for adapter rows. The {@code kind} field selects the action:
 * <ul>
 *   <li>1 — saved card selection</li>
 *   <li>default — meal time selection</li>
 * </ul>
 */
public final class AdapterClickListener implements View.OnClickListener {
    /**
     * 1 saved card, anything else a meal-time row.
     */
    public final int kind;
    public final RecyclerView.Adapter<?> adapter;
    public final Object item;
    /**
     * Fixed at construction, so it is the position at bind time, not at click time.
     */
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter<?> adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                card((SavedCardsAdapter) adapter, (CustomerCard) item);
                return;
            default:
                ((PreMadeStep1Activity) ((MealTimeAdapter) adapter).listener)
                        .onMealTimeSelected((MealPlanSelection) item, position);
        }
    }

    private void card(SavedCardsAdapter adapter, CustomerCard card) {
        SavedCardsAdapter.CardActionListener listener = adapter.listener;
        boolean cardIsSelected = card.id.equalsIgnoreCase(adapter.selectedCardId);
        SavedCardsAdapter.CardActionListener action = listener;
        // The adapter's listener must be the SavedCardsDialog itself. The parameter is then
        // swapped for the dialog's own adapter, and the selection is written there.
        SavedCardsDialog dialog = (SavedCardsDialog) action;
        adapter = dialog.adapter;
        adapter.selectedCardId = card.id;
        // Rebinding every row redraws both the old and the new selection marks.
        adapter.notifyDataSetChanged();
        dialog.selectedCard = card;
        // The primary colour is turned into a hex string and parsed back into a colour for the
        // tint. requireDialog throws IllegalStateException if the dialog has none.
        String color = PriceFormatter2.toHexColor(ThemeColors.getPrimaryColor(dialog.requireDialog().getContext()));
        dialog.applyButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
    }
}
