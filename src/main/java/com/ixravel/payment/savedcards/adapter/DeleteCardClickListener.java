/*
 * Runs when a saved card's delete button is tapped. It treats the adapter's listener as a
 * SavedCardsDialog and dismisses any delete dialog that dialog still holds. It then shows a new
 * non-cancelable DeleteCardDialog whose handler carries this card and the position it was bound
 * at.
 */
package com.ixravel.payment.savedcards.adapter;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.payment.dialogs.DeleteCardDialog;
import app.payment.dialogs.DeleteCardHandler;
import app.payment.dialogs.SavedCardsDialog;

import com.ixravel.solosdk.api.models.objects.CustomerCard;

public final class DeleteCardClickListener implements View.OnClickListener {
    public final SavedCardsAdapter adapter;
    public final CustomerCard card;
    /**
     * The position is the one captured when the row was bound. It does not change if the list
     * shifts before the tap.
     */
    public final int position;

    public DeleteCardClickListener(SavedCardsAdapter savedCardsAdapter, CustomerCard customerCard, int position) {
        this.adapter = savedCardsAdapter;
        this.card = customerCard;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read when the tap happens, not at construction, so a listener replaced
        // on the adapter in between is the one used.
        SavedCardsAdapter.CardActionListener listener = this.adapter.listener;
        CustomerCard card = this.card;
        int position = this.position;
        // The cast throws ClassCastException for any CardActionListener that is not a
        // SavedCardsDialog.
        SavedCardsDialog cardsDialog = (SavedCardsDialog) listener;
        // Replaces any open dialog with a non-cancelable delete confirmation.
        DialogFragment current = cardsDialog.deleteDialog;
        if (current != null) {
            current.dismiss();
        }
        DeleteCardHandler handler = new DeleteCardHandler(cardsDialog, card, position);
        DeleteCardDialog deleteDialog = new DeleteCardDialog();
        deleteDialog.listener = handler;
        // The new dialog is stored before it is shown, so the next tap can find it and dismiss it.
        cardsDialog.deleteDialog = deleteDialog;
        deleteDialog.setCancelable(false);
        // The tag is the class's toString, that is "class app.payment.dialogs.DeleteCardDialog".
        // requireActivity throws if the cards dialog is no longer attached.
        cardsDialog.deleteDialog.show(cardsDialog.requireActivity().getSupportFragmentManager(), DeleteCardDialog.class.toString());
    }
}
