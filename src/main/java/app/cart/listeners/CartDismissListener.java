/*
 * Dismisses the dialog it is attached to. Both shared instances behave the same, because every
 * kind reaches dialog.dismiss().
 */
package app.cart.listeners;

import android.content.DialogInterface;

public final class CartDismissListener implements DialogInterface.OnClickListener {

    /**
     * The kind is read only in onClick, where no branch differs.
     */
    public static final CartDismissListener clearAndDismiss = new CartDismissListener(0);
    public static final CartDismissListener plainDismiss = new CartDismissListener(1);

    public final int kind;

    public CartDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
