/*
 * Binds one branch (a Store) into a list row: name, address, distance, phone, today's opening
 * hours, an open/closed badge and a colored border when the row is selected. The holder is built
 * with a BranchesPresenter and bound through bindStore. Taps on the row and on the phone number go
 * back to that presenter with the holder's position at the time of the tap. It implements
 * BranchesView, but setPresenter is the only one of those methods that does anything; the other
 * view callbacks are empty.
 */
package com.ixravel.branches;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Calendar;

import translation.TranslationUtils;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.cart.ThemeColors;

import ue.BranchesPresenter;
import ue.BranchesView;

public class BranchViewHolder extends RecyclerView.ViewHolder implements BranchesView {

    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.distance_container)
    public MaterialCardView distanceContainer;
    @BindView(R.id.open_closed_container)
    public MaterialCardView openClosedContainer;
    @BindView(company.tap.gosellapi.R.id.container)
    public LinearLayout container;
    @BindView(R.id.deliveryHours)
    public TextView deliveryHours;
    @BindView(R.id.pickupHours)
    public TextView pickupHours;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.distance)
    public TextView distance;
    @BindView(R.id.telephone)
    public TextView telephone;
    @BindView(R.id.hours)
    public TextView hours;
    @BindView(R.id.open_closed)
    public TextView openClosed;

    /**
     * Receives row and phone taps. setPresenter can replace it, so the most recent value is the
     * one that gets the taps.
     */
    public BranchesPresenter listener;

    public BranchViewHolder(BranchesPresenter listener, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * Empty BranchesView callbacks: a row reacts only to bindStore and setPresenter.
     */
    @Override
    public void showBranches(ArrayList<Store> stores) {

    }

    @Override
    public void onCallStore(Store store) {

    }

    @Override
    public void onBranchSelected(boolean multipleEnabled, int position) {

    }

    @Override
    public void showUserLocation(LatLng latLng) {

    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupViews() {

    }

    /**
     * A null store hides the whole card instead of binding it. Holders are reused, so each path
     * below sets the text, visibility and colors of every view it touches. That keeps the previous
     * store's state out of this row.
     */
    public final void bindStore(Store store, boolean selected) {
        if (store != null) {
            card.setStrokeColor(selected ? Color.parseColor(AppCache.getInstance().getColorMain()) : ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so index runs from 0 for Sunday to
            // 6 for Saturday. On a Wednesday it is 3, and an hours list needs at least four
            // entries to be used.
            int index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            if (index < 0) index = 0;
            boolean hasPickup = store.getAttributes().openingHoursPickup != null && index < store.getAttributes().openingHoursPickup.size();
            boolean hasDelivery = store.getAttributes().openingHoursDeliver != null && index < store.getAttributes().openingHoursDeliver.size();
            boolean hasUtc = store.getAttributes().openingHoursUtc != null && index < store.getAttributes().openingHoursUtc.size();
            boolean isOpened = false;
            // A single combined hours line is shown only when today has a UTC entry and neither a
            // pickup nor a delivery entry. In that case getOpen decides the badge. Any other mix,
            // including all three missing, takes the per-mode path.
            if (!hasPickup && !hasDelivery && hasUtc) {
                String hoursText = PriceFormatter2.formatStoreHours(store);
                // An empty formatted result shows "-" instead of a blank line.
                if (hoursText.isEmpty()) hoursText = "-";
                hours.setText(hoursText);
                hours.setVisibility(View.VISIBLE);
                deliveryHours.setVisibility(View.GONE);
                pickupHours.setVisibility(View.GONE);
                if (store.getAttributes().getOpen()) {
                    isOpened = true;
                    openClosedContainer.setCardBackgroundColor(Color.parseColor("#0D10C735"));
                    TranslationUtils.setTranslatedText("open_caps", "OPEN", openClosed);
                    openClosed.setTextColor(Color.parseColor("#10C735"));
                }
            } else {
                hours.setVisibility(View.GONE);
                if (hasDelivery) {
                    String hoursText = PriceFormatter2.formatHours(store.getAttributes().openingHoursDeliver.get(index).getOpen(), store.getAttributes().openingHoursDeliver.get(index).getClosed());
                    deliveryHours.setText(AppCache.getInstance().getTranslationOrDefault("delivery", "Delivery") + ": " + hoursText);
                    deliveryHours.setVisibility(View.VISIBLE);
                } else {
                    deliveryHours.setVisibility(View.GONE);
                }
                if (hasPickup) {
                    String hoursText = PriceFormatter2.formatHours(store.getAttributes().openingHoursPickup.get(index).getOpen(), store.getAttributes().openingHoursPickup.get(index).getClosed());
                    pickupHours.setText(AppCache.getInstance().getTranslationOrDefault("pickup", "Pickup") + ": " + hoursText);
                    pickupHours.setVisibility(View.VISIBLE);
                    // On this path only the pickup flag can set OPEN. A store with today's
                    // delivery hours but no pickup entry ends up CLOSED through the fallback
                    // below.
                    if (store.getAttributes().getOpenPickup()) {
                        isOpened = true;
                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0D10C735"));
                        TranslationUtils.setTranslatedText("open_caps", "OPEN", openClosed);
                        openClosed.setTextColor(Color.parseColor("#10C735"));
                    } else {
                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                        TranslationUtils.setTranslatedText("closed_caps", "CLOSED", openClosed);
                        openClosed.setTextColor(Color.parseColor("#F22424"));
                    }
                } else {
                    pickupHours.setVisibility(View.GONE);
                }
            }
            // Catches every path that did not set OPEN, including the UTC path with getOpen false.
            // The badge therefore never keeps the recycled row's previous state.
            if (!isOpened) {
                openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                TranslationUtils.setTranslatedText("closed_caps", "CLOSED", openClosed);
                openClosed.setTextColor(Color.parseColor("#F22424"));
            }
            card.setStrokeColor(selected ? Color.parseColor(AppCache.getInstance().getColorMain()) : ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            // getAdapterPosition is read when the tap happens, not at bind time, so the presenter
            // gets the row's current position even after items move.
            container.setOnClickListener(v -> listener.onBranchClicked(getAdapterPosition()));
            name.setText(store.getAttributes().getName());
            // The mask drops the alpha byte of the theme's primary color, and 0D is put in front
            // as a low alpha. A primary of 0xFF2196F3 gives "#0D2196F3", a faint tint of the same
            // hue.
            distanceContainer.setCardBackgroundColor(Color.parseColor(String.format("#0D%06X", (0xFFFFFF & ThemeColors.getPrimaryColor(itemView.getContext())))));
            name.setText(store.getAttributes().getName());
            String addressString = store.getAttributes().getLine1();
            if (addressString.isEmpty()) addressString = "";
            address.setText(addressString);
            distanceContainer.setCardBackgroundColor(Color.parseColor(String.format("#0D%06X", (0xFFFFFF & ThemeColors.getPrimaryColor(itemView.getContext())))));
            // An empty formatted distance hides the distance text instead of showing a blank.
            String distanceString = PriceFormatter2.formatDistance(store.getAttributes().getDistance());
            if (!distanceString.isEmpty()) {
                distance.setText(distanceString);
                distance.setVisibility(View.VISIBLE);
            } else {
                distance.setVisibility(View.GONE);
            }
            String telephoneString = store.getAttributes().getTelephone();
            // A missing number shows "-". The tap handler still fires, and onCallClicked receives
            // only the position, not this text.
            if (telephoneString.isEmpty()) telephoneString = "-";
            telephone.setText(telephoneString);
            telephone.setOnClickListener(view -> listener.onCallClicked(getAdapterPosition()));
            card.setVisibility(View.VISIBLE);
        } else {
            card.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * The cast throws ClassCastException for anything that is not a BranchesPresenter.
     */
    @Override
    public void setPresenter(Object presenter) {
        listener = (BranchesPresenter) presenter;
    }
}
