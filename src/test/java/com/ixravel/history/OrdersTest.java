/*
 * Drives the order history and single-order screens end to end under Robolectric, with orders
 * seeded by placedOrder and then edited as JSON in backend.memory before or while a screen shows
 * them. history() clicks the home page's history row and builds the OrdersActivity from the intent
 * that click started; details() goes on through MORE DETAILS into OrderActivity and waits for its
 * lines. Edits made while a screen is open only show after leave and onResume make it load the
 * order again. Reorder tests check what reaches AppCache: the cart lines, the order type, the
 * store and the address.
 */
package com.ixravel.history;

import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.selected;
import static com.ixravel.AppDriver.settle;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.tap;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.cart.AppCache;
import app.menu2.OrderHistoryPresenter;

import com.durratchina.android.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.AppDriver;

import com.ixravel.AppTest;
import com.ixravel.chat.ChatActivity;
import com.ixravel.history.views.CancelOrderDialog;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** The customer's orders, from the main screen, against the stand-in backend. */
public class OrdersTest extends AppTest {
    /** The order history, from the home page's history row. */
    private static OrdersActivity history() throws Exception {
        // Uses the MainActivity from startToMenu; a test that must later bring a result back into
        // the same main screen passes its own to the overload below instead.
        return history(startToMenu());
    }

    private static OrdersActivity history(MainActivity main) throws Exception {
        // The click must come before next(main), since next reads the intent that the click
        // started.
        main.homePageFragment.history.performClick();
        return open(OrdersActivity.class, next(main));
    }

    /** The history's rows' texts, less their dates. */
    private static List<String> rows(OrdersActivity orders) {
        // Copied so that removeIf edits a list this method owns, whatever kind of list texts
        // returns.
        List<String> shown = new ArrayList<>(texts(orders.recyclerView));
        // Drops cells made only of digits and slashes (dates) or a clock time such as "7:05 PM",
        // so the expected list does not depend on when the test runs.
        shown.removeIf(text -> text.matches("[0-9/]+|[0-9:]+ [AP]M"));
        return shown;
    }

    @Test
    public void listsPastAndCurrentOrdersNewestFirst() throws Exception {
        signIn();
        // The current order is placed second, and it is the one expected at the top of the list.
        String done = placedOrder("pickup", "initiated", "posted", "in-kitchen", "finished");
        String current = placedOrder("deliver", "initiated", "posted");
        OrdersActivity orders = history();
        // Waits for the older order's id, the last row, so both rows are drawn before rows reads
        // them.
        settle(orders, "Order ID " + done);
        // Each with its status and total; only the finished one offers a reorder.
        assertEquals(List.of("Order received", "Order ID " + current, "76.00SAR", "MORE DETAILS",
                "Finished", "Order ID " + done, "76.00SAR", "REORDER THIS", "MORE DETAILS"), rows(orders));
    }

    /** The order's own screen, from its history row. */
    private static OrderActivity details(String id) throws Exception {
        return details(startToMenu(), id);
    }

    private static OrderActivity details(MainActivity main, String id) throws Exception {
        OrdersActivity orders = history(main);
        settle(orders, "Order ID " + id);
        // The tap presses whichever MORE DETAILS it finds, so each caller of details places a
        // single order.
        tap(orders, "MORE DETAILS");
        OrderActivity order = open(OrderActivity.class, next(orders));
        // The placed orders are expected to hold this line; settle waits for it as the sign that
        // the detail screen has loaded.
        settle(order, "Chicken chow mein x2");
        return order;
    }

    @Test
    public void showsAnOrdersLinesBranchTotalAndStatuses() throws Exception {
        signIn();
        String id = placedOrder("pickup", "initiated", "posted");
        // 90 minutes ahead, so once a few seconds pass the countdown reads 89m, the value awaited
        // further down.
        promise(id, 90);
        OrderActivity order = details(id);
        // The statuses load apart from the order.
        until(() -> texts(order).contains("In the kitchen"));
        // The first argument is the failure message, so a miss prints every text on the screen.
        assertTrue(texts(order).toString(), texts(order).containsAll(List.of("Olaya branch", "Chicken chow mein x2", "76.00SAR",
                "Order placed", "Order received", "In the kitchen", "Finished")));
        // Reached statuses carry their time; the rest are still to come.
        List<String> shown = texts(order);
        // The cell just before a status label holds its time: a clock time for a reached status,
        // and an empty string for one still to come.
        assertTrue(shown.get(shown.indexOf("Order received") - 1).matches("[0-9:]+ [AP]M"));
        assertEquals("", shown.get(shown.indexOf("In the kitchen") - 1));

        // Promised sooner and loaded again, only the new time is counted down.
        until(() -> order.cyriTix.getText().toString().startsWith("89m"));
        promise(id, 10);
        // Leaving and resuming makes the screen load the order again with the new promise.
        AppDriver.leave(order);
        order.onResume();
        until(() -> order.cyriTix.getText().toString().startsWith("9m"));
        // Thirty steps of 100 ms advance the clock three seconds; the display must read 9m at
        // every step, so nothing left from the 90-minute countdown may overwrite it.
        for (int tick = 0; tick < 30; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(order.cyriTix.getText().toString(), order.cyriTix.getText().toString().startsWith("9m"));
        }
    }

