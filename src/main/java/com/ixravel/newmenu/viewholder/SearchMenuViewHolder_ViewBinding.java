/*
 * Connects the nine annotated view fields of a SearchMenuViewHolder to views in its row layout.
 * ButterKnife.bind in that holder's constructor reaches this class. Each field is found by
 * resource id and cast to its declared type, and a missing id or a wrong class throws with the
 * field named.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class SearchMenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Each assignment stands alone, but a failure stops the constructor, so the fields after the
   * failing one stay null.
   */
  public SearchMenuViewHolder_ViewBinding(SearchMenuViewHolder target, View source) {
    target.itemImage = Utils.castView(Utils.findRequiredView(source, R.id.image_item, "field 'itemImage'"), R.id.image_item, "field 'itemImage'", ImageView.class);
    target.favoriteCard = Utils.castView(Utils.findRequiredView(source, R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
    target.favoriteContainer = Utils.castView(Utils.findRequiredView(source, R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
    target.favoriteIcon = Utils.castView(Utils.findRequiredView(source, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.itemName = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'itemName'"), R.id.item_name, "field 'itemName'", AppCompatTextView.class);
    target.addToBag = Utils.castView(Utils.findRequiredView(source, R.id.add_to_bag, "field 'addToBag'"), R.id.add_to_bag, "field 'addToBag'", AppCompatButton.class);
    target.itemPrice = Utils.castView(Utils.findRequiredView(source, R.id.item_price, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
    target.itemDescription = Utils.castView(Utils.findRequiredView(source, R.id.item_description, "field 'itemDescription'"), R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
    // Here the R.id.container view must be a ConstraintLayout, while MenuRecentViewHolder casts
    // the same id to MaterialCardView. Each layout has to match its own holder.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
  }

  /**
   * Does nothing: the bound fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
