/*
 * Captures the generic type ArrayList<Campaign> so Gson can deserialize a campaign list.
 */
package app.coupons;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

class CampaignListToken extends TypeToken<ArrayList<Campaign>> {
}
