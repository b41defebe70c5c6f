/*
 * Handles the result of placing an order. On success it reads the new order id from the response,
 * records a purchase event, shows the total and order id and stores the earnable loyalty points.
 * It then either completes the order or opens the payment step for the configured gateway. A
 * response it cannot read, or an error response, ends in a shown error, using the server's detail
 * text when one is present.
 */
package checkout;

import android.util.Pair;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.kotlin.PeldaLioRequestIntent;
import com.ixravel.solosdk.api.models.objects.PaymentType;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class PurchaseCallback implements Callback2 {
    /**
     * first is cast to a JsonObject whose total field becomes the tracked price; second is cast to
     * a HashMap of tracking attributes.
     */
    public final Pair cartDetails;
    public final OrderCheckoutPresenter session;

    public PurchaseCallback(OrderCheckoutPresenter presenter, Pair cartDetails) {
        this.session = presenter;
        this.cartDetails = cartDetails;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof JSONObject) {
            try {
                JSONObject payload = ((JSONObject) data).getJSONObject("data");
                // The order id is stored on the presenter before later steps read it: the
                // preferences key, the shown id and each gateway call all use session.orderId. A
                // missing data object or id field throws JSONException, which leads to the generic
                // error.
                session.orderId = payload.getString("id");
                session.orderType = AppCache.getInstance().getOrderType();
                session.getLoyaltyPoints();

                PaymentType paymentType = AppCache.getInstance().getOrderPayment();

                session.view.trackEvent(
                        "ItemPurchased",
                        (HashMap) cartDetails.second,
                        "Price",
                        ((JsonObject) cartDetails.first).get("total").getAsDouble()
                );

                session.view.showTotalPaid(String.valueOf(session.total));
                // The dine-in table number is cleared once the order is accepted, so the next
                // order starts without it.
                AppCache.getInstance().setDineInTableNumber("");

                // Points are saved under one key per order, e.g. LoyaltyPointsEarnable_123 for
                // order id 123; commit writes synchronously.
                AppCache.getInstance().prefs.edit().putInt("LoyaltyPointsEarnable_" + session.orderId, session.loyaltyPointsEarnable).commit();

                session.view.showOrderId(session.orderId);

                // Only a card payment with a positive total goes to a gateway. E.g. any other
                // payment type, or CARD with total 0, completes the order directly, while CARD
                // with total 25.0 and gateway tap calls showOnlinePayment(orderId, 25.0).
                if ((paymentType != PaymentType.CARD) || (session.total <= 0)) {
                    session.completeOrder();
                } else {
                    String gateway = AppCache.getInstance().getApplication().getAttributes().getPaymentGateway();
                    switch (gateway) {
                        case "checkout":
                        case "foodics-online":
                            // With no saved customer cards the cash payment screen is shown;
                            // otherwise card payment.
                            if (AppCache.getInstance().getCustomerCards().isEmpty()) {
                                session.view.showCashPayment(session.orderId);
                            } else {
                                session.view.showCardPayment(session.orderId);
                            }
                            break;
                        case "payfort":
                            // no action for payfort
                            break;
                        case "tap":
                            session.view.showOnlinePayment(session.orderId, session.total);
                            break;
                        // Both spellings of this gateway name are accepted; the intent request
                        // runs asynchronously and PeldaLioCallback continues the flow.
                        case "peldalio":
                        case "money-hash":
                            OrdersApiCall call = new OrdersApiCall();
                            PeldaLioRequestIntent intent = new PeldaLioRequestIntent(session.total, session.orderId);
                            call.ordersHandler.getPeldaLioIntent(HeadersProvider.instance.getHeaders(), intent).enqueue(new PeldaLioCallback(session));
                            break;
                        default:
                            session.view.showError("Payment gateway not found");
                    }
                }
                // Returning here skips the generic error below, which is reached only when data is
                // not a JSONObject or reading it threw JSONException.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        session.view.showError(AppCache.getInstance().getTranslation("sorry_error_payment"));
    }

    @Override
    public void onError(Object error) {
        SharedHelpers.logError(error);
        if (error instanceof JSONObject) {
            try {
                // The error field may be an object or an array: error {detail: Out of stock} and
                // error [{detail: Out of stock}] both show Out of stock, using the first array
                // entry. Any other value keeps the translated message. A missing field throws and
                // falls through to the generic error.
                Object err = ((JSONObject) error).get("error");
                String errStr = AppCache.getInstance().getTranslation("sorry_error_payment");
                if (err instanceof JSONObject) {
                    errStr = ((JSONObject) err).getString("detail");
                } else if (err instanceof JSONArray) {
                    errStr = ((JSONArray) err).getJSONObject(0).getString("detail");
                }
                session.view.showError(errStr);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        session.view.showError(AppCache.getInstance().getTranslation("sorry_error_payment"));
    }
}
