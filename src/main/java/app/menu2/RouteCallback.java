/*
 * Turns a successful location response into a pair of map markers. onSuccess takes the destination
 * from lat and long under data.attributes, takes the origin from the order details' customer
 * coordinates, and passes both to the view's showRouteMarkers. Any parsing failure only prints a
 * stack trace.
 */
package app.menu2;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

public final class RouteCallback implements Callback2 {
    public final OrderHistoryPresenter presenter;

    public RouteCallback(OrderHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onSuccess(Object value) {
        try {
            // value.toString() must be JSON with data.attributes holding numeric lat and long. A
            // missing key throws JSONException, which is caught below.
            JSONObject geoJSON = new JSONObject(value.toString()).getJSONObject("data").getJSONObject("attributes");

            LatLng origin 		= new LatLng(
                    this.presenter.orderDetails.getCustomerLat(),
                    this.presenter.orderDetails.getCustomerLng()
            );

            LatLng destination 	= new LatLng(
                    geoJSON.getDouble("lat"),
                    geoJSON.getDouble("long"));

            this.presenter.view.showRouteMarkers(origin, destination);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onError(Object value) {
        // Errors are forwarded to SharedHelpers.logError. No route is drawn in this case.
        SharedHelpers.logError(value);
    }
}
