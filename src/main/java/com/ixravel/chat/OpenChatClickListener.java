/*
 * On a tap, calls onOpenChat on the fragment's listener and then dismisses the fragment.
 */
package com.ixravel.chat;

import android.view.View;

/**
 * Reply button of the driver message dialog: the listener opens the chat, then the dialog closes.
 */
public final class OpenChatClickListener implements View.OnClickListener {
    public final ChatDialogFragment fragment;

    public OpenChatClickListener(ChatDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The listener runs first, while the fragment is still shown and attached.
        fragment.listener.onOpenChat();
        fragment.dismiss();
    }
}
