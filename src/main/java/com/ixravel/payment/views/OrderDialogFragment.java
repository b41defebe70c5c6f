/*
 * Full-screen confirmation that an order was placed or scheduled. The constructor stores the flag
 * in the arguments, and onCreate reads it back, so a dialog the system rebuilds through the empty
 * constructor keeps its mode. onViewCreated shows a translated, uppercased label and queues a
 * dismissal for 2250 ms later. Back presses are routed to the empty onDismiss, so back does not
 * close it. onStart stretches the window and clears its background.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.durratchina.android.R;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.ui2.BaseDialogFragment;

import dialogs.DialogWindowUtils;
import org.jetbrains.annotations.NotNull;

public class OrderDialogFragment extends BaseDialogFragment {
    public static final int INITIAL_VALUE = 0;
    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;
    @BindView(R.id.proper_label)
    public AppCompatTextView properLabel;
    public boolean scheduled;

    /** The system recreates the dialog through this; the flag comes back from the arguments. */
    public OrderDialogFragment() {
    }

    /**
     * Storing the flag in the arguments as well as the field is what lets it survive being
     * rebuilt.
     */
    public OrderDialogFragment(boolean scheduled) {
        this.scheduled = scheduled;
        Bundle arguments = new Bundle();
        arguments.putBoolean("scheduled", scheduled);
        setArguments(arguments);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the dialog was created with the empty constructor and given
        // no arguments.
        scheduled = requireArguments().getBoolean("scheduled");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView label;
        AppCache cache;
        String key;
        String fallback;
        // The two branches differ only in the translation key and the fallback text.
        if (this.scheduled) {
            label = this.properLabel;
            cache = AppCache.getInstance();
            key = "order_scheduled";
            fallback = "ORDER SCHEDULED";
        } else {
            label = this.properLabel;
            cache = AppCache.getInstance();
            key = "order_placed";
            fallback = "ORDER PLACED";
        }
        // toUpperCase uses the default locale. A translation of "Order placed" is shown as "ORDER
        // PLACED", and a missing one falls back to "ORDER PLACED" as given.
        label.setText(cache.getTranslationOrDefault(key, fallback).toUpperCase());
        try {
            // The confirmation closes itself after 2250 ms, just before a caller that moves on to
            // the order screen (after 2300 ms) does so; one that a turn of the phone replaced is
            // gone already, and one whose screen went to the background closes all the same.
            new Handler().postDelayed(() -> {
                if (isAdded()) dismissAllowingStateLoss();
            }, 2250);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The method is empty and does not call super, so neither a back press routed here nor any
     * other dismissal runs the base class's handling.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }

    @Override
    @NotNull
    public final Dialog onCreateDialog(Bundle bundle) {
        // The dialog's default back press would cancel it. Overriding it leaves only the timed
        // dismissal to close the dialog.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public final void onBackPressed() {
                OrderDialogFragment orderDialogFragment = OrderDialogFragment.this;
                orderDialogFragment.onDismiss(orderDialogFragment.getDialog());
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates fragment_dialog_set and binds animationView and properLabel through
        // OrderDialogFragment_ViewBinding before onViewCreated uses the label.
        View inflate = layoutInflater.inflate(R.layout.fragment_dialog_set, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // In WindowManager.LayoutParams, -1 stands for MATCH_PARENT in both directions. A
            // ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
            DialogWindowUtils.setWindowLayout(dialog, -1, -1).setBackgroundDrawable(new ColorDrawable(0));
            TypedValue typedValue = new TypedValue();
            // typedValue is never resolved, so its data is still 0, which makes the status bar
            // colour transparent.
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }
}
