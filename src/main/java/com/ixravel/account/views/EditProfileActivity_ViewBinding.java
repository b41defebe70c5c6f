/*
 * Sets every view field of an EditProfileActivity from the given view tree inside the constructor,
 * with one required lookup and one cast per field. Nothing is looked up later, and unbind clears
 * nothing, so the activity keeps these references for as long as it lives.
 */
package com.ixravel.account.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the profile editing screen's views; a missing view or wrong type fails at bind time.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
    /**
     * Statements run top to bottom; if one lookup throws, the fields above it are already set and
     * those below it stay unset.
     */
    public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
        // findRequiredView throws an IllegalStateException naming the description string when the
        // id is absent. castView then throws one if the view is not of the given class, so each
        // class here must match the layout's element or be a superclass of it.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        target.cart = Utils.castView(Utils.findRequiredView(source, R.id.cart, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        // The input fields firstName, lastName, email, phoneNumber, newPassword and
        // confirmPassword must each be an EditText, or a subclass of it, in the layout.
        target.firstName = Utils.castView(Utils.findRequiredView(source, R.id.firstName, "field 'firstName'"), R.id.firstName, "field 'firstName'", EditText.class);
        target.lastName = Utils.castView(Utils.findRequiredView(source, R.id.lastName, "field 'lastName'"), R.id.lastName, "field 'lastName'", EditText.class);
        target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", EditText.class);
        target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'"), R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
        target.newPassword = Utils.castView(Utils.findRequiredView(source, R.id.newPassword, "field 'newPassword'"), R.id.newPassword, "field 'newPassword'", EditText.class);
        target.confirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'"), R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
        target.update = Utils.castView(Utils.findRequiredView(source, R.id.update, "field 'update'"), R.id.update, "field 'update'", MaterialButton.class);
        // Labels are bound as TextView, so a MaterialButton or any other TextView subclass at
        // these ids would also pass the cast.
        target.addressLabel = Utils.castView(Utils.findRequiredView(source, R.id.addressLabel, "field 'addressLabel'"), R.id.addressLabel, "field 'addressLabel'", TextView.class);
        target.firstNameLabel = Utils.castView(Utils.findRequiredView(source, R.id.firstNameLabel, "field 'firstNameLabel'"), R.id.firstNameLabel, "field 'firstNameLabel'", TextView.class);
        target.lastNameLabel = Utils.castView(Utils.findRequiredView(source, R.id.lastNameLabel, "field 'lastNameLabel'"), R.id.lastNameLabel, "field 'lastNameLabel'", TextView.class);
        target.emailAddressLabel = Utils.castView(Utils.findRequiredView(source, R.id.emailAddressLabel, "field 'emailAddressLabel'"), R.id.emailAddressLabel, "field 'emailAddressLabel'", TextView.class);
        target.phoneNumberLabel = Utils.castView(Utils.findRequiredView(source, R.id.phoneNumberLabel, "field 'phoneNumberLabel'"), R.id.phoneNumberLabel, "field 'phoneNumberLabel'", TextView.class);
        // Both lists are bound as RecyclerView; this binding sets no adapter or layout manager on
        // them.
        target.rvAddresses = Utils.castView(Utils.findRequiredView(source, R.id.rvAddresses, "field 'rvAddresses'"), R.id.rvAddresses, "field 'rvAddresses'", RecyclerView.class);
        target.rvSavedCards = Utils.castView(Utils.findRequiredView(source, R.id.rvSavedCards, "field 'rvSavedCards'"), R.id.rvSavedCards, "field 'rvSavedCards'", RecyclerView.class);
        target.savedCardsLabel = Utils.castView(Utils.findRequiredView(source, R.id.savedCardsLabel, "field 'savedCardsLabel'"), R.id.savedCardsLabel, "field 'savedCardsLabel'", TextView.class);
        // There is one error view for each input except email; nothing here ties an error view to
        // its input beyond the field names.
        target.firstNameError = Utils.castView(Utils.findRequiredView(source, R.id.firstNameError, "field 'firstNameError'"), R.id.firstNameError, "field 'firstNameError'", TextView.class);
        target.lastNameError = Utils.castView(Utils.findRequiredView(source, R.id.lastNameError, "field 'lastNameError'"), R.id.lastNameError, "field 'lastNameError'", TextView.class);
        target.phoneNumberError = Utils.castView(Utils.findRequiredView(source, R.id.phoneNumberError, "field 'phoneNumberError'"), R.id.phoneNumberError, "field 'phoneNumberError'", TextView.class);
        target.newPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.newPasswordError, "field 'newPasswordError'"), R.id.newPasswordError, "field 'newPasswordError'", TextView.class);
        target.confirmPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.confirmPasswordError, "field 'confirmPasswordError'"), R.id.confirmPasswordError, "field 'confirmPasswordError'", TextView.class);
        // The two containers have different classes, LinearLayout and CardView, and each cast must
        // match its own layout element.
        target.passwordContainer = Utils.castView(Utils.findRequiredView(source, R.id.passwordContainer, "field 'passwordContainer'"), R.id.passwordContainer, "field 'passwordContainer'", LinearLayout.class);
        target.emailContainer = Utils.castView(Utils.findRequiredView(source, R.id.emailContainer, "field 'emailContainer'"), R.id.emailContainer, "field 'emailContainer'", CardView.class);
        // delete must be a MaterialButton in this screen's layout, like the back and update
        // buttons.
        target.delete = Utils.castView(Utils.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'", MaterialButton.class);
    }

    /**
     * Leaves every bound field set; nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
