package com.ixravel.newmenu;

import static com.ixravel.AppDriver.forgetStarted;
import static com.ixravel.AppDriver.inRow;
import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.selected;
import static com.ixravel.AppDriver.openItem;
import static com.ixravel.AppDriver.settle;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.tap;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;
import app.menu.MenuLoadTask;
import app.menu.MenuPresenter;
import app.menu.MenuRequestCallback;

import com.durratchina.android.R;
import com.google.gson.JsonParser;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.database.AppDatabase;
import com.ixravel.favorites.FavoritesActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** The menu's jobs from the main screen, against the stand-in backend. */
public class MenuTest extends AppTest {
    @Test
    public void browsesTheHomePageAndACategory() throws Exception {
        MainActivity main = startToMenu();
        // The home slider and the mid banner show the stand-in's slides.
        until(() -> main.homePageFragment.midSliderViewPager.getAdapter() != null && main.homePageFragment.sliderViewPager.getAdapter() != null);
        assertEquals(1, main.homePageFragment.sliderViewPager.getAdapter().getItemCount());
        assertEquals(1, main.homePageFragment.midSliderViewPager.getAdapter().getItemCount());
        tap(main, "Noodles");
        until(() -> texts(main).contains("Vegetable noodles"));
        AppDriver.save(main);
        assertTrue(texts(main).containsAll(List.of("Chicken chow mein", "32.00SAR", "Vegetable noodles", "27.00SAR")));
    }

