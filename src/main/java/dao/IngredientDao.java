/*
 * Contract for reading, writing and clearing ingredient rows held as QuadStringCard.
 */
package dao;

import java.util.List;

import app.data.records.QuadStringCard;

public interface IngredientDao {
    List<QuadStringCard> findByIds(String[] itemIds);
    void insert(QuadStringCard... items);
    void clear();
}
