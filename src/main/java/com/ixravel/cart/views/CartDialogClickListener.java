/*
 * Dialog click handler that passes the promo adapter's selected position to the promo fragment's
 * callback, always with true and whatever button was pressed.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

public final class CartDialogClickListener implements DialogInterface.OnClickListener {
        public final CartPromoDialogFragment cartFragment;

        public CartDialogClickListener(CartPromoDialogFragment fragment) {
            this.cartFragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            CartPromoDialogFragment cartPromoFragment = cartFragment;
            cartPromoFragment.callback.onPromoSelected(true, cartPromoFragment.promoAdapter.selectedPosition);
        }
    }
