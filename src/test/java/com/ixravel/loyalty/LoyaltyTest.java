/*
 * Drives the app's loyalty screens end to end under Robolectric, with the backend's in-memory
 * store seeded with orders, and checks points, tiers, coupons and part-payments. Each test signs
 * in or seeds orders first, then walks the screens through AppDriver: next reads the intent an
 * activity started, open builds that activity, and until or settle wait for asynchronous loading
 * before the assertions. Amounts are checked at ten points a riyal, and payments are traced down
 * to the order the backend stores. pointsFromFinishedOrders is the seeding step the payment tests
 * share before they reach the payment screen.
 */
package com.ixravel.loyalty;

import static com.ixravel.AppDriver.latestMessage;
import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.openItem;
import static com.ixravel.AppDriver.settle;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.cart.AppCache;

import com.durratchina.android.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.digitalcoupons.views.DigitalCouponsActivity;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.payment.views.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The customer's loyalty points, from the drawer, against the stand-in backend. */
public class LoyaltyTest extends AppTest {
    @Test
    public void showsThePointsTheTierHowToEarnAndTheHistory() throws Exception {
        signIn();
        // Finished orders of 38.00 and 76.00 earn a point a riyal; one still in the kitchen earns none yet.
        String older = placedOrder("pickup", "initiated", "posted", "in-kitchen", "finished");
        // The stored order is edited after it is placed: its first item drops to one, which gives
        // it 38 points against the other's 76. The earlier created-at on the next line makes it
        // the older of the two for the history's sorting.
        backend.memory.orders.get(older).getAsJsonObject("attributes").getAsJsonArray("items").get(0).getAsJsonObject().addProperty("quantity", 1);
        backend.memory.orders.get(older).getAsJsonObject("attributes").addProperty("created-at", "2026-12-10T12:00:00");
        placedOrder("pickup", "initiated", "posted", "in-kitchen", "finished");
        // This order never reaches finished, so it adds nothing to the balance.
        placedOrder("pickup", "initiated", "posted", "in-kitchen");
        MainActivity main = startToMenu();
        assertEquals(View.VISIBLE, main.loyalty.getVisibility());
        main.loyalty.performClick();
        LoyaltyActivity loyalty = open(LoyaltyActivity.class, next(main));
        // 38 + 76 = 114 points, shown as 11.40SAR at ten points a riyal; settle waits for the tier
        // name before the screen is read.
        settle(loyalty, "Silver");
        assertTrue(texts(loyalty).toString(), texts(loyalty).containsAll(List.of("Available: 114 pts", "11.40SAR", "Silver")));

        // The dialog lists the tiers the presenter holds, so it is opened only after all three
        // have loaded.
        until(() -> loyalty.presenter.getTiers().size() == 3);
        loyalty.btnHowToEarn.performClick();
        // The dialog is found by the string of its Class object, so this lookup must match the tag
        // the screen adds it with.
        until(() -> loyalty.getSupportFragmentManager().findFragmentByTag(LearnPointsDialog.class.toString()) != null);
        DialogFragment learn = (DialogFragment) loyalty.getSupportFragmentManager().findFragmentByTag(LearnPointsDialog.class.toString());
        until(() -> learn.getView() != null);
        // Silver carries the marker because the 114 points put the customer in that tier.
        assertTrue(texts(learn.requireView()).toString(), texts(learn.requireView()).containsAll(List.of("Bronze", "Silver (your tier)", "Gold")));
        learn.dismiss();

        loyalty.btnPointsHistory.performClick();
        LoyaltyPointsHistory history = open(LoyaltyPointsHistory.class, next(loyalty));
        // Only two rows appear: the order still in the kitchen adds no history entry.
        until(() -> history.recyclerView.getAdapter() != null && history.recyclerView.getAdapter().getItemCount() == 2);
        settle(history, "Collected 38 pts");
        // Newest first, then oldest first.
        List<String> shown = texts(history);
        // By default the 76-point order, placed second, sits above the older 38-point one.
        assertTrue(shown.toString(), shown.indexOf("Collected 76 pts") < shown.indexOf("Collected 38 pts"));
        // The sort control reverses the list; until waits for the redraw before the assertion
        // reads it.
        history.sortContainer.performClick();
        until(() -> texts(history).indexOf("Collected 38 pts") < texts(history).indexOf("Collected 76 pts"));
        assertTrue(texts(history).toString(), texts(history).indexOf("Collected 38 pts") < texts(history).indexOf("Collected 76 pts"));
    }

