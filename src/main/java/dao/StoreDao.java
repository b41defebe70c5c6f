/*
 * Store access limited to one call that empties stored stores.
 */
package dao;

public interface StoreDao {
    void clear();
}
