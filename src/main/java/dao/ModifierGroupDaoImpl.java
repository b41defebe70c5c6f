package dao;

import android.database.Cursor;

import app.data.records.ModifierGroupEntity;

import java.util.ArrayList;
import java.util.List;

import o1.t_2;
import o1.v_2;
import s1.f_2;

/**
 * Room-style DAO over the modifier_groups table; every write runs inside its own transaction on
 * the shared database object.
 */
public final class ModifierGroupDaoImpl implements ModifierDao {
    public final t_2 __db;
    public final ModifierGroupInsertAdapter __insertionAdapterOfModifierGroupEntity;
    public final ModifierGroupDeleteAllQuery __preparedStmtOfDeleteAll;

    public ModifierGroupDaoImpl(t_2 roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfModifierGroupEntity = new ModifierGroupInsertAdapter(roomDatabase);
        // Statements for operations this DAO does not expose are still created.
        new ModifierGroupDeleteByItemAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new ModifierGroupDeleteAllQuery(roomDatabase);
        new ModifierGroupDeleteByMenuItemQuery(roomDatabase);
    }

    @Override
    public final void insert(ModifierGroupEntity... modifierGroupEntityArr) {
        // Runs before any statement is issued; every method here calls it first.
        this.__db.b();
        // Opens the transaction; it is marked successful only when the insert finishes without
        // throwing, so an exception rolls back the whole batch.
        this.__db.c();
        try {
            this.__insertionAdapterOfModifierGroupEntity.f(modifierGroupEntityArr);
            this.__db.o();
        } finally {
            // Always ends the transaction, committing or rolling back, even when the insert
            // throws.
            this.__db.l();
        }
    }

    @Override
    public final void clear() {
        this.__db.b();
        // The statement is acquired before the transaction opens and handed back in the finally
        // block, so it is released on failure too.
        f_2 acquire = this.__preparedStmtOfDeleteAll.a();
        this.__db.c();
        try {
            acquire.v();
            this.__db.o();
        } finally {
            this.__db.l();
            // Releases the statement only after the transaction has ended.
            this.__preparedStmtOfDeleteAll.d(acquire);
        }
    }

    @Override
    public final List<ModifierGroupEntity> findByIds(String[] strArr) {
        StringBuilder g = android.support.v4.media.c_2.g("SELECT * FROM modifier_groups WHERE id IN (");
        // Appends one placeholder per id, so three ids give "IN (?,?,?)"; an empty array gives "IN
        // ()".
        q1.c_2.a(g, strArr.length);
        g.append(")");
        int i = 1;
        // Argument count equals the number of ids; indexes are 1-based, so the first id binds to
        // position 1.
        v_2 acquire = v_2.m(g.toString(), strArr.length + 0);
        for (String str : strArr) {
            if (str == null) {
                // A null id is bound as SQL NULL, which never matches under IN, so it adds no
                // rows.
                acquire.D0(i);
            } else {
                acquire.s(i, str);
            }
            i++;
        }
        this.__db.b();
        Cursor query = q1.b_2.a(this.__db, acquire);
        try {
            int columnIndexOrThrow = q1.a_2.a(query, "item_group_id");
            int columnIndexOrThrow2 = q1.a_2.a(query, "id");
            int columnIndexOrThrow3 = q1.a_2.a(query, "menu_item_id");
            int columnIndexOrThrow4 = q1.a_2.a(query, "type");
            int columnIndexOrThrow5 = q1.a_2.a(query, "data");
            // Rows come back in whatever order SQLite returns them, not in the order of the ids,
            // and duplicate ids yield each row once.
            ArrayList<ModifierGroupEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ModifierGroupEntity modifierGroupEntity = new ModifierGroupEntity();
                if (query.isNull(columnIndexOrThrow)) {
                    modifierGroupEntity.itemGroupId = null;
                } else {
                    modifierGroupEntity.itemGroupId = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    modifierGroupEntity.id = null;
                } else {
                    modifierGroupEntity.id = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    modifierGroupEntity.menuItemId = null;
                } else {
                    modifierGroupEntity.menuItemId = query.getString(columnIndexOrThrow3);
                }
                // Type is read as a plain int; a NULL column reads as 0.
                modifierGroupEntity.type = query.getInt(columnIndexOrThrow4);
                if (query.isNull(columnIndexOrThrow5)) {
                    modifierGroupEntity.data = null;
                } else {
                    modifierGroupEntity.data = query.getString(columnIndexOrThrow5);
                }
                arrayList.add(modifierGroupEntity);
            }
            return arrayList;
        } finally {
            query.close();
            // Releases the query arguments only after the cursor is closed.
            acquire.z();
        }
    }
}
