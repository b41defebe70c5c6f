/*
 * Checks the cart on the main screen: its lines and totals, promotions and promo codes, notes,
 * scheduling, the reminder and expiry alarms, and the way on to sign-in, order type, upsells and
 * payment. Most tests fill the bag through the menu with cartWithTwoChowMeins or AppDriver's
 * helpers, which open the item screen, add the item and open the cart. They then act on rows with
 * inRow and read the screen with texts. Screens that main starts are followed with open(...,
 * next(...)), and returns to main go through bringBack, so the same main receives the intent.
 * Backend data is seeded through backend.memory, and AppCache is read to check what the app kept.
 */
package com.ixravel.cart;

import static com.ixravel.AppDriver.confirm;
import static com.ixravel.AppDriver.inRow;
import static com.ixravel.AppDriver.leave;
import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.openItem;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.tap;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;
import app.cart.listeners.DatePickerListener;

import com.durratchina.android.R;
import com.google.gson.JsonParser;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.cart.receivers.CartExpiryBroadcastReceiver;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.favorites.FavoritesActivity;
import com.ixravel.cart.receivers.CartNotificationBroadcastReceiver;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.upsell.UpsellActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.menu.views.MenuItemActivity;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import dates.DateFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The cart's jobs from the main screen, against the stand-in backend. */
public class CartTest extends AppTest {
    /** Two chow meins in the bag, and the cart open over the menu. */
    private static MainActivity cartWithTwoChowMeins() throws Exception {
        MainActivity main = startToMenu();
        MenuItemActivity item = openItem(main, "Noodles", "Chicken chow mein");
        // One plus on the item screen makes two, so the cart totals 64.00SAR at 32.00SAR each.
        item.findViewById(R.id.plus).performClick();
        item.findViewById(R.id.total_container).performClick();
        // Adding the item makes the item screen start another; next takes that intent, which is
        // not opened.
        next(item);
        main.findViewById(R.id.cart).performClick();
        // The cart is open once its header shows.
        until(() -> texts(main).contains("ITEMS IN YOUR CART"));
        return main;
    }

    @Test
    public void showsItsItemsAndTotalAndTakesThePromotionPickedInItsDialog() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        AppDriver.save(main);
        // "Regular(1)" is the line's chosen size, and 64.00SAR is 2 × 32.00SAR.
        assertTrue(texts(main).containsAll(List.of("Chicken chow mein", "Regular(1)", "64.00SAR")));
        assertEquals("2", main.cartQuantity.getText().toString());
        // Not a car order: no car, nor its change.
        assertFalse(texts(main).contains("CHANGE VEHICLE"));

