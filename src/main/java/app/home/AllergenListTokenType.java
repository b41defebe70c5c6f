/*
 * Gson type token for deserializing a JSON array into an ArrayList of AllergenCdn.
 */
package app.home;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;

import java.util.ArrayList;

class AllergenListTokenType extends TypeToken<ArrayList<AllergenCdn>> {}
