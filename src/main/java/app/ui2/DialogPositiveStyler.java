/*
 * Styles only button -1 of the activity's mainDialog when it is shown, with no check on the
 * button's text.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;

import app.cart.AppCache;
import app.cart.ThemeColors;

public final class DialogPositiveStyler implements DialogInterface.OnShowListener {
    public final BaseActivity activity;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Reads activity.mainDialog, not the argument, so that field must hold the dialog being
        // shown.
        this.activity.mainDialog.getButton(-1).setAllCaps(false);
        // When the cached main color equals "#FFFFFF" ignoring case, the button uses
        // R.color.primary_text; otherwise it takes the theme's primary color from ThemeColors.
        if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
            this.activity.mainDialog.getButton(-1).setTextColor(ThemeColors.getPrimaryColor(this.activity));
        } else {
            this.activity.mainDialog.getButton(-1).setTextColor(ContextCompat.getColor(this.activity, R.color.primary_text));
        }
    }

    public DialogPositiveStyler(BaseActivity activity) {
        this.activity = activity;
    }
}
