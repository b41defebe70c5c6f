/*
 * Calls the coupons presenter makes on its screen: one-time setup steps, then results. Results are
 * the campaign list, one coupon's details, errors that may close the screen, and a finished claim.
 */
package app.coupons;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

/**
 * View side of the digital coupons screen, driven by DigitalCouponPresenter.
 */
public interface DigitalCouponView {
    void setPresenter(DigitalCouponPresenter presenter);

    void setupViews();

    void setupRecyclerView();

    void setupTranslations();

    void showCampaigns(ArrayList<Campaign> campaigns);

    void showCouponDetails(Campaign campaign);

    /**
     * close: the screen has nothing to show, so it closes once the message is read.
     */
    void showError(String message, boolean close);

    void onCampaignClaimed();
}
