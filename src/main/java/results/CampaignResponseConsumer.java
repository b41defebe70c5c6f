/*
 * RxJava consumer that holds the presenter, campaign, store id and concept given when it was
 * built, and passes them, together with the response, to the presenter's static handler when the
 * response arrives.
 */
package results;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;

import app.cart2.CartPresenter;
import io.reactivex.functions.Consumer;

/**
 * Applies a campaign validation response to the cart through the presenter.
 */
public final class CampaignResponseConsumer implements Consumer<Object> {
    public final CartPresenter presenter;
    public final Campaign campaign;
    public final String storeId;
    public final Concept concept;

    public CampaignResponseConsumer(CartPresenter presenter, Campaign campaign, String storeId, Concept concept) {
        this.presenter = presenter;
        this.campaign = campaign;
        this.storeId = storeId;
        this.concept = concept;
    }

    @Override
    public final void accept(Object data) {
        // The response is passed on untyped as Object; parsing it and updating the cart happen
        // inside handleCampaignResponse.
        CartPresenter.handleCampaignResponse(presenter, campaign, storeId, concept, data);
    }
}
