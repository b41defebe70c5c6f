/*
 * Robolectric tests that drive checkout from a filled cart to a placed order, then check both the
 * screens and what the in-memory backend recorded. payment() and declinedNewCard() bring a test to
 * the payment screen. placed() follows the intent that placing the order starts, opens that
 * order's screen and keeps it in the static screen field, so a test reads screen only after
 * placed() has run. payByNewCard() and schedule() work the payment screen's own widgets. The 3-D
 * Secure flag on PaymentForm is static and shared, so the @After method resets it after every
 * test.
 */
package com.ixravel.payment;

import static com.ixravel.AppDriver.forgetStarted;
import static com.ixravel.AppDriver.latestMessage;
import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.tap;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;
import app.cyritix.CyriTixDialogFragment;

import com.checkout.android_sdk.PaymentForm;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.durratchina.android.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.history.views.OrdersActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.upsell.UpsellActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/** From the cart's place order through payment to the order placed, against the stand-in backend. */
public class CheckoutTest extends AppTest {
    @After
    public void threeDSecureFailsAgain() {
        // Only the test that pays by a new card sets this to true, so resetting it here means any
        // test that runs later sees 3-D Secure fail again.
        PaymentForm.threeDSPasses = false;
    }

    /**
     * Signs in and saves a home address first, so startToMenu() reaches a payment screen for a
     * delivery order; its total is 42.00SAR, made of a 32.00SAR subtotal and a 10.00SAR delivery
     * charge.
     */
    private static PaymentActivity payment() throws Exception {
        signIn();
        savedHomeAddress();
        PaymentActivity payment = AppDriver.payment(startToMenu());
        // Every path that later calls placed() runs forgetStarted() before tapping place order;
        // the intent placed() reads with next() comes after this point.
        forgetStarted(payment);
        return payment;
    }

    /** The order's screen that placed() opened. */
    private static OrderActivity screen;

    /** The order the payment screen placed, as the order's screen opens it once it is confirmed. */
    private static JsonObject placed(PaymentActivity payment) throws Exception {
        // The intent's "order" extra is the order id, and it is the key into
        // backend.memory.orders; only the order's "attributes" object is returned to the test.
        Intent opened = next(payment);
        JsonObject order = backend.memory.orders.get(opened.getStringExtra("order")).getAsJsonObject("attributes");
        screen = open(OrderActivity.class, opened);
        // Locale.ROOT fixes the dot as the decimal separator whatever the default locale is, so a
        // total of 42.0 becomes "42.00SAR", the same form the payment screen shows.
        String total = String.format(java.util.Locale.ROOT, "%.2fSAR", order.get("total").getAsDouble());
        AppDriver.settle(screen, total);
        assertTrue(texts(screen).toString(), texts(screen).contains(total));
        return order;
    }

    @Test
    public void reviewsTheOrderAndPlacesItForCash() throws Exception {
        PaymentActivity payment = payment();
        // until() polls because the totals arrive after the screen opens; 42.00 is the 32.00
        // subtotal plus the 10.00 delivery charge checked next.
        until(() -> "42.00SAR".equals(payment.total.getText().toString()));
        assertEquals("32.00SAR", payment.subtotalText.getText().toString());
        assertEquals("10.00SAR", payment.deliveryText.getText().toString());
        assertEquals("Olaya branch", payment.branch.getText().toString());
        assertEquals("Delivery", payment.type.getText().toString());
        assertTrue(texts(payment.menuItemsRecyclerView).toString(), texts(payment.menuItemsRecyclerView).containsAll(List.of("Chicken chow mein x1", "Regular(1)")));

        // Nothing is placed until a way to pay is chosen.
        payment.placeOrder.performClick();
        assertEquals("Please select a payment method", ShadowToast.getTextOfLatestToast());
        // Choosing cash first is what lets the next tap on place order go through.
        payment.cashPayment.performClick();
        payment.placeOrder.performClick();
        JsonObject order = placed(payment);
        assertEquals("deliver", order.get("delivery-option").getAsString());
        assertEquals("cash", order.get("payment-method").getAsString());
        assertEquals("11", order.get("location-id").getAsString());
        assertEquals(42.0, order.get("total").getAsDouble(), 0.001);
        assertEquals("201", order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString());
        // A placed order empties the shared cart cache, so an empty list here shows the order went
        // through.
        assertTrue(AppCache.getInstance().getCartMenuItems().isEmpty());
        // Its screen shows the delivery charge.
        List<String> shown = texts(screen);
        // The delivery charge is the text shown right after the "Delivery" label on the order's
        // screen.
        assertEquals(shown.toString(), "10.00SAR", shown.get(shown.indexOf("Delivery") + 1));
    }

