/*
 * Builds a cart MenuItem from a saved favorite by copying its id, name, image and price, and
 * forcing the quantity to 1. Each favorite modifier becomes a ModifierItem and each favorite
 * ingredient becomes an Ingredient. Numeric ids are converted to strings, and price and quantity
 * are copied as they are. The favorite is only read and is never changed.
 */
package app.cart;

import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteIngredients;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteMapper {

    public static MenuItem toMenuItem(final Favorite favoriteItem) {
        // Relies on a new MenuItem already having attributes and lists, because the following
        // lines call getAttributes() and getModifierItems() on it without a null check.
        MenuItem newMenuItem = new MenuItem();
        newMenuItem.setId(favoriteItem.getAttributes().getItemId());
        newMenuItem.getAttributes().setName(favoriteItem.getAttributes().getName());
        newMenuItem.getAttributes().setImage(favoriteItem.getAttributes().getImageUri());
        newMenuItem.getAttributes().setPrice(favoriteItem.getAttributes().getPrice());
        newMenuItem.getAttributes().setQuantity(1);

        //Handle Modifiers
        for (FavoriteModifier modifier : favoriteItem.getAttributes().getModifiers()) {
            ModifierItem newModifierItem = new ModifierItem();
            newModifierItem.setId(String.valueOf(modifier.getId()));
            newModifierItem.getAttributes().setName(modifier.getName());
            newModifierItem.getAttributes().setPrice(modifier.getPrice());
            newModifierItem.getAttributes().setQuantity(modifier.getQuantity());
            // Each pass copies the current list into a new ArrayList, appends to the copy and sets
            // it back, so the list the getter returns is never changed in place. With n modifiers
            // this makes n copies.
            List<ModifierItem> tmp = new ArrayList<>(newMenuItem.getModifierItems());
            tmp.add(newModifierItem);
            newMenuItem.setModifierItems(tmp);
        }

        //Handle Ingredients
        for (FavoriteIngredients modifier : favoriteItem.getAttributes().getIngredientsList()) {
            Ingredient newIngredientItem = new Ingredient();
            newIngredientItem.setId(String.valueOf(modifier.getIngredientId()));
            newIngredientItem.getAttributes().setName(modifier.getName());
            newIngredientItem.getAttributes().setPrice(modifier.getPrice());
            newIngredientItem.getAttributes().setQuantity(modifier.getQuantity());
            List<Ingredient> tmp = new ArrayList<>(newMenuItem.getIngredients());
            tmp.add(newIngredientItem);
            newMenuItem.setIngredients(tmp);
        }

        return newMenuItem;
    }
}
