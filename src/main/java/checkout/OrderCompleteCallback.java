/*
 * Finishes checkout after the order completion request returns. Success and error both refresh the
 * presenter's order type from the app cache and show the confirmation for its order id; the error
 * path logs the failure first.
 */
package checkout;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class OrderCompleteCallback implements Callback2 {
    public final OrderCheckoutPresenter session;

    public OrderCompleteCallback(OrderCheckoutPresenter presenter) {
        this.session = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        session.orderType = AppCache.getInstance().getOrderType();
        session.view.showOrderConfirmation(session.orderId);
    }

    @Override
    public void onError(Object data) {
        SharedHelpers.logError(data);
        session.orderType = AppCache.getInstance().getOrderType();
        session.view.showOrderConfirmation(session.orderId);
    }
}
