/*
 * Adapter for the summary's cart lines that keeps no data of its own. The row count, the holder's
 * presenter and each bind all go through the checkout presenter. A change to the items shows only
 * once the adapter is notified.
 */
package orders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import checkout.CheckoutPresenter;

import com.durratchina.android.R;
import com.ixravel.summary.OrderSummaryMenuItemViewHolder;

/**
 * Cart lines of the order summary; the presenter holds the items and binds each row.
 */
public final class MenuItemsAdapter extends RecyclerView.Adapter<OrderSummaryMenuItemViewHolder> {
    public final CheckoutPresenter presenter;

    public MenuItemsAdapter(CheckoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // Read live from the presenter, so it always matches the positions bindMenuItem gets.
        return presenter.getItemCount();
    }

    @Override
    public OrderSummaryMenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the presenter too, so the row's own taps can reach it.
        return new OrderSummaryMenuItemViewHolder(presenter,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderSummaryMenuItemViewHolder holder, int position) {
        // The presenter fills the row at this position.
        presenter.bindMenuItem(position, holder);
    }
}
