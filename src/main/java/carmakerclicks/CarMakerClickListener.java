/*
 * Handles a tap on a row of the car maker list, reaching the dialog through the adapter's
 * listener, which must be a CarMakerDialog or the cast fails. Any row but the last reports its
 * maker at once with a null name. The last row shows the manual entry layout and sets the check
 * button's handler, which reports that row's maker with the trimmed typed name and ignores blank
 * input.
 */
package carmakerclicks;

import android.view.View;

import com.ixravel.elvetro.adapter.CarMakerListAdapter;
import com.ixravel.elvetro.dialog.CarMakerDialog;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

/**
 * A tap on a maker row: a listed maker is reported at once; the last row ("Other") opens the
 * typed entry, whose check button reports the typed name.
 */
public final class CarMakerClickListener implements View.OnClickListener {
    public final CarMakerListAdapter adapter;
    public final int position;
    public final CarMaker carMaker;

    public CarMakerClickListener(CarMakerListAdapter adapter, int position, CarMaker carMaker) {
        this.adapter = adapter;
        this.position = position;
        this.carMaker = carMaker;
    }

    @Override
    public void onClick(View view) {
        CarMakerDialog dialog = (CarMakerDialog) adapter.listener;
        // Example: with 5 makers, positions 0 to 3 report directly, and position 4, the last one,
        // opens manual entry.
        if (position != adapter.carMakers.size() - 1) {
            dialog.listener.onCarMakerSelected(carMaker, null);
            return;
        }
        dialog.manualColorLayout.setVisibility(View.VISIBLE);
        // Tapping the last row again replaces this handler rather than adding a second one.
        dialog.checkLayout.setOnClickListener(v -> {
            String name = dialog.carMakerText.getText().toString().trim();
            // An empty or all-space entry does nothing, leaving the entry layout open.
            if (!name.isEmpty()) {
                dialog.listener.onCarMakerSelected(carMaker, name);
            }
        });
    }
}
