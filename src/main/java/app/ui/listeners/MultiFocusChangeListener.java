/*
 * Tracks focus for a dropdown end-icon delegate. Each change stores the new focus flag and
 * refreshes the delegate. Losing focus also closes the dropdown and clears dropdownActive.
 */
package app.ui.listeners;

import android.view.View;

/**
 * Switches on kind to pick a focus handler. Kind 0 handles DropdownEndIconDelegate; the app uses
 * no other kind.
 */
public final class MultiFocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                final DropdownEndIconDelegate delegate = (DropdownEndIconDelegate) this.target;
                delegate.hasFocus = z;
                delegate.refreshState();
                // Gaining focus only refreshes; the dropdown stays as it was.
                if (!z) {
                    delegate.setDropdownOpen(false);
                    delegate.dropdownActive = false;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public MultiFocusChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