    @Test
    public void claimsADigitalCouponForTheBagAndTheCartPricesIt() throws Exception {
        MainActivity main = startToMenu();
        // Both the adapter and the first card's holder must exist before the click, since
        // findViewHolderForAdapterPosition returns null for a row not yet laid out.
        until(() -> main.homePageFragment.couponsAdapter != null && main.homePageFragment.digitalCoupons.findViewHolderForAdapterPosition(0) != null);
        assertTrue(texts(main.homePageFragment.digitalCoupons).containsAll(List.of("Noodle week", "15% off your order")));
        // With an empty bag the offer is refused.
        main.homePageFragment.digitalCoupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        DigitalCouponsActivity coupons = open(DigitalCouponsActivity.class, next(main));
        // The claim is tried while the bag is still empty, so the message below must appear.
        coupons.claim.performClick();
        until(() -> "Please add items to your cart to avail this offer".equals(latestMessage()));
        // Closed so the second claim starts from a fresh coupons screen opened from the same card.
        coupons.finish();

        MenuItemActivity item = openItem(main, "Noodles", "Chicken chow mein");
        // One chow mein at 32.00 makes the bag non-empty for the second claim.
        item.findViewById(R.id.total_container).performClick();
        next(item);
        main.homePageFragment.digitalCoupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        DigitalCouponsActivity again = open(DigitalCouponsActivity.class, next(main));
        again.claim.performClick();
        // A successful claim closes the screen and stores the campaign in AppCache, whose id the
        // next line checks.
        until(again::isFinishing);
        assertEquals("5", AppCache.getInstance().getCampaignPromo().getId());
        // The cart's total takes the 15% off: 32.00 less 4.80.
        main.findViewById(R.id.cart).performClick();
        // 15% of 32.00 is 4.80, which leaves 27.20.
        settle(main, "27.20SAR");
        assertTrue(texts(main).contains("27.20SAR"));
    }

    @Test
    public void paysPartWithTheProvidersPointsAfterItsOtp() throws Exception {
        signIn();
        savedHomeAddress();
        PaymentActivity payment = AppDriver.payment(startToMenu());
        // The provider option can be clicked only once it is visible and its listener is attached,
        // both after the payment screen loads.
        until(() -> payment.mukafaaPayment.getVisibility() == View.VISIBLE && payment.mukafaaPayment.hasOnClickListeners());
        payment.mukafaaPayment.performClick();
        payment.phoneNumber.setText("512345678");
        AppDriver.forgetStarted(payment);
        payment.requestOTP.performClick();
        Intent request = next(payment);
        MukafaaOTPActivity otp = open(MukafaaOTPActivity.class, request);
        // The backend records the OTP it sent under the customer key "7"; the test reads it back
        // to enter a wrong code and then the right one.
        until(() -> backend.memory.providerOtps.containsKey("7"));

        // A wrong OTP is refused with the provider's message; the one it sent pays.
        otp.amount.setText("10");
        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        otp.otp.setText(backend.memory.providerOtps.get("7").equals("000000") ? "111111" : "000000");
        otp.submit.performClick();
        until(() -> otp.invalidOtpDialog != null && otp.invalidOtpDialog.getView() != null);
        AppDriver.save(otp, otp.invalidOtpDialog.requireDialog());
        otp.invalidOtpDialog.dismiss();
        otp.otp.setText(backend.memory.providerOtps.get("7"));
        otp.submit.performClick();
        until(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // Robolectric does not deliver an activity's result on its own, so the OTP screen's result
        // code and intent are handed to the payment screen here, as onActivityResult would receive
        // them.
        shadowOf(payment).receiveResult(request, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        // The redeemed 10 riyals are kept in the app's preferences as a float, and the provider's
        // transaction id starts with redeem-.
        assertEquals(10.0, AppCache.getInstance().prefs.getFloat("MukafaaTransactionAmount", 0), 0.001);
        assertTrue(payment.presenter.checkout.mukafaaTransactionId.startsWith("redeem-"));

        // The provider pays its part of the 42.00, shown apart from the discounts, and the order
        // can be placed; cash pays the rest.
        assertEquals(View.VISIBLE, payment.placeOrder.getVisibility());
        assertEquals(View.GONE, payment.requestOTP.getVisibility());
        // 42.00 less the provider's 10.00 leaves 32.00 to pay in cash.
        until(() -> "32.00SAR".equals(payment.total.getText().toString()));
        assertEquals("-10.00SAR", payment.mukafaaSar.getText().toString());
        assertEquals(View.GONE, payment.discountLayout.getVisibility());
        AppDriver.save(payment);
        payment.cashPayment.performClick();
        AppDriver.forgetStarted(payment);
        payment.placeOrder.performClick();
        // The order id comes from the intent the payment screen starts after placing, and it keys
        // the backend's stored orders.
        JsonObject order = backend.memory.orders.get(next(payment).getStringExtra("order")).getAsJsonObject("attributes");
        assertEquals(32.0, order.get("total").getAsDouble(), 0.001);
        assertEquals("cash", order.get("payment-method").getAsString());
        assertEquals(10.0, order.getAsJsonObject("loyalty").get("amount").getAsDouble(), 0.001);
        // Once it is placed, the app has the provider refund the transaction.
        until(() -> backend.memory.providerRedemptions.isEmpty());
    }

    /** Finished orders of six lemonades, each earning 72 points; the last is rated, so the main screen doesn't ask. */
    private static void pointsFromFinishedOrders(int count) {
        // count must be at least one, since the feedback is stored under the last order's id. Six
        // of item 302 at 12.00 make 72 points an order, so two orders give 144 and five give 360.
        String last = null;
        for (int i = 0; i < count; i++) {
            last = placedOrder("pickup", "initiated", "posted", "in-kitchen", "finished");
            // The whole items array is replaced, so each order holds exactly the six lemonades
            // whatever placedOrder put there.
            backend.memory.orders.get(last).getAsJsonObject("attributes").add("items",
                    JsonParser.parseString("[{\"id\":\"302\",\"quantity\":6}]"));
        }
        // A feedback with empty ratings on the newest finished order counts as the customer having
        // rated it.
        backend.memory.feedbacks.put(last, new ArrayList<>(List.of(JsonParser.parseString(
                "{\"id\":\"1\",\"type\":\"feedbacks\",\"attributes\":{\"ratings\":[]}}").getAsJsonObject())));
    }

    @Test
    public void spendsThePointsTypedWhichTheBackendRefusesBeyondTheBalance() throws Exception {
        signIn();
        savedHomeAddress();
        pointsFromFinishedOrders(2);
        PaymentActivity payment = AppDriver.payment(startToMenu());
        // The 42.00 total and the 144-point balance from two seeded orders must both have loaded
        // before points are entered.
        until(() -> "42.00SAR".equals(payment.total.getText().toString()) && "Available: 144 pts".equals(payment.availableLabel.getText().toString()));
        payment.loyaltyPointsPayment.performClick();
        payment.cashPayment.performClick();
        int placedBefore = backend.memory.orders.size();
        // 500 points exceed the 144 available; the backend refuses, and the unchanged order count
        // shows nothing was placed.
        payment.etPointsInput.setText("500");
        payment.placeOrder.performClick();
        until(() -> "You don't have enough points".equals(latestMessage()));
        assertEquals(placedBefore, backend.memory.orders.size());

        // Ten points a riyal: 100 pay 10.00 of the order.
        payment.etPointsInput.setText("100");
        AppDriver.forgetStarted(payment);
        payment.placeOrder.performClick();
        Intent opened = next(payment);
        JsonObject order = backend.memory.orders.get(opened.getStringExtra("order")).getAsJsonObject("attributes");
        assertEquals(100, order.get("points").getAsInt());
        assertEquals(32.0, order.get("total").getAsDouble(), 0.001);
        // The order's screen shows what the points paid.
        OrderActivity screen = open(OrderActivity.class, opened);
        // settle waits for the points line, -10.00SAR, before the screen's texts are read.
        settle(screen, "-10.00SAR");
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("100 pts redeemed", "32.00SAR")));
    }

