/*
 * Records a tapped delivery address as the selection on the adapter and, when the adapter's
 * listener is PreMadeStep1Activity, on that activity too, together with the delivery type name. It
 * then rebinds the whole list.
 */
package clicks;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.subscription.premade.adapter.DeliveryAddressAdapter;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

/**
 * A tap on a delivery address marks it chosen; confirm then stores its name on the meal.
 */
public final class AddressClickListener implements View.OnClickListener {
    public final DeliveryAddressAdapter adapter;
    public final Address address;
    public final int position;
    public final String name;

    public AddressClickListener(DeliveryAddressAdapter adapter, Address address, int position, String name) {
        this.adapter = adapter;
        this.address = address;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedAddressId = address.getId();
        // With any other listener, only the adapter's selection changes.
        if (adapter.listener instanceof PreMadeStep1Activity) {
            PreMadeStep1Activity activity = (PreMadeStep1Activity) adapter.listener;
            activity.selectedAddressId = address.getId();
            activity.selectedDeliveryType = name;
        }
        // Every row is rebound, so the previously chosen row is redrawn as well.
        adapter.notifyDataSetChanged();
    }
}
