/*
 * Shows a full-screen pop-up card with a checklist of filter options and an apply button,
 * animating the card in when its view is created and out when it is dismissed. onCreate makes the
 * options list. onViewCreated hands that same list to the adapter, fills it with five sample
 * options and notifies the adapter, then wires taps and starts the opening animation. Back
 * presses, routed through onBackPressed, and any other call to onDismiss play the closing
 * animation first. The dialog is dismissed and the base onDismiss runs only when that animation
 * ends.
 */
package com.ixravel.subscription.subhome.views;

import translation.TranslationUtils;

import dialogs.DialogWindowUtils;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animations.FilterOptionsAnimationListener;
import animations.HideViewsAnimatorListener;

import app.cart.AppCache;
import app.functions.SharedHelpers;
import app.ui2.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.durratchina.android.R;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.e;
import com.ixravel.subscription.subhome.adapter.FilterOptionsAdapter;

import models.FilterOption;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.DismissClickListener;

public class FilterOptionsDialogFragment extends BaseDialogFragment implements FilterOptionsAdapter.FilterOptionsListener {
    public static final int DEFAULT_CODE = 0;

    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.category_image_card)
    public CardView card;
    @BindView(R.id.apply)
    public AppCompatTextView apply;
    @BindView(R.id.list_filters)
    public RecyclerView filtersList;
    @BindView(R.id.show_following)
    public AppCompatTextView showFollowing;
    @BindView(R.id.list_layout)
    public CardView listLayout;
    @BindView(R.id.polygon)
    public ImageView polygon;

    /**
     * Shared with the adapter by reference. It is created in onCreate so it exists before
     * onViewCreated builds the adapter around it.
     */
    public ArrayList options;
    public FilterOptionsAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            DialogWindowUtils.setWindowLayout(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TypedValue typedValue = new TypedValue();

            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        options = new ArrayList<FilterOption>();
    }

    @NotNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public final void onBackPressed() {
                // Sends back through onDismiss so the closing animation runs instead of an
                // immediate cancel.
                onDismiss(getDialog());
            }
        };
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dialog_filter_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init filters list
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        filtersList.setLayoutManager(layoutManager);
        // Keeps an adapter from an earlier view of this same fragment, and that adapter still
        // wraps the list made in onCreate.
        if (adapter == null) {
            adapter = new FilterOptionsAdapter(options, this);
        }
        filtersList.setAdapter(adapter);

        // sample data
        options.clear();
        FilterOption one = new FilterOption();
        one.checked = true;
        one.name = "Ketogenic Plans";
        options.add(one);

        FilterOption two = new FilterOption();
        two.checked = true;
        two.name = "Gluten-free Plans";
        options.add(two);

        FilterOption three = new FilterOption();
        three.checked = true;
        three.name = "Lactose-free Plans";
        options.add(three);

        FilterOption four = new FilterOption();
        four.checked = true;
        four.name = "Vegetarian Plans";
        options.add(four);

        FilterOption five = new FilterOption();
        five.checked = true;
        five.name = "Vegan Plans";
        options.add(five);


        // Needed because the list changed after setAdapter. Without it the rows added above may
        // not appear.
        adapter.notifyDataSetChanged();


        container.setOnClickListener(new DismissClickListener(this, 11));
        // A tap on the backdrop container and a tap on apply both hand this fragment and the value
        // 11 to their listeners.
        apply.setOnClickListener(new e(this, 11));


        AnimationSet animation = new AnimationSet(true);
        // Grows the card from zero to full size around its centre. The pivots are 0.5 of the
        // card's own width and height.
        ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        // Fill before and after hold the start state before the 300 ms run and the end state after
        // it. Without them the card would show at full size first or jump back once the animation
        // ends.
        scale.setFillAfter(true);

        animation.addAnimation(scale);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0f, 1);
        alphaAnimation1.setDuration(300);
        alphaAnimation1.setFillBefore(true);
        alphaAnimation1.setFillAfter(true);
        // The set shares its interpolator, which is accelerate-decelerate by default, so at 150 ms
        // the card is at half size and half opacity.
        animation.addAnimation(alphaAnimation1);

        animation.setAnimationListener(new FilterOptionsAnimationListener(this));


        card.startAnimation(animation);


        TranslationUtils.setTranslatedText("show_the_following", "Show the following:", showFollowing);
        // The apply text is upper-cased after lookup, so the translation and the fallback both
        // show in capitals.
        apply.setText(AppCache.getInstance().getTranslationOrDefault("apply", "APPLY").toUpperCase());
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AnimationSet animation = new AnimationSet(true);

        // Mirror of the opening animation: the card shrinks to its centre and fades from 1 to 0
        // over 300 ms.
        ScaleAnimation scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);

        animation.addAnimation(scale);

        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, 0f);
        alphaAnimation1.setDuration(300);
        alphaAnimation1.setFillBefore(true);
        alphaAnimation1.setFillAfter(true);
        animation.addAnimation(alphaAnimation1);


        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

                CardView cardViewAnimation = FilterOptionsDialogFragment.this.listLayout;
                final ImageView polygonAnim = FilterOptionsDialogFragment.this.polygon;
                // As the card starts shrinking, the list card slides up in 200 ms, shorter than
                // the card's 300 ms, and HideViewsAnimatorListener is given the polygon and the
                // list card.
                YoYo.with(Techniques.SlideOutUp).duration(200).interpolate(new AccelerateDecelerateInterpolator()).withListener(new HideViewsAnimatorListener(polygonAnim, cardViewAnimation)).playOn(cardViewAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs only after the closing animation, so the card is seen to shrink before the
                // window goes. It then calls the base onDismiss, skipping this override.
                dialog.dismiss();
                FilterOptionsDialogFragment.super.onDismiss(dialog);
            }
        });

        card.startAnimation(animation);
    }
}
