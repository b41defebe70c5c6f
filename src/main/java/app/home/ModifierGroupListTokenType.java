/*
 * Gson type token for deserializing a JSON array of ModifierGroupCdn objects.
 */
package app.home;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;

import java.util.ArrayList;

class ModifierGroupListTokenType extends TypeToken<ArrayList<ModifierGroupCdn>> {}
