/*
 * Checks that an https link to the app's link domain resolves to RouterActivity, and that the
 * router forwards to the main screen. The main screen then opens the linked item or category.
 */
package com.ixravel.account;

import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.open;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.ixravel.AppTest;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;
import com.ixravel.router.RouterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Links into the app, opened while it runs. */
public class DeepLinkTest extends AppTest {
    /** The app as a link to this path of its link domain opens it. */
    private static MainActivity follow(String path) throws Exception {
        startToMenu();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.menu-platform.example" + path));
        // Confirms that the manifest's intent filter claims the link, before the router is
        // launched directly with the explicit class set on the same intent.
        assertEquals(RouterActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        RouterActivity router = open(RouterActivity.class, link.setClass(RuntimeEnvironment.getApplication(), RouterActivity.class));
        return open(MainActivity.class, next(router));
    }

    @Test
    public void aLinkToAnItemOpensIt() throws Exception {
        MainActivity main = follow("/item/202");
        MenuItemActivity item = open(MenuItemActivity.class, next(main));
        // The item loads after its screen opens, so the wait needs both the presenter's current
        // item and its name on screen.
        until(() -> item.presenter.getCurrentItem() != null && texts(item).contains("Vegetable noodles"));
        assertEquals("202", item.presenter.getCurrentItem().getId());
    }

    @Test
    public void aLinkToACategoryShowsIt() throws Exception {
        MainActivity main = follow("/categories/30");
        // The menu opens on Drinks, the third category.
        until(() -> main.menuFragment != null && main.menuFragment.tabsLayout.getSelectedTabPosition() == 2);
        assertEquals(List.of("Drinks"), texts(main.menuFragment.tabsLayout.getTabAt(2).getCustomView()));
    }
}
