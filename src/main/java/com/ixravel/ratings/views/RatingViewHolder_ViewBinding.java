/*
 * Connects the name and value fields of RatingViewHolder to their views by id. Each lookup fails
 * when the view is missing or has another type, and unbind releases nothing.
 */
package com.ixravel.ratings.views;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class RatingViewHolder_ViewBinding implements Unbinder {
  public RatingViewHolder_ViewBinding(RatingViewHolder target, View view) {
    target.name = Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.value = Utils.castView(Utils.findRequiredView(view, R.id.value, "field 'value'"), R.id.value, "field 'value'", RatingBar.class);
  }

  @Override
  public void unbind() {
  }
}
