/*
 * Callback for the edit-car dialog. When the dialog asks to close, it dismisses the activity's
 * editCarDialog. The activity, car and list index are fixed at construction, and dismissDialog
 * reads only the activity.
 */
package app.elvetro.cars;

import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.elvetro.dialog.EditCarDialog;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

public final class EditCarDismissListener implements EditCarDialog.EditCarCallback {


    public final ElvetroActivity activity;
    public final CustomerCar car;
    public final int index;


    public EditCarDismissListener(ElvetroActivity activity, CustomerCar car, int index) {
        this.activity = activity;
        this.car = car;
        this.index = index;
    }


    @Override
    public final void dismissDialog() {
        activity.editCarDialog.dismiss();
    }


}
