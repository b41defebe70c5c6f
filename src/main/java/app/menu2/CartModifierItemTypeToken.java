/*
 * Gson type token that validateReorderItems uses to read modifier entries.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

class CartModifierItemTypeToken extends TypeToken<ModifierItem> {

    public CartModifierItemTypeToken() {
    }

}
