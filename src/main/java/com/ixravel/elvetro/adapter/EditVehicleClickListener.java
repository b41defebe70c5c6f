/*
 * Opens the edit dialog for one saved car when its edit control is tapped. It reaches the hosting
 * ElvetroActivity through the adapter's listener field. It then fills an EditCarDialog with the
 * presenter's colors and makers plus the car. The dialog is stored on the activity and then shown
 * through its fragment manager.
 */
package com.ixravel.elvetro.adapter;

import android.view.View;

import app.elvetro.cars.EditCarDismissListener;

import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.elvetro.dialog.EditCarDialog;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

public final class EditVehicleClickListener implements View.OnClickListener {
    /**
     * Captured at bind time, so the dialog edits the car and position the row had when it was last
     * bound.
     */
    public final CustomerCar car;
    public final int position;
    public final CustomerCarAdapter adapter;

    public EditVehicleClickListener(CustomerCarAdapter adapter, CustomerCar car, int position) {
        this.adapter = adapter;
        this.car = car;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CustomerCarAdapter.CustomerCarListener listener = this.adapter.listener;
        CustomerCar car = this.car;
        int position = this.position;
        // The adapter's listener must be a ElvetroActivity, otherwise this cast throws when
        // clicked.
        ElvetroActivity activity = (ElvetroActivity) listener;
        List<String> colors = activity.presenter.getCarColors2();
        List<CarMaker> carMakers = activity.presenter.getCarMakers2();
        // The dismiss listener gets the same activity, car and position as the dialog.
        EditCarDismissListener dismissListener = new EditCarDismissListener(activity, car, position);
        EditCarDialog dialog = new EditCarDialog();
        dialog.listener = dismissListener;
        dialog.colors = colors;
        dialog.carMakers = carMakers;
        dialog.car = car;
        // Stored on the activity before showing, and show is then called through that field.
        activity.editCarDialog = dialog;
        // Lets the user cancel the dialog, for example with the back button.
        dialog.setCancelable(true);
        // The tag is the Class toString, "class com.ixravel.elvetro.dialog.EditCarDialog", so the
        // fragment can be found by that tag.
        activity.editCarDialog.show(activity.getSupportFragmentManager(), EditCarDialog.class.toString());
    }
}
