/*
 * Checks the menu cache database opened with the app's builder settings and filled by the splash
 * screen's insert tasks. Each test gets a fresh Room database in `open` and closes it in `close`.
 * The insert tasks are run synchronously, and the DAOs read the rows back. One test covers menu
 * categories and items looked up by category and id. The other covers modifier groups stored under
 * separate keys that share one id.
 */
package com.ixravel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import app.data.records.ModifierGroupEntity;
import app.data.records.StringPairLongRecord;
import app.data.records.TripleStringLongRecord;
import app.home.MenuInsertTask;
import app.home.ModifierGroupInsertTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The menu cache: opened as BaseApplication opens it, filled by the splash screen's insert tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    /**
     * Built in `open` before each test and closed in `close` after it.
     */
    private AppDatabase database;

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        // The name is the package with dots turned into underscores plus "_db", so "a.b" gives
        // "a_b_db". Main-thread queries are allowed because the tests call the DAOs on the test
        // thread.
        database = Room.databaseBuilder(app, AppDatabase.class, app.getPackageName().replace(".", "_") + "_db")
                .addMigrations(AppDatabase.RECREATE_TABLES_MIGRATION)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        database.close();
    }

    /**
     * Builds a one-element ArrayList to pass to the insert tasks.
     */
    private static <T> ArrayList<T> listOf(T item) {
        ArrayList<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    @Test
    public void storesTheMenuAndReadsItBackByCategoryAndItem() {
        StringPairLongRecord category = new StringPairLongRecord();
        category.first = "c1";
        category.second = "{\"name\":\"Soups\"}";
        TripleStringLongRecord item = new TripleStringLongRecord();
        item.first = "i1";
        item.second = "c1";
        item.third = "{\"name\":\"Corn soup\"}";
        item.amount = 7L;
        // `run()` is called directly, so the inserts finish before the reads below.
        new MenuInsertTask(database, listOf(category), listOf(item)).run();

        assertTrue(database.getMenuCategoryDao().hasAny());
        // In {"name":"Soups"}, characters 9 to 13 are the name, so the substring is "Soups"; the
        // JSON is stored as text, unchanged.
        assertEquals("Soups", database.getMenuCategoryDao().getAll().get(0).second.substring(9, 14));
        List<TripleStringLongRecord> items = database.getMenuItemDao().findByCategory("c1");
        assertEquals(1, items.size());
        assertEquals("i1", items.get(0).first);
        assertEquals(7L, items.get(0).amount);
        assertEquals("{\"name\":\"Corn soup\"}", database.getMenuItemDao().findById("i1").third);
        // An unknown id gives null, not an exception.
        assertNull(database.getMenuItemDao().findById("nope"));

        // After both tables are cleared, the categories report none and the category lookup
        // returns an empty list.
        database.getMenuCategoryDao().clear();
        database.getMenuItemDao().clear();
        assertFalse(database.getMenuCategoryDao().hasAny());
        assertTrue(database.getMenuItemDao().findByCategory("c1").isEmpty());
    }

    @Test
    public void modifierGroupsAreKeyedSoOneIdCanRepeatAcrossItems() {
        // Two rows share group id g1 under different keys; both are kept, so the keys, not the
        // ids, tell the rows apart.
        for (String key : new String[]{"g1-i1", "g1-i2"}) {
            ModifierGroupEntity group = new ModifierGroupEntity();
            group.key = key;
            group.id = "g1";
            group.type = 1;
            group.json = "{\"id\":\"g1\"}";
            new ModifierGroupInsertTask(database, group).run();
        }
        // Looking up g1 and g2 returns both g1 rows and nothing for g2.
        List<ModifierGroupEntity> groups = database.getModifierGroupDao().findByIds(new String[]{"g1", "g2"});
        assertEquals(2, groups.size());
        assertEquals(1, groups.get(0).type);
        assertEquals("{\"id\":\"g1\"}", groups.get(1).json);
    }
}
