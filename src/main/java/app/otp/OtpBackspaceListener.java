/*
 * Key listener for the OTP activity. On a delete key event it decrements the activity's
 * decimalDigits counter and resets the amount field's length filter to 100 characters. It returns
 * false, so the event still reaches the field.
 */
package app.otp;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;

import com.ixravel.mukafaa_otp.MukafaaOTPActivity;

public final class OtpBackspaceListener implements View.OnKeyListener {

    public final MukafaaOTPActivity activity;

    public OtpBackspaceListener(MukafaaOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            activity.decimalDigits--;
            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
            activity.amount.setFilters(filters);
        }

        return false;
    }
}