        // The cart offers the backend's campaigns in its promotions dialog; the one picked in its
        // row takes its 15% off the total.
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().findFragmentByTag("CartFragment");
        // The dialog's view fills only after the backend's campaigns arrive, so the wait covers
        // both the view and the "Noodle week" row.
        until(() -> cart.scheduleDialog != null && cart.scheduleDialog.getView() != null && texts(cart.scheduleDialog.getView()).contains("Noodle week"));
        View promotions = cart.scheduleDialog.requireView();
        assertFalse(texts(promotions).contains("No promo is available"));
        tap(promotions, "Noodle week");
        // Runs what the tap posted before the screenshot of the dialog is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.save(main, cart.scheduleDialog.requireDialog());
        tap(promotions, "Skip");
        // 15% of 64.00 is 9.60, so the total becomes 64.00 − 9.60 = 54.40SAR.
        until(() -> texts(main).contains("54.40SAR"));
        AppDriver.save(main);
        // The picked campaign is kept in AppCache with id "5".
        assertEquals("5", AppCache.getInstance().getCampaignPromo().getId());
        assertTrue(texts(main).contains("Noodle week"));
    }

    @Test
    public void editsTheNoteChangesQuantitiesAndRemovesTheItem() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        assertFalse(texts(main).contains("No order found"));
        ((EditText) inRow(main, "Chicken chow mein", R.id.notes)).setText("No peanuts");
        // Setting the row's note field updates the saved cart line at once, with no save step.
        assertEquals("No peanuts", AppCache.getInstance().getCartMenuItems().get(0).getAttributes().getNotes());
        inRow(main, "Chicken chow mein", R.id.plus).performClick();
        // A second plus gives three: 3 × 32.00 = 96.00SAR.
        until(() -> texts(main).contains("96.00SAR"));
        // The minus stops at one; the bin takes the item out.
        for (int i = 0; i < 3; i++) inRow(main, "Chicken chow mein", R.id.minus).performClick();
        // Three minuses from three go to 2, then 1, then stay at 1, leaving 32.00SAR and a count
        // of one.
        until(() -> texts(main).contains("32.00SAR"));
        assertEquals(1, AppCache.getInstance().getCartItemCount());
        inRow(main, "Chicken chow mein", R.id.delete).performClick();
        // The bin asks first; confirm presses the dialog's positive button.
        confirm();
        until(() -> !texts(main).contains("Chicken chow mein"));
        AppDriver.save(main);
        assertEquals(0, AppCache.getInstance().getCartItemCount());
        // The emptied cart says so.
        assertTrue(texts(main).contains("No order found"));
    }

    @Test
    public void showsOnceWithItsCurrentOrderTypeAndLines() throws Exception {
        signIn();
        // Seeds customer "7"'s favourites with item 202 before the app starts, so the drawer's
        // list shows it.
        backend.memory.favorites.put("7", new ConcurrentHashMap<>(Map.of("41", JsonParser.parseString(
                "{\"id\":\"41\",\"type\":\"favorite-items\",\"attributes\":{\"item-id\":\"202\",\"name\":\"Vegetable noodles\"}}").getAsJsonObject())));
        MainActivity main = cartWithTwoChowMeins();
        // Kept to check at the end that the round trips pile no fragments on main's back stack.
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        // Pickup at the Olaya branch, chosen from the cart's card: the cart shows it on return.
        tap(main, "Select order type");
        OrderTypeActivity orderType = open(OrderTypeActivity.class, next(main));
        // Tab 1 is selected to show the branches.
        orderType.tabLayout.getTabAt(1).select();
        until(() -> {
            // Each pass draws the screen as a frame would, moving the sliding panel on; without
            // the draw the panel does not reach EXPANDED.
            AppDriver.draw(orderType);
            return texts(orderType).contains("Olaya branch") && orderType.slidingPanel.getPanelState() == PanelState.EXPANDED;
        });
        tap(orderType, "Olaya branch");
        until(() -> texts(orderType).contains("Continue"));
        tap(orderType, "Continue");
        // The order-type screen's intent goes to the same main through its controller: paused,
        // given the intent, restarted.
        AppDriver.bringBack(main, next(orderType));
        until(() -> texts(main).contains("Olaya branch"));
        // A favourite added from the drawer's list comes back on the menu page, over the cart.
        main.favorites.performClick();
        Intent list = next(main);
        FavoritesActivity favorites = open(FavoritesActivity.class, list);
        until(() -> texts(favorites).contains("Vegetable noodles"));
        tap(favorites, "Vegetable noodles");
        // The favourites screen's result is handed to main for the intent main started, which
        // leads main to start the item screen.
        shadowOf(main).receiveResult(list, shadowOf(favorites).getResultCode(), shadowOf(favorites).getResultIntent());
        MenuItemActivity item = open(MenuItemActivity.class, next(main));
        until(() -> item.presenter.getCurrentItem() != null && texts(item).contains("Add"));
        item.findViewById(R.id.total_container).performClick();
        AppDriver.bringBack(main, next(item));
        // The menu fragment is back before the cart is opened again.
        until(() -> main.getSupportFragmentManager().findFragmentByTag("NewMenuFragment") != null);
        // The bag goes back to the cart, with the new line.
        main.cart.performClick();
        until(() -> texts(main).containsAll(List.of("ITEMS IN YOUR CART", "Vegetable noodles", "Chicken chow mein")));
        AppDriver.save(main);
        // The same depth as before the trips means no extra entries were added.
        assertEquals(depth, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void updatesAnEditedLineInItsPlaceAndComesBack() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        int depth = main.getSupportFragmentManager().getBackStackEntryCount();
        inRow(main, "Chicken chow mein", R.id.edit).performClick();
        MenuItemActivity item = open(MenuItemActivity.class, next(main));
        // The edit starts the item screen for an update, shown by its Update button.
        until(() -> item.presenter.getCurrentItem() != null && texts(item).contains("Update"));
        tap(item, "Large");
        tap(item, "Update");
        AppDriver.bringBack(main, next(item));
        // The toast is read right after main has taken the intent.
        assertEquals("Item updated", ShadowToast.getTextOfLatestToast());
        until(() -> texts(main).contains("Large(1)"));
        AppDriver.save(main);
        assertEquals(depth, main.getSupportFragmentManager().getBackStackEntryCount());
        // Still one line of two, now large, and the total follows.
        assertEquals(1, AppCache.getInstance().getCartMenuItems().size());
        // Still one line of two; 74.00SAR means 37.00SAR each in the large size.
        assertEquals(2, AppCache.getInstance().getCartItemCount());
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Chicken chow mein", "74.00SAR")));
        assertFalse(texts(main).contains("Regular(1)"));
    }

    @Test
    public void keepsEachNoteWithItsItemWhenAnotherIsRemoved() throws Exception {
        MainActivity main = startToMenu();
        for (String[] item : new String[][]{{"Soups", "Hot and sour soup"}, {"Drinks", "Fresh lemonade"}}) {
            // Adds one soup and one lemonade, each from its own category, so the cart has two
            // rows.
            MenuItemActivity screen = openItem(main, item[0], item[1]);
            screen.findViewById(R.id.total_container).performClick();
            next(screen);
        }
        main.findViewById(R.id.cart).performClick();
        until(() -> texts(main).contains("ITEMS IN YOUR CART"));
        // note() finds the field by the row's item name, so each note goes to its row whatever the
        // order of rows.
        note(main, "Fresh lemonade").setText("No ice please");
        note(main, "Hot and sour soup").setText("Extra spicy");
        RecyclerView list = main.findViewById(R.id.carts_list);
        // An EditText is a TextView, so withText finds the note "Extra spicy" and inRow climbs to
        // that row's delete button: the soup goes.
        inRow(main, "Extra spicy", R.id.delete).performClick();
        confirm();
        // The list dropping to one child shows the row has been taken out.
        until(() -> list.getChildCount() == 1);
        AppDriver.save(main);
        // The toolbar's count follows at once.
        assertEquals("1", main.cartQuantity.getText().toString());
        // The lemonade, now the first row, keeps its own note, on screen and in the saved cart.
        assertEquals("No ice please", note(main, "Fresh lemonade").getText().toString());
        // With the soup gone, index 0 of the saved cart is the lemonade.
        assertEquals("No ice please", AppCache.getInstance().getCartMenuItems().get(0).getAttributes().getNotes());
    }

    @Test
    public void appliesAPromoCodeAndClearsIt() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        ((EditText) main.findViewById(R.id.promo_code)).setText("NOODLE10");
        main.findViewById(R.id.apply_code).performClick();
        // NOODLE10 takes 10%: 6.40 off 64.00 leaves 57.60SAR.
        until(() -> texts(main).contains("57.60SAR"));
        AppDriver.save(main);
        // The applied code shows in lower case, as "noodle10".
        assertTrue(texts(main).containsAll(List.of("10% OFF", "-6.40SAR", "noodle10")));
        // The same button now takes the code off again.
        main.findViewById(R.id.apply_code).performClick();
        // Waits for both the coupon to clear and the discounted total to leave the screen.
        until(() -> AppCache.getInstance().getCoupon() == null && !texts(main).contains("57.60SAR"));
        assertEquals(null, AppCache.getInstance().getCoupon());
        assertTrue(texts(main).contains("64.00SAR"));
    }

    @Test
    public void showsTheBackendsErrorForAWrongCode() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        ((EditText) main.findViewById(R.id.promo_code)).setText("WRONG1");
        main.findViewById(R.id.apply_code).performClick();
        // The error comes in a dialog, not on the cart, so shownTexts is read; the message names
        // the code in lower case.
        until(() -> shownTexts().contains("The promo code wrong1 is not valid"));
        assertTrue(shownTexts().toString(), shownTexts().contains("The promo code wrong1 is not valid"));
        // A refused code leaves no coupon.
        assertEquals(null, AppCache.getInstance().getCoupon());
    }

    @Test
    public void remindsOfALeftCartAndEmptiesItWhenItExpires() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        // Leaving main pauses and stops it; both alarms are expected to be set by then.
        leave(main);
        // The concept's 30 minutes for the reminder, its 60 for the cart's expiry.
        PendingIntent reminder = alarmFor(alarms, CartNotificationBroadcastReceiver.class);
        // Each alarm is checked against its minutes ahead before its PendingIntent is returned.
        PendingIntent expiry = alarmFor(alarms, CartExpiryBroadcastReceiver.class);
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The app's only process is reported as cached, in the background, when the reminder
        // fires.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        reminder.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Firing the reminder posts exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        expiry.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Firing the expiry empties the cart.
        assertEquals(0, AppCache.getInstance().getCartItemCount());
    }

    @Test
    public void proceedsToSignInOrTheOrderType() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        main.findViewById(R.id.place_order).performClick();
        // A guest signs in first, and comes back to the cart.
        Intent next = next(main);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // A guest is sent to AuthActivity with the "cart" extra true.
        assertTrue(next.getBooleanExtra("cart", false));
    }

    @Test
    public void proceedsToTheOrderTypeWhenSignedIn() throws Exception {
        signIn();
        MainActivity main = cartWithTwoChowMeins();
        main.findViewById(R.id.place_order).performClick();
        OrderTypeActivity orderType = open(OrderTypeActivity.class, next(main));
        // A signed-in user goes on to the order type, also with "cart" true.
        assertTrue(orderType.getIntent().getBooleanExtra("cart", false));
    }

    @Test
    public void opensTheOrderTypeFromItsCardWhereANewAddressGoesOnTheMap() throws Exception {
        signIn();
        savedHomeAddress();
        MainActivity main = cartWithTwoChowMeins();
        tap(main, "Select order type");
        OrderTypeActivity orderType = open(OrderTypeActivity.class, next(main));
        until(() -> texts(orderType).contains("King Fahd Road 12"));
        // The saved home address is listed and no "Work" entry shows.
        assertFalse(texts(orderType).contains("Work"));
        // Adding an address hides the saved ones and shows the map's address box.
        tap(orderType, "Add address");
        AppDriver.save(orderType);
        // The map's search box shows after tapping Add address.
        assertTrue(orderType.search.isShown());
    }

    @Test
    public void schedulesTheOrderWithinTheNextDay() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().findFragmentByTag("CartFragment");
        // The schedule card opens the panel.
        tap(main, "Schedule order");
        until(() -> {
            // Drawing each pass moves the panel on until it reports EXPANDED.
            AppDriver.draw(main);
            return cart.slidingPanel.getPanelState() == PanelState.EXPANDED;
        });
        // Too soon: fewer than fifteen minutes ahead.
        schedule(cart, 5);
        // 5 minutes ahead is under the 15-minute minimum, so a toast refuses it and no time is
        // kept.
        until(() -> "Please schedule your order at least 15 minutes from now".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, cart.selectedTime);
        // An hour ahead is taken, sent in the server's time.
        Calendar inAnHour = Calendar.getInstance();
        inAnHour.add(Calendar.MINUTE, 60);
        // The expected time fixes seconds at 59, so the check holds only when the cart keeps the
        // picked minute with 59 seconds, as text in yyyy-MM-dd HH:mm:ss converted by
        // DateFormatter.toServerTime.
        inAnHour.set(Calendar.SECOND, 59);
        schedule(cart, 60);
        until(() -> cart.selectedTime != null);
        assertEquals(DateFormatter.toServerTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(inAnHour.getTime())), cart.selectedTime);
        // Its remove takes the schedule off; the card stays, to schedule again.
        cart.removeSched.performClick();
        assertEquals(null, cart.selectedTime);
        assertTrue(texts(main).contains("Schedule order"));
        // Removing clears the time and hides the remove control, while the schedule card stays.
        assertFalse(cart.removeSched.isShown());
    }

    /** Picks the day and time so many minutes ahead and confirms. */
    private static void schedule(CartFragment cart, int minutes) throws Exception {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutes);
        // Reset so a caller's wait on selectedTime != null sees this pick, not an earlier one.
        cart.selectedTime = null;
        // The calendar's day is chosen first, then the wheels' time, in the order a user picks
        // them.
        cart.onDateSelected(cart.widget, CalendarDay.from(at), true);
        // The wheels turned to that time, as the picker tells the cart.
        cart.datePicker.setDefaultDate(at.getTime());
        // The listener is told the new time as the wheel would tell it, so the cart learns the
        // time picked.
        new DatePickerListener(cart, 0).onDateChanged("", at.getTime());
        // Confirming takes the pick or refuses it with a toast.
        cart.confirmButton.performClick();
    }

    @Test
    public void offersUpsellsBeforeCheckout() throws Exception {
        signIn();
        savedHomeAddress();
        // The stand-in's drinks are offered; one added goes into the cart, then on to payment.
        UpsellActivity upsell = AppDriver.placeDeliveryOrder(startToMenu());
        // Both drinks are offered with their prices.
        assertTrue(texts(upsell).containsAll(List.of("Jasmine tea", "8.00SAR", "Fresh lemonade", "12.00SAR")));
        tap(upsell, "Fresh lemonade");
        // The list is laid out again with its rows, the chosen one with its quantity.
        until(() -> texts(upsell).containsAll(List.of("ADD AND CONTINUE", "Fresh lemonade")));
        AppDriver.save(upsell);
        tap(upsell, "ADD AND CONTINUE");
        assertEquals(PaymentActivity.class.getName(), next(upsell).getComponent().getClassName());
        // The lemonade and the chow mein make two items in the cart.
        assertEquals(2, AppCache.getInstance().getCartItemCount());
    }

    @Test
    public void goesOnOnceToTheUpsellsAndNotPastTheBackendsError() throws Exception {
        signIn();
        savedHomeAddress();
        MainActivity main = startToMenu();
        AppDriver.deliverTo(main, "King Fahd Road 12");
        AppDriver.cartWithChowMein(main);
        // An offer that ended after it was picked: its error shows, and the order goes no further.
        Campaign ended = new Campaign();
        ended.setId("404");
        AppCache.getInstance().setCampaignPromo(ended);
        // A campaign with id "404" and an empty promotion are kept as if picked, so placing the
        // order sends them.
        AppCache.getInstance().setCampaignPromotion(new Promotion());
        main.findViewById(R.id.place_order).performClick();
        until(() -> shownTexts().contains("The offer is not available"));
        // After answered(3, 100) has run, main must still have started no screen.
        answered(3, 100);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Placed again without it, the order goes on to the upsells, once.
        main.findViewById(R.id.place_order).performClick();
        // The second press starts the upsells.
        assertEquals(UpsellActivity.class.getName(), next(main).getComponent().getClassName());
        answered(3, 100);
        // Nothing else is started after further answers, so the order goes on once.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** The alarm set for this receiver, checked to fire at its concept's minutes from now. */
    private static PendingIntent alarmFor(AlarmManager alarms, Class<?> receiver) {
        // Read once, before the loop, so every alarm is measured from the same moment.
        long now = System.currentTimeMillis();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // An alarm is matched by the receiver class named in its saved intent.
            if (intent.getComponent().getClassName().equals(receiver.getName())) {
                long minutes = receiver == CartExpiryBroadcastReceiver.class ? 60 : 30;
                // Expiry is 60 minutes and any other receiver 30; the trigger must fall within one
                // minute of now + minutes × 60,000 ms, so for expiry near now + 3,600,000 ms.
                assertTrue(Math.abs(alarm.getTriggerAtMs() - now - minutes * 60_000) < 60_000);
                return alarm.operation;
            }
        }
        // No scheduled alarm targets this receiver.
        throw new AssertionError("No alarm for " + receiver.getSimpleName());
    }

    /** The note field of the cart's row for this item. */
    private static EditText note(MainActivity main, String item) {
        RecyclerView list = main.findViewById(R.id.carts_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Takes the first visible row whose texts include the item and returns its notes
            // field.
            if (texts(list.getChildAt(i)).contains(item)) return list.getChildAt(i).findViewById(R.id.notes);
        }
        throw new AssertionError("No " + item + " in the cart");
    }

    /** What the dialogs on screen say. */
    private static List<String> shownTexts() {
        List<String> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs lists every dialog shown during the test, dismissed ones too;
            // isShowing keeps only those still up.
            if (dialog.isShowing()) shown.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return shown;
    }
}
