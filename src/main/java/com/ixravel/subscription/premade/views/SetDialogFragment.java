/*
 * Shows a full-screen, transparent-backed confirmation dialog whose single label reads time set,
 * address set or branch set, then closes itself after a short delay. The two flags go from the
 * constructor into the fragment arguments, are read back in onCreate, and decide the label once
 * the bound views exist in onViewCreated. The back key and the delayed task both end in onDismiss,
 * so both close the dialog the same way.
 */
package com.ixravel.subscription.premade.views;

import dialogs.DialogWindowUtils;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.ui2.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.durratchina.android.R;

import org.jetbrains.annotations.NotNull;

public class SetDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;
    @BindView(R.id.proper_label)
    public AppCompatTextView properLabel;

    /**
     * Label flags. When both are true the time label wins, and when both are false the branch
     * label is shown.
     */
    public boolean timeSet;
    public boolean addressSet;

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog is null when the fragment is shown without a dialog, so window setup is
        // skipped in that case.
        Dialog dialog = getDialog();
        if (null != dialog) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Stretches the window to match the parent in both directions and clears its
            // background, so only what the inflated layout draws is visible.
            DialogWindowUtils.setWindowLayout(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TypedValue typedValue = new TypedValue();

            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }

    }

    /**
     * The flags are also kept in the arguments, so a dialog the system recreates through the
     * no-argument constructor shows the same label.
     */
    public SetDialogFragment(boolean timeSet, boolean addressSet) {
        this.timeSet = timeSet;
        this.addressSet = addressSet;
        Bundle args = new Bundle();
        args.putBoolean("time_set", timeSet);
        args.putBoolean("address_set", addressSet);
        setArguments(args);
    }

    public SetDialogFragment() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the no-argument constructor was used without setArguments. The
        // fields then stay false and the branch label is shown.
        if (getArguments() != null) {
            timeSet = getArguments().getBoolean("time_set");
            addressSet = getArguments().getBoolean("address_set");
        }
    }

    @NotNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public final void onBackPressed() {
                // Routes back through the fragment's onDismiss instead of the dialog's default
                // cancel.
                onDismiss(getDialog());
            }
        };
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dialog_set, container, false);
        // Binds animationView and properLabel from the inflated view. onViewCreated uses them, and
        // it runs after this returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Example: timeSet false and addressSet true picks the address key. The translated text,
        // or the fallback, is upper-cased before display.
        if (timeSet) {
            properLabel.setText(AppCache.getInstance().getTranslationOrDefault("time_set", "TIME SET").toUpperCase());
        } else if (addressSet) {
            properLabel.setText(AppCache.getInstance().getTranslationOrDefault("address_set", "ADDRESS SET").toUpperCase());
        } else {
            properLabel.setText(AppCache.getInstance().getTranslationOrDefault("branch_set", "BRANCH SET").toUpperCase());
        }

        try {
            // Posts the dismissal to this thread's looper to run 2250 ms later, which is how the
            // dialog closes without user input.
            new Handler().postDelayed(() -> {
                SetDialogFragment.this.onDismiss(SetDialogFragment.this.getDialog());
            }, 2250);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back and the timer close the dialog through the base dismissal.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
