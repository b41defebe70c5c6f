/*
 * Delegate for a layout with no end icon: initialize clears the layout's C and passes w with a
 * null listener to PriceCalculator.setListener.
 */
package app.ui.listeners;

public final class NoneEndIconDelegate extends EndIconDelegate {
    public NoneEndIconDelegate(com.google.android.material.textfield.a_2 textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public final void initialize() {
        final com.google.android.material.textfield.a_2 textInputLayout = this.textInputLayout;
        textInputLayout.C = null;
        PriceCalculator.setListener(textInputLayout.w, null);
    }
}
