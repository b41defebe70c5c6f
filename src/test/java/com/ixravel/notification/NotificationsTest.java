/*
 * Covers notifications and messaging around an order: the in-app list, push messages and token
 * registration, the calories page, the order chat with its driver, and the home page's popup.
 * branchMoves posts status changes to the backend's HTTP API, so the backend creates the
 * customer's notifications. driverWrites adds messages to the order's Firestore collection as the
 * driver would. Tests sign in and seed orders with placedOrder, then check the app's screens,
 * Robolectric's shadows of the notification manager and of started services, and the backend's
 * in-memory store.
 */
package com.ixravel.notification;

import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.settle;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.durratchina.android.R;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonParser;
import com.ixravel.browser.BrowserActivity;
import com.ixravel.chat.ChatActivity;
import com.ixravel.chat.ChatService;
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.notification.views.NotificationActivity;
import com.ixravel.notification.views.NotificationViewHolder;
import com.ixravel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import popup.PopupDialog;

/** The customer's notifications, from the main screen, against the stand-in backend. */
public class NotificationsTest extends AppTest {
    /** The backend moves the order on, as the branch does: the customer is notified. */
    private static void branchMoves(String orderId, String status) throws Exception {
        // Posts to orders/{id}/statuses at the backend's API address; the body carries only the
        // new order-status.
        HttpURLConnection post = (HttpURLConnection) new URL(backend.apiUrl() + "orders/" + orderId + "/statuses").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The JSON is sent as UTF-8 bytes, and the try block closes the stream before the
            // response is read.
            out.write(("{\"order-status\":\"" + status + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Any code other than 200 fails the test at the move itself rather than later on a screen.
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void listsOpensDeletesAndClearsTheNotifications() throws Exception {
        signIn();
        String id = placedOrder("pickup", "initiated");
        // Two moves make two unread notifications, the count the badge must show.
        branchMoves(id, "posted");
        branchMoves(id, "in-kitchen");
        MainActivity main = startToMenu();
        // The badge counts the unread ones.
        until(() -> "2".equals(main.notifCounter.getText().toString()));
        assertEquals(View.VISIBLE, main.notifCounter.getVisibility());
        main.notif.performClick();
        AppDriver.leave(main);
        NotificationActivity list = open(NotificationActivity.class, next(main));
        settle(list, "In the kitchen");
        // The newest comes first: the in-kitchen move came after the posted one.
        assertTrue(texts(list).indexOf("In the kitchen") < texts(list).indexOf("Order received"));

        // Opened, it shows and counts as read, on the main screen's bell too.
        row(list, 0).itemView.performClick();
        until(() -> "In the kitchen".equals(AppDriver.latestMessage()));
        // The row can be rebound after the read, so its holder is fetched again and checked for
        // null.
        until(() -> row(list, 0) != null && row(list, 0).notifBadge.getVisibility() == View.GONE);
        // onResume is called directly so the main screen reads the count again: 2 unread less the
        // one opened leaves 1.
        main.onResume();
        until(() -> "1".equals(main.notifCounter.getText().toString()));

        // Row 1 is the older Order received notification.
        row(list, 1).tvDelete.performClick();
        until(() -> !texts(list).contains("Order received"));
        // Clearing all asks first.
        list.clearAll.performClick();
        // The confirm button belongs to the dialog clearAll opened, the latest one Robolectric
        // recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        until(() -> list.empty.getVisibility() == View.VISIBLE);
        // The backend's list for the customer key "7" is empty as well.
        assertTrue(backend.memory.notifications.get("7").isEmpty());
    }

    @Test
    public void showsAPushMessageThatOpensTheAppAndRegistersANewToken() throws Exception {
        signIn();
        startToMenu();
        // setupService creates the service, so its message and token callbacks can be called
        // directly.
        FirebaseService service = Robolectric.setupService(FirebaseService.class);
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Your order is ready");
        push.putString("gcm.n.body", "Pick it up at the Olaya branch.");
        // The bundle becomes a RemoteMessage, and the service posts its title and body through
        // NotificationManager.
        service.onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your order is ready", shadowOf(shown).getContentTitle().toString());
        assertEquals("Pick it up at the Olaya branch.", shadowOf(shown).getContentText().toString());
        // The notification's content intent targets SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // The new token reaches the backend, which stores it as a device tied to the signed-in
        // customer.
        service.onNewToken("push-token-2");
        until(() -> backend.memory.devices.values().stream().anyMatch(device -> device.toString().contains("push-token-2")));
        assertTrue(backend.memory.devices.values().stream().anyMatch(device -> device.toString().contains("push-token-2")
                && "7".equals(device.getAsJsonObject("attributes").get("customer-id").getAsString())));
    }

    @Test
    public void opensTheCaloriesPageFromTheDrawer() throws Exception {
        MainActivity main = startToMenu();
        until(() -> main.caloriesPageLabel.getVisibility() == View.VISIBLE);
        assertEquals("Calories", main.caloriesPageLabel.getText().toString());
        main.caloriesPageLabel.performClick();
        BrowserActivity page = open(BrowserActivity.class, next(main));
        // The page URL is built from the backend's content address.
        assertEquals(backend.contentUrl() + "pages/calories.html", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(texts(page).contains("Calories"));
    }

    @Test
    public void chatsAboutAnOrderWithTheDriver() throws Exception {
        signIn();
        String id = placedOrder("deliver", "initiated", "posted", "in-kitchen", "delivery-in-progress");
        MainActivity main = startToMenu();
        // The chat screen is built directly with the order id and a phone number rather than
        // reached through the order history.
        ChatActivity chat = open(ChatActivity.class, new Intent(main, ChatActivity.class)
                .putExtra("fromOrderHistory", id).putExtra("number", "+966500000051"));
        chat.content.setText("Please ring the bell");
        chat.send.performClick();
        until(() -> texts(chat.recyclerView).contains("Please ring the bell"));
        // The driver's reply comes through the same order's messages.
        driverWrites(id, "Two minutes away");
        until(() -> texts(chat.recyclerView).contains("Two minutes away"));
        List<String> shown = texts(chat.recyclerView);
        assertTrue(shown.toString(), shown.indexOf("Please ring the bell") < shown.indexOf("Two minutes away"));
        // The customer's own message sits at the end, the driver's at the start.
        until(() -> left(chat, "Please ring the bell") > left(chat, "Two minutes away"));
    }

    /** Where the text starts on the screen. */
    private static int left(ChatActivity chat, String text) {
        // getLocationOnScreen fills x then y; only x is returned.
        int[] location = new int[2];
        AppDriver.withText(chat, text).getLocationOnScreen(location);
        return location[0];
    }

    /** The driver writes in the order's chat. */
    private static void driverWrites(String orderId, String text) {
        Map<String, Object> message = new HashMap<>();
        // Sender "51" matches the driver-id the popup test sets on its order.
        message.put("senderId", "51");
        message.put("text", text);
        message.put("time", System.currentTimeMillis());
        // The collection is reached through the Firebase app that ChatActivity.driverApp returns
        // for this application.
        FirebaseFirestore.getInstance(ChatActivity.driverApp(RuntimeEnvironment.getApplication())).collection("orders/" + orderId + "/messages").add(message);
    }

    /** Waits for the app to start (or stop) the chat service, past the other services it starts. */
    private static Intent chatService(boolean stop) throws Exception {
        // Robolectric queues each service start and stop; the loop drains them and drops other
        // services until the chat service's intent turns up.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ComponentName chat = new ComponentName(RuntimeEnvironment.getApplication(), ChatService.class);
        // A one-element array lets the lambda hand the found intent back out.
        Intent[] found = new Intent[1];
        until(() -> {
            while ((found[0] = stop ? app.getNextStoppedService() : app.getNextStartedService()) != null) {
                if (chat.equals(found[0].getComponent())) return true;
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void popsUpTheDriversMessagesWhileTheOrderIsOnItsWay() throws Exception {
        signIn();
        String id = placedOrder("deliver", "initiated", "posted", "in-kitchen", "delivery-in-progress");
        // Sets driver id 51, the sender driverWrites uses, on the order that is on its way.
        backend.memory.orders.get(id).getAsJsonObject("attributes").addProperty("driver-id", "51");
        MainActivity main = startToMenu();
        // The main screen finds the order on its way with its driver, and the chat service starts on it.
        Intent started = chatService(false);
        // The service is built from the intent the app itself started, then created and given a
        // start command with flags 0 and start id 1.
        ServiceController<ChatService> service = Robolectric.buildService(ChatService.class, started).create().startCommand(0, 1);

        driverWrites(id, "Two minutes away");
        // The main screen opens a chat dialog for the incoming message; its view exists once the
        // dialog is laid out.
        until(() -> main.chatDialog != null && main.chatDialog.getView() != null);
        assertEquals("Two minutes away", main.chatDialog.descLabel.getText().toString());
        // Its reply opens the chat on that order.
        main.chatDialog.replyButton.performClick();
        ChatActivity chat = open(ChatActivity.class, next(main));
        until(() -> texts(chat.recyclerView).contains("Two minutes away"));

        // Finished, the order needs no chat: the app opened again stops the service.
        branchMoves(id, "finished");
        startToMenu();
        chatService(true);
        // Destroys the service built above once the app's stop request has been seen.
        service.destroy();
    }

    @Test
    public void showsTheApplicationsPopupWhichOpensItsItem() throws Exception {
        // The popup's image URL swaps the content path for an image path; type item with value 201
        // makes a tap open the chow mein.
        backend.memory.popup = JsonParser.parseString("{\"id\":\"1\",\"type\":\"popup\",\"attributes\":{\"image-uri\":\""
                + backend.contentUrl().replace("/content/", "/images/slide-home.png") + "\",\"type\":\"item\",\"value\":\"201\"}}").getAsJsonObject();
        MainActivity main = startToMenu();
        PopupDialog[] popup = new PopupDialog[1];
        // The popup is found among the home fragment's child fragments, and the array keeps it for
        // use after the wait.
        until(() -> (popup[0] = (PopupDialog) main.homePageFragment.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PopupDialog).findFirst().orElse(null)) != null && popup[0].getView() != null);
        popup[0].requireView().performClick();
        MenuItemActivity item = open(MenuItemActivity.class, next(main));
        until(() -> item.presenter.getCurrentItem() != null);
        assertEquals("201", item.presenter.getCurrentItem().getId());
    }

    private static NotificationViewHolder row(NotificationActivity list, int position) {
        // Null while the row is not laid out, as findViewHolderForAdapterPosition returns; callers
        // wait or check for that.
        return (NotificationViewHolder) list.recyclerView.findViewHolderForAdapterPosition(position);
    }
}
