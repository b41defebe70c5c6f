/*
 * Lists addresses for the order-type screen, and the presenter binds each row and marks the
 * selected one. The adapter keeps only the selected index. A tap moves that index, rebinds all
 * rows and stores the tapped address in the presenter: the home list stores the saved address at
 * that position, the other list stores the one from getAddressAt.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.order.viewholders.AddressViewHolder;

import app.order.presenter.OrderSelectionView;

/**
 * One of the address lists of the order-type screen; isHome and isWork pick the list the
 * presenter counts and binds from. selectedIndex is -1 while no row is selected.
 */
public final class AddressesAdapter extends RecyclerView.Adapter<AddressViewHolder> {
    public final Activity activity;
    public final OrderSelectionView presenter;
    public final boolean isHome;
    public final boolean isWork;
    public int selectedIndex = -1;

    public AddressesAdapter(Activity activity, OrderSelectionView presenter, boolean isHome, boolean isWork) {
        this.activity = activity;
        this.presenter = presenter;
        this.isHome = isHome;
        this.isWork = isWork;
    }

    public final void select(int index) {
        selectedIndex = index;
        // All rows are rebound, so the row that was selected before loses its selected state.
        notifyDataSetChanged();
    }

    @Override
    public final AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(presenter, LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public final void onBindViewHolder(AddressViewHolder holder, int position) {
        // The last argument tells the presenter whether this row is the selected one, so only the
        // row at selectedIndex is drawn as selected.
        presenter.bindAddressView(position, holder, isHome, isWork, position == selectedIndex);
        // A tap selects the row here, for the screen's continue, and tells the presenter.
        holder.container.setOnClickListener(v -> {
            // The position is read at tap time, as the row may have moved since it was bound.
            int tapped = holder.getAdapterPosition();
            select(tapped);
            presenter.setAddressAt(tapped, isHome ? presenter.getSavedAddress(tapped) : presenter.getAddressAt(tapped));
        });
    }

    @Override
    public final int getItemCount() {
        // The presenter keeps the labelled and the unlabelled addresses, which home and other
        // list; work lists none, so that each address is listed once.
        return isWork ? 0 : presenter.getStatusIndex(isHome, isWork);
    }
}
