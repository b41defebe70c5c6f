/*
 * Hosts the app's main content in one fragment container, with the navigation drawer around it.
 * The home page fragment sits at the bottom with an empty back stack. The menu and the cart go on
 * top as named back stack entries, and the toolbar swaps its menu and back buttons as that stack
 * changes. Intent extras in onCreate and onNewIntent, and the pending flags read in onResume, pick
 * which content shows. The OrderPresenter, which hands itself back through onData, loads the badge
 * counts, the calories page and the order status, and the static instance fields let other screens
 * and dialogs reach the living activity.
 */
package com.ixravel.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.bumptech.glide.Glide;
import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.auth.views.GuestActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.chat.ChatService;
import com.ixravel.favorites.FavoritesActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.notification.views.NotificationActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;
import com.ixravel.splash.SplashActivity;

import java.util.HashMap;

import app.api.callback.PreferencesStore;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.main.ui.ActivityHolder;
import app.main.ui.EnvSwitchTouchListener;
import app.main.ui.FacebookClickListener;
import app.main.ui.InstagramClickListener;
import app.main.ui.OrderHistoryCallback;
import app.main.ui.OrderPresenter;
import app.main.ui.RatingsPresenter;
import app.main.ui.RatingsView;
import app.main.ui.TwitterClickListener;
import app.main.ui.WebsiteClickListener;
import app.main.ui.YoutubeClickListener;
import app.remote.ApiClient2;
import app.slider.MenuListener;
import app.ui.listeners.DismissClickListener;
import app.ui.segment.SwitchCheckedListener;
import home.HomeListener;
import localization.Localization;
import translation.TranslationUtils;

/**
 * The main screen: a drawer with the account and app links and the language switch, a toolbar
 * with the menu, cart and notification buttons, and a container that shows the home page, the
 * menu or the cart.
 */
public class MainActivity extends BaseActivity implements RatingsPresenter, HomeListener, MenuListener {

    /** The main screen alive now, if any; screens and dialogs reach it through these. */
    public static MainActivity currentInstance, instance;

    /**
     * Set by onData. presenter.start() follows the OrderPresenter constructor directly in
     * onCreate, so the constructor must already have called onData.
     */
    public OrderPresenter presenter;

