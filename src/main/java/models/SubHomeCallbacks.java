/*
 * Lists the calls a subscriptions home row takes: bind to an item, reset, set its ingredient
 * items.
 */
package models;

import java.util.ArrayList;

/**
 * What the subscriptions home list asks of each row.
 */
public interface SubHomeCallbacks {
    void bind(Integer subItem);

    void reset();

    void setIngredients(ArrayList<Integer> ingredientsItems);
}
