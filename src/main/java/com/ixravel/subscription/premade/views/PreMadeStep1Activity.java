/*
 * Screen where each meal of a plan gets a pickup time, a delivery time or a delivery address,
 * chosen in a sliding bottom panel. onCreate binds views, attaches three adapters to the
 * mealPlans, deliveryTimes and addresses lists, limits the time picker to the rest of today, then
 * starts a presenter and requests meal plans. onMealPlansLoaded, onAddressesLoaded and
 * onDeliveryTimesLoaded refill those lists in place and notify the adapters; the delivery-times
 * callback also opens the panel. onMealTimeSelected and the deliveries-together switch set
 * slotSelected, timeSelectionMode and the meal indexes, which confirmButton reads to choose which
 * meal field to fill; when the panel then hides, SetDialogFragment is shown.
 */
package com.ixravel.subscription.premade.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import theme.ColorHelper;

import com.durratchina.android.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.e;
import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.AddressActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.subscription.premade.adapter.DeliveryAddressAdapter;
import com.ixravel.subscription.premade.adapter.DeliveryTimeAdapter;
import com.ixravel.subscription.premade.adapter.MealTimeAdapter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.suke.widget.SwitchButton;

import fonts.FontUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import listeners.DatePickerListener;
import listeners.OptionsClickListener;

import model.DeliveryTimeSlot;
import model.MealPlanSelection;

import presenter.PreMadePresenter;
import presenter.PreMadePresenterImpl;
import presenter.PreMadeView;

import translation.TranslationUtils;

import app.cart.AppCache;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;

/**
 * Besides the presenter's view callbacks, the activity implements the listener interfaces of the
 * three adapters and passes itself as that listener when it builds them in onCreate.
 */
