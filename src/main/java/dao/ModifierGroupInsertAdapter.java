package dao;

import app.data.records.ModifierGroupEntity;

import o1.t_2;
import s1.f_2;

/**
 * Binds one ModifierGroupEntity to the insert statement; rows with an existing key are replaced.
 */
public final class ModifierGroupInsertAdapter extends o1.g {
    public ModifierGroupInsertAdapter(t_2 roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String c() {
        // Column order here fixes the bind positions 1 to 5 used below.
        return "INSERT OR REPLACE INTO `modifier_groups` (`item_group_id`,`id`,`menu_item_id`,`type`,`data`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void e(f_2 supportSQLiteStatement, Object obj) {
        ModifierGroupEntity modifierGroupEntity = (ModifierGroupEntity) obj;
        String str = modifierGroupEntity.itemGroupId;
        if (str == null) {
            supportSQLiteStatement.D0(1);
        } else {
            supportSQLiteStatement.s(1, str);
        }
        String str2 = modifierGroupEntity.id;
        if (str2 == null) {
            supportSQLiteStatement.D0(2);
        } else {
            supportSQLiteStatement.s(2, str2);
        }
        String str3 = modifierGroupEntity.menuItemId;
        if (str3 == null) {
            supportSQLiteStatement.D0(3);
        } else {
            supportSQLiteStatement.s(3, str3);
        }
        // Type is a primitive and is bound directly with no null check.
        supportSQLiteStatement.Z(4, modifierGroupEntity.type);
        String str4 = modifierGroupEntity.data;
        if (str4 == null) {
            supportSQLiteStatement.D0(5);
        } else {
            supportSQLiteStatement.s(5, str4);
        }
    }
}
