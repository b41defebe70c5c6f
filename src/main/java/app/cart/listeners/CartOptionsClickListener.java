package app.cart.listeners;

import android.view.View;

import com.ixravel.cart.views.CartFragment;

/**
 * Click handler for the cart screen.
 * <ul>
 *   <li>0 — refreshes the cart and hides the Mukafaa layout.</li>
 *   <li>default — navigates to the cart unless the panel is expanded.</li>
 * </ul>
 */
public final class CartOptionsClickListener implements View.OnClickListener {

    public final int kind;
    public final CartFragment cart;

    public CartOptionsClickListener(CartFragment cart, int kind) {
        this.kind = kind;
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        CartFragment fragment = cart;
        switch (kind) {
            case 0:
                fragment.presenter.refreshCartTotals();
                // 8 is View.GONE, so the layout also gives up its space.
                fragment.mukafaaLayout.setVisibility(View.GONE);
                break;
            default:
                // While the panel is expanded the click is ignored, so navigation never covers an
                // open panel.
                if (!fragment.panelExpanded) {
                    fragment.navigateToCart();
                }
                break;
        }
    }
}
