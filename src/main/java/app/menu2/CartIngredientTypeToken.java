/*
 * Gson type token that validateReorderItems uses to read ingredient entries.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Ingredient;

class CartIngredientTypeToken extends TypeToken<Ingredient> {

    public CartIngredientTypeToken() {
    }

}
