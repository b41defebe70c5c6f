/*
 * Holds the four text views of one RecyclerView row, binding them with ButterKnife from the item
 * view as it is constructed and then setting the translated amount-spent label. The context and
 * presenter passed in are kept as public fields.
 */
package com.ixravel.loyalty;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

import loyalty.LoyaltyHistoryContract;
import loyalty.LoyaltyHistoryView;
import translation.TranslationUtils;

public class LoyaltyPointsViewHolder extends RecyclerView.ViewHolder implements LoyaltyHistoryView {
    public Context context;
    public LoyaltyHistoryContract presenter;

    /**
     * Filled by the ButterKnife.bind call in the constructor; each of these four fields stays null
     * until that call returns.
     */
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvSarValue)
    public TextView tvSarValue;
    @BindView(R.id.tvPoints)
    public TextView tvPoints;
    @BindView(R.id.tvAmountSpentLabel)
    public TextView tvAmountSpentLabel;


    public LoyaltyPointsViewHolder(Context context, LoyaltyHistoryContract presenter, View itemView) {
        super(itemView);
        // Binding has to come before setupTranslations, which writes into tvAmountSpentLabel and
        // would otherwise reach a null field.
        ButterKnife.bind(this,itemView);
        this.context = context;
        this.presenter = presenter;
        setupTranslations();
    }

    @Override
    public void applyTypefaces() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("amount_spent","AMOUNT SPENT",this.tvAmountSpentLabel);
    }

    @Override
    public void setPresenter(LoyaltyHistoryContract presenter) {

    }

    @Override
    public void showLoyalty(Loyalty response, String currency) {

    }

    @Override
    public void showTierProgress(Tier nextTier, int currentProgress, int total, int neededPointToReachNextTier) {

    }

    @Override
    public void showTransactions(boolean isTransactionAvailable, ArrayList<LoyaltyTransaction> transactionHistory) {

    }

    @Override
    public void showError(String error) {

    }
}
