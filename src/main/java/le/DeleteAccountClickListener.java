/*
 * Wires the delete-account button to a two-button confirm dialog. Only the confirm path reaches
 * the presenter; cancel just closes the dialog.
 */
package le;

import android.content.DialogInterface;
import android.view.View;

import account.profile.DismissListener;
import app.cart.AppCache;
import com.ixravel.account.views.EditProfileActivity;

/**
 * Delete-account button: asks for confirmation, then shows progress and asks the presenter to
 * delete the signed-in customer.
 */
public final class DeleteAccountClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public DeleteAccountClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The message falls back to English when untranslated, while the two button labels come
        // from getTranslation.
        activity.showTwoButtonDialog(AppCache.getInstance().getTranslationOrDefault("are_you_sure_you_want_to_delete_account", "Are you sure you want to delete your account?"), AppCache.getInstance().getTranslation("delete"), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The dialog closes first and progress is shown before the delete starts, so
                // progress is visible while the request runs.
                dialog.dismiss();
                activity.onPrimaryAction();
                activity.presenter.deleteAccount();
            }
        }, AppCache.getInstance().getTranslation("cancel"), new DismissListener());
    }
}
