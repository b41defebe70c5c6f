/*
 * Carries ArrayList<ModifierGroupCdn> past erasure, so Gson can deserialize JSON into that typed
 * list.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;

import java.util.ArrayList;

class ModifierGroupCdnListToken extends TypeToken<ArrayList<ModifierGroupCdn>> {
    public ModifierGroupCdnListToken() {
    }
}
