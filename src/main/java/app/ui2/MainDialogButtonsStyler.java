/*
 * Styles the buttons of the activity's mainDialog on show. A button with non-empty text loses
 * all-caps; button -1 takes a color chosen from the cached main color, and button -2 takes
 * R.color.secondary_text.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.durratchina.android.R;
import com.ixravel.base.BaseActivity;

import app.cart.AppCache;
import app.cart.ThemeColors;

public final class MainDialogButtonsStyler implements DialogInterface.OnShowListener {
    public final BaseActivity activity;
    public final String negativeText;
    public final String positiveText;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Looks the buttons up on activity.mainDialog and ignores dialogInterface, so that field
        // must already point at this dialog. A null text throws here.
        if (!this.positiveText.equals("")) {
            this.activity.mainDialog.getButton(-1).setAllCaps(false);
            // Example: a main color of "#FfFfFf" matches and gives R.color.primary_text, while
            // "#0A0A0A" gives the theme's primary color.
            if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                this.activity.mainDialog.getButton(-1).setTextColor(ThemeColors.getPrimaryColor(this.activity));
            } else {
                this.activity.mainDialog.getButton(-1).setTextColor(ContextCompat.getColor(this.activity, R.color.primary_text));
            }
        }
        if (!this.negativeText.equals("")) {
            this.activity.mainDialog.getButton(-2).setAllCaps(false);
            this.activity.mainDialog.getButton(-2).setTextColor(ContextCompat.getColor(this.activity, R.color.secondary_text));
        }
    }

    public MainDialogButtonsStyler(BaseActivity activity, String positiveText, String negativeText) {
        this.activity = activity;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }
}
