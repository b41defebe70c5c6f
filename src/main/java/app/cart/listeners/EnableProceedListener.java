package app.cart.listeners;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;

import app.cyritix.CyriTixDialogFragment;

/**
 * Re-enables the cart's proceed button when the promised-time dialog calls back, and goes on to
 * checkout when its time is confirmed.
 */
public final class EnableProceedListener implements CyriTixDialogFragment.DismissListener {

    public final CartFragment fragment;
    public final MainActivity activity;

    public EnableProceedListener(CartFragment fragment, MainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void enableProceed() {
        // Undoes the disable set when proceed was tapped.
        fragment.proceed.setEnabled(true);
    }

    /**
     * The promised time is confirmed: checkout goes on as it does straight from proceed.
     */
    public void proceed() {
        activity.onPrimaryAction();
        activity.backPressed = false;
        fragment.presenter.checkout(fragment.selectedTime);
    }
}
