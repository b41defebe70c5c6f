/*
 * Fills ChatActivity's annotated view fields by looking up each id in the source view and casting
 * the result to the field's type; ButterKnife.bind finds this class through its _ViewBinding name.
 */
package com.ixravel.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    // findRequiredView throws if the id is missing, and castView throws if the view has another
    // type, so a layout change fails at bind time rather than at first use.
    target.backText = Utils.castView(Utils.findRequiredView(source, R.id.backText, "field 'backText'"), R.id.backText, "field 'backText'", TextView.class);
    target.backArrow = Utils.castView(Utils.findRequiredView(source, R.id.backArrow, "field 'backArrow'"), R.id.backArrow, "field 'backArrow'", ConstraintLayout.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.mainTitleText, "field 'title'"), R.id.mainTitleText, "field 'title'", TextView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The content id comes from a different R class than the others, matching its @BindView in
    // ChatActivity.
    target.content = Utils.castView(Utils.findRequiredView(source, company.tap.gosellapi.R.id.content, "field 'content'"), company.tap.gosellapi.R.id.content, "field 'content'", TextInputEditText.class);
    target.send = Utils.castView(Utils.findRequiredView(source, R.id.send, "field 'send'"), R.id.send, "field 'send'", ImageButton.class);
    target.call = Utils.castView(Utils.findRequiredView(source, R.id.call, "field 'call'"), R.id.call, "field 'call'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
