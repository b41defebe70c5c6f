/*
 * Contract for menu item rows held as TripleStringLongRecord: batch insert, lookup by category or
 * by id, and clearing the table.
 */
package dao;

import java.util.List;

import app.data.records.TripleStringLongRecord;

public interface MenuItemDao {
    void insert(TripleStringLongRecord... items);
    List<TripleStringLongRecord> findByCategory(String categoryId);
    List<String> findIdsByCategory(String categoryId);
    TripleStringLongRecord findById(String itemId);
    void clear();
}
