/*
 * Gson type token for ArrayList<AllergenCdn>, so fromJson keeps the element type at runtime.
 */
package app.main.ui;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;

import java.util.ArrayList;

class AllergenListType extends TypeToken<ArrayList<AllergenCdn>> {
    public AllergenListType() {}
}
