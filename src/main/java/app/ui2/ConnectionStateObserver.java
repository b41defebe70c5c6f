/*
 * Reacts to connectivity changes by replacing the activity's progressHelper dialog with a
 * connection dialog and recording the state in the activity's flags. The first change while
 * isRootScreen is set only clears that flag, with no dialog.
 */
package app.ui2;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.ixravel.base.BaseActivity;

import app.connection.ConnectionDialogFragment;

public final class ConnectionStateObserver implements Observer {
    public final BaseActivity activity;

    // Shows the connection status dialog; a restored connection closes it again after five seconds.
    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        DialogFragment dialog = this.activity.progressHelper;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.sessionFlag = bool;
        if (this.activity.isRootScreen) {
            this.activity.isRootScreen = false;
            return;
        }
        // Nothing here clears isPendingDismiss, so after one disconnect every later change shows
        // the dialog. Example: the values true, false, true give nothing at first, then a
        // disconnected dialog, then a connected dialog that closes after 5000 ms.
        if (!bool.booleanValue()) {
            this.activity.isPendingDismiss = true;
        }
        if (this.activity.isPendingDismiss) {
            this.activity.onSecondaryAction();
            BaseActivity baseActivity = this.activity;
            ConnectionDialogFragment connectionDialog = new ConnectionDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isConnected", bool.booleanValue());
            connectionDialog.setArguments(bundle);
            baseActivity.progressHelper = connectionDialog;
            this.activity.progressHelper.setCancelable(false);
            BaseActivity baseActivity2 = this.activity;
            baseActivity2.progressHelper.show(baseActivity2.getSupportFragmentManager(), null);
            if (bool.booleanValue()) {
                // new Handler() binds to the calling thread's looper. When the runnable fires, it
                // dismisses whatever progressHelper holds at that time.
                new Handler().postDelayed(new DismissDialogRunnable(this), 5000L);
            }
        }
    }

    public ConnectionStateObserver(BaseActivity activity) {
        this.activity = activity;
    }
}
