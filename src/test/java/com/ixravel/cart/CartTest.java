package com.ixravel.cart;

import static com.ixravel.AppDriver.confirm;
import static com.ixravel.AppDriver.inRow;
import static com.ixravel.AppDriver.next;
import static com.ixravel.AppDriver.openItem;
import static com.ixravel.AppDriver.startToMenu;
import static com.ixravel.AppDriver.texts;
import static com.ixravel.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import app.cart.AppCache;

import com.durratchina.android.R;
import com.ixravel.AppDriver;
import com.ixravel.AppTest;
import com.ixravel.main.MainActivity;
import com.ixravel.menu.views.MenuItemActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The cart's jobs from the main screen, against the stand-in backend. */
@Config(qualifiers = "w360dp-h1400dp")
public class CartTest extends AppTest {
    /** Two chow meins in the bag, and the cart open over the menu. */
    private static MainActivity cartWithTwoChowMeins() throws Exception {
        MainActivity main = startToMenu();
        MenuItemActivity item = openItem(main, "Noodles", "Chicken chow mein");
        item.findViewById(R.id.plus).performClick();
        item.findViewById(R.id.total_container).performClick();
        next(item);
        main.findViewById(R.id.cart).performClick();
        until(() -> texts(main).contains("ITEMS IN YOUR CART"));
        return main;
    }

    @Test
    public void showsItsItemsAndTotal() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        AppDriver.save(main);
        assertTrue(texts(main).containsAll(List.of("Chicken chow mein", "Regular(1)", "64.0SAR")));
        assertEquals("2", main.cartQuantity.getText().toString());
    }

    @Test
    public void changesQuantitiesAndRemovesTheItem() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        inRow(main, "Chicken chow mein", R.id.plus).performClick();
        until(() -> texts(main).contains("96.0SAR"));
        // The minus stops at one; the bin takes the item out.
        for (int i = 0; i < 3; i++) inRow(main, "Chicken chow mein", R.id.minus).performClick();
        until(() -> texts(main).contains("32.0SAR"));
        assertEquals(1, AppCache.getInstance().getCartItemCount());
        inRow(main, "Chicken chow mein", R.id.delete).performClick();
        confirm();
        until(() -> !texts(main).contains("Chicken chow mein"));
        AppDriver.save(main);
        assertEquals(0, AppCache.getInstance().getCartItemCount());
    }

    @Test
    public void appliesAPromoCode() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        ((EditText) main.findViewById(R.id.promo_code)).setText("NOODLE10");
        main.findViewById(R.id.apply_code).performClick();
        until(() -> texts(main).contains("57.6SAR"));
        AppDriver.save(main);
        assertTrue(texts(main).containsAll(List.of("10% OFF", "-6.4SAR", "noodle10")));
    }

    @Test
    public void showsTheBackendsErrorForAWrongCode() throws Exception {
        MainActivity main = cartWithTwoChowMeins();
        ((EditText) main.findViewById(R.id.promo_code)).setText("WRONG1");
        main.findViewById(R.id.apply_code).performClick();
        until(() -> shownTexts().contains("The promo code wrong1 is not valid"));
        assertTrue(shownTexts().toString(), shownTexts().contains("The promo code wrong1 is not valid"));
        assertEquals(null, AppCache.getInstance().getCoupon());
    }

    /** What the dialogs on screen say. */
    private static List<String> shownTexts() {
        List<String> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) shown.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return shown;
    }
}
