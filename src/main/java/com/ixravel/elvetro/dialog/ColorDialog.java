/*
 * Dialog fragment that lists colour strings in a RecyclerView and reports back through a
 * ColorSelectListener. The caller sets colors and listener before showing it. onCreateView sets a
 * translated title and builds a ColorListAdapter with this fragment as its callback. onStart sizes
 * the window and clears its background. onCancel and onDismiss both call listener.onClose.
 */
package com.ixravel.elvetro.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import com.durratchina.android.R;
import com.ixravel.elvetro.adapter.ColorListAdapter;

import java.util.List;

import translation.TranslationUtils;
import dialogs.DialogWindowUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ColorDialog extends DialogFragment implements ColorListAdapter.ColorListener {
    public List<String> colors;
    public ColorListAdapter adapter;
    public ColorSelectListener listener;

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getDialog() must not be null here, and the feature is requested before any content is
        // set.
        this.getDialog().requestWindowFeature(1);
        View view = layoutInflater.inflate(R.layout.fragment_dialog_car_color, viewGroup, false);

        RecyclerView recyclerView = view.findViewById(R.id.color_list);
        TranslationUtils.setTranslatedText("choose_a_color", "Choose a color", (TextView) view.findViewById(R.id.label));
        if (this.adapter == null) {
            getActivity();
            // Built once from colors; a recreated view reuses it, so later changes to colors are
            // not shown.
            this.adapter = new ColorListAdapter(this.colors, this);
        }
        recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Window setup is skipped when there is no dialog; the unfilled TypedValue gives a status
        // bar colour of 0.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            DialogWindowUtils.setWindowLayout(dialog, -1, -2).setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setSoftInputMode(32);
            TypedValue typedValue = new TypedValue();
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }

    }

    @Override
    public final void onCancel(@NotNull final DialogInterface dialogInterface) {
        // Throws NullPointerException if listener was never set.
        this.listener.onClose();
    }


    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.listener.onClose();
    }


    @Override
    public final void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    public static interface ColorSelectListener {
        void onClose();

        void onColorSelected(String color);
    }
}
