/*
 * Styles the buttons of the activity's confirmDialog on show. Each button with non-empty text
 * loses all-caps; button -1 gets a color picked from the cached main color, and button -2 gets
 * R.color.secondary_text.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;

import app.cart.AppCache;
import app.cart.ThemeColors;

public final class DialogButtonsStyler implements DialogInterface.OnShowListener {
    public final BaseActivity activity;
    public final String negativeText;
    public final String positiveText;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Reads activity.confirmDialog, not the passed dialogInterface, so that field must hold
        // the dialog being shown. Null texts throw here.
        if (!this.positiveText.equals("")) {
            this.activity.confirmDialog.getButton(-1).setAllCaps(false);
            // The comparison ignores case, so "#ffffff" also selects R.color.primary_text instead
            // of the theme's primary color.
            if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                this.activity.confirmDialog.getButton(-1).setTextColor(ThemeColors.getPrimaryColor(this.activity));
            } else {
                this.activity.confirmDialog.getButton(-1).setTextColor(ContextCompat.getColor(this.activity, R.color.primary_text));
            }
        }
        if (!this.negativeText.equals("")) {
            this.activity.confirmDialog.getButton(-2).setAllCaps(false);
            this.activity.confirmDialog.getButton(-2).setTextColor(ContextCompat.getColor(this.activity, R.color.secondary_text));
        }
    }

    public DialogButtonsStyler(BaseActivity activity, String positiveText, String negativeText) {
        this.activity = activity;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }
}
