/*
 * Handles the result of saving an address for OrderPresenter. On success, when preferences hold a
 * customer, the saved label is copied onto the first entry with the same latitude and longitude,
 * searching deliveryAddresses before otherAddresses. The view then shows the address's first line.
 * On failure, the view gets a warning that uses the error's detail text when it is present,
 * otherwise a translated fallback.
 */
package app.order.presenter;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderType;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;

public final class SaveAddressCallback implements Callback2 {
    public final boolean isDelivery;
    public final Address address;

    public final OrderPresenter owner;

    public SaveAddressCallback(OrderPresenter orderPresenter, Address address2) {
        this.owner = orderPresenter;
        this.isDelivery = false;
        this.address = address2;
    }


    @Override // app.api.callback.Callback2
    public void onSuccess(Object obj) {
        if (isDelivery) {
            AppCache.getInstance().setOrderType(OrderType.DELIVERY);
            AppCache.getInstance().setOrderAddress(address);
        } else if (AppPreferences.instance.hasCustomer()) {
            boolean found = false;
            Iterator<Address> iterator = this.owner.deliveryAddresses.iterator();
            while (true) {
               if (iterator.hasNext()) {
                   Address next = iterator.next();
                   // Coordinates are compared as text: the list entry's lat must equal
                   // String.valueOf of the saved lat exactly, so "51.5" does not match "51.50".
                   if (next.getAttributes().getLat().equals(String.valueOf(this.address.getAttributes().getLat())) && next.getAttributes().getLongt().equals(String.valueOf(this.address.getAttributes().getLongt()))) {
                       found = true;
                       // Only the label of the matched entry changes, and the list keeps its order
                       // and size.
                       this.owner.deliveryAddresses.get(this.owner.deliveryAddresses.indexOf(next)).getAttributes().setLabel(this.address.getAttributes().getLabel());
                       break;
                   }
               } else {
                    break;
                }
            }
            // otherAddresses is searched only when no delivery address matched, so an address in
            // both lists is relabelled once.
            if (!found) {
                Iterator<Address> iterator2 = this.owner.otherAddresses.iterator();
                while (true) {
                   if (!iterator2.hasNext()) {
                        break;
                    }
                    Address next2 = iterator2.next();
                    if (next2.getAttributes().getLat().equals(String.valueOf(this.address.getAttributes().getLat())) && next2.getAttributes().getLongt().equals(String.valueOf(this.address.getAttributes().getLongt()))) {
                        this.owner.otherAddresses.get(this.owner.otherAddresses.indexOf(next2)).getAttributes().setLabel(this.address.getAttributes().getLabel());
                        break;
                    }
                }
            }
        }
        this.owner.view.showAddressLine(this.address.getAttributes().getLine1());
    }

    @Override // app.api.callback.Callback2
    public void onError(Object obj) {
        SharedHelpers.logError(obj);
        if (obj instanceof JSONObject) {
            try {
                Object obj2 = ((JSONObject) obj).get("error");
                String translation = AppCache.getInstance().getTranslation("unable_to_save_address");
                // The error may be a single object or an array. For an array, only the first
                // element's detail is shown.
                if (obj2 instanceof JSONObject) {
                    translation = ((JSONObject) obj2).getString("detail");
                } else if (obj2 instanceof JSONArray) {
                    translation = ((JSONArray) obj2).getJSONObject(0).getString("detail");
                }
                this.owner.view.onWarning(translation);
            } catch (JSONException e) {
                e.printStackTrace();
                this.owner.view.onWarning(AppCache.getInstance().getTranslation("unable_to_save_address"));
            }
        } else {
            this.owner.view.onWarning(AppCache.getInstance().getTranslation("unable_to_save_address"));
        }
    }
}
