/*
 * Handles a backdrop tap by calling the fragment's onDismiss with its current dialog, exactly as
 * the close button's listener does.
 */
package messaging;

import android.view.View;

import com.ixravel.chat.ChatDialogFragment;

/**
 * Tap on the driver message dialog's backdrop: goes through the animated onDismiss.
 */
public final class ContainerClickListener implements View.OnClickListener {
    public final ChatDialogFragment fragment;

    public ContainerClickListener(ChatDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onDismiss(fragment.getDialog());
    }
}
