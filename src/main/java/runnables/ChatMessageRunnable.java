/*
 * Shows an incoming chat message in a fresh ChatDialogFragment on BaseActivity.lastActivity, after
 * dismissing that screen's open chat dialog, and records the message in chatKey. The screen that
 * shows the dialog and the activity that owns its callback and chatKey can be different
 * activities.
 */
package runnables;

import app.ui2.ChatDialogCallbackImpl;

import com.ixravel.base.BaseActivity;
import com.ixravel.chat.ChatDialogFragment;

/**
 * Shows an incoming driver chat message in a new chat dialog on the last visible screen,
 * replacing a dialog already open; the shown message becomes chatKey so it is not shown twice.
 */
public final class ChatMessageRunnable implements Runnable {
    public final BaseActivity activity;
    public final String message;

    public ChatMessageRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        BaseActivity screen = BaseActivity.lastActivity;
        // isAdded guards the dismiss; a dialog that was built but never attached is simply
        // replaced below.
        if (screen.chatDialog != null && screen.chatDialog.isAdded())
            screen.chatDialog.dismissAllowingStateLoss();

        ChatDialogFragment dialog = new ChatDialogFragment();
        dialog.message = message;
        dialog.listener = new ChatDialogCallbackImpl(activity);
        // Set before the dialog is shown, so a repeat of the same message can be recognised by
        // comparing against chatKey.
        activity.chatKey = message;
        // Kept on the screen so the next message can find and dismiss this dialog.
        screen.chatDialog = dialog;
        dialog.show(screen.getSupportFragmentManager(), "chat");
    }
}
