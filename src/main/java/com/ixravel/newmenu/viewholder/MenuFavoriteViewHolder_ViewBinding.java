/*
 * Binds all twelve view fields of MenuFavoriteViewHolder from the row view. Each line looks up one
 * id and throws if the layout has no view with it, then casts the view to the field's type and
 * throws on a mismatch. The first missing or wrong-typed view therefore stops binding and leaves
 * the later fields unset. unbind does nothing, so the fields keep their views.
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

public class MenuFavoriteViewHolder_ViewBinding implements Unbinder {
    public MenuFavoriteViewHolder_ViewBinding(MenuFavoriteViewHolder target, View source) {
        target.loader = Utils.castView(Utils.findRequiredView(source, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", ShimmerFrameLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image_item, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.item_name, "field 'name'"), R.id.item_name, "field 'name'", TextView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.item_price, "field 'price'"), R.id.item_price, "field 'price'", TextView.class);
        // container is cast to MaterialCardView, which bindFavorite relies on for setStrokeWidth.
        // Its id and the add button's id come from a second R class, so the layout must use those
        // exact ids.
        target.container = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", MaterialCardView.class);
        target.menuItemBottomButtons = Utils.castView(Utils.findRequiredView(source, R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'"), R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'", ConstraintLayout.class);
        target.favoriteCard = Utils.castView(Utils.findRequiredView(source, R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
        target.favoriteContainer = Utils.castView(Utils.findRequiredView(source, R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
        target.favoriteIcon = Utils.castView(Utils.findRequiredView(source, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
        // addToCart is set here, inside ButterKnife.bind, which the holder's constructor runs
        // before setupTranslations writes text to this view.
        target.addToCart = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.add, "field 'addToCart'"), company.tap.gosellapi.R.id.add, "field 'addToCart'", TextView.class);
        target.ivSoldout = Utils.castView(Utils.findRequiredView(source, R.id.ivSoldout, "field 'ivSoldout'"), R.id.ivSoldout, "field 'ivSoldout'", ImageView.class);
        target.soldout = Utils.castView(Utils.findRequiredView(source, R.id.soldout, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
