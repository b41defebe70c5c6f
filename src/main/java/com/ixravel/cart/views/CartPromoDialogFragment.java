/*
 * Shows the cart's promo campaigns in a dialog and lets the user apply, skip or remove one. The
 * public fields callback, campaigns and selectedIndex must be set before onCreateView reads them.
 * onCreateView builds the CartPromoAdapter once, wires the three action buttons and calls
 * updatePromoState to sync visibility. Later calls to updatePromoState can swap the list, move the
 * selection or toggle the progress overlay. The applied promo in AppCache decides which action
 * button shows, and the adapter's selectedPosition, with -1 for none, decides what each button
 * reports through callback. Cancelling or dismissing also dismisses the parent CartFragment's
 * scheduleDialog unless suppressDismiss is set.
 */
package com.ixravel.cart.views;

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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.cart.adapters.CartPromoAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import translation.TranslationUtils;

import app.cart.AppCache;
import app.cart2.CartView;
import app.cart2.CheckoutPresenter;
import app.functions.SharedHelpers;

import dialogs.DialogWindowUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Promo picker dialog. It implements CheckoutPresenter only to fit that type, and every presenter
 * method here is empty. Actions are passed back through callback; cancelling or dismissing also
 * dismisses the promo dialog held by the parent cart fragment.
 */
