/*
 * Lists the customer's loyalty transactions in a paged, sortable list. onCreate binds the views
 * with ButterKnife and creates the presenter, which registers itself through setPresenter. It then
 * shows the loading dialog and subscribes for the first page. The adapter reads its rows straight
 * from the presenter, so showTransactions only refreshes the adapter and switches between the list
 * and the empty state. Swiping reloads from page 1, scrolling past the end asks for the next page,
 * and tapping the sort container asks the presenter to flip the order that showTransactions
 * reports through newestFirst.
 */
package com.ixravel.loyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

import app.cart.AppCache;
import loyalty.LoyaltyHistoryContract;
import loyalty.LoyaltyHistoryPresenter;
import loyalty.LoyaltyHistoryView;
import translation.TranslationUtils;

/**
 * Loyalty points history: the customer's collected and redeemed points, newest first until the
 * sort card flips the order.
 */
public class LoyaltyPointsHistory extends BaseActivity implements LoyaltyHistoryView {
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty)
    public ConstraintLayout emptyView;
    /**
     * This id comes from the company.tap.gosellapi R class rather than the app's own R, so the
     * layout has to hold a view with that id.
     */
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(R.id.btnGoToMenu)
    public MaterialButton btnGoToMenu;
    @BindView(R.id.tvNoPoints)
    public TextView tvNoPoints;
    @BindView(R.id.tvNoPointsDescription)
    public TextView tvNoPointsDescription;
    @BindView(R.id.sort_label)
    public TextView sortLabel;
    @BindView(R.id.sort_card)
    public MaterialCardView sortCard;
    @BindView(R.id.sort_container)
    public ConstraintLayout sortContainer;

    public LoyaltyHistoryContract presenter;
    public LoyaltyPointsAdapter adapter;
    /**
     * Last page asked for; page 1 comes with the first load.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_points_history);
        // Fills every @BindView field; every later use of the views relies on this running first.
        ButterKnife.bind(this);

        // The presenter registers itself through setPresenter.
        new LoyaltyHistoryPresenter(this);
        presenter.start();

        // The loading dialog stays up until showTransactions or showError calls onSecondaryAction.
        onPrimaryAction();
        presenter.subscribe();
    }

    @Override
    public void setPresenter(LoyaltyHistoryContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        // The sort card and the empty state stay hidden until the first showTransactions decides
        // which one fits.
        sortCard.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the presenter reference, so presenter must already be set when this
        // runs.
        adapter = new LoyaltyPointsAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        back.setOnClickListener(v -> finish());
        btnGoToMenu.setOnClickListener(v -> {
            Intent i = new Intent(this, MainActivity.class);
            // REORDER_TO_FRONT brings an existing main screen forward instead of stacking a new
            // one, and finishing here keeps back from returning to the empty history.
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            finish();
        });
        sortContainer.setOnClickListener(v -> presenter.toggleSort());
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting page to 1 means the next scroll-triggered load after a refresh asks for
            // page 2.
            page = 1;
            presenter.subscribe();
        });
        // The next page is asked for once the list can't scroll further down.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy skips upward scrolls, and canScrollVertically(1) is false once the
                // bottom is reached. Each downward scroll event at the bottom raises page by one,
                // for example from 1 to 2, before loadPage(2) is called.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    page++;
                    presenter.loadPage(page);
                }
            }
        });
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("points_history", "POINTS HISTORY", title);
        TranslationUtils.setTranslatedText("back", "Back", back);
        TranslationUtils.setTranslatedText("newest_to_oldest", "Newest to oldest", sortLabel);
        TranslationUtils.setTranslatedText("no_points_yet", "No points yet", tvNoPoints);
        TranslationUtils.setTranslatedText("no_points_description", "Order from our menu to start collecting points.", tvNoPointsDescription);
        TranslationUtils.setTranslatedText("go_to_menu", "GO TO MENU", btnGoToMenu);
    }

    @Override
    public void applyTypefaces() {
    }

    /**
     * This screen has no balance or tier views, so these presenter callbacks draw nothing.
     */
    @Override
    public void showLoyalty(Loyalty loyalty, String currency) {
    }

    @Override
    public void showTierProgress(Tier nextTier, int currentProgress, int total, int neededPointToReachNextTier) {
    }

    @Override
    public void showTransactions(boolean newestFirst, ArrayList<LoyaltyTransaction> transactions) {
        // The label follows the order the presenter reports, so it stays correct after toggleSort.
        sortLabel.setText(newestFirst
                ? AppCache.getInstance().getTranslationOrDefault("newest_to_oldest", "Newest to oldest")
                : AppCache.getInstance().getTranslationOrDefault("oldest_to_newest", "Oldest to newest"));
        // Stops the swipe spinner, whether this load came from a swipe or not.
        swipeRefreshLayout.setRefreshing(false);
        // The adapter re-reads the count and rows from the presenter; the transactions argument is
        // used only for the empty check below.
        adapter.notifyDataSetChanged();

        // Nothing to sort in an empty history, so the empty state replaces the list and the sort.
        boolean empty = transactions.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        sortCard.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Closes the loading dialog that onCreate opened.
        onSecondaryAction();
    }

    @Override
    public void showError(String error) {
        // Stops the spinner and closes the dialog so a failed load doesn't leave either showing.
        swipeRefreshLayout.setRefreshing(false);
        onSecondaryAction();
        onMessage("", error);
    }
}
