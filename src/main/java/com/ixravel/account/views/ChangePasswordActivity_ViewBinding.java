/*
 * Binds the widgets of a ChangePasswordActivity and later releases them, following the ButterKnife
 * Unbinder contract. The constructor looks up each view by id under the given source view, checks
 * its type and stores it in the matching public field of the activity; unbind sets those same
 * fields to null. The constructor needs the activity's layout to be in place under source, and
 * unbind may be called only once per binding.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import company.tap.gosellapi.R;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the binding as already cleared.
     */
    private ChangePasswordActivity target;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // under source, and castView throws when the view is not of the given class; the quoted
        // field names only feed those messages. A failure stops the constructor, leaving later
        // fields unset.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.back = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.back, "field 'back'"), com.durratchina.android.R.id.back, "field 'back'", MaterialButton.class);
        target.action = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.action, "field 'action'"), com.durratchina.android.R.id.action, "field 'action'", MaterialButton.class);
        target.cart = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.cart, "field 'cart'"), com.durratchina.android.R.id.cart, "field 'cart'", ConstraintLayout.class);
        target.confirm = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.confirm, "field 'confirm'"), com.durratchina.android.R.id.confirm, "field 'confirm'", MaterialButton.class);

        // Labels, inputs and error texts follow the same lookup-and-cast pattern; each class
        // argument must match the type of the field in ChangePasswordActivity, or the assignment
        // would not compile.
        target.currentPasswordLabel = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.current_password_label, "field 'currentPasswordLabel'"), com.durratchina.android.R.id.current_password_label, "field 'currentPasswordLabel'", TextView.class);
        target.newPasswordLabel = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.new_password_label, "field 'newPasswordLabel'"), com.durratchina.android.R.id.new_password_label, "field 'newPasswordLabel'", TextView.class);
        target.confirmNewPasswordLabel = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'"), com.durratchina.android.R.id.confirm_new_password_label, "field 'confirmNewPasswordLabel'", TextView.class);

        target.confirmNewPassword = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.confirm_new_password, "field 'confirmNewPassword'"), com.durratchina.android.R.id.confirm_new_password, "field 'confirmNewPassword'", EditText.class);
        target.newPassword = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.new_password, "field 'newPassword'"), com.durratchina.android.R.id.new_password, "field 'newPassword'", EditText.class);
        target.currentPassword = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.current_password, "field 'currentPassword'"), com.durratchina.android.R.id.current_password, "field 'currentPassword'", EditText.class);

        target.currentPasswordError = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.current_password_error, "field 'currentPasswordError'"), com.durratchina.android.R.id.current_password_error, "field 'currentPasswordError'", TextView.class);
        target.newPasswordError = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.new_password_error, "field 'newPasswordError'"), com.durratchina.android.R.id.new_password_error, "field 'newPasswordError'", TextView.class);
        target.confirmNewPasswordError = Utils.castView(Utils.findRequiredView(source, com.durratchina.android.R.id.confirm_new_password_error, "field 'confirmNewPasswordError'"), com.durratchina.android.R.id.confirm_new_password_error, "field 'confirmNewPasswordError'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Reading target into a local first lets the check and the clearing work on one reference;
        // a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        // Nulling each view field drops the activity's references to the view tree; afterwards any
        // use of these fields in the activity, such as the error setters, meets null.
        target.title = null;
        target.back = null;
        target.action = null;
        target.cart = null;
        target.confirm = null;
        target.currentPasswordLabel = null;
        target.newPasswordLabel = null;
        target.confirmNewPasswordLabel = null;
        target.confirmNewPassword = null;
        target.newPassword = null;
        target.currentPassword = null;

        target.currentPasswordError = null;
        target.newPasswordError = null;
        target.confirmNewPasswordError = null;
    }
}