    @Test
    public void showsWhatSellsBestAsPopularNow() throws Exception {
        backend.memory.orders.put("1", JsonParser.parseString("{\"id\":\"1\",\"type\":\"orders\",\"attributes\":{\"items\":"
                + "[{\"id\":\"302\",\"quantity\":1},{\"id\":\"201\",\"quantity\":3}]}}").getAsJsonObject());
        MainActivity main = startToMenu();
        until(() -> main.homePageFragment.popularNowAdapter != null);
        // Two items sold, the chow mein most: it comes first.
        assertEquals(2, main.homePageFragment.popularNowAdapter.getItemCount());
        assertTrue(texts(main.homePageFragment.popularNow).containsAll(List.of("Chicken chow mein", "32.00SAR")));
        // A card's tap opens its item.
        tap(main.homePageFragment.popularNow, "Chicken chow mein");
        Intent item = next(main);
        assertEquals(MenuItemActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("201", item.getStringExtra("menu_item_id"));
        // VIEW ALL lists them in a dialog.
        main.homePageFragment.popularNowViewAll.performClick();
        until(() -> main.homePageFragment.getChildFragmentManager().findFragmentByTag("PopularNowDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) main.homePageFragment.getChildFragmentManager().findFragmentByTag("PopularNowDialogFragment");
        until(() -> texts(dialog.getDialog().getWindow().getDecorView()).contains("Fresh lemonade"));
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).containsAll(List.of("POPULAR NOW", "Chicken chow mein", "Fresh lemonade")));
        // A tap in the list opens that item, and its add comes back to the bag.
        tap(dialog.getDialog().getWindow().getDecorView(), "Fresh lemonade");
        item = next(main);
        assertEquals("302", item.getStringExtra("menu_item_id"));
        MenuItemActivity lemonade = open(MenuItemActivity.class, item);
        until(() -> texts(lemonade).contains("Fresh lemonade"));
        lemonade.findViewById(R.id.total_container).performClick();
        AppDriver.bringBack(main, next(lemonade));
        until(() -> texts(main).containsAll(List.of("VIEW BAG", "12.00SAR Total")));
        assertEquals("302", AppCache.getInstance().getCartMenuItems().get(0).getId());

        // Left open when the process ended in the background, the list comes back closed.
        main.homePageFragment.popularNowViewAll.performClick();
        until(() -> main.homePageFragment.getChildFragmentManager().findFragmentByTag("PopularNowDialogFragment") != null);
        Fragment home = AppDriver.restore(main).getSupportFragmentManager().findFragmentByTag("NewMenuHomePageFragment");
        until(() -> home.getChildFragmentManager().findFragmentByTag("PopularNowDialogFragment") == null);
    }

    @Test
    public void keepsTheStoredMenuWhenAnAnswerHoldsNone() throws Exception {
        MainActivity main = startToMenu();
        // A successful answer with no body, as the network layer hands it on.
        new MenuRequestCallback(new MenuLoadTask((MenuPresenter) main.homePageFragment.presenter, AppDatabase.getInstance(), null, null)).onSuccess("");
        assertTrue(AppDatabase.getInstance().getMenuCategoryDao().hasAny());
    }

    @Test
    public void offersTheCustomersRecentItemsAgain() throws Exception {
        signIn();
        backend.memory.orders.put("1", JsonParser.parseString("{\"id\":\"1\",\"type\":\"orders\",\"attributes\":"
                + "{\"customer-id\":\"7\",\"items\":[{\"id\":\"302\",\"quantity\":1}]}}").getAsJsonObject());
        MainActivity main = startToMenu();
        until(() -> main.homePageFragment.recentOrdersAdapter != null);
        assertEquals(1, main.homePageFragment.recentOrdersAdapter.getItemCount());
        assertTrue(texts(main.homePageFragment.recentOrders).contains("Fresh lemonade"));
    }

    @Test
    public void searchesTheMenuByName() throws Exception {
        MainActivity main = startToMenu();
        main.findViewById(R.id.card_search).performClick();
        ((EditText) main.findViewById(R.id.search_text)).setText("noodle");
        until(() -> texts(main).contains("Vegetable noodles"));
        AppDriver.save(main);
        // Results match names only: the chow mein's name doesn't say noodles.
        assertFalse(texts(main).contains("Chicken chow mein"));
    }

    /** Opens the chow mein from the menu. */
    private static MenuItemActivity openChowMein() throws Exception {
        return openItem(startToMenu(), "Noodles", "Chicken chow mein");
    }

    @Test
    public void buildsAnItemAndAddsItToTheBag() throws Exception {
        MenuItemActivity item = openChowMein();
        until(() -> texts(item).contains("32.00SAR"));
        // Its picture and description from the menu show above the choices.
        until(() -> ((ImageView) item.findViewById(R.id.image)).getDrawable() != null);
        assertTrue(texts(item).contains("Stir-fried noodles with chicken and vegetables."));
        tap(item, "Large");
        tap(item, "Extra chili 1.00SAR");
        // Its allergens show, and an ingredient can be left out.
        assertTrue(texts(item).containsAll(List.of("Gluten", "Soy", "Bean sprouts", "Sesame oil")));
        inRow(item, "Sesame oil", R.id.check).performClick();
        item.findViewById(R.id.plus).performClick();
        AppDriver.save(item);
        assertTrue(texts(item).toString(), texts(item).containsAll(List.of("2", "76.00SAR")));

        item.findViewById(R.id.total_container).performClick();
        Intent back = next(item);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        MenuItem added = AppCache.getInstance().getCartMenuItems().get(0);
        assertEquals(2, added.getAttributes().getQuantity());
        assertEquals("Large", selected(added.getSizes()).get(0));
        assertEquals(List.of("Extra chili"), selected(added.getModifierGroups().get(0)));
        assertFalse(added.getIngredients().get(1).getAttributes().isSelected());
    }

    @Test
    public void aComboComesWithItsPartsAndIsPricedWithThem() throws Exception {
        MainActivity main = startToMenu();
        // The meal is the Noodles row's third: the row scrolls to it.
        tap(main, "Noodles");
        until(() -> texts(main).contains("Vegetable noodles"));
        View row = AppDriver.withText(main, "Vegetable noodles");
        while (!(row instanceof RecyclerView)) row = (View) row.getParent();
        ((RecyclerView) row).scrollToPosition(2);
        MenuItemActivity item = openItem(main, "Noodles", "Noodle meal");
        // No item screen offers the parts: the combo comes with the feed's choices, and the chow
        // mein part with its group's default extra: 30 + chili 1 + tea 2.
        until(() -> texts(item).contains("33.00SAR"));
        item.findViewById(R.id.total_container).performClick();
        next(item);
        main.findViewById(R.id.cart).performClick();
        until(() -> texts(main).contains("ITEMS IN YOUR CART"));
        AppDriver.save(main);
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of(
                "Regular(1), Chicken chow mein(1), Extra chili(1), Jasmine tea(1)", "33.00SAR")));
    }

    @Test
    public void choicesStayWithinEachGroupsLimits() throws Exception {
        MenuItemActivity item = openChowMein();
        // Its choices show once the item's details are read from the stored menu.
        until(() -> texts(item).contains("Extra chili 1.00SAR"));
        // The extras take two at most: a third is refused until one is let go.
        tap(item, "Extra chili 1.00SAR");
        tap(item, "Spring onion 0.00SAR");
        tap(item, "Extra egg 3.00SAR");
        MenuItem chowMein = item.presenter.getCurrentItem();
        assertEquals(List.of("Extra chili", "Spring onion"), selected(chowMein.getModifierGroups().get(0)));
        assertTrue(texts(item).contains("33.00SAR"));
        tap(item, "Spring onion 0.00SAR");
        tap(item, "Extra egg 3.00SAR");
        assertEquals(List.of("Extra chili", "Extra egg"), selected(chowMein.getModifierGroups().get(0)));
        assertTrue(texts(item).contains("36.00SAR"));
        // One size is always chosen: a second tap on it keeps it.
        tap(item, "Regular");
        assertEquals(List.of("Regular"), selected(chowMein.getSizes()));
    }

    @Test
    public void addingAnItemComesBackToItsTab() throws Exception {
        MainActivity main = startToMenu();
        for (int i = 0; i < 3; i++) {
            MenuItemActivity item = openItem(main, "Noodles", "Chicken chow mein");
            item.findViewById(R.id.total_container).performClick();
            AppDriver.bringBack(main, next(item));
            main.getSupportFragmentManager().executePendingTransactions();
            until(() -> texts(main).contains("Vegetable noodles"));
            // The same menu page, on the Noodles tab.
            assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
            assertEquals(1, main.menuFragment.viewPager.getCurrentItem());
        }
        assertEquals(3, AppCache.getInstance().getCartItemCount());
        // One Back reaches the home page.
        main.onBackPressed();
        until(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    /** The heart on the item screen shows the cached state: red for a favourite. */
    private static boolean heartIsRed(MenuItemActivity item) {
        return shadowOf(((ImageView) item.findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId() == R.drawable.favorite_selected;
    }

    @Test
    public void marksAFavouriteThatTheListOpensAndAnotherScreenUnmarks() throws Exception {
        signIn();
        MainActivity main = startToMenu();
        // A home card's heart: the loading dialog closes once the favourite is stored.
        inRow(main, "Sweet corn soup", R.id.favorite_container).performClick();
        until(() -> AppCache.getInstance().getFavorites().contains("102"));
        until(() -> !main.loadingDialog.isShowing());
        MenuItemActivity item = openItem(main, "Noodles", "Chicken chow mein");
        item.findViewById(R.id.favorite).performClick();
        until(() -> AppCache.getInstance().getFavorites().contains("201"));
        until(() -> !item.loadingDialog.isShowing());
        assertTrue(heartIsRed(item));
        assertEquals(2, backend.memory.favorites.get("7").size());

        // The drawer's list: its chosen row opens the item on the main screen.
        forgetStarted(main);
        main.favorites.performClick();
        Intent list = next(main);
        FavoritesActivity favorites = open(FavoritesActivity.class, list);
        settle(favorites, "Chicken chow mein");
        tap(favorites, "Chicken chow mein");
        assertTrue(favorites.isFinishing());
        shadowOf(main).receiveResult(list, shadowOf(favorites).getResultCode(), shadowOf(favorites).getResultIntent());
        MenuItemActivity again = open(MenuItemActivity.class, next(main));
        until(() -> again.presenter.getCurrentItem() != null && "201".equals(again.presenter.getCurrentItem().getId()));

        // Unmarked on this screen, not the one that marked it: gone at the backend too.
        again.findViewById(R.id.favorite).performClick();
        until(() -> !AppCache.getInstance().getFavorites().contains("201"));
        until(() -> !again.loadingDialog.isShowing());
        assertFalse(heartIsRed(again));
        assertEquals(1, backend.memory.favorites.get("7").size());
    }

    /** Three favourites on the home page; one unmarked on its item screen, Back, Back: the two left. */
    @Test
    public void unmarkingAFavouriteLeavesTheHomePageTheOthers() throws Exception {
        signIn();
        for (String[] item : new String[][]{{"102", "Sweet corn soup"}, {"201", "Chicken chow mein"}, {"202", "Vegetable noodles"}}) {
            backend.memory.favorites.computeIfAbsent("7", k -> new ConcurrentHashMap<>()).put("f" + item[0], JsonParser.parseString(
                    "{\"id\":\"f" + item[0] + "\",\"type\":\"favorite-items\",\"attributes\":{\"item-id\":\"" + item[0] + "\",\"name\":\"" + item[1] + "\"}}").getAsJsonObject());
        }
        MainActivity main = startToMenu();
        until(() -> main.homePageFragment.favoritesAdapter != null && main.homePageFragment.favoritesAdapter.getItemCount() == 3);
        tap(main, "OUR MENU");
        until(() -> main.menuFragment != null && main.menuFragment.tabsLayout != null && main.menuFragment.tabsLayout.getTabCount() > 1);
        main.menuFragment.tabsLayout.getTabAt(1).select();
        until(() -> texts(main.menuFragment.viewPager).contains("Vegetable noodles"));
        tap(main.menuFragment.viewPager, "Vegetable noodles");
        MenuItemActivity item = open(MenuItemActivity.class, next(main));
        until(() -> item.presenter.getCurrentItem() != null);
        item.findViewById(R.id.favorite).performClick();
        until(() -> !AppCache.getInstance().getFavorites().contains("202"));
        until(() -> !item.loadingDialog.isShowing());
        item.onBackPressed();
        main.onBackPressed();
        until(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 0 && main.homePageFragment.favoritesAdapter.getItemCount() == 2);
        until(() -> texts(main.homePageFragment.favorites).size() >= 2);
        AppDriver.save(main);
        assertFalse(texts(main.homePageFragment.favorites).contains("Vegetable noodles"));
    }
}
