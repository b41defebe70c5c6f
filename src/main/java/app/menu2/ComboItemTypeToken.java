/*
 * Gson type token that validateReorderItems uses to read combo entries into ComboItemMain.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.combo.ComboItemMain;

class ComboItemTypeToken extends TypeToken<ComboItemMain> {

    public ComboItemTypeToken() {
    }

}
