/*
 * Applies one order status to the order screen. A finished order loses the promised-time card and
 * the cancel button, and shows reorder when allowed. Live tracking, the chat entry and the
 * messaging-app contact appear only for a delivery order in transit that has a driver.
 * OrderActivity runs this after loading the details and on every realtime status change, and each
 * path redraws the status timeline.
 */
package com.ixravel.history.views;

import android.view.View;

import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;

    /**
     * Updates the Order status UI
     * compares the order status with the current UI
     */
    public final class OrderStatusUpdater implements Runnable {
        public final OrderActivity activity;
        public final OrderDetails details;
        public final OrderStatus status;

         public OrderStatusUpdater(OrderActivity activity, OrderStatus status, OrderDetails details) {
            this.activity = activity;
            this.status = status;
            this.details = details;
        }

        @Override
        public void run() {
            // Sequences are compared numerically against OrderStatusType values, so any status at
            // or past FINISHED counts as finished.
            if (status.getSequence() >= OrderStatusType.FINISHED.getValue()) {
                activity.cyriTixContainer.setVisibility(View.GONE);
                activity.cancel.setVisibility(View.GONE);
                activity.reorder.setVisibility(details.isReorderable() ? View.VISIBLE : View.GONE);
            } else {
                activity.cyriTixContainer.setVisibility(View.VISIBLE);
            }


            // show tracking and the driver contact only for delivery orders that are on the way

            if (!(details.getDeliveryOption().equalsIgnoreCase("deliver") || details.getDeliveryOption().equalsIgnoreCase("ايصال")) || !(status.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && status.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue())) {
                activity.whatsApp.setVisibility(View.GONE);
                activity.cartIcon.setVisibility(View.GONE);
                activity.cart.setVisibility(View.GONE);

                if (activity.orderStatusesAdapter != null) {
                    activity.orderStatusesAdapter.notifyDataSetChanged();
                }

                activity.trackLabel.setVisibility(View.GONE);
                activity.trackContainer.setVisibility(View.GONE);
            } else {


                try {
                    // A null or empty driver id keeps the tracking card and contact buttons
                    // hidden, even while the order is in transit.
                    if (details.getDriverId() != null && !details.getDriverId().isEmpty()) {
                        activity.trackLabel.setVisibility(View.VISIBLE);
                        activity.trackContainer.setVisibility(View.VISIBLE);
                        activity.setupWhatsApp(details.getDriverMobile());
                        activity.cartIcon.setVisibility(View.VISIBLE);
                        activity.cart.setVisibility(View.VISIBLE);
                        try {
                            // The main screen's order history is refreshed only when a
                            // MainActivity instance exists. A failure there is logged and does not
                            // undo the tracking views just shown.
                            MainActivity mainActivity = MainActivity.instance;
                            if (mainActivity != null) {
                                mainActivity.fetchCustomerHistory();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {

                        activity.whatsApp.setVisibility(View.GONE);
                        activity.cartIcon.setVisibility(View.GONE);
                        activity.cart.setVisibility(View.GONE);
                        activity.trackLabel.setVisibility(View.GONE);
                        activity.trackContainer.setVisibility(View.GONE);
                    }

                    if (activity.orderStatusesAdapter != null) {
                        activity.orderStatusesAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    // Any failure while showing tracking, including one from setupWhatsApp, falls
                    // back to hiding every tracking and contact view.
                    e.printStackTrace();
                    activity.trackLabel.setVisibility(View.GONE);
                    activity.trackContainer.setVisibility(View.GONE);
                    activity.whatsApp.setVisibility(View.GONE);
                    activity.cartIcon.setVisibility(View.GONE);
                    activity.cart.setVisibility(View.GONE);
                    if (activity.orderStatusesAdapter != null) {
                        activity.orderStatusesAdapter.notifyDataSetChanged();
                    }

                }
            }

        }
    }
