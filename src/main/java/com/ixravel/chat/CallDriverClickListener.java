/*
 * Forwards a tap to onCallDriver on the listener of the fragment it was made with.
 */
package com.ixravel.chat;

import android.view.View;

/**
 * Call button of the driver message dialog: hands the call to the dialog's listener.
 */
public final class CallDriverClickListener implements View.OnClickListener {
    public final ChatDialogFragment fragment;

    public CallDriverClickListener(ChatDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment's listener must be set before a tap, or this throws a NullPointerException.
        fragment.listener.onCallDriver();
    }
}
