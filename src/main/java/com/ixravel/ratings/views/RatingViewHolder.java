/*
 * Holds one row of a ratings list, made of a name label and a rating bar. The constructor binds
 * the views first, because setupViews and showProgress both use name. They then colour the name
 * with the theme's primary colour and give it the regular font. The rating bar is bound but not
 * configured here.
 */
package com.ixravel.ratings.views;

import fonts.FontUtils;
import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.ThemeColors;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;

import ratings.RatingsPresenter;
import ratings.RatingsView;

public class RatingViewHolder extends RecyclerView.ViewHolder implements RatingsView {
    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.value)
    public RatingBar value;

    public Context context;
    public RatingsPresenter presenter;

    public RatingViewHolder(Context context, RatingsPresenter presenter, View v) {
        super(v);
        ButterKnife.bind(this, v);
        this.context = context;
        this.presenter = presenter;
        setupViews();
        showProgress();
    }

    @Override
    public void onData(Object o) {
        RatingsPresenter ratingsPresenter = (RatingsPresenter) o;
    }

    @Override
    public void showProgress() {
        name.setTypeface(FontUtils.getRegularFont());
    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupViews() {
        name.setTextColor(ThemeColors.getPrimaryColor(context));
    }
}
