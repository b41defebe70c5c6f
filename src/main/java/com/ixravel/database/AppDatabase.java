/*
 * Declares the Room database for the menu data: abstract getters that AppDatabase_Impl backs with
 * one lazily built DAO each, a static handle that getInstance returns, and the manual upgrade from
 * schema version 1 to 2. The migration rebuilds the menu tables with exactly the column layout
 * that AppDatabase_Impl creates and validates, so a change to one layout must be made in both
 * places.
 */
package com.ixravel.database;

import dao.AllergenDao;
import dao.IngredientDao;
import dao.MenuCategoryDao;
import dao.MenuItemDao;
import dao.ModifierDao;
import dao.ModifierItemDao;
import dao.StoreDao;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * getInstance returns whatever is stored here, and the value stays null until some code
     * assigns it.
     */
    public static AppDatabase instance;

    public abstract MenuCategoryDao getMenuCategoryDao();

    public abstract MenuItemDao getMenuItemDao();

    /**
     * The object behind this getter is a ModifierGroupDaoImpl, so it reads and writes
     * modifier_groups rows despite the ModifierDao type.
     */
    public abstract ModifierDao getModifierGroupDao();

    public abstract ModifierItemDao getModifierItemDao();

    public abstract IngredientDao getIngredientDao();

    public abstract AllergenDao getAllergenDao();

    public abstract StoreDao getStoreDao();

    /**
     * Only reads the static field and never builds a database, so a caller gets null if instance
     * was never assigned.
     */
    public static synchronized AppDatabase getInstance() {
        return instance;
    }

    /**
     * The schema version that AppDatabase_Impl opens; RECREATE_TABLES_MIGRATION leads up to it.
     */
    public static final int VERSION = 2;

    // Drops and recreates the menu tables (stores is left untouched).
    public static final Migration RECREATE_TABLES_MIGRATION = new Migration(VERSION - 1, VERSION) {
        @Override
        public final void migrate(SupportSQLiteDatabase database) {
            SupportSQLiteDatabase db = database;

            // Dropping before creating discards the old columns along with every row, so nothing
            // in these tables survives the upgrade.
            db.execSQL(
                    "DROP TABLE IF EXISTS menu_categories");
            // Each CREATE must match the names, types, NOT NULL flags and primary key that
            // onValidateSchema expects, or Room rejects the migrated file when it opens.
            db.execSQL(
                    "CREATE TABLE `menu_categories` (`id` TEXT NOT NULL, " +
                            "`data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            db.execSQL(
                    "DROP TABLE IF EXISTS menu_items");
            db.execSQL(
                    "CREATE TABLE `menu_items` (`id` TEXT NOT NULL, " +
                            "`menu_category_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");

            // The key is item_group_id, and id carries no unique constraint, so the same id value
            // can appear on several rows.
            db.execSQL("DROP TABLE IF EXISTS modifier_groups");
            db.execSQL(
                    "CREATE TABLE `modifier_groups` (`item_group_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, " +
                            "`type` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`item_group_id`))");

            db.execSQL("DROP TABLE IF EXISTS modifier_items");
            db.execSQL(
                    "CREATE TABLE `modifier_items` (`item_group_modifier_id` TEXT NOT NULL, `id` TEXT, " +
                            "`menu_item_id` TEXT, `modifier_group_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`item_group_modifier_id`))");

            db.execSQL("DROP TABLE IF EXISTS allergens");
            db.execSQL(
                    "CREATE TABLE `allergens` (`item_allergen_id` TEXT NOT NULL, `id` TEXT, " +
                            "`menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_allergen_id`))");

            db.execSQL("DROP TABLE IF EXISTS ingredients");
            db.execSQL(
                    "CREATE TABLE `ingredients` (`item_ingredient_id` TEXT NOT NULL, `id` TEXT, " +
                            "`menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_ingredient_id`))");
        }
    };
}
