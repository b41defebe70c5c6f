/*
 * Gson type token for Application, used by getApplication to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

class ApplicationType extends TypeToken<Application> {
}
