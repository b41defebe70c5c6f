package app.ui2;

import com.ixravel.base.BaseActivity;
import com.ixravel.chat.ChatDialogFragment;

/**
 * Holds the activity for the chat dialog callbacks; it declares no methods of its own here.
 */
public final class ChatDialogCallbackImpl implements ChatDialogFragment.ChatDialogListener {
    public final BaseActivity activity;

    public ChatDialogCallbackImpl(BaseActivity activity) {
        this.activity = activity;
    }
}
