/*
 * Gson type token for ArrayList<ModifierGroupCdn>, used when parsing the included modifierGroups
 * array.
 */
package app.main.ui;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;

import java.util.ArrayList;

class ModifierGroupListType extends TypeToken<ArrayList<ModifierGroupCdn>> {
    public ModifierGroupListType() {}
}
