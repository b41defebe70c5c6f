/*
 * Holds the views of one cart row, bound by ButterKnife when the holder is built, together with
 * the context and cart view it is given. Construction binds the views first and then sets the
 * notes hint from the translation cache, falling back to built-in text. The class implements the
 * checkout presenter interface, but the only member with an effect is the translation setup, and
 * the two methods that return values give fixed results. Row content such as name, price and
 * quantity is not filled here, so whatever binds the row must set these fields itself.
 */
package com.ixravel.cart.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cart2.CartView;
import app.cart2.CheckoutPresenter;
import app.cart.AppCache;

/**
 * Cart row view holder; it implements CheckoutPresenter, but most of the interface methods have
 * empty bodies, so presenter calls on a row have no effect.
 */
public class CartMenuItemViewHolder extends RecyclerView.ViewHolder implements CheckoutPresenter {

    /**
     * Each annotated field is filled by ButterKnife.bind in the constructor; the id names a child
     * view inside the row layout, and a missing or mistyped view makes the bind fail.
     */
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.quantity)
    public AppCompatTextView quantity;
    @BindView(R.id.total_price)
    public AppCompatTextView totalPrice;
    @BindView(R.id.name)
    public AppCompatTextView name;
    @BindView(R.id.modifier_items)
    public AppCompatTextView modifierItems;
    @BindView(R.id.ingredients)
    public AppCompatTextView ingredients;

    /**
     * Row controls for raising and lowering the quantity and for deleting and editing the item;
     * this class attaches no listeners to them.
     */
    @BindView(R.id.plus)
    public FrameLayout plus;
    @BindView(R.id.minus)
    public FrameLayout minus;
    @BindView(R.id.delete)
    public AppCompatImageButton delete;
    @BindView(R.id.edit)
    public FloatingActionButton edit;
    /**
     * Container and field for the item note; the field's hint is set from translations during
     * construction.
     */
    @BindView(R.id.notes_container)
    public LinearLayout notesContainer;
    @BindView(R.id.notes)
    public EditText notes;

    /**
     * Stored as given; nothing in this class reads the context or the cart view after storing
     * them.
     */
    public Context context;
    public CartView presenter;

    public CartMenuItemViewHolder(Context context, CartView presenter, View view) {
        super(view);
        // Binding has to come before setupTranslations, which dereferences the notes field and
        // would hit a null reference if the views were not yet bound.
        ButterKnife.bind(this, view);
        this.context = context;
        this.presenter = presenter;
        setupTranslations();
    }

    @Override
    public void onData(CartView presenter) {

    }

    @Override
    public void setupTranslations() {
        // Looks up the add_note key in the shared app cache and uses "Add note" when there is no
        // translation for it.
        notes.setHint(AppCache.getInstance().getTranslationOrDefault("add_note", "Add note"));
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setCartQuantity(int quantity) {

    }

    @Override
    public void setSubtotal(double subtotal) {

    }

    @Override
    public void setDiscountAmount(double discount) {

    }

    @Override
    public void setItemCount(int items) {

    }

    @Override
    public void setBadgeCount(int count) {

    }

    @Override
    public void setPromotionCount(int promoCount) {

    }

    @Override
    public void onCartLoaded() {

    }

    @Override
    public void setVatInclusive(boolean vatInclusive) {

    }

    @Override
    public void setOrderNote(String note) {

    }

    @Override
    public void showErrors(List<String> errors) {

    }

    @Override
    public void showStoreName(String store) {

    }

    @Override
    public void openPayment() {

    }

    @Override
    public void showTotals(double subtotal, double discount, double tipPercentage, ArrayList charges, double serviceFee) {

    }

    @Override
    public void setStore(Store items) {

    }

    @Override
    public void clearCheckout() {

    }

    @Override
    public void showCartItemsList() {

    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showCheckoutButton() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showDeliveryFee() {

    }

    @Override
    public void showTimeSlot(String date, boolean reorder) {

    }

    @Override
    public void showMenuItems(List<MenuItem> items, boolean reorder, boolean cartLoad) {

    }

    @Override
    public void addMenuItem(MenuItem menuItem) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showCoupon(String coupon) {

    }

    @Override
    public void showOrderTypeSelection() {

    }

    /**
     * Returns an empty string for any id and never looks up the item.
     */
    @Override
    public String getMenuItemJson(String menuItemId) {
        return "";
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void trackEvent(String key, HashMap<String, String> params, String label, double value) {

    }

    @Override
    public void showCampaigns(boolean addCampaignButtonVisibility, List<Campaign> campaigns, int selectedPosition) {

    }

    @Override
    public void showCampaignDetail(Campaign campaign) {

    }

    @Override
    public void onCartCleared() {

    }

    /**
     * Returns null for any amount, so a caller that formats through a row gets null rather than
     * text.
     */
    @Override
    public String formatPrice(String amount) {
        return null;
    }
}
