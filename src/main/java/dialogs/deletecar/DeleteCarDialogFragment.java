/*
 * Confirmation dialog for deleting a vehicle. It lays itself out full-width over a transparent
 * background and fills its texts from the translation cache with English fallbacks. Delete closes
 * the caller's pending dialog, shows progress and asks the activity's presenter to delete the car
 * by id and list index. Cancelling, dismissing and tapping cancel all go to the listener's
 * dismissDialog. listener must be set before the dialog shows and must be a
 * CarDialogDismissListener, because the click, cancel and dismiss handlers cast it.
 */
package dialogs.deletecar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import dialogs.DialogWindowUtils;
import app.cart.AppCache;
import app.elvetro.cars.CarDialogDismissListener;
import app.functions.SharedHelpers;

import com.durratchina.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DeleteCarDialogFragment extends DialogFragment {

    public DeleteCarListener listener;

    public interface DeleteCarListener {
        void dismissDialog();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The transparent
            // ColorDrawable(0) lets the layout's own background show instead of the default window
            // frame.
            DialogWindowUtils.setWindowLayout(dialog, -1, -2).setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setSoftInputMode(32);
            // The TypedValue is never resolved, so data is 0 and the status bar colour becomes
            // fully transparent.
            TypedValue typedValue = new TypedValue();
            // Integer.MIN_VALUE is the flag that lets the window draw system bar backgrounds,
            // which setStatusBarColor needs before it has any effect.
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(@NotNull DialogInterface dialogInterface) {
        ((CarDialogDismissListener) this.listener).dismissDialog();
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // FEATURE_NO_TITLE must be requested before any content is added to the dialog window.
        getDialog().requestWindowFeature(1);
        // attachToRoot is false because the dialog fragment places the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_delete_car, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.delete);
        TextView textView2 = (TextView) inflate.findViewById(R.id.cancel);
        TextView textView3 = (TextView) inflate.findViewById(R.id.label_desc);
        TextView textView4 = (TextView) inflate.findViewById(company.tap.gosellapi.R.id.title);
        // Each text uses a translation key with an English fallback for when the cache has no
        // entry.
        textView3.setText(AppCache.getInstance().getTranslationOrDefault("delete_vehicle_message", "Are you sure you want to delete this vehicle? We won’t be able to undo this action."));
        textView4.setText(AppCache.getInstance().getTranslationOrDefault("delete_this_vehicle", "Delete this vehicle?"));
        textView.setText(AppCache.getInstance().getTranslationOrDefault("delete", "DELETE").toUpperCase());
        textView2.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                CarDialogDismissListener carDialogDismissListener = (CarDialogDismissListener) DeleteCarDialogFragment.this.listener;
                // Closes the caller's pending dialog and shows progress before starting the
                // request, so the user sees work under way while the delete runs.
                carDialogDismissListener.activity.pendingCallback.dismiss();
                carDialogDismissListener.activity.showProgress();
                // The list index is passed along with the car id so the activity can tell which
                // row the result belongs to.
                carDialogDismissListener.activity.presenter.deleteCar(carDialogDismissListener.car.id, carDialogDismissListener.index);
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ((CarDialogDismissListener) DeleteCarDialogFragment.this.listener).dismissDialog();
            }
        });
        return inflate;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        // A cancelled dialog gets onCancel and then onDismiss, so dismissDialog can run twice in a
        // row and must tolerate that.
        super.onDismiss(dialogInterface);
        ((CarDialogDismissListener) this.listener).dismissDialog();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
