/*
 * Gson type token that loadOrderDetails uses to read item-ingredient entries.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Ingredient;

class ReorderIngredientTypeToken extends TypeToken<Ingredient> {

    public ReorderIngredientTypeToken() {
    }

}
