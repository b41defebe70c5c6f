/*
 * Contract for reading, writing and clearing modifier group rows held as ModifierGroupEntity.
 */
package dao;

import java.util.List;

import app.data.records.ModifierGroupEntity;

public interface ModifierDao {
    List<ModifierGroupEntity> findByIds(String[] itemIds);
    void insert(ModifierGroupEntity... items);
    void clear();
}
