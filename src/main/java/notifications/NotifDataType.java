/*
 * Gson type token that keeps the NotifData type for parsing one notification's attributes.
 */
package notifications;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;

class NotifDataType extends TypeToken<NotifData> {
    NotifDataType() {
    }
}
