/*
 * Handles a tap on a cart promo card by writing the card's position into the adapter's shared
 * selectedPosition and then redrawing the whole list, so every bound row is checked again against
 * that one selection.
 */
package promo;

import android.view.View;

import com.ixravel.cart.adapters.CartPromoAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * Promo card click: marks the card's position as the adapter's selection and redraws the list so
 * only that card keeps the highlight stroke.
 */
public final class CampaignClickListener implements View.OnClickListener {
    public final CartPromoAdapter adapter;
    public final Campaign campaign;
    public final int position;
    // the adapter passes 0 for its promo cards
    public final int kind;

    public CampaignClickListener(CartPromoAdapter adapter, Campaign campaign, int position, int kind) {
        this.adapter = adapter;
        this.campaign = campaign;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Overwrites any earlier selection, so tapping a second card moves the highlight rather
        // than adding a second one.
        adapter.selectedPosition = position;
        // Redrawing only the tapped row would leave the old card's stroke in place, so every row
        // is rebound.
        adapter.notifyDataSetChanged();
    }
}
