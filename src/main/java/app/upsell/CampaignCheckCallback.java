/*
 * Receives the server's answer to the campaign check. On acceptance it stores the campaign and its
 * promotion in AppCache, then reports the outcome to the presenter's view through setLoading. A
 * reply that is not a JSONObject counts as accepted. Errors are logged and end in
 * setLoading(false).
 */
package app.upsell;

import com.ixravel.solosdk.api.models.objects.Campaign;

import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.functions.SharedHelpers;

/**
 * Answer of the campaign check run after upsells were added to a cart with a campaign: the
 * campaign is kept when the server still accepts it, and the screen goes on to payment either way.
 */
public final class CampaignCheckCallback implements Callback2 {
    public final UpsellPresenter2 presenter;
    public final Campaign campaign;

    public CampaignCheckCallback(UpsellPresenter2 presenter, Campaign campaign) {
        this.presenter = presenter;
        this.campaign = campaign;
    }

    @Override
    public void onSuccess(Object data) {
        // A 2xx reply can still carry a non-null "error", which means the campaign was refused.
        boolean accepted = !(data instanceof JSONObject) || ((JSONObject) data).isNull("error");
        // The campaign and its promotion are stored only on acceptance, so a refused campaign
        // leaves AppCache as it was.
        if (accepted) {
            AppCache.getInstance().setCampaignPromo(campaign);
            AppCache.getInstance().setCampaignPromotion(campaign.getPromotion());
        }
        // setLoading receives the acceptance flag: true after the campaign was stored, false after
        // a refusal.
        presenter.view.setLoading(accepted);
    }

    @Override
    public void onError(Object error) {
        SharedHelpers.logError(error);
        // A failed request gives the same view call as a refusal.
        presenter.view.setLoading(false);
    }
}
