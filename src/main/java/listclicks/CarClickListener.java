/*
 * Stores the tapped car's id as the adapter's selection, enables the activity's confirm button and
 * redraws all rows.
 */
package listclicks;

import android.view.View;

import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.elvetro.adapter.CustomerCarAdapter;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

/**
 * A tap on a saved car row: marks that car as the selected one and enables confirm.
 */
public final class CarClickListener implements View.OnClickListener {
    public final CustomerCarAdapter adapter;
    public final CustomerCar car;
    public final int position;
    public final int kind;

    public CarClickListener(CustomerCarAdapter adapter, CustomerCar car, int position, int kind) {
        this.adapter = adapter;
        this.car = car;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is the ElvetroActivity that owns the confirm button.
        ElvetroActivity activity = (ElvetroActivity) adapter.listener;
        // A single id is the whole selection, so choosing a car replaces the previous choice.
        adapter.selectedCarId = car.id;
        activity.confirm.setEnabled(true);
        // The whole list rebinds because the previously selected row, wherever it is, must lose
        // its mark too.
        adapter.notifyDataSetChanged();
    }
}