    @Test
    public void paysByANewCardDeclinedThenPaidAndKept() throws Exception {
        PaymentActivity payment = declinedNewCard();
        // getOrDefault treats a customer with no entry as one with no cards, so a declined payment
        // must keep no card for customer "7".
        assertTrue(backend.memory.cards.getOrDefault("7", Map.of()).isEmpty());

        // Approved, and through 3-D Secure: the order is placed, paid, and the card kept.
        backend.memory.paymentsApproved = true;
        // The backend must approve and 3-D Secure must pass; this time the same payByNewCard()
        // steps that failed before succeed.
        PaymentForm.threeDSPasses = true;
        payByNewCard(payment);
        JsonObject order = placed(payment);
        assertEquals("card", order.get("payment-method").getAsString());
        assertEquals("Payment approved", screen.paymentStatus.getText().toString());
        // Reads the first of customer "7"'s stored cards; after one approved payment it is the
        // card just kept, so its last four digits are 4242.
        JsonObject card = backend.memory.cards.get("7").values().iterator().next().getAsJsonObject("attributes");
        assertEquals("4242", card.get("last4-digits").getAsString());
    }

    /** Places the order and pays by a new card to be kept: the card form's token goes to the issuer. */
    private static void payByNewCard(PaymentActivity payment) throws Exception {
        payment.placeOrder.performClick();
        until(() -> payment.checkoutDialog != null && payment.checkoutDialog.isShowing());
        // Calls the form's listener directly with a token, as the card form does once the card is
        // tokenised, so the test needs no card entry.
        payment.checkoutDialog.paymentForm.formListener.onTokenGenerated(new CardTokenisationResponse("tok_visa_4242"));
        until(() -> payment.paymentMethodsAdapter.getView() != null);
        // Tapping save on the payment methods view is the step that asks for the card to be kept.
        payment.paymentMethodsAdapter.getView().findViewById(R.id.save).performClick();
    }

    /** The payment screen, where the issuer declines a new card: the card form closes with the failure. */
    private static PaymentActivity declinedNewCard() throws Exception {
        PaymentActivity payment = payment();
        // The card option is only tapped once it is visible.
        until(() -> payment.cardPayment.getVisibility() == View.VISIBLE);
        payment.cardPayment.performClick();
        payByNewCard(payment);
        // This test never sets paymentsApproved here, so the issuer declines, and the wait ends
        // when the failure message reaches the user.
        until(() -> "Your card payment failed. Please try again or pay with cash.".equals(latestMessage()));
        return payment;
    }

    @Test
    public void leavesADeclinedCardsOrderThatSaysSo() throws Exception {
        PaymentActivity payment = declinedNewCard();
        // The order stays in the history, and its screen tells that the card was declined.
        OrdersActivity orders = open(OrdersActivity.class, new Intent(payment, OrdersActivity.class));
        until(() -> texts(orders).contains("MORE DETAILS"));
        tap(orders, "MORE DETAILS");
        // next(orders) is the intent that the MORE DETAILS tap started, and it opens that order's
        // screen.
        OrderActivity order = open(OrderActivity.class, next(orders));
        until(() -> order.paymentStatusContainer.getVisibility() == View.VISIBLE);
        AppDriver.save(order);
        assertEquals("Payment declined", order.paymentStatus.getText().toString());
        // The payment method is the text that follows the "PAYMENT METHOD" label.
        assertEquals("Card", texts(order).get(texts(order).indexOf("PAYMENT METHOD") + 1));
    }

