/*
 * Binds each chat message from the presenter into an inflated bubble row. It reads the list from
 * the presenter on every count and bind call, so the adapter holds no copy. Each row compares the
 * message's sender id with the stored customer's id. That one test picks the bubble's side, its
 * background and the text colour for both text views.
 */
package messaging;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.chat.models.Message;

import java.util.Date;

import app.cart.AppPreferences;
import dates.DateFormatter;

/**
 * Shows the presenter's chat messages, one row each: the customer's own (sent under their id) at
 * the end in the main colour, the driver's at the start.
 */
public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {
    /**
     * The adapter reads messages through this presenter on every call, so changes to its list show
     * only after the adapter is notified.
     */
    public final MessagePresenter presenter;

    public MessagesAdapter(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // Read live from the presenter, so the count always matches what onBindViewHolder indexes.
        return presenter.getMessages().size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Message message = presenter.getMessages().get(position);
        holder.text.setText(message.getText());
        // The message time is taken as epoch milliseconds, since it is passed straight to the Date
        // constructor.
        holder.time.setText(DateFormatter.formatDate(new Date(message.getTime())));
        // With no stored customer, no message counts as the customer's own, so every bubble is
        // drawn as the driver's.
        boolean own = AppPreferences.instance.hasCustomer() && AppPreferences.instance.getCustomer().getId().equals(message.getSenderId());
        // The bubble's parent is taken to be a FrameLayout; its gravity moves the bubble to the
        // end or start edge.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.bubble.getLayoutParams();
        params.gravity = own ? Gravity.END : Gravity.START;
        // Set back on the view so the changed gravity takes effect on a recycled row too.
        holder.bubble.setLayoutParams(params);
        holder.bubble.setBackgroundResource(own ? R.drawable.background_message_customer : R.drawable.background_message_driver);
        // White text goes on the customer's bubble background and the primary text colour on the
        // driver's; time and text share it.
        int color = ContextCompat.getColor(holder.itemView.getContext(), own ? R.color.white : R.color.primary_text);
        holder.text.setTextColor(color);
        holder.time.setTextColor(color);
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final TextView time;
        public final View bubble;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // Looked up once per inflated row and reused whenever the holder is rebound.
            bubble = itemView.findViewById(R.id.message_bubble);
            text = itemView.findViewById(R.id.message_text);
            time = itemView.findViewById(R.id.message_time);
        }
    }
}
