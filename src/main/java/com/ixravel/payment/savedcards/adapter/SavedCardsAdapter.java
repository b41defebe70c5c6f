/*
 * Lists a customer's saved cards in one of two modes. In delete mode each row shows a delete
 * button wired to DeleteCardClickListener. Otherwise the whole row clicks through
 * AdapterClickListener, and the card whose id matches selectedCardId shows a check mark. Both
 * modes set the last four digits and a brand icon. deleteMode, selectedCardId and cards are plain
 * mutable fields, so rows that are already bound keep their old look until the RecyclerView binds
 * them again.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import app.functions.SharedHelpers;
import app.listeners.AdapterClickListener;

import java.util.List;

public final class SavedCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CustomerCard> cards;
    public boolean deleteMode;
    public CardActionListener listener;
    /**
     * The match against a card id ignores case.
     */
    public String selectedCardId = "";

    /**
     * The interface declares nothing. DeleteCardClickListener casts whatever is passed here to
     * SavedCardsDialog.
     */
    public interface CardActionListener {
    }

    public class ViewHolderData extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_delete)
        public ImageView btnDelete;
        @BindView(R.id.iv_card)
        public ImageView ivCard;
        @BindView(R.id.iv_selected)
        public ImageView ivSelected;
        @BindView(R.id.main)
        public ConstraintLayout main;
        @BindView(R.id.tv_number)
        public TextView number;

        public ViewHolderData(View root) {
            super(root);
            // Fills the annotated fields through SavedCardsAdapter$ViewHolderData_ViewBinding, so
            // every @BindView id must exist in the row layout.
            ButterKnife.bind(this, root);
        }
    }

    public SavedCardsAdapter(List<CustomerCard> cards, CardActionListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderData(SharedHelpers.inflate(parent, R.layout.item_payment_card, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderData holder = (ViewHolderData) viewHolder;
        CustomerCard card = cards.get(position);
        if (deleteMode) {
            holder.btnDelete.setVisibility(View.VISIBLE);
            // In delete mode the selection mark is hidden, whatever selectedCardId holds.
            holder.ivSelected.setVisibility(View.GONE);
            // Holders are recycled, so the click listener a row got in normal mode must be removed
            // here, or a tap on the row would still select the card while deleting.
            holder.main.setOnClickListener(null);
            holder.btnDelete.setOnClickListener(new DeleteCardClickListener(this, card, position));
        } else {
            holder.btnDelete.setVisibility(View.GONE);
            // For the same recycling reason, the delete listener from an earlier delete-mode bind
            // is dropped.
            holder.btnDelete.setOnClickListener(null);
            holder.main.setOnClickListener(new AdapterClickListener(this, card, position, 1));
            // card.id must not be null, or this line throws. For example, an id of "ABC" matches a
            // selectedCardId of "abc".
            if (card.id.equalsIgnoreCase(selectedCardId)) {
                holder.ivSelected.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelected.setVisibility(View.GONE);
            }
        }
        holder.number.setText(card.getAttributes().getLast4Digits());
        // Any brand other than visa or mastercard, including a null brand, keeps the generic icon,
        // because equalsIgnoreCase(null) returns false. A brand of "VISA" picks ic_card_visa.
        int id = R.drawable.ic_saved_card;
        if ("visa".equalsIgnoreCase(card.getAttributes().getBrand())) {
            id = R.drawable.ic_card_visa;
        } else if ("mastercard".equalsIgnoreCase(card.getAttributes().getBrand())) {
            id = R.drawable.ic_card_mastercard;
        }
        holder.ivCard.setImageResource(id);
    }

    @Override
    public final int getItemCount() {
        // cards must not be null, since the RecyclerView calls this method before it binds any
        // row.
        return cards.size();
    }
}
