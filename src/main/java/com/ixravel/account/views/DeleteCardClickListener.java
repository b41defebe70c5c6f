/*
 * A tap replaces any delete dialog the activity already holds with a new one that cannot be
 * cancelled. Confirming sends the delete to the server. On success the card leaves the adapter's
 * list, the cached card JSON is rewritten to match, and the adapter's listener gets the position
 * this listener was made with. Closing only dismisses the dialog.
 */
package com.ixravel.account.views;

import android.view.View;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.payment.dialogs.DeleteCardDialog;
import app.remote.ApiClient2;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

/**
 * Delete button of a saved card on the profile screen: confirms, deletes the card on the server,
 * then drops it from the list and from the cached cards.
 */
public final class DeleteCardClickListener implements View.OnClickListener {
    public final AccountDeleteSavedCardsAdapter adapter;
    public final CustomerCard card;
    public final int position;

    public DeleteCardClickListener(AccountDeleteSavedCardsAdapter adapter, CustomerCard card, int position) {
        this.adapter = adapter;
        this.card = card;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The button must sit in an EditProfileActivity, or this cast throws a ClassCastException.
        final EditProfileActivity activity = (EditProfileActivity) view.getContext();
        // Dismissing the earlier dialog keeps only one delete dialog on screen; the new one takes
        // its place in the activity's field further down.
        if (activity.deleteCardDialog != null) {
            activity.deleteCardDialog.dismiss();
        }
        final DeleteCardDialog dialog = new DeleteCardDialog();
        dialog.listener = new DeleteCardDialog.DeleteCardListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // onPrimaryAction runs before the request, and onSecondaryAction runs in
                // onSuccess.
                activity.onPrimaryAction();
                ApiClient2 client = ApiClient2.getInstance();
                // The delete is sent under the stored customer's id, so a customer must be present
                // in AppPreferences when the user confirms.
                String customerId = AppPreferences.instance.getCustomer().getId();
                client.enqueue(((CustomersHandler) client.handler).deleteCard(HeadersProvider.instance.getJsonHeaders(), customerId, card.getId()), new Callback2() {
                    @Override
                    public void onError(Object response) {
                        activity.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }

                    @Override
                    public void onSuccess(Object response) {
                        activity.onSecondaryAction();
                        adapter.cards.remove(card);
                        adapter.notifyDataSetChanged();
                        // null clears the cached cards once none are left, as the payment screen does
                        AppCache.getInstance().setCustomerCards(adapter.cards.isEmpty() ? null : new Gson().toJson(adapter.cards));
                        adapter.listener.onCardClicked(position);
                    }
                });
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        };
        activity.deleteCardDialog = dialog;
        // With cancelable off, back presses and outside taps do nothing, and the dialog closes
        // only through onConfirm or onClose.
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), DeleteCardDialog.class.toString());
    }
}
