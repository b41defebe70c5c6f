/*
 * Handles the checkout buttons on the cart screen, and the kind fixed at construction picks the
 * path. The scheduling path rebuilds the picked date-time from the fragment's date text and end
 * time, then passes it with the current time to the presenter for validation. The checkout path
 * first disables proceed. For some order types it then shows the promised-time dialog, whose
 * EnableProceedListener later re-enables proceed or continues checkout. Otherwise it calls the
 * presenter's checkout directly with the fragment's selected time.
 */
package app.cart.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dates.DateFormatter;

import app.cart.AppCache;
import app.cyritix.CyriTixDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Click handler for the checkout-related actions on the cart screen. The
 * {@code kind} field selects the action:
 * <ul>
 *   <li>0 — clears the current schedule and refreshes the cart.</li>
 *   <li>1 — hides the panel and schedules the order for the picked date and time.</li>
 *   <li>default — proceeds with the order, or for pickup, elvetro and dine-in orders opens the
 *       promised-time dialog.</li>
 * </ul>
 */
public final class CartCheckoutClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1 takes the checkout path.
     */
    public final int kind;
    public final CartFragment cart;

    public CartCheckoutClickListener(CartFragment cart, int kind) {
        this.kind = kind;
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        CartFragment fragment = cart;
        switch (kind) {
            case 0:
                // Totals are refreshed only after the schedule is cleared, so the refresh runs on
                // the cleared state.
                fragment.clearSchedule();
                fragment.presenter.refreshCartTotals();
                break;
            case 1:
                // The panel is hidden and totals are refreshed before parsing, so both happen even
                // when the parse below fails.
                fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                fragment.presenter.refreshCartTotals();
                try {
                    Calendar now = Calendar.getInstance();
                    Calendar selected = Calendar.getInstance();
                    // The joined text must be the date in year-month-day form, a space, then a
                    // 12-hour time with an AM/PM marker such as 3:30 PM. Locale.ENGLISH keeps the
                    // marker parsing independent of the device language.
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH)
                            .parse(fragment.selectedDateText + " " + DateFormatter.formatDate(fragment.scheduledEndDate));
                    // A null result fails here with NullPointerException, which the ParseException
                    // handler below does not catch.
                    Objects.requireNonNull(endDate);
                    selected.setTime(endDate);
                    // The presenter gets both the current time and the selected time, and decides
                    // whether the schedule is acceptable.
                    fragment.presenter.validateScheduledTime(now, selected, true);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // An unparseable date or time only reaches the user as the translated
                    // minimum-schedule message.
                    fragment.showError(AppCache.getInstance().getTranslation("scheduled_order_minimum"));
                }
                break;
            default:
                // Proceed stays disabled until EnableProceedListener.enableProceed re-enables it
                // from the dialog. On the direct path nothing in these handlers re-enables it.
                fragment.proceed.setEnabled(false);
                // Pickup, elvetro and dine-in show the promised-time dialog first, but only when
                // a store-scoped key exists.
                if (AppCache.getInstance().getOrderType().equals(OrderType.PICKUP)
                        || AppCache.getInstance().getOrderType().equals(OrderType.ELVETRO)
                        || AppCache.getInstance().getOrderType().equals(OrderType.DINE_IN)) {
                    // When there is no store-scoped key, these order types fall through to the
                    // direct checkout below.
                    if (AppCache.getStoreScopedKey() != null) {
                        try {
                            // If the fragment has no activity, no dialog is shown, and the break
                            // below still skips the direct checkout.
                            MainActivity mainActivity = (MainActivity) fragment.getActivity();
                            if (mainActivity != null) {
                                mainActivity.onSecondaryAction();
                                double latitude = AppCache.getInstance().getOrderStore().getAttributes().getLat();
                                double longitude = AppCache.getInstance().getOrderStore().getAttributes().getLng();
                                String storeName = AppCache.getInstance().getOrderStore().getAttributes().getName();
                                // Holds the order store's coordinates, not the device position.
                                LatLng currentLocation = new LatLng(latitude, longitude);
                                String storeImage = AppCache.getInstance().getOrderStore().getAttributes().getImage();
                                // Only the pickup delta is used, even for elvetro and dine-in
                                // orders.
                                int pickupTime = AppCache.getInstance().getOrderStore().getAttributes().getCyriTixDelta().getPickup();
                                OrderType orderType = AppCache.getInstance().getOrderType();
                                EnableProceedListener proceedListener = new EnableProceedListener(fragment, mainActivity);
                                // The dialog is configured through its public fields before it is
                                // shown, so the fields must be set before show is called.
                                CyriTixDialogFragment dialog = new CyriTixDialogFragment();
                                dialog.listener = proceedListener;
                                dialog.orderType = orderType;
                                dialog.location = currentLocation;
                                dialog.minutes = pickupTime;
                                dialog.branchAddress = storeName;
                                dialog.branchImageUrl = storeImage;
                                // The dialog is kept on the fragment before showing. Making it
                                // non-cancelable stops the back key and outside taps from
                                // dismissing it, so it closes only through its own actions.
                                fragment.pendingHelper = dialog;
                                fragment.pendingHelper.setCancelable(false);
                                fragment.pendingHelper.show(mainActivity.getSupportFragmentManager(), CyriTixDialogFragment.class.toString());
                            }
                        } catch (Exception e) {
                            // Any failure, such as a missing store attribute or a failed cast, is
                            // only printed, and the break still skips checkout.
                            e.printStackTrace();
                        }
                        // Leaving the switch here keeps the dialog path and the direct checkout
                        // mutually exclusive.
                        break;
                    }
                }
                try {
                    MainActivity mainActivity = (MainActivity) fragment.getActivity();
                    if (mainActivity != null) {
                        Log.e("AAAASss", "AAAA:");
                        // The same two steps as EnableProceedListener.proceed run here before
                        // checkout.
                        mainActivity.onPrimaryAction();
                        mainActivity.backPressed = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Checkout runs even when the activity is missing or the steps above threw.
                fragment.presenter.checkout(fragment.selectedTime);
                break;
        }
    }
}
