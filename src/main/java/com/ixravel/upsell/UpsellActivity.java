/*
 * Shows recommended add-on items before payment and sends the user on to PaymentActivity. The
 * activity is the view for an UpsellView presenter, which is created in onCreate, restarted on
 * every onResume and calls back into showMenuItems, setSubtotal, setLoading and the other
 * UpsellPresenter methods. The one placeOrder button handles both outcomes, and canSkip decides
 * which one a click takes, so showMenuItems and hideProgress3 set that flag before they click the
 * button from code. Schedule details from the launching Intent are passed on to payment.
 */
package com.ixravel.upsell;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.AppCache;
import app.cart.PriceFormatter2;
import app.config.AppConfig;
import app.upsell.UpsellAdapter;
import app.upsell.UpsellPresenter;
import app.upsell.UpsellPresenter2;
import app.upsell.UpsellView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.durratchina.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;

import translation.TranslationUtils;

public class UpsellActivity extends BaseActivity implements UpsellPresenter {

  @BindView(R.id.back) public MaterialButton back;

  @BindView(R.id.cart) public ConstraintLayout cart;
  @BindView(company.tap.gosellapi.R.id.title) public TextView title;
  @BindView(R.id.upsell_list) public RecyclerView recyclerView;
  @BindView(R.id.upsell_title) public AppCompatTextView upsellTitle;
  @BindView(R.id.upsell_sub_title) public AppCompatTextView upsellSubTitle;
  @BindView(R.id.place_order) public MaterialButton placeOrder;
  @BindView(R.id.total_label) public TextView totalLabel;
  @BindView(R.id.total_price) public TextView total;
  @BindView(R.id.total_vat_label) public TextView vat;

  public UpsellView presenter;
  /**
   * Chooses the placeOrder branch: true goes to payment and false adds the items and stays here.
   * It starts true and is reassigned in showMenuItems and hideProgress3.
   */
  public boolean canSkip = true;
  public boolean isScheduled;
  public String selectedDate;
  public String selectedDay;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_upsell_new);
    ButterKnife.bind(this);
    presenter = new UpsellPresenter2(this);
    // The assignment inside the condition keeps the flag for the click handler. The date and day
    // extras are read only when it is true, and otherwise stay null.
    if(isScheduled = getIntent().getBooleanExtra("isScheduled", false)){
      selectedDate = getIntent().getStringExtra("goodSelectedDate");
      selectedDay = getIntent().getStringExtra("goodDaySelected");
    }


  }

  @Override
  public void setupViews() {
    cart.setVisibility(View.GONE);
    back.setVisibility(View.VISIBLE);
    // The VAT note shows only when the concept's VAT type matches "inclusive" ignoring case:
    // "Inclusive" shows it and "exclusive" hides it.
    if(AppCache.getInstance().getConcept().getVatType().equalsIgnoreCase("inclusive")){
      vat.setVisibility(View.VISIBLE);
    }
    else{
      vat.setVisibility(View.GONE);
    }

    back.setOnClickListener(v -> finish());

    placeOrder.setOnClickListener(
            v -> {
              if(canSkip) {  //Skip option
                onSecondaryAction();
                Intent intent = new Intent(this, PaymentActivity.class);
                if(isScheduled){
                  intent.putExtra("isScheduled", true);
                  intent.putExtra("goodSelectedDate", selectedDate);
                  intent.putExtra("goodDaySelected", selectedDay);
                }
                // The total is passed through from the launching Intent and is 0.0 when that extra
                // is absent.
                intent.putExtra("totalPrice", getIntent().getDoubleExtra("totalPrice", 0.0));
                startActivity(intent);
                // Finishing removes this screen from the back stack once payment has been started.
                finish();
              }
              else{   /// Add and continue
                // On the add-and-continue path the screen stays open and the presenter is asked to
                // show its empty state.
                onPrimaryAction();
                presenter.showEmptyState();
              }
            });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  public void setupTranslations() {

    TranslationUtils.setTranslatedText("back", "Back", back);
    TranslationUtils.setTranslatedText("total_label", "Total:", totalLabel);
    TranslationUtils.setTranslatedText("total_inclusive_vat", "(Total is inclusive of VAT)", vat);
    placeOrder.setText(
        AppCache.getInstance().getTranslationOrDefault("skip_this", "SKIP THIS").toUpperCase());
    TranslationUtils.setTranslatedText("recommended", "RECOMMENDED", title);
    upsellTitle.setText(
        AppCache.getInstance()
            .getTranslationOrDefault("would_you_like_to_add_these", "Would you like to add these?")
            .toUpperCase());
    upsellSubTitle.setText(
        AppCache.getInstance()
            .getTranslationOrDefault(
                "tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart",
                "Tap on a menu item if you want to add it to your cart")
            .toUpperCase());
  }

  @Override
  public void showProgress() {}

  @Override
  public void onResume() {
    super.onResume();
    // Runs on each return to the screen: the upsell flag is cleared and the presenter started
    // before the list is requested, so refreshUpsells always follows start.
    AppCache.getInstance().setUpsell2(false);
    presenter.start();
    onPrimaryAction();
    presenter.refreshUpsells();
  }

  @Override
  public void hideProgress3() {
    canSkip = true;
    // Setting canSkip first makes the simulated click always take the payment branch.
    placeOrder.performClick();
  }

  @Override
  public void setSubtotal(double totalCost2) {
    total.setText(PriceFormatter2.formatPrice(totalCost2));
  }

  @Override
  public void setLoading(boolean isLoaded){
    onSecondaryAction();
    Log.e("AAAAASuccess:", "AAA"+isLoaded);
    // Whatever the value of isLoaded, this ends in hideProgress3 and so in navigation to payment.
    hideProgress3();
  }

  @Override
  public void dismiss() {
    if (AppConfig.savedBundle != null) {
      FirebaseAnalytics.getInstance(this).logEvent("add_to_cart_event", AppConfig.savedBundle);
    }

  }



  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  public void showMenuItems(ArrayList<MenuItem> menuItems) {
    // The assignment stores whether the presenter has upsells. It picks the button label and the
    // branch that a later click takes.
    if(canSkip = presenter.hasUpsells()) {
      placeOrder.setText(
              AppCache.getInstance().getTranslationOrDefault("skip_this", "SKIP THIS").toUpperCase());
    }else{
      placeOrder.setText(
              AppCache.getInstance().getTranslationOrDefault("add_and_continue", "ADD AND CONTINUE").toUpperCase());
    }

    onSecondaryAction();
    if (menuItems.size() > 0) {
      // The adapter reads from the presenter, not from menuItems, and the list only decides
      // whether an adapter is set.
      UpsellAdapter upsellAdapter = new UpsellAdapter(presenter);
      recyclerView.setAdapter(upsellAdapter);
    } else {
      // With no items the button is clicked at once, and the branch depends on the canSkip value
      // just set: if hasUpsells was true, the click goes straight to payment.
      placeOrder.performClick();
    }
  }

  @Override
  public void trackEvent(String eventAction, HashMap<String, String> params, String eventCategory, double revenueValue) {
    // eventAction and eventCategory are ignored, and the event is always logged under the fixed
    // names "Upsell" and "Price".
    logAnalyticsEvent( "Upsell", params, "Price", revenueValue);
  }


  @Override
  public void onData(UpsellView data) {
    presenter = (UpsellView) data;
  }

}
