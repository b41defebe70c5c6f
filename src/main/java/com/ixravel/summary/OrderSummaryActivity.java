/*
 * Shows the order review screen before checkout: it binds the layout, hands work to a
 * CheckoutPresenter, and renders what the presenter reports back through the CheckoutView
 * callbacks (price breakdown, payment types, errors, order id and confirmation). Cart items, order
 * type, store, table number and payment choice are read from the shared AppCache singleton, while
 * the schedule and cash amount arrive as intent extras. For card payments it also acts as the
 * goSell SessionDelegate: showOnlinePayment configures and starts an SDKSession, and the payment
 * callbacks pass the outcome to the presenter or into a cash fallback dialog guarded by
 * isCashAllowed.
 */
package com.ixravel.summary;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.ApiConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import transport.store.SmsRetrieverCallbacks;

import checkout.CheckoutPresenter;
import checkout.CheckoutView;
import checkout.OrderCheckoutPresenter;

import androidx.core.content.ContextCompat;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.peldalio.sdk.android.PaymentResultContract;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.e;
import com.ixravel.base.BaseActivity;
import com.ixravel.country.SupportedCountry;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.payment.views.PaymentDialogFragment;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import company.tap.gosellapi.GoSellSDK;
import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Authorize;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.internal.api.models.PhoneNumber;
import company.tap.gosellapi.internal.api.models.Token;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.controllers.ThemeObject;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.AppearanceMode;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.CardsList;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.ThemeColors;
import app.functions.SharedHelpers;

import dates.DateFormatter;

import fonts.FontUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;


import orders.MenuItemsAdapter;
import orders.PaymentDialogListener;

import translation.TranslationUtils;

import app.tasks.DelayedAction2;


/**
 * Screen that receives presenter callbacks as a CheckoutView and goSell payment events as a
 * SessionDelegate; of the delegate methods only paymentSucceed and paymentFailed act, the rest are
 * left empty.
 */
public class OrderSummaryActivity extends BaseActivity implements CheckoutView, SessionDelegate {
    @BindView(R.id.total_label)
    public TextView totalLabel;

    @BindView(R.id.subtotal_label)
    public TextView subtotalLabel;

    @BindView(com.durratchina.android.R.id.items_label)
    public TextView itemsLabel;

    @BindView(R.id.items_quantity_label)
    public TextView itemsQuantityLabel;

    @BindView(com.durratchina.android.R.id.price_label)
    public TextView priceLabel;

    @BindView(com.durratchina.android.R.id.details_label)
    public TextView detailsLabel;

    @BindView(R.id.payment_method_label)
    public TextView paymentMethodLabel;

    @BindView(com.durratchina.android.R.id.payment_label)
    public TextView paymentLabel;

    @BindView(com.durratchina.android.R.id.title)
    public TextView title;

    @BindView(R.id.cart)
    public ConstraintLayout cart;

    @BindView(R.id.menu_items_recycler_view)
    public RecyclerView menuItemsRecyclerView;

    @BindView(R.id.tax)
    public TextView tax;

    @BindView(R.id.total)
    public TextView total;

    @BindView(R.id.subtotal)
    public TextView subtotalText;

    @BindView(R.id.sched_layout)
    public CardView schedLayout;

    @BindView(R.id.sched_label)
    public TextView schedLabel;

    @BindView(R.id.schedule)
    public TextView scheduleText;

    @BindView(com.durratchina.android.R.id.table_number_layout)
    public MaterialCardView tableNumberLayout;

    @BindView(com.durratchina.android.R.id.discount_layout)
    public LinearLayout discountLayout;
    @BindView(com.durratchina.android.R.id.delivery_layout)
    public LinearLayout deliveryLayout;
    @BindView(com.durratchina.android.R.id.vat_layout)
    public LinearLayout vatLayout;

    @BindView(com.durratchina.android.R.id.delivery_label)
    public TextView deliveryLabel;

    @BindView(com.durratchina.android.R.id.discount_label)
    public TextView discountLabel;

    @BindView(R.id.delivery)
    public TextView deliveryText;

    @BindView(R.id.discount)
    public TextView discountText;

    @BindView(com.durratchina.android.R.id.tax_label)
    public TextView taxLabel;

    @BindView(R.id.payment_method)
    public TextView paymentMethodText;

    @BindView(com.durratchina.android.R.id.branch_label)
    public TextView branchLabel;

