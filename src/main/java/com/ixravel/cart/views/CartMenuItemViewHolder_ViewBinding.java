/*
 * Fills each view field of the cart row holder from the given row view. For every field,
 * findRequiredView looks up the child by id and throws if it is absent, and castView then checks
 * that it has the field's type and throws on a mismatch. The quoted string names the field in the
 * error text. The constructor does all the work and keeps no reference to the holder or the view.
 */
package com.ixravel.cart.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class CartMenuItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Fields are assigned in the holder's field order; a failure on any one aborts the constructor,
   * leaving the earlier fields set and the later ones untouched.
   */
  public CartMenuItemViewHolder_ViewBinding(CartMenuItemViewHolder holder, View view) {
    super();
    holder.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
    holder.quantity = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.quantity, "field \'quantity\'"), com.durratchina.android.R.id.quantity, "field \'quantity\'", AppCompatTextView.class);
    holder.totalPrice = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.total_price, "field \'totalPrice\'"), com.durratchina.android.R.id.total_price, "field \'totalPrice\'", AppCompatTextView.class);
    holder.name = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.name, "field \'name\'"), com.durratchina.android.R.id.name, "field \'name\'", AppCompatTextView.class);
    holder.modifierItems = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.modifier_items, "field \'modifierItems\'"), com.durratchina.android.R.id.modifier_items, "field \'modifierItems\'", AppCompatTextView.class);
    holder.ingredients = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.ingredients, "field \'ingredients\'"), com.durratchina.android.R.id.ingredients, "field \'ingredients\'", AppCompatTextView.class);
    holder.plus = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.plus, "field \'plus\'"), com.durratchina.android.R.id.plus, "field \'plus\'", FrameLayout.class);
    holder.minus = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.minus, "field \'minus\'"), com.durratchina.android.R.id.minus, "field \'minus\'", FrameLayout.class);
    holder.delete = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.delete, "field \'delete\'"), com.durratchina.android.R.id.delete, "field \'delete\'", AppCompatImageButton.class);
    holder.edit = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.edit, "field \'edit\'"), com.durratchina.android.R.id.edit, "field \'edit\'", FloatingActionButton.class);
    holder.notesContainer = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.notes_container, "field \'notesContainer\'"), com.durratchina.android.R.id.notes_container, "field \'notesContainer\'", LinearLayout.class);
    holder.notes = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.notes, "field \'notes\'"), com.durratchina.android.R.id.notes, "field \'notes\'", EditText.class);
  }

  /**
   * Throws IllegalStateException on every call because the constructor stores nothing to clear;
   * the holder's fields stay set afterwards.
   */
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
