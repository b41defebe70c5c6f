/*
 * Carries out a confirmed card deletion for the saved-cards screen. On confirm it closes the
 * confirmation dialog, shows a non-cancelable loading dialog and sends a delete request for the
 * current customer's card. A failure shows an alert with the server's detail message when one can
 * be read. Success removes the card from the shared list, clears the selection if it was that
 * card, and rewrites the cached cards, or switches to cash payment when none remain.
 */
package app.payment.dialogs;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.durratchina.android.R;
import com.google.gson.Gson;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.handlers.CustomersHandler;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;
import androidx.core.content.ContextCompat;
import app.remote.ApiClient2;

public final class DeleteCardHandler implements DeleteCardDialog.DeleteCardListener {

    public final SavedCardsDialog fragment;
    public final CustomerCard card;
    /**
     * Index of the card in fragment.cards when the handler was made; it is used unchecked on
     * success, so the list must keep its order while the request runs.
     */
    public final int position;

    @Override
    public final void onConfirm() {
        // deleteDialog must already be set on the fragment; it is dismissed before any network
        // work starts.
        this.fragment.deleteDialog.dismiss();
        SavedCardsDialog fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // A failure building or showing the loading dialog is only logged, and the delete request
        // is still sent.
        try {
            fragment.dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
            // Non-cancelable, so it stays up until dismissDialogs closes it in either callback.
            builder.setCancelable(false);
            builder.setView(fragment.getLayoutInflater().inflate(R.layout.loading, null));
            fragment.loadingDialog = builder.create();
            fragment.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fragment.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fragment.loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient2 instance = ApiClient2.getInstance();
        String id = AppPreferences.instance.getCustomer().getId();
        Callback2 callback = new Callback2() {
            @Override
            public final void onError(Object response) {
                SavedCardsDialog fragment = DeleteCardHandler.this.fragment;
                int index = SavedCardsDialog.NO_INDEX;
                fragment.dismissDialogs();
                SharedHelpers.logError(response);
                // Message choice: an "error" object gives its detail, an "error" array gives its
                // first entry's detail, and any other "error" value keeps the translated default.
                // A missing key throws JSONException and falls through to the generic alert.
                // Example: {"error":[{"detail":"Card in use"}]} shows "Card in use".
                if (response instanceof JSONObject) {
                    String message = AppCache.getInstance().getTranslation("sorry_error_payment");
                    try {
                        Object json = ((JSONObject) response).get("error");
                        if (json instanceof JSONObject) {
                            message = ((JSONObject) json).getString("detail");
                        } else if (json instanceof JSONArray) {
                            message = ((JSONArray) json).getJSONObject(0).getString("detail");
                        }
                        DeleteCardHandler.this.fragment.showAlertDialog("", message);
                        // Returning skips the generic alert below, so only one alert appears.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                DeleteCardHandler.this.fragment.showAlertDialog("", AppCache.getInstance().getTranslation("sorry_error_payment"));
            }

            @Override
            public final void onSuccess(Object response) {
                SavedCardsDialog fragment = DeleteCardHandler.this.fragment;
                int index = SavedCardsDialog.NO_INDEX;
                fragment.dismissDialogs();
                String cardsJson = null;
                // Case-insensitive match against the adapter's selected id; if the deleted card
                // was selected, the selection is cleared and the apply button takes the secondary
                // text color.
                if (fragment.cards.get(position).id.equalsIgnoreCase(fragment.adapter.selectedCardId)) {
                    SavedCardsDialog dialog = fragment;
                    dialog.adapter.selectedCardId = "";
                    dialog.selectedCard = null;
                    dialog.applyButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(dialog.requireDialog().getContext(), R.color.secondary_text)));
                }
                // The card leaves the list only after the server confirms, so a failed request
                // leaves the list unchanged.
                fragment.cards.remove(position);
                fragment.adapter.notifyDataSetChanged();
                AppCache instance = null;
                // With no cards left, the list dialog closes and the activity falls back to cash
                // payment with the listener's token; listener must be a
                // PaymentActivity.SavedCardsHandler.
                if (fragment.cards.isEmpty()) {
                    PaymentActivity.SavedCardsHandler listener = (PaymentActivity.SavedCardsHandler) fragment.listener;
                    listener.activity.cardsListDialog.dismiss();
                    listener.activity.showCashPayment(listener.token);
                    instance = AppCache.getInstance();
                }
                else {
                    instance = AppCache.getInstance();
                    // Remaining cards are serialized with Gson so the cache matches the list on
                    // screen.
                    cardsJson = new Gson().toJson(fragment.cards);
                }
                // null clears the cached cards once none are left
                instance.setCustomerCards(cardsJson);
            }
        };
        // Concatenating with an empty string turns the card id into a String for the request; the
        // outcome arrives through the callback above.
        instance.enqueue(((CustomersHandler) instance.handler).deleteCard(HeadersProvider.instance.getJsonHeaders(), id, card.getId() + ""), callback);
    }

    @Override
    public final void onClose() {
        // Dismisses only the confirmation; the card list and its selection stay as they were.
        fragment.deleteDialog.dismiss();
    }

    public DeleteCardHandler(SavedCardsDialog handler, CustomerCard card, int position) {
        this.fragment = handler;
        this.card = card;
        this.position = position;
    }
}
