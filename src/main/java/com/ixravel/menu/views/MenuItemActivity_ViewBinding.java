/*
 * Binds the views of MenuItemActivity's layout to the activity's public fields. Each view is found
 * by id under the given source view. All binding happens once, in the constructor, and unbinding
 * does nothing. A layout missing any of these ids, or holding a view of another type, fails at
 * construction rather than later.
 */
package com.ixravel.menu.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dinuscxj.pullzoom.PullZoomRecyclerView;
import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MenuItemActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws when an id is absent and names the field from the description string.
   * castView throws when the view is not of the expected class, so the activity's fields are never
   * left null or of the wrong type.
   */
  public MenuItemActivity_ViewBinding(MenuItemActivity target, View source) {
    // navigation and overlay are typed as plain View, so they skip the castView check.
    target.navigation = Utils.findRequiredView(source,
        R.id.navigation, "field 'navigation'");
    target.back = Utils.castView(Utils.findRequiredView(source,
        R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    target.favorite = Utils.castView(Utils.findRequiredView(source,
        R.id.favorite, "field 'favorite'"), R.id.favorite, "field 'favorite'", ImageButton.class);
    target.backContainer = Utils.castView(Utils.findRequiredView(source,
        R.id.back_container, "field 'backContainer'"), R.id.back_container, "field 'backContainer'", RelativeLayout.class);
    target.conceptImage = Utils.castView(Utils.findRequiredView(source,
        R.id.concept_image, "field 'conceptImage'"), R.id.concept_image, "field 'conceptImage'", ImageView.class);
    target.overlay = Utils.findRequiredView(source,
        R.id.overlay, "field 'overlay'");
    target.imageShimmer = Utils.castView(Utils.findRequiredView(source,
        R.id.image_shimmer, "field 'imageShimmer'"), R.id.image_shimmer, "field 'imageShimmer'", ShimmerFrameLayout.class);
    target.detailsShimmer = Utils.castView(Utils.findRequiredView(source,
        R.id.details_shimmer, "field 'detailsShimmer'"), R.id.details_shimmer, "field 'detailsShimmer'", ShimmerFrameLayout.class);
    // The recycler view must be a PullZoomRecyclerView in the layout; a plain RecyclerView with
    // this id fails the cast.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source,
        R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", PullZoomRecyclerView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source,
        R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    // The add label's id comes from the payment SDK's R class rather than the app's, so the layout
    // must use that SDK id.
    target.add = Utils.castView(Utils.findRequiredView(source,
        company.tap.gosellapi.R.id.add, "field 'add'"), company.tap.gosellapi.R.id.add, "field 'add'", TextView.class);
    target.total = Utils.castView(Utils.findRequiredView(source,
        R.id.total, "field 'total'"), R.id.total, "field 'total'", TextView.class);
    target.footer = Utils.castView(Utils.findRequiredView(source,
        R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'", ConstraintLayout.class);
    target.totalContainer = Utils.castView(Utils.findRequiredView(source,
        R.id.total_container, "field 'totalContainer'"), R.id.total_container, "field 'totalContainer'", ConstraintLayout.class);
    // minus and plus are FloatingActionButtons, which the activity relies on for tinting their
    // background and drawable.
    target.minus = Utils.castView(Utils.findRequiredView(source,
        R.id.minus, "field 'minus'"), R.id.minus, "field 'minus'", FloatingActionButton.class);
    target.plus = Utils.castView(Utils.findRequiredView(source,
        R.id.plus, "field 'plus'"), R.id.plus, "field 'plus'", FloatingActionButton.class);
  }

  /**
   * Does nothing. The activity's fields keep their views and listeners after unbinding.
   */
  public void unbind() {
  }
}
