/*
 * Dismisses the dialog whose button was pressed; onMessage uses it as its OK action.
 */
package com.ixravel.base;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
