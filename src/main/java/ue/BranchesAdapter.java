/*
 * RecyclerView adapter for the branches list. It reads rows from the presenter on every bind and
 * count, and keeps only the selected row index itself. The presenter's list can therefore be
 * replaced without handing data to the adapter, but notifyDataSetChanged is still needed for the
 * rows to redraw.
 */
package ue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.branches.BranchViewHolder;

/**
 * Store rows of the branches screen: the presenter holds the stores, the adapter the selection.
 */
public final class BranchesAdapter extends RecyclerView.Adapter<BranchViewHolder> {
    public final BranchesPresenter presenter;
    // No row is selected until the user picks one.
    public int selectedPosition = -1;

    public BranchesAdapter(BranchesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch, parent, false);
        // Each holder gets the presenter so its row taps can call back with their position.
        return new BranchViewHolder(presenter, view);
    }

    @Override
    public final void onBindViewHolder(BranchViewHolder holder, int position) {
        // Each row compares its position with selectedPosition, so -1 leaves every row unselected.
        holder.bindStore(presenter.getStore(position), position == selectedPosition);
    }

    @Override
    public final int getItemCount() {
        // The count follows the presenter's current list, including while later pages are still
        // being appended.
        return presenter.getStoreCount();
    }
}
