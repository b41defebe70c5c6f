/*
 * Butter Knife binding for the add/update address dialog. The constructor looks up each view in
 * the inflated source, casts it, and stores it in the matching field of the target fragment.
 * unbind leaves every field as it is, so the fragment keeps holding its views afterwards. The ids
 * come from two resource classes: container, content and title use the imported gosellapi R, and
 * every other id uses the fully qualified app R. A layout that lacks any of these ids cannot be
 * bound by this class.
 */
package com.ixravel.order.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

/**
 * Copies each view from the inflated dialog layout onto the fragment's fields. Every id must
 * resolve in that layout and match the declared view class, or binding fails inside Utils.
 */
public class UpdateAddAddressDialogFragment_ViewBinding implements Unbinder {
  /**
   * The bindings run in a single pass. A lookup that fails throws before the later fields are set,
   * which leaves the fragment partly bound.
   */
  public UpdateAddAddressDialogFragment_ViewBinding(UpdateAddAddressDialogFragment target,
      View source) {
    // The quoted description only labels the field in the exception message that Butter Knife
    // raises when the view is missing or has the wrong type.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", ConstraintLayout.class);
    target.card = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.card, "field 'card'"), com.durratchina.android.R.id.card, "field 'card'", CardView.class);
    // The phone number area is bound as a CardView in its own right, separate from the outer card.
    // Changing its tag in the layout requires changing the class given here.
    target.phoneNumberContainer = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number_container, "field 'phoneNumberContainer'"), com.durratchina.android.R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
    target.close = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.close, "field 'close'"), com.durratchina.android.R.id.close, "field 'close'", ImageButton.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number_label, "field 'phoneNumberLabel'"), com.durratchina.android.R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
    target.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), com.durratchina.android.R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
    target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number_error, "field 'phoneNumberError'"), com.durratchina.android.R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
    target.noteLabel = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.note_label, "field 'noteLabel'"), com.durratchina.android.R.id.note_label, "field 'noteLabel'", TextView.class);
    // phoneNumber and note are the only editable views bound here. Both must be EditText in the
    // layout, or the cast fails.
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.phone_number, "field 'phoneNumber'"), com.durratchina.android.R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.note = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.note, "field 'note'"), com.durratchina.android.R.id.note, "field 'note'", EditText.class);
    // save, skip and confirm are bound as three separate buttons. Every one must exist in the
    // layout, even if a given screen hides some of them.
    target.save = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.save, "field 'save'"), com.durratchina.android.R.id.save, "field 'save'", Button.class);
    target.skip = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.skip, "field 'skip'"), com.durratchina.android.R.id.skip, "field 'skip'", Button.class);
    target.confirm = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.confirm, "field 'confirm'"), com.durratchina.android.R.id.confirm, "field 'confirm'", Button.class);
  }

  /**
   * Nothing is cleared here, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