    @BindView(R.id.type_label)
    public TextView typeLabel;

    @BindView(R.id.branch)
    public TextView branch;

    @BindView(R.id.type)
    public TextView type;

    @BindView(com.durratchina.android.R.id.table_number_label)
    public TextView tableNumberLabel;

    @BindView(com.durratchina.android.R.id.table_number)
    public TextView tableNumber;
    @BindView(com.durratchina.android.R.id.back)
    public MaterialButton back;

    @BindView(com.durratchina.android.R.id.confirm)
    public MaterialButton confirm;

    @BindView(R.id.tv_points)
    public TextView tvPoints;

    @BindView(R.id.v_earn_points_card)
    public MaterialCardView vEarnPointsCard;

    @BindView(com.durratchina.android.R.id.redeemed_points_layout)
    public LinearLayout redeemedPointsLayout;
    @BindView(com.durratchina.android.R.id.redeemed_points_label)
    public TextView redeemedPointsLabel;
    @BindView(com.durratchina.android.R.id.redeemed_points)
    public TextView redeemedPoints;


    /**
     * Created in onCreate; onData may replace it with another instance.
     */
    public CheckoutPresenter presenter;
    /**
     * Appended to from the cached cart in setupViews; the adapter shown in the list is built from
     * the presenter, not from this list.
     */
    public ArrayList<MenuItem> menuItems;
    /**
     * Read from the intent in setupViews and decides whether the schedule card is shown.
     */
    public boolean isScheduled;
    public String scheduledDate;
    /**
     * Created lazily by showOnlinePayment and reused by later calls on the same activity.
     */
    public SDKSession sdkSession;
    /**
     * Cash amount from the cashPresented extra, or DEFAULT_VALUE when the extra is missing; handed
     * to presenter.setTotal.
     */
    public double cashPresented;
    /**
     * Fallback for the cashPresented extra; it is widened to 0.0 when passed to getDoubleExtra.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by showPaymentTypes and read by hideProgress2; it stays false until the presenter
     * reports a set containing CASH, so the cash fallback can only be offered after that report.
     */
    public boolean isCashAllowed;

    public OrderSummaryActivity() {
        this.menuItems = new ArrayList<>();
    }

