/*
 * Gson type token that loadOrderDetails uses to read modifier entries.
 */
package app.menu2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

class ReorderModifierItemTypeToken extends TypeToken<ModifierItem> {

    public ReorderModifierItemTypeToken() {
    }

}
