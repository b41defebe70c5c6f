/*
 * Click listener that picks its action by kind and casts target to the screen or fragment that
 * kind needs. Kind 1 opens EditProfileActivity with the account's addresses, 2 goes back from
 * AuthActivity, 3 toggles password visibility on sign-in, 4 hides the cart's schedule panel, and 7
 * switches car edit mode on the Elvetro screen. Any other kind does nothing.
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.durratchina.android.R;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.SignInFragment;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.elvetro.ElvetroActivity;
import com.ixravel.elvetro.adapter.CustomerCarAdapter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.cart.AppCache;
import app.cart.SlideAnimations;

/**
 * The app's own click handlers (it only sits in the image picker's package), one per kind: mostly
 * a screen's action or close button. The target must be of the type its branch casts to.
 */
public final class d_2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; only 1, 2, 3, 4 and 7 have one.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a mismatch throws ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                AccountActivity activity = (AccountActivity) this.target;
                Intent intent = new Intent(activity, EditProfileActivity.class);
                // The edit screen shows the addresses already loaded here.
                intent.putExtra("locations", activity.presenter.getAddressesJson());
                activity.startActivity(intent);
                // Plays the app's forward slide when the edit screen opens.
                activity.overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
                return;
            }
            case 2:
                ((AuthActivity) this.target).onBackPressed();
                return;
            case 3: {
                SignInFragment fragment = (SignInFragment) this.target;
                EditText password = fragment.binding.password;
                ImageView eye = fragment.binding.ivHidePassword;
                // Shows a masked password and masks a shown one, with the eye icon to match.
                if (password.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_eye));
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_eye_hidden));
                }
                return;
            }
            case 4:
                // Closes the schedule panel without scheduling; its listener clears panelExpanded.
                ((CartFragment) this.target).slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                return;
            case 7: {
                ElvetroActivity activity = (ElvetroActivity) this.target;
                CustomerCarAdapter adapter = activity.carAdapter;
                // Edit mode shows each car's edit and delete controls; the button then reads DONE.
                adapter.editMode = !adapter.editMode;
                // The translation or fallback is uppercased, so a lowercase translation still
                // shows in capitals.
                activity.action.setText(adapter.editMode
                        ? AppCache.getInstance().getTranslationOrDefault("done_caps", "DONE").toUpperCase()
                        : AppCache.getInstance().getTranslationOrDefault("edit", "EDIT").toUpperCase());
                // Every row's controls change, so the whole list is rebound rather than one item.
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                return;
        }
    }

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public d_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
