/*
 * Styles the buttons of the activity's messageDialog when a dialog is shown. Each button whose
 * text is non-empty loses all-caps and gets a text color chosen from the cached main color.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;

import app.cart.AppCache;
import app.cart.ThemeColors;

public final class AltDialogButtonsStyler implements DialogInterface.OnShowListener {
    public final BaseActivity activity;
    public final String negativeText;
    public final String positiveText;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Reads activity.messageDialog rather than the passed dialogInterface, so that field must
        // hold the dialog being shown. A null text throws here.
        if (!this.positiveText.equals("")) {
            this.activity.messageDialog.getButton(-1).setAllCaps(false);
            // A main color of "#FFFFFF" or "#ffffff" falls back to R.color.primary_text. Any other
            // value uses the theme's primary color.
            if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                this.activity.messageDialog.getButton(-1).setTextColor(ThemeColors.getPrimaryColor(this.activity));
            } else {
                this.activity.messageDialog.getButton(-1).setTextColor(ContextCompat.getColor(this.activity, R.color.primary_text));
            }
        }
        if (!this.negativeText.equals("")) {
            this.activity.messageDialog.getButton(-2).setAllCaps(false);
            this.activity.messageDialog.getButton(-2).setTextColor(ContextCompat.getColor(this.activity, R.color.secondary_text));
        }
    }

    public AltDialogButtonsStyler(BaseActivity activity, String positiveText, String negativeText) {
        this.activity = activity;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }
}
