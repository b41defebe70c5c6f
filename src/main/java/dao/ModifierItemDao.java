/*
 * Declares lookup by ids, varargs insert and full clearing of modifier items.
 */
package dao;

import java.util.List;

import app.data.records.ModifierItemEntity;

public interface ModifierItemDao {
    List<ModifierItemEntity> findByIds(String[] strArr);
    void insert(ModifierItemEntity... modifierItemEntityArr);
    void clear();
}
