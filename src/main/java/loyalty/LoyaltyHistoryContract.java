/*
 * Presenter contract for the loyalty screens: start and subscribe set up and load, while loadPage
 * and toggleSort change what is listed. The list adapter reads the row count, tiers and row
 * binding through it.
 */
package loyalty;

import com.ixravel.loyalty.LoyaltyPointsViewHolder;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.List;

/**
 * Presenter side of the loyalty screens; the list adapter reads rows through getItemCount and
 * bindViewHolder.
 */
public interface LoyaltyHistoryContract {
    void start();

    /**
     * Loads the loyalty transactions and tiers together.
     */
    void subscribe();

    void loadPage(int page);

    void toggleSort();

    int getItemCount();

    List<Tier> getTiers();

    void bindViewHolder(int position, LoyaltyPointsViewHolder holder);
}
