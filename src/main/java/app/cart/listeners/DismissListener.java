package app.cart.listeners;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on click; shared through {@link #INSTANCE}.
 */
public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
