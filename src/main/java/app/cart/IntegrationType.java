/*
 * Gson type token for Integration, used by getIntegration to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Integration;

class IntegrationType extends TypeToken<Integration> {
}
