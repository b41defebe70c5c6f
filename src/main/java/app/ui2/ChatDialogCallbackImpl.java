package app.ui2;

import android.content.Intent;
import android.net.Uri;

import com.ixravel.base.BaseActivity;
import com.ixravel.chat.ChatActivity;
import com.ixravel.chat.ChatDialogFragment;

import app.cart.AppCache;

/**
 * Handles the chat dialog's call and reply buttons for the activity, using the driver number that
 * the order screen last stored.
 */
public final class ChatDialogCallbackImpl implements ChatDialogFragment.ChatDialogListener {
    public final BaseActivity activity;

    public ChatDialogCallbackImpl(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallDriver() {
        // ACTION_DIAL opens the dialer with the number, so no CALL_PHONE grant is needed here.
        String number = AppCache.getInstance().prefs.getString("LatestDriverNumber", "");
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    @Override
    public void onOpenChat() {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("number", AppCache.getInstance().prefs.getString("LatestDriverNumber", null));
        activity.startActivity(intent);
    }
}
