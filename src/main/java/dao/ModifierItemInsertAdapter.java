package dao;

import app.data.records.ModifierItemEntity;

import o1.t_2;
import s1.f_2;

/**
 * Binds a ModifierItemEntity to the insert statement; a conflicting key replaces the stored row.
 */
public final class ModifierItemInsertAdapter extends o1.g {
    public ModifierItemInsertAdapter(t_2 roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String c() {
        // Column order fixes bind positions 1 to 6; created is position 6.
        return "INSERT OR REPLACE INTO `modifier_items` (`item_group_modifier_id`,`id`,`menu_item_id`,`modifier_group_id`,`data`,`created`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        ModifierItemEntity modifierItemEntity = (ModifierItemEntity) obj;
        String str = modifierItemEntity.itemGroupModifierId;
        if (str == null) {
            supportSQLiteStatement.D0(1);
        } else {
            supportSQLiteStatement.s(1, str);
        }
        String str2 = modifierItemEntity.id;
        if (str2 == null) {
            supportSQLiteStatement.D0(2);
        } else {
            supportSQLiteStatement.s(2, str2);
        }
        String str3 = modifierItemEntity.menuItemId;
        if (str3 == null) {
            supportSQLiteStatement.D0(3);
        } else {
            supportSQLiteStatement.s(3, str3);
        }
        String str4 = modifierItemEntity.modifierGroupId;
        if (str4 == null) {
            supportSQLiteStatement.D0(4);
        } else {
            supportSQLiteStatement.s(4, str4);
        }
        String str5 = modifierItemEntity.data;
        if (str5 == null) {
            supportSQLiteStatement.D0(5);
        } else {
            supportSQLiteStatement.s(5, str5);
        }
        // Created is a primitive long and is bound as is.
        supportSQLiteStatement.Z(6, modifierItemEntity.created);
    }
}
