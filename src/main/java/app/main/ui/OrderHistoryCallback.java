/*
 * Handles an order-history response by deciding whether the chat service should run. Only the
 * first order in the data array counts: when its sequence lies in the delivery range and it has a
 * driver, the service is started unless already running; in every other successful case the stored
 * latest order is reset and the service is stopped. A JSON parse error leaves both untouched.
 */
package app.main.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.cart.AppCache;
import app.api.callback.Callback2;
import app.functions.SharedHelpers;

import com.ixravel.chat.ChatService;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderHistoryCallback implements Callback2 {
    public final ActivityHolder holder;

    public OrderHistoryCallback(ActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Object args) {
        SharedHelpers.logError(args);
    }

    @Override
    public final void onSuccess(Object args) {
        boolean serviceRunning = false;
        try {
            JSONArray data = new JSONObject(args.toString()).getJSONArray("data");
            if (data.length() > 0) {
                final OrderHistory order = OrderHistory.parse(data.getJSONObject(0));
                // Marks that an order was found; the else branch below resets it, so only an
                // in-delivery order skips the stop at the end.
                serviceRunning = true;
                // Both bounds are inclusive, and a driver id of 0 counts as no driver.
                if (order.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() &&
                        order.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() && order.getDriverId() != 0) {
                    ActivityManager manager = (ActivityManager) holder.context.getSystemService(Context.ACTIVITY_SERVICE);
                    // Integer.MAX_VALUE asks for as many running services as the platform will
                    // return.
                    final List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
                    boolean serviceRunning1 = false;
                    for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServices) {
                        if (ChatService.class.getName().equals(runningServiceInfo.service.getClassName())) {
                            serviceRunning1 = true;
                        }
                    }
                    // When the service is already running, only a log line is written and the
                    // latest order is not updated.
                    if (serviceRunning1) {
                        Log.e("ADADADAD","ADADADServuceRunning");
                    } else {
                        // The order id is stored before order updates are subscribed and the
                        // service is started.
                        AppCache.getInstance().setLatestOrder(order.getId());
                        final MainActivity mainActivity = (MainActivity) holder.activity;
                        mainActivity.listenForOrderUpdates();
                        Context mContext = mainActivity;
                        final Intent mIntent = new Intent(mContext, ChatService.class);
                        mIntent.setAction(ChatService.class.getName());

                        mContext.startService(mIntent);
                    }
                } else {
                    serviceRunning = false;
                    final String value = "";
                    AppCache.getInstance().setLatestOrder(value);
                }
            }
        }
        catch (JSONException ex) {
            ((Throwable) ex).printStackTrace();
            // A parse failure returns before the stop below, so a running chat service keeps
            // running.
            return;
        }
        if (serviceRunning) {
            return;
        }
        // No order is being tracked any more: clear it and stop the chat service.
        final String value2 = "";
        AppCache.getInstance().setLatestOrder(value2);
        final MainActivity mainActivity2 = (MainActivity) this.holder.activity;
        // A null activity throws here, outside any catch.
        Objects.requireNonNull(mainActivity2);
        final Intent mIntent2 = new Intent((Context) mainActivity2, ChatService.class);
        try {
            ((Context) mainActivity2).stopService(mIntent2);
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