    @Override
    public void showPrayerTime(PrayerTime ignored) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);

        // Binds the annotated fields to the layout set just above; it must follow setContentView
        // and come before the presenter starts, so any view callback the presenter makes finds the
        // fields already set.
        ButterKnife.bind(this);

        // The presenter receives this activity as its view, then start and reload run in that
        // order.
        presenter = new OrderCheckoutPresenter(this);
        presenter.start();
        presenter.reload();
    }

    @Override
    public void onData(CheckoutPresenter object) {
        // Replaces the presenter created in onCreate with the one passed in.
        this.presenter = (CheckoutPresenter) object;
    }

    @Override
    public void trackEvent(String action, HashMap<String, String> params, String label, double value) {
        // Logs under a fixed event name and label, forwarding the given params and value.
        logAnalyticsEvent("ItemPurchased", params, "Price", value);
    }

    @Override
    public void setupTranslations() {
        // Each label gets its translation by key; the TranslationUtils calls also pass an English
        // fallback text, while the SharedHelpers.showTranslation calls pass only the key.
        TranslationUtils.setTranslatedText("order_summary", "ORDER SUMMARY", title);
        TranslationUtils.setTranslatedText("back", "Back", back);
        SharedHelpers.showTranslation("order_details_caps", detailsLabel);
        TranslationUtils.setTranslatedText("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        TranslationUtils.setTranslatedText("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        TranslationUtils.setTranslatedText("price_caps", "PRICE", priceLabel);
        SharedHelpers.showTranslation("subtotal", subtotalLabel);
        SharedHelpers.showTranslation("subtotal", subtotalLabel);
        SharedHelpers.showTranslation("promo_discount", discountLabel);
        SharedHelpers.showTranslation("delivery", deliveryLabel);
        SharedHelpers.showTranslation("tax", taxLabel);
        TranslationUtils.setTranslatedText("confirm_caps", "CONFIRM", confirm);
        SharedHelpers.showTranslation("total_label", totalLabel);
        TranslationUtils.setTranslatedText("schedule", "SCHEDULE", schedLabel);
        TranslationUtils.setTranslatedText("payment_details_caps", "PAYMENT DETAILS", paymentLabel);
        SharedHelpers.showTranslation("payment_method_caps", paymentMethodLabel);
        TranslationUtils.setTranslatedText("branch_caps", "BRANCH", branchLabel);
        TranslationUtils.setTranslatedText("order_type_caps", "ORDER TYPE", typeLabel);
        TranslationUtils.setTranslatedText("table_number_caps", "TABLE NUMBER", tableNumberLabel);

    }

    @Override
    public void setupViews() {
        // Both extras are optional: a missing isScheduled means not scheduled, and a missing
        // cashPresented becomes DEFAULT_VALUE.
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        cashPresented = getIntent().getDoubleExtra("cashPresented", DEFAULT_VALUE);

        if (isScheduled) {
            // The date string is read only for scheduled orders and shown through DateFormatter;
            // for other orders scheduledDate keeps its previous value and the card is hidden.
            scheduledDate = getIntent().getStringExtra("scheduledDate");
            schedLayout.setVisibility(View.VISIBLE);
            scheduleText.setText(DateFormatter.formatDate(scheduledDate));
        } else {
            schedLayout.setVisibility(View.GONE);
        }

        // Passes the cash amount to the presenter before the list and labels are set up.
        presenter.setTotal(cashPresented);

        // The back button is shown and the cart view hidden on this screen.
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new app.ui.listeners.DismissClickListener(this, 12));
        cart.setVisibility(View.GONE);
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the presenter rather than menuItems, so its rows come from whatever
        // the presenter supplies.
        MenuItemsAdapter menuItemsAdapter = new MenuItemsAdapter(presenter);

        menuItemsRecyclerView.setAdapter(menuItemsAdapter);
        // Copies the cached cart items into the field after the adapter is attached.
        menuItems.addAll(AppCache.getInstance().getCartMenuItems());
        confirm.setOnClickListener(new e(this, 12));

        // Shows the payment type currently stored in AppCache; hideProgress2 calls this again
        // after switching the order to cash.
        updatePaymentMethodLabel();


        // Maps the cached order type to its translated name; a type other than these three leaves
        // the text as laid out.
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

        // Any exception while reading the store or its name is logged and the branch text left
        // unchanged, so a missing store does not stop the rest of the setup.
        try {
            branch.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The table number row is made visible only when a number is cached; the value must be
        // non-null because isEmpty is called on it.
        if (!AppCache.getInstance().getDineInTableNumber().isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(AppCache.getInstance().getDineInTableNumber());
        }
    }

    @Override
    public void showPriceBreakdown(double subtotal, double discount, double total,
                                   double deliveryFee, double redeemedAmount, int points,
                                   ArrayList items) {
        // Each optional row (delivery, discount, redeemed points) is shown only for an amount that
        // is not exactly 0 and hidden otherwise, so a row shown by an earlier call disappears when
        // its amount drops to zero.
        subtotalText.setText(PriceFormatter2.formatPrice(subtotal));

        if (deliveryFee != 0) {
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryText.setText(PriceFormatter2.formatPrice(deliveryFee));
        } else {
            deliveryLayout.setVisibility(View.GONE);
        }

        if (discount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            // Discounts are shown as deductions: a discount of 2.5 becomes a minus sign followed
            // by the formatted 2.5.
            discountText.setText(new StringBuilder("-").append((Object) PriceFormatter2.formatPrice(discount)).toString());
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        if (redeemedAmount != 0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);
            // The label uses the raw point count, e.g. 150 points gives "150 pts redeemed", and
            // the amount beside it gets the same minus prefix as the discount.
            redeemedPointsLabel.setText(points + " pts redeemed");
            redeemedPoints.setText(new StringBuilder("-").append((Object) PriceFormatter2.formatPrice(redeemedAmount)).toString());
        } else {
            redeemedPointsLayout.setVisibility(View.GONE);
        }

        // Only a zero total hides the earn-points card; this method never shows it again.
        if (total == 0) {
            vEarnPointsCard.setVisibility(View.GONE);
        }

        this.total.setText(PriceFormatter2.formatPrice(total));
    }

    @Override
    public void showError(String text) {
        // As in the other error, warning and confirmation callbacks, onSecondaryAction runs before
        // anything is shown.
        onSecondaryAction();

        onMessage("", text);
    }

    @Override
    public void showCashPayment(String orderID) {
    }

    @Override
    public void showWarning(String message) {
        onSecondaryAction();

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorList(List<String> errors) {
        onSecondaryAction();

        // Joins errors as dash-prefixed entries with a blank line between them and none after the
        // last, e.g. errors A and B give "- A", a blank line, then "- B"; an empty list gives an
        // empty message.
        StringBuilder msg = new StringBuilder();

        msg.append("");

        for (int i = 0; i < errors.size(); i++) {
            msg.append("- " + errors.get(i));

            if (i + 1 != errors.size()) {
                msg.append("\n\n");
            }
        }

        onMessage("", msg.toString());
    }

    /**
     * Configures the goSell SDK and starts a card purchase for the given order; the steps run in
     * order: SDK init and locale, theme, then session setup, with start last once every session
     * field is set.
     */
    @Override
    public void showOnlinePayment(String orderID, double amount) {
        SupportedCountry country = AppCache.getInstance().getCountry();
        // Uses the cached country's tapLive value when a country is cached, otherwise a fixed
        // string, together with this app's package name.
        GoSellSDK.init(this, country != null ? country.tapLive : "YOUR_TAP_SECRET_KEY", getPackageName());

        // The SDK locale and the theme language are both English or Arabic, picked from
        // LanguageManager.
        GoSellSDK.setLocale(LanguageManager.getInstance().isEnglish() ? "en" : "ar");

        // Theme colours come from app resources and the app's primary colour; the header and pay
        // button use the bold app font.
        ThemeObject.getInstance()
                .setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(LanguageManager.getInstance().isEnglish() ? "en" : "ar")
                .setHeaderFont(FontUtils.getBoldFont())
                .setHeaderTextColor(ContextCompat.getColor(this, R.color.white))
                .setHeaderTextSize(18)
                .setHeaderBackgroundColor(ThemeColors.getPrimaryColor(this))
                .setCardInputTextColor(ContextCompat.getColor(this, R.color.black))
                .setCardInputInvalidTextColor(ContextCompat.getColor(this, R.color.red))
                .setCardInputPlaceholderTextColor(ContextCompat.getColor(this, company.tap.gosellapi.R.color.gray))
                .setSaveCardSwitchOffThumbTint(ContextCompat.getColor(this, R.color.french_gray_new))
                .setSaveCardSwitchOnThumbTint(ContextCompat.getColor(this, R.color.vibrant_green))
                .setSaveCardSwitchOffTrackTint(ContextCompat.getColor(this, R.color.french_gray))
                .setSaveCardSwitchOnTrackTint(ContextCompat.getColor(this, company.tap.gosellapi.R.color.vibrant_green_pressed))
                .setScanIconDrawable(ContextCompat.getDrawable(this, R.drawable.btn_card_scanner_normal))
                .setPayButtonResourceId(R.drawable.btn_pay_selector)
                .setPayButtonFont(FontUtils.getBoldFont())
                .setPayButtonDisabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonEnabledTitleColor(ContextCompat.getColor(this, R.color.white))
                .setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true)
                .setPayButtonSecurityIconVisible(true)
                .setDialogTextColor(ContextCompat.getColor(this, R.color.black1))
                .setDialogTextSize(14);

        // Reusing the session keeps one SDKSession across repeated payment attempts on this
        // activity; each attempt re-adds this delegate and sets every field below again.
        if (sdkSession == null) {
            sdkSession = new SDKSession(); // init sdk session
        }

        // The concept's dialing code without its plus sign, e.g. "+965" becomes "965"; it serves
        // both as the phone's country code and as the prefix removed from the mobile below.
        String phoneFinal = AppCache.getInstance().getConcept().getDialingCode().replace("+", "");

        sdkSession.addSessionDelegate(this); // set session delegate

        sdkSession.instantiatePaymentDataSource(); // instantiate a payment data source

        sdkSession.setTransactionCurrency(new TapCurrency(AppCache.getInstance().getConcept().getCurrencySymbol()));//set transaction currency

        // A customer must be stored in AppPreferences; its attributes supply the email, names and
        // mobile, and its id is passed as metadata.
        Customer user = AppPreferences.instance.getCustomer();

        // Strips the plus, then removes the dialing code only at the start, quoted so its
        // characters match literally: with code 965, "+96512345678" becomes "12345678", while a
        // mobile not starting with the code is kept whole.
        PhoneNumber phoneNumber = new PhoneNumber(phoneFinal, user.getAttributes().getMobile().replace("+", "").replaceFirst("^" + java.util.regex.Pattern.quote(phoneFinal), ""));

        sdkSession.setCustomer(new company.tap.gosellapi.open.models.Customer.CustomerBuilder(null).email(user.getAttributes().getEmail()).firstName(user.getAttributes().getFirstName()).lastName(user.getAttributes().getLastName()).metadata(user.getId()).phone(phoneNumber).build());

        // BigDecimal.valueOf(double) uses the double's canonical string form, e.g. 10.1 stays
        // 10.1.
        sdkSession.setAmount(BigDecimal.valueOf(amount)); // ---> Set the amount

        // The reference carries the package name, fixed tap and card labels and the order id; one
        // field joins the current time in milliseconds, " _ " and the order id, so attempts in
        // different milliseconds get different values.
        Reference reference = new Reference(getPackageName(), "tap", "card", orderID, System.currentTimeMillis() + " _ " + orderID, orderID);

        sdkSession.setPaymentReference(reference); // set payment reference

        // Card saving is turned off, matching the empty userEnabledSaveCardOption callback.
        sdkSession.isUserAllowedToSaveCard(false);

        sdkSession.isRequires3DSecure(true); // set 3ds

        sdkSession.setTransactionMode(TransactionMode.PURCHASE); // setting TransactionMode
        // The SDK is given a feedback URL built on the configured API base URL.
        sdkSession.setPostURL(ApiConfig.getBaseUrl() + "webhook/tap/feedback");

        sdkSession.start(this); // session start
    }

    @Override
    public void showProgress() {

    }

    // Called when the card payment failed: offers to pay with cash when cash is allowed.
    @Override
    public void hideProgress2() {
        // When cash is not allowed, including before showPaymentTypes has run, the user only sees
        // the translated card_failed error; otherwise a yes/no dialog is shown, and No just
        // dismisses it, leaving the payment type as it was.
        if (isCashAllowed) {
            showTwoButtonDialog(
                    AppCache.getInstance().getTranslationOrDefault("card_payment_failed_pay_with_cash", "Card payment failed. Do you want to Pay with Cash instead?"),
                    AppCache.getInstance().getTranslation("yes_caps"),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Yes switches the stored payment type to cash and refreshes the
                            // label; the extra payment dialog opens only for delivery orders with
                            // non-zero loyalty points, otherwise nothing more happens here.
                            AppCache.getInstance().setOrderPayment(PaymentType.CASH);

                            updatePaymentMethodLabel();

                            if (AppCache.getInstance().getOrderType() == OrderType.DELIVERY && presenter.getLoyaltyPoints() != 0) {
                                // The dialog shares this activity's presenter and reports amounts
                                // through a PaymentDialogListener bound to this activity.
                                PaymentDialogListener listener = new PaymentDialogListener(OrderSummaryActivity.this);

                                PaymentDialogFragment paymentDialogFragment = new PaymentDialogFragment();
                                paymentDialogFragment.presenter = presenter;
                                paymentDialogFragment.amountListener = listener;
                                paymentDialogFragment.show(getSupportFragmentManager(), PaymentDialogFragment.class.getSimpleName());
                            }
                        }
                    }
                    ,
                    AppCache.getInstance().getTranslation("no_caps"),
                    new DismissClickListener());
        } else {
            showError(AppCache.getInstance().getTranslation("card_failed"));
        }
    }

    @Override
    public void showPaymentTypes(Set<PaymentType> paymentTypes) {
        // Cash counts as allowed only when the reported set contains CASH; each call overwrites
        // the previous answer.
        isCashAllowed = paymentTypes.contains(PaymentType.CASH);
    }

    public void updatePaymentMethodLabel() {
        // Compares the stored payment value case-insensitively with each type's value; a value
        // matching none of the four leaves the text unchanged, and the stored payment must be
        // non-null since getValue is called on it.
        String type = AppCache.getInstance().getOrderPayment().getValue();

        if (type.equalsIgnoreCase(PaymentType.CASH.getValue())) {
            paymentMethodText.setText(AppCache.getInstance().getTranslation("cash"));
        } else if (type.equalsIgnoreCase(PaymentType.CARD.getValue())) {
            paymentMethodText.setText(AppCache.getInstance().getTranslationOrDefault("online_card_payment", "Online Card Payment"));
        } else if (type.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())) {
            paymentMethodText.setText(AppCache.getInstance().getTranslation("card_on_delivery"));
        } else if (type.equalsIgnoreCase(PaymentType.APPLE_PAY.getValue())) {
            paymentMethodText.setText(AppCache.getInstance().getTranslation("apple_pay"));
        }
    }

    @Override
    public ActivityResultLauncher<String> getPaymentResultLauncher() {
        // Registers a launcher with PaymentResultContract on each call, with
        // SmsRetrieverCallbacks.INSTANCE_0 receiving the result.
        return this.registerForActivityResult(new PaymentResultContract(), SmsRetrieverCallbacks.INSTANCE_0);
    }

    @Override
    public void showTotalPaid(String total) {

    }

    @Override
    public void showCardPayment(String str) {

    }

    @Override
    public void setCouponText(boolean isEnabled, CharSequence text) {
        // isEnabled true hides the VAT row; false shows it with the given text.
        vatLayout.setVisibility(isEnabled ? View.GONE : View.VISIBLE);

        tax.setText(text);
        // The label prefixes the concept's VAT rate, e.g. a rate of 5 gives "5% VAT" with the
        // default translation.
        taxLabel.setText(AppCache.getInstance().getConcept().getVatRate() + "% " + AppCache.getInstance().getTranslationOrDefault("vat", "VAT"));
    }

    @Override
    public void cardTokenizedSuccessfully(Token token) {

    }

    @Override
    public void cardTokenizedSuccessfully(Token token, boolean saveCard) {

    }

    @Override
    public void paymentSucceed(Charge charge) {
        // A successful charge is reported to the presenter as selected, together with the charge
        // id.
        presenter.setPaymentSelected(true, charge.getId());
    }

    @Override
    public void paymentFailed(Charge charge) {
        // A failed charge object goes to the presenter as not selected with its id; with no charge
        // at all the cash fallback in hideProgress2 runs instead.
        if (charge != null) {
            presenter.setPaymentSelected(false, charge.getId());
        } else {
            hideProgress2();
        }
    }

    @Override
    public void authorizationSucceed(Authorize authorize) {

    }

    @Override
    public void authorizationFailed(Authorize authorize) {

    }

    @Override
    public void cardSaved(Charge charge) {

    }

    @Override
    public void cardSavingFailed(Charge charge) {

    }

    @Override
    public void savedCardsList(CardsList cardsList) {

    }

    /**
     * SDK errors and session lifecycle events are ignored here; only charge results reach the
     * presenter.
     */
    @Override
    public void sdkError(GoSellError goSellError) {

    }

    @Override
    public void sessionIsStarting() {

    }

    @Override
    public void sessionHasStarted() {

    }

    @Override
    public void sessionCancelled() {

    }

    @Override
    public void sessionFailedToStart() {

    }

    @Override
    public void invalidTransactionMode() {

    }

    @Override
    public void invalidCustomerID() {

    }

    @Override
    public void userEnabledSaveCardOption(boolean isUserEnabledSaveCard) {

    }

    @Override
    public void backendUnknownError(String message) {

    }

    @Override
    public void invalidCardDetails() {

    }

    @Override
    public void showOrderPlaced() {

    }
    @Override
    public void showEmptyState() {

    }

    @Override
    public void showOrderConfirmation(String codePaymentOnline) {
        onSecondaryAction();

        // Shows OrderDialogFragment, then schedules DelayedAction2 with the payment code.
        OrderDialogFragment reservationDialogicketFragment = new OrderDialogFragment(false);
        reservationDialogicketFragment.show(getSupportFragmentManager(), OrderDialogFragment.class.getSimpleName());

        try {
            // A new Handler on the calling thread's looper runs the action 2300 ms later; any
            // exception while posting is only logged.
            new Handler().postDelayed(new DelayedAction2(this, codePaymentOnline, 8), 2300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOrderId(String orderId) {
        // Points come from AppCache for this order id and replace the "(x)" marker, e.g. 15 gives
        // "You will earn 15 once your order is completed." with the default text.
        int earnableLoyaltyPoints = AppCache.getInstance().getLoyaltyPointsEarnable(orderId);

        tvPoints.setText(AppCache.getInstance().getTranslationOrDefault("earn_points_for_complete_order", "You will earn (x) once your order is completed.").replace("(x)",
                String.valueOf(earnableLoyaltyPoints)));
    }

}
