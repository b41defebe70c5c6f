/*
 * Fills the five view fields of an AddAddressDialogFragment from a given view tree. Each field is
 * looked up with findRequiredView by its id and cast to the field's declared type.
 */
package com.ixravel.addresses.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.durratchina.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.Utils;

public class AddAddressDialogFragment_ViewBinding implements Unbinder {
  public AddAddressDialogFragment_ViewBinding(AddAddressDialogFragment target, View source) {
    // findRequiredView fails with an exception naming the field when the id is absent. castView
    // fails when the view has another type.
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", TextInputEditText.class);
    target.note = Utils.castView(Utils.findRequiredView(source, R.id.note, "field 'note'"), R.id.note, "field 'note'", TextInputEditText.class);
    target.labelContainer = Utils.castView(Utils.findRequiredView(source, R.id.label_container, "field 'labelContainer'"), R.id.label_container, "field 'labelContainer'", MaterialCardView.class);
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", TextView.class);
    target.submit = Utils.castView(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", TextView.class);
  }

  /**
   * This does nothing, so the fields keep their view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
