/*
 * Finds twelve views of a LoyaltyPointsHistory screen by id inside a source view, checks each
 * one's widget type and stores it in the target's fields, then clears those fields and its own
 * target reference on unbind. All lookups happen in the constructor, and unbind may be called only
 * once, since a second call throws.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class LoyaltyPointsHistory_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here is what marks the bindings as
   * cleared.
   */
  private LoyaltyPointsHistory target;

  @UiThread
  public LoyaltyPointsHistory_ViewBinding(LoyaltyPointsHistory target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or if the view
    // found is not the given class, for example if back is not a MaterialButton; a throw ends the
    // sequence and leaves every field after it unset.
    target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // emptyView is bound to the id empty; the quoted text names the Java field for error messages,
    // not the id.
    target.emptyView = Utils.castView(Utils.findRequiredView(source, R.id.empty, "field 'emptyView'"), R.id.empty, "field 'emptyView'", ConstraintLayout.class);
    // title takes its id from a package other than the app's own, unlike every other lookup in
    // this constructor.
    target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
    target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.btnGoToMenu = Utils.castView(Utils.findRequiredView(source, R.id.btnGoToMenu, "field 'btnGoToMenu'"), R.id.btnGoToMenu, "field 'btnGoToMenu'", MaterialButton.class);
    target.tvNoPoints = Utils.castView(Utils.findRequiredView(source, R.id.tvNoPoints, "field 'tvNoPoints'"), R.id.tvNoPoints, "field 'tvNoPoints'", TextView.class);
    target.tvNoPointsDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvNoPointsDescription, "field 'tvNoPointsDescription'"), R.id.tvNoPointsDescription, "field 'tvNoPointsDescription'", TextView.class);
    target.sortLabel = Utils.castView(Utils.findRequiredView(source, R.id.sort_label, "field 'sortLabel'"), R.id.sort_label, "field 'sortLabel'", TextView.class);
    target.sortCard = Utils.castView(Utils.findRequiredView(source, R.id.sort_card, "field 'sortCard'"), R.id.sort_card, "field 'sortCard'", MaterialCardView.class);
    target.sortContainer = Utils.castView(Utils.findRequiredView(source, R.id.sort_container, "field 'sortContainer'"), R.id.sort_container, "field 'sortContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyPointsHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared is what makes a second unbind fail at
    // the check above.
    this.target = null;

    target.back = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.title = null;
    target.cart = null;
    target.btnGoToMenu = null;
    target.tvNoPoints = null;
    target.tvNoPointsDescription = null;
    target.sortLabel = null;
    target.sortCard = null;
    target.sortContainer = null;
  }
}
