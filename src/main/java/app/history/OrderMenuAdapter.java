/*
 * RecyclerView adapter for the menu items of an order, holding no data itself. The presenter
 * supplies the item count and fills each OrderMenuItemViewHolder by position. Rows are inflated
 * from the order menu item layout.
 */
package app.history;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.history.viewholders.OrderMenuItemViewHolder;

import app.functions.SharedHelpers;
import app.menu2.OrderHistoryActions;

public final class OrderMenuAdapter extends RecyclerView.Adapter {
    public final OrderHistoryActions presenter;
    public Context context;

    public OrderMenuAdapter(Context context, OrderHistoryActions presenter) {
        super();
        this.context = context;
        this.presenter = presenter;
    }

    public int getItemCount() {
        return presenter.getMenuItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the presenter and the inflated view go to the holder; the stored context is not
        // passed on.
        return new OrderMenuItemViewHolder(presenter, SharedHelpers.inflate(parent, R.layout.item_order_menu_item, parent, false));

    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only OrderMenuItemViewHolder
        // instances.
        OrderMenuItemViewHolder orderMenuItemViewHolder = (OrderMenuItemViewHolder) holder;
        presenter.bindMenuItemViewHolder(position, orderMenuItemViewHolder);
    }

}
