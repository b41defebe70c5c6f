/*
 * Connects each view field of a MenuRecentViewHolder to a view in the row layout. It looks the
 * view up by resource id and casts it to the type the field declares. The constructor does all the
 * work in one pass. If an id is absent, or its view has a different class, the lookup or cast
 * throws and names the field in the message. unbind leaves the fields untouched.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

public class MenuRecentViewHolder_ViewBinding implements Unbinder {
  public MenuRecentViewHolder_ViewBinding(MenuRecentViewHolder target, View source) {
    // The quoted "field '...'" text is used only to name the field in the exception when the view
    // is missing or has the wrong class.
    target.loader = Utils.castView(Utils.findRequiredView(source, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", ShimmerFrameLayout.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image_item, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'name'"), R.id.item_name, "field 'name'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.item_price, "field 'price'"), R.id.item_price, "field 'price'", TextView.class);
    // The view under R.id.container is cast to MaterialCardView, so the layout used with this
    // holder must define that id with that class.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", MaterialCardView.class);
    target.menuItemBottomButtons = Utils.castView(Utils.findRequiredView(source, R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'"), R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'", ConstraintLayout.class);
    target.addToBag = Utils.castView(Utils.findRequiredView(source, R.id.add, "field 'addToBag'"), R.id.add, "field 'addToBag'", TextView.class);
    target.favoriteCard = Utils.castView(Utils.findRequiredView(source, R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
    target.favoriteContainer = Utils.castView(Utils.findRequiredView(source, R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
    target.favoriteIcon = Utils.castView(Utils.findRequiredView(source, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.ivSoldout = Utils.castView(Utils.findRequiredView(source, R.id.ivSoldout, "field 'ivSoldout'"), R.id.ivSoldout, "field 'ivSoldout'", ImageView.class);
    target.soldout = Utils.castView(Utils.findRequiredView(source, R.id.soldout, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);
  }

  /**
   * Empty body: calling unbind does not null the fields, so the holder keeps references to its
   * views afterwards.
   */
  @Override
  public void unbind() {
  }
}
