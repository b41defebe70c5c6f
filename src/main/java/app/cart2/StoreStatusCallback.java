/*
 * Checks a store-status response before an order is placed. If the store is open for the cached
 * order type, it calls placeOrder with false, true and the stored source. If it is closed, or the
 * API fails, it shows the translated "store_is_closed" warning.
 */
package app.cart2;

import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

public final class StoreStatusCallback implements Callback2 {
    public final CartPresenter presenter;

    /**
     * Passed unchanged as the third argument of placeOrder.
     */
    public final String source;

    public StoreStatusCallback(CartPresenter presenter, String source) {
        this.presenter = presenter;
        this.source = source;
    }

    public final void onError(Object obj) {
        SharedHelpers.logError(obj);
        this.presenter.view.showWarning(AppCache.getInstance().getTranslation("store_is_closed"));
    }

    /**
     * A delivery order needs delivery open. Any other order type needs pickup open.
     */
    public final void onSuccess(Object obj) {
        try {
            JSONObject jsonObject = ((JSONObject) obj).getJSONObject("data");
            OrderType orderType = AppCache.getInstance().getOrderType();
            Store store = Store.parseStore(jsonObject);
            if ((orderType == OrderType.DELIVERY && store.getAttributes().getOpenDeliver()) || (orderType != OrderType.DELIVERY && store.getAttributes().getOpenPickup())) {
                this.presenter.placeOrder(false, true, this.source);
            } else {
                this.presenter.view.showWarning(AppCache.getInstance().getTranslation("store_is_closed"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure goes through onError, so the user sees the same closed-store warning
            // as for an API error.
            onError(e);
        }
    }
}
