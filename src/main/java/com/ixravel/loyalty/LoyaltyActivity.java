/*
 * Shows the signed-in customer's loyalty account. onCreate binds the views and creates a
 * LoyaltyHistoryPresenter, which hands itself back through setPresenter. It then draws any cached
 * account at once and fetches a fresh one by customer id. Both paths end in showLoyalty, which
 * fills points, balance amount and tier name and binds the how-to-earn button to that account. The
 * presenter reports the next-tier progress through showTierProgress and failures through
 * showError; its transaction callback is left to the history screen.
 */
package com.ixravel.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.api.callback.Callback2;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.listeners.MultiClickListener;
import app.remote.ApiClient2;
import loyalty.LoyaltyHistoryContract;
import loyalty.LoyaltyHistoryPresenter;
import loyalty.LoyaltyHistoryView;
import translation.TranslationUtils;

/**
 * Loyalty screen: the customer's points, tier and progress to the next tier, with entries for how
 * points are earned and for the points history.
 */
public class LoyaltyActivity extends BaseActivity implements LoyaltyHistoryView {
    public MaterialButton back;
    public TextView title;
    public TextView tvPoints;
    public TextView tvBalanceAmount;
    public TextView tvTierName;
    public ProgressBar tierProgress;
    public TextView tvTierProgress;
    public MaterialButton btnHowToEarn;
    public MaterialButton btnPointsHistory;

    /**
     * Also read by MultiClickListener for the tiers that LearnPointsDialog lists.
     */
    public LoyaltyHistoryContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);
        back = findViewById(R.id.back);
        title = findViewById(R.id.loyalty_title);
        tvPoints = findViewById(R.id.tvPoints);
        tvBalanceAmount = findViewById(R.id.tvBalanceAmount);
        tvTierName = findViewById(R.id.tvTierName);
        tierProgress = findViewById(R.id.tier_progress);
        tvTierProgress = findViewById(R.id.tvTierProgress);
        btnHowToEarn = findViewById(R.id.btnHowToEarn);
        btnPointsHistory = findViewById(R.id.btnPointsHistory);

        // The presenter registers itself through setPresenter; subscribe loads the tiers.
        new LoyaltyHistoryPresenter(this);
        // The presenter field is null until the constructor above has called setPresenter, so
        // start and subscribe depend on that having happened; start runs before subscribe.
        presenter.start();
        presenter.subscribe();

        // The cached account shows at once; the fetched one replaces it.
        Loyalty cached = AppPreferences.instance.getCustomerLoyalty();
        if (cached != null) {
            showLoyalty(cached, AppCache.getInstance().getConcept().getCurrencyCode());
        }
        // Without a customer no request is made, and only the cached account, if any, stays on
        // screen.
        if (AppPreferences.instance.hasCustomer()) {
            loadLoyalty(AppPreferences.instance.getCustomer().getId());
        }
    }

    /**
     * customers/{id}/loyalty answers with the account under "data".
     */
    public void loadLoyalty(String customerId) {
        // Shows the loading dialog; both callbacks below call onSecondaryAction first, so the
        // dialog closes on success and on failure.
        onPrimaryAction();
        ApiClient2.getInstance().getLoyalty(customerId, new Callback2() {
            @Override
            public void onSuccess(Object result) {
                onSecondaryAction();
                try {
                    // Example: a body of {"data":{...}} yields the inner object, which Gson maps
                    // onto Loyalty. A body without "data", or one that is not JSON, throws
                    // JSONException, which is only logged, so whatever was shown before stays.
                    JSONObject data = new JSONObject(result.toString()).getJSONObject("data");
                    Loyalty loyalty = new Gson().fromJson(data.toString(), Loyalty.class);
                    // A null account leaves the screen unchanged.
                    if (loyalty != null) {
                        showLoyalty(loyalty, AppCache.getInstance().getConcept().getCurrencyCode());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                onSecondaryAction();
                // getTranslationOrDefault falls back to the English text when there is no
                // translation for "loyalty_error".
                showError(AppCache.getInstance().getTranslationOrDefault("loyalty_error", "Couldn't load your points."));
            }
        });
    }

    @Override
    public void setPresenter(LoyaltyHistoryContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        // Shown once the presenter has the progress to the next tier.
        tierProgress.setVisibility(View.GONE);
        tvTierProgress.setVisibility(View.GONE);
    }

    @Override
    public void setupListeners() {
        back.setOnClickListener(v -> finish());
        btnPointsHistory.setOnClickListener(v -> startActivity(new Intent(this, LoyaltyPointsHistory.class)));
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("loyalty_page_caps", "Loyalty", title);
        TranslationUtils.setTranslatedText("back", "Back", back);
        TranslationUtils.setTranslatedText("how_to_earn_points", "How to earn points", btnHowToEarn);
        TranslationUtils.setTranslatedText("points_history", "POINTS HISTORY", btnPointsHistory);
    }

    @Override
    public void applyTypefaces() {
    }

    @Override
    public void showLoyalty(Loyalty loyalty, String currency) {
        // Example: with the default template and a current balance of 120, "(x)" is replaced by
        // the localizeDigits form of "120", giving "Available: 120 pts" in English.
        tvPoints.setText(AppCache.getInstance().getTranslationOrDefault("available_points", "Available: (x) pts")
                .replace("(x)", PriceFormatter2.localizeDigits(String.valueOf(loyalty.getAttributes().getCurrentBalance()))));
        // The formatter adds the concept's currency itself.
        tvBalanceAmount.setText(PriceFormatter2.formatPrice(loyalty.getAttributes().getCurrentBalanceAmount()));
        Tier tier = loyalty.getAttributes().getLoyaltyTier();
        // A missing tier leaves the name blank instead of throwing.
        tvTierName.setText(tier == null ? "" : tier.getName());
        // Only this method binds the how-to-earn button, so it does nothing until the first
        // account is shown. Each call replaces the listener, so it always holds the account drawn
        // last, cached or fetched.
        btnHowToEarn.setOnClickListener(new MultiClickListener(this, loyalty, 1));
    }

    @Override
    public void showTierProgress(Tier nextTier, int currentProgress, int total, int neededPointToReachNextTier) {
        tierProgress.setVisibility(View.VISIBLE);
        tvTierProgress.setVisibility(View.VISIBLE);
        // The maximum is set before the progress so the value is measured against the new total.
        // Example: total 500 and currentProgress 320 fill 64% of the bar.
        tierProgress.setMax(total);
        tierProgress.setProgress(currentProgress);
        // Example: needing 180 points to reach a tier named Gold gives "180 pts to reach Gold"
        // with the default text.
        tvTierProgress.setText(AppCache.getInstance().getTranslationOrDefault("points_to_next_tier", "(x) pts to reach (y)")
                .replace("(x)", PriceFormatter2.localizeDigits(String.valueOf(neededPointToReachNextTier)))
                .replace("(y)", nextTier.getName()));
    }

    @Override
    public void showTransactions(boolean newestFirst, ArrayList<LoyaltyTransaction> transactions) {
        // The history has its own screen.
    }

    @Override
    public void showError(String error) {
        // Closes the loading dialog, so an error from the presenter doesn't leave it open.
        onSecondaryAction();
        onMessage("", error);
    }
}
