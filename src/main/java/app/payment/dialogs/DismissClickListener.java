/*
 * Dismisses the dialog whose button was clicked, whichever button it was.
 */
package app.payment.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
