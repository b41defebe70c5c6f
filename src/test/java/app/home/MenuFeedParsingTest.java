/*
 * Plain JUnit tests that read cached menu JSON with a Gson that has BooleanDeserializer
 * registered. One test reads categories, items, location prices and nested modifier groups from a
 * JSON:API feed. The other converts a cached modifier group into its name for one language.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import app.json.BooleanDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;

import java.util.List;

import org.junit.Test;

/** The menu feed as the splash screen reads it: JSON:API categories and items, with the groups. */
public class MenuFeedParsingTest {
    /**
     * One category holding one item. Names are keyed by language code, location-prices overrides
     * the base price for one location, and the item's modifier group lists two modifiers, one of
     * them free.
     */
    private static final String FEED = "[{\"id\":\"10\",\"type\":\"menu-category-items\",\"attributes\":{"
            + "\"menu-category\":{\"id\":\"10\",\"name\":{\"en-us\":\"Soups\",\"ar-sa\":\"شوربات\"},\"display-order\":2},"
            + "\"menu-items\":[{\"id\":\"501\",\"type\":\"menu-items\","
            + "\"name\":{\"en-us\":\"Hot and sour soup\",\"ar-sa\":\"شوربة حارة\"},"
            + "\"price\":18.5,\"location-prices\":[{\"location\":7,\"price\":21.0}],"
            + "\"modifier-groups\":[{\"id\":\"g1\",\"minimum\":1,\"maximum\":2,\"display-order\":1,"
            + "\"modifiers\":[{\"id\":\"m1\",\"price\":2.0},{\"id\":\"m2\",\"price\":0}]}]}]}}]";

    /**
     * A cached group that carries its name in both languages plus its limits.
     */
    private static final String GROUPS = "[{\"id\":\"g1\",\"group-type\":\"OPTIONS\",\"attributes\":{"
            + "\"name\":{\"en-us\":\"Extras\",\"ar-sa\":\"إضافات\"},\"minimum\":1,\"maximum\":2}}]";

    /**
     * Registered for primitive boolean, so boolean fields accept the same forms that
     * BooleanDeserializerTest checks.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(boolean.class, new BooleanDeserializer()).create();

    @Test
    public void readsCategoriesItemsAndTheirModifierGroups() {
        // The token type supplies the generic List type that Gson needs to build typed elements.
        List<MenuCategoryItem> categories = gson.fromJson(FEED, new MenuCategoryListTokenType().getType());

        assertEquals("Soups", categories.get(0).getAttributes().getMenuCategory().getName("en-us"));
        MenuItem item = categories.get(0).getAttributes().getMenuItems().get(0);
        assertEquals("501", item.getId());
        assertEquals("شوربة حارة", item.getName("ar-sa"));
        // A store with its own price gets it; any other store gets the base price.
        assertEquals(21.0, item.getPrice("7"), 0.001);
        assertEquals(18.5, item.getPrice("8"), 0.001);
        // The group's minimum and maximum are read as the feed gives them, 1 and 2.
        ModifierGroup group = item.getModifierGroupIds().get(0);
        assertEquals(1, group.getMin());
        assertEquals(2, group.getMax());
        assertEquals("m2", group.getModifiers().get(1).getId());
        assertEquals(2.0, group.getModifiers().get(0).getPrice(), 0.001);
    }

    @Test
    public void convertsACachedGroupToTheLanguageShown() {
        List<ModifierGroupCdn> groups = gson.fromJson(GROUPS, new ModifierGroupListTokenType().getType());

        // convert picks the name for the given language and keeps the limits, as the maximum of 2
        // shows.
        ModifierGroup arabic = ModifierGroupCdn.convert(groups.get(0), "ar-sa");
        assertEquals("إضافات", arabic.getAttributes().getName());
        assertEquals(2, arabic.getAttributes().getMaximum());
        assertEquals("Extras", ModifierGroupCdn.convert(groups.get(0), "en-us").getAttributes().getName());
    }
}