    @Test
    public void paysByASavedCardWithItsCvvAfterDeletingAnother() throws Exception {
        // Two saved cards for customer "7" are held in a mutable ConcurrentHashMap because
        // deleting one removes it from this map. Map.of gives no fixed order, so the test does not
        // know which card is listed first.
        backend.memory.cards.put("7", new ConcurrentHashMap<>(Map.of(
                "81", JsonParser.parseString("{\"id\":\"81\",\"type\":\"cards\",\"attributes\":{\"last4-digits\":\"1111\",\"brand\":\"mada\",\"token\":\"tok_mada_1111\"}}").getAsJsonObject(),
                "82", JsonParser.parseString("{\"id\":\"82\",\"type\":\"cards\",\"attributes\":{\"last4-digits\":\"4242\",\"brand\":\"visa\",\"token\":\"tok_visa_4242\"}}").getAsJsonObject())));
        backend.memory.paymentsApproved = true;
        PaymentActivity payment = payment();
        // Waits until the app has loaded both cards, so that place order offers the saved cards
        // list and not the new card form.
        until(() -> payment.cardPayment.getVisibility() == View.VISIBLE && AppCache.getInstance().getCustomerCards().size() == 2);
        payment.cardPayment.performClick();
        payment.placeOrder.performClick();
        until(() -> payment.cardsListDialog != null && payment.cardsListDialog.getView() != null);
        View cards = payment.cardsListDialog.getView();
        RecyclerView list = cards.findViewById(R.id.list_cards);
        until(() -> texts(cards).containsAll(List.of("1111", "4242")));

        // Deleted after asking, at the backend too.
        cards.findViewById(R.id.editOrDone).performClick();
        until(() -> list.getChildAt(0).findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE);
        View first = list.getChildAt(0);
        // Records which card is deleted, because the list order is not fixed.
        String firstNumber = ((android.widget.TextView) first.findViewById(R.id.tv_number)).getText().toString();
        first.findViewById(R.id.btn_delete).performClick();
        until(() -> payment.cardsListDialog.deleteDialog.getView() != null);
        payment.cardsListDialog.deleteDialog.getView().findViewById(R.id.delete).performClick();
        // Both counts must drop to one: one card left at the backend and one row left in the list.
        until(() -> backend.memory.cards.get("7").size() == 1 && list.getChildCount() == 1);
        cards.findViewById(R.id.editOrDone).performClick();

        // The other is chosen and paid with its CVV.
        until(() -> list.getChildAt(0).findViewById(R.id.main).hasOnClickListeners());
        list.getChildAt(0).findViewById(R.id.main).performClick();
        cards.findViewById(R.id.apply_changes).performClick();
        until(() -> payment.savedCardsSheet != null && payment.savedCardsSheet.getView() != null);
        View cvv = payment.savedCardsSheet.getView();
        // The sheet asking for the CVV names the card that was kept; for example, if 1111 was
        // deleted it shows 4242.
        assertEquals("1111".equals(firstNumber) ? "4242" : "1111", ((android.widget.TextView) cvv.findViewById(R.id.tv_number)).getText().toString());
        ((android.widget.EditText) cvv.findViewById(R.id.cvv_text)).setText("123");
        cvv.findViewById(R.id.apply_changes).performClick();
        assertEquals("card", placed(payment).get("payment-method").getAsString());
    }

