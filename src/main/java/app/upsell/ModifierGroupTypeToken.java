/*
 * Gives Gson the ModifierGroup type when parsing JSON into objects.
 */
package app.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

class ModifierGroupTypeToken extends TypeToken<ModifierGroup> {
    public ModifierGroupTypeToken() {}
}