    @Test
    public void usesTheCustomersPointsUpToWhatTheItemsCost() throws Exception {
        signIn();
        savedHomeAddress();
        // Five finished orders earn 360 points, worth 36.00: more than the 32.00 chow mein.
        pointsFromFinishedOrders(5);
        PaymentActivity payment = AppDriver.payment(startToMenu());
        // Waits for the points section and the use-all listener, both needed before the button is
        // clicked.
        until(() -> payment.loyaltyPointsPaymentContainer.getVisibility() == View.VISIBLE && payment.btnUseAll.hasOnClickListeners());
        assertEquals("Available: 360 pts", payment.availableLabel.getText().toString());
        // Use all caps the points at the items' cost: 32.00 × 10 = 320 of the 360, and a toast
        // names the cap. The field named retryCount holds the capped amount.
        payment.btnUseAll.performClick();
        // Ten points a riyal: 320 points pay the 32.00 of items, and no more.
        assertEquals(320, payment.retryCount);
        assertEquals("Sorry, the maximum points allowed to be used for this transaction is 320.", ShadowToast.getTextOfLatestToast());

        // The order goes with them, and cash pays the delivery.
        payment.loyaltyPointsPayment.performClick();
        payment.cashPayment.performClick();
        AppDriver.forgetStarted(payment);
        payment.placeOrder.performClick();
        JsonObject order = backend.memory.orders.get(next(payment).getStringExtra("order")).getAsJsonObject("attributes");
        assertEquals(320, order.get("points").getAsInt());
        // 42.00 less the 32.00 paid in points leaves 10.00, the part of the total that is not
        // items.
        assertEquals(10.0, order.get("total").getAsDouble(), 0.001);
    }
}
