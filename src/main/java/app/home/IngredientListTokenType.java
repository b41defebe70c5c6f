/*
 * Gson type token for a JSON array of IngredientCdn objects.
 */
package app.home;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;

import java.util.ArrayList;

class IngredientListTokenType extends TypeToken<ArrayList<IngredientCdn>> {}
