/*
 * Drives the cart screen: it creates a CartPresenter in onCreate, binds its views in onCreateView
 * and starts the presenter in onViewCreated. The overridden callbacks then redraw the screen from
 * the values passed in and from the AppCache singleton: item list, totals, discount, coupon,
 * campaign and promotional item, loyalty (mukafaa) row and order-type header. User actions go to
 * listener objects, to presenter calls, or to MainActivity, the login flow, the upsell screen and
 * the payment screen. Fields carry state between callbacks: suppressScheduleCheck lets one refresh
 * skip validation and the promo dialog, pendingOrderCheck makes the next item load start checkout,
 * and asapOrder with the schedule fields decides whether upsell and payment intents carry a
 * scheduled time.
 */
package com.ixravel.cart.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import butterknife.BindView;
import butterknife.ButterKnife;

import translation.TranslationUtils;

import cartadapters.CartAdapter;
import app.cart2.CartPresenter;
import app.cart2.CartView;
import app.cart2.CheckoutPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.durratchina.android.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.ixravel.auth.views.AuthActivity;
import com.ixravel.base.BaseActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;
import com.ixravel.upsell.UpsellActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.config.AppConfig;

import dates.DateFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import calendar.decor.AvailableDatesDecorator;
import calendar.decor.SelectedDateDecorator;
import calendar.decor.TomorrowDateDecorator;

import fonts.FontUtils;
import app.ui2.BaseFragment;

import app.cart.AppCache;
import app.cart.AppPreferences;
import app.cart.LanguageManager;
import app.cart.PriceFormatter2;
import app.cart.SlideAnimations;
import app.cart.ThemeColors;

import app.history.ServiceChargeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.cart.listeners.CartCheckoutClickListener;
import app.cart.listeners.CartNavClickListener;
import app.cart.listeners.CartOptionsClickListener;
import app.cart.listeners.CartPanelClickListener;
import app.cart.listeners.CartPromoEditorListener;
import app.cart.listeners.DatePickerListener;
import app.cart.listeners.DismissListener;
import app.cart.listeners.NonScrollingLayoutManager;
import app.cart.listeners.PaymentDialogClickListener;


import dialogs.DialogWindowUtils;
import org.threeten.bp.LocalDate;

import app.cyritix.CyriTixDialogFragment;
import app.functions.SharedHelpers;


import theme.ColorHelper;


/**
 * The fragment is its own calendar listener, so picks on the calendar set up in setupViews arrive
 * in onDateSelected.
 */
public class CartFragment extends BaseFragment implements CheckoutPresenter, OnDateSelectedListener {
    /**
     * Every view field below is injected by ButterKnife.bind in onCreateView, so it is null until
     * then; any method that touches views needs the layout inflated first.
     */
    @BindView(R.id.content_main)
    public ConstraintLayout contentMain;

    @BindView(R.id.sliding_panel)
    public SlidingUpPanelLayout slidingPanel;

    @BindView(R.id.calendarView)
    public MaterialCalendarView widget;

    @BindView(R.id.stubImage)
    public ImageView stubImage;

    @BindView(R.id.place_order)
    public MaterialButton proceed;

    @BindView(R.id.go_to_menu)
    public MaterialButton goToMenu;

    @BindView(company.tap.gosellapi.R.id.confirm_button)
    public MaterialButton confirmButton;

    @BindView(R.id.change_vehicle)
    public TextView changeVehicle;

    @BindView(R.id.pick_a_day_label)
    public AppCompatTextView pickADayLabel;

    @BindView(R.id.pick_a_time_label)
    public AppCompatTextView pickATimeLabel;

    @BindView(R.id.campaign_layout)
    public ConstraintLayout campaignLayout;

    @BindView(R.id.off_label)
    public AppCompatTextView offLabel;

    @BindView(R.id.remove_sched)
    public ImageView removeSched;

    @BindView(R.id.order_notes)
    public EditText orderNotes;

    @BindView(R.id.promo_layout)
    public CardView promoLayout;

    @BindView(R.id.elvetro_layout)
    public CardView elvetroLayout;

    @BindView(R.id.elvetro_space)
    public View elvetroSpace;

    @BindView(R.id.order_notes_card)
    public CardView orderNotesCard;

    @BindView(R.id.promotion_notes)
    public EditText promotionNotes;

    @BindView(R.id.promotion_notes_container)
    public LinearLayout promotionNotesContainer;

    @BindView(R.id.promotion_delete)
    public ImageButton promotionDelete;

    @BindView(R.id.container_order_type_main)
    public LinearLayout orderTypeContainer;

    @BindView(R.id.maker_image)
    public CircleImageView makerImage;

    @BindView(R.id.modifier_items_promotion)
    public TextView modifierItemsPromotion;

    @BindView(R.id.maker_color)
    public ConstraintLayout makerColor;

    @BindView(R.id.elvetro_desc)
    public TextView elvetroDesc;

    @BindView(R.id.total_price_promotion)
    public TextView totalPricePromotion;

    @BindView(R.id.subtotal_price)
    public AppCompatTextView subtotalPrice;

    @BindView(R.id.image_promotion)
    public ImageView imagePromotion;

    @BindView(R.id.total_vat_label)
    public TextView vat;

    @BindView(R.id.search_empty_text_desc)
    public TextView emptyMessage;

    @BindView(R.id.search_empty_text)
    public TextView emptyTitle;

    @BindView(R.id.total_price)
    public TextView total;

    @BindView(R.id.promo_code_check_icon)
    public ImageView promoCodeCheckIcon;

    @BindView(R.id.sched_time)
    public TextView schedTime;

    @BindView(R.id.discount_price)
    public AppCompatTextView discountPrice;

    @BindView(R.id.color_image_selected)
    public CircleImageView colorImageSelected;

    @BindView(R.id.discount_layout)
    public ConstraintLayout discountLayout;

    @BindView(R.id.plate_number)
    public TextView plateNumber;

    @BindView(R.id.maker_other_text)
    public TextView makeOtherText;

    @BindView(R.id.order_type_label)
    public TextView orderTypeLabel;

    @BindView(R.id.rvServiceCharge)
    public RecyclerView rvServiceCharge;

    @BindView(R.id.icon_campaign)
    public FrameLayout iconCampaign;

    @BindView(R.id.order_type_location)
    public TextView orderTypeLocation;

    @BindView(R.id.apply_code)
    public MaterialButton applyCode;

    @BindView(R.id.date_picker)
    public SingleDateAndTimePicker datePicker;

    @BindView(R.id.empty)
    public LinearLayout empty;

    @BindView(R.id.container_details)
    public CardView containerDetails;

    @BindView(R.id.discount_loader)
    public ProgressBar discountLoader;

    @BindView(company.tap.gosellapi.R.id.cancel_button)
    public AppCompatTextView cancelButton;

    @BindView(R.id.with_sched_layout)
    public CardView withSchedLayout;

    @BindView(R.id.promo_code)
    public AppCompatEditText promoCode;

    @BindView(R.id.items_in_your_cart_label)
    public AppCompatTextView itemsInYourCart;

    @BindView(R.id.carts_list)
    public RecyclerView cartsList;

    @BindView(R.id.total_label)
    public TextView totalLabel;

    @BindView(R.id.discount_label)
    public AppCompatTextView discountLabel;

    @BindView(R.id.subtotal_label)
    public AppCompatTextView subtotalLabel;

    @BindView(R.id.promo_text_layout)
    public LinearLayout promoTextLayout;

    @BindView(R.id.campaign_name)
    public TextView campaignName;

    @BindView(R.id.promo_code_text)
    public AppCompatTextView promoCodeText;

    @BindView(R.id.campaign_label)
    public TextView campaignLabel;

    @BindView(R.id.subtotal_layout)
    public ConstraintLayout subtotalLayout;

    @BindView(R.id.table_number)
    public TextView tableNumber;

    @BindView(R.id.table_number_container)
    public CardView tableNumberContainer;

    @BindView(R.id.table_number_label)
    public TextView tableNumberLabel;

    @BindView(R.id.order_notes_label)
    public TextView orderNotesLabel;

    @BindView(R.id.mukafaa_label)
    public TextView mukafaaLabel;

    @BindView(R.id.mukafaa_sar)
    public TextView mukafaaSar;

    @BindView(R.id.mukafaa_remove)
    public TextView mukafaaRemove;

    @BindView(R.id.mukafaa_layout)
    public LinearLayout mukafaaLayout;

    @BindView(R.id.promotional_item_layout)
    public FrameLayout promotionalItemLayout;

    @BindView(R.id.dashed)
    public View dashed;

