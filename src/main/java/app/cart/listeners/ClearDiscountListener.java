/*
 * Runs when the one-discount confirmation is accepted. It dismisses the dialog, clears the coupon,
 * campaign promo and campaign promotion in AppCache, redraws the campaign detail, then applies the
 * entered code.
 */
package app.cart.listeners;

import android.content.DialogInterface;

import com.ixravel.cart.views.CartFragment;

import app.cart.AppCache;

/**
 * Clears the applied discounts and then applies the entered promo code.
 */
public final class ClearDiscountListener implements DialogInterface.OnClickListener {

    public final CartFragment cart;

    public ClearDiscountListener(CartFragment cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppCache.getInstance().setCoupon(null);
        AppCache.getInstance().setCampaignPromo(null);
        AppCache.getInstance().setCampaignPromotion(null);
        // The campaign promo was just set to null, so the detail view is always redrawn with null
        // here.
        cart.showCampaignDetail(AppCache.getInstance().getCampaignPromo());
        cart.applyPromoCode();
    }
}
