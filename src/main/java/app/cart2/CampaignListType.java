/*
 * Gson type token for a List of Campaign, used to parse the campaigns "data" array.
 */
package app.cart2;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

class CampaignListType extends TypeToken<List<Campaign>> {
    public CampaignListType() {}
}
