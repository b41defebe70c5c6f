/*
 * Shows a full-screen, transparent-background dialog whose label reads the "account_deleted"
 * translation, defaulting to "Account deleted", above a Lottie view. After a fixed delay it passes
 * the dialog to onDismiss. The back key is routed to that same onDismiss instead of the dialog's
 * own cancel path.
 */
package com.ixravel.account.views;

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

import androidx.appcompat.widget.AppCompatTextView;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.ui2.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.durratchina.android.R;

import org.jetbrains.annotations.NotNull;

public class AccountDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_ZERO = 0;

    @BindView(R.id.proper_label)
    public AppCompatTextView properLabel;

    @BindView(R.id.animation_view)
    public LottieAnimationView animationView;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int w = ViewGroup.LayoutParams.MATCH_PARENT;
            int h = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT in both directions makes the window fill the screen, and the
            // transparent background lets only the inflated layout show.
            DialogWindowUtils.setWindowLayout(dialog, w, h).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue value = new TypedValue();
            // A new TypedValue has data 0, so the status bar color is set to 0, which as ARGB is
            // fully transparent.
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(value.data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NotNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding onBackPressed on the Dialog replaces its default cancel, so the back key goes
        // to this fragment's onDismiss with the current dialog.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public final void onBackPressed() {
                AccountDialogFragment fragment = AccountDialogFragment.this;
                fragment.onDismiss(fragment.getDialog());
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_set, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        properLabel.setText(AppCache.getInstance().getTranslationOrDefault("account_deleted", "Account deleted"));
        // The delayed task runs 2250 ms, about 2.25 seconds, after the view is created, and hands
        // the current dialog to onDismiss, as SetDialogFragment's does.
        int delayed = 2250;
        try {
            // new Handler() binds to the current thread's Looper and throws if that thread has
            // none; the catch then logs the stack trace and no timer is set. getDialog() is read
            // when the task runs, not when it is posted.
            Handler handler = new Handler();
            handler.postDelayed(() -> onDismiss(getDialog()), delayed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

    }

}
