/*
 * Shows the customer's saved favorites in a swipe-menu list with a search box, a cart count badge
 * and a loading overlay made of the blocker view and a shimmer. onCreate binds the views, builds
 * and starts the presenter, logs a view event, shows the overlay and asks the presenter for page
 * 1, and onResume then asks for a refresh. The presenter answers through the FavoritesView
 * callbacks, which hide the overlay and switch between the list and the empty layout. The adapter
 * reads its rows from the presenter, so the list is redrawn with notifyDataSetChanged rather than
 * by handing lists to it.
 */
package com.ixravel.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.tubb.smrv.SwipeMenuRecyclerView;

import app.config.AppConfig;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.functions.SharedHelpers;
import translation.TranslationUtils;
import localization.Localization;

import java.util.ArrayList;
import java.util.HashMap;

import favorites.FavoritesAdapter;
import favorites.FavoritesPresenter;
import favorites.FavoritesPresenterImpl;
import favorites.FavoritesView;
import favorites.SearchEditorActionListener;

import listeners.CloseClickListener;

public class FavoritesActivity extends BaseActivity implements FavoritesView {

    /**
     * Built in onCreate, passed to the adapter in setupViews, and replaceable through
     * setPresenter.
     */
    public FavoritesPresenter presenter;

    @BindView(R.id.close)
    public TextView close;
    /**
     * This id comes from another package's R class, not from the app's own R.
     */
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.search_empty_text)
    public TextView empty;
    @BindView(R.id.search_empty_layout)
    public LinearLayout searchEmptyLayout;
    @BindView(R.id.recycler_view)
    public SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.search_empty_text_desc)
    public TextView searchEmptyDesc;

    /**
     * Exists only after setupViews has run, so every callback that calls notifyDataSetChanged
     * needs setupViews to have run first.
     */
    public FavoritesAdapter adapter;

    @BindView(R.id.search_container)
    public CardView searchContainer;
    /**
     * Loading overlay shown in onCreate; showSearchResults, showErrorToast and showSearchError
     * hide it, while showFavorites leaves it as it is.
     */
    @BindView(R.id.blocker)
    public View blockerView;
    @BindView(R.id.search)
    public EditText search;

    @BindView(R.id.cart_quantity)
    public TextView cartQuantity;
    @BindView(R.id.cart_icon)
    public ImageView cartIcon;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.dummy_image)
    public ImageView dummyImage;

    @BindView(R.id.new_menu_item_search_shimmer)
    public ShimmerFrameLayout menuItemSearchShimmer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);

        ButterKnife.bind(this);

        // The presenter must exist before setupViews builds the adapter and before loadFavorites
        // is called below.
        presenter = new FavoritesPresenterImpl(this);
        presenter.start();

        HashMap<String, String> params = new HashMap<>();
        // The customer id is read straight from stored preferences and sent as the "User ID"
        // parameter of the view event.
        params.put("User ID", AppPreferences.instance.getCustomer().getId());
        logAnalyticsEvent("MyFavoritesView", params, null, 0);

        // Overlay and shimmer go up before the request so the screen shows loading until a
        // presenter callback hides them.
        blockerView.setVisibility(View.VISIBLE);

        menuItemSearchShimmer.setVisibility(View.VISIBLE);
        presenter.loadFavorites(1);

    }

    @Override
    public void setupTranslations() {

        SharedHelpers.showTranslation("close", close);

        SharedHelpers.showTranslation("favorites", title);

        SharedHelpers.showTranslation("no_favorites_available", empty);

        search.setHint(AppCache.getInstance().getTranslationOrDefault("search_through_your_favorites", "Search through your favorites"));

        TranslationUtils.setTranslatedText("no_item_found_description", "Sorry, we were unable to find something that matches your search.", searchEmptyDesc);

    }

    @Override
    public void setupViews() {

        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new CloseClickListener(this, 5));

        adapter = new FavoritesAdapter(presenter);

        // Finishes this screen and brings the main activity forward with "isFromFavorites" and
        // "cart" set, using a different transition pair from onBackPressed.
        cart.setOnClickListener(v -> {
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            // REORDER_TO_FRONT brings an existing MainActivity instance to the top of the task
            // instead of starting a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("isFromFavorites", true);
            intent.putExtra("cart", true);
            startActivity(intent);
            overridePendingTransition(SlideAnimations.getForwardAnimation(),SlideAnimations.getBackwardAnimation());
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit triggers a new search with the full current text; clearing the box,
                // for example deleting "ab" back to "", leaves search mode and shows the whole
                // list from the presenter again.
                if (s.toString().length() == 0) {
                    presenter.setSearching(false);
                    showSearchResults(presenter.getFavorites());
                } else {
                    presenter.search(s.toString());
                }
            }
        });

        search.setOnEditorActionListener(new SearchEditorActionListener(this, 0));

    }

    /**
     * Does not call super; back instead reopens the main activity with the "menu" extra and then
     * finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("menu", true);
        startActivity(intent);
        overridePendingTransition(SlideAnimations.getSystemForwardAnimation(), SlideAnimations.getReverseBackwardAnimation());
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first display triggers both
        // loadFavorites(1) and refresh.
        presenter.refresh();
    }

    @Override
    public void trackAddToCart(String action, HashMap<String, String> params, String actionValue, double itemPrice) {

        // Logs a fixed event name, with the item price recorded under the "Price" key.
        logAnalyticsEvent("AddToCartFromFavorites", params, "Price", itemPrice);

    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a FavoritesPresenter.
        this.presenter = (FavoritesPresenter) presenter;
    }

    @Override
    public void returnSelectedItem(String cartId, String menuId) {
        onSecondaryAction();
        // Puts the choice on this activity's own launch intent and returns it with RESULT_OK; the
        // cartId argument is sent as "menuCategoryId".
        setResult(RESULT_OK,
                getIntent().putExtra("goToMenuItem", true)
                        .putExtra("menuCategoryId", cartId)
                        .putExtra("menuItemId", menuId));

        finish();
    }

    @Override
    public void showErrorToast(String message) {
        // May be called from any thread; runOnUiThread runs the body on the UI thread, at once if
        // already there, before it touches views and shows the toast.
        runOnUiThread(() -> {
            blockerView.setVisibility(View.GONE);
            menuItemSearchShimmer.setVisibility(View.GONE);
            onSecondaryAction();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * A cart count equal to this hides the badge.
     */
    public static final int NONE = 0;


    /**
     * Does nothing; it is the target of the blocker view's click listener, so a tap on that view
     * is handled and has no other effect.
     */
    @OnClick(R.id.blocker)
    public void blocker() {
    }

    @Override
    public void updateCartQuantity(int cartQuantity) {
        // A count of 0 hides the badge; a count of 3 is passed through localizeDigits and shown as
        // the badge text.
        if (cartQuantity == NONE)
            this.cartQuantity.setVisibility(View.GONE);
        else {
            this.cartQuantity.setText(PriceFormatter2.localizeDigits(String.valueOf(cartQuantity)));
            this.cartQuantity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFavorites(ArrayList<Favorite> filtered_data) {

        // An empty list shows the empty layout and its description and hides the list.
        if (filtered_data.size() == 0) {
            searchEmptyDesc.setVisibility(View.VISIBLE);
            searchEmptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // A non-empty result puts the presenter in search mode and redraws the adapter from
            // the presenter's data.
            presenter.setSearching(true);
            adapter.notifyDataSetChanged();
            searchEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showSearchError(String message) {
        // Same clean-up as showErrorToast, but the message goes to onMessage with an empty first
        // argument instead of a toast.
        runOnUiThread(() -> {
            blockerView.setVisibility(View.GONE);
            menuItemSearchShimmer.setVisibility(View.GONE);
            onSecondaryAction();
            onMessage("", message);
        });
    }

    @Override
    public void onItemAddedToCart() {
        onSecondaryAction();
        // Touches views and shows a toast directly, so it must be called on the UI thread;
        // getSystemService can return null, hence the check.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            // API 26 and later take a 500 ms one-shot effect at default amplitude; older versions
            // vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(100);
            }
        }
        Toast.makeText(this, AppCache.getInstance().getTranslation("favorite_added_to_cart"), Toast.LENGTH_SHORT).show();
        // The badge is refreshed from the cached cart count, not from a value passed in.
        updateCartQuantity(AppCache.getInstance().getCartItemCount());
    }

    @Override
    public String translate(String key) {
        return Localization.translate(this, key);
    }

    @Override
    public void showSearchResults(ArrayList<Favorite> favs) {
        // Leaves search mode and hides the overlay; favs only decides which layout is visible,
        // since the adapter takes its rows from the presenter.
        onSecondaryAction();
        presenter.setSearching(false);
        blockerView.setVisibility(View.GONE);
        menuItemSearchShimmer.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();

        // For example an empty favs shows the empty layout and hides the list, while one or more
        // items show the list.
        if (favs.size() > 0) {
            searchEmptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            searchEmptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void logAddToCartEvent() {
        // Logs only when AppConfig.savedBundle has been set elsewhere; otherwise nothing is sent.
        if (AppConfig.savedBundle != null) {
            FirebaseAnalytics.getInstance(this).logEvent("add_to_cart_event", AppConfig.savedBundle);
        }
    }

    @Override
    public void onNoAction() {
        // NOT REQUIRED HERE
    }

    @Override
    public void refreshMenuAdapter() {
        Log.e("==ADADADAD001", "ADAADAD");
        try {
            // Reaches the running main activity through its static field and returns quietly when
            // either it or its home page fragment is null.
            if (MainActivity.currentInstance == null) return;
            Log.e("==ADADADAD003", "ADAADAD");
            MainActivity mainActivity = MainActivity.currentInstance;
            try {
                NewMenuHomePageFragment fragment = mainActivity.homePageFragment;
                if (fragment == null) return;
                try {
                    // Redraws the home page's favorites list; any exception is printed and
                    // swallowed, so this method never throws.
                    fragment.favoritesAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception ex2) {
                    try {
                        ex2.printStackTrace();
                    } catch (Exception ex3) {
                        ex3.printStackTrace();
                    }
                }
            }
        } catch (final Exception ev) {
            ev.printStackTrace();
        }
    }
}
