/*
 * Clears the profile phone field's error after every text change by passing an empty message. The
 * other two callbacks do nothing.
 */
package le;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.account.views.EditProfileActivity;

/**
 * Watches the profile phone field: editing the number clears its error line until the next save
 * checks it again.
 */
public final class PhoneTextWatcher implements TextWatcher {

    public final EditProfileActivity activity;

    public PhoneTextWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Also runs for text set in code, since a TextWatcher fires on any change to the text.
        activity.showPhoneError("");
    }
}
