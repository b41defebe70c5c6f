/*
 * Feeds the points history list without keeping any data of its own. The row count and each row's
 * contents come from the presenter, and every holder is handed the same presenter. After the
 * presenter's list changes, notifyDataSetChanged must be called for the rows to update, as
 * LoyaltyPointsHistory.showTransactions does.
 */
package com.ixravel.loyalty;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;

import loyalty.LoyaltyHistoryContract;

/**
 * Loyalty history rows; the data stays in the presenter, which binds each holder.
 */
public final class LoyaltyPointsAdapter extends RecyclerView.Adapter<LoyaltyPointsViewHolder> {
    public final LoyaltyHistoryContract presenter;

    public LoyaltyPointsAdapter(LoyaltyHistoryContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public final LoyaltyPointsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself.
        return new LoyaltyPointsViewHolder(parent.getContext(), presenter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_points, parent, false));
    }

    @Override
    public final void onBindViewHolder(LoyaltyPointsViewHolder holder, int position) {
        presenter.bindViewHolder(position, holder);
    }

    @Override
    public final int getItemCount() {
        return presenter.getItemCount();
    }
}
