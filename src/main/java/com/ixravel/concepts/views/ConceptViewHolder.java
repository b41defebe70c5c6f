/*
 * Holds one row of the concept list: a card, two images and a name label. The constructor binds
 * those views from the row's item view, keeps the context and presenter, then calls showProgress,
 * whose only effect is a bold font on the name. Most ConceptsScreen callbacks do nothing in a row,
 * and onData only swaps the held presenter.
 */
package com.ixravel.concepts.views;

import fonts.FontUtils;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;

import app.concepts.ConceptsScreen;
import app.concepts.ConceptsView;

import java.util.HashMap;

public class ConceptViewHolder extends RecyclerView.ViewHolder implements ConceptsScreen {

    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;

    @BindView(company.tap.gosellapi.R.id.image)
    public ImageView image;

    @BindView(company.tap.gosellapi.R.id.icon)
    public ImageView icon;

    @BindView(R.id.name)
    public TextView name;

    public Context context;
    public ConceptsView presenter;

    /**
     * Takes the presenter from the caller and keeps it, so the row and its list share the same
     * presenter until onData replaces it.
     */
    public ConceptViewHolder(Context context, ConceptsView presenter, View itemView) {
        super(itemView);
        // Binding has to happen before showProgress, because that call dereferences the name
        // field.
        ButterKnife.bind(this, itemView);

        this.context = context;
        this.presenter = presenter;

        // Here showProgress shows no progress indicator; it only applies the name label's bold
        // typeface once per holder.
        showProgress();
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupTranslations() {
    }

    /**
     * Does nothing for a row, so a selection change sent to a holder leaves the row unchanged.
     */
    @Override
    public final void setConceptChecked(int index, boolean isValid) {
    }

    @Override
    public final void onConceptChanged() {

    }

    @Override
    public final void showProgress() {
        name.setTypeface(FontUtils.getBoldFont());
    }

    @Override
    public final void showError(String message) {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void trackEvent(String key, HashMap<String, String> params, String label, double value) {
    }

    @Override
    public final void navigateToMenu() {

    }

    @Override
    public final void onData(ConceptsView presenter) {
        // Replaces the presenter given in the constructor with whichever one the caller passes.
        this.presenter = (ConceptsView) presenter;
    }
}
