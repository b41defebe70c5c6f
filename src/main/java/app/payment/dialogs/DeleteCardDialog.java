/*
 * Asks the user to confirm deleting a saved card and reports the answer through
 * DeleteCardListener. Delete calls onConfirm, while the cancel button, the close icon and a back
 * press or outside tap all call onClose, so the listener decides how the dialog is dismissed.
 * Texts come from the translation cache with English fallbacks, and listener must be set before
 * the view is created.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import dialogs.DialogWindowUtils;
public class DeleteCardDialog extends DialogFragment {
    /**
     * Must be non-null before the dialog is shown; every button and the cancel handler call it
     * without a check.
     */
    public DeleteCardListener listener;

    public interface DeleteCardListener {
        /**
         * Called when delete is tapped; the dialog does not dismiss itself on that tap.
         */
        void onConfirm();
        /**
         * Shared by the cancel button, the close icon and onCancel, so one handler covers every
         * way out.
         */
        void onClose();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full width, height fitted to the content, transparent background so only the
            // layout's own shape shows.
            DialogWindowUtils.setWindowLayout(dialog, width, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT) );
            dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );

            final TypedValue typedValue = new TypedValue();
            // The unresolved TypedValue holds 0, so the status bar color is fully transparent.
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onCancel(@NotNull DialogInterface dialog) {
        listener.onClose();
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //noinspection ConstantConditions
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_delete_card_alert, container, false);

        final TextView title = v.findViewById(company.tap.gosellapi.R.id.title);
        final TextView descLabel = v.findViewById(R.id.label_desc);

        final TextView btnDelete = v.findViewById(R.id.delete);
        final TextView btnCancel = v.findViewById(R.id.cancel);
        final AppCompatImageView close = v.findViewById(company.tap.gosellapi.R.id.closeButton);

        close.setOnClickListener(view -> listener.onClose());
        btnDelete.setOnClickListener(view -> listener.onConfirm());
        btnCancel.setOnClickListener(view -> listener.onClose());

        title.setText(AppCache.getInstance().getTranslationOrDefault("delete_this_card", "Delete this card?"));
        // Labels are upper-cased after lookup, so a translation in mixed case still shows in
        // capitals.
        btnDelete.setText(AppCache.getInstance().getTranslationOrDefault("delete", "DELETE").toUpperCase());
        btnCancel.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());
        descLabel.setText(AppCache.getInstance().getTranslationOrDefault("delete_card_desc", "Are you sure you want to delete this card? This cannot be undone."));
        return v;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
