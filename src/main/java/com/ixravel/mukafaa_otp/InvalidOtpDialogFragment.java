/*
 * Shows an error dialog with a caller-supplied message, plus a translated title and OK label, and
 * reports closing to an OtpDialogListener. onStart makes the window full width with a transparent
 * background. onCreateView fills the texts and wires the close icon and the OK button. onCancel
 * and onDismiss also call the listener whenever one is set, so the caller decides what closing
 * means.
 */
package com.ixravel.mukafaa_otp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.cart.AppCache;

import com.durratchina.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InvalidOtpDialogFragment extends DialogFragment {

    /**
     * Single callback, reached from the close icon, the OK button, cancel and dismiss.
     */
    public interface OtpDialogListener {
        void onClose();
    }

    /**
     * Both message and listener must be set before the dialog is shown. If listener is null (for
     * example after the fragment is recreated), closing the dialog notifies no one.
     */
    public String message;
    public OtpDialogListener listener;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen width
            // while staying as tall as its content. The transparent drawable replaces the window's
            // default background.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            dialog.getWindow().addFlags(Integer.MIN_VALUE);
            dialog.getWindow().setStatusBarColor(typedValue.data);
        }

    }

    @Override
    public final void onCancel(@NotNull DialogInterface dialog) {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog gets its content view, which is
        // why this is the first step.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_invalid_otp, container, false);
        final TextView okay = inflate.findViewById(R.id.okay);
        final TextView labelDesc = inflate.findViewById(R.id.label_desc);
        final TextView title = inflate.findViewById(company.tap.gosellapi.R.id.title);
        final ImageView closeView = inflate.findViewById(R.id.ic_close_dialog);

        // message is read here, so it must be assigned before the view is created; a null message
        // shows as empty text.
        labelDesc.setText(message);
        // Title and button texts come from AppCache translations, falling back to ERROR and OKAY.
        // The button label is upper-cased even when a translation is found.
        title.setText(AppCache.getInstance().getTranslationOrDefault("error_caps", "ERROR"));
        okay.setText(AppCache.getInstance().getTranslationOrDefault("okay_caps", "OKAY").toUpperCase());

        // The close icon and the OK button do not dismiss the dialog themselves; they only notify
        // the listener, and dismiss the dialog only when there is no listener.
        closeView.setOnClickListener(view -> {
            if (listener != null) listener.onClose(); else dismiss();
        });
        okay.setOnClickListener(view -> {
            if (listener != null) listener.onClose(); else dismiss();
        });

        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first; the listener is then notified, whether the dismissal came
        // from a click, a cancel or the caller.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onClose();
        }

    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
