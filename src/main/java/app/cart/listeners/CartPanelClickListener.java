/*
 * Serves two cart-panel buttons. One marks the panel expanded, prepares the date picker and
 * expands it. The other acts on the AppCache coupon. With no coupon, it hides the keyboard and
 * either asks through a confirm dialog whether to drop an active campaign promotion
 * (ClearDiscountListener on yes) or applies the code directly, then asks the presenter to validate
 * the coupon. With a coupon, it runs the activity's primary action and resets the cart.
 */
package app.cart.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.cart.AppCache;

/**
 * Click handlers for the cart screen. The {@code kind} field selects the action:
 * <ul>
 *   <li>0 — expands the sliding panel.</li>
 *   <li>default — applies the entered promo code, or removes the applied coupon.</li>
 * </ul>
 */
public final class CartPanelClickListener implements View.OnClickListener {

    public final int kind;
    public final CartFragment cart;

    public CartPanelClickListener(CartFragment cart, int kind) {
        this.kind = kind;
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        CartFragment fragment = cart;
        switch (kind) {
            case 0:
                // The flag stops CartOptionsClickListener's default branch from navigating to the
                // cart while the panel is expanded.
                fragment.panelExpanded = true;
                fragment.setupDatePicker();
                fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            default:
                if (AppCache.getInstance().getCoupon() == null) {
                    try {
                        MainActivity mainActivity = (MainActivity) fragment.getActivity();
                        if (mainActivity != null) {
                            // "input_method" is the string value of Context.INPUT_METHOD_SERVICE.
                            // The keyboard is hidden using the promo field's window token.
                            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService("input_method");
                            imm.hideSoftInputFromWindow(fragment.promoCode.getWindowToken(), 0);
                            if (AppCache.getInstance().getCampaignPromotion() != null) {
                                // Yes runs ClearDiscountListener, which clears every discount and
                                // applies the code. No uses the shared dismiss-only listener.
                                mainActivity.replaceConfirmDialog(
                                        AppCache.getInstance().getTranslationOrDefault("one_discount_only_message",
                                                "You can only apply one discount at a time. Currently applied discount will be removed"),
                                        AppCache.getInstance().getTranslation("yes_caps"),
                                        new ClearDiscountListener(fragment),
                                        AppCache.getInstance().getTranslation("no_caps"),
                                        CartDismissListener.clearAndDismiss);
                            } else {
                                fragment.applyPromoCode();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs right after the confirm dialog is shown, not after the user
                    // answers it. It also runs when the activity is missing or the block above
                    // threw.
                    fragment.presenter.validateCoupon();
                } else {
                    try {
                        MainActivity mainActivity = (MainActivity) fragment.getActivity();
                        if (mainActivity != null) {
                            mainActivity.onPrimaryAction();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The cart is reset even if the activity lookup failed.
                    fragment.presenter.resetCart();
                }
                break;
        }
    }
}
