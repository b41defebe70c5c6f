/*
 * Insertion adapter for modifier_items. It supplies an INSERT OR REPLACE statement and copies one
 * ModifierItemEntity into its six placeholders. An item clashing with an existing unique key
 * overwrites the stored row rather than failing the insert.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.records.ModifierItemEntity;


public final class ModifierItemInsertAdapter extends EntityInsertionAdapter<Object> {
    public ModifierItemInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // This column list fixes the placeholder order. bind must fill indexes 1 through 6 in
        // exactly this sequence.
        return "INSERT OR REPLACE INTO `modifier_items` (`item_group_modifier_id`,`id`,`menu_item_id`,`modifier_group_id`,`data`,`created`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ModifierItemEntity modifierItemEntity = (ModifierItemEntity) obj;
        // key fills item_group_modifier_id, id fills id, menuItemId fills menu_item_id,
        // modifierGroupId fills modifier_group_id and json fills data. Each null is bound as SQL
        // NULL because bindString is not given null.
        String str = modifierItemEntity.key;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = modifierItemEntity.id;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        String str3 = modifierItemEntity.menuItemId;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str3);
        }
        String str4 = modifierItemEntity.modifierGroupId;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str4);
        }
        String str5 = modifierItemEntity.json;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str5);
        }
        // created is bound as a long with no null check.
        supportSQLiteStatement.bindLong(6, modifierItemEntity.created);
    }
}
