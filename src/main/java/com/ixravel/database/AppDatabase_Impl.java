/*
 * Implements AppDatabase on top of Room's open-helper machinery. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and checks the seven tables and records a schema
 * identity hash, then passes that callback to the configured SQLite helper factory. On each open,
 * the delegate keeps the database handle and starts change tracking over the tables listed in
 * createInvalidationTracker. The table definitions appear in createAllTables, onValidateSchema and
 * AppDatabase's migration, and a mismatch between them fails validation. DAOs are built lazily
 * with double-checked locking over volatile fields, and clearAllTables empties every table in one
 * transaction.
 */
package com.ixravel.database;

import android.content.Context;

import dao.AllergenDaoImpl;
import dao.IngredientDaoImpl;
import dao.MenuCategoryDaoImpl;
import dao.MenuItemDaoImpl;
import dao.ModifierGroupDaoImpl;
import dao.ModifierItemDaoImpl;
import dao.StoreDaoImpl;
import dao.ModifierDao;
import dao.ModifierItemDao;
import dao.StoreDao;
import dao.IngredientDao;
import dao.MenuItemDao;
import dao.MenuCategoryDao;
import dao.AllergenDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // volatile lets another thread's unlocked read in a getter see a fully constructed DAO; each
    // field is filled on first use and reused afterwards.
    public volatile StoreDaoImpl storeDao;

    public volatile AllergenDaoImpl allergenDao;

    public volatile IngredientDaoImpl ingredientDao;

    public volatile MenuCategoryDaoImpl menuCategoryDao;

    public volatile MenuItemDaoImpl menuItemDao;

    public volatile ModifierGroupDaoImpl modifierGroupDao;

    public volatile ModifierItemDaoImpl modifierItemDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // VERSION (2) is the version the file is brought to, and an older file passes through the
        // migrations supplied in config, such as RECREATE_TABLES_MIGRATION for 1 to 2. The two
        // trailing strings are the identity hash and the legacy hash, which RoomOpenHelper
        // compares with the hash stored in room_master_table when it opens the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                SupportSQLiteDatabase _db = database;
                // Runs when the file is created or after dropAllTables in a destructive reset; IF
                // NOT EXISTS leaves any existing table as it is without checking its columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_categories` (`id` TEXT NOT NULL, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_items` (`id` TEXT NOT NULL, `menu_category_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `modifier_groups` (`item_group_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `type` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`item_group_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `modifier_items` (`item_group_modifier_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `modifier_group_id` TEXT, `data` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`item_group_modifier_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ingredients` (`item_ingredient_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_ingredient_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `allergens` (`item_allergen_id` TEXT NOT NULL, `id` TEXT, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`item_allergen_id`))");
                // stores has no created column, unlike menu_categories, menu_items and
                // modifier_items.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`id` TEXT NOT NULL, `menu_item_id` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
                // The fixed id keeps a single row in Room's bookkeeping table, so INSERT OR
                // REPLACE overwrites the stored hash rather than adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c762b9e90ef36678120d18d49a03da8')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `menu_categories`");
                _db.execSQL("DROP TABLE IF EXISTS `menu_items`");
                _db.execSQL("DROP TABLE IF EXISTS `modifier_groups`");
                _db.execSQL("DROP TABLE IF EXISTS `modifier_items`");
                _db.execSQL("DROP TABLE IF EXISTS `ingredients`");
                _db.execSQL("DROP TABLE IF EXISTS `allergens`");
                _db.execSQL("DROP TABLE IF EXISTS `stores`");
            }

            // Nothing runs after creation because all table setup lives in createAllTables.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Room runs its queries and change tracking on the opened database.
                mDatabase = _db;
                // Sets up change tracking on this connection for the tables named in
                // createInvalidationTracker.
                internalInitInvalidationTracker(_db);
            }

            // Reads each table's live layout from the file and compares it with the expected one
            // in a fixed order, returning at the first mismatch, and reports success only when all
            // seven match. Room runs this after migrations, so a migration that misses a column or
            // flag is caught here.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsMenuCategories = new HashMap<String, TableInfo.Column>(3);
                // The arguments are name, declared type, NOT NULL flag, position in the primary
                // key (1 for the sole key column, 0 for none) and default value, matching PRIMARY
                // KEY(`id`) in createAllTables.
                _columnsMenuCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuCategories.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuCategories.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so a migration that adds either fails
                // the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMenuCategories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMenuCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMenuCategories = new TableInfo("menu_categories", _columnsMenuCategories, _foreignKeysMenuCategories, _indicesMenuCategories);
                // A table missing from the file reads back with no columns, so it fails the check
                // just as a wrong column would.
                final TableInfo _existingMenuCategories = TableInfo.read(_db, "menu_categories");
                if (! _infoMenuCategories.equals(_existingMenuCategories)) {
                    // The message names the table and its model class and prints both layouts, and
                    // Room raises it as an error instead of opening the file.
                    return new RoomOpenHelper.ValidationResult(false, "menu_categories(com.ixravel.database.models.MenuCategoryDb).\n"
                            + " Expected:\n" + _infoMenuCategories + "\n"
                            + " Found:\n" + _existingMenuCategories);
                }
                final HashMap<String, TableInfo.Column> _columnsMenuItems = new HashMap<String, TableInfo.Column>(4);
                _columnsMenuItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuItems.put("menu_category_id", new TableInfo.Column("menu_category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuItems.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMenuItems.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMenuItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMenuItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMenuItems = new TableInfo("menu_items", _columnsMenuItems, _foreignKeysMenuItems, _indicesMenuItems);
                final TableInfo _existingMenuItems = TableInfo.read(_db, "menu_items");
                if (! _infoMenuItems.equals(_existingMenuItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "menu_items(com.ixravel.database.models.MenuItemDb).\n"
                            + " Expected:\n" + _infoMenuItems + "\n"
                            + " Found:\n" + _existingMenuItems);
                }
                // Here the key is item_group_id while id is an ordinary nullable column, and type
                // must be a NOT NULL INTEGER.
                final HashMap<String, TableInfo.Column> _columnsModifierGroups = new HashMap<String, TableInfo.Column>(5);
                _columnsModifierGroups.put("item_group_id", new TableInfo.Column("item_group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifierGroups.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifierGroups.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifierGroups.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifierGroups.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysModifierGroups = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesModifierGroups = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoModifierGroups = new TableInfo("modifier_groups", _columnsModifierGroups, _foreignKeysModifierGroups, _indicesModifierGroups);
                final TableInfo _existingModifierGroups = TableInfo.read(_db, "modifier_groups");
                if (! _infoModifierGroups.equals(_existingModifierGroups)) {
                    return new RoomOpenHelper.ValidationResult(false, "modifier_groups(com.ixravel.database.models.ModifierGroupDb).\n"
                            + " Expected:\n" + _infoModifierGroups + "\n"
                            + " Found:\n" + _existingModifierGroups);
                }
                final HashMap<String, TableInfo.Column> _columnsModifierItems = new HashMap<String, TableInfo.Column>(6);
                _columnsModifierItems.put("item_group_modifier_id", new TableInfo.Column("item_group_modifier_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifierItems.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifierItems.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifierItems.put("modifier_group_id", new TableInfo.Column("modifier_group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifierItems.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModifierItems.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysModifierItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesModifierItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoModifierItems = new TableInfo("modifier_items", _columnsModifierItems, _foreignKeysModifierItems, _indicesModifierItems);
                final TableInfo _existingModifierItems = TableInfo.read(_db, "modifier_items");
                if (! _infoModifierItems.equals(_existingModifierItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "modifier_items(com.ixravel.database.models.ModifierItemDb).\n"
                            + " Expected:\n" + _infoModifierItems + "\n"
                            + " Found:\n" + _existingModifierItems);
                }
                // ingredients and allergens share one shape, a link key plus nullable id,
                // menu_item_id and data, and neither has a created column.
                final HashMap<String, TableInfo.Column> _columnsIngredients = new HashMap<String, TableInfo.Column>(4);
                _columnsIngredients.put("item_ingredient_id", new TableInfo.Column("item_ingredient_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIngredients.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIngredients.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIngredients.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIngredients = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIngredients = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIngredients = new TableInfo("ingredients", _columnsIngredients, _foreignKeysIngredients, _indicesIngredients);
                final TableInfo _existingIngredients = TableInfo.read(_db, "ingredients");
                if (! _infoIngredients.equals(_existingIngredients)) {
                    return new RoomOpenHelper.ValidationResult(false, "ingredients(com.ixravel.database.models.IngredientDb).\n"
                            + " Expected:\n" + _infoIngredients + "\n"
                            + " Found:\n" + _existingIngredients);
                }
                final HashMap<String, TableInfo.Column> _columnsAllergens = new HashMap<String, TableInfo.Column>(4);
                _columnsAllergens.put("item_allergen_id", new TableInfo.Column("item_allergen_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAllergens.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAllergens.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAllergens.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAllergens = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAllergens = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAllergens = new TableInfo("allergens", _columnsAllergens, _foreignKeysAllergens, _indicesAllergens);
                final TableInfo _existingAllergens = TableInfo.read(_db, "allergens");
                if (! _infoAllergens.equals(_existingAllergens)) {
                    return new RoomOpenHelper.ValidationResult(false, "allergens(com.ixravel.database.models.AllergenDb).\n"
                            + " Expected:\n" + _infoAllergens + "\n"
                            + " Found:\n" + _existingAllergens);
                }
                // The migration does not rebuild stores, so a version 1 file must already hold
                // exactly this layout for the check to pass.
                final HashMap<String, TableInfo.Column> _columnsStores = new HashMap<String, TableInfo.Column>(3);
                _columnsStores.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStores.put("menu_item_id", new TableInfo.Column("menu_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStores.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStores = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStores = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStores = new TableInfo("stores", _columnsStores, _foreignKeysStores, _indicesStores);
                final TableInfo _existingStores = TableInfo.read(_db, "stores");
                if (! _infoStores.equals(_existingStores)) {
                    return new RoomOpenHelper.ValidationResult(false, "stores(com.ixravel.database.models.StoreDb).\n"
                            + " Expected:\n" + _infoStores + "\n"
                            + " Found:\n" + _existingStores);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1c762b9e90ef36678120d18d49a03da8", "1c762b9e90ef36678120d18d49a03da8");
        final Context context = config.context;
        final String name = config.name;
        // The helper needs a Context to locate the database file, so a configuration without one
        // is rejected before anything is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // A null name gives an in-memory database instead of a file, and the callback carries the
        // create, upgrade, validate and open steps defined above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu_categories","menu_items","modifier_groups","modifier_items","ingredients","allergens","stores");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MenuCategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(MenuItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(ModifierDao.class, Collections.emptyList());
        _typeConvertersMap.put(ModifierItemDao.class, Collections.emptyList());
        _typeConvertersMap.put(IngredientDao.class, Collections.emptyList());
        _typeConvertersMap.put(AllergenDao.class, Collections.emptyList());
        _typeConvertersMap.put(StoreDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        // Opening the writable database may first run the create or upgrade steps if the file is
        // not open yet.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The seven deletes share one transaction: if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls all of them
            // back, so no table is cleared while the others keep their rows.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `menu_categories`");
            _db.execSQL("DELETE FROM `menu_items`");
            _db.execSQL("DELETE FROM `modifier_groups`");
            _db.execSQL("DELETE FROM `modifier_items`");
            _db.execSQL("DELETE FROM `ingredients`");
            _db.execSQL("DELETE FROM `allergens`");
            _db.execSQL("DELETE FROM `stores`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    // The unlocked read returns an existing DAO without taking the lock, and the second null test
    // inside it stops two racing threads from building two instances. For example, threads A and B
    // both see null; A takes the lock and builds the DAO, then B enters, finds it set and returns
    // A's object.
    @Override
    public final StoreDao getStoreDao() {
        if (storeDao != null) {
            return storeDao;
        } else {
            synchronized(this) {
                if(storeDao == null) {
                    storeDao = new StoreDaoImpl(this);
                }
                return storeDao;
            }
        }
    }

    // Uses the same double-checked pattern as getStoreDao, locking on this database object.
    @Override
    public final AllergenDao getAllergenDao() {
        if (allergenDao != null) {
            return allergenDao;
        } else {
            synchronized(this) {
                if(allergenDao == null) {
                    allergenDao = new AllergenDaoImpl(this);
                }
                return allergenDao;
            }
        }
    }

    @Override
    public final IngredientDao getIngredientDao() {
        if (ingredientDao != null) {
            return ingredientDao;
        } else {
            synchronized(this) {
                if(ingredientDao == null) {
                    ingredientDao = new IngredientDaoImpl(this);
                }
                return ingredientDao;
            }
        }
    }

    @Override
    public final MenuCategoryDao getMenuCategoryDao() {
        if (menuCategoryDao != null) {
            return menuCategoryDao;
        } else {
            synchronized(this) {
                if(menuCategoryDao == null) {
                    menuCategoryDao = new MenuCategoryDaoImpl(this);
                }
                return menuCategoryDao;
            }
        }
    }

    @Override
    public final MenuItemDao getMenuItemDao() {
        if (menuItemDao != null) {
            return menuItemDao;
        } else {
            synchronized(this) {
                if(menuItemDao == null) {
                    menuItemDao = new MenuItemDaoImpl(this);
                }
                return menuItemDao;
            }
        }
    }

    // The object built here is a ModifierGroupDaoImpl, exposed through the ModifierDao type that
    // AppDatabase declares.
    @Override
    public final ModifierDao getModifierGroupDao() {
        if (modifierGroupDao != null) {
            return modifierGroupDao;
        } else {
            synchronized(this) {
                if(modifierGroupDao == null) {
                    modifierGroupDao = new ModifierGroupDaoImpl(this);
                }
                return modifierGroupDao;
            }
        }
    }

    // Like the other getters, it builds the DAO once and reuses it on later calls on this database
    // object.
    @Override
    public final ModifierItemDao getModifierItemDao() {
        if (modifierItemDao != null) {
            return modifierItemDao;
        } else {
            synchronized(this) {
                if(modifierItemDao == null) {
                    modifierItemDao = new ModifierItemDaoImpl(this);
                }
                return modifierItemDao;
            }
        }
    }
}
