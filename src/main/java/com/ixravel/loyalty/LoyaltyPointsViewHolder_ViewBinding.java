/*
 * Fills the four text-view fields of a LoyaltyPointsViewHolder from the row's view by id and
 * clears them again on unbind, which can be called only once.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class LoyaltyPointsViewHolder_ViewBinding implements Unbinder {
  private LoyaltyPointsViewHolder target;

  @UiThread
  public LoyaltyPointsViewHolder_ViewBinding(LoyaltyPointsViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent and castView throws if the view is not a
    // TextView; on a throw, the fields after it stay unset.
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvSarValue = Utils.castView(Utils.findRequiredView(source, R.id.tvSarValue, "field 'tvSarValue'"), R.id.tvSarValue, "field 'tvSarValue'", TextView.class);
    target.tvPoints = Utils.castView(Utils.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'"), R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvAmountSpentLabel = Utils.castView(Utils.findRequiredView(source, R.id.tvAmountSpentLabel, "field 'tvAmountSpentLabel'"), R.id.tvAmountSpentLabel, "field 'tvAmountSpentLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyPointsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here is what makes a second unbind throw at the check above.
    this.target = null;

    target.tvDate = null;
    target.tvSarValue = null;
    target.tvPoints = null;
    target.tvAmountSpentLabel = null;
  }
}
