/*
 * Closes the driver chat by calling the fragment's onDismiss with its dialog, the same route
 * ContainerClickListener takes for backdrop taps.
 */
package messaging;

import android.view.View;

import com.ixravel.chat.ChatDialogFragment;

/**
 * Close button of the driver message dialog: goes through the animated onDismiss.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final ChatDialogFragment fragment;

    public CloseClickListener(ChatDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onDismiss(fragment.getDialog());
    }
}
