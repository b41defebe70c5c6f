/*
 * Lists saved payment cards in rows that each carry a visible delete button. Each bind shows the
 * card's last four digits and a brand icon, clears the row's main click listener, and gives the
 * delete button a DeleteCardClickListener built from this adapter, the card and its position. The
 * adapter keeps the card list and the OnDeleteCardListener it was given.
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

public final class AccountDeleteSavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read it live, so a change
     * only shows after a notify call.
     */
    public List<CustomerCard> cards;
    public OnDeleteCardListener listener;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(SharedHelpers.inflate(parent, R.layout.item_payment_card, parent, false));
    }

    public AccountDeleteSavedCardsAdapter(List<CustomerCard> cards, OnDeleteCardListener listener){
        super();
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderData data = (ViewHolderData) holder;
        CustomerCard card = cards.get(position);
        // Rows are recycled, so visibility and the main click listener are reset on every bind
        // rather than left from the row's previous card.
        data.btnDelete.setVisibility(View.VISIBLE);
        data.ivSelected.setVisibility(View.GONE);
        data.main.setOnClickListener(null);
        // The position is captured at bind time. After a card is removed, the rows must be
        // rebound, or later taps carry stale positions.
        data.btnDelete.setOnClickListener(new DeleteCardClickListener(this, card, position));
        data.number.setText(card.getAttributes().getLast4Digits());
        // The brand is matched ignoring case: "VISA" picks the Visa icon, "MasterCard" the
        // Mastercard one, and any other value, including null, the generic saved-card icon.
        data.ivCard.setImageResource(
            "visa".equalsIgnoreCase(card.getAttributes().getBrand()) ? R.drawable.ic_card_visa :
            "mastercard".equalsIgnoreCase(card.getAttributes().getBrand()) ? R.drawable.ic_card_mastercard :
            R.drawable.ic_saved_card
        );

    }

    public interface OnDeleteCardListener {
        void onCardClicked(int position);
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
