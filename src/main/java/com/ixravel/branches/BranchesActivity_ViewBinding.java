package com.ixravel.branches;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import f2.c_2;

/**
 * Assigns the activity's bound views from the given source view by id.
 */
public class BranchesActivity_ViewBinding implements Unbinder {
   public BranchesActivity_ViewBinding(BranchesActivity target, View source) {

      target.back = c_2.a(c_2.b(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
      target.cart = c_2.a(c_2.b(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
      // The title id comes from the company.tap.gosellapi R class and must match the @BindView on
      // title.
      target.title = c_2.a(c_2.b(source, company.tap.gosellapi.R.id.title, "field 'title'"), company.tap.gosellapi.R.id.title, "field 'title'", TextView.class);
      target.location = c_2.a(c_2.b(source, R.id.location, "field 'location'"), R.id.location, "field 'location'", FloatingActionButton.class);
      target.recyclerView = c_2.a(c_2.b(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
   }
}
