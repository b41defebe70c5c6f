/*
 * Lets Gson deserialize JSON into a List<Campaign>, a generic type that a class literal cannot
 * express.
 */
package app.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

class CampaignListToken extends TypeToken<List<Campaign>> {
    public CampaignListToken() {
    }
}
