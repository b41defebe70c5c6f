/*
 * Dialog fragment that lists car makers in a RecyclerView and reports back through a
 * CarMakerSelectListener. The caller sets carMakers and listener before showing it. onCreateView
 * builds a CarMakerListAdapter from carMakers, with this fragment as its callback, and fills the
 * title and description labels with translated text. onStart sizes the window and clears its
 * background. onCancel and onDismiss both call listener.onClose, so the listener hears of every
 * close.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.ixravel.elvetro.adapter.CarMakerListAdapter;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import java.util.List;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import dialogs.DialogWindowUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CarMakerDialog extends DialogFragment implements CarMakerListAdapter.CarMakerListener {
    public CarMakerListAdapter adapter;
    public List<CarMaker> carMakers;
    public NestedScrollView mainScroll;
    public CarMakerSelectListener listener;
    public CardView checkLayout;
    public ConstraintLayout manualColorLayout;
    public TextView descriptionLabel;
    public EditText carMakerText;

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() can return null, so the window setup below runs only when a dialog exists.
        Dialog dialog = null;

        dialog = this.getDialog();
        if (dialog != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            DialogWindowUtils.setWindowLayout(dialog, -1, -2).setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setSoftInputMode(32);
            TypedValue typedValue = new TypedValue();
            // The TypedValue is never filled, so its data is 0 and the status bar colour set here
            // is 0.
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }

    }

    @Override
    public final void onCancel(@NotNull final DialogInterface dialogInterface) {
        // listener must be set before the dialog can be cancelled, or this throws
        // NullPointerException.
        this.listener.onClose();
    }

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The window feature is requested before any content is set; getDialog() must not be null
        // at this point.
        this.getDialog().requestWindowFeature(1);
        View view = layoutInflater.inflate(R.layout.fragment_dialog_car_maker, viewGroup, false);

        RecyclerView recyclerView = view.findViewById(R.id.maker_list);
        TextView textView = view.findViewById(R.id.label);
        this.mainScroll = view.findViewById(R.id.nested_main);
        this.carMakerText = view.findViewById(R.id.car_maker_text);
        this.descriptionLabel = view.findViewById(R.id.label_desc);
        this.checkLayout = view.findViewById(R.id.check_layout);
        this.manualColorLayout = view.findViewById(R.id.check_manual_color);
        this.descriptionLabel.setText(AppCache.getInstance().getTranslationOrDefault("your_car_maker_is_on_the_list", "Your car maker is not on the list?"));
        textView.setText(AppCache.getInstance().getTranslationOrDefault("car_manufacturer", "Car Manufacturer"));
        // The adapter is made once; when the view is recreated the same adapter is reattached, so
        // later changes to carMakers are not picked up.
        if (this.adapter == null) {
            this.adapter = new CarMakerListAdapter(getActivity(), this.carMakers, this);
        }
        recyclerView.setAdapter(this.adapter);

        return view;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // onClose runs after the base class has handled the dismissal, whatever closed the dialog.
        this.listener.onClose();
    }


    @Override
    public final void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * EditCarDialog treats a null carMakerName as choosing a listed maker and a non-null one as a
     * typed-in name.
     */
    public static interface CarMakerSelectListener {
        void onCarMakerSelected(CarMaker carMaker, String carMakerName);

        void onClose();
    }
}
