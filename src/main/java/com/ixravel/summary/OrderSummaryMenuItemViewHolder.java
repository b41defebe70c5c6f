/*
 * Holds the text views of one order-summary list row, together with a CheckoutPresenter passed in
 * by whoever creates the holder. The constructor calls ButterKnife.bind, which locates
 * OrderSummaryMenuItemViewHolder_ViewBinding and fills name, quantity, price, modifierItems and
 * ingredients from itemView. itemView must therefore contain all five ids. The class also
 * implements CheckoutView, but none of those callbacks changes the holder or its views. Each
 * callback is final, so a subclass cannot give them behaviour.
 */
package com.ixravel.summary;

import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import checkout.CheckoutPresenter;
import checkout.CheckoutView;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class OrderSummaryMenuItemViewHolder extends RecyclerView.ViewHolder implements CheckoutView {

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.quantity)
    public TextView quantity;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.modifier_items)
    public TextView modifierItems;

    @BindView(R.id.ingredients)
    public TextView ingredients;


    /**
     * Stored as given. No method in this class calls it, and onData does not replace it.
     */
    public CheckoutPresenter presenter;

    public OrderSummaryMenuItemViewHolder(CheckoutPresenter presenter, View itemView) {
        super(itemView);
        // Binding has to come before any use of the five text fields; until this call runs, they
        // are null.
        ButterKnife.bind(this, itemView);

        this.presenter = presenter;

    }

    @Override
    public final void trackEvent(String eventName, HashMap<String, String> details, String categoryName, double amount) {

    }

    @Override
    public final void showOrderId(String id) {

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void hideProgress() {

    }

    /**
     * The result goes into a local that shadows the field, so the stored presenter never changes
     * here.
     */
    @Override
    public final void onData(CheckoutPresenter data) {
        CheckoutPresenter presenter = (CheckoutPresenter) data;
    }

    @Override
    public final void showPrayerTime(PrayerTime prayerTime) {

    }

    @Override
    public final void showOrderPlaced() {

    }

    @Override
    public final void hideProgress2() {

    }

    @Override
    public final void showCardPayment(String url) {

    }

    @Override
    public final void showCashPayment(String url) {

    }


    @Override
    public final void showOnlinePayment(String breadCrumId, double orderTotalAmount) {

    }


    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void showError(String error) {

    }

    @Override
    public final void showWarning(String warning) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showOrderConfirmation(String orderId) {

    }

    @Override
    public final void showPriceBreakdown(double subtotal, double subTotalAfterDiscount, double deliveryMethodPrice, double vatPrice, double totalPrice, int linesCount, ArrayList linesQuantity) {

    }

    @Override
    public final void showPaymentTypes(Set<PaymentType> paymentTypes) {

    }

    @Override
    public final void showTotalPaid(String status) {

    }

    @Override
    public final void setCouponText(boolean isInvalid, CharSequence msg) {

    }

    @Override
    public final void showErrorList(List<String> errors) {

    }

    /**
     * Returns null, so any caller that launches a payment through this view must check the result
     * before using it.
     */
    @Override
    public final ActivityResultLauncher<String> getPaymentResultLauncher() {
        return null;
    }
}
