/*
 * Shows a full-screen dialog that lists a given set of menu items in a two-column grid, with a
 * title, a back button and a cart badge. The constructor supplies the title, items, listener and
 * presenter. If the presenter is missing, onCreate dismisses the dialog; otherwise onCreateView
 * binds the views and onViewCreated wires the adapter and the click listeners. Item taps go from
 * the adapter to this fragment as ItemListener and on to the presenter, while showItemDetails
 * gives add-to-cart feedback and refreshes the cart count on the host activity and on this
 * dialog's badge. Most MenuListView callbacks are empty here, and the cart count is read from the
 * shared AppCache singleton.
 */
package com.ixravel.newmenu.views;

import dialogs.DialogWindowUtils;
import app.menu.MenuListView;
import app.menu.MenuView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.adapter.PopularMenuItemAdapter;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.cart.AppCache;
import app.cart.PriceFormatter2;

import localization.Localization;

import listeners.CloseClickListener;
import app.ui.listeners.DismissClickListener;

import app.ui2.BaseDialogFragment;

/**
 * Implements MenuListView so the presenter can call back into this dialog, and ItemListener so the
 * grid adapter can report taps to it.
 */
public class PopularNowDialogFragment extends BaseDialogFragment implements MenuListView, PopularMenuItemAdapter.ItemListener {
    public static final int INITIAL_VALUE = 0;
    public MenuView presenter;
    public PopularMenuItemAdapter adapter;
    /**
     * Handed to the adapter as is in setupViews, and never copied or filtered here.
     */
    public ArrayList<MenuItem> items;
    public interface PopularNowListener{}
    /**
     * The interface declares no methods, so this is only checked for null in onDismiss.
     */
    public PopularNowListener listener;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;
    @BindView(R.id.title)
    public TextView mainTitleText;
    @BindView(R.id.itemsList)
    public RecyclerView itemsList;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.cart_icon)
    public ImageView cartIcon;
    @BindView(R.id.cart_quantity)
    public TextView cartQuantity;
    @BindView(R.id.back)
    public MaterialButton backArrow;
    public String title;

    /** The system recreates the dialog through this after the process ended; onCreate closes it. */
    public PopularNowDialogFragment() {
    }

    /**
     * Stores the references that setupViews, setupTranslations and the item callbacks read later.
     * Nothing is validated here.
     */
    public PopularNowDialogFragment(String title, ArrayList<MenuItem> items, PopularNowListener listener, MenuView presenter) {
        this.title = title;
        this.items = items;
        this.listener = listener;
        this.presenter = presenter;
    }

    /**
     * Does nothing, because this dialog keeps no loading state of its own.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void trackEvent(String event, HashMap<String, String> params, String platform, double amount) {

    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached when the
     * presenter calls this.
     */
    @Override
    public void showDialog(String title, String message) {
        Localization.showAlertDialog(requireContext(), title, message);
    }

    @Override
    public void onItemAdded(MenuItem item) {

    }

    @Override
    public void setCategories(boolean isLeftToRight, List<MenuCategory> cachedList) {

    }

    @Override
    public void onCategoryOpened(MenuCategory menuCategory) {

    }

    @Override
    public void showComponents(int subpos, List<ComponentModifierItem> componentModifierItems, int quantity) {

    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void onData(MenuView data) {
        MenuView menuPresenter = (MenuView) data;
    }

    @Override
    public void showPopularItems(ArrayList<MenuItem> popularItems) {

    }

    @Override
    public void hideRefreshing() {

    }

    @Override
    public void showCategoryAt(int index, MenuCategory menuCategory) {

    }

    /**
     * Image taps give the same vibration, toast and cart refresh as showItemDetails, and the
     * animation view is not used.
     */
    @Override
    public void showItemImage(MenuItem item, ImageView animationImageView) {
        showItemDetails(item);
    }

    @Override
    public void showTotal(double price) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showRecentItems(ArrayList<MenuItem> recentItems) {

    }

    /**
     * Hides the badge when the cart is empty, and shows the count only while the cart icon is
     * visible. For example, a count of 3 with the icon visible shows "3" in localized digits. A
     * non-zero count with the icon hidden leaves the badge as it was.
     */
    public void updateCartBadge() {
        if (AppCache.getInstance().getCartItemCount() == 0) {
            cartQuantity.setVisibility(View.GONE);
        } else if (cartIcon.getVisibility() == View.VISIBLE) {
            cartQuantity.setText(PriceFormatter2.localizeDigits(String.valueOf(AppCache.getInstance().getCartItemCount())));
            cartQuantity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showModifierSelection(int i, List<ComponentModifierItem> list, int key, int modifierAction) {

    }

    @Override
    public void showCampaigns(List<Campaign> campaigns) {

    }

    @Override
    public void showFavoriteState(boolean isFavorite, int position) {

    }

    /**
     * The host is cast to MainActivity, so a different host throws ClassCastException, which is
     * caught and printed, and no progress indicator is hidden.
     */
    @Override
    public void hideProgress() {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hideProgress();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showTitle(String title) {

    }

    /*
     * Gives haptic feedback, confirms the addition and refreshes the cart quantity
     * */
    @Override
    public void onMenuItemClicked(MenuItem item) {
        // Only forwards the tap. Any feedback depends on what the presenter calls back, such as
        // showItemDetails.
        presenter.onItemClicked(item);
    }

    /**
     * Does nothing if the dialog is detached or the host is not a MainActivity, because the cast
     * error is caught and printed.
     */
    @Override
    public void showItemDetails(MenuItem item) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null) {
                    // API 26 and later use a 500 ms one-shot effect at default amplitude, and
                    // older devices use the legacy 100 ms vibrate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(100);
                    }
                }
                activity.onSecondaryAction();
                // Falls back to the English text when AppCache has no translation for the key.
                Toast.makeText(activity, AppCache.getInstance().getTranslationOrDefault("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show();
                // Both the activity's counter and this dialog's badge are refreshed from the same
                // AppCache count, so the two stay in step.
                activity.updateCartQuantity(AppCache.getInstance().getCartItemCount());
                updateCartBadge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorText(String message) {

    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void showFavorites(boolean isFeatureEnable, ArrayList<Favorite> favoritesList) {

    }

    @NonNull
    @Override
    public String formatTitle(String title) {
        // Runs the title through Localization for the current context, and needs the fragment to
        // be attached.
        return Localization.translate(requireContext(), title);
    }

    @Override
    public void showItemInCategory(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void showItemUnavailable(MenuItem item) {

    }

    @Override
    public void showInfoMessage(String message) {

    }

    @Override
    public void showCategoryItem(MenuCategory menuCategory, MenuItem menuItem) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retain this fragment across configuration changes.
        setRetainInstance(true);
        // Recreated after the process ended, it has no items or presenter: it closes before its
        // view is made.
        if (presenter == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_popular_now_dialog, container, false);
        // Binding must come before any use of the @BindView fields. A view id missing from the
        // layout fails here rather than later.
        ButterKnife.bind(this, view);
        // The dialog window is made transparent in onStart, so this layout background is what the
        // user sees.
        mainLayout.setBackgroundResource(R.color.page_background_color);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Throws NullPointerException before super.onDismiss runs if no listener was set.
        Objects.requireNonNull(listener);
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are wired before the title text is set. Both steps rely on the bindings made in
        // onCreateView.
        setupViews();
        setupTranslations();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the window to the full screen and clears its background. getDialog returns
            // null when the fragment is not shown as a dialog, and then nothing is changed.
            DialogWindowUtils.setWindowLayout(dialog,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void showInfo(String title, String message) {

    }

    @Override
    public void setupTranslations() {
        // Shows the constructor title as given, without passing it through formatTitle.
        mainTitleText.setText(title);
    }

    @Override
    public void setupViews() {
        try {
            // If the host is not a MainActivity, the caught ClassCastException skips all the
            // wiring below, leaving the grid empty and the buttons inactive.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                backArrow.setVisibility(View.VISIBLE);
                backArrow.setOnClickListener(new CloseClickListener(PopularNowDialogFragment.this, 7));
                // The adapter gets the presenter as well as this listener, so it can reach the
                // presenter directly.
                adapter = new PopularMenuItemAdapter(activity, items, presenter, this);
                // Two items per row.
                GridLayoutManager lLayout = new GridLayoutManager(activity, 2);
                itemsList.setLayoutManager(lLayout);
                itemsList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // Tapping the cart dismisses the dialog through DismissClickListener, while the
                // back arrow uses CloseClickListener.
                cart.setOnClickListener(new DismissClickListener(PopularNowDialogFragment.this, 8));
                updateCartBadge();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing in this dialog.
     */
    @Override
    public void showStatus(boolean isOpen, String message) {

    }

    @Override
    public void showCampaign(Campaign campaignForShoppingCart) {

    }

    @Override
    public void showFavoriteItems(ArrayList<MenuItem> favoritesSortedList) {

    }

    @Override
    public void showStore(Store store) {

    }
}
