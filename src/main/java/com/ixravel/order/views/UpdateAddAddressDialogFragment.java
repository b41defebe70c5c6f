/*
 * Shows a dialog card that collects a phone number and a note for an address, then hands them to a
 * confirm listener. Layout binding happens in onCreateView, then onViewCreated sets up listeners,
 * the entry animation and text. The mode depends on whether a signed-in customer exists: a
 * customer gets confirm and skip buttons with the phone pre-filled and hidden, while a guest gets
 * a save button with the phone field shown. Every path that closes the card goes through
 * onDismiss, which plays a shrink-and-fade animation before the real dismissal. The presenter
 * interface is implemented, but apart from onData and submitCode its callbacks are empty.
 */
package com.ixravel.order.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.functions.SharedHelpers;
import app.order.presenter.OrderPresenter;
import app.order.presenter.OrderSelectionPresenter;
import app.order.presenter.OrderSelectionView;
import app.ui2.BaseDialogFragment;

import translation.TranslationUtils;
import dialogs.DialogWindowUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter-facing view for the order flow while only using the data handoff and phone
 * error callbacks.
 */
public class UpdateAddAddressDialogFragment
extends BaseDialogFragment
implements OrderSelectionPresenter {
    @BindView(R.id.confirm)
    public Button confirm;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.close)
    public ImageButton close;
    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.note)
    public EditText note;
    @BindView(R.id.note_label)
    public TextView noteLabel;
    @BindView(R.id.phone_number_label)
    public TextView phoneNumberLabel;
    @BindView(R.id.phone_number_container)
    public CardView phoneNumberContainer;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(company.tap.gosellapi.R.id.content)
    public ConstraintLayout content;
    @BindView(R.id.skip)
    public Button skip;
    @BindView(R.id.save)
    public Button save;
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.phone_number_prefix)
    public TextView phoneNumberPrefix;
    @BindView(R.id.phone_number_error)
    public TextView phoneNumberError;
    /**
     * Set by onData; nothing else in this class reads it.
     */
    public OrderSelectionView orderView;
    /**
     * Must be assigned by the caller before the buttons are used; confirm and save quietly do
     * nothing when it is null, and skip returns early.
     */
    public AddressConfirmListener listener;
    /**
     * Optional address whose stored instructions pre-fill the note; it must be set before
     * onViewCreated runs for the pre-fill to happen.
     */
    public Address address;

    /**
     * Starts with no address, so the note begins empty unless a caller assigns one first.
     */
    public UpdateAddAddressDialogFragment() {
        this.address = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_dialog_update_add_address, viewGroup, false);
        // Binding must happen before returning, since onViewCreated immediately uses the bound
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views are set up before translations, and setupTranslations writes the button texts
        // after their visibility has been decided.
        this.setupViews();
        this.setupTranslations();
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(Bundle bundle) {
        // The back key is routed to onDismiss so it plays the same closing animation as the close
        // button and the outside tap.
        Dialog dialog = new Dialog(this.getActivity(), this.getTheme()){

            public void onBackPressed() {
                UpdateAddAddressDialogFragment.this.onDismiss(UpdateAddAddressDialogFragment.this.getDialog());
            }
        };
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both width and height and the
            // transparent area around the card can catch taps.
            int n = -1;
            // ColorDrawable(0) is fully transparent, so only the card's own background shows.
            DialogWindowUtils.setWindowLayout(dialog, n, n).setBackgroundDrawable(new ColorDrawable(0));
            // The TypedValue is never filled, so its data is 0 and the status bar color set next
            // is transparent.
            TypedValue typedValue = new TypedValue();
            // Integer.MIN_VALUE is the flag that lets the window draw the system bar backgrounds
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter gets this fragment as its view; the instance is not stored in any field
        // here.
        new OrderPresenter(this);
    }

    @Override
    public void onData(OrderSelectionView object) {
        // Keeps the view supplied by the presenter; the cast is to the parameter's own type.
        this.orderView = (OrderSelectionView)object;
    }

    /**
     * These presenter callbacks have empty bodies, so calls to them have no effect on this dialog.
     */
    @Override
    public void setOrderTypes(Set<OrderType> set) {
    }

    @Override
    public void selectDeliveryAddress(Address address) {
    }

    @Override
    public void setAddressLists(ArrayList<Address> arrayList, ArrayList<Address> arrayList2) {
    }

    @Override
    public void setHomeAddress(Address address) {
    }

    @Override
    public void selectStore(int n, Store store, boolean bl) {
    }

    @Override
    public void moveMapTo(LatLng latLng) {
    }

    @Override
    public void showAddressLine(String string) {
    }

    @Override
    public void loadOrderDetails() {
    }

    @Override
    public void refreshOrders() {
    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
    }

    @Override
    public void showStoreDetails(Store store) {
    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng latLng, LatLng latLng2, LatLngBounds latLngBounds) {
    }

    @Override
    public void loadStores() {
    }

    @Override
    public void setStoreLists(ArrayList<Store> arrayList, ArrayList<Store> arrayList2) {
    }

    @Override
    public void saveAddress(Address address) {
    }

    @Override
    public void onSuccess(String string) {
    }

    @Override
    public void updateStoreCode(Store store, String string) {
    }

    @Override
    public void onWarning(String string) {
    }

    @Override
    public void showLocation(LatLng latLng, String string) {
    }

    @Override
    public void setOrderStatuses(ArrayList<OrderStatus> arrayList) {
    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {
    }

    @Override
    public void loadOrderStatus(String string) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void removeAddress(Address address) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void requestAddressAt(LatLng latLng) {
    }

    @Override
    public void submitCode(String string) {
        // An empty message hides the error. A non-empty one, such as "Invalid number", is shown
        // only when the phone field is visible.
        if (string.isEmpty()) {
            this.phoneNumberError.setVisibility(View.GONE);
        } else {
            // 0 is View.VISIBLE; in customer mode the phone container is gone, so errors are
            // dropped rather than shown under a hidden field.
            if (this.phoneNumberContainer.getVisibility() != 0) return;
            this.phoneNumberError.setText((CharSequence)string);
            this.phoneNumberError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupTranslations() {
        TextView textView = this.title;
        AppCache cache = AppCache.getInstance();
        // The title key and its fallback follow the same hasCustomer check that setupViews uses to
        // pick the mode.
        String string = AppPreferences.instance.hasCustomer() ? "note_to_driver_caps" : "save_address";
        String string2 = AppPreferences.instance.hasCustomer() ? "NOTE TO DRIVER" : "SAVE ADDRESS";
        textView.setText((CharSequence)cache.getTranslationOrDefault(string, string2));
        TranslationUtils.setTranslatedText("note_to_driver", "Note to driver", this.noteLabel);
        TranslationUtils.setTranslatedText("phone_number", "Phone number", this.phoneNumberLabel);
        this.note.setHint((CharSequence)AppCache.getInstance().getTranslationOrDefault("note_placeholder", "House number, floor, door color, landmarks, cars outside, etc."));
        // Skip uses getTranslation with no fallback text, unlike its neighbours.
        this.skip.setText((CharSequence)AppCache.getInstance().getTranslation("skip"));
        // The translated save text is upper-cased here; the other fallbacks are already in
        // capitals.
        this.save.setText((CharSequence)AppCache.getInstance().getTranslationOrDefault("save", "SAVE").toUpperCase());
        this.confirm.setText((CharSequence)AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));
    }

    @Override
    public void setupViews() {
        this.container.setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            public void onClick(View view) {
                UpdateAddAddressDialogFragment.this.onDismiss(UpdateAddAddressDialogFragment.this.getDialog());
            }
        });
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation((Animation)scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation((Animation)alphaAnimation);
        this.card.startAnimation((Animation)animationSet);
        this.close.setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            public void onClick(View view) {
                UpdateAddAddressDialogFragment.this.onDismiss(UpdateAddAddressDialogFragment.this.getDialog());
            }
        });
        // Skip closes the dialogs first and then reports the phone with empty instructions and
        // skipped set to true.
        this.skip.setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            public void onClick(View view) {
                UpdateAddAddressDialogFragment.this.dismissDialogs();
                // The listener is cast to AddressConfirmHandler, so the object assigned to
                // listener must be of that type as well.
                AddressConfirmHandler addressConfirmHandler = (AddressConfirmHandler)UpdateAddAddressDialogFragment.this.listener;
                // With no listener, the method returns before the keyboard is hidden.
                if (addressConfirmHandler == null) return;
                StringBuilder stringBuilder = new StringBuilder();
                // The '+' is removed from the prefix before the local number is appended, e.g.
                // "+966" and "501234567" give "966501234567".
                stringBuilder.append(UpdateAddAddressDialogFragment.this.phoneNumberPrefix.getText().toString().trim().replace("+", ""));
                stringBuilder.append(UpdateAddAddressDialogFragment.this.phoneNumber.getText().toString().trim());
                addressConfirmHandler.confirm(stringBuilder.toString(), "", true);
                ((InputMethodManager)UpdateAddAddressDialogFragment.this.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(UpdateAddAddressDialogFragment.this.note.getWindowToken(), 0);
            }
        });
        // The prefix shown beside the field comes from the current concept's dialing code.
        String string = AppCache.getInstance().getConcept().getDialingCode();
        // A '+' is added only when missing, so "966" and "+966" both display as "+966", with
        // digits localized.
        this.phoneNumberPrefix.setText((CharSequence)PriceFormatter2.localizeDigits(string.contains("+") ? string : TranslationUtils.concat("+", string)));

        // Guest mode: phone label, field and note label are shown, and save replaces confirm and
        // skip.
        if (!AppPreferences.instance.hasCustomer()) {
            this.skip.setVisibility(View.GONE);
            this.confirm.setVisibility(View.GONE);
            this.save.setVisibility(View.VISIBLE);
            this.phoneNumberLabel.setVisibility(View.VISIBLE);
            this.phoneNumberContainer.setVisibility(View.VISIBLE);
            this.noteLabel.setVisibility(View.VISIBLE);
        } else {
            this.phoneNumberLabel.setVisibility(View.GONE);
            this.skip.setVisibility(View.VISIBLE);
            this.confirm.setVisibility(View.VISIBLE);
            this.save.setVisibility(View.GONE);
            this.phoneNumberContainer.setVisibility(View.GONE);
            // For this one concept key the number loses its first character after '+' is stripped,
            // e.g. "+12345" becomes "2345".
            if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0")) {
                this.phoneNumber.setText((CharSequence)PriceFormatter2.localizeDigits((String)AppPreferences.instance.getCustomer().getAttributes().getMobile().replace("+", "").substring(1)));
            } else {
                // Example: "+966501234567" with dialing code "966" gives "501234567". Only the
                // leading code is removed; a "966" later in the number stays.
                this.phoneNumber.setText((CharSequence)PriceFormatter2.localizeDigits((String)AppPreferences.instance.getCustomer().getAttributes().getMobile().replace("+", "").replaceFirst("^" + java.util.regex.Pattern.quote(string.replace("+", "")), "")));
            }
            // The note label is hidden in customer mode, while the note field itself stays
            // visible.
            this.noteLabel.setVisibility(View.GONE);
        }
        this.phoneNumber.addTextChangedListener((TextWatcher)new TextWatcher(){
            // Localizes digits as the user types without the watcher calling itself again.
            @Override

            public void afterTextChanged(Editable editable) {
                // The watcher is removed before setText and added back afterwards, because setText
                // would otherwise call afterTextChanged again and loop.
                TextWatcher textWatcher = this;
                UpdateAddAddressDialogFragment.this.phoneNumber.removeTextChangedListener(textWatcher);
                UpdateAddAddressDialogFragment.this.phoneNumber.setText((CharSequence)PriceFormatter2.localizeDigits((String)UpdateAddAddressDialogFragment.this.phoneNumber.getText().toString()));
                UpdateAddAddressDialogFragment.this.phoneNumber.setSelection(editable.length());
                UpdateAddAddressDialogFragment.this.phoneNumber.addTextChangedListener(textWatcher);
            }

            public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
            }

            public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
            }
        });
        // When an address was supplied, its saved instructions pre-fill the note.
        if (this.address != null) {
            this.note.setText((CharSequence)this.address.getAttributes().getInstructions());
        }
        this.note.setOnEditorActionListener((TextView.OnEditorActionListener)new TextView.OnEditorActionListener(){

            public boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
                boolean bl = false;
                // 6 is the IME "done" action; other actions return false and are left to the
                // default handling.
                if (n != 6) return bl;
                bl = true;
                // Done on the note acts like pressing confirm, and returning true consumes the key
                // action.
                UpdateAddAddressDialogFragment.this.confirm.performClick();
                ((InputMethodManager)UpdateAddAddressDialogFragment.this.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(UpdateAddAddressDialogFragment.this.note.getWindowToken(), 0);
                return bl;
            }
        });
        this.confirm.setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            public void onClick(View view) {
                try {
                    // Any NullPointerException in this block, such as a null listener or no
                    // activity, is caught and the click does nothing.
                    AddressConfirmHandler addressConfirmHandler = (AddressConfirmHandler)UpdateAddAddressDialogFragment.this.listener;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(UpdateAddAddressDialogFragment.this.phoneNumberPrefix.getText().toString().trim().replace("+", ""));
                    stringBuilder.append(UpdateAddAddressDialogFragment.this.phoneNumber.getText().toString().trim());
                    // Confirm sends the prefixed phone and the note with skipped false, then hides
                    // the keyboard.
                    addressConfirmHandler.confirm(stringBuilder.toString(), UpdateAddAddressDialogFragment.this.note.getText().toString(), false);
                    InputMethodManager inputMethodManager = (InputMethodManager)UpdateAddAddressDialogFragment.this.getActivity().getSystemService("input_method");
                    IBinder iBinder = UpdateAddAddressDialogFragment.this.note.getWindowToken();
                    inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
                    return;
                }
                catch (NullPointerException nullPointerException) {
                    return;
                }
            }
        });
        this.save.setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            public void onClick(View view) {
                try {
                    AddressConfirmHandler addressConfirmHandler = (AddressConfirmHandler)UpdateAddAddressDialogFragment.this.listener;
                    // Save sends only the typed number with '+' removed and no dialing prefix,
                    // e.g. "+501" gives "501"; it does not hide the keyboard.
                    String string = UpdateAddAddressDialogFragment.this.phoneNumber.getText().toString().trim().replace("+", "");
                    String string2 = UpdateAddAddressDialogFragment.this.note.getText().toString();
                    addressConfirmHandler.confirm(string, string2, false);
                    return;
                }
                catch (NullPointerException nullPointerException) {
                    return;
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Reverse of the entry animation: the card scales to 0 around its center and fades out
        // over 300 ms.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation((Animation)scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation((Animation)alphaAnimation);
        // The real dismissal is placed in the fade's end callback, so it is meant to wait for the
        // animation to end.
        alphaAnimation.setAnimationListener((Animation.AnimationListener)new Animation.AnimationListener(){

            public void onAnimationEnd(Animation animation) {
                dialogInterface.dismiss();
                // The base onDismiss runs after dismiss, so the framework's own dismissal handling
                // still happens.
                UpdateAddAddressDialogFragment.super.onDismiss(dialogInterface);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        this.card.startAnimation((Animation)animationSet);
    }

    /**
     * Receives the phone and note when the dialog is confirmed or skipped.
     */
    public static interface AddressConfirmListener {
        /**
         * skipped is true only from the skip button; for skip, instructions is always the empty
         * string.
         */
        void confirm(String phone, String instructions, boolean skipped);
    }

}