    @Test
    public void picksUpAfterConfirmingThePromisedTime() throws Exception {
        signIn();
        MainActivity main = startToMenu();
        main.homePageFragment.cardOrderTypeClicked();
        OrderTypeActivity orderType = open(OrderTypeActivity.class, next(main));
        // Selects the tab at index 1, whose list shows the Olaya branch tapped next.
        orderType.tabLayout.getTabAt(1).select();
        until(() -> texts(orderType).contains("Olaya branch"));
        tap(orderType, "Olaya branch");
        until(() -> texts(orderType).contains("Continue"));
        tap(orderType, "Continue");
        until(() -> AppCache.getInstance().getOrderStore() != null);
        AppDriver.cartWithChowMein(main);
        main.findViewById(R.id.place_order).performClick();

        // The branch's promised time, confirmed, goes on to checkout.
        String tag = CyriTixDialogFragment.class.toString();
        // Both the fragment and its view must exist before its texts can be read.
        until(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        View promised = main.getSupportFragmentManager().findFragmentByTag(tag).getView();
        AppDriver.save(main, ((CyriTixDialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog());
        assertTrue(texts(promised).toString(), texts(promised).containsAll(List.of("PROMISED TIME", "15 mins", "Olaya branch")));
        promised.findViewById(R.id.confirm).performClick();
        UpsellActivity upsell = open(UpsellActivity.class, next(main));
        until(() -> texts(upsell).contains("SKIP THIS"));
        tap(upsell, "SKIP THIS");
        PaymentActivity payment = open(PaymentActivity.class, next(upsell));
        // With no delivery charge the total is the 32.00SAR subtotal alone.
        until(() -> payment.cashPayment.hasOnClickListeners() && "32.00SAR".equals(payment.total.getText().toString()));
        payment.cashPayment.performClick();
        forgetStarted(payment);
        payment.placeOrder.performClick();
        JsonObject order = placed(payment);
        // The application also offers dine-in, so a pickup goes as to-go.
        assertEquals("to-go", order.get("delivery-option").getAsString());
        assertEquals("11", order.get("location-id").getAsString());
        // Promised for the branch's 15 minutes from now, counted down on its screen, which shows no delivery.
        until(() -> screen.cyriTix.getText().toString().matches("1[45]m \\d+s left"));
        AppDriver.save(screen);
        // promised-time carries no zone and is compared with the current UTC time. toMinutes()
        // truncates, so 14 minutes 59 seconds left counts as 14.
        long minutes = Duration.between(LocalDateTime.now(ZoneOffset.UTC), LocalDateTime.parse(order.get("promised-time").getAsString())).toMinutes();
        assertTrue(minutes + " minutes", minutes == 14 || minutes == 15);
        assertFalse(texts(screen).contains("Delivery"));
    }

    @Test
    public void showsTheErrorOfAnOrderTheBackendRefuses() throws Exception {
        signIn();
        // Two finished orders of six lemonades earn 144 points; the customer spends them all.
        String first = placedOrder("pickup", "initiated", "posted", "in-kitchen", "finished");
        String last = placedOrder("pickup", "initiated", "posted", "in-kitchen", "finished");
        for (String id : List.of(first, last)) {
            backend.memory.orders.get(id).getAsJsonObject("attributes").add("items", JsonParser.parseString("[{\"id\":\"302\",\"quantity\":6}]"));
        }
        // The last one is rated already, so the main screen doesn't ask.
        backend.memory.feedbacks.put(last, new ArrayList<>(List.of(JsonParser.parseString(
                "{\"id\":\"1\",\"type\":\"feedbacks\",\"attributes\":{\"ratings\":[]}}").getAsJsonObject())));
        savedHomeAddress();
        PaymentActivity payment = AppDriver.payment(startToMenu());
        until(() -> payment.btnUseAll.hasOnClickListeners() && "42.00SAR".equals(payment.total.getText().toString())
                && "Available: 144 pts".equals(payment.availableLabel.getText().toString()));
        payment.btnUseAll.performClick();
        // Tapping use all sets retryCount to all 144 points that are available.
        assertEquals(144, payment.retryCount);
        payment.loyaltyPointsPayment.performClick();
        payment.cashPayment.performClick();
        // Meanwhile one of the orders is gone, and its points with it.
        backend.memory.orders.remove(first);
        int placedBefore = backend.memory.orders.size();
        payment.placeOrder.performClick();
        until(() -> "You don't have enough points".equals(latestMessage()));
        // An unchanged order count shows the refused order was not stored.
        assertEquals(placedBefore, backend.memory.orders.size());
    }

    @Test
    public void schedulesTheOrderForLaterButNotTooSoon() throws Exception {
        PaymentActivity payment = payment();
        payment.cashPayment.performClick();
        // Ten minutes from now is too soon.
        schedule(payment, new Date(System.currentTimeMillis() + 10 * 60_000));
        payment.placeOrder.performClick();
        // Waits for the toast before asserting its full text.
        until(() -> ShadowToast.getTextOfLatestToast().startsWith("Please schedule"));
        assertEquals("Please schedule your order at least 15 minutes from now", ShadowToast.getTextOfLatestToast());

        // Two hours from now is taken, and sent in UTC.
        Date later = new Date(System.currentTimeMillis() + 120 * 60_000);
        schedule(payment, later);
        payment.placeOrder.performClick();
        // Turned while it shows, the confirmation still says the order is scheduled.
        until(() -> payment.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") != null);
        // turn() recreates the activity, so the dialog is looked up again in the new instance
        // until it is restored there.
        PaymentActivity turned = AppDriver.turn(payment);
        until(() -> turned.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment") instanceof OrderDialogFragment);
        OrderDialogFragment confirmation = (OrderDialogFragment) turned.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
        until(() -> confirmation.properLabel != null);
        assertEquals("ORDER SCHEDULED", confirmation.properLabel.getText().toString());
        // Sent to the background while it shows, it still closes itself.
        AppDriver.leave(turned);
        until(() -> !confirmation.isAdded());
        // The pattern fixes the seconds at 59, so a choice of 14:30:12 UTC is expected to be sent
        // as "… 14:30:59".
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:59", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // placed() reads the intent from the first payment instance, the one where place order was
        // tapped.
        assertEquals(utc.format(later), placed(payment).get("scheduled-time").getAsString());
    }

    /** Picks the day on the calendar and the time on the picker, and confirms. */
    private static void schedule(PaymentActivity payment, Date when) {
        payment.noSchedLayout.performClick();
        payment.widget.setSelectedDate(when);
        // The calendar takes the day and the picker takes the time of the same Date, so both carry
        // the moment chosen.
        payment.datePicker.turnTo(when);
        payment.confirmButton.performClick();
    }
}
