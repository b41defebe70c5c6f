/*
 * Holds the views of one upsell list row and the presenter that supplies its data. It implements
 * the same UpsellPresenter callbacks as the activity, but only showProgress does anything: it sets
 * the regular font on the quantity, name and price texts.
 */
package com.ixravel.upsell;

import fonts.FontUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.upsell.UpsellPresenter;
import app.upsell.UpsellView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;

public class UpsellViewHolder extends RecyclerView.ViewHolder implements UpsellPresenter {
  @BindView(com.durratchina.android.R.id.inner_main) public ConstraintLayout mainInner;
  @BindView(com.durratchina.android.R.id.plus) public FrameLayout plus;
  @BindView(com.durratchina.android.R.id.minus) public FrameLayout minus;
  /**
   * The image and container ids come from a different R class than the other row views.
   */
  @BindView(company.tap.gosellapi.R.id.image) public ImageView image;

  @BindView(com.durratchina.android.R.id.quantity) public TextView quantity;
  @BindView(com.durratchina.android.R.id.name) public TextView name;
  @BindView(com.durratchina.android.R.id.total_price) public TextView price;
  @BindView(com.durratchina.android.R.id.quantity_layout) public FrameLayout quantityLayout;
  @BindView(company.tap.gosellapi.R.id.container) public MaterialCardView container;

  public UpsellView presenter;
  public static final int defaultValue = 0;

  public UpsellViewHolder(UpsellView presenter, View itemView) {
    super(itemView);
    // Binding must come before showProgress, which reads the quantity, name and price fields.
    ButterKnife.bind(this, itemView);
    this.presenter = presenter;
    showProgress();
  }

  @Override
  public void setupViews() {}

  @Override
  public void setupTranslations() {}

  /**
   * Despite its name, this only applies the regular typeface, and it runs once per holder from the
   * constructor.
   */
  @Override
  public void showProgress() {
    quantity.setTypeface(FontUtils.getRegularFont());
    name.setTypeface(FontUtils.getRegularFont());
    price.setTypeface(FontUtils.getRegularFont());
  }

  @Override
  public void hideProgress() {}

  /**
   * The callbacks from here on have no effect for a row.
   */
  @Override
  public void hideProgress3() {}

  @Override
  public void showMenuItems(ArrayList<MenuItem> menuItems) {

  }

  @Override
  public void setSubtotal(double totalCost2) {

  }

  @Override
  public void setLoading(boolean isLoaded) {

  }

  @Override
  public void dismiss() {

  }

  @Override
  public void trackEvent(String eventAction, HashMap<String, String> params, String eventCategory, double revenueValue) {}

  @Override
  public void onData(UpsellView data) {
    UpsellView presenter = (UpsellView) data;
  }

}
