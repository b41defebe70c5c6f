/*
 * Offers to save the card just used for later orders. Save closes the activity's payment-method
 * sheet and starts a saved-card payment with the token from the listener's response and the order
 * id, passing no CVV. No thanks, the close icon and a back press or outside tap all call the
 * listener's close. listener must be a CardTokenListener, since each handler casts it to one.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.durratchina.android.R;
import com.ixravel.payment.views.CardTokenListener;
import com.ixravel.payment.views.PaymentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import dialogs.DialogWindowUtils;
public class SaveCardDialog extends DialogFragment {
    public interface SaveCardListener {
    }

    /**
     * Must be set before showing; a null or differently typed listener fails on the first tap or
     * cancel.
     */
    public SaveCardListener listener;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width, height fitted to the content, transparent background so only the
            // layout's own shape shows.
            DialogWindowUtils.setWindowLayout(dialog, width, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            final TypedValue typedValue = new TypedValue();
            // The unresolved TypedValue holds 0, so the status bar color is fully transparent.
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    /**
     * Routes a back press or outside tap to the same close path as the No thanks button.
     */
    @Override
    public final void onCancel(@NotNull DialogInterface dialog) {
        ((CardTokenListener)listener).close();
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //noinspection ConstantConditions
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_saved_card_alert, container, false);

        final TextView title = v.findViewById(company.tap.gosellapi.R.id.title);
        final TextView descLabel = v.findViewById(R.id.label_desc);
        final TextView btnNo = v.findViewById(R.id.no_thanks);
        final TextView btnSave = v.findViewById(R.id.save);
        final AppCompatImageView closeBtn = v.findViewById(company.tap.gosellapi.R.id.closeButton);

        closeBtn.setOnClickListener(v1 -> ((CardTokenListener)listener).close());
        btnSave.setOnClickListener(v1 -> {
            CardTokenListener tokenListener = (CardTokenListener) listener;
            // Closes the payment-method sheet first, then pays; the CVV argument is null here,
            // unlike the CVV dialog, which passes the typed value.
            tokenListener.activityRef.activity.paymentMethodsAdapter.dismiss();
            PaymentActivity.payWithSavedCard(tokenListener.activityRef.activity, tokenListener.response.getToken(), null, true, tokenListener.activityRef.orderId);
        });
        btnNo.setOnClickListener(v1 -> ((CardTokenListener)listener).close());

        title.setText(AppCache.getInstance().getTranslationOrDefault("save_this_card", "Save this card?"));
        // Labels are upper-cased after lookup, matching the delete dialog.
        btnSave.setText(AppCache.getInstance().getTranslationOrDefault("save", "SAVE").toUpperCase());
        btnNo.setText(AppCache.getInstance().getTranslationOrDefault("no_thanks_caps", "NO THANKS").toUpperCase());
        descLabel.setText(AppCache.getInstance().getTranslationOrDefault("save_card_desc", "Would you like us to save the card you used for future orders?"));

        return v;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only defers to DialogFragment; closing here does not call the listener.
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
