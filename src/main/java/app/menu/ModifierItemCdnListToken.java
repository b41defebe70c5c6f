/*
 * Carries ArrayList<ModifierItemCdn> past erasure, so Gson can deserialize JSON into that typed
 * list.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;

import java.util.ArrayList;

class ModifierItemCdnListToken extends TypeToken<ArrayList<ModifierItemCdn>> {
    public ModifierItemCdnListToken() {
    }
}
