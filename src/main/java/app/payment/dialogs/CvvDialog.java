/*
 * Prompts for a saved card's CVV before paying with it. The card's last four digits are shown, and
 * confirming a non-empty CVV closes the card list and the saved-cards sheet on the listener's
 * activity, shows loading and starts the saved-card payment. Cancelling or tapping close dismisses
 * the saved-cards sheet. Both card and listener must be set before the view is created, and
 * listener must be a SavedCardCallback, because every handler casts it to one.
 */
package app.payment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.durratchina.android.R;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.payment.SavedCardCallback;
import dialogs.DialogWindowUtils;
public class CvvDialog extends DialogFragment {
    /**
     * Read here only for the last four digits shown in the prompt.
     */
    public CustomerCard card;
    public CvvListener listener;

    /**
     * Has no methods; the dialog casts the instance to SavedCardCallback to reach its activity,
     * card and token.
     */
    public interface CvvListener {
    }

    /**
     * Besides the usual cancel of this dialog, also dismisses the listener activity's saved-cards
     * sheet.
     */
    @Override
    public final void onCancel(@NotNull DialogInterface dialog) {
        ((SavedCardCallback)listener).activity.savedCardsSheet.dismiss();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Fills the width, fits the height to the content, and clears the window background so
            // only the inflated layout is drawn.
            DialogWindowUtils.setWindowLayout(dialog, width, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT) );
            // Pan mode shifts the window so the focused CVV field stays visible above the keyboard
            // instead of resizing the layout.
            dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );

            final TypedValue typedValue = new TypedValue();
            // The TypedValue is never resolved, so its data keeps the int default of 0, which as a
            // color makes the status bar fully transparent.
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //noinspection ConstantConditions
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_enter_cvv, container, false);

        final TextView title = v.findViewById(company.tap.gosellapi.R.id.title);
        final EditText label_cvv = v.findViewById(R.id.cvv_text);
        final TextView tvNumber = v.findViewById(R.id.tv_number);
        final TextView btnApply = v.findViewById(R.id.apply_changes);
        final AppCompatImageView closeBtn = v.findViewById(company.tap.gosellapi.R.id.closeButton);

        tvNumber.setText(card.attributes.last4Digits);
        title.setText(AppCache.getInstance().getTranslationOrDefault("enter_cvv", "Enter CVV"));
        btnApply.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));

        closeBtn.setOnClickListener(v1 -> ((SavedCardCallback)listener).activity.savedCardsSheet.dismiss());
        btnApply.setOnClickListener(v1 -> {
            // An empty field makes the tap do nothing; no length or digit check is made here.
            if(!label_cvv.getText().toString().isEmpty()) {
                CvvListener cvvListener = listener;
                String cvv = label_cvv.getText().toString();
                SavedCardCallback callback = (SavedCardCallback) cvvListener;
                // The card list and the sheet close first, leaving only the loading state on
                // screen while the payment runs.
                callback.activity.cardsListDialog.dismiss();
                callback.activity.savedCardsSheet.dismiss();
                callback.activity.showLoading();
                // Pays with the callback's card and order, not this dialog's card field; the two
                // must refer to the same card.
                PaymentActivity.payWithSavedCard(callback.activity, callback.card.attributes.getToken(), cvv, false, callback.token);
            }
        });
        return v;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only defers to DialogFragment; dismissal itself starts no payment and closes no other
        // dialog.
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
