/*
 * When the auto-complete popup closes, calls the owning dropdown delegate's dismissDropdown and
 * then marks its dropdown as closed through setDropdownOpen(false).
 */
package app.ui.listeners;

import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownEndIconDelegate owner;

    public AutoCompleteDismissListener(DropdownEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DropdownEndIconDelegate delegate = this.owner;
        delegate.dismissDropdown();
        delegate.setDropdownOpen(false);
    }
}
