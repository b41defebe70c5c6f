/*
 * Dialog button handler whose only action is dismissing the dialog it belongs to.
 */
package account.profile;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
