/*
 * Closes the environment chooser and, only when the app is not on staging, points the base URL at
 * a staging address and logs out.
 */
package app.main.ui;

import android.app.Dialog;
import android.view.View;

import com.ixravel.main.MainActivity;

import config.ApiConfig;

public final class StagingSwitchListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final boolean isStaging;

    public StagingSwitchListener(MainActivity activity, Dialog dialog, boolean isStaging) {
        this.activity = activity;
        this.dialog = dialog;
        this.isStaging = isStaging;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Dialog dialog = this.dialog;
        boolean isStaging = this.isStaging;
        // Dismissed first in both cases.
        dialog.dismiss();
        // Already on staging: the click only dismisses the chooser.
        if (!isStaging) {
            ApiConfig.baseUrl = "https://staging2.api.backend.example/";
            activity.logOut(false);
        }
    }
}