    @BindView(R.id.total_loader)
    public ProgressBar totalLoader;

    @BindView(R.id.name_promotion)
    public TextView namePromotion;

    @BindView(R.id.promotion_quantity)
    public TextView promotionQuantity;

    @BindView(R.id.original_price)
    public AppCompatTextView originalPrice;

    @BindView(R.id.sliding_title)
    public AppCompatTextView slidingTitle;

    /**
     * Promo dialog built in showCampaigns; while it is showing, later campaign results update it
     * in place instead of opening another. Cleared in onDestroy.
     */
    public CartPromoDialogFragment scheduleDialog;
    /**
     * Total last passed to showTotals, stored before that method clamps negatives to zero; sent as
     * the totalPrice extra to the upsell and payment screens.
     */
    public double totalPrice;
    /**
     * True until updateScheduleLabel marks the order scheduled, and clearSchedule sets it back.
     * While false, the upsell and payment intents carry isScheduled and the schedule extras, and
     * setupDatePicker leaves the calendar selection alone.
     */
    public boolean asapOrder = true;
    public CartAdapter cartAdapter;
    /**
     * Day text committed by showCoupon from selectedDateText and cleared by clearSchedule; a
     * non-null value makes setupViews redraw the schedule label.
     */
    public String selectedDay;
    /**
     * String committed by showCoupon and handed to presenter.checkout when a pending order check
     * fires in showMenuItems; null after clearSchedule.
     */
    public String selectedTime;
    public static final int UNSET_INDEX = 0;
    /**
     * Moment setupDatePicker ran, used as the picker's default and as the fallback for
     * scheduledEndDate.
     */
    public Date currentDate;
    /**
     * Draws the stub image's drawable on the day held in its selectedDate; onDateSelected moves
     * that day.
     */
    public SelectedDateDecorator stubDecorator;
    public TomorrowDateDecorator unavailableDatesDecorator;
    /**
     * Created in onCreate, replaceable through onData and set to null in onDestroy; most callbacks
     * use it without a null check, so they must run between those points.
     */
    public CartView presenter;
    /**
     * Cleared when the sliding panel collapses or hides.
     */
    public boolean panelExpanded;
    /**
     * ISO text (year-month-day) of the calendar pick: today after setupViews, then each pick from
     * onDateSelected. updateScheduleLabel shows it and showCoupon commits it to selectedDay.
     */
    public String selectedDateText;
    /**
     * Pending time of a schedule. setupDatePicker fills it with the current moment only when it is
     * unset, updateScheduleLabel shows it, and showCoupon copies it into scheduledDate.
     */
    public Date scheduledEndDate;
    /**
     * Committed schedule time, formatted into the goodSelectedDate extra for the upsell and
     * payment screens.
     */
    public Date scheduledDate;
    /**
     * Set by showEmptyState when checkout has to wait for login; the next showMenuItems clears it
     * and, if an order type is chosen, calls presenter.checkout.
     */
    public boolean pendingOrderCheck = false;
    /**
     * One-shot flag set after in-cart changes: promo picked or removed, promotional item deleted,
     * order-type screen or menu item opened. While set, refreshOrderTypeView skips reloadCart,
     * showMenuItems skips validateCart and showCampaigns opens no promo dialog. showMenuItems
     * always clears it; showCampaigns clears it in the branch where it skips the dialog.
     */
    public boolean suppressScheduleCheck = false;
    public CyriTixDialogFragment pendingHelper;
    /**
     * Dialog from showError, kept so a new one is built only when none is showing.
     */
    public AlertDialog alertDialog;

    /**
     * Resets the promo code UI to its empty, editable state and has the presenter cancel any
     * loyalty redemption, whose amount no longer matches; a presenter failure is logged and the
     * UI is still reset.
     */
    @Override
    public void clearCheckout() {
        originalPrice.setVisibility(View.GONE);
        dashed.setVisibility(View.GONE);
        promoTextLayout.setVisibility(View.GONE);
        try {
            if (presenter != null)
                presenter.clearLoyalty();
        } catch (Exception e) {
            e.printStackTrace();
        }
        discountLayout.setVisibility(View.GONE);
        // Clearing and re-enabling the field undoes showStoreName, which fills it with the applied
        // code and locks it.
        promoCode.setText("");
        promoCode.setVisibility(View.VISIBLE);
        promoCodeCheckIcon.setVisibility(View.GONE);
        promoCodeText.setVisibility(View.GONE);
        promoCodeText.setText("");
        promoCode.setEnabled(true);
        // The button reads apply again instead of the Remove label showStoreName set.
        TranslationUtils.setTranslatedText("apply_code", "APPLY CODE", applyCode);
    }

