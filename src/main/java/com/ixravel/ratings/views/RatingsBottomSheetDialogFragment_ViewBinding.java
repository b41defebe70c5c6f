/*
 * Connects the title, close, recyclerView and submit fields of RatingsBottomSheetDialogFragment to
 * their views by id. Each lookup fails when the view is missing from the layout or has a different
 * type. unbind is empty, so the fragment keeps these references.
 */
package com.ixravel.ratings.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class RatingsBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public RatingsBottomSheetDialogFragment_ViewBinding(RatingsBottomSheetDialogFragment target,
      View view) {
    target.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.close = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.close, "field 'close'"), com.durratchina.android.R.id.close, "field 'close'", ImageButton.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.recycler_view, "field 'recyclerView'"), com.durratchina.android.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.submit = Utils.castView(Utils.findRequiredView(view, com.durratchina.android.R.id.submit, "field 'submit'"), com.durratchina.android.R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
