/*
 * Gson type token letting saveMenuToDatabase parse included ingredients into
 * ArrayList<IngredientCdn>.
 */
package app.main.ui;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;

import java.util.ArrayList;

class IngredientListType extends TypeToken<ArrayList<IngredientCdn>> {
    public IngredientListType() {}
}
