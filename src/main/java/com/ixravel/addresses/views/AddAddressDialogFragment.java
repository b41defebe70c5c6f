/*
 * Collects a phone number, a label and a free-text note for an address in a dialog, then hands
 * them to a SubmitListener. Fields are prefilled from the address field when it is set, otherwise
 * from the stored customer's mobile. The presenter is created in onCreate and started in
 * onViewCreated, after ButterKnife has bound the views in onCreateView. Every input path ends at
 * the submit button, which dismisses the dialog and passes the cleaned values on.
 */
package com.ixravel.addresses.views;

import fonts.FontUtils;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.f_2;
import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixravel.solosdk.api.models.objects.Address;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;

import app.ui2.BaseDialogFragment;

import androidx.core.content.ContextCompat;
import spans.CustomTypefaceSpan;

import mvp.AddressPresenterContract;
import mvp.AddressViewContract;
import mvp.AddressPresenter;

import java.util.ArrayList;

public class AddAddressDialogFragment extends BaseDialogFragment implements AddressViewContract {

    /**
     * The callback receives the phone number after normalization, the label exactly as shown on
     * screen, and the trimmed note.
     */
    public interface SubmitListener {
        void onSubmit(Dialog dialog, String phoneNumber, String label, String note);
    }

    /**
     * This is replaced in onCreate with a new AddressPresenter, so a presenter passed earlier
     * through setPresenter does not survive creation.
     */
    public AddressPresenterContract presenter;

    @BindView(R.id.phone_number)
    public TextInputEditText phoneNumber;

    @BindView(R.id.note)
    public TextInputEditText note;

    @BindView(R.id.label_container)
    public MaterialCardView labelContainer;

    @BindView(R.id.label)
    public TextView label;

    @BindView(R.id.submit)
    public TextView submit;

    /**
     * When this is null, setupViews takes the new-address path. Any other value makes setupViews
     * prefill all three fields from it.
     */
    public Address address = null;
    public AddAddressDialogFragment.SubmitListener submitListener;

    /**
     * The listener is stored only on this instance, so a fragment recreated by the system has a
     * null submitListener and a submit tap only dismisses the dialog.
     */
    public static AddAddressDialogFragment newInstance(SubmitListener listener) {
        AddAddressDialogFragment f = new AddAddressDialogFragment();
        f.submitListener = listener;
        f.address = null;
        return f;
    }

    @Override
    public void setupFonts() {
        // Runs against the bound views, so it must be called only after ButterKnife.bind in
        // onCreateView.
        phoneNumber.setTypeface(FontUtils.getRegularFont());
        label.setTypeface(FontUtils.getRegularFont());
        note.setTypeface(FontUtils.getRegularFont());
        submit.setTypeface(FontUtils.getBoldFont());
    }

    @Override
    public void setupTranslations() {
        // The phone and note fields get these strings as hints, not text. The label's "home" hint
        // shows only while no label text has been set.
        phoneNumber.setHint(AppCache.getInstance().getTranslation("enter_phone_number_caps"));
        label.setHint(AppCache.getInstance().getTranslation("home"));
        note.setHint(AppCache.getInstance().getTranslation("landmark_other_infos"));
        SharedHelpers.showTranslation("submit", submit);
    }

    @Override
    public void setupViews() {

        // Both fields are cleared first because the code below uses append. A second call would
        // otherwise double the prefilled text.
        phoneNumber.setText("");
        note.setText("");

        if (address != null) {
            phoneNumber.append(PriceFormatter2.localizeDigits(address.getAttributes().getTelephone()));

            // The label must not be null, because it is compared with equalsIgnoreCase.
            String labelStr = address.getAttributes().getLabel();

            // Each stored label matches either of two spellings and is shown through the
            // translation key "home", "work" or "other". Anything unmatched falls back to "other".
            if (labelStr.equalsIgnoreCase("Home") || labelStr.equalsIgnoreCase("الصفحة الرئيسية")) {
                label.setText(AppCache.getInstance().getTranslation("home"));
            } else if (labelStr.equalsIgnoreCase("Work") || labelStr.equalsIgnoreCase("عمل")) {
                label.setText(AppCache.getInstance().getTranslation("work"));
            } else {
                label.setText(AppCache.getInstance().getTranslation("other"));
            }

            note.append(address.getAttributes().getInstructions());

        } else if (AppPreferences.instance.hasCustomer()){
            label.setText(AppCache.getInstance().getTranslation("home"));
            // This concept stores mobile numbers without the dialing code, so it is prepended here
            if(f_2.getApplicationKey().equalsIgnoreCase("YOUR_CONCEPT_ID")) {
                // substring(1) drops the first character of the stored mobile, so the mobile must
                // not be empty. For example, dialing code "+1" and mobile "05551234" give
                // "+15551234".
                phoneNumber.append(PriceFormatter2.localizeDigits(AppCache.getInstance().getConcept().getDialingCode() + AppPreferences.instance.getCustomer().getAttributes().getMobile().substring(1)));
            } else {
                phoneNumber.append(PriceFormatter2.localizeDigits(AppPreferences.instance.getCustomer().getAttributes().getMobile()));
            }
            note.setText("");
        }

        // Every edit reformats the whole number through PriceFormatter2.localizeDigits and puts the cursor at
        // the end.
        phoneNumber.addTextChangedListener(new TextWatcher() {
                                               @Override
                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                               }

                                               @Override
                                               public void onTextChanged(CharSequence s, int start, int before, int count) {

                                               }

                                               @Override
                                               public void afterTextChanged(Editable s) {

                                                   // The watcher removes itself before setText and
                                                   // re-adds itself afterwards. Otherwise setText would
                                                   // fire afterTextChanged again and loop without end.
                                                   phoneNumber.removeTextChangedListener(this);
                                                   phoneNumber.setText(PriceFormatter2.localizeDigits(phoneNumber.getText().toString()));
                                                   phoneNumber.setSelection(s.length());
                                                   phoneNumber.addTextChangedListener(this);

                                               }
                                           }
        );

        labelContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentActivity activity = getActivity();
                // The popup is anchored to the card, so it opens at the label area.
                PopupMenu popup = new PopupMenu(activity, labelContainer);
                popup.getMenuInflater().inflate(R.menu.address_label, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        return false;
                    }
                });

                // Titles are rewritten after show(), reading the items from the popup's own menu.
                popup.show();

                Menu menu = popup.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem menuItem = menu.getItem(i);
                    // Item titles are set by position: index 0 gets "home", index 1 gets "work",
                    // and every later index gets "other".
                    if (i == 0) {
                        menuItem.setTitle(AppCache.getInstance().getTranslation("home"));
                    } else if (i == 1) {
                        menuItem.setTitle(AppCache.getInstance().getTranslation("work"));
                    } else {
                        menuItem.setTitle(AppCache.getInstance().getTranslation("other"));
                    }
                    Typeface font = FontUtils.getRegularFont();
                    // The title is wrapped in a span over its whole length, using the regular font
                    // and the primary text color. SPAN_INCLUSIVE_INCLUSIVE means the span also
                    // covers text added at either end.
                    SpannableString mNewTitle = new SpannableString(menuItem.getTitle());
                    mNewTitle.setSpan(
                            new CustomTypefaceSpan(font, ContextCompat.getColor(getActivity(), R.color.primary_text)),
                            0,
                            mNewTitle.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    menuItem.setTitle(mNewTitle);
                }
            }
        });

        note.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                           @Override
                                           public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                                               boolean handled = false;

                                               // Only the IME "done" action is handled. Returning
                                               // true for it stops the editor's default action, and
                                               // every other action returns false and is left to
                                               // the system.
                                               if (actionId == EditorInfo.IME_ACTION_DONE) {
                                                   // The submit runs before the keyboard is hidden, so
                                                   // the submit click happens even if hiding the
                                                   // keyboard fails.
                                                   submit.performClick();

                                                   InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                   imm.hideSoftInputFromWindow(note.getWindowToken(), 0);
                                                   handled = true;
                                               }
                                               return handled;
                                           }
                                       }
        );

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed before the listener is called.
                getDialog().dismiss();

                // The phone is trimmed and has every "+" removed before PriceFormatter2.normalizeDigits; the
                // note is trimmed, and the label is passed exactly as it is displayed.
                if (submitListener != null) {
                    // For example, " +12 34 " becomes "12 34" before normalizeDigits, and a note
                    // of " near gate " arrives as "near gate".
                    submitListener.onSubmit(getDialog(), PriceFormatter2.normalizeDigits(phoneNumber.getText().toString().trim().replace("+", "")), label.getText().toString(), note.getText().toString().trim());
                }

            }
        });

    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object that does not implement AddressPresenterContract makes this cast throw
        // ClassCastException.
        this.presenter = (AddressPresenterContract) presenter;
    }

    /**
     * This callback and the other view-contract callbacks below are empty. The dialog reports its
     * results only through submitListener.
     */
    @Override
    public void showError(String s) {

    }

    @Override
    public void onSearchedPlaceSelected(int i) {

    }

    @Override
    public void onHomeAddressSelected(int i) {

    }

    @Override
    public void showSearchedPlaces(ArrayList<AutocompletePrediction> predictions) {

    }

    @Override
    public void showCurrentLocation(LatLng latLng) {

    }

    @Override
    public void onPlaceSelected(Place place) {

    }

    @Override
    public void showGeocodedAddressDialog(Place place, android.location.Address address) {

    }

    @Override
    public void showAddresses(ArrayList<Address> myAddresses, ArrayList<Address> favouriteAddresses, ArrayList<Address> otherAddresses) {

    }

    @Override
    public void onAddressSaved(Address address) {

    }

    @Override
    public void onWorkAddressSelected(int i) {

    }

    @Override
    public void showAddAddressDialog(Place place, Address address) {

    }

    @Override
    public void onOtherAddressSelected(int i) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built with this fragment as its view. It exists before onViewCreated
        // calls start on it.
        presenter = new AddressPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dialog_add_address, container, false);
        // Binding must happen before the view is returned, because setupViews and setupFonts use
        // the bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // start() runs only after onCreateView has bound the views, so presenter work can reach
        // the bound fields.
        presenter.start();
    }


}
