package dao;

import java.util.List;

import app.data.records.ModifierItemEntity;

/**
 * Access to stored modifier items by id, bulk insert and full clear.
 */
public interface ModifierItemDao {
    List<ModifierItemEntity> getByIds(String[] strArr);
    void insertAll(ModifierItemEntity... modifierItemEntityArr);
    void deleteAll();
}