    /** The backend promises the order for this many minutes from now. */
    private static void promise(String id, int minutes) {
        // id must name an order already in backend memory, or get returns null and the chain
        // throws. The time is UTC, formatted as yyyy-MM-dd'T'HH:mm:ss with no offset, because
        // withNano(0) drops the fractional seconds.
        backend.memory.orders.get(id).getAsJsonObject("attributes").addProperty("promised-time",
                LocalDateTime.now(ZoneOffset.UTC).plusMinutes(minutes).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

    @Test
    public void tracksADeliveryWithItsDriverUntilItIsDone() throws Exception {
        signIn();
        String id = placedOrder("deliver", "initiated", "posted", "in-kitchen", "delivery-in-progress");
        // Set before details opens, so the first load of the order already carries a driver.
        backend.memory.orders.get(id).getAsJsonObject("attributes").addProperty("driver-id", "51");
        OrderActivity order = details(id);
        // On its way: the driver's card, with the stand-in's driver to call.
        until(() -> ((OrderHistoryPresenter) order.presenter).driver != null);
        assertEquals(View.VISIBLE, order.trackContainer.getVisibility());
        assertEquals(View.VISIBLE, order.whatsApp.getVisibility());
        assertEquals("+966500000051", ((OrderHistoryPresenter) order.presenter).driver.getMobile());
        // Its chat opens on this order, with the driver's number.
        order.cart.performClick();
        Intent chat = next(order);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(id, chat.getStringExtra("fromOrderHistory"));
        assertEquals("+966500000051", chat.getStringExtra("number"));

        // The backend moves it on; back on the screen, the tracking is gone and it can be reordered.
        JsonObject finished = new JsonObject();
        finished.addProperty("code", "finished");
        // Appends a finished status to the order kept in memory; the open screen only sees it
        // after the reload below.
        backend.memory.orders.get(id).getAsJsonObject("attributes").getAsJsonArray("statuses").add(finished);
        AppDriver.leave(order);
        order.onResume();
        // A visible reorder button shows that the reload has finished, and only then is the
        // tracking expected to be gone.
        until(() -> order.reorder.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, order.trackContainer.getVisibility());
    }

    @Test
    public void tellsTheBranchACarPickupHasArrived() throws Exception {
        signIn();
        // An elvetro order still in the kitchen is expected to show the arrival button.
        String id = placedOrder("elvetro", "initiated", "posted", "in-kitchen");
        OrderActivity order = details(id);
        assertEquals(View.VISIBLE, order.iveArrived.getVisibility());
        order.iveArrived.performClick();
        until(() -> order.arrivedMessageLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, order.iveArrived.getVisibility());
        // Searching the order's JSON text finds the arrival wherever the backend recorded it in
        // the order.
        assertTrue(backend.memory.orders.get(id).toString().contains("customer-arrived"));
    }

    @Test
    public void cancelsAnOrderOnlyWhenAsked() throws Exception {
        signIn();
        String id = placedOrder("pickup", "initiated", "posted");
        OrderActivity order = details(id);
        assertEquals(View.VISIBLE, order.cancel.getVisibility());
        // Going back from the question leaves the order as it is.
        cancelDialog(order).requireView().findViewById(R.id.btn_back).performClick();
        settle(order, "Order received");
        assertEquals(View.VISIBLE, order.cancel.getVisibility());
        // Opened a second time, and now confirmed.
        cancelDialog(order).requireView().findViewById(R.id.btn_cancel).performClick();
        until(() -> order.cancel.getVisibility() == View.GONE);
        assertTrue(backend.memory.orders.get(id).toString().contains("cancelled-by-customer"));
    }

    @Test
    public void offersTheCancelOnlyForTheConceptsFiveMinutes() throws Exception {
        signIn();
        OrderActivity order = details(placedOrder("pickup", "initiated"));
        assertEquals(View.VISIBLE, order.cancel.getVisibility());
        // Advancing the main looper's clock by five minutes runs whatever was scheduled up to
        // then, after which the cancel button must be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(View.GONE, order.cancel.getVisibility());
    }

    private static CancelOrderDialog cancelDialog(OrderActivity order) throws Exception {
        order.cancel.performClick();
        // A one-slot array, because the lambda given to until cannot assign a local variable.
        CancelOrderDialog[] dialog = new CancelOrderDialog[1];
        until(() -> {
            for (Fragment fragment : order.getSupportFragmentManager().getFragments()) {
                // Only a dialog whose view exists counts, so the callers' requireView does not
                // throw; if there are several, the last one listed wins.
                if (fragment instanceof CancelOrderDialog && fragment.getView() != null) dialog[0] = (CancelOrderDialog) fragment;
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    @Test
    public void reordersAFinishedOrderIntoTheCart() throws Exception {
        signIn();
        placedOrder("pickup", "initiated", "posted", "in-kitchen", "finished");
        OrdersActivity orders = history();
        settle(orders, "REORDER THIS");
        tap(orders, "REORDER THIS");
        // Reordering leaves the history for MainActivity, with the cart extra set to true.
        Intent back = next(orders);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("cart", false));
        // The same item, quantity and choices, for pickup at the same branch.
        MenuItem again = AppCache.getInstance().getCartMenuItems().get(0);
        assertEquals("201", again.getId());
        assertEquals(2, again.getAttributes().getQuantity());
        assertEquals(List.of("Large"), selected(again.getSizes()));
        assertEquals(List.of("Extra chili"), selected(again.getModifierGroups().get(0)));
        assertEquals(OrderType.PICKUP, AppCache.getInstance().getOrderType());
        assertEquals("11", AppCache.getInstance().getOrderStore().getId());
    }

    @Test
    public void reordersADeliveredComboWithItsPartsAndAddress() throws Exception {
        signIn();
        savedHomeAddress();
        String id = placedOrder("deliver", "initiated", "posted", "in-kitchen", "finished");
        // Also a large noodle meal, its chow mein with extra chili, as the cart sent it, to the home address.
        JsonObject kept = backend.memory.orders.get(id).getAsJsonObject("attributes");
        // Appends a combo line: item 203 with its modifier, plus two combo-items parts, the first
        // with modifier 2001.
        kept.getAsJsonArray("items").add(JsonParser.parseString("{\"id\":\"203\",\"quantity\":1,\"modifiers\":[{\"id\":\"20302\",\"quantity\":1}],"
                + "\"combo-items\":[{\"id\":\"20321\",\"price\":0.0,\"quantity\":1,\"modifiers\":[{\"id\":\"2001\",\"price\":1.0,\"quantity\":1}]},"
                + "{\"id\":\"20323\",\"price\":2.0,\"quantity\":1,\"modifiers\":[]}]}"));
        // deepCopy gives the order its own address object, so changing one JSON tree does not
        // alter the other.
        kept.add("customer-address", backend.memory.addresses.get("7").get("31").deepCopy());
        // Kept so that the reorder's intent can be brought back into this same main screen further
        // down.
        MainActivity main = startToMenu();
        OrderActivity order = details(main, id);
        // The meal's line lists its parts and adds them up.
        List<String> shown = texts(order);
        assertTrue(shown.toString(), shown.containsAll(List.of("Noodle meal x1", "1 Large, 1 Chicken chow mein, 1 Extra chili, 1 Jasmine tea")));
        // The meal's total sits two texts after its line name.
        assertEquals("39.00SAR", shown.get(shown.indexOf("Noodle meal x1") + 2));

        order.reorder.performClick();
        AppDriver.bringBack(main, next(order));
        // Both lines are back, the meal with its parts at its price, to be delivered to the same address.
        until(() -> texts(main).containsAll(List.of("ITEMS IN YOUR CART", "Noodle meal")));
        AppDriver.save(main);
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Large(1), Chicken chow mein(1), Extra chili(1), Jasmine tea(1)", "39.00SAR")));
        // Two lines: the placed chow mein and the added meal.
        assertEquals(2, AppCache.getInstance().getCartMenuItems().size());
        assertEquals(OrderType.DELIVERY, AppCache.getInstance().getOrderType());
        assertEquals("31", AppCache.getInstance().getOrderAddress().getId());
        assertTrue(texts(main).toString(), texts(main).contains("King Fahd Road 12"));
    }

    @Test
    public void refusesToReorderWhatIsNoLongerOnTheMenu() throws Exception {
        signIn();
        String id = placedOrder("pickup", "initiated", "posted", "in-kitchen", "finished");
        backend.memory.orders.get(id).getAsJsonObject("attributes").getAsJsonArray("items")
                .add(JsonParser.parseString("{\"id\":\"999\",\"quantity\":1}"));
        OrdersActivity orders = history();
        settle(orders, "REORDER THIS");
        tap(orders, "REORDER THIS");
        until(() -> "Some items are no longer available in this order.".equals(AppDriver.latestMessage()));
        // The cart stays empty, so the whole reorder is refused rather than adding the lines that
        // could be rebuilt.
        assertTrue(AppCache.getInstance().getCartMenuItems().isEmpty());
    }
}
