/*
 * Styles the activity's secondaryDialog buttons when it shows. Only buttons with non-empty text
 * change: they lose all-caps, button -1 is colored from the cached main color, and button -2 takes
 * R.color.secondary_text.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;

import app.cart.AppCache;
import app.cart.ThemeColors;

public final class SecondaryDialogButtonsStyler implements DialogInterface.OnShowListener {
    public final BaseActivity activity;
    public final String negativeText;
    public final String positiveText;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Reads activity.secondaryDialog, not dialogInterface, so that field must hold the dialog
        // being shown. positiveText and negativeText must not be null.
        if (!this.positiveText.equals("")) {
            this.activity.secondaryDialog.getButton(-1).setAllCaps(false);
            // A white main color, "#FFFFFF" in any case, switches button -1 to
            // R.color.primary_text. Every other value uses ThemeColors.getPrimaryColor.
            if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                this.activity.secondaryDialog.getButton(-1).setTextColor(ThemeColors.getPrimaryColor(this.activity));
            } else {
                this.activity.secondaryDialog.getButton(-1).setTextColor(ContextCompat.getColor(this.activity, R.color.primary_text));
            }
        }
        if (!this.negativeText.equals("")) {
            this.activity.secondaryDialog.getButton(-2).setAllCaps(false);
            this.activity.secondaryDialog.getButton(-2).setTextColor(ContextCompat.getColor(this.activity, R.color.secondary_text));
        }
    }

    public SecondaryDialogButtonsStyler(BaseActivity activity, String positiveText, String negativeText) {
        this.activity = activity;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }
}
