/*
 * Carries the generic type ArrayList<AllergenCdn> past erasure, so Gson can build a typed list
 * from JSON.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;

import java.util.ArrayList;

class AllergenCdnListToken extends TypeToken<ArrayList<AllergenCdn>> {
    public AllergenCdnListToken() {
    }
}
