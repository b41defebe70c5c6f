package messaging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.chat.models.Message;

import java.util.Date;

import dates.DateFormatter;

/**
 * Shows the presenter's chat messages, one row each.
 */
public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {
    public final MessagePresenter presenter;

    public MessagesAdapter(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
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
        holder.time.setText(DateFormatter.formatDate(new Date(message.getTime())));
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final TextView time;

        public MessageViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.message_text);
            time = itemView.findViewById(R.id.message_time);
        }
    }
}