public class CartPromoDialogFragment extends DialogFragment implements CheckoutPresenter, CartPromoAdapter.PromoSelectionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Receives every user decision; the button listeners use it without a null check, so it must
     * be assigned before any button is tapped.
     */
    public CartPromoCallback callback;
    public TextView selectPromoText;
    /**
     * Initial list handed to the adapter only when the adapter is first built in onCreateView;
     * later lists arrive through updatePromoState.
     */
    public List<Campaign> campaigns;
    public MaterialButton skipButton, availButton, removeButton;
    public RecyclerView promoRecyclerView;
    /**
     * Position to pre-select when the adapter is first created; -1 means no selection, the same
     * value the button handlers test for.
     */
    public int selectedIndex = -1;
    public LinearLayout emptyLayout;
    public CartPromoAdapter promoAdapter;
    /**
     * When true, onDismiss returns before touching the parent's scheduleDialog, so this dialog can
     * close on its own.
     */
    public boolean suppressDismiss;
    public ConstraintLayout progressContainer;
    /**
     * Remembers the last progress state so that a newly inflated view can restore the overlay in
     * onCreateView.
     */
    public boolean progressVisible;
    /**
     * Works in three steps whose order matters. The applied promo in AppCache first picks skip or
     * remove. A non-null empty list then overrides that with the empty layout and only skip. Last,
     * the adapter and the progress overlay are updated. A null list counts as non-empty and keeps
     * the recycler visible, and onlyProgress true leaves the adapter's data and selection alone.
     * Example: a promo is applied and newCampaigns is empty, so remove is shown and then hidden,
     * leaving skip and the empty message. Every view is dereferenced, so call this only after
     * onCreateView.
     */
    public void updatePromoState(boolean showProgress, boolean onlyProgress, int index, List<Campaign> newCampaigns) {
        Campaign applied = AppCache.getInstance().getCampaignPromo();
        if (applied == null) {
            skipButton.setVisibility(View.VISIBLE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
        } else {
            skipButton.setVisibility(View.GONE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.VISIBLE);
        }

        if (newCampaigns != null && newCampaigns.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            selectPromoText.setVisibility(View.GONE);
            promoRecyclerView.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            selectPromoText.setVisibility(View.VISIBLE);
            promoRecyclerView.setVisibility(View.VISIBLE);
        }

        if (!onlyProgress) {
            // The selection is written before the list so that the single notifyDataSetChanged
            // below redraws both together.
            promoAdapter.selectedPosition = index;
            promoAdapter.campaigns = newCampaigns;
            promoAdapter.notifyDataSetChanged();
        }

        progressVisible = showProgress;
        progressContainer.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {

        // getParentFragment is cast to CartFragment, so this dialog must be shown as a child of a
        // CartFragment or the cast throws. Any exception from dismissing the schedule dialog is
        // printed and swallowed, so cancelling still completes.
        if(((CartFragment) getParentFragment()).scheduleDialog != null){
            try {
                ((CartFragment) getParentFragment()).scheduleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window features must be requested before content is set, and DialogFragment sets the
        // content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_cart_promo, container, false);

        ////////////////////////////////
        //   Layout and initialize
        ////////////////////////////////
        AppCompatImageButton closeButton = view.findViewById(R.id.close);
        TextView titleHeader = view.findViewById(company.tap.gosellapi.R.id.title);
        progressContainer = view.findViewById(R.id.progressContainer);
        // Restores the overlay state recorded by an earlier updatePromoState call.
        progressContainer.setVisibility(progressVisible ? View.VISIBLE : View.GONE);

        emptyLayout = view.findViewById(R.id.empty);
        TextView emptyLabel = view.findViewById(R.id.search_empty_promotions);
        TextView emptyDesc = view.findViewById(R.id.search_empty_text_desc);
        MaterialCardView card = view.findViewById(R.id.card);
        card.setBackgroundResource(R.color.page_background_color);
        selectPromoText = view.findViewById(R.id.select_promo);
        skipButton = view.findViewById(R.id.skip);
        availButton = view.findViewById(R.id.avail);
        removeButton = view.findViewById(R.id.remove);

        TranslationUtils.setTranslatedText("promos", "PROMOS", titleHeader);
        TranslationUtils.setTranslatedText("skip", "SKIP", skipButton);
        TranslationUtils.setTranslatedText("avail_this_promo_caps", "AVAIL THIS PROMO", availButton);

        removeButton.setText(AppCache.getInstance().getTranslationOrDefault("remove_promo_caps", "REMOVE PROMO"));
        emptyLabel.setText(AppCache.getInstance().getTranslationOrDefault("no_promo_is_available", "No promo is available"));
        emptyDesc.setText(AppCache.getInstance().getTranslationOrDefault("no_promo_available_message", "Sorry, there is no promo available right now, try checking next time."));
        selectPromoText.setText(AppCache.getInstance().getTranslationOrDefault("promo_header", "You can choose one of the following items at a discounted price"));

        promoRecyclerView = view.findViewById(R.id.recyclerView);

        // The adapter is reused when the view is rebuilt, so the current list and selection
        // survive; selectedIndex is applied only on this first creation.
        if (promoAdapter == null) {
            promoAdapter = new CartPromoAdapter(getActivity(), campaigns, this);
            promoAdapter.selectedPosition = selectedIndex;
        }

        promoRecyclerView.setAdapter(promoAdapter);
        // Closing here skips callback entirely, but onDismiss still runs and closes the parent's
        // schedule dialog.
        closeButton.setOnClickListener(v -> dismiss());

        // With no selection, skip reports a removal and closes. With a selection it acts like
        // avail: the selected position is reported as chosen and the dialog closes.
        skipButton.setOnClickListener(v -> {

            if (promoAdapter.selectedPosition == -1) {
                promoAdapter.selectedPosition = -1;
                promoAdapter.notifyDataSetChanged();

                skipButton.setVisibility(View.VISIBLE);
                availButton.setVisibility(View.GONE);
                removeButton.setVisibility(View.GONE);

                //we do this call to clean state before applying any new promo
                callback.onPromoRemoved();
                dismiss();
            } else {
                callback.onPromoSelected(true, promoAdapter.selectedPosition);
                dismiss();
            }

        });

        // With no selection, avail only closes the dialog. With a selection it switches the
        // buttons to the removable state, reports the position and closes.
        availButton.setOnClickListener(v -> {
            if (promoAdapter.selectedPosition == -1) {
                dismiss();
                promoAdapter.notifyDataSetChanged();
            } else {
                availButton.setVisibility(View.GONE);
                removeButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.GONE);
                callback.onPromoSelected(true, promoAdapter.selectedPosition);
                dismiss();
            }
        });

        // Remove clears the selection and reports the removal but leaves the dialog open, so the
        // user can pick another campaign.
        removeButton.setOnClickListener(v -> {
            promoAdapter.selectedPosition = -1;
            promoAdapter.notifyDataSetChanged();

            skipButton.setVisibility(View.VISIBLE);
            availButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);

            callback.onPromoRemoved();
        });

        // reload states
        updatePromoState(progressVisible, true, selectedIndex, campaigns);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the fragment is torn down even when the parent's dialog is left open
        // below.
        super.onDismiss(dialog);

        if (suppressDismiss) {
            return;
        }
        // Same parent cast and swallowed exception as onCancel; a cancel runs both methods, so the
        // parent's dialog can receive two dismiss calls.
        if(((CartFragment) getParentFragment()).scheduleDialog != null){
            try {
                ((CartFragment) getParentFragment()).scheduleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onData(CartView data) {
        CartView cartView = (CartView) data;
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void showCampaigns(boolean onlyProgress, List<Campaign> campaigns, int index) {
    }

    @Override
    public void showCampaignDetail(Campaign campaign) {

    }

    @Override
    public void showDeliveryFee() {

    }

    @Override
    public void showStoreName(String storeName) {

    }

    @Override
    public void setStore(Store store) {

    }

    @Override
    public String formatPrice(String price) {
        // Callers that format prices through this instance get null back.
        return null;
    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setVatInclusive(boolean isVatInclusive) {

    }

    @Override
    public void showCoupon(String couponMessage) {

    }

    @Override
    public void showTotals(double subtotalAmount, double deliveryFee, double totalAmount, ArrayList couponMessages, double totalServiceFee) {

    }

    @Override
    public void showInfo(String error) {

    }

    @Override
    public void showErrors(List<String> errors) {

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void openPayment() {

    }

    @Override
    public void setItemCount(int itemsSize) {

    }

    @Override
    public void setOrderNote(String orderNote) {

    }

    @Override
    public void showTimeSlot(String slotSelected, boolean isPreOrder) {

    }

    @Override
    public void clearCheckout() {

    }

    @Override
    public void addMenuItem(MenuItem menuItem) {

    }

    @Override
    public void setSubtotal(double totalAmount) {

    }

    @Override
    public void setDiscountAmount(double totalAmount) {

    }

    @Override
    public void showCartItemsList() {

    }

    @Override
    public void showCheckoutButton() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showMenuItems(List<MenuItem> menuItems, boolean isAvailable, boolean isIndexing) {

    }

    @Override
    public void setPromotionCount(int promotions) {

    }

    @Override
    public void setCartQuantity(int quantity) {

    }

    @Override
    public void onCartLoaded() {

    }

    @Override
    public void onCartCleared() {

    }

    @Override
    public void setBadgeCount(int count) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window setup is
        // then skipped.
        if (dialog != null) {
            TypedValue t = new TypedValue();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Full width and content height on a transparent window background, so only the
            // layout's own backgrounds are visible.
            Window window = DialogWindowUtils.setWindowLayout(dialog, width, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window pans instead of resizing when the soft keyboard opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            Window dialogWindow = SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE);
            dialogWindow.setStatusBarColor(t.data);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showOrderTypeSelection() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void trackEvent(String key, HashMap<String, String> params, String label, double value) {

    }

    @Override
    public String getMenuItemJson(String menuItemId) {
        return "";
    }

    /**
     * Implemented by the host. This class always passes isChecked as true, and position is the
     * adapter's selectedPosition at tap time, which is never -1 on those paths.
     */
    public interface CartPromoCallback {
        void onPromoSelected(boolean isChecked, int position);

        void onPromoRemoved();
    }
}
