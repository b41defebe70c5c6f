/*
 * Carries the generic type ArrayList<IngredientCdn> past erasure, so Gson can build a typed list
 * from JSON.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;

import java.util.ArrayList;

class IngredientCdnListToken extends TypeToken<ArrayList<IngredientCdn>> {
    public IngredientCdnListToken() {
    }
}
