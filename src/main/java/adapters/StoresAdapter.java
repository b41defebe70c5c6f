/*
 * Lists stores from the presenter, which both counts and binds the rows for the list that onHome
 * picks. The adapter holds only the selected index: select rebinds every row, and each bind tells
 * the presenter whether that row is the selected one.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.order.viewholders.StoreViewHolder;

import app.order.presenter.OrderSelectionView;

/**
 * Store rows of a store-picking screen; onHome picks the presenter's store list. selectedIndex
 * is -1 while no row is selected.
 */
public final class StoresAdapter extends RecyclerView.Adapter<StoreViewHolder> {
    public final OrderSelectionView presenter;
    public final boolean onHome;
    public int selectedIndex = -1;

    public StoresAdapter(OrderSelectionView presenter, boolean onHome) {
        this.presenter = presenter;
        this.onHome = onHome;
    }

    public final void select(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public final StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context, since this adapter keeps no context of its own.
        return new StoreViewHolder(presenter, onHome, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false));
    }

    @Override
    public final void onBindViewHolder(StoreViewHolder holder, int position) {
        presenter.bindStoreView(onHome, position, holder, position == selectedIndex);
    }

    @Override
    public final int getItemCount() {
        return presenter.getItemCount(onHome);
    }
}
