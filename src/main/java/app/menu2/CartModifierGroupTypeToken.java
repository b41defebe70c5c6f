/*
 * Gson type token that validateReorderItems uses to read modifier-group entries.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

class CartModifierGroupTypeToken extends TypeToken<ModifierGroup> {

    public CartModifierGroupTypeToken() {
    }

}
