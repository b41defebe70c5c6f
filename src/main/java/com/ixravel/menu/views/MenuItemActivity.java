/*
 * Shows one menu item's details, with quantity buttons, a running total, a favorite heart and an
 * add or update button. It acts as the MenuListView for a MenuPresenter. onCreate binds the views
 * and creates the presenter. On each onResume the presenter is started and the item to show is
 * chosen: first a pending favorite item left in AppCache after sign-in, otherwise one named by the
 * launch extras. showCategoryItem then fills the screen. cartIndex and fromFavorites are shared
 * state set in onResume. They decide the footer tap path, the button label and which MainActivity
 * tab is reopened when the screen closes.
 */
package com.ixravel.menu.views;

import app.adapters.CategoryItemAdapter;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.cart.ThemeColors;
import app.config.AppConfig;
import app.functions.SharedHelpers;
import fonts.FontUtils;
import app.menu.MenuListView;
import app.menu.MenuPresenter;
import app.menu.MenuView;
import localization.Localization;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuItemActivity extends BaseActivity implements MenuListView {
  /**
   * Created in onCreate and replaced whenever onData is called.
   */
  public MenuView presenter;
  @BindView(R.id.navigation)
  public View navigation;
  @BindView(R.id.back)
  public ImageButton back;
  @BindView(R.id.favorite)
  public ImageButton favorite;
  @BindView(R.id.back_container)
  public RelativeLayout backContainer;
  @BindView(R.id.concept_image)
  public ImageView conceptImage;
  @BindView(R.id.overlay)
  public View overlay;
  @BindView(R.id.image_shimmer)
  public ShimmerFrameLayout imageShimmer;
  @BindView(R.id.details_shimmer)
  public ShimmerFrameLayout detailsShimmer;
  @BindView(R.id.recycler_view)
  public PullZoomRecyclerView recyclerView;
  @BindView(R.id.quantity)
  public TextView quantity;
  @BindView(company.tap.gosellapi.R.id.add)
  public TextView add;
  @BindView(R.id.total)
  public TextView total;
  @BindView(R.id.footer)
  public ConstraintLayout footer;
  @BindView(R.id.total_container)
  public ConstraintLayout totalContainer;
  @BindView(R.id.minus)
  public FloatingActionButton minus;
  @BindView(R.id.plus)
  public FloatingActionButton plus;
  /**
   * -1 means the item is not opened from a cart line. onResume sets it from the "cart_menu_item"
   * extra. It selects the "update" label, the removeItem path of the footer tap, and the cart tab
   * on back.
   */
  public int cartIndex = -1;
  /**
   * Taken from the "favorite" extra. When true, closing the screen skips reopening MainActivity
   * and simply finishes or falls back to default back handling.
   */
  public boolean fromFavorites = false;

  @Override
  public void setupTranslations() {
    // no-op
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_menu_item);
    // Binding needs the content view already set, because each field lookup throws when its id is
    // absent from the inflated layout.
    ButterKnife.bind(this);
    presenter = new MenuPresenter(this);
  }

  @Override
  public void setupViews() {
    // The arrow itself stays hidden; taps anywhere on its container run onBackPressed.
    back.setVisibility(View.INVISIBLE);
    // The heart is visible only for a signed-in customer. showCategoryItem repeats this check each
    // time an item is shown.
    favorite.setVisibility(AppPreferences.instance.hasCustomer() ? View.VISIBLE : View.INVISIBLE);
    backContainer.setVisibility(View.VISIBLE);
    backContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    favorite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A signed-in tap starts the primary action and disables the menu while the presenter
        // toggles the favorite. A signed-out tap stores the current category and item in AppCache
        // and opens sign-in. onResume finds both cached values later and reopens the same item.
        if (AppPreferences.instance.hasCustomer()) {
          onPrimaryAction();
          presenter.setMenuEnabled(false);
        } else {
          AppCache.getInstance().setFavoriteMenuCategory(presenter.getCurrentCategory());
          AppCache.getInstance().setFavoriteMenuItem(presenter.getCurrentItem());
          Intent intent = new Intent(MenuItemActivity.this, AuthActivity.class);
          intent.putExtra("favorite_menu_item", true);
          startActivity(intent);
        }
      }
    });
    // A top-to-bottom gradient between the two colors is laid over the image area through the
    // overlay view.
    GradientDrawable gradient = new GradientDrawable
        (GradientDrawable.Orientation.TOP_BOTTOM,
            new int[] {Color.parseColor("#AAB2B2B2"), Color.parseColor("#00F2F2F2")});
    overlay.setBackground(gradient);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MenuItemActivity.this, RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    // SRC_IN tints only the drawn pixels of the plus icon white and leaves its transparent area
    // untouched.
    plus.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
    plus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.setRefreshing(true);
      }
    });
    minus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.setRefreshing(false);
      }
    });
    // On an existing cart line a tap updates that line by index; otherwise it runs the add path.
    totalContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (cartIndex >= 0) {
          presenter.removeItem(cartIndex);
        } else {
          onPrimaryAction();
          presenter.scrollToTop();
        }
      }
    });
  }

  @Override
  public void showFavoriteState(boolean value, int position) {

  }

  @Override
  public void showItemDetails(MenuItem menuItem) {
    // getSystemService may return null, so vibration is skipped then. API 26 and above vibrate for
    // 500 ms through VibrationEffect; older devices use the deprecated call for 100 ms.
    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    if (v != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
      } else {
        //deprecated in API 26
        v.vibrate(100);
      }

    }
    // The progress is hidden before the confirmation toast. Unless the screen came from favorites,
    // MainActivity is brought forward on its menu tab. The screen finishes in every case.
    onSecondaryAction();
    Toast.makeText(this, AppCache.getInstance().getTranslation("item_added_to_cart"), Toast.LENGTH_SHORT).show();
    if (!fromFavorites) {
      Intent intent = new Intent(this, MainActivity.class);
      intent.putExtra("order_type", true);
      intent.putExtra("home", false);
      intent.putExtra("menu", true);
      intent.putExtra("cart", false);
      // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking a
      // new one.
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      startActivity(intent);
    }
    finish();
  }

  @Override
  public void setCategories(boolean fromList, List<MenuCategory> categories) {

  }

  @Override
  public void showCategoryItem(MenuCategory parent, MenuItem item) {
    // Logs an ItemView analytics event with the item's id and name each time an item is shown.
    HashMap<String, String> params = new HashMap<>();
    params.put("Item ID", item.getId());
    params.put("Item Name", item.getAttributes().getName());
    logAnalyticsEvent("ItemView", params, null, 0.0);
    favorite.setVisibility(AppPreferences.instance.hasCustomer() ? View.VISIBLE : View.INVISIBLE);
    onItemAdded(item);
    CategoryItemAdapter categoryItemAdapter = new CategoryItemAdapter(this, recyclerView, presenter);
    recyclerView.setAdapter(categoryItemAdapter);
    // Without an order store the store id is null, and that null is what getPrice receives.
    String storeId = AppCache.getInstance().getOrderStore() != null ? SharedHelpers.orderStoreId() : null;
    // Example: a price of 12.5 with quantity 2 shows 25.0 before formatting; the presenter's price,
    // with the chosen size and extras, then replaces it through showTotal.
    total.setText(PriceFormatter2.formatPrice(item.getPrice(storeId) * item.getAttributes().getQuantity()));
    footer.setVisibility(View.VISIBLE);
    showCount(item.getAttributes().getQuantity());
    // This replaces the text just set above. It uses the presenter's price for its current item
    // times the quantity.
    showTotal(presenter.getItemPrice(presenter.getCurrentItem(), -1) * item.getAttributes().getQuantity());
    // The same cartIndex test as the footer tap picks the label. A cart line shows "update"; a
    // fresh item shows "add".
    if (cartIndex >= 0) {
      add.setText(AppCache.getInstance().getTranslation("update"));
    } else {
      add.setText(AppCache.getInstance().getTranslation("add"));
    }
    // The loading shimmers are removed only once the details and footer are filled.
    imageShimmer.setVisibility(View.GONE);
    detailsShimmer.setVisibility(View.GONE);
  }

  @Override
  public void showItemInCategory(MenuCategory categoryParent, MenuItem item) {

  }

  @Override
  public void showModifierSelection(int menuItemPosition, List<ComponentModifierItem> items, int suggestions, int quantity) {

  }

  @Override
  public void showComponents(int menuItemPosition, List<ComponentModifierItem> items, int quantity) {

  }

  @Override
  public void showItemUnavailable(MenuItem item) {

  }

  @Override
  public String formatTitle(String title) {
    return Localization.translate(this, title);
  }

  @Override
  public void showInfoMessage(String message) {

  }

  @Override
  public void showCategoryAt(int position, MenuCategory category) {

  }

  @Override
  public void showItemImage(MenuItem item, ImageView imageView) {
    // no-op
  }

  @Override
  public void showCount(int count) {
    // At a count of 1 the minus button is greyed and made unclickable, so the quantity cannot drop
    // below 1. At 2 it takes the theme's primary color and becomes clickable again.
    if (count == 1) {
      minus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.secondary_text)));
      minus.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.primary_text), PorterDuff.Mode.SRC_IN);
    } else {
      minus.setBackgroundTintList(ColorStateList.valueOf(ThemeColors.getPrimaryColor(this)));
      minus.getDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
    }
    minus.setClickable(count <= 1 ? false : true);
    // The count is shown with localized digits rather than plain ASCII numerals.
    quantity.setText(PriceFormatter2.localizeDigits(String.valueOf(count)));
  }

  @Override
  public void showTotal(double value) {
    total.setText(PriceFormatter2.formatPrice(value));
  }

  @Override
  public void onItemAdded(MenuItem item) {
    // The heart is filled only when a customer is signed in and the item's id is in the cached
    // favorites. Otherwise it always shows unselected.
    if (AppPreferences.instance.hasCustomer()) {
      if (AppCache.getInstance().getFavorites().contains(item.getId())) {
        favorite.setImageResource(R.drawable.favorite_selected);
      } else {
        favorite.setImageResource(R.drawable.favorite_unselected);
      }
    } else {
      favorite.setImageResource(R.drawable.favorite_unselected);
    }
  }

  @Override
  public void onCategoryOpened(MenuCategory currentCategory) {
    // no-op
  }

  @Override
  public void showProgress() {
    // Only switches the add label and total to the regular font; no progress view is shown here.
    add.setTypeface(FontUtils.getRegularFont());
    total.setTypeface(FontUtils.getRegularFont());
  }

  @Override
  public void hideRefreshing() {

  }

  @Override
  public void showErrorText(String message) {
    // Hides the progress first so the toast is not shown under a running loader.
    onSecondaryAction();
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showInfo(String title, String message) {
    // no-op
  }

  @Override
  public void showDialog(String title, String message) {
    Localization.showAlertDialog(this, title, message);
  }

  @Override
  public void showTitle(String title) {
    // Shows the title in a one-button dialog; pressing OK leaves the screen through onBackPressed.
    onSecondaryAction();
    showSingleButtonDialog(title, AppCache.getInstance().getTranslation("ok"), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        onBackPressed();
      }
    });
  }

  @Override
  public void showEmptyState() {
    // Confirms the update with a toast, then brings MainActivity forward on its cart tab and
    // closes this screen.
    onSecondaryAction();
    Toast.makeText(this, AppCache.getInstance().getTranslation("item_updated"), Toast.LENGTH_SHORT).show();
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.putExtra("home", false);
    intent.putExtra("menu", false);
    intent.putExtra("cart", true);
    startActivity(intent);
    finish();
  }

  @Override
  public void hideLoading() {
    onSecondaryAction();
  }

  @Override
  public void showStore(Store store) {

  }

  @Override
  public void onData(MenuView presenter) {
    // Replaces the presenter created in onCreate. Every later call uses the one passed here.
    this.presenter = (MenuView) presenter;
  }

  @Override
  public void showStatus(boolean status, String title) {

  }

  @Override
  public void showCampaigns(List<Campaign> campaigns) {

  }

  @Override
  public void showCampaign(Campaign campaign) {

  }

  @Override
  public void showRecentItems(ArrayList<MenuItem> recentItems) {

  }

  @Override
  public void showPopularItems(ArrayList<MenuItem> popularItems) {

  }

  @Override
  public void showFavoriteItems(ArrayList<MenuItem> favoriteItems) {

  }

  @Override
  public void showFavorites(boolean value, ArrayList<Favorite> favoriteItems) {
    // After a toggle the heart follows the cached favorites.
    if (presenter.getCurrentItem() != null) {
      onItemAdded(presenter.getCurrentItem());
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // onResume follows onNewIntent and reads getIntent(). Storing the new intent makes those reads
    // see its extras rather than the launch intent's.
    this.setIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();
    // start runs on every resume, before the item to show is chosen.
    presenter.start();
    // A pending favorite needs both cached values, which the signed-out heart tap stores. They are
    // cleared right after use, so a later resume does not reopen the item. The menu is then
    // re-enabled.
    if ((AppCache.getInstance().getFavoriteMenuCategory() != null && AppCache.getInstance().getFavoriteMenuItem() != null)) {
      presenter.openCategory(AppCache.getInstance().getFavoriteMenuCategory());
      presenter.onItemClicked(AppCache.getInstance().getFavoriteMenuItem());
      showCategoryItem(presenter.getCurrentCategory(), presenter.getCurrentItem());
      AppCache.getInstance().setFavoriteMenuCategory(null);
      AppCache.getInstance().setFavoriteMenuItem(null);
      onPrimaryAction();
      presenter.setMenuEnabled(true);
    } else {
      // Only one extras path runs, checked in this order: an order_type of true clears the cache,
      // then a category and item id pair, then a cart index. The "favorite" flag is read before
      // any of them.
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
        if (extras.containsKey("favorite")) {
          fromFavorites = extras.getBoolean("favorite");
        }
        if (extras.containsKey("order_type") && extras.getBoolean("order_type")) {
          presenter.clearCache();
        } else if (extras.containsKey("menu_category_id") && extras.containsKey("menu_item_id")) {
          final String categoryId = extras.getString("menu_category_id");
          final String itemId = extras.getString("menu_item_id");
          presenter.saveSearchQuery(categoryId);
          presenter.setItemAvailability(false, itemId);
        } else if (extras.containsKey("cart_menu_item")) {
          // cartIndex is kept even when the index is out of range. For example, index 3 with three
          // cart items shows nothing, but a back press still opens the cart tab.
          cartIndex = extras.getInt("cart_menu_item");
          List<MenuItem> cartMenuItems = AppCache.getInstance().getCartMenuItems();
          if (cartMenuItems != null && cartIndex < cartMenuItems.size()) {
            MenuItem item = cartMenuItems.get(cartIndex);
            presenter.openItemDetails(item);
            presenter.onItemClicked(item);
            showCategoryItem(presenter.getCurrentCategory(), presenter.getCurrentItem());
          }
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Without favorites, MainActivity is reopened on the menu tab when cartIndex is -1 and on the
    // cart tab otherwise. From favorites, default back handling runs instead. Both paths finish
    // this screen.
    if (!fromFavorites) {
      Intent intent = new Intent(this, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      intent.putExtra("menu", cartIndex == -1 ? true : false);
      intent.putExtra("cart", cartIndex == -1 ? false : true);
      startActivity(intent);
    } else {
      super.onBackPressed();
    }
    finish();
  }

  @Override
  public void trackEvent(String eventName, HashMap<String, String> props, String key, double value) {
    // Forwards presenter analytics to the activity's own event logging unchanged.
    logAnalyticsEvent(eventName, props, key, value);
  }

  @Override
  public void onLoaded() {
    // The add_to_cart_event is logged to Firebase only when a saved bundle is present in
    // AppConfig.
    if (AppConfig.savedBundle != null) {
      FirebaseAnalytics.getInstance(this).logEvent("add_to_cart_event", AppConfig.savedBundle);
    }
  }
}
