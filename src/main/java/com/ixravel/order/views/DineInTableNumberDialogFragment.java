/*
 * Shows a full-screen dialog where a dine-in customer enters a table number, which is kept in the
 * shared AppCache singleton rather than handed back to the caller. onViewCreated wires the clicks,
 * prefills the field, plays a scale-and-fade entrance on the card and then applies the translated
 * texts. The back key, a tap on the backdrop, skip and confirm all go through onDismiss, which
 * plays the reverse animation and dismisses only once that animation ends. Skip clears any stored
 * number and confirm stores the trimmed input, while the many map, store and order callbacks it
 * must implement have empty bodies.
 */
package com.ixravel.order.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cart.AppCache;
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

public class DineInTableNumberDialogFragment extends BaseDialogFragment implements OrderSelectionPresenter {

    @BindView(company.tap.gosellapi.R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.card)
    public CardView card;
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.table_number)
    public EditText tableNumber;
    @BindView(R.id.skip)
    public Button skip;
    @BindView(R.id.confirm)
    public Button confirm;

    public OrderSelectionView presenter;

    /**
     * Compared with AppCache's store-scoped key in setupViews; while this field is null or differs
     * from that key, the saved table number is not prefilled.
     */
    public String storedTableKey;

    @Override
    public void onData(OrderSelectionView presenter) {

        this.presenter = (OrderSelectionView) presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here and hands itself back through onData, which is the
        // only place the presenter field is assigned.
        new OrderPresenter(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // Overrides the back key so it runs this fragment's animated onDismiss instead of the
        // Dialog's immediate dismissal.
        return new Dialog(requireActivity(), this.getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.fragment_dialog_dine_in_table_number, viewGroup, false);

        // Binding has to happen here, before onViewCreated, because setupViews and
        // setupTranslations both dereference the bound fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        // The exit mirrors the entrance: the card shrinks to zero about its centre while fading
        // out, both over 300 ms, and fillAfter keeps it hidden at the end so it does not flash
        // back before the window closes.
        AnimationSet set = new AnimationSet(true);
        Animation scale = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        set.addAnimation(scale);

        Animation translate = new AlphaAnimation(1.0f, 0.0f);
        translate.setDuration(300);
        translate.setFillBefore(true);
        translate.setFillAfter(true);
        set.addAnimation(translate);
        // Only the alpha animation carries the listener; since both parts last 300 ms, its end
        // marks the end of the whole set.
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog is dismissed and the superclass handler runs only after the animation
                // finishes; doing this first would remove the window before the card could
                // animate.
                dialogInterface.dismiss();
                DineInTableNumberDialogFragment.super.onDismiss(dialogInterface);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Needs the bound card, so this path assumes onCreateView has already run.
        card.startAnimation(set);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setupViews runs before setupTranslations, and both work on the views bound in
        // onCreateView.
        setupViews();
        setupTranslations();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window is
        // only changed when one exists.
        if (dialog != null) {
            // Make dialog full screen with transparent background
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            DialogWindowUtils.setWindowLayout(dialog, width, height).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Change status bar to transparent
            TypedValue typedValue = new TypedValue();
            // The TypedValue is never resolved, so its data field stays 0, which as an ARGB color
            // is fully transparent.
            SharedHelpers.windowWithFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void setupTranslations() {

        // Each call pairs a translation key with English default text; the subtitle tells users to
        // enter 0 when they have no table.
        TranslationUtils.setTranslatedText("select_table", "Select Table", title);
        TranslationUtils.setTranslatedText("table_number_notes", "If you don't have table number, please enter 0.", subtitle);
        String table_number = AppCache.getInstance().getTranslationOrDefault("table_number","Table Number");
        tableNumber.setHint(table_number);

        skip.setText(AppCache.getInstance().getTranslationOrDefault("skip", "SKIP"));
        confirm.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM"));
    }

    @Override
    public void setupViews() {

        // A tap on the full-screen backdrop closes the dialog with the exit animation, the same as
        // the back key.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDismiss(getDialog());
            }
        });
        // Prefill needs three things: a non-empty stored number, a non-null store-scoped key, and
        // that key equal to storedTableKey. For example, stored "12" with matching keys shows 12;
        // with storedTableKey null, equals returns false and the field stays empty.
        if (!AppCache.getInstance().getDineInTableNumber().isEmpty() && (AppCache.getStoreScopedKey() != null && AppCache.getStoreScopedKey().equals(storedTableKey))) {
            tableNumber.setText(AppCache.getInstance().getDineInTableNumber());
        }

        // Entrance: the card grows from zero to full size about its centre and fades in over 300
        // ms, and fillBefore applies the zero scale and alpha before the start so the card does
        // not show at full size for a frame.
        AnimationSet set = new AnimationSet(true);
        Animation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        set.addAnimation(scale);

        Animation translate = new AlphaAnimation(0.0f, 1.0f);
        translate.setDuration(300);
        translate.setFillBefore(true);
        translate.setFillAfter(true);
        set.addAnimation(translate);

        card.startAnimation(set);

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skip resets the stored number to an empty string before closing; the check only
                // skips the write when it is already empty.
                if (!AppCache.getInstance().getDineInTableNumber().isEmpty()) {
                    AppCache.getInstance().setDineInTableNumber("");
                }
                onDismiss(getDialog());
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                     Log.e("getDineInTableNumber","confirm.setOnClickListener"+tableNumber.getText().toString());
                    // The input is trimmed before it is stored, so " 12 " is saved as "12" and an
                    // all-space entry becomes "", the same value skip leaves; "0" is stored as
                    // typed.
                    AppCache.getInstance().setDineInTableNumber(tableNumber.getText().toString().trim());
                    // The number is already stored at this point; if getActivity() returns null,
                    // the resulting NullPointerException ends the handler in the catch, leaving
                    // the value saved but the keyboard up and the dialog open.
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tableNumber.getWindowToken(), 0);
                    onDismiss(getDialog());
                } catch (NullPointerException e) {

                }

            }
        });
    }

    /**
     * The OrderSelectionPresenter callbacks from here on, covering map, store, address and order
     * updates, have no effect on this dialog.
     */
    @Override
    public void showLocation(LatLng latLng, String title) {

    }

    @Override
    public void requestAddressAt(LatLng latLng) {

    }

    @Override
    public void moveMapTo(LatLng latLng) {

    }

    @Override
    public void loadStores() {

    }

    @Override
    public void refreshOrders() {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void setOrderStatuses(ArrayList<OrderStatus> statuses) {

    }

    @Override
    public void setHomeAddress(Address address) {

    }

    @Override
    public void setAddressLists(ArrayList<Address> saved, ArrayList<Address> other) {

    }

    @Override
    public void setStoreLists(ArrayList<Store> normal, ArrayList<Store> elvetro) {

    }

    /**
     * Progress, success and warning callbacks are ignored as well, so no presenter feedback
     * appears in this dialog.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void updateStoreCode(Store store, String code) {

    }

    @Override
    public void saveAddress(Address address) {

    }

    @Override
    public void removeAddress(Address address) {

    }

    @Override
    public void showAddressLine(String addressLine) {

    }

    @Override
    public void setOrderTypes(Set<OrderType> supportedOrders) {

    }

    @Override
    public void showStoreDetails(Store findingsStoreerdetails) {

    }

    @Override
    public void showOrderStatus(OrderStatus orderStatus) {

    }

    @Override
    public void submitCode(String code) {

    }

    @Override
    public void loadOrderDetails() {

    }

    @Override
    public void loadOrderStatus(String orderId) {

    }

    @Override
    public void showRouteBounds(OrderType type, LatLng from, LatLng to, LatLngBounds bounds) {

    }

    @Override
    public void selectStore(int position, Store store, boolean force) {

    }

    public void showProgress2() {

    }

    @Override
    public void selectDeliveryAddress(Address address) {

    }
}
