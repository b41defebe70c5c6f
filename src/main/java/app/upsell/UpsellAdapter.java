/*
 * Adapts the upsell list to a RecyclerView without holding any data itself. The count and the
 * binding both come from the UpsellView passed in, and each new holder gets that same presenter so
 * its buttons can call back into it. Because the count is read live, the presenter's item changes
 * must be followed by a notify call on this adapter.
 */
package app.upsell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.upsell.UpsellViewHolder;

/**
 * Upsell item cards: the presenter holds the items and binds each card.
 */
public final class UpsellAdapter extends RecyclerView.Adapter<UpsellViewHolder> {
    public final UpsellView presenter;

    public UpsellAdapter(UpsellView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final UpsellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from item_upsell apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upsell, parent, false);
        return new UpsellViewHolder(presenter, view);
    }

    @Override
    public final void onBindViewHolder(UpsellViewHolder holder, int position) {
        presenter.bindUpsell(position, holder);
    }

    @Override
    public final int getItemCount() {
        return presenter.getUpsellCount();
    }
}
