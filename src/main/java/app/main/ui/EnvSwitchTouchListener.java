/*
 * Opens a password dialog after a long two-finger hold on the view it is attached to, keeping the
 * pointer-down time in a field on MainActivity. A correct password leads on to the environment
 * chooser built by PasswordDialogClickListener.
 */
package app.main.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.durratchina.android.R;
import com.ixravel.main.MainActivity;

import app.ui.listeners.DismissClickListener;

public final class EnvSwitchTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public EnvSwitchTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    // Holding a second pointer down for at least four seconds opens the password dialog.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MainActivity activity = this.activity;
        // ACTION_POINTER_DOWN (5) fires when a pointer beyond the first touches down.
        if (event.getActionMasked()==5) {
            activity.lastTimestamp = System.currentTimeMillis();
        }
        if (event.getActionMasked()==6) {
            // ACTION_POINTER_UP (6) checks the hold: down at 10,000 ms and up at 14,200 ms gives
            // 4,200, which opens the dialog, while 3,999 would not.
            if (System.currentTimeMillis()-activity.lastTimestamp>=4000L) {
                try {
                    activity.onSecondaryAction();
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(1);
                    // Not cancelable, so only the two buttons close it.
                    dialog.setCancelable(false);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View element = inflater.inflate(R.layout.dialog_env_switch_warning, null, false);
                    dialog.setContentView(element);
                    View btnCancel = element.findViewById(R.id.btn_cancel);
                    View btnContinue = element.findViewById(R.id.btn_continue);
                    EditText edtPassword = (EditText) element.findViewById(R.id.edit_password);
                    btnCancel.setOnClickListener((View.OnClickListener) new DismissClickListener(dialog, 6));
                    btnContinue.setOnClickListener((View.OnClickListener) new PasswordDialogClickListener(activity, edtPassword, dialog, 0));
                    // Sets a fully transparent window background.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // The timestamp is reset whether or not the dialog was built.
                activity.lastTimestamp = 0;
            }
        }
        // Returning true consumes every event, so the view's own touch handling never runs.
        return true;
    }
}
