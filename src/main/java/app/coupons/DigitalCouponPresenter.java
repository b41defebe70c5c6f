/*
 * Contract for the coupons screen's presenter. Once started, it loads campaigns, supplies the list
 * adapter's rows by count and position, and handles claiming and applying, reporting results back
 * through DigitalCouponView.
 */
package app.coupons;

import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;

import app.ui2.Startable;

/**
 * Presenter of the digital coupons screen; the list adapter reads rows through getCampaignCount
 * and bindCampaign.
 */
public interface DigitalCouponPresenter extends Startable {
    int getCampaignCount();

    void bindCampaign(int position, DigitalCouponViewHolder holder);

    /**
     * Shows the coupon stored as the chosen digital coupon, or an error when none is.
     */
    void onApplyClicked();

    void loadCampaigns();

    void claimCampaign(Campaign campaign);
}
