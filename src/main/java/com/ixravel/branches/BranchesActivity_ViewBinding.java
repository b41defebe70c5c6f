/*
 * Does the same for BranchesActivity: ButterKnife.bind(this) passes the window's decor view as
 * source, and this constructor finds and casts the five bound views.
 */
package com.ixravel.branches;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class BranchesActivity_ViewBinding implements Unbinder {
   /**
    * Each lookup throws IllegalStateException if the layout lacks the id or holds a different view
    * type there. That is why onCreate binds only after setContentView.
    */
   public BranchesActivity_ViewBinding(BranchesActivity target, View source) {

      target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
      target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
      target.title = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
      target.location = Utils.castView(Utils.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'", FloatingActionButton.class);
      target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
   }

   /**
    * Does nothing, so the bound fields stay set after unbind.
    */
   @Override
   public void unbind() {
   }
}
