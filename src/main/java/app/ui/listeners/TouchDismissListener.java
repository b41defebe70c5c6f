/*
 * Handles touches on the dropdown delegate's view. When the finger lifts, it clears dropdownActive
 * if the popup is showing, then toggles and dismisses the dropdown. It always returns false, so
 * the touch still reaches the view's own handling.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import java.util.Objects;

public final class TouchDismissListener implements View.OnTouchListener {
    public final DropdownEndIconDelegate owner;

    public TouchDismissListener(DropdownEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        DropdownEndIconDelegate delegate = this.owner;
        Objects.requireNonNull(delegate);
        // Action 1 is MotionEvent.ACTION_UP; down and move events pass through unchanged.
        if (event.getAction() == 1) {
            if (delegate.isPopupShowing()) {
                delegate.dropdownActive = false;
            }
            delegate.toggleDropdown();
            delegate.dismissDropdown();
            return false;
        }
        return false;
    }
}
