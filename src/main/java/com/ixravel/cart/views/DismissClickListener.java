/*
 * Dialog button handler that only dismisses its dialog; showError uses it for the OK button.
 */
package com.ixravel.cart.views;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.dismiss();
    }
}