    /** The favorites list, whose chosen item opens here. */
    public final ActivityResultLauncher<Intent> favoritesLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SwitchCheckedListener(this, 0));

    public NavigationView navigationLayout;
    public DrawerLayout drawerLayout;
    public FragmentContainerView fragmentContainerView;
    public ConstraintLayout drawerMain;
    public ImageView concept;
    public ImageView scheduleIcon;
    public TextView welcome;
    public TextView customerName;
    public TextView signin;
    public TextView register;
    public TextView guest;
    public TextView history;
    public TextView loyalty;
    public TextView feedback;
    public TextView account;
    public TextView favorites;
    public TextView quickOrderLabel;
    public TextView subscritionsLabel;
    public TextView versionBuild;
    public TextView title;
    public TextView cartQuantity;
    public MaterialCardView quickOrderContainer;
    public MaterialCardView subscriptionsContainer;
    public LinearLayout quickOrder;
    public LinearLayout subscriptions;
    public ConstraintLayout languageContainer;
    public ConstraintLayout bubbleOrderLayout;
    public TextView scheduleOrderLabel;
    public SegmentedButtonGroup languageSegmented;
    public ImageButton menu;
    public MaterialButton back;
    public ConstraintLayout cart;
    public ConstraintLayout notif;
    public ImageView cartIcon;
    public ImageView notificationIcon;
    public ConstraintLayout clNotification;
    public ImageView ivNewNotifIndicator;
    public TextView notifCounter;
    public TextView notification;
    public ImageView dummyImage;
    public TextView activeSubscription;
    public LinearLayout selectionLayout;
    public Toolbar toolbar;
    public ImageView imageSolo;
    public LinearLayout liveChatLayout;
    public TextView liveChat;
    public TextView viewOnlyLabel;
    public LinearLayout viewOnlyLayout;
    public ConstraintLayout frame;
    public ImageView arrowRightCountry;
    public ImageView ivWebLink;
    public ImageView ivFacebook;
    public ImageView ivTwitter;
    public ImageView ivYoutube;
    public ImageView ivInstagram;
    public TextView tvreachUs;
    public ConstraintLayout mediaIconLayout;
    public ImageView icShare;
    public TextView caloriesPageLabel;

    public NewMenuHomePageFragment homePageFragment;
    public NewMenuFragment menuFragment;

    /** Set by the chat listener once its first snapshot has arrived. */
    public boolean subscriptionFlagM;
    /** When the second finger went down on the logo, for the environment switch. */
    public long lastTimestamp;
    /**
     * Every back press sets this; nothing in this class clears it.
     */
    public boolean backPressed;
    /** Set before leaving for a flow that changes the cart, so the return refreshes the badge. */
    public boolean forceRefresh;
    /** Where to go when the order type screen or sign-in comes back without extras. */
    public boolean homePending, menuPending, returnToCart;
    /** Set when the order type is picked again from the home page or menu. */
    public boolean restoreSkipped;
    /** Set by NewMenuFragment's callers; NewMenuFragment clears it once it resumes its page. */
    public boolean menuShown;

    /** Holds the main screen for the chat message listener. */
    public static final class MainActivityCallback {
        public final MainActivity mainActivity;

        public MainActivityCallback(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Both static fields point here while this activity lives. onResume re-points
        // currentInstance, and onDestroy clears each field only if it still points to this
        // activity, so an older main screen being destroyed can't clear a newer one.
        currentInstance = this;
        instance = this;
        new OrderPresenter(this);
        presenter.start();
        // Device registration, order history, order status and the calories page are all requested
        // once per creation.
        presenter.registerDevice();
        fetchCustomerHistory();
        presenter.loadCaloriesPage();
        // On a recreate the fragment manager brings back the content that was showing, so the
        // extras are read only on a fresh start.
        if (savedInstanceState == null) {
            openFromExtras(getIntent().getExtras());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning this intent instead of the one that created the activity.
        setIntent(intent);
        openFromExtras(intent.getExtras());
    }

    @Override
    public void onResume() {
        super.onResume();
        currentInstance = this;
        // The bell's count, also when the customer comes back from reading notifications.
        presenter.loadUnreadCount();
        // The cart's count, also when an item was added on another screen.
        forceRefresh = false;
        presenter.updateBadgeCount();
        // At most one pending target runs, checked in the order cart, menu, home. Each flag is
        // cleared before its content is shown, so a later resume doesn't show it again.
        if (returnToCart) {
            returnToCart = false;
            showCart();
        } else if (menuPending) {
            menuPending = false;
            showMenu();
        } else if (homePending) {
            homePending = false;
            showHomeScreen();
        }
        updateDrawer();
    }

    @Override
    public void onDestroy() {
        // Stops the order channel before the activity goes away.
        presenter.unsubscribeOrderChannel();
        if (currentInstance == this) currentInstance = null;
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /** The "cart", "menu" and "home" extras pick the first content; home is the default. */
    public final void openFromExtras(Bundle extras) {
        // Example: {cart:true} shows the cart. {menu:true} without home shows the menu unless it
        // is already the top back stack entry. {menu:true, home:true}, other extras or null extras
        // all fall to the home screen.
        if (extras != null && extras.getBoolean("cart", false)) {
            // Shown here: onResume needn't show it again.
            returnToCart = false;
            showCart();
        } else if (extras != null && extras.getBoolean("menu", false) && !extras.getBoolean("home", false)) {
            // An item added from the menu page comes back to that page, on its tab; onResume
            // needn't show it again.
            menuPending = false;
            FragmentManager fm = getSupportFragmentManager();
            // top is -1 on an empty stack, which the check below treats as no menu on top.
            int top = fm.getBackStackEntryCount() - 1;
            if (top < 0 || !"NewMenuFragment".equals(fm.getBackStackEntryAt(top).getName())) showMenu();
        } else {
            showHomeScreen();
        }
    }

    @Override
    public void setupViews() {
        // The toolbar and drawer listeners are set here, along with the initial visibility of the
        // drawer entries.
        menu.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        back.setOnClickListener(v -> onBackPressed());
        cart.setOnClickListener(v -> showCart());
        notif.setOnClickListener(v -> openScreen(new Intent(this, NotificationActivity.class)));
        // The quick order and subscriptions entries open no screen, so they stay hidden; the
        // calories page label shows once a calories page loads (showCaloriesPage).
        quickOrderContainer.setVisibility(View.GONE);
        subscriptionsContainer.setVisibility(View.GONE);
        caloriesPageLabel.setVisibility(View.GONE);

        // Sign-in and register open the same auth screen, told apart by the sign_in extra.
        signin.setOnClickListener(v -> openAuth(true));
        register.setOnClickListener(v -> openAuth(false));
        guest.setOnClickListener(v -> openScreen(new Intent(this, GuestActivity.class)));
        history.setOnClickListener(v -> openOrdersScreen());
        feedback.setOnClickListener(v -> openScreen(new Intent(this, FeedbackActivity.class)));
        account.setOnClickListener(v -> openScreen(new Intent(this, AccountActivity.class)));
        favorites.setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            favoritesLauncher.launch(new Intent(this, FavoritesActivity.class));
        });
        // The loyalty entry is visible only to signed-in customers (updateDrawer).
        loyalty.setOnClickListener(v -> openScreen(new Intent(this, LoyaltyActivity.class)));

        ivWebLink.setOnClickListener(new WebsiteClickListener(this));
        ivFacebook.setOnClickListener(new FacebookClickListener(this));
        ivTwitter.setOnClickListener(new TwitterClickListener(this));
        ivYoutube.setOnClickListener(new YoutubeClickListener(this));
        ivInstagram.setOnClickListener(new InstagramClickListener(this));
        liveChat.setOnClickListener(new DismissClickListener(this, 5));
        imageSolo.setOnTouchListener(new EnvSwitchTouchListener(this));

        // Position 0 is English, 1 Arabic.
        languageSegmented.setPosition(LanguageManager.getInstance().isEnglish() ? 0 : 1, false);
        // The listener is added after setPosition, so setting the initial selection doesn't
        // trigger switchLanguage; any later change restarts the app in the other language.
        languageSegmented.setOnPositionChangedListener(position -> switchLanguage(position == 0 ? "en" : "ar"));

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Fills "(x)" with versionName and "(y)" with versionCode in the translated template.
            versionBuild.setText(AppCache.getInstance().getTranslationOrDefault("version_build", "Version (x) Build (y)")
                    .replace("(x)", String.valueOf(pInfo.versionName)).replace("(y)", String.valueOf(pInfo.versionCode)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Concept c = AppCache.getInstance().getConcept();
        // The concept logo loads only when the concept and a non-empty logo address exist;
        // otherwise the image keeps its layout default.
        if (c != null && c.getLogo() != null && !c.getLogo().isEmpty()) {
            Glide.with(this).load(c.getLogo()).into(concept);
        }
        // Every push or pop on the back stack updates the toolbar buttons.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateToolbar);
        updateDrawer();
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("welcome", "Welcome", welcome);
        TranslationUtils.setTranslatedText("sign_in", "Sign In", signin);
        TranslationUtils.setTranslatedText("sign_up", "Register", register);
        TranslationUtils.setTranslatedText("continue_guest", "Continue as Guest", guest);
        TranslationUtils.setTranslatedText("order_history", "Order History", history);
        TranslationUtils.setTranslatedText("loyalty_page_caps", "Loyalty", loyalty);
        TranslationUtils.setTranslatedText("leave_review", "Feedback", feedback);
        TranslationUtils.setTranslatedText("account", "Account", account);
        TranslationUtils.setTranslatedText("my_favorites", "Favorites", favorites);
        TranslationUtils.setTranslatedText("quick_order", "Quick Order", quickOrderLabel);
        TranslationUtils.setTranslatedText("subscriptions", "Subscriptions", subscritionsLabel);
        TranslationUtils.setTranslatedText("live_chat", "Live Chat", liveChat);
        TranslationUtils.setTranslatedText("reach_us", "Reach us", tvreachUs);
        TranslationUtils.setTranslatedText("back", "Back", back);
    }

    /** Shows the entries that fit a signed-in customer or a visitor. */
    public final void updateDrawer() {
        // Returns early while the drawer views are still null, that is, before ButterKnife.bind
        // has run.
        if (signin == null) return;
        // A stored customer object is the only test for being signed in.
        Customer customer = AppPreferences.instance.getCustomer();
        boolean signedIn = customer != null;
        signin.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        register.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        guest.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        account.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        favorites.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        loyalty.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        notif.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        customerName.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        // Without attributes the name view keeps its previous text.
        if (signedIn && customer.getAttributes() != null) {
            customerName.setText(customer.getAttributes().getFirstName());
        }
    }

    /** The back button shows while a screen sits on top of the home page. */
    public final void updateToolbar() {
        // showHomeScreen clears the stack and adds home without a back stack entry, so any entry
        // means the menu, the cart or a page they opened is on top.
        boolean stacked = getSupportFragmentManager().getBackStackEntryCount() > 0;
        back.setVisibility(stacked ? View.VISIBLE : View.GONE);
        menu.setVisibility(stacked ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        // Back closes the drawer first, then pops one fragment, and only with both already closed
        // and empty does it leave the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public final void openScreen(Intent intent) {
        // The drawer is closed before every screen opened from it.
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(intent);
        // Every screen opened this way uses the forward and backward slide animations.
        overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
    }

    public final void openAuth(boolean signIn) {
        Intent intent = new Intent(this, AuthActivity.class);
        intent.putExtra("sign_in", signIn);
        openScreen(intent);
    }

    public final void openOrdersScreen() {
        // A visitor is sent to sign-in instead, with order_history added to the extras.
        if (AppPreferences.instance.hasCustomer()) {
            openScreen(new Intent(this, OrdersActivity.class));
        } else {
            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra("sign_in", true);
            intent.putExtra("order_history", true);
            openScreen(intent);
        }
    }

    /** Sign-in with the extras the caller wants back (home, menu, cart, payment). */
    public final void showLogin(Bundle bundle) {
        Intent intent = new Intent(this, AuthActivity.class);
        intent.putExtra("sign_in", true);
        // putExtras runs after putExtra, so a "sign_in" key in the bundle replaces the true set
        // above.
        intent.putExtras(bundle);
        openScreen(intent);
    }

    /** The order type screen, which comes back here with the extras it was given. */
    public final void openOrderTypeScreen(Bundle bundle) {
        Intent intent = new Intent(this, OrderTypeActivity.class);
        // REORDER_TO_FRONT reuses an order type screen that is already in the task instead of
        // starting another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtras(bundle);
        openScreen(intent);
    }

    /** Picks the order type again, then comes back to the state the bundle names. */
    public final void restoreFromBundle(Bundle bundle) {
        // Both flags are read from the bundle, so a missing key clears any earlier pending value;
        // onResume acts on them when the order type screen comes back.
        menuPending = bundle.getBoolean("menu", false);
        homePending = bundle.getBoolean("home", false);
        openOrderTypeScreen(bundle);
    }

    /** Opens an item: menu_category_id and menu_item_id, or cart_menu_item for a cart line. */
    public final void showMenuItem(Bundle bundle) {
        Intent intent = new Intent(this, MenuItemActivity.class);
        intent.putExtras(bundle);
        openScreen(intent);
    }

    public final void showHomeScreen() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops the whole stack at once, so home becomes the only content. The home fragment is
        // created once and reused after that.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (homePageFragment == null) homePageFragment = new NewMenuHomePageFragment(this);
        fm.beginTransaction().replace(R.id.fragment_container_view, homePageFragment, "NewMenuHomePageFragment").commit();
        updateToolbar();
    }

    /** The menu at its first category. */
    public final void showMenu() {
        showMenuFragment(0);
    }

    /** The menu at the category in position, on top of the home page. */
    public final void showMenuFragment(int position) {
        // Ensures home exists beneath the menu, so back from the menu lands on it. A new menu
        // fragment is built on each call, starting at the given category, for example 0 from
        // showMenu.
        if (homePageFragment == null) showHomeScreen();
        menuFragment = new NewMenuFragment(this);
        menuFragment.lastCategoryPosition = position;
        menuShown = true;
        showOnTop(menuFragment, "NewMenuFragment");
    }

    /**
     * Shows the cart once, with its current lines, order type and totals: refreshed when it is on
     * top, back to it when a page that it opened is, else a new one on top.
     */
    public final void showCart() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment shown = fm.findFragmentByTag("CartFragment");
        // Three cases. If the cart is visible, only its order type view is refreshed. If the cart
        // sits under other pages, popping to its entry with flag 0 keeps the cart and removes what
        // is above it. Otherwise a new cart goes on top of home.
        if (shown instanceof CartFragment && shown.isVisible()) {
            ((CartFragment) shown).refreshOrderTypeView();
            return;
        }
        // When no such entry is on the stack, the pop returns false and a new cart is added below.
        if (shown != null && fm.popBackStackImmediate("CartFragment", 0)) return;
        if (homePageFragment == null) showHomeScreen();
        showOnTop(new CartFragment(), "CartFragment");
    }

    public final void showOnTop(Fragment fragment, String name) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // The name is both the fragment tag and the back stack entry name; showCart and
        // openFromExtras look entries up by it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container_view, fragment, name)
                .addToBackStack(name)
                .commit();
    }

    /** Shows the loading dialog. */
    public final void showLoading() {
        onPrimaryAction();
    }

    public final void updateCartQuantity(int quantity) {
        cartQuantity.setText(PriceFormatter2.localizeDigits(String.valueOf(quantity)));
        // A count of 0 hides the badge; other counts show in localized digits.
        cartQuantity.setVisibility(quantity > 0 ? View.VISIBLE : View.GONE);
    }

    public final void updateCartBadge() {
        presenter.updateBadgeCount();
    }

    public final void updateNotificationBadge() {
        presenter.loadUnreadCount();
    }

    public final void updateNotificationCount(int count) {
        notifCounter.setText(String.valueOf(count));
        // A count of 0 hides both the counter and the new-notification dot.
        notifCounter.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        ivNewNotifIndicator.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Refreshes the tracked order after its status changed elsewhere; the chat service runs while
     * the newest order is on its way with a driver.
     */
    public final void fetchCustomerHistory() {
        // The order status check runs for every user; the order history request is made only for a
        // signed-in customer, asking for page "1".
        presenter.checkOrderStatus();
        if (AppPreferences.instance.hasCustomer()) {
            ApiClient2.getInstance().getOrders(AppPreferences.instance.getCustomer().getId(), "1", new OrderHistoryCallback(new ActivityHolder(this, this)));
        }
    }

    /** Listens to the latest order's chat, as the chat service does. */
    public final void listenForOrderUpdates() {
        // Cleared so the flag waits for this new listener's first snapshot.
        subscriptionFlagM = false;
        ChatService.chatOf(this, AppCache.getInstance().getLatestOrder()).addSnapshotListener(new MessageListener(new MainActivityCallback(this)));
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showNotificationMessage(String title, String message) {
        // Posted to the UI thread, so callers on other threads can use it.
        runOnUiThread(() -> Localization.showAlertDialog(this, title, message));
    }

    /** Adds the calories page to the drawer; it opens in the in-app browser. */
    public final void showCaloriesPage(CmsPage cmsPage) {
        // The title map is keyed by "en" and "ar", and the key chosen follows the current
        // language.
        String pageTitle = cmsPage.getAttributes().getTitle().get(LanguageManager.getInstance().isEnglish() ? "en" : "ar");
        caloriesPageLabel.setText(pageTitle);
        caloriesPageLabel.setVisibility(View.VISIBLE);
        caloriesPageLabel.setOnClickListener(v -> {
            Intent intent = new Intent(this, BrowserActivity.class);
            intent.putExtra("title", pageTitle);
            intent.putExtra("url", cmsPage.getAttributes().getUrl());
            openScreen(intent);
        });
    }

    /** Saves the other language and restarts through the splash, which reloads in it. */
    public final void switchLanguage(String language) {
        LanguageManager.getInstance().setLanguageSetting(language);
        LanguageManager.getInstance().applyLocale(this);
        // The stored language code is "en-us" for English and "ar-sa" for anything else.
        PreferencesStore.instance.saveLanguage(language.equals("en") ? "en-us" : "ar-sa");
        HashMap<String, String> params = new HashMap<>();
        // Example: switching to "ar" logs ChangeLanguage with the value "AR".
        params.put("ChangeLanguage", language.toUpperCase());
        logAnalyticsEvent("ChangeLanguage", params, null, 0);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("fromChangeLanguage", true);
        // NEW_TASK with CLEAR_TASK drops every screen, so nothing in the old language stays on the
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Drops the customer; unless keepMenu, the stored menu too (it came from the environment the
     * app has just left). Then restarts.
     */
    public final void logOut(boolean keepMenu) {
        // Cart, order, legacy token and customer are all cleared before the restart, so the splash
        // starts signed out.
        AppCache.getInstance().clearCartAndOrder();
        PreferencesStore.instance.clearLegacyToken();
        AppPreferences.instance.setCustomer(null);
        if (!keepMenu) presenter.clearDatabase();
        restartAfterLogout();
    }

    public final void signOutAndRestart() {
        // Unlike logOut, this drops only the customer and keeps the cart, the order, the stored
        // token and the menu.
        AppPreferences.instance.setCustomer(null);
        restartAfterLogout();
    }

    /** Starts the app again from the splash, on a new task. */
    public final void restartAfterLogout() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** Opens a concept link outside the app; an empty link does nothing. */
    public static void openUrl(MainActivity activity, String url) {
        // A null or empty link does nothing.
        if (url == null || url.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW lets the system choose which app opens the link.
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /** An item image tapped in the menu: the item's details are already opening. */
    @Override
    public void onClick(String imageUrl) {
    }

    @Override
    public void onData(RatingsView presenter) {
        // The cast assumes the object passed in is the OrderPresenter; any other RatingsView
        // implementation would throw a ClassCastException here.
        this.presenter = (OrderPresenter) presenter;
    }

    @Override
    public void showProgress() {
        onPrimaryAction();
    }

    @Override
    public void trackEvent(String key, HashMap<String, String> params, String label, double value) {
        // Passes the presenter's events to the activity's analytics logging unchanged.
        logAnalyticsEvent(key, params, label, value);
    }
}
