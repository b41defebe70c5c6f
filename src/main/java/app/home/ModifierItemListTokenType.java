/*
 * Gson type token for deserializing the JSON array of ModifierItemCdn objects.
 */
package app.home;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import java.util.ArrayList;

class ModifierItemListTokenType extends TypeToken<ArrayList<ModifierItemCdn>> {}
