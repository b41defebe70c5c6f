/*
 * Runs the payment step of checkout. onCreate reads any schedule passed in the intent and starts a
 * PaymentPresenter, whose checkout field most callbacks here depend on. setupViews wires each
 * payment option to shared listener classes, each given this activity and a mode number. The
 * chosen payment is kept in AppCache and reset to NONE on setup; the schedule lives in
 * isScheduled, scheduledDay and scheduledDateText. Mukafaa adds a round trip to
 * MukafaaOTPActivity, applied in onActivityResult before the order is placed. Card payments pass
 * through CheckoutDialog or SavedCardsDialog to payWithSavedCard. Loading starts with
 * onPrimaryAction and ends with onSecondaryAction on every outcome.
 */
package com.ixravel.payment.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderActivity;
import com.ixravel.mukafaa_otp.MukafaaOTPActivity;
import com.ixravel.solosdk.api.calls.OrdersApiCall;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.peldalio.sdk.android.PaymentResultContract;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.api.callback.HeadersProvider;
import app.callback.RequestCallback;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.PriceFormatter2;
import app.cart.listeners.DatePickerListener;
import app.payment.CardPaymentClickListener;
import app.payment.LoyaltyPointsClickListener;
import app.payment.PaymentOptionClickListener;
import app.payment.PaymentPresenter;
import app.payment.PaymentResponseCallback;
import app.payment.PlaceOrderClickListener;
import app.payment.dialogs.CvvDialog;
import app.payment.dialogs.SaveCardDialog;
import app.payment.dialogs.SavedCardsDialog;
import app.ui.listeners.LeftLayoutClickListener;
import checkout.CheckoutPresenter;
import checkout.CheckoutView;
import checkout.OrderCheckoutPresenter;
import orders.MenuItemsAdapter;
import dates.DateFormatter;
import translation.TranslationUtils;

/**
 * Checkout and payment: the customer picks how to pay (cash, card on delivery or pickup, online
 * card with saved cards, loyalty points or Mukafaa where offered), may reschedule, and places the
 * order. The checkout presenter prices and places the order and reports back here as its
 * CheckoutView.
 */
public class PaymentActivity extends BaseActivity implements CheckoutView {
    public static final int DEFAULT_CODE = 0;
    public static final int REQUEST_CODE = 1;

