/*
 * Gson type token used to deserialize the application configuration object.
 */
package app.home;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Application;

class ApplicationTokenType extends TypeToken<Application> {}
