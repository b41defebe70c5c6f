/*
 * Adapter over a list the caller supplies, with a single view type. Each row is inflated from
 * item_payment_card and bound through ButterKnife in its holder. getItemCount reads the list live,
 * so after changing it the caller must notify the adapter.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

/**
 * Saved cards in edit mode: each row shows only the card's brand icon.
 */
public final class SavedEditCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so the caller's changes appear after a notify.
     */
    public List<CustomerCard> cards;

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card)
        public ImageView ivCard;

        public ViewHolderData(View root) {
            super(root);
            // Fills ivCard from the row view; the field is null before this line.
            ButterKnife.bind(this, root);
        }
    }

    public SavedEditCardsAdapter(List<CustomerCard> cards) {
        this.cards = cards;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_card, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderData.
        ViewHolderData holder = (ViewHolderData) viewHolder;
        CustomerCard card = cards.get(position);
        // Same icons as SavedCardsAdapter: other brands keep the generic card.
        int id = R.drawable.ic_saved_card;
        // The brand match ignores case, so "VISA" and "Visa" both get the Visa icon. A null brand
        // matches neither check and keeps the generic icon.
        if ("visa".equalsIgnoreCase(card.getAttributes().getBrand())) {
            id = R.drawable.ic_card_visa;
        } else if ("mastercard".equalsIgnoreCase(card.getAttributes().getBrand())) {
            id = R.drawable.ic_card_mastercard;
        }
        holder.ivCard.setImageResource(id);
    }

    @Override
    public final int getItemCount() {
        return cards.size();
    }
}
