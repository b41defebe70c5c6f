/*
 * Insertion adapter for modifier_groups. It supplies an INSERT OR REPLACE statement and binds one
 * ModifierGroupEntity's fields to its five placeholders. A row that clashes with an existing
 * unique key replaces the stored row instead of raising a constraint error.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.records.ModifierGroupEntity;


public final class ModifierGroupInsertAdapter extends EntityInsertionAdapter<Object> {
    public ModifierGroupInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The placeholder order is fixed by this column list. bind must use the same indexes, 1
        // through 5, in the same order.
        return "INSERT OR REPLACE INTO `modifier_groups` (`item_group_id`,`id`,`menu_item_id`,`type`,`data`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ModifierGroupEntity modifierGroupEntity = (ModifierGroupEntity) obj;
        // key maps to item_group_id, and later json maps to data. Each null string is bound as SQL
        // NULL rather than passed to bindString.
        String str = modifierGroupEntity.key;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = modifierGroupEntity.id;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        String str3 = modifierGroupEntity.menuItemId;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str3);
        }
        // type is an int widened to long for bindLong, so every value fits unchanged.
        supportSQLiteStatement.bindLong(4, modifierGroupEntity.type);
        String str4 = modifierGroupEntity.json;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str4);
        }
    }
}
