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

import binding.ViewFinder;

/**
 * Binds ChatActivity's views by id. A missing view makes findRequiredView fail, naming the field
 * in the message. unbind does nothing, so the views stay referenced.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    target.backText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.backText, "field 'backText'"), R.id.backText, "field 'backText'", TextView.class);
    target.backArrow = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.backArrow, "field 'backArrow'"), R.id.backArrow, "field 'backArrow'", ConstraintLayout.class);
    target.title = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.mainTitleText, "field 'title'"), R.id.mainTitleText, "field 'title'", TextView.class);
    target.swipeRefreshLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The content field is looked up with an id from another package's R class, so the layout must
    // use that same id.
    target.content = ViewFinder.castView(ViewFinder.findRequiredView(source, company.tap.gosellapi.R.id.content, "field 'content'"), company.tap.gosellapi.R.id.content, "field 'content'", TextInputEditText.class);
    target.send = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.send, "field 'send'"), R.id.send, "field 'send'", ImageButton.class);
    target.call = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.call, "field 'call'"), R.id.call, "field 'call'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
