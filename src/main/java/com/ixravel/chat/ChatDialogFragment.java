/*
 * Pops up a card with a driver's message and buttons to call the driver or reply. The card
 * animates in when the view is created and animates out before the dialog closes. message must be
 * set before onCreateView, which copies it into the description label. Clicks on the close button,
 * the backdrop container and the two action buttons go to separate listener objects, each given
 * this fragment. Back presses and dismissals both go through onDismiss, which plays a 300 ms
 * shrink and fade and only then dismisses the dialog and runs the base dismissal.
 */
package com.ixravel.chat;

import messaging.CloseClickListener;
import messaging.ContainerClickListener;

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
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.jetbrains.annotations.NotNull;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.ui2.BaseDialogFragment;
import translation.TranslationUtils;
import dialogs.DialogWindowUtils;
public class ChatDialogFragment extends BaseDialogFragment {
    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.close_button)
    public ImageButton closeButton;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.call_button)
    public MaterialButton callButton;
    @BindView(R.id.reply_button)
    public MaterialButton replyButton;
    @BindView(R.id.title_header)
    public TextView titleHeader;
    @BindView(R.id.desc_label)
    public TextView descLabel;

    public String message;
    public ChatDialogListener listener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_dialog_driver_message, container, false);
        ButterKnife.bind(this, v);

        this.closeButton.setOnClickListener(new CloseClickListener(this));
        this.container.setOnClickListener(new ContainerClickListener(this));
        this.callButton.setOnClickListener(new CallDriverClickListener(this));
        this.replyButton.setOnClickListener(new OpenChatClickListener(this));

        descLabel.setText(message);
        // The card scales from 0 to 1 around its centre while it fades in, both over 300 ms. The
        // fill flags hold the first frame before the start and the last frame after the end, so
        // the card never flashes at full size.
        AnimationSet set = new AnimationSet(true);
        Animation scaleAnim = new ScaleAnimation(
                0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(300);
        scaleAnim.setFillBefore(true);
        scaleAnim.setFillAfter(true);
        set.addAnimation(scaleAnim);
        Animation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(300);
        alphaAnim.setFillBefore(true);
        alphaAnim.setFillAfter(true);
        set.addAnimation(alphaAnim);
        card.startAnimation(set);

        //apply translations
        TranslationUtils.setTranslatedText("driver_message", "Driver Message", titleHeader);
        // Labels are upper-cased after the lookup, so translated values also show in capitals.
        callButton.setText(AppCache.getInstance().getTranslationOrDefault("call_driver_caps", "Call Driver").toUpperCase());
        replyButton.setText(AppCache.getInstance().getTranslationOrDefault("reply_caps", "Reply").toUpperCase());

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Null when the fragment is not shown as a dialog, and the window is then left alone.
        if (dialog != null) {
            TypedValue t = new TypedValue();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Both dimensions fill the screen, so the full-size container view covers the whole
            // window around the card.
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            Window window = DialogWindowUtils.setWindowLayout(dialog, width, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window dialogWindow = SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE);
            dialogWindow.setStatusBarColor(t.data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the fragment's theme whose back key plays the exit animation through
        // onDismiss instead of closing at once.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reverse of the entry animation: shrink to the centre and fade out over 300 ms. card is
        // dereferenced, so this needs the view to exist.
        AnimationSet set = new AnimationSet(true);
        Animation scaleAnim = new ScaleAnimation(
                1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(300);
        scaleAnim.setFillBefore(true);
        scaleAnim.setFillAfter(true);
        set.addAnimation(scaleAnim);
        Animation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(300);
        alphaAnim.setFillBefore(true);
        alphaAnim.setFillAfter(true);
        set.addAnimation(alphaAnim);
        // The listener sits on the alpha animation; both animations run for 300 ms, so its end
        // marks the end of the whole exit.
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                // The dismissal and the base onDismiss run only here, after the card has vanished.
                dialog.dismiss();
                ChatDialogFragment.super.onDismiss(dialog);
            }
        });

        card.startAnimation(set);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Call and reply actions a host can receive; the two action-button listeners are built from
     * this fragment.
     */
    public interface ChatDialogListener {
        void onCallDriver();

        void onOpenChat();
    }
}