    @BindView(R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;
    @BindView(R.id.back)
    public MaterialButton back;
    @BindView(R.id.cart)
    public ConstraintLayout cart;
    @BindView(company.tap.gosellapi.R.id.title)
    public TextView title;
    @BindView(R.id.order_type_label)
    public AppCompatTextView orderTypeLabel;
    @BindView(R.id.order_type_location)
    public AppCompatTextView orderTypeLocation;
    @BindView(R.id.choose_method_label)
    public AppCompatTextView chooseMethodLabel;
    @BindView(R.id.cash_payment)
    public MaterialCardView cashPayment;
    @BindView(R.id.cash_label)
    public AppCompatTextView cashLabel;
    @BindView(R.id.cash_image_selected)
    public ImageView cashImageSelected;
    @BindView(R.id.card_payment)
    public MaterialCardView cardPayment;
    @BindView(R.id.card_name)
    public AppCompatTextView cardName;
    @BindView(R.id.card_image_selected)
    public ImageView cardImageSelected;
    @BindView(R.id.card_order_type_payment)
    public MaterialCardView cardOrderTypePayment;
    @BindView(R.id.card_on_name)
    public AppCompatTextView cardOnName;
    @BindView(R.id.card_order_type_image_selected)
    public ImageView cardOrderTypeImageSelected;
    @BindView(R.id.remove_layout)
    public ConstraintLayout removeLayout;
    @BindView(R.id.remove_label)
    public AppCompatTextView removeLabel;
    @BindView(R.id.spacing_top)
    public View spacingTop;
    @BindView(R.id.with_sched_layout)
    public CardView withSchedLayout;
    @BindView(R.id.remove_sched)
    public ImageView removeSched;
    @BindView(R.id.sched_time)
    public AppCompatTextView schedTime;
    @BindView(R.id.no_sched_layout)
    public LinearLayout noSchedLayout;
    @BindView(R.id.sched_order_label)
    public AppCompatTextView schedOrderLabel;
    @BindView(R.id.place_order)
    public MaterialButton placeOrder;
    @BindView(R.id.calendarView)
    public MaterialCalendarView widget;
    @BindView(R.id.date_picker)
    public SingleDateAndTimePicker datePicker;
    @BindView(R.id.sliding_title)
    public AppCompatTextView slidingTitle;
    @BindView(R.id.pick_a_day_label)
    public AppCompatTextView pickADayLabel;
    @BindView(R.id.pick_a_time_label)
    public AppCompatTextView pickATimeLabel;
    @BindView(company.tap.gosellapi.R.id.cancel_button)
    public AppCompatTextView cancelButton;
    @BindView(company.tap.gosellapi.R.id.confirm_button)
    public MaterialButton confirmButton;
    @BindView(R.id.stubImage)
    public ImageView stubImage;
    @BindView(R.id.menu_items_recycler_view)
    public RecyclerView menuItemsRecyclerView;
    @BindView(R.id.items_label)
    public TextView itemsLabel;
    @BindView(R.id.items_quantity_label)
    public TextView itemsQuantityLabel;
    @BindView(R.id.price_label)
    public TextView priceLabel;
    @BindView(R.id.subtotal_label)
    public TextView subtotalLabel;
    @BindView(R.id.subtotal)
    public TextView subtotalText;
    @BindView(R.id.discount_label)
    public TextView discountLabel;
    @BindView(R.id.discount)
    public TextView discountText;
    @BindView(R.id.delivery_label)
    public TextView deliveryLabel;
    @BindView(R.id.delivery)
    public TextView deliveryText;
    @BindView(R.id.total_label)
    public TextView totalLabel;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.branch_label)
    public TextView branchLabel;
    @BindView(R.id.branch)
    public TextView branch;
    @BindView(R.id.type_label)
    public TextView typeLabel;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.sched_layout)
    public CardView schedLayout;
    @BindView(R.id.sched_label)
    public TextView schedLabel;
    @BindView(R.id.schedule)
    public TextView scheduleText;
    @BindView(R.id.vat_layout)
    public LinearLayout vatLayout;
    @BindView(R.id.delivery_layout)
    public LinearLayout deliveryLayout;
    @BindView(R.id.discount_layout)
    public LinearLayout discountLayout;
    @BindView(R.id.financial_card)
    public MaterialCardView financialCard;
    @BindView(R.id.financial_container)
    public ConstraintLayout financialContainer;
    @BindView(R.id.financial_label)
    public TextView financialLabel;
    @BindView(R.id.financial)
    public TextView financialValue;
    @BindView(R.id.use_loyalty_points_label)
    public AppCompatTextView useLoyaltyPointsLabel;
    @BindView(R.id.loyalty_points_additional_info)
    public AppCompatTextView loyaltyPointsAdditionalInfo;
    @BindView(R.id.loyalty_points_payment_container)
    public MaterialCardView loyaltyPointsPaymentContainer;
    @BindView(R.id.loyalty_points)
    public ConstraintLayout loyaltyPointsPayment;
    @BindView(R.id.pointsLayout)
    public ConstraintLayout pointsLayout;
    @BindView(R.id.loyalty_label)
    public TextView loyaltyLabel;
    @BindView(R.id.how_much_label)
    public TextView howMuchLabel;
    @BindView(R.id.available_label)
    public TextView availableLabel;
    @BindView(R.id.btn_use_all)
    public MaterialButton btnUseAll;
    @BindView(R.id.et_points_input)
    public TextInputEditText etPointsInput;
    @BindView(R.id.loyalty_image_selected)
    public ImageView loyaltyImageSelected;
    @BindView(R.id.redeemed_points_layout)
    public LinearLayout redeemedPointsLayout;
    @BindView(R.id.redeemed_points_bold)
    public TextView redeemedPointsBold;
    @BindView(R.id.redeemed_points_label)
    public TextView redeemedPointsLabel;
    @BindView(R.id.redeemed_points)
    public TextView redeemedPoints;
    @BindView(R.id.table_number_label)
    public TextView tableNumberLabel;
    @BindView(R.id.table_number)
    public TextView tableNumber;
    @BindView(R.id.table_number_layout)
    public MaterialCardView tableNumberLayout;
    @BindView(R.id.card_mukafaa_image_selected)
    public ImageView mukafaaImageSelected;
    @BindView(R.id.card_mukafaa)
    public MaterialCardView mukafaaPayment;
    @BindView(R.id.card_tv_mukafaa_bank)
    public AppCompatTextView cardTvMukafaaBank;
    @BindView(R.id.card_tv_mukafaa_rewards)
    public AppCompatTextView cardTvMukafaaRewards;
    @BindView(R.id.disclaimer)
    public AppCompatTextView disclaimer;
    @BindView(R.id.phone_number_label)
    public AppCompatTextView phoneNumberLbl;
    @BindView(R.id.phone_number)
    public EditText phoneNumber;
    @BindView(R.id.or)
    public AppCompatTextView or;
    @BindView(R.id.loyalty_number_lbl)
    public AppCompatTextView loyaltyNumberLbl;
    @BindView(R.id.loyalty_number)
    public EditText loyaltyNumber;
    @BindView(R.id.mukafaa_number)
    public ConstraintLayout mukafaaNumbers;
    @BindView(R.id.mukafaa_layout)
    public LinearLayout mukafaaLayout;
    @BindView(R.id.mukafaa_label)
    public TextView mukafaaLabel;
    @BindView(R.id.mukafaa_remove)
    public TextView mukafaaRemove;
    @BindView(R.id.mukafaa_sar)
    public TextView mukafaaSar;
    @BindView(R.id.request_otp)
    public MaterialButton requestOTP;
    @BindView(R.id.rvServiceCharge)
    public RecyclerView rvServiceCharge;

    /**
     * Its checkout field is filled by onData. setupViews hands presenter.checkout to
     * MenuItemsAdapter as it is at that moment, and the Mukafaa and price code read it later.
     */
    public PaymentPresenter presenter;
    /**
     * The card form; checkoutDialog is the one open, dialog the one that still waits for a 3-D
     * Secure redirect (null when a saved card pays).
     */
    public CheckoutDialog checkoutDialog;
    public CheckoutDialog dialog;
    public SaveCardDialog paymentMethodsAdapter;
    public CvvDialog savedCardsSheet;
    public SavedCardsDialog cardsListDialog;
    public FirebaseRemoteConfig firebaseInstance;
    /**
     * Registered in onCreate with RequestCallback(this, 0) as the receiver of results. Exposed
     * through getPaymentResultLauncher.
     */
    public ActivityResultLauncher<String> paymentResultLauncher;

    /**
     * Set by selectMukafaa. Cleared by selectCashPayment and by the Mukafaa remove button.
     */
    public boolean mukafaaSelected;
    /**
     * Loyalty points chosen for this order.
     */
    public int retryCount;
    /**
     * showSchedule treats the order as scheduled only while this is true and scheduledDay is also
     * non-null.
     */
    public boolean isScheduled;
    /**
     * Scheduled day as "yyyy-MM-dd" and time as "h:mm a"; PlaceOrderClickListener parses them
     * together.
     */
    public String scheduledDay;
    /**
     * The display text of the chosen time, built with DateFormatter.formatDate in confirmSchedule
     * or taken from the intent.
     */
    public String scheduledDateText;
    /**
     * confirmSchedule reads the picker only while this is null; once set, it keeps its value for
     * later confirmations unless other code changes it.
     */
    public Date scheduledDate;
    /**
     * Written by payWithSavedCard, onOrderPlaced and showOrderId, so it always holds the last
     * order id any of them saw.
     */
    public String orderId;

    /**
     * Carries the order to the card form's callbacks.
     */
    public static final class CardPaymentHost implements CheckoutDialog.PaymentHost {
        /**
         * Both fields are final and fixed at construction, so a form is tied to the order it was
         * opened for.
         */
        public final PaymentActivity activity;
        public final String orderId;

        public CardPaymentHost(PaymentActivity activity, String orderId) {
            this.activity = activity;
            this.orderId = orderId;
        }
    }

    /**
     * Listener of the saved cards list; token is the id of the order being paid.
     */
    public static final class SavedCardsHandler implements SavedCardsDialog.SavedCardsListener {
        public final PaymentActivity activity;
        public final String token;

        public SavedCardsHandler(PaymentActivity activity, String token) {
            this.activity = activity;
            this.token = token;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_methods);
        ButterKnife.bind(this);

        // Registered before STARTED, as the result API requires.
        paymentResultLauncher = registerForActivityResult(new PaymentResultContract(), new RequestCallback(this, 0));
        firebaseInstance = FirebaseRemoteConfig.getInstance();

        // Without the flag, the day and time stay null and showSchedule shows the unscheduled
        // layout.
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        if (isScheduled) {
            scheduledDay = getIntent().getStringExtra("goodDaySelected");
            scheduledDateText = getIntent().getStringExtra("goodSelectedDate");
        }

        // The presenter is created only after the views are bound and the launcher registered;
        // start() comes last.
        presenter = new PaymentPresenter(this);
        presenter.start();
    }

    @Override
    public void onData(CheckoutPresenter checkoutPresenter) {
        // A checkout presenter that arrives before onCreate has created the presenter is dropped,
        // not stored.
        if (presenter != null) {
            presenter.checkout = (OrderCheckoutPresenter) checkoutPresenter;
        }
    }

    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("payment_caps", "PAYMENT", title);
        TranslationUtils.setTranslatedText("back", "Back", back);
        TranslationUtils.setTranslatedText("choose_payment_method", "Choose payment method", chooseMethodLabel);
        TranslationUtils.setTranslatedText("cash", "Cash", cashLabel);
        TranslationUtils.setTranslatedText("online_card_payment", "Online Card Payment", cardName);
        // Only DELIVERY gets the delivery wording; pickup, dine-in and every other type show the
        // pickup wording.
        cardOnName.setText(AppCache.getInstance().getOrderType() == OrderType.DELIVERY
                ? AppCache.getInstance().getTranslationOrDefault("card_on_delivery", "Card on delivery")
                : AppCache.getInstance().getTranslationOrDefault("card_on_pickup", "Card on pickup"));
        TranslationUtils.setTranslatedText("schedule_order", "Schedule order", schedOrderLabel);
        TranslationUtils.setTranslatedText("place_order_caps", "PLACE ORDER", placeOrder);
        TranslationUtils.setTranslatedText("schedule_order", "Schedule order", slidingTitle);
        TranslationUtils.setTranslatedText("pick_a_day", "Pick a day", pickADayLabel);
        TranslationUtils.setTranslatedText("pick_a_time", "Pick a time", pickATimeLabel);
        TranslationUtils.setTranslatedText("cancel", "Cancel", cancelButton);
        TranslationUtils.setTranslatedText("confirm_caps", "CONFIRM", confirmButton);
        TranslationUtils.setTranslatedText("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        TranslationUtils.setTranslatedText("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        TranslationUtils.setTranslatedText("price_caps", "PRICE", priceLabel);
        TranslationUtils.setTranslatedText("subtotal", "Subtotal", subtotalLabel);
        TranslationUtils.setTranslatedText("promo_discount", "Promo discount", discountLabel);
        TranslationUtils.setTranslatedText("delivery", "Delivery", deliveryLabel);
        TranslationUtils.setTranslatedText("total_label", "Total", totalLabel);
        TranslationUtils.setTranslatedText("branch_caps", "BRANCH", branchLabel);
        TranslationUtils.setTranslatedText("order_type_caps", "ORDER TYPE", typeLabel);
        TranslationUtils.setTranslatedText("schedule", "SCHEDULE", schedLabel);
        TranslationUtils.setTranslatedText("table_number_caps", "TABLE NUMBER", tableNumberLabel);
        TranslationUtils.setTranslatedText("use_loyalty_points", "Use loyalty points", useLoyaltyPointsLabel);
        TranslationUtils.setTranslatedText("how_many_points", "How many points would you like to use?", howMuchLabel);
        TranslationUtils.setTranslatedText("use_all_caps", "USE ALL", btnUseAll);
        TranslationUtils.setTranslatedText("mukafaa", "Mukafaa", mukafaaLabel);
        TranslationUtils.setTranslatedText("remove", "Remove", mukafaaRemove);
        TranslationUtils.setTranslatedText("phone_number", "Phone number", phoneNumberLbl);
        TranslationUtils.setTranslatedText("or", "or", or);
        TranslationUtils.setTranslatedText("loyalty_number", "Loyalty number", loyaltyNumberLbl);
        TranslationUtils.setTranslatedText("request_otp_caps", "REQUEST OTP", requestOTP);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        // Back simply finishes the activity; this screen sets no result here.
        back.setOnClickListener(v -> finish());
        // The cart button is hidden because the order items are listed on this screen itself.
        cart.setVisibility(View.GONE);
        // The ordered items, as the checkout presenter binds them.
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuItemsRecyclerView.setAdapter(new MenuItemsAdapter(presenter.checkout));

        // The second argument picks the action inside each shared listener class. For example, the
        // same CardPaymentClickListener serves cash with 0 and card on delivery or pickup with 1.
        cashPayment.setOnClickListener(new CardPaymentClickListener(this, 0));
        cardOrderTypePayment.setOnClickListener(new CardPaymentClickListener(this, 1));
        cardPayment.setOnClickListener(new LeftLayoutClickListener(this, 7));
        loyaltyPointsPayment.setOnClickListener(new PaymentOptionClickListener(this, 1));
        mukafaaLayout.setOnClickListener(new PaymentOptionClickListener(this, 0));
        mukafaaPayment.setOnClickListener(v -> selectMukafaa());
        // Removal undoes selectMukafaa and any stored transaction, so the order can be placed
        // again without an OTP.
        mukafaaRemove.setOnClickListener(v -> {
            AppCache.getInstance().clearMukafaaTransaction();
            mukafaaSelected = false;
            mukafaaImageSelected.setVisibility(View.GONE);
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        });
        requestOTP.setOnClickListener(v -> requestMukafaaOtp());
        // The no-schedule card and the place-order button share PlaceOrderClickListener, with
        // modes 0 and 1.
        noSchedLayout.setOnClickListener(new PlaceOrderClickListener(this, 0));
        withSchedLayout.setOnClickListener(new PaymentOptionClickListener(this, 2));
        // Clearing all three fields, then showSchedule, brings back the unscheduled layout and
        // hides the summary's schedule row.
        removeSched.setOnClickListener(v -> {
            isScheduled = false;
            scheduledDay = null;
            scheduledDateText = null;
            showSchedule();
        });
        placeOrder.setOnClickListener(new PlaceOrderClickListener(this, 1));

        cancelButton.setOnClickListener(v -> panel());
        confirmButton.setOnClickListener(v -> confirmSchedule());
        datePicker.addOnDateChangedListener(new DatePickerListener(this, 1));
        // The picker shows only the time, with AM/PM; the day comes from the calendar widget in
        // confirmSchedule.
        datePicker.setIsAmPm(true);
        datePicker.setDisplayDays(false);
        datePicker.setDisplayMonths(false);
        datePicker.setDisplayYears(false);
        // The calendar starts on today, which is also the fallback day in confirmSchedule.
        widget.setSelectedDate(new Date());
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        // Only the payments this order type allows are offered; showPaymentTypes narrows them.
        mukafaaPayment.setVisibility(presenter.isMukafaaEnabled() ? View.VISIBLE : View.GONE);
        mukafaaNumbers.setVisibility(View.GONE);
        requestOTP.setVisibility(View.GONE);
        cashImageSelected.setVisibility(View.GONE);
        cardImageSelected.setVisibility(View.GONE);
        cardOrderTypeImageSelected.setVisibility(View.GONE);
        mukafaaImageSelected.setVisibility(View.GONE);
        loyaltyImageSelected.setVisibility(View.GONE);
        pointsLayout.setVisibility(View.GONE);
        // Resetting to NONE means a payment chosen on an earlier visit, still held in AppCache,
        // never shows as selected here.
        AppCache.getInstance().setOrderPayment(PaymentType.NONE);

        showLoyalty();
        showSchedule();

        // ELVETRO and NONE have no case, so the type text keeps whatever the layout holds.
        switch (AppCache.getInstance().getOrderType()) {
            case PICKUP:
                type.setText(AppCache.getInstance().getTranslation("pickup"));
                break;
            case DINE_IN:
                type.setText(AppCache.getInstance().getTranslation("dine_in"));
                break;
            case DELIVERY:
                type.setText(AppCache.getInstance().getTranslation("delivery"));
                break;
        }
        // Any exception while reading the order store's name is printed, and both labels keep
        // their previous text.
        try {
            branch.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
            orderTypeLocation.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header copies the summary's type text, so both always match after setup.
        orderTypeLabel.setText(type.getText());
        // An empty table number hides the card; any other value is shown as it is.
        if (!AppCache.getInstance().getDineInTableNumber().isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(AppCache.getInstance().getDineInTableNumber());
        } else {
            tableNumberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The loyalty card is offered only to a customer with a points balance.
     */
    public void showLoyalty() {
        Loyalty loyalty = AppPreferences.instance.hasCustomer() ? AppPreferences.instance.getCustomerLoyalty() : null;
        // For example, a balance of 0 hides the card, while 150 shows "Available: 150 pts" with
        // the fallback text, its digits localized by PriceFormatter2.
        if (loyalty == null || loyalty.getAttributes().getCurrentBalance() <= 0) {
            loyaltyPointsPaymentContainer.setVisibility(View.GONE);
            return;
        }
        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
        availableLabel.setText(AppCache.getInstance().getTranslationOrDefault("available_points", "Available: (x) pts")
                .replace("(x)", PriceFormatter2.localizeDigits(String.valueOf(loyalty.getAttributes().getCurrentBalance()))));
    }

    public void showSchedule() {
        if (isScheduled && scheduledDay != null) {
            withSchedLayout.setVisibility(View.VISIBLE);
            noSchedLayout.setVisibility(View.GONE);
            schedLayout.setVisibility(View.VISIBLE);
            // The same text is copied into the summary's schedule row, so the top card and the
            // summary agree.
            schedTime.setText(DateFormatter.formatDisplayDate(scheduledDay) + " " + scheduledDateText);
            scheduleText.setText(schedTime.getText());
        } else {
            withSchedLayout.setVisibility(View.GONE);
            noSchedLayout.setVisibility(View.VISIBLE);
            schedLayout.setVisibility(View.GONE);
        }
    }

    public void openDatePicker() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * A tap on the panel's shade closes the date picker.
     */
    public void panel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    public void confirmSchedule() {
        // With no calendar selection, today's date is used.
        Date day = widget.getSelectedDate() != null ? widget.getSelectedDate().getDate() : new Date();
        if (scheduledDate == null) {
            scheduledDate = datePicker.getDate();
        }
        // Formatted with Locale.ENGLISH so the digits stay Latin whatever the app language, since
        // PlaceOrderClickListener parses this string.
        scheduledDay = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day);
        scheduledDateText = DateFormatter.formatDate(scheduledDate);
        // The flag is set only after both strings exist, because showSchedule needs scheduledDay
        // to be non-null.
        isScheduled = true;
        showSchedule();
        // The panel is closed after the schedule is shown, the same way Cancel closes it.
        panel();
    }

    public void selectCashPayment() {
        // Choosing cash clears every other payment check mark except loyalty, ends any Mukafaa
        // selection, and shows the place-order button again.
        AppCache.getInstance().setOrderPayment(PaymentType.CASH);
        cashImageSelected.setVisibility(View.VISIBLE);
        cardImageSelected.setVisibility(View.GONE);
        cardOrderTypeImageSelected.setVisibility(View.GONE);
        mukafaaImageSelected.setVisibility(View.GONE);
        mukafaaSelected = false;
        mukafaaNumbers.setVisibility(View.GONE);
        requestOTP.setVisibility(View.GONE);
        placeOrder.setVisibility(View.VISIBLE);
    }

    /**
     * Mukafaa is paid with an OTP: the number is asked for before the order can be placed.
     */
    public void selectMukafaa() {
        mukafaaSelected = true;
        mukafaaImageSelected.setVisibility(View.VISIBLE);
        mukafaaNumbers.setVisibility(View.VISIBLE);
        requestOTP.setVisibility(View.VISIBLE);
        // The place-order button stays hidden until onActivityResult succeeds, Mukafaa is removed,
        // or cash is chosen.
        placeOrder.setVisibility(View.GONE);
    }

    public void requestMukafaaOtp() {
        // The phone number is tried first and the loyalty number is the fallback. For example, an
        // empty phone with loyalty " 123 " sends "123"; if both are blank, a toast is shown and
        // nothing starts.
        String number = phoneNumber.getText().toString().trim();
        if (number.isEmpty()) {
            number = loyaltyNumber.getText().toString().trim();
        }
        if (number.isEmpty()) {
            showToast(AppCache.getInstance().getTranslationOrDefault("enter_phone_or_loyalty_number", "Please enter your phone or loyalty number"));
            return;
        }
        Intent intent = new Intent(this, MukafaaOTPActivity.class);
        intent.putExtra("number", number);
        // The cart travels as its JSON text, or as an empty string when the checkout has no order
        // JSON yet.
        intent.putExtra("cart", presenter.checkout.orderJson != null ? presenter.checkout.orderJson.toString() : "");
        // The total is sent as String.valueOf of the double; for example, 45.5 becomes "45.5".
        intent.putExtra("total", String.valueOf(presenter.getTotalAmount()));
        intent.putExtra("delivery_charge", presenter.checkout.deliveryCharge);
        // The answer comes back to onActivityResult under MUKAFAA_OTP.
        startActivityForResult(intent, MUKAFAA_OTP);
    }

    public static final int MUKAFAA_OTP = 77;

    /**
     * The OTP screen's redemption pays part of the order: its transaction and amount go with it,
     * the order is priced with them and can be placed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled OTP screen or missing data changes nothing, so the OTP button stays offered.
        if (requestCode == MUKAFAA_OTP && resultCode == RESULT_OK && data != null) {
            // The provider's transaction id travels with the order as its notes.
            presenter.checkout.setNotes(data.getStringExtra("transaction_id"));
            presenter.setMukafaaAmount(Double.parseDouble(data.getStringExtra("alrajhi_amount")));
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
            // A successful redemption places the order at once, without a further tap on Place
            // order.
            presenter.placeOrder(true, null);
        }
    }

    /**
     * Sends a card token (new or saved) to be charged for the order; saveCard keeps a new card
     * for later orders. PaymentResponseCallback handles the answer.
     */
    public static void payWithSavedCard(PaymentActivity activity, String token, String cvv, boolean saveCard, String orderId) {
        // The order id is recorded before the request, so the response handling can find it on the
        // activity.
        activity.orderId = orderId;
        activity.showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("order-id", orderId);
        body.addProperty("token", token);
        // When cvv is null, the field is left out of the body.
        if (cvv != null) {
            body.addProperty("cvv", cvv);
        }
        // For example, a new card not to be kept sends {"order-id": id, "token": token,
        // "save-card": false} with no "cvv".
        body.addProperty("save-card", saveCard);
        OrdersApiCall ordersApi = new OrdersApiCall();
        // The request is sent asynchronously; loading stays on until PaymentResponseCallback
        // reports back to this activity.
        ordersApi.enqueue(ordersApi.ordersHandler.checkoutAuthorize(HeadersProvider.instance.getJsonHeaders(), body), new PaymentResponseCallback(activity));
    }

    public void showLoading() {
        onPrimaryAction();
    }

    public void hideKeyboard() {
        BaseActivity.hideKeyboard(this);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The card was charged for the order; completing it follows.
     */
    public void onOrderPlaced(String orderId) {
        this.orderId = orderId;
        // Clearing dialog marks that no card form is waiting for a redirect any more.
        dialog = null;
        onSecondaryAction();
    }

    public void onPaymentFailed() {
        onSecondaryAction();
        // The form is dismissed only if it is still open; the failure message is shown either way.
        if (checkoutDialog != null && checkoutDialog.isShowing()) {
            checkoutDialog.dismiss();
        }
        onMessage("", AppCache.getInstance().getTranslation("card_failed"));
    }

    // CheckoutView

    @Override
    public void showPriceBreakdown(double subtotal, double discount, double total, double deliveryFee, double redeemedAmount, int points, ArrayList charges) {
        subtotalText.setText(PriceFormatter2.formatPrice(subtotal));
        // The delivery row is shown only for a non-zero fee.
        if (deliveryFee != 0) {
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryText.setText(PriceFormatter2.formatPrice(deliveryFee));
        } else {
            deliveryLayout.setVisibility(View.GONE);
        }
        // The provider's part (the pricing counts it in the discount) shows on its own card.
        double mukafaa = presenter.checkout.getMukafaaAmount();
        // For example, discount 20 with Mukafaa 15 shows "-15" on the Mukafaa card and "-5" as the
        // discount. With discount 15 and Mukafaa 15, the discount row is hidden.
        mukafaaSar.setText(mukafaa > 0 ? "-" + PriceFormatter2.formatPrice(mukafaa) : "");
        if (discount - mukafaa != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountText.setText("-" + PriceFormatter2.formatPrice(discount - mukafaa));
        } else {
            discountLayout.setVisibility(View.GONE);
        }
        // The redeemed-points row appears only when some amount was redeemed; points gives the
        // count shown in its label.
        if (redeemedAmount != 0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);
            // As the order screen: "<points> pts" coloured, then the "redeemed" translation without its (x) and "pts".
            redeemedPointsLabel.setText(Html.fromHtml("<font color=#D4B38B>" + AppCache.getInstance().getTranslation("pts_label").replace("(x)", String.valueOf(points)) + " </font> " + AppCache.getInstance().getTranslationOrDefault("redeemed", "(x) pts redeemed").replace("(x)", "").replace("pts", "")));
            redeemedPoints.setText("-" + PriceFormatter2.formatPrice(redeemedAmount));
        } else {
            redeemedPointsLayout.setVisibility(View.GONE);
        }
        this.total.setText(PriceFormatter2.formatPrice(total));

        // "Use all" fills in the most points this total allows, from the customer's loyalty as it
        // stands when tapped (it may load after the total).
        double serviceCharge = total - subtotal - deliveryFee + discount;
        // The listener is replaced on every breakdown, so "Use all" always works from the latest
        // totals.
        btnUseAll.setOnClickListener(v -> {
            Loyalty loyalty = AppPreferences.instance.hasCustomer() ? AppPreferences.instance.getCustomerLoyalty() : null;
            // With no customer loyalty at the time of the tap, the button does nothing.
            if (loyalty != null) {
                new LoyaltyPointsClickListener(this, loyalty, total, deliveryFee, serviceCharge, subtotal).onClick(v);
            }
        });
    }

    @Override
    public void showOrderConfirmation(String orderId) {
        onSecondaryAction();
        // The dialog is told whether the order was scheduled.
        new OrderDialogFragment(isScheduled).show(getSupportFragmentManager(), OrderDialogFragment.class.getSimpleName());
        // The confirmation plays before the order opens.
        new Handler().postDelayed(() -> {
            Intent i = new Intent(this, OrderActivity.class);
            i.putExtra("payment", true);
            i.putExtra("order", orderId);
            startActivity(i);
            // This screen closes after handing the order id and the "payment" flag to
            // OrderActivity, so Back from the order does not return to payment.
            finish();
        }, 2300);
    }

    @Override
    public void setCouponText(boolean clear, CharSequence coupon) {
        // The VAT row is shown unless clear is true.
        vatLayout.setVisibility(clear ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTotalPaid(String total) {
    }

    @Override
    public void showOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void showError(String errorMessage) {
        // Every error ends loading before its message is shown.
        onSecondaryAction();
        onMessage("", errorMessage);
    }

    /**
     * A checkout gateway order with no saved cards: the card form takes a new card.
     */
    @Override
    public void showCashPayment(String orderId) {
        onSecondaryAction();
        checkoutDialog = new CheckoutDialog(this);
        checkoutDialog.host = new CardPaymentHost(this, orderId);
        // Both fields point to the same form, whose host carries the order id for its callbacks.
        dialog = checkoutDialog;
        checkoutDialog.show();
    }

    /**
     * A checkout gateway order with saved cards: the list is offered first.
     */
    @Override
    public void showCardPayment(String orderId) {
        onSecondaryAction();
        cardsListDialog = new SavedCardsDialog();
        // The cached cards are copied into the dialog's list when it opens; later cache changes do
        // not reach an open dialog.
        cardsListDialog.cards.addAll(AppCache.getInstance().getCustomerCards());
        cardsListDialog.listener = new SavedCardsHandler(this, orderId);
        cardsListDialog.show(getSupportFragmentManager(), SavedCardsDialog.class.toString());
    }

    @Override
    public void showOrderPlaced() {
    }

    @Override
    public void showPrayerTime(PrayerTime prayer) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showWarning(String message) {
        onSecondaryAction();
        showToast(message);
    }

    @Override
    public void hideProgress2() {
        // This callback is handled as a card failure: loading ends, any open card form closes, and
        // the card_failed message is shown.
        onPaymentFailed();
    }

    @Override
    public void showOnlinePayment(String orderId, double total) {
        // This screen pays online through the checkout gateway only.
        showError(AppCache.getInstance().getTranslation("sorry_error_payment"));
    }

    @Override
    public void showPaymentTypes(Set<PaymentType> paymentTypes) {
        // Each option is shown only if the presenter offers it, which can hide the options
        // setupViews left visible.
        cashPayment.setVisibility(paymentTypes.contains(PaymentType.CASH) ? View.VISIBLE : View.GONE);
        cardPayment.setVisibility(paymentTypes.contains(PaymentType.CARD) ? View.VISIBLE : View.GONE);
        boolean cardOnOrderType = paymentTypes.contains(PaymentType.CARD_ON_DELIVERY) || paymentTypes.contains(PaymentType.CARD_ON_PICKUP);
        // Either card-on-delivery or card-on-pickup shows the one card; setupTranslations chooses
        // its wording from the order type.
        cardOrderTypePayment.setVisibility(cardOnOrderType ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorList(List<String> errorList) {
        StringBuilder msg = new StringBuilder();
        // For example, ["A", "B"] gives "- A", a blank line, then "- B". An empty list passes an
        // empty message to showError.
        for (int i = 0; i < errorList.size(); i++) {
            msg.append("- ").append(errorList.get(i));
            if (i + 1 != errorList.size()) {
                msg.append("\n\n");
            }
        }
        showError(msg.toString());
    }

    @Override
    public ActivityResultLauncher<String> getPaymentResultLauncher() {
        // Hands out the launcher registered in onCreate, so the payment flow can start through it.
        return paymentResultLauncher;
    }
}
