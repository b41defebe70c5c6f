/*
 * RecyclerView adapter for the order history list that keeps no data of its own. Both the row
 * count and each row's binding come from the shared presenter. Each row is inflated from the order
 * item layout and wrapped in an OrderViewHolder, which also receives the context and presenter.
 */
package app.history;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.history.viewholders.OrderViewHolder;

import app.functions.SharedHelpers;
import app.menu2.OrderHistoryActions;

public final class OrderAdapter extends RecyclerView.Adapter {
    public final OrderHistoryActions presenter;
    public Context context;

    public OrderAdapter(Context context, OrderHistoryActions presenter) {
        super();
        this.context = context;
        this.presenter = presenter;
    }

    public int getItemCount() {
        return presenter.getOrderCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new OrderViewHolder(context, presenter, SharedHelpers.inflate(parent, R.layout.item_order, parent, false));

    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only OrderViewHolder instances.
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        presenter.bindOrderViewHolder(position, orderViewHolder);
    }

}
