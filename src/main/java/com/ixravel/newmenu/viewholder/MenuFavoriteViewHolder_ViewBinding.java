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

import f2.c_2;

/**
 * Fills every bound field of the favorite holder from the given view. Each id must exist in the
 * layout with the stated type.
 */
public class MenuFavoriteViewHolder_ViewBinding implements Unbinder {
    public MenuFavoriteViewHolder_ViewBinding(MenuFavoriteViewHolder target, View source) {
        target.loader = c_2.a(c_2.b(source, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", ShimmerFrameLayout.class);
        target.image = c_2.a(c_2.b(source, R.id.image_item, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);
        target.name = c_2.a(c_2.b(source, R.id.item_name, "field 'name'"), R.id.item_name, "field 'name'", TextView.class);
        target.price = c_2.a(c_2.b(source, R.id.item_price, "field 'price'"), R.id.item_price, "field 'price'", TextView.class);
        // container and addToCart use ids from the gosellapi R class. All the other fields use the
        // app R class.
        target.container = c_2.a(c_2.b(source, company.tap.gosellapi.R.id.container, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", MaterialCardView.class);
        target.menuItemBottomButtons = c_2.a(c_2.b(source, R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'"), R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'", ConstraintLayout.class);
        target.favoriteCard = c_2.a(c_2.b(source, R.id.favorite_card, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
        target.favoriteContainer = c_2.a(c_2.b(source, R.id.favorite_container, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
        target.favoriteIcon = c_2.a(c_2.b(source, R.id.favorite_icon, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
        target.addToCart = c_2.a(c_2.b(source, company.tap.gosellapi.R.id.add, "field 'addToCart'"), company.tap.gosellapi.R.id.add, "field 'addToCart'", TextView.class);
        target.ivSoldout = c_2.a(c_2.b(source, R.id.ivSoldout, "field 'ivSoldout'"), R.id.ivSoldout, "field 'ivSoldout'", ImageView.class);
        target.soldout = c_2.a(c_2.b(source, R.id.soldout, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);
    }
}
