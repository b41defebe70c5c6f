/*
 * Fills the view fields of a MenuItemFragment from an inflated view tree. The constructor finds
 * each id under source with Butter Knife's Utils.findRequiredView, checks the result against the
 * field's declared class with Utils.castView, and stores it on target. All of this happens in one
 * top-to-bottom pass, so the layout passed as source must contain every id listed, each holding a
 * compatible view class. Strings such as "field 'name'" only feed the exception message when a
 * lookup or cast fails. The binding itself keeps no reference to target or source.
 */
package com.ixravel.menu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.nex3z.flowlayout.FlowLayout;

import butterknife.internal.Utils;

public class MenuItemFragment_ViewBinding implements Unbinder {
  /**
   * source must be the view that contains all these ids. If any id is absent, or its view has the
   * wrong class, an IllegalStateException is thrown at that assignment. Fields assigned before it
   * stay set, and the later ones stay unassigned.
   */
  public MenuItemFragment_ViewBinding(MenuItemFragment target, View source) {
    target.coordinatorLayout = Utils.castView(Utils.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appbar = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.footer = Utils.castView(Utils.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'", ConstraintLayout.class);
    // image is looked up with the id constant from company.tap.gosellapi.R instead of the app's
    // own R class. The fragment's layout must still contain a view with that id, and that view
    // must be an ImageView.
    target.image = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.image, "field 'image'"), company.tap.gosellapi.R.id.image, "field 'image'", ImageView.class);
    // The three favourite views are checked against three different classes: favoriteCard must be
    // a FrameLayout, favoriteContainer a RelativeLayout and favoriteIcon an ImageView. A layout
    // that swaps one class for another fails the cast.
    target.favoriteCard = Utils.castView(Utils.findRequiredView(source, R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
    target.favoriteContainer = Utils.castView(Utils.findRequiredView(source, R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
    target.favoriteIcon = Utils.castView(Utils.findRequiredView(source, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    // allergensContainer must be a com.nex3z FlowLayout; an ordinary layout class under the same
    // id fails the cast.
    target.allergensContainer = Utils.castView(Utils.findRequiredView(source, R.id.allergens_container, "field 'allergensContainer'"), R.id.allergens_container, "field 'allergensContainer'", FlowLayout.class);
    // The eight TextView fields, from name to soldout, only need a TextView or a subclass of it
    // under each id.
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.calories = Utils.castView(Utils.findRequiredView(source, R.id.calories, "field 'calories'"), R.id.calories, "field 'calories'", TextView.class);
    target.description = Utils.castView(Utils.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'", TextView.class);
    target.total = Utils.castView(Utils.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'", TextView.class);
    target.sizesLabel = Utils.castView(Utils.findRequiredView(source, R.id.sizes_label, "field 'sizesLabel'"), R.id.sizes_label, "field 'sizesLabel'", TextView.class);
    target.ingredientsLabel = Utils.castView(Utils.findRequiredView(source, R.id.ingredients_label, "field 'ingredientsLabel'"), R.id.ingredients_label, "field 'ingredientsLabel'", TextView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    target.soldout = Utils.castView(Utils.findRequiredView(source, R.id.soldout, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);
    // The sizes section needs a MaterialCardView, a SegmentedButtonGroup, exactly three
    // SegmentedButton fields and a RecyclerView. All of these ids are required whether or not the
    // views are visible, because findRequiredView ignores visibility.
    target.sizesCard = Utils.castView(Utils.findRequiredView(source, R.id.sizes_card, "field 'sizesCard'"), R.id.sizes_card, "field 'sizesCard'", MaterialCardView.class);
    target.sizesSegmented = Utils.castView(Utils.findRequiredView(source, R.id.sizes_segmented, "field 'sizesSegmented'"), R.id.sizes_segmented, "field 'sizesSegmented'", SegmentedButtonGroup.class);
    target.sizeFirst = Utils.castView(Utils.findRequiredView(source, R.id.size_first, "field 'sizeFirst'"), R.id.size_first, "field 'sizeFirst'", SegmentedButton.class);
    target.sizeSecond = Utils.castView(Utils.findRequiredView(source, R.id.size_second, "field 'sizeSecond'"), R.id.size_second, "field 'sizeSecond'", SegmentedButton.class);
    target.sizeThird = Utils.castView(Utils.findRequiredView(source, R.id.size_third, "field 'sizeThird'"), R.id.size_third, "field 'sizeThird'", SegmentedButton.class);
    target.sizesRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.sizes_recycler_view, "field 'sizesRecyclerView'"), R.id.sizes_recycler_view, "field 'sizesRecyclerView'", RecyclerView.class);
    // The recycler views (sizes, modifier groups, ingredients, combosList, yourWayList) are only
    // located here. This class sets no adapter or layout manager on them.
    target.modifierGroupsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.modifier_groups_recycler_view, "field 'modifierGroupsRecyclerView'"), R.id.modifier_groups_recycler_view, "field 'modifierGroupsRecyclerView'", RecyclerView.class);
    target.ingredientsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.ingredients_recycler_view, "field 'ingredientsRecyclerView'"), R.id.ingredients_recycler_view, "field 'ingredientsRecyclerView'", RecyclerView.class);
    target.minus = Utils.castView(Utils.findRequiredView(source, R.id.minus, "field 'minus'"), R.id.minus, "field 'minus'", ImageButton.class);
    target.plus = Utils.castView(Utils.findRequiredView(source, R.id.plus, "field 'plus'"), R.id.plus, "field 'plus'", ImageButton.class);
    // add, like image, takes its id from company.tap.gosellapi.R, and the view must resolve to a
    // MaterialButton.
    target.add = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.add, "field 'add'"), company.tap.gosellapi.R.id.add, "field 'add'", MaterialButton.class);
    target.combosList = Utils.castView(Utils.findRequiredView(source, R.id.combosList, "field 'combosList'"), R.id.combosList, "field 'combosList'", RecyclerView.class);
    target.yourWayList = Utils.castView(Utils.findRequiredView(source, R.id.yourWayList, "field 'yourWayList'"), R.id.yourWayList, "field 'yourWayList'", RecyclerView.class);
    // mealDealButton and sandwichOnlyButton are bound independently of buttonType. Nothing here
    // checks that the two buttons sit inside that group.
    target.mealDealButton = Utils.castView(Utils.findRequiredView(source, R.id.mealDealButton, "field 'mealDealButton'"), R.id.mealDealButton, "field 'mealDealButton'", SegmentedButton.class);
    target.sandwichOnlyButton = Utils.castView(Utils.findRequiredView(source, R.id.sandwichOnlyButton, "field 'sandwichOnlyButton'"), R.id.sandwichOnlyButton, "field 'sandwichOnlyButton'", SegmentedButton.class);
    target.buttonType = Utils.castView(Utils.findRequiredView(source, R.id.buttonType, "field 'buttonType'"), R.id.buttonType, "field 'buttonType'", SegmentedButtonGroup.class);
    target.mealDealsContainer = Utils.castView(Utils.findRequiredView(source, R.id.mealDealsContainer, "field 'mealDealsContainer'"), R.id.mealDealsContainer, "field 'mealDealsContainer'", ConstraintLayout.class);
    target.contentMain = Utils.castView(Utils.findRequiredView(source, R.id.content_main, "field 'contentMain'"), R.id.content_main, "field 'contentMain'", NestedScrollView.class);
    // imageShimmer, detailsShimmer and componentsShimmer must each be a ShimmerFrameLayout.
    // Binding them neither starts nor stops any shimmer animation.
    target.imageShimmer = Utils.castView(Utils.findRequiredView(source, R.id.image_shimmer, "field 'imageShimmer'"), R.id.image_shimmer, "field 'imageShimmer'", ShimmerFrameLayout.class);
    target.detailsShimmer = Utils.castView(Utils.findRequiredView(source, R.id.details_shimmer, "field 'detailsShimmer'"), R.id.details_shimmer, "field 'detailsShimmer'", ShimmerFrameLayout.class);
    target.componentsShimmer = Utils.castView(Utils.findRequiredView(source, R.id.components_shimmer, "field 'componentsShimmer'"), R.id.components_shimmer, "field 'componentsShimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
