/*
 * Opens the order type screen from the home page card, selects a tab, waits for the branch list
 * and the expanded panel, and hands the screen to the tests. The pickup and dine-in tests tap a
 * branch and then Continue, and check the type, branch and table number held in AppCache. The
 * delivery tests sign in and pick a saved address through AppDriver.deliverTo. The static main
 * field keeps the activity that opened the screen, so a test can bring the result back to it.
 */
package com.ixravel.order;

import static com.ixravel.AppDriver.deliverTo;
import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.tap;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cart.AppCache;

import com.google.gson.JsonParser;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.branches.BranchesActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.DineInTableNumberDialogFragment;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Choosing how and where to order, from the main screen, against the stand-in backend. */
public class OrderTypeTest extends AppTest {

    /** The main screen that opened the order type screen. */
    private static MainActivity main;

    /** The order type screen from the home page, on a tab with the branches loaded. */
    private static OrderTypeActivity branchesOn(int tab) throws Exception {
        // Each call replaces the static field, and the pickup test later hands the order type
        // screen's result back to this same activity.
        main = startToMenu();
        // Calls the card's handler directly rather than clicking a view, then opens whatever
        // Intent main started next.
        main.homePageFragment.cardOrderTypeClicked();
        OrderTypeActivity orderType = open(OrderTypeActivity.class, next(main));
        // Tab 0 is deliver, 1 pickup and 2 eat-in, as the tag assertions in the first test show.
        orderType.tabLayout.getTabAt(tab).select();
        // Corniche branch is listed last, so its text is taken as the sign that the branch list
        // has loaded.
        until(() -> texts(orderType).contains("Corniche branch"));
        // The branches' panel slides up, and the screen sizes the list in it, as frames are drawn.
        until(() -> {
            // Draws before every check, so each poll moves the panel on by one frame until it
            // reports EXPANDED.
            AppDriver.draw(orderType);
            return orderType.slidingPanel.getPanelState() == PanelState.EXPANDED;
        });
        AppDriver.save(orderType);
        return orderType;
    }

    @Test
    public void picksUpFromAnOpenBranchOfTheOnesOffered() throws Exception {
        // Tab 1 gives the pickup branches.
        OrderTypeActivity orderType = branchesOn(1);
        // The application's three order types, in the screen's order.
        assertEquals(3, orderType.tabLayout.getTabCount());
        assertEquals("deliver", orderType.tabLayout.getTabAt(0).getTag());
        assertEquals("pickup", orderType.tabLayout.getTabAt(1).getTag());
        assertEquals("eat-in", orderType.tabLayout.getTabAt(2).getTag());
        // Open by the branch's hours now: the one with none today is closed.
        List<String> shown = texts(orderType);
        // indexOf finds the first OPEN, and it must fall between the two names, so it belongs to
        // Olaya. On failure the message prints the whole text list.
        assertTrue(shown.toString(), shown.indexOf("OPEN") > shown.indexOf("Olaya branch") && shown.indexOf("OPEN") < shown.indexOf("Corniche branch"));
        // CLOSED must come after Corniche's name, so it is Corniche's status.
        assertTrue(shown.indexOf("CLOSED") > shown.indexOf("Corniche branch"));

        tap(orderType, "Olaya branch");
        until(() -> texts(orderType).contains("Continue"));
        tap(orderType, "Continue");
        // Continue stores the branch later, not during the tap, so the test waits for it before
        // reading the type and id.
        until(() -> AppCache.getInstance().getOrderStore() != null);
        assertEquals(OrderType.PICKUP, AppCache.getInstance().getOrderType());
        assertEquals("11", AppCache.getInstance().getOrderStore().getId());
        // Back on the main screen, the menu shows once, above the home page.
        AppDriver.bringBack(main, next(orderType));
        FragmentManager fm = main.getSupportFragmentManager();
        // Exactly one entry: a second would mean the menu was pushed twice.
        assertEquals(1, fm.getBackStackEntryCount());
        assertEquals("NewMenuFragment", fm.getBackStackEntryAt(0).getName());
    }

