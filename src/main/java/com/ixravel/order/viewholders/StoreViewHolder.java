/*
 * Binds one store into a selectable card in a RecyclerView list. bindStore reads today's opening
 * hours, the open flags, name, address, distance and phone from the store's attributes, then sets
 * text, visibility and colours on views that ButterKnife attaches in the constructor. Taps on the
 * card container and on the phone number go to the OrderSelectionView listener with the holder's
 * clickable flag and its current adapter position. onData can swap the listener later, and the
 * click lambdas read the field when tapped, so they use the newest one. Apart from onData, the
 * presenter callbacks are empty.
 */
package com.ixravel.order.viewholders;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.cart.ThemeColors;

import app.order.presenter.OrderSelectionView;
import app.order.presenter.OrderSelectionPresenter;

import translation.TranslationUtils;
import androidx.core.content.ContextCompat;

public class StoreViewHolder extends RecyclerView.ViewHolder implements OrderSelectionPresenter {

    /**
     * Outer card. Its stroke marks the active store, and bindStore hides it when given null.
     */
    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(R.id.distance_container)
    public MaterialCardView distanceContainer;

    /**
     * Background behind the OPEN/CLOSED label, tinted to match the label's green or red text.
     */
    @BindView(R.id.open_closed_container)
    public MaterialCardView openClosedContainer;

    /**
     * Tap target for the whole row. Its id comes from the company.tap.gosellapi R class, not from
     * the app's own R like the other views.
     */
    @BindView(company.tap.gosellapi.R.id.container)
    public LinearLayout container;

    /**
     * Per-type hours for today. Each is shown only when its type has an entry for today's index.
     */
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

    /**
     * General hours, shown only in the fallback case where neither pickup nor delivery has an
     * entry for today.
     */
    @BindView(R.id.hours)
    public TextView hours;

    @BindView(R.id.open_closed)
    public TextView openClosed;

    /**
     * Passed unchanged in both click callbacks. It defaults to true, but the constructor always
     * overwrites it.
     */
    public boolean clickable = true;
    public OrderSelectionView listener;

