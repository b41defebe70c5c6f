/*
 * Gson type token for ArrayList<ModifierItemCdn>, used when parsing the included modifiers array.
 */
package app.main.ui;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import java.util.ArrayList;

class ModifierItemListType extends TypeToken<ArrayList<ModifierItemCdn>> {
    public ModifierItemListType() {}
}