    @Test
    public void findsTheBranchesFromTheHomePage() throws Exception {
        MainActivity main = startToMenu();
        // The home page's find-branches control leads to the branch list rather than the order
        // type screen.
        main.homePageFragment.findBranches.performClick();
        BranchesActivity branches = open(BranchesActivity.class, next(main));
        AppDriver.settle(branches, "Corniche branch");
        // containsAll checks only that both branches are present, not their order.
        assertTrue(texts(branches).toString(), texts(branches).containsAll(List.of("Olaya branch", "Corniche branch")));
    }

    @Test
    public void dinesInAtABranchThatAsksForTheTable() throws Exception {
        // Tab 2 is eat-in.
        OrderTypeActivity orderType = branchesOn(2);
        tap(orderType, "Olaya branch");
        until(() -> texts(orderType).contains("Continue"));
        tap(orderType, "Continue");
        // The Olaya branch asks for the table before the order goes on.
        until(() -> orderType.getSupportFragmentManager().findFragmentByTag("DineInTableNumberDialogFragment") != null);
        DineInTableNumberDialogFragment table = (DineInTableNumberDialogFragment) orderType.getSupportFragmentManager().findFragmentByTag("DineInTableNumberDialogFragment");
        AppDriver.forgetStarted(orderType);
        // The padding is deliberate: the table stored below is "12", so the entry has to be
        // trimmed.
        table.tableNumber.setText(" 12 ");
        table.confirm.performClick();
        // The dialog is gone once getDialog() returns null; the next Continue then has a table
        // number to go with.
        until(() -> table.getDialog() == null);
        tap(orderType, "Continue");
        // With the table given, Continue leads to the main screen.
        assertEquals(MainActivity.class.getName(), next(orderType).getComponent().getClassName());
        assertEquals(OrderType.DINE_IN, AppCache.getInstance().getOrderType());
        assertEquals("11", AppCache.getInstance().getOrderStore().getId());
        assertEquals("12", AppCache.getInstance().getDineInTableNumber());
    }

    @Test
    public void deliversToASavedAddressFromTheBranchThatReachesIt() throws Exception {
        signIn();
        savedHomeAddress();
        OrderTypeActivity orderType = deliverTo(startToMenu(), "King Fahd Road 12");
        // The address has to appear in the home list specifically, not just somewhere on screen.
        assertTrue(texts(orderType.homeAddressesRecyclerView).contains("King Fahd Road 12"));
        // The Olaya branch's ten kilometres reach it; the Corniche branch doesn't deliver.
        assertEquals(OrderType.DELIVERY, AppCache.getInstance().getOrderType());
        // Address 31 and store 11 are the ids this test expects deliverTo to leave in AppCache.
        assertEquals("31", AppCache.getInstance().getOrderAddress().getId());
        assertEquals("11", AppCache.getInstance().getOrderStore().getId());
        // Listed once, under home.
        assertEquals(1, Collections.frequency(texts(orderType), "King Fahd Road 12"));
    }

    @Test
    public void deliversToAnAddressSavedFromTheMapWithoutALabel() throws Exception {
        signIn();
        // The map saves an address with the label "": it is listed once, under other.
        backend.memory.addresses.put("7", new ConcurrentHashMap<>(Map.of("32", JsonParser.parseString(
                "{\"id\":\"32\",\"type\":\"addresses\",\"attributes\":{\"label\":\"\",\"line1\":\"Tahlia Street 5\","
                + "\"city\":\"Riyadh\",\"lat\":24.7100,\"long\":46.6750,\"telephone\":\"966500000001\"}}").getAsJsonObject())));
        OrderTypeActivity orderType = deliverTo(startToMenu(), "Tahlia Street 5");
        // The whole list must equal this one address, so the other list holds nothing else.
        assertEquals(List.of("Tahlia Street 5"), texts(orderType.otherAddressesRecyclerView));
        assertEquals(1, Collections.frequency(texts(orderType), "Tahlia Street 5"));
        assertEquals(OrderType.DELIVERY, AppCache.getInstance().getOrderType());
        // 32 is the id given in the JSON above.
        assertEquals("32", AppCache.getInstance().getOrderAddress().getId());
        assertEquals("11", AppCache.getInstance().getOrderStore().getId());
    }
}
