/*
 * Contract for reading, writing and clearing allergen rows held as QuadStringRecord.
 */
package dao;

import java.util.List;

import app.data.records.QuadStringRecord;

public interface AllergenDao {
    List<QuadStringRecord> findByIds(String[] itemIds);
    void insert(QuadStringRecord... items);
    void clear();
}
