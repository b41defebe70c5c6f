/*
 * Shows the status timeline of one order. The row count and each row's binding come from the
 * presenter for the status set chosen by selectedIndex. Each row's view type marks its place in
 * the line and is handed to the TimeLineViewHolder when that holder is created. The animate flag
 * goes to the presenter on every bind.
 */
package app.history;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.history.viewholders.TimeLineViewHolder;

import app.functions.SharedHelpers;
import app.menu2.OrderHistoryActions;

public final class TimelineAdapter extends RecyclerView.Adapter {

    public OrderHistoryActions presenter;
    public Context context;
    public boolean animate = true;
    public int selectedIndex;
    public String orderId;

    public TimelineAdapter(Context context, OrderHistoryActions presenter, String orderId) {
        super();
        this.context = context;
        // The value -1 marks no selection at the start; getStatusCount and bindStatusViewHolder
        // receive it as it is.
        selectedIndex = -1;
        this.presenter = presenter;
        this.orderId = orderId;
    }

    public int getItemCount() {
        return presenter.getStatusCount(selectedIndex);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new TimeLineViewHolder(context, presenter, SharedHelpers.inflate(parent, R.layout.item_timeline, parent, false), viewType);

    }

    // Line types: 0 normal, 1 start, 2 end, 3 only one item.
    public int getItemViewType(int position) {
        int type;
        int count = getItemCount();

        // With three rows, positions 0, 1 and 2 get types 1, 0 and 2. With a single row this check
        // comes first, so position 0 gets type 3 rather than 1.
        if (count == 1) {
            type = 3;
        } else if (position == 0) {
            type = 1;
        } else if (position == count - 1) {
            type = 2;
        } else {
            type = 0;
        }
        return type;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TimeLineViewHolder timeLineViewHolder = (TimeLineViewHolder) holder;
        // The selectedIndex passed here must match the one used for getItemCount, or positions may
        // not fit the status list.
        presenter.bindStatusViewHolder(selectedIndex, position, timeLineViewHolder, animate);
    }

}
