/*
 * One click listener class serving several screens: the kind number, fixed at construction, picks
 * which cast and call runs on target. Kinds 2 and 5 send back presses, 4 opens the colour picker,
 * 7 dismisses, 8 cancels the saved cards, and 11 runs the code dialog's dismiss. Every other kind
 * does nothing.
 */
package listeners;

import android.view.View;

import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.favorites.FavoritesActivity;
import com.ixravel.newmenu.views.PopularNowDialogFragment;
import com.ixravel.verification.views.CodeDialogFragment;

import app.payment.dialogs.SavedCardsDialog;

/**
 * Switches on kind to pick a handler, mostly a screen's close or back button. The target must be
 * of the type its branch casts to.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one class can serve every kind. A target that does not match its kind
     * fails only on click, with ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // For example, new CloseClickListener(favoritesActivity, 5) makes the button back out of
        // the favorites screen.
        switch (this.kind) {
            case 2:
                ((ChangePasswordActivity) this.target).onBackPressed();
                return;
            case 4:
                ((ElvetroActivity) this.target).showColorPicker();
                return;
            case 5:
                ((FavoritesActivity) this.target).onBackPressed();
                return;
            case 7:
                ((PopularNowDialogFragment) this.target).dismiss();
                return;
            case 8: {
                // Closing the saved cards works like cancelling them.
                SavedCardsDialog dialog = (SavedCardsDialog) this.target;
                dialog.onCancel(dialog.requireDialog());
                return;
            }
            case 11: {
                // The animated close, as the back key does.
                CodeDialogFragment fragment = (CodeDialogFragment) this.target;
                fragment.onDismiss(fragment.getDialog());
                return;
            }
            default:
                // Kind 10, the calorie text of a subscription row: no screen in the app handles it.
                return;
        }
    }

    /**
     * The target comes first, then the kind.
     */
    public CloseClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
