/*
 * Connects each bound view field of PlacesActivity to its view, matched by id. findRequiredView
 * fails when an id is not in the layout, and castView checks that the found view is of the field's
 * declared type. unbind does nothing, so the activity keeps its view references.
 */
package com.ixravel.places;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class PlacesActivity_ViewBinding implements Unbinder {
  public PlacesActivity_ViewBinding(PlacesActivity target, View view) {
    target.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", ImageButton.class);
    target.clear = Utils.castView(Utils.findRequiredView(view, R.id.clear, "field 'clear'"), R.id.clear, "field 'clear'", ImageButton.class);
    target.location = Utils.castView(Utils.findRequiredView(view, R.id.location, "field 'location'"), R.id.location, "field 'location'", ImageButton.class);
    target.currentLocation = Utils.castView(Utils.findRequiredView(view, R.id.current_location, "field 'currentLocation'"), R.id.current_location, "field 'currentLocation'", RelativeLayout.class);
    target.search = Utils.castView(Utils.findRequiredView(view, R.id.search, "field 'search'"), R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.selectLocation = Utils.castView(Utils.findRequiredView(view, R.id.select_location, "field 'selectLocation'"), R.id.select_location, "field 'selectLocation'", MaterialButton.class);
  }

  @Override
  public void unbind() {
  }
}
