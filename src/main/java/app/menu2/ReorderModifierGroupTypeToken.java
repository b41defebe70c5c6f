/*
 * Gson type token that loadOrderDetails uses to read modifier-group entries.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;

class ReorderModifierGroupTypeToken extends TypeToken<ModifierGroup> {

    public ReorderModifierGroupTypeToken() {
    }

}
