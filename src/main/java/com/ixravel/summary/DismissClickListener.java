/*
 * Dialog click handler that dismisses the clicked dialog, ignoring which button was pressed.
 */
package com.ixravel.summary;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
