/*
 * Gives Gson the ModifierItem type when parsing JSON into objects.
 */
package app.upsell;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

class ModifierItemTypeToken extends TypeToken<ModifierItem> {
    public ModifierItemTypeToken() {}
}
