/*
 * Shows a full-screen dialog in which the user names an address, then saves that name as the label
 * of the handler's address. The card scales and fades in when setupViews runs. The back key, a tap
 * on the outer container and cancel all go through onDismiss, which plays the reverse animation
 * before the dialog really closes. Saving reads the label field and works through saveListener as
 * a BookmarkAddressHandler: onPrimaryAction is called on its activity, its address gets the label,
 * and its fragment's presenter receives setDeliveryAddress. The fragment's own presenter is built
 * in onCreate and started in onViewCreated.
 */
package com.ixravel.order.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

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

import app.ui2.BaseDialogFragment;
import app.cart.AppCache;
import app.order.presenter.OrderPresenter;
import app.order.presenter.OrderSelectionPresenter;
import app.order.presenter.OrderSelectionView;

import java.util.ArrayList;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Implements OrderSelectionPresenter so an OrderPresenter can be built with this fragment. Among
 * the callbacks from setOrderTypes onward, only onData has a body.
 */
public class BookmarkAddressDialogFragment extends BaseDialogFragment implements OrderSelectionPresenter {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;

    @BindView(R.id.container)
    public ConstraintLayout container;
    @BindView(R.id.content)
    public ConstraintLayout content;
    @BindView(R.id.save)
    public Button save;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.cancel)
    public Button cancel;
    @BindView(R.id.label)
    public EditText label;

    /**
     * Created in onCreate and replaced by onData. Saving does not use it; it uses the presenter of
     * the handler's fragment.
     */
    public OrderSelectionView presenter;

    /**
     * Must be set before save is tapped. A null value passes the cast, but the field access after
     * it then throws NullPointerException.
     */
    public BookmarkSaveListener saveListener;

    /**
     * Only used to prefill the label field. Saving writes to the handler's address instead.
     */
    public Address address = null;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window fills the screen with a transparent background, so the layout's own
            // container covers the screen and receives the taps around the card.
            window.setLayout(width, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TypedValue typedValue = new TypedValue();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // typedValue is never filled, so its data is 0. The status bar colour is therefore 0,
            // which is fully transparent, and the flag above makes the window draw it.
            window.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void setupTranslations() {
        title.setText(AppCache.getInstance().getTranslationOrDefault("bookmark_this_address", "Bookmark this address"));
        subtitle.setText(AppCache.getInstance().getTranslationOrDefault("name_this_address_caps", "NAME THIS ADDRESS"));
        label.setHint(AppCache.getInstance().getTranslationOrDefault("bookmark_placeholder", "eg. Mikee's place"));
        cancel.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL"));
        save.setText(AppCache.getInstance().getTranslationOrDefault("save_now_caps", "SAVE NOW"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new OrderPresenter(this);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The back key is routed into onDismiss, so it plays the exit animation instead of closing
        // at once.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                onDismiss(getDialog());
            }
        };

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_bookmark_address, container, false);
        // The bound fields can only be used after this bind.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Shrink and fade the card out, then dismiss the dialog
        AnimationSet set = new AnimationSet(true);
        // Shrinks the card from full size to zero around its own centre (pivot 0.5, 0.5) over 300
        // ms, in parallel with the fade below.
        Animation animation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        // Fill-after keeps the card shrunk and transparent until the dialog is gone, so it does
        // not flash back to full size.
        animation.setFillAfter(true);
        set.addAnimation(animation);
        Animation a2 =new AlphaAnimation(1,0);
        a2.setDuration(300);
        a2.setFillBefore(true);
        a2.setFillAfter(true);
        set.addAnimation(a2);
        // The listener sits on the fade. Both parts last 300 ms, so it fires when the whole set
        // ends.
        a2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog closes first, and the base DialogFragment dismissal runs after it,
                // once the card has vanished.
                dialog.dismiss();
                BookmarkAddressDialogFragment.super.onDismiss(dialog);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        card.startAnimation(set);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.start();
    }

    @Override
    public void setupViews() {
        // Tapping the container dismisses through the animated path.
        container.setOnClickListener(v -> {
            onDismiss(getDialog());
        });
        AnimationSet set = new AnimationSet(true);
        // Mirror of the exit animation: the card scales from 0 to 1 and fades in around its centre
        // over 300 ms.
        Animation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);
        Animation a2 =new AlphaAnimation(0,1);
        a2.setDuration(300);
        a2.setFillBefore(true);
        a2.setFillAfter(true);
        set.addAnimation(a2);

        card.startAnimation(set);

        cancel.setOnClickListener(view1 -> onDismiss(getDialog()));

        // Prefills the field with the existing label when the address and its attributes are
        // known. Otherwise the field starts empty and shows the hint from setupTranslations.
        if(address != null && address.getAttributes() != null) {
            label.setText(address.getAttributes().getLabel());
        }

        label.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's Done action saves, and returning true consumes it. Other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    BookmarkAddressDialogFragment.this.save.performClick();
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(label.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
        save.setOnClickListener(v -> {
            String labelText = label.getText().toString();
            // saveListener must be a BookmarkAddressHandler, otherwise this cast throws. The label
            // text is saved even when empty.
            BookmarkAddressHandler handler = (BookmarkAddressHandler) saveListener;
            handler.activity.onPrimaryAction();
            handler.address.getAttributes().setLabel(labelText);
            // Saving goes through the presenter of the handler's fragment, not this fragment's.
            // The dialog itself stays open here.
            handler.fragment.presenter.setDeliveryAddress(handler.address);
        });
    }
    @Override
    public void setOrderTypes(Set<OrderType> orderTypes) {

    }


    @Override
    public void refreshOrders() {

    }

    @Override
    public void showLocation(LatLng location, String address) {

    }

    @Override
    public void selectStore(int store, Store selectedStore, boolean fromHome) {

    }

    @Override
    public void showStoreDetails(@NotNull Store store) {

    }

    @Override
    public void selectDeliveryAddress(Address deliveryAddress) {

    }

    @Override
    public void removeAddress(Address deliveryAddress) {

    }

    @Override
    public void saveAddress(Address address) {

    }

    @Override
    public void moveMapTo(LatLng location) {

    }

    @Override
    public void requestAddressAt(LatLng latLng) {

    }

    @Override
    public void showOrderStatus(OrderStatus status) {

    }

    @Override
    public void loadOrderStatus(String address) {

    }

    @Override
    public void showAddressLine(String address) {

    }

    @Override
    public void setOrderStatuses(ArrayList<OrderStatus> statuses) {

    }

    @Override
    public void setHomeAddress(Address address) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void loadStores() {

    }

    @Override
    public void updateStoreCode(Store selectedStore, String storeCode) {

    }

    @Override
    public void loadOrderDetails() {

    }

    @Override
    public void submitCode(String code) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onSuccess(String error) {

    }

    @Override
    public void setAddressLists(ArrayList<Address> deliveryAddressList, ArrayList<Address> collectionAddressList) {

    }

    @Override
    public void setStoreLists(ArrayList<Store> modifiedStores, ArrayList<Store> automatedStores) {

    }

    @Override
    public void onItemRemoved() {

    }

    @Override
    public void onWarning(String message) {

    }

    @Override
    public void onData(@androidx.annotation.NonNull OrderSelectionView data) {
        this.presenter = (OrderSelectionView) data;
    }

    @Override
    public void showRouteBounds(OrderType orderType, LatLng source, LatLng dest, LatLngBounds bounds) {

    }


    /**
     * A marker type with no methods; save casts it to BookmarkAddressHandler.
     */
    public interface BookmarkSaveListener{
    }
}
