/*
 * Callbacks the loyalty screens and their row holders implement: setup steps, the balance with its
 * currency, progress toward the next tier, the transaction list and errors.
 */
package loyalty;

import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

/**
 * View side of the loyalty screens, driven by LoyaltyHistoryContract.
 */
public interface LoyaltyHistoryView {
    void setPresenter(LoyaltyHistoryContract presenter);

    void setupViews();

    // Row holders implement this view too and have no listeners to set.
    default void setupListeners() {
    }

    void setupTranslations();

    void applyTypefaces();

    void showLoyalty(Loyalty loyalty, String currency);

    /**
     * Tier progress arrives as plain counts, and the view decides how to draw them.
     */
    void showTierProgress(Tier nextTier, int currentProgress, int total, int neededPointToReachNextTier);

    /**
     * newestFirst follows the presenter's sort flag; the list is already sorted that way.
     */
    void showTransactions(boolean newestFirst, ArrayList<LoyaltyTransaction> transactions);

    void showError(String error);
}