    /**
     * ButterKnife.bind fills the annotated view fields, so it must run before any of them is
     * touched. Every bound id must exist in the inflated layout.
     */
    public StoreViewHolder(OrderSelectionView listener, boolean clickable, View view) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
        this.clickable = clickable;
    }

    /**
     * A recycled holder may still show an earlier store, so each branch sets visibility explicitly
     * in both directions. A null store only hides the card and leaves the other views as they
     * were. isActive picks the stroke colour: the app's main colour from AppCache when true,
     * transparent otherwise.
     */
    public final void bindStore(Store store, boolean isActive) {
        if (store != null) {
            card.setStrokeColor(isActive ? Color.parseColor(AppCache.getInstance().getColorMain()) : ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            boolean storeOpen = false;

            //get the currant day of the week from calendar starting on sunday
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so today becomes a 0-based
            // index with Sunday at 0. For example, Wednesday gives 4 - 1 = 3, the fourth entry of
            // each hours list.
            int today = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (today < 0) today = 0;

            //check if we have hours for each store type we have
            boolean hasPickupHours = false;
            boolean hasDeliveryHours = false;
            boolean hasUtcHours = false;
            // A type counts as having hours only when its list exists and is long enough to hold
            // today's index, which keeps the get(today) calls below in range. For example, a
            // 3-entry list on Wednesday (index 3) counts as missing.
            if (store.getAttributes().openingHoursPickup != null && today < store.getAttributes().openingHoursPickup.size()) {
                hasPickupHours = true;
            }
            if (store.getAttributes().openingHoursDeliver != null && today < store.getAttributes().openingHoursDeliver.size()) {
                hasDeliveryHours = true;
            }
            if (store.getAttributes().openingHoursUtc != null && today < store.getAttributes().openingHoursUtc.size()) {
                hasUtcHours = true;
            }


            //no pickup or delivery hours for today: fall back to the general hours
            if (!hasPickupHours && !hasDeliveryHours && hasUtcHours) {
                //open hours for both pickup and delivery hours
                String hours_formated = PriceFormatter2.formatStoreHours(store);
                // An empty formatted string is shown as a dash instead of blank text.
                if (hours_formated.isEmpty())
                    hours_formated = "-";
                hours.setText(hours_formated);
                hours.setVisibility(View.VISIBLE);
                //hide the other textviews
                deliveryHours.setVisibility(View.GONE);
                pickupHours.setVisibility(View.GONE);

                //highlight open/closed background
                if (store.getAttributes().getOpen()) {
                    // In this branch only getOpen() decides the open state. When it is false,
                    // storeOpen stays false and the closing block below paints CLOSED.
                    storeOpen = true;
                    // The background is the label's text colour with alpha 0D put in front, giving
                    // a faint tint of the same hue.
                    openClosedContainer.setCardBackgroundColor(Color.parseColor("#0D10C735"));
                    TranslationUtils.setTranslatedText("open_caps", "OPEN", openClosed);
                    openClosed.setTextColor(Color.parseColor("#10C735"));
                }
            } else {
                //hide the general hours
                hours.setVisibility(View.GONE);

                //delivery hours
                if (hasDeliveryHours) {
                    // Delivery hours only change the text and never set storeOpen. So a store with
                    // delivery hours and no pickup hours today always ends up labelled CLOSED.
                    String delivery_hours = PriceFormatter2.formatHours(store.getAttributes().openingHoursDeliver.get(today).getOpen(), store.getAttributes().openingHoursDeliver.get(today).getClosed());
                    deliveryHours.setText(AppCache.getInstance().getTranslationOrDefault("delivery", "Delivery") + ": " + delivery_hours);
                    deliveryHours.setVisibility(View.VISIBLE);
                } else {
                    deliveryHours.setVisibility(View.GONE);
                }
                //pickup hours
                if (hasPickupHours) {
                    String pickup_hours = PriceFormatter2.formatHours(store.getAttributes().openingHoursPickup.get(today).getOpen(), store.getAttributes().openingHoursPickup.get(today).getClosed());
                    pickupHours.setText(AppCache.getInstance().getTranslationOrDefault("pickup", "Pickup") + ": " + pickup_hours);
                    pickupHours.setVisibility(View.VISIBLE);

                    //highlight open/closed background
                    if (store.getAttributes().getOpenPickup()) {
                        // In this branch the open state follows getOpenPickup(), not getOpen().
                        storeOpen = true;
                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0D10C735"));
                        TranslationUtils.setTranslatedText("open_caps", "OPEN", openClosed);
                        openClosed.setTextColor(Color.parseColor("#10C735"));
                    } else {
                        //closed
                        openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                        TranslationUtils.setTranslatedText("closed_caps", "CLOSED", openClosed);
                        openClosed.setTextColor(Color.parseColor("#F22424"));
                    }
                } else {
                    pickupHours.setVisibility(View.GONE);
                }
            }
            //set closed text when the store is not open
            if(!storeOpen) {
                //closed
                openClosedContainer.setCardBackgroundColor(Color.parseColor("#0DF22424"));
                // Every path that does not set OPEN reaches this block, so the label is never left
                // showing the previous store's state.
                TranslationUtils.setTranslatedText("closed_caps", "CLOSED", openClosed);
                openClosed.setTextColor(Color.parseColor("#F22424"));
            }

            //highlight selected card
            card.setStrokeColor(isActive ? Color.parseColor(AppCache.getInstance().getColorMain()) : ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            //open close
            container.setOnClickListener(v -> listener.setTabSelection(clickable, getAdapterPosition()));

            String nameString = store.getAttributes().getName();
            name.setText(nameString);
            // Masking with 0xFFFFFF keeps only the RGB bits of the theme primary colour, and alpha
            // 0D is put in front. For example, a primary of 0xFF2196F3 gives "#0D2196F3".
            distanceContainer.setCardBackgroundColor(Color.parseColor(String.format("#0D%06X", (0xFFFFFF & ThemeColors.getPrimaryColor(itemView.getContext())))));
            name.setText(nameString);
            String addressString = store.getAttributes().getLine1();
            if (addressString.isEmpty()) addressString = "";
            address.setText(addressString);
            distanceContainer.setCardBackgroundColor(Color.parseColor(String.format("#0D%06X", (0xFFFFFF & ThemeColors.getPrimaryColor(itemView.getContext())))));
            //distance text
            String distanceString = PriceFormatter2.formatDistance(store.getAttributes().getDistance());
            // When formatDistance returns an empty string, the label is hidden rather than shown
            // blank.
            if (!distanceString.isEmpty()) {
                distance.setText(distanceString);
                distance.setVisibility(View.VISIBLE);
            } else distance.setVisibility(View.GONE);

            //phone
            String phoneText = store.getAttributes().getTelephone();
            // A missing number shows as a dash.
            if (phoneText.isEmpty()) phoneText = "-";
            telephone.setText(phoneText);
            // Tapping the phone reports a store selection, while tapping the container reports a
            // tab selection. Both read the adapter position at tap time, not at bind time.
            telephone.setOnClickListener(v -> listener.setStoreSelected(clickable, getAdapterPosition()));

            //show card
            card.setVisibility(View.VISIBLE);

        } else {
            //no store to show
            card.setVisibility(View.GONE);
        }
    }

    /**
     * Among the presenter callbacks only onData has an effect in this holder. This one and the
     * others are no-ops.
     */
    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void onSuccess(String message) {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void setOrderTypes(Set<OrderType> orderTypes) {

    }

    @Override
    public final void refreshOrders() {

    }

    @Override
    public final void setStoreLists(ArrayList<Store> myStores, ArrayList<Store> nearbyStores) {

    }

    @Override
    public final void loadStores() {

    }

    @Override
    public final void setAddressLists(ArrayList<Address> deliveryAddresses, ArrayList<Address> pickupAddresses) {

    }

    @Override
    public final void selectStore(int type, Store store, boolean resetMap) {

    }

    @Override
    public final void saveAddress(Address address) {

    }

    @Override
    public final void removeAddress(Address address) {

    }

    @Override
    public final void showLocation(LatLng location, String name) {

    }

    @Override
    public final void submitCode(String message) {

    }

    @Override
    public final void showRouteBounds(OrderType orderType, LatLng from, LatLng to, LatLngBounds bounds) {

    }

    @Override
    public final void onWarning(String message) {

    }

    @Override
    public final void loadOrderStatus(String id) {

    }

    @Override
    public final void showOrderStatus(OrderStatus order) {

    }

    @Override
    public final void showStoreDetails(Store store) {

    }

    @Override
    public final void loadOrderDetails() {

    }

    @Override
    public final void showAddressLine(String addressLine) {

    }

    @Override
    public final void requestAddressAt(LatLng latlng) {

    }

    @Override
    public final void moveMapTo(LatLng latlng) {

    }

    @Override
    public final void updateStoreCode(Store store, String message) {

    }

    @Override
    public final void setHomeAddress(Address address) {

    }

    @Override
    public final void setOrderStatuses(ArrayList<OrderStatus> orderStatuses) {

    }

    @Override
    public final void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public final void selectDeliveryAddress(Address selectedDeliveryAddress) {

    }

    @Override
    public final void onData(OrderSelectionView o) {
        // Replaces the listener for both click callbacks, including ones already attached, since
        // the lambdas read the field on each tap.
        listener = (OrderSelectionView) o;
    }
}
