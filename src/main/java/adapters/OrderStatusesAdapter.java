/*
 * Shows the tracked order's statuses as a timeline. Each position gets a view type that tells
 * whether it starts the line, ends it or stands alone. That type goes into the holder when it is
 * created, and the presenter binds each status by position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.order.viewholders.TimeLineViewHolder;

import app.order.presenter.OrderSelectionView;

/**
 * Status timeline of the tracked order; the presenter keeps the statuses, counts them
 * (getAddressCount) and binds each row.
 */
public final class OrderStatusesAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final OrderSelectionView presenter;

    public OrderStatusesAdapter(Context context, OrderSelectionView presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public final int getItemCount() {
        return presenter.getAddressCount();
    }

    // Line types as in the order history timeline: 0 normal, 1 start, 2 end, 3 only one item.
    @Override
    public final int getItemViewType(int position) {
        // Worked cases: with 3 rows, positions 0, 1 and 2 get types 1, 0 and 2; with 2 rows they
        // get 1 and 2; with 1 row, 3.
        int count = getItemCount();
        if (count == 1) {
            return 3;
        } else if (position == 0) {
            return 1;
        } else if (position == count - 1) {
            return 2;
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are reused only for rows of the same type, so a holder built as the start of the
        // line never shows the end.
        return new TimeLineViewHolder(context, presenter, LayoutInflater.from(context).inflate(R.layout.item_timeline, parent, false), viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw, so the holder is cast back to the type that onCreateViewHolder made.
        presenter.bindTimeLine(position, (TimeLineViewHolder) holder);
    }
}