    /**
     * Shows the message in one cancelable AlertDialog with a translated OK button. If the previous
     * dialog is still showing, no new one is built and this message is not displayed; only the
     * button state changes.
     */
    @Override
    public void showError(String message) {
        // Place order follows the item count, so after any error it is enabled exactly when the
        // cart has items.
        proceed.setEnabled(presenter.getItemCount() > 0);
        try {
            // If the host is not a BaseActivity this cast throws; the catch logs it and no dialog
            // appears.
            BaseActivity activity = (BaseActivity) getActivity();
            if (activity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);
                builder.setTitle("");
                builder.setMessage(message);
                if (alertDialog == null || !alertDialog.isShowing()) {
                    alertDialog = builder.create();
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, AppCache.getInstance().getTranslation("ok"),
                            new DismissClickListener());
                    // The positive button exists only once the dialog is shown, so turning off
                    // all-caps and setting its colour has to wait for the show listener.
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setAllCaps(false);
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextColor(ContextCompat.getColor(activity, R.color.primary_text));
                        }
                    });
                    // This is the same activity call hideProgress makes, and it runs before the
                    // dialog appears.
                    activity.onSecondaryAction();
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the order dialog, then commits the pending schedule: the day text and end date become
     * selectedDay and scheduledDate, and the passed string becomes selectedTime. These are the
     * values the upsell and payment intents and a pending checkout use later.
     */
    @Override
    public void showCoupon(String generatedOrderNumber) {
        MainActivity activity = null;
        try {
            activity = (MainActivity) getActivity();
            if (activity != null) {
                new OrderDialogFragment(true).show(activity.getSupportFragmentManager(), "OrderDialogFragment");
                updateScheduleLabel();
                selectedDay = selectedDateText;
                scheduledDate = scheduledEndDate;
                selectedTime = generatedOrderNumber;
                updateScheduleLabel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for confirmation before removing the row at the given adapter position; only the yes
     * button calls presenter.removeItem, and no is handled by the shared dismiss listener.
     */
    @Override
    public void setItemCount(int position) {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.replaceMessageDialog(AppCache.getInstance().getTranslation("prompt_remove_item"), AppCache.getInstance().getTranslation("yes_caps"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        presenter.removeItem(true, position);
                    }
                }, AppCache.getInstance().getTranslation("no_caps"), PaymentDialogClickListener.DISMISS_ALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders totals computed by the presenter. The discount row shows the discount total minus
     * the loyalty amount, so the loyalty part appears only in its own row. With a discount total
     * of 15 and loyalty of 10, the mukafaa row shows 10 and the discount row shows 5, each with a
     * leading minus.
     */
    @Override
    public void showTotals(double subtotalPrice, double mDiscountTotal, double mTotalPrice, ArrayList mServiceChargeList, double totalMukafaa) {
        // Stored before the clamp below, so a negative total reaches the upsell and payment
        // intents as passed.
        totalPrice = mTotalPrice;
        this.subtotalPrice.setText(PriceFormatter2.formatPrice(subtotalPrice));
        // The home page, menu and badge are refreshed with every new total, so their cart figures
        // match this screen.
        refreshMenuViews();
        if (totalMukafaa > 0) {
            String textToShow = String.valueOf(PriceFormatter2.formatPrice(totalMukafaa));
            // A minus is prefixed only when the formatted text is not "0" and has none yet; for
            // 12.5 the row reads a minus followed by the formatted 12.5.
            if (!textToShow.equals("0") && !textToShow.contains("-")) {
                textToShow = TranslationUtils.concat("-", textToShow);
            }
            mukafaaSar.setText(textToShow);
            mukafaaLayout.setVisibility(View.VISIBLE);
        } else {
            mukafaaLayout.setVisibility(View.GONE);
        }

        double mDiscount = mDiscountTotal - totalMukafaa;

        discountLoader.setVisibility(View.GONE);

        if (mDiscount != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            // A negative discount is written as the formatter returns it, and a positive one gets
            // a minus in front.
            if (mDiscount < 0) {
                discountPrice.setText(PriceFormatter2.formatPrice(mDiscount));
            } else {
                discountPrice.setText(new StringBuilder("-").append(PriceFormatter2.formatPrice(mDiscount)).toString());
            }

            discountPrice.setVisibility(View.VISIBLE);

        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // The adapter is replaced when charges exist; an empty list removes the previous
        // adapter and its rows.
        if (mServiceChargeList.size() > 0) {
            NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(requireActivity());
            rvServiceCharge.setLayoutManager(layoutManager);

            ServiceChargeAdapter serviceChargeAdapter = new ServiceChargeAdapter(mServiceChargeList);
            rvServiceCharge.setAdapter(serviceChargeAdapter);
        } else {
            rvServiceCharge.setAdapter(null);
        }

        // Negative totals display as zero.
        if (mTotalPrice < 0) {
            mTotalPrice = 0;
        }

        // An empty cart shows a zero total and no discount row, whatever values were passed.
        if (presenter.getItemCount() == 0) {
            discountLayout.setVisibility(View.GONE);
            total.setText(PriceFormatter2.formatPrice(0.0));
        } else {
            total.setText(PriceFormatter2.formatPrice(mTotalPrice));
        }
        // These undo the loaders that setDiscountAmount put in place.
        totalLoader.setVisibility(View.GONE);
        total.setVisibility(View.VISIBLE);

    }

    /**
     * Records the calendar pick: the stub decorator moves its marker to the new day, and the day's
     * text is kept for the schedule label.
     */
    @Override
    public void onDateSelected(MaterialCalendarView calendarView, CalendarDay date, boolean selected) {
        stubDecorator.selectedDate = date;
        // CalendarDay counts months from 0, LocalDate from 1.
        selectedDateText = LocalDate.of(date.getYear(), date.getMonth() + 1, date.getDay()).toString();
        // Decorators re-check their days only after this call, so without it the marker would stay
        // on the previous day.
        widget.invalidateDecorators();

    }

    /**
     * Locks the promo field once a code is applied: the field gets the text and is disabled and
     * hidden, and the text appears with a check icon. clearCheckout reverses each of these steps.
     */
    @Override
    public void showStoreName(String freeDeliveryStore) {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onSecondaryAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        promoCode.setText(freeDeliveryStore);
        promoCode.setEnabled(false);
        promoCode.setVisibility(View.GONE);
        promoCodeCheckIcon.setVisibility(View.VISIBLE);
        promoCodeText.setVisibility(View.VISIBLE);
        promoCodeText.setText(freeDeliveryStore);
        // While a code is applied, the apply button reads Remove.
        TranslationUtils.setTranslatedText("coupon_remove", "Remove", applyCode);
    }

    /**
     * Shows the elvetro car card from the cached car; nothing changes when no car is cached.
     */
    public void showElvetroCar() {
        CustomerCar elvetroCar = AppCache.getInstance().getElvetroCar();
        if (elvetroCar != null) {
            elvetroLayout.setVisibility(View.VISIBLE);
            // An absent or empty plate clears the text, so a plate from an earlier car does not
            // stay on screen.
            if (elvetroCar.attributes.plateNumber != null && !elvetroCar.attributes.plateNumber.isEmpty()) {
                plateNumber.setText(elvetroCar.attributes.plateNumber);
            } else {
                plateNumber.setText("");

            }
            // With a maker id, the maker's round image is shown; without one, the maker's name is
            // shown as text instead.
            if (elvetroCar.attributes.carMakerId != null && !elvetroCar.attributes.carMakerId.isEmpty()) {
                makerColor.setVisibility(View.VISIBLE);
                makeOtherText.setVisibility(View.GONE);
                String url = elvetroCar.attributes.carMakerImageUri;

                // Fall back to the default image when none is set
                if (url == null || url.equalsIgnoreCase("null") || url.isEmpty() ||
                        url.toLowerCase().contains("default-image.png")) {
                    url = "https://cdn.media-host.example/system/default-image.png";
                }

                try {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // The image is requested at 80 by 80 pixels, cached on disk at every stage
                        // and circle-cropped before it fills makerImage.
                        Glide.with(activity)
                                .load(url).apply(new RequestOptions().override(80, 80)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(RequestOptions.circleCropTransform()).listener(new ImageLoadListener()).into(makerImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                makerColor.setVisibility(View.GONE);
                makeOtherText.setVisibility(View.VISIBLE);
                makeOtherText.setText(elvetroCar.attributes.carMakerName);
            }
            // The stored colour gets exactly one leading hash: "#1A2B3C" and "1A2B3C" both become
            // "#1A2B3C" before the drawable is made.
            colorImageSelected.setImageDrawable(ThemeColors.createColorDrawable(new StringBuilder("#")
                    .append(elvetroCar.attributes.color.replace("#", "")).toString()));
        }
    }

    /**
     * Redraws the order-type header and the loyalty row from AppCache, then has the presenter
     * reload and re-price the cart. The header is skipped while the label view is null, that is
     * before views are bound. For each order type, a missing store or address falls back to the
     * select-order-type label and the selected-address text.
     */
    public void refreshOrderTypeView() {
        if (orderTypeLabel != null) {
            elvetroLayout.setVisibility(View.GONE);
            switch (AppCache.getInstance().getOrderType()) {
                case DINE_IN: {
                    // Dine-in, pickup and elvetro ask the presenter for refreshMenu; delivery
                    // calls loadDeliveryAddress instead, and no order type calls neither.
                    presenter.refreshMenu();
                    orderTypeLabel.setText(AppCache.getInstance().getTranslation("dine_in_at_caps"));
                    if (AppCache.getInstance().getOrderStore() != null) {
                        orderTypeLocation.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                    } else {
                        SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(AppCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                }
                case PICKUP: {
                    presenter.refreshMenu();
                    orderTypeLabel.setText(AppCache.getInstance().getTranslation("pickup_from_caps"));
                    Log.e("==OrderTypeLabelC" ,"AAA") ;

                    if (AppCache.getInstance().getOrderStore() != null) {
                        Log.e("==OrderTypeLabelD" ,"AAA") ;

                        orderTypeLocation.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                    } else {
                        SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(AppCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                }
                case DELIVERY: {
                    presenter.loadDeliveryAddress();
                    orderTypeLabel.setText(AppCache.getInstance().getTranslation("deliver_to"));
                    // A structured order address is preferred. Otherwise the plain delivery
                    // address string is used, and the fallback text appears only when neither is
                    // cached.
                    if (AppCache.getInstance().getOrderAddress() != null) {
                        orderTypeLocation.setText(AppCache.getInstance().getOrderAddress().getAttributes().getLine1());
                    } else if (AppCache.getInstance().getOrderDeliveryAddress() != null) {
                        orderTypeLocation.setText(AppCache.getInstance().getOrderDeliveryAddress());
                    } else {
                        SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(AppCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                }
                case NONE: {
                    SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                    orderTypeLocation.setText(AppCache.getInstance().getTranslation("selected_address"));
                    break;
                }

                // Elvetro also shows the car card, but only when a store is selected; the card is
                // hidden at the top of this method.
                case ELVETRO: {
                    presenter.refreshMenu();
                    orderTypeLabel.setText(AppCache.getInstance().getTranslationOrDefault("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM").toUpperCase());
                    if (AppCache.getInstance().getOrderStore() != null) {
                        orderTypeLocation.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                        showElvetroCar();
                    } else {
                        SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(AppCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                }
            }
        }

        if (presenter != null) {
            // The loyalty row is drawn the same way as in showTotals, here from the amount the
            // presenter holds.
            double mTotalMukafaa = presenter.getLoyaltyAmount();
            if (mTotalMukafaa > 0) {
                String textToShow = String.valueOf(PriceFormatter2.formatPrice(mTotalMukafaa));
                if (!textToShow.equals("0") && !textToShow.contains("-")) {
                    textToShow = TranslationUtils.concat("-", textToShow);
                }
                mukafaaSar.setText(textToShow);
                mukafaaLayout.setVisibility(View.VISIBLE);
            } else {
                mukafaaLayout.setVisibility(View.GONE);
            }
        } else {
            if (mukafaaLayout != null) {
                mukafaaLayout.setVisibility(View.GONE);
            }
        }
        if (cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        }
        if (presenter != null) {
            // A suppressed refresh skips reloadCart and only re-syncs the place-order button; the
            // flag stays set for showMenuItems or showCampaigns to clear.
            if (!suppressScheduleCheck) {
                presenter.reloadCart();
            } else {
                proceed.setEnabled(presenter.getItemCount() > 0);
            }

            // These run whether or not the reload was skipped.
            presenter.loadCartItems();
            presenter.refreshCartTotals();
            presenter.fetchConcepts();

            // A cached campaign is applied again. Without one, placeOrder(false, false, null)
            // runs, but only on a suppressed refresh.
            if (AppCache.getInstance().getCampaignPromo() != null) {
                presenter.applyCampaign(AppCache.getInstance().getCampaignPromo());
            } else {
                if (suppressScheduleCheck) {
                    presenter.placeOrder(false, false, null);
                }
            }
        }

        // The table number appears only for dine-in with a non-empty cached number; onResume
        // repeats the same check.
        if (AppCache.getInstance().getOrderType() == OrderType.DINE_IN && !AppCache.getInstance().getDineInTableNumber().isEmpty()) {
            tableNumberContainer.setVisibility(View.VISIBLE);
            tableNumber.setText(AppCache.getInstance().getDineInTableNumber());
        } else {
            tableNumberContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a campaign result. An empty cart first refreshes the other screens; then the open
     * promo dialog is updated, or a new one opens. If suppression is set and no dialog is showing,
     * nothing opens and the flag is cleared, so it blocks exactly one opening.
     */
    @Override
    public void showCampaigns(boolean hasPromos, List<Campaign> campaignData, int selected) {
        if (AppCache.getInstance().getCartItemCount() == 0) {
            refreshMenuViews();
        }
        MainActivity activity = null;
        try {
            activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onSecondaryAction();
                // Nothing further happens unless the fragment in the main container has the simple
                // class name CartFragment, so a result that arrives while another screen is in
                // front opens no dialog.
                if (!activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view).getClass().getSimpleName().equalsIgnoreCase("CartFragment")) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An open dialog gets the new state in place, so a second dialog is not stacked over
            // it.
            if (scheduleDialog != null && scheduleDialog.getDialog() != null && scheduleDialog.getDialog().isShowing()) {
                scheduleDialog.updatePromoState(hasPromos, false, selected, campaignData);
            } else {
                if (!suppressScheduleCheck) {
                    CartPromoDialogFragment.CartPromoCallback callback = new CartPromoDialogFragment.CartPromoCallback() {
                        @Override
                        public void onPromoSelected(boolean isChecked, int position) {
                            // Set first, so the next showCampaigns and showMenuItems skip the
                            // dialog and the validation this pick would otherwise start.
                            suppressScheduleCheck = true;
                            try {
                                scheduleDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                BaseActivity activity1 = (MainActivity) getActivity();
                                if (activity1 != null) {
                                    activity1.onPrimaryAction();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isChecked) {
                                presenter.reloadCart();
                            }
                            // The position is used only when it indexes an existing presenter
                            // campaign; with 3 campaigns, positions 0 to 2 reach setQuantity2 and
                            // 3 does not.
                            if (position < presenter.getCampaigns().size()) {
                                presenter.setQuantity2(position);
                            }
                        }

                        @Override
                        public void onPromoRemoved() {
                            // Removal clears all three cached campaign fields, resets the campaign
                            // row and reloads the cart, with suppression set as in a pick.
                            suppressScheduleCheck = true;
                            scheduleDialog.dismiss();
                            AppCache.getInstance().setCampaignPromo(null);
                            AppCache.getInstance().setCampaignPromotion(null);
                            AppCache.getInstance().setCampaignPromotionMenuItem(null);
                            showCampaignDetail(null);
                            presenter.reloadCart();
                        }
                    };

                    CartPromoDialogFragment dialogFragment = new CartPromoDialogFragment();
                    dialogFragment.progressVisible = hasPromos;
                    dialogFragment.campaigns = campaignData;
                    dialogFragment.callback = callback;
                    dialogFragment.selectedIndex = selected;
                    scheduleDialog = dialogFragment;
                    // With cancelable off, back presses and outside taps do not close the dialog;
                    // it closes through its callbacks.
                    scheduleDialog.setCancelable(false);
                    try {
                        BaseActivity baseActivity = (BaseActivity) getActivity();
                        if (baseActivity != null) {
                            // Shown through the child fragment manager, so the dialog is tied to
                            // this fragment's lifecycle.
                            scheduleDialog.show(getChildFragmentManager(), CartPromoDialogFragment.class.toString());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                } else {
                    // The suppressed case consumes the flag here, so the next campaign result can
                    // open the dialog again.
                    suppressScheduleCheck = false;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * For delivery orders, writes the given text as the location; with no order type, resets the
     * header. Other order types keep their header.
     */
    @Override
    public void setOrderNote(String address) {
        if (orderTypeLabel != null) {
            switch (AppCache.getInstance().getOrderType()) {
                case DELIVERY: {
                    SharedHelpers.showTranslation("deliver_to", orderTypeLabel);
                    orderTypeLocation.setText(address);
                    break;
                }
                case NONE: {
                    SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                    SharedHelpers.showTranslation("selected_address", orderTypeLocation);
                    break;
                }
            }
        }
    }

    /**
     * Re-syncs the badge, loyalty pricing, table number and button state each time the screen
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                try {
                    activity.updateCartBadge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // While a loyalty amount is held, the presenter's placeOrder call runs again on
                // each return, the same call refreshOrderTypeView makes on a suppressed refresh.
                if (presenter.getLoyaltyAmount() > 0) {
                    presenter.placeOrder(false, false, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppCache.getInstance().getOrderType() == OrderType.DINE_IN && !AppCache.getInstance().getDineInTableNumber().isEmpty()) {
            tableNumberContainer.setVisibility(View.VISIBLE);
            tableNumber.setText(AppCache.getInstance().getDineInTableNumber());
        } else {
            tableNumberContainer.setVisibility(View.GONE);
        }
        // The button is only enabled here, never disabled, so an empty cart keeps whatever state
        // it had.
        if (presenter.getItemCount() > 0) {
            proceed.setEnabled(true);
        }
        // AppConfig.enabled works as a one-shot request for a full refresh: it is cleared before
        // refreshOrderTypeView runs, so each setting triggers one refresh.
        if (AppConfig.enabled) {
            AppConfig.enabled = false;
            refreshOrderTypeView();
        }
    }

    /**
     * After the views are bound, starts the presenter, reloads the customer and draws the header.
     * presenter.start depends on onCreate, where the presenter is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            BaseActivity topActivity = (BaseActivity) getActivity();
            if (topActivity != null) {
                topActivity.onPrimaryAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        contentMain.setBackgroundResource(R.color.page_background_color);
        presenter.start();
        presenter.refreshCustomer();
        refreshOrderTypeView();
    }

    /**
     * Fills the promotional item card: image, name, a comma-separated summary of selected options,
     * price, quantity, delete action and optional notes. A null item leaves the card unchanged.
     */
    @Override
    public void addMenuItem(MenuItem item) {
        if (item != null) {
            item.getAttributes().getNotes();
            promotionalItemLayout.setVisibility(View.VISIBLE);

            String url = item.getAttributes().getImage();
            // Fall back to the default image when none is set
            if (url == null || url.equalsIgnoreCase("null") || url.isEmpty() ||
                    url.toLowerCase().contains("default-image.png")) {
                url = "https://cdn.media-host.example/system/default-image.png";
            }
            try {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The image view is shown only once a picture arrives and is hidden on
                    // failure; both handlers return false, so Glide still updates the target
                    // itself.
                    Glide.with(activity)
                            .load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.circleCropTransform()).listener(new RequestListener() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model,
                                                            Target target, boolean isFirstResource) {
                                    imagePromotion.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource, Object model,
                                                               Target target, DataSource dataSource, boolean isFirstResource) {
                                    Drawable d = (Drawable) resource;
                                    imagePromotion.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            }).into(imagePromotion);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            namePromotion.setText(item.getAttributes().getName());

            // k counts every size option, selected or not, so it stays a position in the size
            // list.
            int k = 0;
            // Index of the last selected modifier, used to pick the combo
            int comboIndex = 0;
            StringBuilder stringBuilder = new StringBuilder();
            // isFirst puts ", " only between entries across all the lists below: a selected size
            // Large with quantity 1 and a drink Water with quantity 2 give "Large(1), Water(2)",
            // with digits localized.
            boolean isFirst = true;
            Iterator<ModifierItem> mIterator = DialogWindowUtils.getSizesIterator(item);

            // comboIndex ends at the position of the last selected size: for sizes small, medium
            // and large with medium selected it is 1, and combo 1 is read below.
            while (mIterator.hasNext()) {
                ModifierItem m = mIterator.next();
                if (m.getAttributes().isSelected()) {

                    if (!isFirst) {
                        stringBuilder.append(", ");
                    } else {
                        isFirst = false;
                    }
                    stringBuilder.append(m.getAttributes().getName() + "(" + PriceFormatter2.localizeDigits(String.valueOf(m.getAttributes().getQuantity())) + ")");
                    comboIndex = k;
                }
                k = k + 1;
            }

            List<ModifierItem> drinkModifiersList = item.getDrinks().getModifierItems();
            for (ModifierItem drinkModifiersitem : drinkModifiersList) {
                if (drinkModifiersitem.getAttributes().isSelected()) {
                    if (!isFirst) {
                        stringBuilder.append(", ");
                    } else {
                        isFirst = false;
                    }
                    stringBuilder.append(drinkModifiersitem.getAttributes().getName() + "(" + PriceFormatter2.localizeDigits(String.valueOf(drinkModifiersitem.getAttributes().getQuantity())) + ")");
                }
            }
            List<ModifierItem> friesModifiersList = item.getFries().getModifierItems();
            for (ModifierItem friesModifiersitem : friesModifiersList) {
                if (friesModifiersitem.getAttributes().isSelected()) {
                    if (!isFirst) {
                        stringBuilder.append(", ");
                    } else {
                        isFirst = false;
                    }
                    stringBuilder.append(friesModifiersitem.getAttributes().getName() + "(" + PriceFormatter2.localizeDigits(String.valueOf(friesModifiersitem.getAttributes().getQuantity())) + ")");
                }
            }
            // Location checks apply only when a store is chosen; with none, nothing is skipped for
            // location.
            boolean hasLocation = AppCache.getInstance().getOrderStore() != null;

            List<ModifierGroup> modifierGroupList = item.getModifierGroups();

            for (ModifierGroup modifiersGroup : modifierGroupList) {
                VisibilityConfig visibilityConfig = modifiersGroup.getAttributes().getVisibilityConfig();

                // A group is skipped when its location ids include the current store's id or its
                // visibility starts as hidden, so its selected items do not appear in the summary.
                if ((hasLocation && modifiersGroup.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())) || (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden"))) {
                    continue;
                }

                List<ModifierItem> modifiersitemList = modifiersGroup.getModifierItems();
                for (ModifierItem modifiersitem : modifiersitemList) {
                    // Items are checked against the store the same way as their groups.
                    if (hasLocation && modifiersitem.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())) {
                        continue;
                    }
                    if (modifiersitem.getAttributes().isSelected()) {
                        if (!isFirst) {
                            stringBuilder.append(", ");
                        } else {
                            isFirst = false;
                        }

                        stringBuilder.append(modifiersitem.getAttributes().getName() + "(" + PriceFormatter2.localizeDigits(String.valueOf(modifiersitem.getAttributes().getQuantity())) + ")");
                    }
                }
            }

            List<ModifierItem> modifiersitemList1 = item.getModifierItems();

            for (ModifierItem ModifierItem : modifiersitemList1) {
                if (hasLocation && ModifierItem.getLocationIds().contains(AppCache.getInstance().getOrderStore().getId())) {
                    continue;
                }

                if (ModifierItem.getAttributes().isSelected()) {
                    if (!isFirst) {
                        stringBuilder.append(", ");
                    } else {
                        isFirst = false;
                    }
                    stringBuilder.append(ModifierItem.getAttributes().getName() + "(" + PriceFormatter2.localizeDigits(String.valueOf(ModifierItem.getAttributes().getQuantity())) + ")");
                }
            }

            // The whole combo pass sits in a try: an out-of-range combo index or a missing list
            // throws, is logged, and the summary keeps what was built before it.
            try {
                if (item.isCombo) {
                    for (MenuItemComponents c : item.combo.get(comboIndex).components) {
                        for (ComponentModifierItem i : c.items) {
                            if (i.selected) {
                                // Each selected component is named in the app language (English
                                // for en-us, French for fr, Arabic otherwise) with quantity 1.
                                // Sandwich-only items skip the component names but still list
                                // their selected modifiers.
                                if (!item.isSandwichOnly) {
                                    if (!isFirst) {
                                        stringBuilder.append(", ");
                                    } else {
                                        isFirst = false;
                                    }
                                    stringBuilder.append(new StringBuilder()
                                            .append(LanguageManager.getInstance().getLanguageCode().equalsIgnoreCase("en-us") ? i.name.getEnglish() : LanguageManager.getInstance().getLanguageCode().equalsIgnoreCase("fr") ? i.name.getFrench() : i
                                                    .name.getArabic())
                                            .append("(")
                                            .append(PriceFormatter2.localizeDigits(String.valueOf(1)))
                                            .append(")").toString());
                                }

                                if (!i.modifierGroups.isEmpty()) {
                                    for (ModifierGroup group : i.modifierGroups) {
                                        for (int u = 0; u < group.getModifierItems().size(); u++) {
                                            if (group.getModifierItems().get(u).getAttributes().isSelected()) {
                                                if (!isFirst) {
                                                    stringBuilder.append(", ");
                                                } else {
                                                    isFirst = false;
                                                }
                                                stringBuilder.append(group.getModifierItems().get(u).getAttributes().getName() + "(" + PriceFormatter2.localizeDigits(String.valueOf(group.getModifierItems().get(u).getAttributes().getQuantity())) + ")");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (stringBuilder.toString().length() > 0) {
                modifierItemsPromotion.setText(stringBuilder.toString());
                modifierItemsPromotion.setVisibility(View.VISIBLE);
            } else {
                modifierItemsPromotion.setVisibility(View.GONE);
            }

            // The store id is looked up only when a store is chosen; otherwise getPrice receives
            // null.
            String storeId = null;
            if (AppCache.getInstance().getOrderStore() != null) {
                storeId = SharedHelpers.orderStoreId();
            }
            // A price of zero or less shows the free label instead of an amount.
            if (item.getAttributes().getPrice(storeId) > 0) {
                totalPricePromotion.setText(PriceFormatter2.formatPrice(item.getAttributes().getPrice(storeId), false));
            } else {
                totalPricePromotion.setText(AppCache.getInstance().getTranslation("free_caps"));
            }

            // Delete asks for confirmation. On yes it hides the card, resets the campaign row,
            // clears the three cached campaign fields and reloads the cart. Suppression is set so
            // that reload neither validates nor reopens the promo dialog.
            promotionDelete.setOnClickListener(v -> {
                BaseActivity activity1 = null;
                try {
                    activity1 = (MainActivity) getActivity();
                    if (activity1 != null) {
                        activity1.replaceMessageDialog(AppCache.getInstance().getTranslation("prompt_remove_item"),
                                AppCache.getInstance().getTranslation("yes_caps"), (dialog, which) -> {
                                    dialog.dismiss();
                                    suppressScheduleCheck = true;
                                    promotionalItemLayout.setVisibility(View.GONE);
                                    showCampaignDetail(null);
                                    AppCache.getInstance().setCampaignPromo(null);
                                    AppCache.getInstance().setCampaignPromotion(null);
                                    AppCache.getInstance().setCampaignPromotionMenuItem(null);
                                    presenter.reloadCart();
                                }, AppCache.getInstance().getTranslation("no_caps"), DismissListener.INSTANCE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            promotionQuantity.setText(PriceFormatter2.localizeDigits(String.valueOf(item.getAttributes().getQuantity())));

            // Item notes appear only when the concept enables cart item notes. The text is set
            // before the watcher is attached, so filling it in is not written back by this
            // watcher.
            if (!AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
                promotionNotesContainer.setVisibility(View.GONE);
            } else {
                promotionNotesContainer.setVisibility(View.VISIBLE);
                promotionNotes.setText(item.getAttributes().getNotes());
                promotionNotes.addTextChangedListener(new MenuItemNotesWatcher(item));
            }
        }
    }

    /**
     * Sets the screen's labels from the translation cache, upper-casing some of them here whatever
     * case the stored text has. The empty-cart message joins two translated lines with a line
     * break.
     */
    @Override
    public void setupTranslations() {
        TranslationUtils.setTranslatedText("change_vehicle", "CHANGE VEHICLE", changeVehicle);
        TranslationUtils.setTranslatedText("your_order_will_be_delivered_to_this_car", "Your order will be delivered to this car:", elvetroDesc);


        pickADayLabel.setText(AppCache.getInstance().getTranslationOrDefault("pick_a_day", "PICK A DAY").toUpperCase());
        pickATimeLabel.setText(AppCache.getInstance().getTranslationOrDefault("pick_a_time", "PICK A TIME").toUpperCase());
        TranslationUtils.setTranslatedText("total_label", "Total:", totalLabel);
        TranslationUtils.setTranslatedText("subtotal", "Subtotal", subtotalLabel);
        TranslationUtils.setTranslatedText("discount", "Discount", discountLabel);
        TranslationUtils.setTranslatedText("apply_code", "APPLY CODE", applyCode);
        promoCode.setHint(AppCache.getInstance().getTranslationOrDefault("enter_promo_code", "Enter Promo Code"));
        TranslationUtils.setTranslatedText("items_in_your_cart", "ITEMS IN YOUR CART", itemsInYourCart);
        TranslationUtils.setTranslatedText("no_order_found", "No order found", emptyTitle);
        String smain = AppCache.getInstance().getTranslationOrDefault("you_can_check_out_our_discounted", "You can check out our discounted");
        String sseconday = AppCache.getInstance().getTranslationOrDefault("items_by_pressing_on_the_button_below", "items by pressing on the button below");
        emptyMessage.setText(smain + "\n" + sseconday);
        TranslationUtils.setTranslatedText("go_to_menu", "GO TO MENU", goToMenu);
        TranslationUtils.setTranslatedText("total_label", "Total:", totalLabel);
        TranslationUtils.setTranslatedText("total_inclusive_vat", "(Total is inclusive of VAT)", vat);
        TranslationUtils.setTranslatedText("place_order_caps", "PLACE ORDER", proceed);
        cancelButton.setText(AppCache.getInstance().getTranslationOrDefault("cancel", "CANCEL").toUpperCase());
        slidingTitle.setText(AppCache.getInstance().getTranslation("scheduler_order").toUpperCase());
        confirmButton.setText(AppCache.getInstance().getTranslationOrDefault("confirm_caps", "CONFIRM").toUpperCase());
        TranslationUtils.setTranslatedText("show_promos", "Show Promos", campaignLabel);
        promotionNotes.setHint(AppCache.getInstance().getTranslationOrDefault("add_note", "Add note"));
        TranslationUtils.setTranslatedText("order_notes_caps", "ORDER NOTES", orderNotesLabel);
        orderNotes.setHint(AppCache.getInstance().getTranslationOrDefault("type_your_notes_here", "Type your notes here, we\u2019ll try our best to follow it"));
        TranslationUtils.setTranslatedText("table_number", "Table Number", tableNumberLabel);
        TranslationUtils.setTranslatedText("al_rajhi_mokafaa", "Al Rajhi Mokafa'a", mukafaaLabel);
        TranslationUtils.setTranslatedText("remove_caps", "Remove", mukafaaRemove);
    }

    /**
     * Wires the screen: calendar and time picker, schedule panel, promo code, checkout and
     * navigation clicks, the cart list and the order notes. Steps that need the activity are
     * skipped when it is null.
     */
    @Override
    public void setupViews() {
        // setup calendar view
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                widget.setOnDateChangedListener(this);
                widget.setShowOtherDates(7);

                LocalDate todayDate = LocalDate.now();
                // For the upper bound, LocalDate's 1-based month is passed to CalendarDay minus
                // one, so a month value of 3 becomes 2.
                LocalDate nextLimitDate = todayDate.plusDays(2L);
                Drawable unavailableBg = ContextCompat.getDrawable(activity, R.drawable.background_unavailable_dates);
                unavailableDatesDecorator = new TomorrowDateDecorator(unavailableBg);
                Drawable stubDrawable = stubImage.getDrawable();
                stubDecorator = new SelectedDateDecorator(stubDrawable);

                widget.setSelectedDate(CalendarDay.today());
                selectedDateText = todayDate.toString();

                // Limit the selectable range from today to two days ahead
                widget.state().edit()
                        .setMinimumDate(CalendarDay.today())
                        .setMaximumDate(CalendarDay.from(nextLimitDate.getYear(), nextLimitDate.getMonthValue() - 1, nextLimitDate.getDayOfMonth()))
                        .commit();
                widget.setLeftArrowMask(ContextCompat.getDrawable(activity, R.drawable.ic_calendar_arrow_left));
                widget.setRightArrowMask(ContextCompat.getDrawable(activity, R.drawable.ic_calendar_arrow_right));
                widget.setDateTextAppearance(R.style.NewDateTextAppearance);
                widget.setHeaderTextAppearance(R.style.HeaderTextAppearance);
                widget.setWeekDayTextAppearance(R.style.WeekTextAppearance);
                widget.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays_common)));
                // The stub decorator added here is the one onDateSelected moves.
                widget.addDecorators(new AvailableDatesDecorator(activity), unavailableDatesDecorator, stubDecorator);

                // The picker is set up inside the same try, so a failure there is logged and the
                // panel setup below still runs.
                setupDatePicker();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setup panel
        removeSched.setOnClickListener(new CartCheckoutClickListener(this, 0));
        cancelButton.setOnClickListener(new com.nguyenhoanglam.imagepicker.ui.imagepicker.d_2(this, 4));

        withSchedLayout.setOnClickListener(new CartPanelClickListener(this, 0));

        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState panelState) {
                // Only collapse and hide clear panelExpanded; this listener never sets it.
                if (panelState == SlidingUpPanelLayout.PanelState.COLLAPSED || panelState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    panelExpanded = false;
                }
            }
        });

        confirmButton.setOnClickListener(new CartCheckoutClickListener(this, 1));
        changeVehicle.setOnClickListener(new CartNavClickListener(this, 1));
        orderTypeContainer.setOnClickListener(new CartOptionsClickListener(this, 1));
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                cartsList.setLayoutManager(new LinearLayoutManager(activity));
                // With change animations off, notifyItemChanged rebinds a row in place without a
                // cross-fade.
                RecyclerView.ItemAnimator itemAnimator = cartsList.getItemAnimator();
                Objects.requireNonNull(itemAnimator);
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                // The adapter gets the same presenter, so the rows and the fragment act on one
                // cart.
                cartAdapter = new CartAdapter(activity, presenter);
                cartsList.setAdapter(cartAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        promoCode.setOnEditorActionListener(new CartPromoEditorListener(this));

        applyCode.setOnClickListener(new CartPanelClickListener(this, 1));
        proceed.setOnClickListener(new CartCheckoutClickListener(this, 2));
        goToMenu.setOnClickListener(new CartNavClickListener(this, 2));

        // A retained instance can arrive here with a committed day; the schedule label is redrawn
        // from the kept fields.
        if (selectedDay != null) {
            updateScheduleLabel();
        }

        campaignLayout.setOnClickListener(new CartNavClickListener(this, 0));

        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                // The badge is refreshed here only when no day is committed.
                if (selectedDay == null) {
                    activity.updateCartBadge();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Saved cart notes are restored, and each edit is written back through CartNotesWatcher;
        // the notes card shows only for a non-empty cart.
        if (AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
            orderNotes.setText(AppCache.getInstance().getCartNotes());
            orderNotes.addTextChangedListener(new CartNotesWatcher());
            if (AppCache.getInstance().getCartItemCount() > 0) {
                orderNotesLabel.setVisibility(View.VISIBLE);
                orderNotesCard.setVisibility(View.VISIBLE);
            } else {
                orderNotesLabel.setVisibility(View.GONE);
                orderNotesCard.setVisibility(View.GONE);
            }
        } else {
            orderNotesLabel.setVisibility(View.GONE);
            orderNotesCard.setVisibility(View.GONE);
        }

        mukafaaRemove.setOnClickListener(new CartOptionsClickListener(this, 0));

    }

    /**
     * Draws the campaign row. With a campaign: its name, the change-promo label and, for an item
     * promotion, the item card. With null: the show-promos label and no name; the discount row
     * hides only if no coupon is cached, and the item card hides only if no promotion menu item is
     * cached either.
     */
    @Override
    public void showCampaignDetail(Campaign campaign) {
        hideProgress();
        if (campaign != null) {
            iconCampaign.setVisibility(View.VISIBLE);
            campaignLabel.setText(AppCache.getInstance().getTranslationOrDefault("change_promo", "Change promo"));
            // Only a promotion whose type is item, compared ignoring case, fills the card from the
            // cached campaign menu item.
            if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                addMenuItem(AppCache.getInstance().getCampaignPromotionMenuItem());
            } else {
                promotionalItemLayout.setVisibility(View.GONE);
            }
            campaignLayout.setVisibility(View.VISIBLE);

            campaignName.setText(campaign.getAttributes().getName());
        } else {

            if (AppCache.getInstance().getCoupon() == null) {
                discountLayout.setVisibility(View.GONE);
                if (AppCache.getInstance().getPromotionMenuItem() == null) {
                    promotionalItemLayout.setVisibility(View.GONE);
                }
            }
            campaignLayout.setVisibility(View.VISIBLE);
            iconCampaign.setVisibility(View.GONE);
            TranslationUtils.setTranslatedText("show_promos", "Show promos", campaignLabel);
            campaignName.setText("");
        }
    }

    /**
     * Applies a fresh item list by switching between the filled and empty layouts, then starts any
     * checkout that was waiting for login. validateCart(false) runs only when there are no promos
     * and no suppression is pending; the flag is cleared either way.
     */
    @Override
    public void showMenuItems(List<MenuItem> list, boolean hasPromos, boolean keepProgress) {
        if (!hasPromos && !suppressScheduleCheck) {
            presenter.validateCart(false);
        }
        suppressScheduleCheck = false;
        cartAdapter.notifyDataSetChanged();
        presenter.setDeliveryEnabled(false);
        if (list.size() > 0) {
            proceed.setEnabled(true);
            containerDetails.setVisibility(View.VISIBLE);

            empty.setVisibility(View.GONE);
            itemsInYourCart.setVisibility(View.VISIBLE);
            promoLayout.setVisibility(View.VISIBLE);
            cartsList.setVisibility(View.VISIBLE);

            // The campaign row is drawn only once an order type is set and a customer is stored.
            if (AppCache.getInstance().getOrderType() != OrderType.NONE && AppPreferences.instance.hasCustomer()) {
                showCampaignDetail(AppCache.getInstance().getCampaignPromo());
            }
            if (!AppCache.getInstance().getConcept().isCartItemsNotesEnabled()) {
                orderNotesLabel.setVisibility(View.GONE);
                orderNotesCard.setVisibility(View.GONE);
            } else {
                orderNotesLabel.setVisibility(View.VISIBLE);
                orderNotesCard.setVisibility(View.VISIBLE);
            }

        } else {
            proceed.setEnabled(false);
            tableNumberContainer.setVisibility(View.GONE);
            orderNotesLabel.setVisibility(View.GONE);
            orderNotesCard.setVisibility(View.GONE);
            promotionalItemLayout.setVisibility(View.GONE);
            containerDetails.setVisibility(View.GONE);

            // The spacer follows the elvetro card's visibility.
            elvetroSpace.setVisibility(elvetroLayout.getVisibility());
            empty.setVisibility(View.VISIBLE);
            itemsInYourCart.setVisibility(View.GONE);
            promoLayout.setVisibility(View.GONE);
            cartsList.setVisibility(View.GONE);
        }

        // The check queued by showEmptyState fires once: it is cleared before checkout, so a later
        // load does not repeat it, and with no order type it is dropped.
        if (pendingOrderCheck) {
            pendingOrderCheck = false;
            if (AppCache.getInstance().getOrderType() != OrderType.NONE) {
                BaseActivity activity = null;
                try {
                    activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.onPrimaryAction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                presenter.checkout(selectedTime);
            }
        }
        // With keepProgress, the activity's progress state stays for a later step to end.
        if (!keepProgress) {
            hideProgress();
        }
    }

    /**
     * Refreshes the order-type header for dine-in, pickup or no order type; delivery and elvetro
     * are left as they are.
     */
    @Override
    public void setStore(Store store) {
        if (orderTypeLabel != null) {
            switch (AppCache.getInstance().getOrderType()) {
                case DINE_IN: {
                    if (AppCache.getInstance().getOrderStore() != null) {
                        orderTypeLabel.setText(AppCache.getInstance().getTranslation("dine_in_at_caps"));
                        orderTypeLocation.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                    } else {
                        SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(AppCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                }
                case PICKUP: {
                    if (AppCache.getInstance().getOrderStore() != null) {
                        orderTypeLabel.setText(AppCache.getInstance().getTranslation("pickup_from_caps"));
                        orderTypeLocation.setText(AppCache.getInstance().getOrderStore().getAttributes().getName());
                    } else {
                        SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                        orderTypeLocation.setText(AppCache.getInstance().getTranslation("selected_address"));
                    }
                    break;
                }
                case NONE: {
                    SharedHelpers.showTranslation("select_order_type", orderTypeLabel);
                    orderTypeLocation.setText(AppCache.getInstance().getTranslation("selected_address"));
                    break;
                }

            }
        }
    }

    @Override
    public void hideLoadingState() {
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the pre-discount amount above the dashed divider; clearCheckout and setDiscountAmount
     * hide both.
     */
    @Override
    public void setSubtotal(double subtotal) {
        originalPrice.setText(PriceFormatter2.formatPrice(subtotal));
        originalPrice.setVisibility(View.VISIBLE);
        dashed.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the given value into the subtotal text, hides the original-price line and puts
     * loaders over the discount and the total; showTotals later removes the loaders and shows the
     * total again.
     */
    @Override
    public void setDiscountAmount(double discount) {
        subtotalPrice.setText(PriceFormatter2.formatPrice(discount));
        dashed.setVisibility(View.GONE);
        originalPrice.setVisibility(View.GONE);
        discountLoader.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the rows' space, so the layout does not shift while
        // loading.
        discountPrice.setVisibility(View.INVISIBLE);
        total.setVisibility(View.INVISIBLE);
        totalLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Confirms a removal with a toast and redraws the list; a positive quantity then runs the
     * place-order button's click handler, as a tap would.
     */
    @Override
    public void setCartQuantity(int quantity) {
        showInfo(AppCache.getInstance().getTranslationOrDefault("removed_item_cart_successfully", "Item removed from cart"));
        cartAdapter.notifyDataSetChanged();
        if (quantity > 0) {
            proceed.performClick();
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * Queues a checkout and opens login through the activity, with returnToCart set and bundle
     * flags where only cart is true. pendingOrderCheck is set before the activity check, so it
     * stays queued even without an activity.
     */
    @Override
    public void showEmptyState() {
        pendingOrderCheck = true;
        try {
            Log.e("AAAASss4", "AAAA:");
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onSecondaryAction();
                activity.returnToCart = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("home", false);
                bundle.putBoolean("menu", false);
                bundle.putBoolean("cart", true);
                bundle.putBoolean("payment", false);
                Log.e("AAAASss4===", "AAAA:");
                activity.showLogin(bundle);
                proceed.setEnabled(presenter.getItemCount() > 0);
            }
        } catch (Exception e) {
            Log.e("AAAASss5===", "AAAA:");
            e.printStackTrace();
        }
    }

    /**
     * Replaces the presenter; later callbacks use the new one.
     */
    @Override
    public void onData(CartView data) {
        presenter = (CartView) data;
    }

    /**
     * Starts AuthActivity with the same four flags showEmptyState bundles, plus a slide
     * transition.
     */
    @Override
    public void onCartLoaded() {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, AuthActivity.class);
                intent.putExtra("home", false);
                intent.putExtra("menu", false);
                intent.putExtra("cart", true);
                intent.putExtra("payment", false);
                startActivity(intent);
                activity.overridePendingTransition(SlideAnimations.getForwardAnimation(), SlideAnimations.getBackwardAnimation());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCartCleared() {
        mukafaaLayout.setVisibility(View.GONE);
    }

    /**
     * The presenter is made here, before any view exists. setRetainInstance keeps this instance
     * and its fields across configuration changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        presenter = new CartPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        // Binding here fills all the @BindView fields from the inflated layout.
        ButterKnife.bind(this, rootView);
        setRetainInstance(true);
        return rootView;
    }

    /**
     * From here on the presenter and the dialog reference are null.
     */
    @Override
    public void onDestroy() {
        presenter = null;
        scheduleDialog = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Writes the promo amount into the off label. With b true, a parsed "15" becomes the formatted
     * 15 followed by "% " and the off text; with b false a space replaces the percent sign. Text
     * that is not a number throws, is logged, and leaves the label and layout unchanged.
     */
    @Override
    public void showTimeSlot(String freeDeliveryStore, boolean b) {

        try
        {
            String off = AppCache.getInstance().getTranslationOrDefault("off", "OFF");
            if (b) {
                offLabel.setText(PriceFormatter2.formatDecimal(Double.parseDouble(freeDeliveryStore)) + "% " + off);
            } else {
                offLabel.setText(PriceFormatter2.formatDecimal(Double.parseDouble(freeDeliveryStore)) + " " + off);
            }
            dashed.setVisibility(View.VISIBLE);
            promoTextLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the order-type screen with the cart as the place to return to, clearing the activity's
     * menu and home pending flags. Suppression is set so the next refresh skips reloadCart and the
     * promo dialog.
     */
    public void navigateToCart() {
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.menuPending = false;
                activity.homePending = false;
                suppressScheduleCheck = true;
                activity.returnToCart = true;
                Bundle bundle = new Bundle();
                bundle.putBoolean("home", false);
                bundle.putBoolean("menu", false);
                bundle.putBoolean("cart", true);
                bundle.putBoolean("payment", false);
                activity.openOrderTypeScreen(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onSecondaryAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the quantity to the activity under cart_menu_item, and sets suppression before the
     * activity opens the menu item.
     */
    @Override
    public void setBadgeCount(int quantity) {
        Bundle bundle = new Bundle();
        bundle.putInt("cart_menu_item", quantity);
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                suppressScheduleCheck = true;
                activity.showMenuItem(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the errors into one message, each prefixed "- " and separated by a blank line: ["A",
     * "B"] gives "- A", a blank line, then "- B". An empty list shows an empty message.
     */
    @Override
    public void showErrors(List<String> errors) {
        proceed.setEnabled(presenter.getItemCount() > 0);
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onSecondaryAction();
                StringBuilder errorMessage = new StringBuilder();
                errorMessage.append("");
                for (int i = 0; i < errors.size(); i++) {
                    errorMessage.append("- ").append(errors.get(i));
                    if ((i + 1) != errors.size()) {
                        errorMessage.append("\n\n");
                    }
                }
                activity.onMessage("", errorMessage.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the scheduled-for text as HTML, with the date and time wrapped in font tags of the
     * theme colour. It shows the schedule card and its remove icon and marks the order as not
     * ASAP. The date comes from selectedDateText and the time from scheduledEndDate, the pending
     * picks rather than the committed ones.
     */
    public void updateScheduleLabel() {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                String themeColor = ColorHelper.getColor(activity);
                String mainText = AppCache.getInstance().getTranslationOrDefault("order_scheduled_for", "Order scheduled for:");
                String at = AppCache.getInstance().getTranslationOrDefault("at", "at");
                String pendingScheduleText = "<font color=" + themeColor + ">" + DateFormatter.formatDisplayDate(selectedDateText) + "</font>";
                String pendingTimeText = "<font color=" + themeColor + ">" + DateFormatter.formatDate(scheduledEndDate) + "</font>";
                schedTime.setText(Html.fromHtml(mainText + " " + pendingScheduleText + " " + at + " " + pendingTimeText));
                withSchedLayout.setVisibility(View.VISIBLE);
                removeSched.setVisibility(View.VISIBLE);
                asapOrder = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits the typed code in lower case, so "SAVE10" is sent as "save10"; the activity's
     * primary action runs before the request.
     */
    public void applyPromoCode() {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onPrimaryAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter.addCoupon(Objects.requireNonNull(promoCode.getText())
                .toString()
                .toLowerCase());
    }

    /**
     * Returns to an ASAP order: the upsell and payment intents stop carrying schedule extras, and
     * the committed schedule fields are cleared.
     */
    public void clearSchedule() {
        asapOrder = true;
        schedTime.setText("");
        selectedDay = null;
        scheduledDate = null;
        selectedTime = null;
        // The card stays, to schedule again; only its remove goes.
        removeSched.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 999 redraws the car card from the cache.
        if (requestCode == 999) {
            showElvetroCar();
        }
    }

    @Override
    public void setVatInclusive(boolean vatInclusive) {
        vat.setVisibility(vatInclusive ? View.VISIBLE : View.GONE);
    }

    /**
     * Prepares the time picker. Only an ASAP order resets the calendar to today, and an existing
     * end time is kept, because the current moment is used only when none is set. Days, months and
     * years are hidden, and times use AM/PM.
     */
    public void setupDatePicker() {
        if (asapOrder) {
            widget.setSelectedDate(CalendarDay.today());
        }

        Calendar later = new GregorianCalendar();
        later.set(Calendar.HOUR_OF_DAY, 23);
        later.set(Calendar.MINUTE, 59);
        later.set(Calendar.SECOND, 59);

        later.getTime();
        currentDate = Calendar.getInstance().getTime();

        if (scheduledEndDate == null) {
            scheduledEndDate = currentDate;
        }

        datePicker.addOnDateChangedListener(new DatePickerListener(this, 0));
        datePicker.setCustomLocale(new Locale(LanguageManager.getInstance().getLanguageCode()));
        datePicker.setIsAmPm(true);
        datePicker.setDisplayDays(false);
        datePicker.setSelectorColor(android.R.color.white);
        datePicker.setDisplayYears(false);
        datePicker.setDefaultDate(currentDate);
        datePicker.setTextSize(getResources().getDimensionPixelSize(company.tap.gosellapi.R.dimen.font_size_16sp));
        datePicker.setDisplayMonths(false);
        datePicker.setTextColor(getResources().getColor(R.color.silver_chalice));
        // The selected text colour is parsed from the cached main colour string.
        datePicker.setSelectedTextColor(Color.parseColor(AppCache.getInstance().getColorMain()));
        datePicker.setTypeface(FontUtils.getRegularFont());
    }

    /**
     * Re-syncs the place-order button, then shows the warning through the activity's message call.
     */
    @Override
    public void showWarning(String warningMessage) {
        proceed.setEnabled(presenter.getItemCount() > 0);
        try {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onSecondaryAction();
                activity.onMessage("", warningMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPromotionCount(int promotionId) {
        // -1 means the whole list changed; any other value is the adapter position of the one row
        // to redraw.
        if (promotionId != -1) {
            cartAdapter.notifyItemChanged(promotionId);
        } else {
            cartAdapter.notifyDataSetChanged();
        }
        refreshMenuViews();
    }

    /**
     * Uses the static MainActivity.currentInstance rather than getActivity, so it reaches the home
     * page and menu fragments even while this fragment is not attached.
     */
    public void refreshMenuViews() {
        try {
            MainActivity activity = MainActivity.currentInstance;
            if (activity != null) {
                try {
                    NewMenuHomePageFragment homePageFragment = activity.homePageFragment;
                    if (homePageFragment != null) {
                        homePageFragment.updateCartQuantity();
                    }
                    NewMenuFragment menuFragment = activity.menuFragment;
                    if (menuFragment != null) {
                        menuFragment.updateCartAndTotal();
                    }
                    activity.updateCartBadge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Re-syncs the place-order button, then shows a short toast.
     */
    @Override
    public void showInfo(String info) {
        proceed.setEnabled(presenter.getItemCount() > 0);
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onSecondaryAction();
                Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only digit localization is applied to the given text; it is not parsed as a number here.
     */
    @Override
    public String formatPrice(String total) {
        return PriceFormatter2.localizeDigits(total);
    }

    /**
     * Shows the campaign row for a non-empty cart; an empty cart does not hide it here.
     */
    @Override
    public void showCheckoutButton() {
        if (presenter != null && presenter.getItemCount() > 0) {
            campaignLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens UpsellActivity with the total and, for a scheduled order, the committed date and day.
     * Afterwards place order is enabled only for a positive presenter total.
     */
    @Override
    public void showDeliveryFee() {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onSecondaryAction();
                Intent i = new Intent(activity, UpsellActivity.class);
                if (!asapOrder) {
                    i.putExtra("isScheduled", true);
                    // goodSelectedDate carries the formatted scheduledDate and goodDaySelected the
                    // committed day text.
                    i.putExtra("goodSelectedDate", DateFormatter.formatDate(scheduledDate));
                    i.putExtra("goodDaySelected", selectedDay);
                }
                i.putExtra("totalPrice", totalPrice);
                startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        proceed.setEnabled(presenter.getTotal() > 0.0);
    }

    /**
     * Builds the same intent as showDeliveryFee but opens PaymentActivity, and changes no button
     * afterwards.
     */
    @Override
    public void openPayment() {
        try {
            BaseActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onSecondaryAction();
                Intent i = new Intent(activity, PaymentActivity.class);
                if (!asapOrder) {
                    i.putExtra("isScheduled", true);
                    i.putExtra("goodSelectedDate", DateFormatter.formatDate(scheduledDate));
                    i.putExtra("goodDaySelected", selectedDay);
                }
                i.putExtra("totalPrice", totalPrice);
                startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOrderTypeSelection() {
        navigateToCart();
    }

    /**
     * The cart keeps no item JSON of its own; an empty string leaves the item as it was passed in.
     */
    @Override
    public String getMenuItemJson(String menuItemId) {
        return "";
    }

    /**
     * A priced cart needs no further step: the progress shown for the request is dismissed.
     */
    @Override
    public void showCartItemsList() {
        hideProgress();
    }

    /**
     * Events passed to the cart view are not recorded here.
     */
    @Override
    public void trackEvent(String key, HashMap<String, String> params, String label, double value) {
    }
}
