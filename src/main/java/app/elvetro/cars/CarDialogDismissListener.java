/*
 * Listener for the delete-car dialog. When the dialog asks to close, it dismisses the activity's
 * pendingCallback. It holds the activity, the car and the list index fixed at construction;
 * dismissDialog uses only the activity.
 */
package app.elvetro.cars;

import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import dialogs.deletecar.DeleteCarDialogFragment;

public final class CarDialogDismissListener implements DeleteCarDialogFragment.DeleteCarListener {

    public final ElvetroActivity activity;
    public final CustomerCar car;
    public final int index;

    public CarDialogDismissListener(ElvetroActivity activity, CustomerCar car, int index) {
        this.activity = activity;
        this.car = car;
        this.index = index;
    }

    @Override
    public final void dismissDialog() {

        activity.pendingCallback.dismiss();

    }


}
