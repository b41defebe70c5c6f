/*
 * Click listener that picks its action by kind and casts target to what that kind needs. Kinds 1
 * and 2 go back from the account and edit-profile screens, and 3 calls the sign-in fragment's
 * listener. Kind 5 saves a new car on the Elvetro screen or sends a guest to sign in first. Kind
 * 10 opens SeeMealActivity, 11 dismisses the filter popup and 12 submits the order summary. Any
 * other kind does nothing.
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.base.BaseActivity;
import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.seemeal.SeeMealActivity;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;
import com.ixravel.summary.OrderSummaryActivity;

import app.cart.AppPreferences;
import app.cart.SlideAnimations;

/**
 * The app's own click handlers (it only sits in the image picker's package), one per kind: mostly
 * a screen's back or main button. The target must be of the type its branch casts to.
 */
public final class e implements View.OnClickListener {
    /**
     * Only 1, 2, 3, 5, 10, 11 and 12 have a branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((AccountActivity) this.target).onBackPressed();
                return;
            case 2:
                ((EditProfileActivity) this.target).onBackPressed();
                return;
            case 3:
                // The sign-in screen's Google button; the host starts the Google sign-in.
                ((SignInFragment) this.target).listener.onGuestSignIn();
                return;
            case 5: {
                ElvetroActivity activity = (ElvetroActivity) this.target;
                // A guest signs in first; the activity clicks this button again once that succeeds.
                if (!AppPreferences.instance.hasCustomer()) {
                    Intent intent = new Intent(activity, AuthActivity.class);
                    intent.putExtra("elvetro", true);
                    // Launched through resultLauncher so the result comes back to the activity;
                    // nothing is posted on this click.
                    activity.resultLauncher.launch(intent);
                    return;
                }
                activity.onPrimaryAction();
                BaseActivity.hideKeyboard(activity);
                // The same fields as an edited car; a blank plate is left out.
                JsonObject car = new JsonObject();
                // Always added; Gson's JsonObject stores a null colour as a JSON null.
                car.addProperty("color", activity.selectedColor);
                // A chosen maker's id wins over a typed name. For example, id "12" is sent as
                // car-maker-id 12, a number, and with neither set the object has no maker key. A
                // non-numeric id throws NumberFormatException here.
                if (activity.selectedMakerId != null) {
                    car.addProperty("car-maker-id", Integer.valueOf(Integer.parseInt(activity.selectedMakerId)));
                } else if (activity.otherMakerName != null) {
                    car.addProperty("car-maker-name", activity.otherMakerName);
                }
                String plate = activity.plateNumberText.getText().toString().trim();
                if (!plate.isEmpty()) {
                    car.addProperty("plate-number", plate);
                }
                activity.presenter.postCar(car);
                return;
            }
            case 10: {
                // The plan's calorie figure opens the meals it is made of.
                PreMadeStep1Activity activity = (PreMadeStep1Activity) this.target;
                // Starts SeeMealActivity with no extras, then plays the forward slide.
                activity.startActivity(new Intent(activity, SeeMealActivity.class));
                activity.overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
                return;
            }
            case 11: {
                // The filter options are sample data, so applying closes the popup as an outside tap does.
                FilterOptionsDialogFragment fragment = (FilterOptionsDialogFragment) this.target;
                // Calls onDismiss directly with the current dialog instead of dismissing through
                // the dialog.
                fragment.onDismiss(fragment.getDialog());
                return;
            }
            case 12: {
                // Places the order, at the scheduled time when there is one.
                OrderSummaryActivity activity = (OrderSummaryActivity) this.target;
                activity.onPrimaryAction();
                // Hands the activity's schedule flag and date to the presenter as they are when
                // tapped.
                activity.presenter.setCouponApplied(activity.isScheduled, activity.scheduledDate);
                return;
            }
            default:
                return;
        }
    }

    /**
     * The target comes first and the kind second.
     */
    public e(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
