/*
 * Turns a location API response into a map move. The body's data.attributes lat and long values
 * become a LatLng, and the presenter's view moves its map there.
 */
package app.order.presenter;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import app.api.callback.Callback2;
import app.functions.SharedHelpers;

public final class LocationCallback implements Callback2 {

    public final OrderPresenter presenter;

    public LocationCallback(OrderPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }


    @Override // app.api.callback.Callback2
    public void onSuccess(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject(obj.toString());
            // A missing key or a non-numeric value throws here. The catch below prints the trace,
            // and the map stays where it was.
            LatLng latLng = new LatLng(jSONObject.getJSONObject("data").getJSONObject("attributes").getDouble("lat"), jSONObject.getJSONObject("data").getJSONObject("attributes").getDouble("long"));
            this.presenter.view.moveMapTo(latLng);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.api.callback.Callback2
    public void onError(Object obj) {
        SharedHelpers.logError(obj);
    }
}
