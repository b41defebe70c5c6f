/*
 * Turns the keyboard's done action on the promo-code field into a tap on the apply button, so the
 * button's own click handler does the work.
 */
package app.cart.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixravel.cart.views.CartFragment;

/**
 * Dispatcher for the promo-code input's IME "done" action on the cart screen.
 */
public final class CartPromoEditorListener implements TextView.OnEditorActionListener {

    public final CartFragment cart;

    public CartPromoEditorListener(CartFragment cart) {
        this.cart = cart;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        CartFragment fragment = cart;
        boolean consumed = false;
        // Returning false for every other action leaves it to the editor's default handling.
        if (actionId == 6) { // IME_ACTION_DONE
            fragment.applyCode.performClick();
            consumed = true;
        }
        return consumed;
    }
}
