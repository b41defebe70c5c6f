/*
 * Handles the campaigns response for the cart. It parses the campaign list, attaches promotions
 * from the "included" array and filters them. It then auto-selects a campaign, shows the campaign
 * list, reapplies the campaign already held in AppCache, or clears it. State is shared through
 * presenter.campaigns, which is replaced and then refilled in place, and through the AppCache
 * singleton. That singleton holds the applied campaign promo, its promotion and menu item, the
 * digital coupons JSON and the cart item count. Each outcome ends by telling presenter.view what
 * to show, and showCheckoutButton is called after every success or failure path of onSuccess.
 */
package app.cart2;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;
import java.util.HashMap;

import app.cart.AppCache;
import app.api.callback.Callback2;
import app.functions.SharedHelpers;
import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignsCallback implements Callback2 {

    /**
     * Owner of the campaign list and the view; every callback path reads and writes through it.
     */
    public final CartPresenter presenter;

    /**
     * When true, a single auto-apply campaign is highlighted in the shown list instead of being
     * applied through setQuantity2, and an empty list still shows the campaign list on error.
     */
    public final boolean selectFirst;

    /**
     * Gates every showCampaigns call; the only constructor sets it to true.
     */
    public final boolean canSelect;

    @Override
    public final void onError(Object szErrorMessage) {
        // Drops any applied campaign from the cache and the detail view, then shows the unselected
        // list only when selection is allowed and either selectFirst is set or the list has
        // entries. When onSuccess calls this with an empty list, the list is shown only if
        // selectFirst is true.
        SharedHelpers.logError(szErrorMessage);
        AppCache.getInstance().setCampaignPromo(null);
        AppCache.getInstance().setCampaignPromotion(null);
        AppCache.getInstance().setCampaignPromotionMenuItem(null);
        this.presenter.view.showCampaignDetail(null);

        if (this.canSelect && (this.selectFirst || this.presenter.campaigns.size() > 0)) {
            this.presenter.view.showCampaigns(false, this.presenter.campaigns, -1);
        }
    }

    @Override
    public final void onSuccess(Object szSuccessResponse) {
        try {
            JSONObject campaigns = new JSONObject(szSuccessResponse.toString());
            // The old list is cleared before the "data" array is read, so a response without
            // "data" throws JSONException with the list already empty and goes to onError("").
            this.presenter.campaigns.clear();
            // The parsed list replaces the field; later steps refill this same list object in
            // place.
            this.presenter.campaigns = SharedHelpers.gson().fromJson(campaigns.getJSONArray("data").toString(), new CampaignListType().getType());
            // Promotion linking and the eligibility filter run only when the response has an
            // "included" array; without it, ineligible campaigns stay in the list.
            if (campaigns.has("included")) {
                ArrayList<Promotion> promotions = SharedHelpers.gson().fromJson(campaigns.getJSONArray("included").toString(), new PromotionListType().getType());
                // Index promotions by id; a repeated id keeps the last promotion read.
                HashMap<String, Promotion> campaignPromotions = new HashMap<>();
                for (Promotion promotion : promotions) {
                    campaignPromotions.put(promotion.getId(), promotion);
                }
                for (Campaign campaign : this.presenter.campaigns) {
                    // A campaign whose promotion id has no match in the index gets a null
                    // promotion and is kept by the filter below as a plain campaign.
                    campaign.setPromotion(campaignPromotions.get(campaign.getAttributes().getPromotionId()));
                }
                ArrayList<Campaign> campaignsCopy = new ArrayList<>();

                // keep eligible campaigns; delivery promotions only for delivery orders
                for (Campaign campaign : this.presenter.campaigns) {
                    if (!campaign.getAttributes().isEligible()) {
                        continue;
                    }

                    if (campaign.getPromotion() != null) {
                        // The type check ignores case, so "Delivery" also counts; such campaigns
                        // are dropped for any other order type.
                        if (campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("delivery")) {
                            if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY) {
                                campaignsCopy.add(campaign);
                            }
                        } else {
                            campaignsCopy.add(campaign);
                        }
                    } else {
                        campaignsCopy.add(campaign);
                    }
                }

                // Refill the existing list rather than assigning campaignsCopy, keeping
                // presenter.campaigns the same object.
                this.presenter.campaigns.clear();
                this.presenter.campaigns.addAll(campaignsCopy);
            }
            // Serialized with a plain Gson instance, not SharedHelpers.gson(); this is the JSON
            // that setDigitalCoupons stores, and for an empty list it is "[]".
            Gson gson = new Gson();
            String json = gson.toJson(this.presenter.campaigns);
            if (this.presenter.campaigns.size() > 0) {
                // Single-campaign case: an auto-apply promotion is applied only when no campaign
                // promo is cached; otherwise the cached one is restored or cleared.
                if (this.presenter.campaigns.size() == 1) {
                    Promotion promotion = this.presenter.campaigns.get(0).getPromotion();
                    if (promotion != null) {
                        if (promotion.getAttributes().getAutoApply() != null && promotion.getAttributes().getAutoApply()) {
                            if (AppCache.getInstance().getCampaignPromo() == null) {
                                // After the filter above every campaign is eligible, so the
                                // ineligible branch is reached only when the response had no
                                // "included" array.
                                if (this.presenter.campaigns.get(0).getAttributes().isEligible()) {
                                    // With selectFirst the campaign is shown selected at index 0;
                                    // without it setQuantity2(0) is called on the presenter.
                                    if (this.selectFirst) {
                                        this.presenter.view.showCampaigns(false, this.presenter.campaigns, 0);
                                    } else {
                                        this.presenter.setQuantity2(0);
                                    }
                                } else {
                                    if (this.canSelect && AppCache.getInstance().getCampaignPromo() == null) {
                                        this.presenter.view.showCampaigns(false, this.presenter.campaigns, -1);
                                    }

                                }
                                // The coupons JSON is stored whichever of the calls above ran.
                                AppCache.getInstance().setDigitalCoupons(json);
                            } else {
                                // A cached promo with an empty cart (count zero or below) is
                                // discarded along with its promotion, menu item and stored digital
                                // coupons.
                                if (AppCache.getInstance().getCartItemCount() <= 0) {
                                    AppCache.getInstance().setDigitalCoupons("");
                                    AppCache.getInstance().setCampaignPromo(null);
                                    AppCache.getInstance().setCampaignPromotion(null);
                                    AppCache.getInstance().setCampaignPromotionMenuItem(null);
                                    this.presenter.view.showCampaignDetail(null);
                                } else {
                                    // Position of the cached promo in the new list, matched by id
                                    // ignoring case; it stays -1 if that campaign is no longer
                                    // listed, so nothing is shown selected.
                                    int selectedIndex = -1;
                                    if (AppCache.getInstance().getCampaignPromo() != null) {
                                        for (int x = 0; x < this.presenter.campaigns.size(); x++) {
                                            if (this.presenter.campaigns.get(x).getId().equalsIgnoreCase(AppCache.getInstance().getCampaignPromo().getId())) {
                                                selectedIndex = x;
                                                break;
                                            }
                                        }
                                    }
                                    if (this.canSelect) {
                                        // Unlike the other branches, the first argument here is
                                        // canSelect, which is true, rather than false.
                                        this.presenter.view.showCampaigns(this.canSelect, this.presenter.campaigns, selectedIndex);
                                    }
                                    if (AppCache.getInstance().getCampaignPromo() != null) {
                                        // Reapply the cached campaign so the cart reflects it
                                        // after the list was refreshed.
                                        this.presenter.applyCampaign(AppCache.getInstance().getCampaignPromo());
                                    }
                                    AppCache.getInstance().setDigitalCoupons(json);
                                    this.presenter.view.showCampaignDetail(AppCache.getInstance().getCampaignPromo());
                                }
                            }

                        } else {
                            // Same restore-or-clear handling as above, for a single campaign whose
                            // promotion is not auto-apply.
                            if (AppCache.getInstance().getCartItemCount() <= 0) {
                                AppCache.getInstance().setDigitalCoupons("");
                                AppCache.getInstance().setCampaignPromo(null);
                                AppCache.getInstance().setCampaignPromotion(null);
                                AppCache.getInstance().setCampaignPromotionMenuItem(null);
                                this.presenter.view.showCampaignDetail(null);
                            } else {
                                int selectedIndex = -1;
                                if (AppCache.getInstance().getCampaignPromo() != null) {
                                    for (int x = 0; x < this.presenter.campaigns.size(); x++) {
                                        if (this.presenter.campaigns.get(x).getId().equalsIgnoreCase(AppCache.getInstance().getCampaignPromo().getId())) {
                                            selectedIndex = x;
                                            break;
                                        }
                                    }
                                }
                                if (this.canSelect) {
                                    this.presenter.view.showCampaigns(false, this.presenter.campaigns, selectedIndex);
                                }
                                if (AppCache.getInstance().getCampaignPromo() != null) {
                                    this.presenter.applyCampaign(AppCache.getInstance().getCampaignPromo());
                                }
                                AppCache.getInstance().setDigitalCoupons(json);
                                this.presenter.view.showCampaignDetail(AppCache.getInstance().getCampaignPromo());
                            }
                        }
                    } else {
                        // Same handling again, for a single campaign without a linked promotion.
                        if (AppCache.getInstance().getCartItemCount() <= 0) {
                            AppCache.getInstance().setDigitalCoupons("");
                            AppCache.getInstance().setCampaignPromo(null);
                            AppCache.getInstance().setCampaignPromotion(null);
                            AppCache.getInstance().setCampaignPromotionMenuItem(null);
                            this.presenter.view.showCampaignDetail(null);
                        } else {
                            int selectedIndex = -1;
                            if (AppCache.getInstance().getCampaignPromo() != null) {
                                for (int x = 0; x < this.presenter.campaigns.size(); x++) {
                                    if (this.presenter.campaigns.get(x).getId().equalsIgnoreCase(AppCache.getInstance().getCampaignPromo().getId())) {
                                        selectedIndex = x;
                                        break;
                                    }
                                }
                            }
                            if (this.canSelect) {
                                this.presenter.view.showCampaigns(false, this.presenter.campaigns, selectedIndex);
                            }
                            if (AppCache.getInstance().getCampaignPromo() != null) {
                                this.presenter.applyCampaign(AppCache.getInstance().getCampaignPromo());
                            }
                            AppCache.getInstance().setDigitalCoupons(json);
                            this.presenter.view.showCampaignDetail(AppCache.getInstance().getCampaignPromo());
                        }
                    }
                } else {
                    // set once auto-apply coupons have been handled below
                    boolean alreadyApplied = false;
                    // Multi-campaign case. For example, with no cached promo and eligible
                    // auto-apply campaigns at positions 1 and 3, count is 2 and index ends at 3.
                    // The list is then shown with position 3 selected.
                    int selectedIndex = -1;
                    if (AppCache.getInstance().getCampaignPromo() != null) {
                        // find the campaign that is already applied
                        for (int x = 0; x < this.presenter.campaigns.size(); x++) {
                            if (this.presenter.campaigns.get(x).getId().equalsIgnoreCase(AppCache.getInstance().getCampaignPromo().getId())) {
                                selectedIndex = x;
                                break;
                            }
                        }
                    } else {
                        // look for eligible auto-apply coupons:
                        // a single one is applied directly unless selectFirst is set,
                        // otherwise the list is shown
                        int count = 0;
                        ArrayList<Campaign> autoCoupons = new ArrayList<>();
                        int index = -1;
                        for (int x = 0; x < this.presenter.campaigns.size(); x++) {
                            Promotion promotion = this.presenter.campaigns.get(x).getPromotion();
                            if (promotion != null) {
                                if (promotion.getAttributes().getAutoApply() != null && promotion.getAttributes().getAutoApply() && this.presenter.campaigns.get(x).getAttributes().isEligible()) {
                                    autoCoupons.add(this.presenter.campaigns.get(x));
                                    // index keeps the position of the last match, which is what
                                    // gets selected when several match.
                                    index = x;
                                    count++;
                                }
                            }
                        }
                        if (count >= 1) {
                            // Any auto-apply match skips the restore block below, so the coupons
                            // JSON is not stored on this path.
                            alreadyApplied = true;
                            if (count == 1) {
                                // only one auto-apply coupon
                                if (!this.selectFirst) {
                                    // Without selectFirst the single coupon is applied through
                                    // setQuantity2 with its list position.
                                    this.presenter.setQuantity2(index);
                                } else {
                                    this.presenter.view.showCampaigns(false, this.presenter.campaigns, index);
                                }
                            } else {
                                this.presenter.view.showCampaigns(false, this.presenter.campaigns, index);
                            }
                        }

                    }
                    // Reached when a promo is cached or when no eligible auto-apply campaign
                    // exists; in the latter case selectedIndex is -1.
                    if (!alreadyApplied) {
                        if (AppCache.getInstance().getCartItemCount() <= 0) {
                            // Unlike the single-campaign branches, this clear leaves the stored
                            // digital coupons unchanged.
                            AppCache.getInstance().setCampaignPromo(null);
                            AppCache.getInstance().setCampaignPromotion(null);
                            AppCache.getInstance().setCampaignPromotionMenuItem(null);
                            this.presenter.view.showCampaignDetail(null);
                        } else {
                            // The size check always holds here because this branch needs more than
                            // one campaign, so only canSelect decides.
                            if (this.canSelect && (this.selectFirst || this.presenter.campaigns.size() > 0)) {
                                this.presenter.view.showCampaigns(false, this.presenter.campaigns, selectedIndex);
                            }
                            if (AppCache.getInstance().getCampaignPromo() != null) {
                                this.presenter.applyCampaign(AppCache.getInstance().getCampaignPromo());
                            }
                            AppCache.getInstance().setDigitalCoupons(json);
                            this.presenter.view.showCampaignDetail(AppCache.getInstance().getCampaignPromo());
                        }
                    }

                }

            } else {
                // No campaigns left: store the empty JSON array and fall back to the error path,
                // which clears any applied campaign.
                AppCache.getInstance().setDigitalCoupons(json);
                onError("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures take the same clearing path as a server error; execution then
            // continues to showCheckoutButton.
            onError("");
        }
        // Runs after every path, including both calls to onError, because the catch does not
        // return.
        this.presenter.view.showCheckoutButton();
    }

    /**
     * selectFirst comes from the caller; canSelect is fixed to true.
     */
    public CampaignsCallback(CartPresenter presenter, boolean selectFirst) {
        this.presenter = presenter;
        this.selectFirst = selectFirst;
        this.canSelect = true;
    }
}
