/*
 * Contract for storing, listing, checking for and clearing menu category rows held as
 * StringPairLongRecord.
 */
package dao;

import java.util.List;

import app.data.records.StringPairLongRecord;

public interface MenuCategoryDao {
    void insert(StringPairLongRecord... categories);
    List<StringPairLongRecord> getAll();
    boolean hasAny();
    void clear();
}
