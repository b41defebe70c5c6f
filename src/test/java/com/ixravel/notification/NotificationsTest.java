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
import com.ixravel.firebase.FirebaseService;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.notification.views.NotificationActivity;
import com.ixravel.notification.views.NotificationViewHolder;
import com.ixravel.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messaging.MessagePresenterImpl;
import popup.PopupDialog;

/** The customer's notifications, from the main screen, against the stand-in backend. */
@Config(qualifiers = "w360dp-h1400dp")
public class NotificationsTest extends AppTest {
    /** The backend moves the order on, as the branch does: the customer is notified. */
    private static void branchMoves(String orderId, String status) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(backend.apiUrl() + "orders/" + orderId + "/statuses").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"order-status\":\"" + status + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void listsOpensDeletesAndClearsTheNotifications() throws Exception {
        signIn();
        String id = placedOrder("pickup", "initiated");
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
        assertTrue(texts(list).indexOf("In the kitchen") < texts(list).indexOf("Order received"));

        // Opened, it shows and counts as read, on the main screen's bell too.
        row(list, 0).itemView.performClick();
        until(() -> "In the kitchen".equals(AppDriver.latestMessage()));
        until(() -> row(list, 0) != null && row(list, 0).notifBadge.getVisibility() == View.GONE);
        main.onResume();
        until(() -> "1".equals(main.notifCounter.getText().toString()));

        row(list, 1).tvDelete.performClick();
        until(() -> !texts(list).contains("Order received"));
        // Clearing all asks first.
        list.clearAll.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        until(() -> list.empty.getVisibility() == View.VISIBLE);
        assertTrue(backend.memory.notifications.get("7").isEmpty());
    }

    @Test
    public void showsAPushMessageThatOpensTheAppAndRegistersANewToken() throws Exception {
        signIn();
        startToMenu();
        FirebaseService service = Robolectric.setupService(FirebaseService.class);
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Your order is ready");
        push.putString("gcm.n.body", "Pick it up at the Olaya branch.");
        service.onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your order is ready", shadowOf(shown).getContentTitle().toString());
        assertEquals("Pick it up at the Olaya branch.", shadowOf(shown).getContentText().toString());
        assertEquals(SplashActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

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
        assertEquals(backend.contentUrl() + "pages/calories.html", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(texts(page).contains("Calories"));
    }

    @Test
    public void chatsAboutAnOrderWithTheDriver() throws Exception {
        signIn();
        String id = placedOrder("deliver", "initiated", "posted", "in-kitchen", "delivery-in-progress");
        MainActivity main = startToMenu();
        ChatActivity chat = open(ChatActivity.class, new Intent(main, ChatActivity.class)
                .putExtra("fromOrderHistory", id).putExtra("number", "+966500000051"));
        chat.content.setText("Please ring the bell");
        chat.send.performClick();
        until(() -> texts(chat.recyclerView).contains("Please ring the bell"));
        // The driver's reply comes through the same order's messages.
        Map<String, Object> reply = new HashMap<>();
        reply.put("senderId", "51");
        reply.put("text", "Two minutes away");
        reply.put("time", System.currentTimeMillis());
        FirebaseFirestore.getInstance(((MessagePresenterImpl) chat.presenter).serviceLocator).collection("orders/" + id + "/messages").add(reply);
        until(() -> texts(chat.recyclerView).contains("Two minutes away"));
        List<String> shown = texts(chat.recyclerView);
        assertTrue(shown.toString(), shown.indexOf("Please ring the bell") < shown.indexOf("Two minutes away"));
    }

    @Test
    public void showsTheApplicationsPopupWhichOpensItsItem() throws Exception {
        backend.memory.popup = JsonParser.parseString("{\"id\":\"1\",\"type\":\"popup\",\"attributes\":{\"image-uri\":\""
                + backend.contentUrl().replace("/content/", "/images/slide-home.png") + "\",\"type\":\"item\",\"value\":\"201\"}}").getAsJsonObject();
        MainActivity main = startToMenu();
        PopupDialog[] popup = new PopupDialog[1];
        until(() -> (popup[0] = (PopupDialog) main.homePageFragment.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PopupDialog).findFirst().orElse(null)) != null && popup[0].getView() != null);
        popup[0].requireView().performClick();
        MenuItemActivity item = open(MenuItemActivity.class, next(main));
        until(() -> item.presenter.getCurrentItem() != null);
        assertEquals("201", item.presenter.getCurrentItem().getId());
    }

    private static NotificationViewHolder row(NotificationActivity list, int position) {
        return (NotificationViewHolder) list.recyclerView.findViewHolderForAdapterPosition(position);
    }
}
