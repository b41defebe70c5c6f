/*
 * Handles two unrelated clicks chosen by type, with target, arg1 and arg2 cast per branch. Type 0
 * checks the text typed in the environment password dialog and, on a match, reports the current
 * backend and opens a chooser whose two buttons switch the base URL; every other type opens a menu
 * item's category unless the app is menu-only.
 */
package app.main.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import app.cart.AppCache;
import config.ApiConfig;

import com.durratchina.android.R;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import menu.ui.MenuItemViewHolder2;

public final class PasswordDialogClickListener implements View.OnClickListener {

    /**
     * 0 for the password check; any other value for the menu-item path.
     */
    public final int type;
    public final Object target;

    /**
     * The password field for type 0, the menu category otherwise.
     */
    public final Object arg1;

    /**
     * The password dialog for type 0, the menu item otherwise.
     */
    public final Object arg2;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                EditText edtPassword = (EditText) this.arg1;
                Dialog dialog = (Dialog) this.arg2;
                // The whole entered text must equal the literal exactly; no trimming or case
                // folding is done.
                if ("ENV_SWITCH_PASSWORD".equals(edtPassword.getText().toString())) {
                    try {
                        // The environment is judged only by whether the base URL contains
                        // "staging", and this flag goes to both switch listeners so each skips a
                        // switch to the one in use.
                        boolean isStaging = ApiConfig.getBaseUrl().contains("staging");
                        Toast.makeText(activity, (CharSequence) "App is currently pointed to " + (isStaging ? "Staging" : "Production."), Toast.LENGTH_SHORT).show();
                        activity.onSecondaryAction();
                        final Dialog envSwitchDialog = new Dialog(activity);
                        envSwitchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Unlike the password dialog, this chooser can be cancelled with back,
                        // leaving the URL unchanged.
                        envSwitchDialog.setCancelable(true);
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        View dialogView = inflater.inflate(R.layout.dialog_env_switch, null, false);
                        envSwitchDialog.setContentView(dialogView);
                        View btnProduction = dialogView.findViewById(R.id.btn_production);
                        View btn_staging = dialogView.findViewById(R.id.btn_staging);
                        btnProduction.setOnClickListener((View.OnClickListener) new ProductionSwitchListener(activity, envSwitchDialog, isStaging));
                        btn_staging.setOnClickListener((View.OnClickListener) new StagingSwitchListener(activity, envSwitchDialog, isStaging));
                        envSwitchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        envSwitchDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Outside the try, so the password dialog closes even if building the chooser
                    // failed.
                    dialog.dismiss();
                    break;
                } else {
                    // On a mismatch the password dialog stays open for another attempt.
                    Toast.makeText(activity, (CharSequence) "Wrong password, could not continue.", Toast.LENGTH_LONG).show();
                    break;
                }
            }
            default: {
                MenuItemViewHolder2 viewHolder = (MenuItemViewHolder2) this.target;
                MenuCategory menuCategory = (MenuCategory) this.arg1;
                MenuItem menuItem = (MenuItem) this.arg2;
                // In menu-only mode only a notification is shown and the presenter is not called.
                if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
                    FirebaseService.showNotification(AppCache.getInstance().getTranslationOrDefault("menu_only_message", "Sorry, ordering is not available at the moment"), viewHolder.binding.addToBagButton.getContext());
                    break;
                }
                viewHolder.menuPresenter.openCategory(menuCategory);
                viewHolder.menuPresenter.onItemClicked(menuItem);
                viewHolder.menuPresenter.showLoading();
                break;
            }
        }
    }

    public PasswordDialogClickListener(Object target, Object arg1, Object arg2, int type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
