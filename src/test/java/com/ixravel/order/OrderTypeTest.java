package com.ixravel.order;

import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.pickUpAtOlaya;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.tap;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.cart.AppCache;

import com.google.gson.JsonParser;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.main.MainActivity;
import com.ixravel.order.views.OrderTypeActivity;
import com.ixravel.solosdk.api.models.objects.OrderType;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Choosing how and where to order, from the main screen, against the stand-in backend. */
@Config(qualifiers = "w360dp-h1400dp")
public class OrderTypeTest extends AppTest {

    /** The order type screen from the home page, on its pickup tab with the branches loaded. */
    private static OrderTypeActivity pickupBranches() throws Exception {
        MainActivity main = startToMenu();
        main.homePageFragment.cardOrderTypeClicked();
        OrderTypeActivity orderType = open(OrderTypeActivity.class, next(main));
        orderType.tabLayout.getTabAt(1).select();
        until(() -> texts(orderType).contains("Corniche branch"));
        AppDriver.save(orderType);
        return orderType;
    }

    @Test
    public void offersTheConceptsOrderTypesAndEachBranchOpenOrClosed() throws Exception {
        OrderTypeActivity orderType = pickupBranches();
        // The application offers delivery and pickup: no dine-in tab.
        assertEquals(2, orderType.tabLayout.getTabCount());
        assertEquals("deliver", orderType.tabLayout.getTabAt(0).getTag());
        assertEquals("pickup", orderType.tabLayout.getTabAt(1).getTag());
        // Open by the branch's hours now: the one with none today is closed.
        List<String> shown = texts(orderType);
        assertTrue(shown.toString(), shown.indexOf("OPEN") > shown.indexOf("Olaya branch") && shown.indexOf("OPEN") < shown.indexOf("Corniche branch"));
        assertTrue(shown.indexOf("CLOSED") > shown.indexOf("Corniche branch"));
    }

    @Test
    public void picksUpFromAnOpenBranch() throws Exception {
        pickUpAtOlaya(startToMenu());
        assertEquals(OrderType.PICKUP, AppCache.getInstance().getOrderType());
        assertEquals("11", AppCache.getInstance().getOrderStore().getId());
    }

    @Test
    public void deliversToASavedAddressFromTheBranchThatReachesIt() throws Exception {
        signIn();
        backend.memory.addresses.put("7", new ConcurrentHashMap<>(Map.of("31", JsonParser.parseString(
                "{\"id\":\"31\",\"type\":\"addresses\",\"attributes\":{\"label\":\"home\",\"line1\":\"King Fahd Road 12\","
                + "\"city\":\"Riyadh\",\"lat\":24.7000,\"long\":46.6800,\"telephone\":\"966500000001\"}}").getAsJsonObject())));
        MainActivity main = startToMenu();
        main.homePageFragment.cardOrderTypeClicked();
        OrderTypeActivity orderType = open(OrderTypeActivity.class, next(main));
        until(() -> texts(orderType).contains("King Fahd Road 12"));
        AppDriver.save(orderType);
        assertTrue(texts(orderType.homeAddressesRecyclerView).contains("King Fahd Road 12"));
        tap(orderType, "King Fahd Road 12");
        tap(orderType, "continue");
        until(() -> AppCache.getInstance().getOrderAddress() != null);
        // The Olaya branch's ten kilometres reach it; the Corniche branch doesn't deliver.
        assertEquals(OrderType.DELIVERY, AppCache.getInstance().getOrderType());
        assertEquals("31", AppCache.getInstance().getOrderAddress().getId());
        assertEquals("11", AppCache.getInstance().getOrderStore().getId());
    }
}
