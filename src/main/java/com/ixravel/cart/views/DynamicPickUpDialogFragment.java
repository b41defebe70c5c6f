/*
 * Shows a full-screen pick-up confirmation dialog with the order store's name, a map centred on
 * the store, and change, confirm and close buttons. onCreateView inflates the layout and binds the
 * views. onViewCreated then runs setupViews, which reads the order store from the shared app cache
 * and hands its coordinates to a MapReadyCallback, and after that setupTranslations picks the
 * label text by order type. Change calls the host's secondary action and dismisses, confirm calls
 * the MainActivity primary action and clears its back-pressed flag, and close only dismisses. The
 * map field is filled later by the map callback, not here.
 */
package com.ixravel.cart.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import dialogs.DialogWindowUtils;
import com.google.android.gms.maps.GoogleMap;
import app.ui2.BaseDialogFragment;
import app.ui2.ScreenView;

import java.util.HashMap;
import app.cart.AppCache;
import app.functions.SharedHelpers;

/**
 * A dialog customized to confirm or change a pick up order during checkout.
 **/

public class DynamicPickUpDialogFragment extends BaseDialogFragment implements ScreenView {

    public DynamicPickUpDialogFragment() {
    }


    @BindView(R.id.tvPickUpLabel)
    public TextView tvPickUpLabel;
    @BindView(R.id.tvPickUpValue)
    public TextView tvPickUpValue;
    @BindView(R.id.btnChange)
    public MaterialButton btnChange;
    @BindView(R.id.btnConfirm)
    public MaterialButton btnConfirm;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(R.id.card)
    public ConstraintLayout card;
    /**
     * Null until MapReadyCallback.onMapReady assigns it; the map-loaded listener reads it from
     * here to move the camera and add the marker.
     */
    public GoogleMap map;


    public static final int DEFAULT_CODE = 0;

    @Override
    public void onStart() {
        // Runs after the base onStart so the dialog exists; if there is no dialog, the window is
        // left as it is.
        super.onStart();
        //change width of dialog
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Makes the window fill the screen with a transparent background, so only the layout's
            // own content is visible.
            DialogWindowUtils.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pans the window instead of resizing it when the soft keyboard appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // The TypedValue is never resolved, so its data stays 0 and the status bar gets colour
            // 0, which is fully transparent; the flag lets the window draw the system bar
            // backgrounds.
            TypedValue typedValue = new TypedValue();
            SharedHelpers.windowWithFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    .setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void setupTranslations() {
        // Chooses the label by order type, checking DINE_IN first, then ELVETRO, and falling back
        // to plain pick-up.
        if (AppCache.getInstance().getOrderType().equals(OrderType.DINE_IN)) {
            tvPickUpLabel.setText(AppCache.getInstance().getTranslation("dine_in_at_caps"));
        } else if (AppCache.getInstance().getOrderType().equals(OrderType.ELVETRO)) {
            // Only the elvetro label has a fallback text; the other keys are taken from the
            // translation table as they are.
            tvPickUpLabel.setText(AppCache.getInstance().getTranslationOrDefault("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM"));
        } else {
            tvPickUpLabel.setText(AppCache.getInstance().getTranslation("pick_up_from"));
        }

        btnChange.setText(AppCache.getInstance().getTranslation("change"));
        btnConfirm.setText(AppCache.getInstance().getTranslation("confirm_caps"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to the parent; the dialog fragment attaches the returned view
        // itself.
        View view = layoutInflater.inflate(R.layout.dialog_fragment_dynamic_pick_up, viewGroup, false);
        // Binding here, before onViewCreated, is what lets setupViews and setupTranslations use
        // the view fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupTranslations();
    }

    /**
     * Empty, like hideProgress, onData and trackEvent: the dialog shows no progress and ignores
     * data and tracking calls.
     */
    @Override
    public void showProgress() {

    }


    @Override
    public void setupViews() {

        // The store's coordinates and name come from the order store held in the app cache, which
        // has to be set by the time this dialog's view is created.
        double storeLat = AppCache.getInstance().getOrderStore().getAttributes().getLat();
        double storeLng = AppCache.getInstance().getOrderStore().getAttributes().getLng();
        tvPickUpValue.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
        // The map fragment is found by id among this fragment's children, so it must be declared
        // in the inflated layout; the map loads asynchronously, and the callback receives this
        // fragment and the store coordinates.
        final SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragmentMap));
        mapFragment.getMapAsync(new MapReadyCallback(this, storeLat, storeLng));


        // The host is cast to BaseActivity, and the secondary action runs before dismiss while the
        // fragment is still attached.
        btnChange.setOnClickListener(v -> {
            ((BaseActivity) getActivity()).onSecondaryAction();
            dismiss();
        });

        btnConfirm.setOnClickListener(v -> {
            // A host that is not a MainActivity throws in the cast, and the error is only logged;
            // in either case the dialog is not dismissed here.
            try {
                MainActivity activity = ((MainActivity) getActivity());

                if (activity != null) {
                    activity.onPrimaryAction();
                    // The back-pressed flag is cleared only after the primary action has run.
                    activity.backPressed = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Close dismisses without calling any activity action.
        close.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onData(Object data) {

    }

    @Override
    public void trackEvent(String key, HashMap params, String label, double value) {

    }
}
