/*
 * Builds a geo URI from the store's coordinates and opens it in whatever app handles it. The same
 * "lat,lng" text is used both as the map centre and as the query, so the map shows a marker there.
 * For example, lat 24.7 and lng 46.6 give "geo:24.7,46.6?q=24.7,46.6".
 */
package orderdetails;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixravel.history.views.OrderActivity;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.Store;

/**
 * Opens the order's branch in a maps app.
 */
public final class OpenMapsListener implements View.OnClickListener {
    public final OrderActivity activity;
    public final OrderDetails order;
    public final Store store;

    public OpenMapsListener(OrderActivity activity, OrderDetails order, Store store) {
        this.activity = activity;
        this.order = order;
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        // The coordinates are joined with a comma as they come, with no rounding or checks.
        String latLng = store.getAttributes().getLat() + "," + store.getAttributes().getLng();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLng + "?q=" + latLng));
        // Without a maps app the intent has no handler, so nothing is opened.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
