/*
 * Click handler for one customer car row: on click it wraps the row's car and position in a
 * CarDialogDismissListener, attaches that to a new DeleteCarDialogFragment and shows the dialog
 * from the activity that serves as the adapter's listener.
 */
package com.ixravel.elvetro.adapter;

import android.view.View;

import app.elvetro.cars.CarDialogDismissListener;

import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import dialogs.deletecar.DeleteCarDialogFragment;

import java.util.Objects;

public final class CarEditClickListener implements View.OnClickListener {
    public final CustomerCarAdapter adapter;
    public final CustomerCar car;
    public final int position;

    @Override
    public final void onClick(View view) {
        CustomerCarAdapter.CustomerCarListener customerCarListener = this.adapter.listener;
        CustomerCar customerCar = this.car;
        int position = this.position;
        // The adapter listener must be a ElvetroActivity; any other implementation fails this
        // cast with ClassCastException.
        ElvetroActivity elvetroActivity = (ElvetroActivity) customerCarListener;
        // The cast above lets null through, so a missing listener fails here with
        // NullPointerException, before any dialog is built.
        Objects.requireNonNull(elvetroActivity);
        CarDialogDismissListener carDialogDismissListener = new CarDialogDismissListener(elvetroActivity, customerCar, position);
        DeleteCarDialogFragment deleteCarDialogFragment = new DeleteCarDialogFragment();
        deleteCarDialogFragment.listener = carDialogDismissListener;
        // The activity keeps the dialog in pendingCallback, and show is then called through that
        // field.
        elvetroActivity.pendingCallback = deleteCarDialogFragment;
        deleteCarDialogFragment.setCancelable(true);
        elvetroActivity.pendingCallback.show(elvetroActivity.getSupportFragmentManager(), DeleteCarDialogFragment.class.toString());
    }

    /**
     * Only references are stored; the adapter's listener is read at click time, not here.
     */
    public CarEditClickListener(CustomerCarAdapter customerCarAdapter, CustomerCar customerCar, int position) {
        this.adapter = customerCarAdapter;
        this.car = customerCar;
        this.position = position;
    }
}
