/*
 * Robolectric tests of price formatting, modifier pricing, translated labels and server time
 * conversion. Each test gets a fresh AppCache and LanguageManager on the test application with
 * English selected. endProcess clears the singletons afterwards, so no state carries over to the
 * next test.
 */
package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import app.functions.SharedHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixravel.AppDriver;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import dates.DateFormatter;
import dialogs.DialogWindowUtils;
import pricing.ModifierPriceCalculator;
import translation.TranslationUtils;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shared helpers the screens show prices, labels and times through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedHelpersTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Assigning the singletons directly makes the helpers under test read this test's
        // instances.
        AppCache.instance = new AppCache(app);
        LanguageManager.instance = new LanguageManager(app);
        LanguageManager.instance.setLanguageSetting("en");
    }

    @After
    public void endProcess() {
        AppDriver.endProcess();
    }

    private void concept(int decimals, String format) {
        // The concept is built from JSON with Gson, so only the currency fields set here are
        // present.
        AppCache.instance.setConcept(new Gson().fromJson("{\"currency-symbol\":\"SAR\",\"currency-code\":\"SAR\","
                + "\"decimal-places\":" + decimals + ",\"currency-format\":\"" + format + "\"}", Concept.class));
    }

    @Test
    public void pricesFollowTheConceptsCurrencyPlacementAndDecimals() {
        concept(2, "amountCurrencySymbol");
        // amountCurrencySymbol puts the symbol right after the amount; the grouping comma and the
        // two decimals follow from decimal-places 2.
        assertEquals("1,234.50SAR", PriceFormatter2.formatPrice(1234.5).toString());
        // The true flag adds a space between the amount and the symbol.
        assertEquals("12.75 SAR", PriceFormatter2.formatPrice(12.75, true).toString());
        concept(2, "currencySymbolAmount");
        assertEquals("SAR12.00", PriceFormatter2.formatPrice(12).toString());
        concept(0, "amountCurrencyCode");
        // With zero decimal places, 1234.5 shows as 1234, with no fraction and no grouping comma.
        assertEquals("1234SAR", PriceFormatter2.formatPrice(1234.5).toString());

        LanguageManager.instance.setLanguageSetting("ar");
        concept(2, "amountCurrencySymbol");
        // In Arabic the digits are Arabic-Indic, and normalizeDigits maps them back to ASCII
        // digits.
        assertEquals("٦٠.٥٠SAR", PriceFormatter2.formatPrice(60.5).toString());
        assertEquals("60", PriceFormatter2.normalizeDigits("٦٠"));
    }

    @Test
    public void aPromotionsModifiersAreFreeOthersCostTheirUnitPrice() {
        // A modifier with a unit price of 3.5 and a quantity of 2.
        ModifierItem modifier = new Gson().fromJson("{\"id\":\"m1\",\"attributes\":{\"price\":3.5,\"quantity\":2}}", ModifierItem.class);
        MenuItem item = new MenuItem();
        JsonObject line = new JsonObject();

        // For a non-promo item addModifierId returns false, yet it still writes the id into the
        // line, as the JSON checked below shows.
        assertFalse(DialogWindowUtils.addModifierId(modifier, line, "id", item));
        // calculatePrice gives the unit price, 3.5, not 7 for both units.
        assertEquals(3.5, ModifierPriceCalculator.calculatePrice(modifier), 0.0);
        SharedHelpers.putPriceAndQuantity(ModifierPriceCalculator.calculatePrice(modifier), line, "price", modifier, "quantity");
        // putPriceAndQuantity writes the price and quantity beside the id already in the line.
        assertEquals("{\"id\":\"m1\",\"price\":3.5,\"quantity\":2}", line.toString());

        item.setPromo(true);
        // Marking the item as a promotion makes the same call return true.
        assertTrue(DialogWindowUtils.addModifierId(modifier, new JsonObject(), "id", item));
    }

    @Test
    public void labelsFallBackToTheirDefaultUntilATranslationArrives() {
        TextView label = new TextView(app);
        TranslationUtils.setTranslatedText("checkout", "Checkout", label);
        assertEquals("Checkout", label.getText().toString());

        // Translations are read from the "Translations" preference as a map from key to locale to
        // text.
        AppCache.instance.prefs.edit().putString("Translations",
                "{\"checkout\":{\"en_US\":\"Pay now\",\"ar_SA\":\"ادفع الآن\"}}").apply();
        TranslationUtils.setTranslatedText("checkout", "Checkout", label);
        assertEquals("Pay now", label.getText().toString());
        // A key missing from the map falls back to its default.
        TranslationUtils.setTranslatedText("missing", "Default", label);
        assertEquals("Default", label.getText().toString());
        LanguageManager.instance.setLanguageSetting("ar");
        TranslationUtils.setTranslatedText("checkout", "Checkout", label);
        // Switching the language setting to Arabic picks the ar_SA entry.
        assertEquals("ادفع الآن", label.getText().toString());
    }

    @Test
    public void serverTimesAreShownInTheDevicesZone() {
        TimeZone saved = TimeZone.getDefault();
        // The default zone is swapped here and restored in finally, so the conversions see a fixed
        // offset and later tests keep their own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        try {
            // toServerTime moves a device time back by the zone's three-hour difference, and
            // formatDate moves a server time forward again into twelve-hour form.
            assertEquals("2024-05-01 12:30:00", DateFormatter.toServerTime("2024-05-01 15:30:00"));
            assertEquals("2024-05-01 3:30 PM", DateFormatter.formatDate("2024-05-01 12:30:00"));
            // Display dates are reordered to day/month/year.
            assertEquals("01/05/2024", DateFormatter.formatDisplayDate("2024-05-01"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
