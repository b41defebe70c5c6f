/*
 * Shows saved payment cards read-only: each row shows the card's last four digits and a brand
 * icon, with the delete and selected icons hidden. AccountActivity passes in its own savedCards
 * list, and this adapter reads that same object on every count and bind. So callers refresh the
 * list in place and then call notifyDataSetChanged.
 */
package com.ixravel.account.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.List;

public final class AccountSavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CustomerCard> cards;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(SharedHelpers.inflate(parent, R.layout.item_payment_card, parent, false));
    }

    public AccountSavedCardsAdapter(List<CustomerCard> cards){
        super();
        this.cards = cards;
    }

    @Override
    public final int getItemCount() {
        // Throws if the adapter was built with a null list.
        return cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderData data = (ViewHolderData) holder;
        CustomerCard card = cards.get(position);
        // Both extra icons are hidden on every bind, so a recycled row never shows delete or
        // selection controls. No click listener is attached to any part of the row.
        data.btnDelete.setVisibility(View.GONE);
        data.ivSelected.setVisibility(View.GONE);
        data.number.setText(card.getAttributes().getLast4Digits());
        // The brand is matched ignoring case: "Visa" gives the Visa icon, "MASTERCARD" the
        // Mastercard icon, and anything else, null included, the generic card icon.
        data.ivCard.setImageResource(
            "visa".equalsIgnoreCase(card.getAttributes().getBrand()) ? R.drawable.ic_card_visa :
            "mastercard".equalsIgnoreCase(card.getAttributes().getBrand()) ? R.drawable.ic_card_mastercard :
            R.drawable.ic_saved_card
        );

    }

    public class ViewHolderData extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_card)
        public ImageView ivCard;

        @BindView(R.id.tv_number)
        public TextView number;

        @BindView(R.id.iv_selected)
        public ImageView ivSelected;

        @BindView(R.id.main)
        public ConstraintLayout main;

        @BindView(R.id.btn_delete)
        public ImageView btnDelete;

        public ViewHolderData(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