public class PreMadeStep1Activity extends BaseActivity implements PreMadeView,
        MealTimeAdapter.MealSelectionListener,
        DeliveryTimeAdapter.TimeSelectionListener,
        DeliveryAddressAdapter.AddressSelectionListener {

    @BindView(R.id.sliding_panel_main)
    public SlidingUpPanelLayout slidingPanelMain;
    @BindView(R.id.left_label)
    public AppCompatTextView leftLabel;
    @BindView(R.id.left_layout)
    public LinearLayout leftLayout;
    @BindView(R.id.options)
    public AppCompatTextView options;
    /**
     * This id comes from an R class in another package, yet the view is still looked up in this
     * activity's layout, so the layout must use that id.
     */
    @BindView(company.tap.gosellapi.R.id.title)
    public AppCompatTextView title;

    @BindView(R.id.plan_avg_cal)
    public AppCompatTextView planAverageCal;
    @BindView(R.id.plan_days)
    public AppCompatTextView planDays;
    @BindView(R.id.plan_image)
    public ImageView planImage;
    @BindView(R.id.plan_name)
    public AppCompatTextView planName;
    @BindView(R.id.plan_calories)
    public AppCompatTextView planCalories;
    @BindView(R.id.plan_description)
    public AppCompatTextView planDescription;
    @BindView(R.id.hdyw_label)
    public AppCompatTextView hdywLabel;

    //Total Layout
    @BindView(R.id.total_label)
    public AppCompatTextView totalLabel;
    @BindView(R.id.total_price)
    public AppCompatTextView totalPrice;
    @BindView(R.id.total_vat_label)
    public AppCompatTextView totalVatLabel;
    @BindView(R.id.see_meals)
    public AppCompatTextView seeMeals;

    //ExceptionLabel
    @BindView(R.id.exception_label)
    public AppCompatTextView exceptionLabel;

    //Deliveries Together
    @BindView(R.id.deliveries_together_label)
    public AppCompatTextView deliveriesTogetherLabel;
    @BindView(R.id.switch_button_dt)
    public SwitchButton switchButton;

    //Bottom Sliding
    @BindView(R.id.sliding_title)
    public AppCompatTextView slidingTitle;
    @BindView(R.id.bottom_sliding_layout)
    public LinearLayout bottomSlidingLayout;
    @BindView(company.tap.gosellapi.R.id.cancel_button)
    public AppCompatTextView cancelButton;
    @BindView(company.tap.gosellapi.R.id.confirm_button)
    public AppCompatTextView confirmButon;
    @BindView(R.id.delivery_address_layout)
    public LinearLayout deliveryAddressLayout;
    @BindView(R.id.pickup_time_layout)
    public FrameLayout pickupTimeLayout;
    // Add new Address
    @BindView(R.id.add_address_from_delivery_label)
    public AppCompatTextView addAddressFromDeliveryLabel;
    @BindView(R.id.delivery_time_list)
    public RecyclerView deliveryTimeList;
    @BindView(R.id.delivery_address_list)
    public RecyclerView deliveryAddressList;

    //List
    @BindView(R.id.list_meal_plan)
    public RecyclerView mealPlanList;
    @BindView(R.id.date_picker)
    public SingleDateAndTimePicker datePicker;

    /**
     * Upper bound for the date picker: today at 23:59:59, set in onCreate.
     */
    public Date maxDate;
    /**
     * The moment onCreate ran; used as the picker's default and its lower bound.
     */
    public Date currentDate;

    /**
     * Defaults to currentDate only when still null in onCreate; confirmButton formats it as the
     * pickup time.
     */
    public Date selectedDate;
    /**
     * Starts as "yyyy-MM-dd HH:mm:ss" of the onCreate moment, then holds the "hh:mm a" text of the
     * last confirmed pickup time.
     */
    public String selectedTime;

    /**
     * Meal index targeted when the deliveries-together switch is turned on, i.e. the first meal.
     */
    public static final int DEFAULT_POSITION = 0;

    public PreMadePresenter presenter;

    /**
     * Pushed into the address adapter on every address load, so it is the address shown as
     * preselected.
     */
    public String selectedAddressId = "";
    /**
     * Copied into the chosen meal's deliveryAddress when an address is confirmed.
     */
    public String selectedDeliveryType = "";
    /**
     * Filled from the extras of a request 103 result and written onto the meal at
     * pendingBranchIndex.
     */
    public String selectedBranchId = "";
    public String selectedBranchName = "";

    // State
    public boolean shouldShowSetDialog;
    /**
     * Both flags are reset at the start of every confirm and passed to SetDialogFragment, so a
     * confirm that returns early leaves both false.
     */
    public boolean pickupSelected;
    public boolean deliverySelected;
    /**
     * Position of the pickup meal whose time button opened the panel; used only by the pickup
     * branch of confirmButton.
     */
    public int pendingTimeIndex;
    /**
     * Position of the meal that receives the branch returned by request 103.
     */
    public int pendingBranchIndex;
    /**
     * Set from the meal's pickup flag in onMealTimeSelected and cleared when meal plans load;
     * confirmButton takes its pickup branch only while it is true.
     */
    public boolean timeSelectionMode;   /* true  = date/time panel  */
    /**
     * Index into mealPlans for address and time confirms; -1 after a load or cancel until a meal's
     * button or the deliveries-together switch (which targets DEFAULT_POSITION) sets it.
     */
    public int selectedPlanIndex;
    /**
     * True after a meal's time button; cleared by a load or cancel. Outside time mode, true makes
     * confirm save a delivery time and false makes it save an address.
     */
    public boolean slotSelected;

    //Adapters
    public MealTimeAdapter mealTimeAdapter;
    public DeliveryTimeAdapter deliveryTimeAdapter;
    public DeliveryAddressAdapter deliveryAddressAdapter;

    /**
     * Cleared and refilled in place on each load, never replaced, then the meal adapter is
     * notified.
     */
    public final ArrayList<MealPlanSelection> mealPlans = new ArrayList<>();
    public final ArrayList<Address> addresses = new ArrayList<>();
    /**
     * checked mirrors the deliveries-together switch; hasDeliveryTime and deliveryTime choose the
     * slot preselected in onDeliveryTimesLoaded.
     */
    public MealPlanSelection selectionState = new MealPlanSelection();
    public final ArrayList<DeliveryTimeSlot> deliveryTimes = new ArrayList<>();

    /**
     * Wires the back, switch, options and panel listeners, then fills the plan card with fixed
     * texts and a fixed price.
     */
    @Override
    public final void setupViews() {
        String colorMain = ColorHelper.getColor(this);

        // Tapping the back area closes this screen.
        leftLayout.setOnClickListener(v -> finish());
        switchButton.setOnCheckedChangeListener(this::onDeliveriesTogetherToggled);

        options.setOnClickListener(OptionsClickListener.INSTANCE);
        planAverageCal.setOnClickListener(new e(this, 10));

        // The panel listener only acts on HIDDEN or COLLAPSED: it hides the sheet content and, if
        // a confirm armed shouldShowSetDialog, shows SetDialogFragment with the pickup and
        // delivery flags of that confirm.
        slidingPanelMain.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                switch (newState) {
                    case HIDDEN:
                    case COLLAPSED:
                        bottomSlidingLayout.setVisibility(View.GONE);
                        if (shouldShowSetDialog) {
                            new SetDialogFragment(pickupSelected, deliverySelected)
                                    .show(getSupportFragmentManager(), "SetDialogFragment");
                        }
                        // Cleared on every close, so a later close after cancel shows no dialog
                        // unless another confirm arms it.
                        shouldShowSetDialog = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void onPanelSlide(View panel, float slideOffset) {
            }
        });


        // This is just hardcoded for the UI
        planCalories.setText("(1654 avg. calories per meal)");
        planName.setText(Html.fromHtml("Keto Breakfast and Lunch Plan Lite <font color=" + colorMain + ">(40 meals)</font>"));
        planAverageCal.setText("3200 avg cal/meal");
        planDays.setText("20 days");
        planDescription.setText("2x meals per day  •  4x weeks  •  for 1x personEffective Weight Loss Meals. Order tasty Keto or easy Low Carb meals. Effective for weight loss.");
        totalPrice.setText(PriceFormatter2.formatPrice(6051.99, true));

    }

    /**
     * Each label shows the translation for its key or the English fallback given beside it.
     */
    @Override
    public final void setupTranslations() {
        TranslationUtils.setTranslatedText("back", "Back", leftLabel);
        TranslationUtils.setTranslatedText("you_can_make_exceptions_for_this_later_in_step_2", "You can make exceptions for this later in step 2", exceptionLabel);
        // Any colon in the translated text is removed, so "OPTIONS:" shows as "OPTIONS".
        options.setText(AppCache.getInstance().getTranslationOrDefault("options", "OPTIONS").replace(":", ""));
        TranslationUtils.setTranslatedText("plan_details", "PLAN DETAILS", title);
        TranslationUtils.setTranslatedText("how_do_you_want_to_get_your_food", "HOW DO YOU WANT TO GET YOUR FOOD?", hdywLabel);
        TranslationUtils.setTranslatedText("get_all_deliveries_together", "Get all deliveries together", deliveriesTogetherLabel);
        TranslationUtils.setTranslatedText("see_meals", "SEE MEALS", seeMeals);
        // Colons are stripped, then one is appended, so exactly one trails: "Total:" becomes
        // "Total" then "Total:".
        totalLabel.setText(AppCache.getInstance().getTranslationOrDefault("total_label", "Total:").replace(":", "") + ":");
        TranslationUtils.setTranslatedText("total_inclusive_vat", "Total is inclusive of VAT", totalVatLabel);
        cancelButton.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());
        confirmButon.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM").toUpperCase());
        addAddressFromDeliveryLabel.setText(AppCache.getInstance().getTranslationOrDefault("add_a_new_address_plus", "+ ADD A NEW ADDRESS").toUpperCase());
    }

    @Override
    public final void onData(Object data) {
        // Replaces the presenter with the passed object; the cast throws ClassCastException for
        // any other type.
        presenter = (PreMadePresenter) data;
    }

    /**
     * Only RESULT_OK results are handled: 102 comes from addAddressFrom and reloads addresses, and
     * 103 carries a chosen branch.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                presenter.loadAddresses();
            } else if (requestCode == 103) {
                // Branch id and name are read from the "selectedId" and "branchName" extras.
                selectedBranchId = data.getStringExtra("selectedId");
                selectedBranchName = data.getStringExtra("branchName");

                // After a branch is chosen the dialog opens with both pickup and delivery flags
                // false.
                SetDialogFragment setDialogFragment = new SetDialogFragment(false, false);
                setDialogFragment.show(getSupportFragmentManager(), "SetDialogFragment");

                // The branch is stored on the meal at pendingBranchIndex, then the meal list is
                // redrawn.
                mealPlans.get(pendingBranchIndex).hasPickupBranch = true;
                mealPlans.get(pendingBranchIndex).pickupBranch = selectedBranchName;
                mealPlans.get(pendingBranchIndex).branchId = selectedBranchId;
                mealTimeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it.
        setContentView(R.layout.activity_premade_step1);
        ButterKnife.bind(this);

        LinearLayoutManager mealTimeLayoutManager = new LinearLayoutManager(this);
        mealTimeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager deliveryTimeLayoutManager = new LinearLayoutManager(this);
        deliveryTimeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager deliveryAddressesLayoutManager = new LinearLayoutManager(this);
        deliveryAddressesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mealPlanList.setLayoutManager(mealTimeLayoutManager);
        deliveryTimeList.setLayoutManager(deliveryTimeLayoutManager);
        deliveryAddressList.setLayoutManager(deliveryAddressesLayoutManager);

        // Each adapter is created only if not already set, over the shared list it renders.
        if (mealTimeAdapter == null) {
            mealTimeAdapter = new MealTimeAdapter(this, mealPlans, this);
        }
        if (deliveryTimeAdapter == null) {
            deliveryTimeAdapter = new DeliveryTimeAdapter(this, deliveryTimes, this);
        }
        if (deliveryAddressAdapter == null) {
            deliveryAddressAdapter = new DeliveryAddressAdapter(this, addresses, this);
        }

        deliveryTimeList.setAdapter(deliveryTimeAdapter);
        mealPlanList.setAdapter(mealTimeAdapter);
        deliveryAddressList.setAdapter(deliveryAddressAdapter);

        // The picker is limited to the rest of today
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        maxDate = calendar.getTime();
        currentDate = Calendar.getInstance().getTime();
        // The initial selectedTime uses a US-locale 24-hour pattern; a pickup confirm later
        // replaces it with "hh:mm a".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        selectedTime = sdf.format(currentDate);
        // Kept if already set, otherwise the picker's starting value.
        if (selectedDate == null) {
            selectedDate = currentDate;
        }
        datePicker.addOnDateChangedListener(new DatePickerListener(this));
        // Picker texts follow the app's current language code.
        datePicker.setCustomLocale(new Locale(LanguageManager.getInstance().getLanguageCode()));
        datePicker.setIsAmPm(true);
        // Days, years and months are hidden, leaving the time wheels with AM/PM.
        datePicker.setDisplayDays(false);
        datePicker.setSelectorColor(android.R.color.white);
        datePicker.setDisplayYears(false);
        datePicker.setDefaultDate(currentDate);
        datePicker.setTextSize(getResources().getDimensionPixelSize(company.tap.gosellapi.R.dimen.font_size_16sp));
        datePicker.setDisplayMonths(false);
        datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
        // Color.parseColor throws IllegalArgumentException if the cached main color string cannot
        // be parsed.
        datePicker.setSelectedTextColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        datePicker.setTypeface(FontUtils.getRegularFont());
        datePicker.setMaxDate(maxDate);
        datePicker.setMinDate(currentDate);

        // The presenter is built with this view, started, and only then asked for meal plans.
        PreMadePresenterImpl presenterImpl = new PreMadePresenterImpl(this);
        presenter = presenterImpl;
        presenterImpl.start();
        presenter.loadMealPlans(true);
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void onMealPlansLoaded(List<MealPlanSelection> list) {
        // The selection fields index the old list, so they are reset before it is replaced.
        timeSelectionMode = false;
        selectedPlanIndex = -1;
        slotSelected = false;
        mealPlans.clear();
        mealPlans.addAll(list);
        mealTimeAdapter.notifyDataSetChanged();
    }

    // ---- Confirm ---------------------------------------------------------------------------------------

    @OnClick(company.tap.gosellapi.R.id.confirm_button)
    public void confirmButton() {
        // Both flags start false, so any early return below leaves them false and the dialog
        // unarmed.
        pickupSelected = false;
        deliverySelected = false;
        // Pickup meal: needs a time-button tap and a picked date; the date becomes "hh:mm a" text,
        // so 18:30 is saved as "06:30 PM" on the meal at pendingTimeIndex.
        if (timeSelectionMode) {
            if (!slotSelected) return;
            if (selectedDate == null) return;

            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            selectedTime = timeFormat.format(selectedDate);

            mealPlans.get(pendingTimeIndex).hasPickupTime = true;
            mealPlans.get(pendingTimeIndex).pickupTime = selectedTime;
            mealTimeAdapter.notifyDataSetChanged();
            hideBottomPanel();

            pickupSelected = true;
            deliverySelected = false;
        } else {
            // No time button tapped: this confirms an address and needs a non-empty id selected in
            // the address adapter, else the panel stays open.
            if (!slotSelected) {
                if (deliveryAddressAdapter.selectedAddressId.isEmpty()){
                    return;
                }
                // The address goes to the meal at selectedPlanIndex, which is -1 after a load or
                // cancel.
                mealPlans.get(selectedPlanIndex).deliveryAddress = selectedDeliveryType;
                mealPlans.get(selectedPlanIndex).hasDeliveryAddress = true;
                mealTimeAdapter.notifyDataSetChanged();
                hideBottomPanel();
                pickupSelected = false;
                deliverySelected = true;
            } else {
                // Delivery time: selectedPosition -1 means no slot is chosen, so nothing is saved
                // and the panel stays open.
                if (deliveryTimeAdapter.selectedPosition == -1) {
                    return;
                }else {
                    // The chosen slot's time text is copied onto the meal at selectedPlanIndex.
                    mealPlans.get(selectedPlanIndex).deliveryTime = deliveryTimes.get(deliveryTimeAdapter.selectedPosition).time;
                    mealPlans.get(selectedPlanIndex).hasDeliveryTime = true;
                    mealTimeAdapter.notifyDataSetChanged();
                    hideBottomPanel();
                    pickupSelected = true;
                    deliverySelected = false;
                }
            }
        }
        // Reached only after a branch saved a value; the panel listener reads this when the panel
        // reports HIDDEN or COLLAPSED.
        shouldShowSetDialog = true;
    }

    // ---- Cancel ----------------------------------------------------------------------------------------

    @OnClick(company.tap.gosellapi.R.id.cancel_button)
    public void cancelButton() {
        // Drops the pending meal index and the time-button mode, then closes the panel;
        // shouldShowSetDialog is left as is.
        selectedPlanIndex = -1;
        slotSelected = false;
        hideBottomPanel();
    }

    // ---- Toggle dt -------------------------------------------------------------------------

    private void onDeliveriesTogetherToggled(SwitchButton view, boolean isChecked) {
        // The switch state is stored on selectionState; turning it on targets the first meal and
        // loads delivery times, whose callback opens the panel. Turning it off only records the
        // state.
        selectionState.checked = isChecked;
        if (isChecked) {
            selectedPlanIndex = DEFAULT_POSITION;
            presenter.loadDeliveryTimes();
        }
    }

    @OnClick(R.id.add_address_from_delivery)
    public void addAddressFrom() {
        // Opens the address screen with the "fromSubs" extra under request 102; a RESULT_OK return
        // reloads addresses in onActivityResult.
        Intent i = new Intent(this, AddressActivity.class);
        i.putExtra("fromSubs", true);
        startActivityForResult(i, 102);
        overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
    }

    // ----- Shared: panel visibility -------------------------------------------------------------------------

    public final void showBottomPanel() {
        // The sheet content is made visible before the panel expands, so the panel does not open
        // empty.
        bottomSlidingLayout.setVisibility(View.VISIBLE);
        slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    public final void hideBottomPanel() {
        bottomSlidingLayout.setVisibility(View.GONE);
        // The panel listener also hides the content once it reports HIDDEN.
        slidingPanelMain.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    public final void toggleMealSelection(MealPlanSelection mealPlan, int position) {
        // The flag is read from the passed meal but written to the list item at position, then all
        // rows redraw.
        boolean setChecked = mealPlan.checked;
        mealPlans.get(position).checked = !setChecked;
        mealTimeAdapter.notifyDataSetChanged();
    }

    /**
     * A meal's time button: a pickup meal takes its time from the date picker, a delivery meal
     * from the delivery times, whose panel opens once they are loaded.
     */
    public final void onMealTimeSelected(MealPlanSelection meal, int position) {
        // Every time-button tap enters slot mode; timeSelectionMode copies the meal's pickup flag,
        // which picks the branch confirmButton takes.
        slotSelected = true;
        timeSelectionMode = meal.pickup;
        if (meal.pickup) {
            // Pickup meals use pendingTimeIndex and open the panel at once with the date picker.
            pendingTimeIndex = position;
            showBottomPanel();
        } else {
            // Delivery meals use selectedPlanIndex; the panel opens only after delivery times
            // load.
            selectedPlanIndex = position;
            presenter.loadDeliveryTimes();
        }
    }

    @Override
    public final void onAddressesLoaded(List<Address> list) {
        addresses.clear();
        addresses.addAll(list);
        // The screen's preselected id is pushed into the adapter before it redraws.
        deliveryAddressAdapter.selectedAddressId = this.selectedAddressId;
        deliveryAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onDeliveryTimesLoaded(List<DeliveryTimeSlot> list) {
        deliveryTimes.clear();
        deliveryTimes.addAll(list);

        // Only with a previously chosen time: the first slot whose time text equals it is
        // preselected. For example, with "10:00 AM" in slot 2 the selection becomes 2, and with no
        // match it becomes -1, which makes confirm return early. Otherwise the adapter keeps its
        // previous selection.
        if (selectionState.hasDeliveryTime) {
            // Preselect the slot matching the previously chosen time, or none
            int position = -1;
            for (int i = 0; i < deliveryTimes.size(); i++) {
                if (deliveryTimes.get(i).time.equals(selectionState.deliveryTime)) {
                    position = i;
                    break;
                }
            }
            deliveryTimeAdapter.selectedPosition = position;
        }
        deliveryTimeAdapter.notifyDataSetChanged();

        // The panel opens 300 ms later through a Handler on the current thread's looper, after the
        // list has been refreshed.
        new Handler().postDelayed(this::showBottomPanel, 300L);
    }


}
