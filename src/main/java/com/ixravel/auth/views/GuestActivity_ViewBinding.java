/*
 * Connects each of the fourteen annotated view fields of GuestActivity to its view in the inflated
 * layout. ButterKnife.bind(this) finds this class by name and calls the constructor with the
 * activity and its root view. That call happens in onCreate right after setContentView, and the
 * order matters: run earlier, the layout's ids are not in the view tree and every lookup fails.
 * All the work happens in the constructor, one statement per field, each independent of the
 * others, so their order makes no difference. unbind is empty, so the bindings last as long as the
 * activity. Adding a view field to GuestActivity means adding a matching lookup here with the same
 * id and type.
 */
package com.ixravel.auth.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.durratchina.android.R;

import butterknife.internal.Utils;

public class GuestActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws when an id is absent from the layout, naming the field in its
     * message. A layout change that drops a view therefore fails at bind time rather than later as
     * a null field.
     */
    public GuestActivity_ViewBinding(GuestActivity guestActivity, View view) {
        // castView fails if the found view is not of the requested class. For example, turning
        // R.id.back into a plain TextView in the layout would break this cast, since a TextView is
        // not a Button.
        guestActivity.back = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'back'"), R.id.back, "field 'back'", Button.class);
        guestActivity.guest = Utils.castView(Utils.findRequiredView(view, R.id.guest, "field 'guest'"), R.id.guest, "field 'guest'", Button.class);
        guestActivity.google = Utils.castView(Utils.findRequiredView(view, R.id.google, "field 'google'"), R.id.google, "field 'google'", Button.class);
        guestActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.tvTitle, "field 'title'"), R.id.tvTitle, "field 'title'", TextView.class);
        guestActivity.firstNameLabel = Utils.castView(Utils.findRequiredView(view, R.id.first_name_label, "field 'firstNameLabel'"), R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
        guestActivity.firstNameError = Utils.castView(Utils.findRequiredView(view, R.id.first_name_error, "field 'firstNameError'"), R.id.first_name_error, "field 'firstNameError'", TextView.class);
        guestActivity.phoneNumberLabel = Utils.castView(Utils.findRequiredView(view, R.id.phone_number_label, "field 'phoneNumberLabel'"), R.id.phone_number_label, "field 'phoneNumberLabel'", TextView.class);
        guestActivity.phoneNumberPrefix = Utils.castView(Utils.findRequiredView(view, R.id.phone_number_prefix, "field 'phoneNumberPrefix'"), R.id.phone_number_prefix, "field 'phoneNumberPrefix'", TextView.class);
        guestActivity.phoneNumberError = Utils.castView(Utils.findRequiredView(view, R.id.phone_number_error, "field 'phoneNumberError'"), R.id.phone_number_error, "field 'phoneNumberError'", TextView.class);
        guestActivity.or = Utils.castView(Utils.findRequiredView(view, R.id.or, "field 'or'"), R.id.or, "field 'or'", TextView.class);
        guestActivity.firstNameContainer = Utils.castView(Utils.findRequiredView(view, R.id.first_name_container, "field 'firstNameContainer'"), R.id.first_name_container, "field 'firstNameContainer'", CardView.class);
        guestActivity.phoneNumberContainer = Utils.castView(Utils.findRequiredView(view, R.id.phone_number_container, "field 'phoneNumberContainer'"), R.id.phone_number_container, "field 'phoneNumberContainer'", CardView.class);
        guestActivity.firstName = Utils.castView(Utils.findRequiredView(view, R.id.first_name, "field 'firstName'"), R.id.first_name, "field 'firstName'", EditText.class);
        guestActivity.phoneNumber = Utils.castView(Utils.findRequiredView(view, R.id.phone_number, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", EditText.class);
    }

    /**
     * Nothing is cleared here, so the activity's fields still point at their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
