/*
 * Builds the plan's meals and delivery slots from constants, so those two steps answer at once and
 * never fail. Only the addresses come from the backend, and their load always ends in
 * onAddressesLoaded: with an empty list when there is no customer or the request fails. The
 * constructor hands the presenter to the view through onData.
 */
package presenter;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.cart.AppPreferences;
import app.remote.ApiClient2;
import model.DeliveryTimeSlot;
import model.MealPlanSelection;

/**
 * Sets up a pre-made plan's meals and delivery times as the plan details screen shows them (two
 * meals a day), and loads the customer's addresses from the backend.
 */
public final class PreMadePresenterImpl implements PreMadePresenter {
    // The meal times of the plan shown on the details screen, and the price of a delivery.
    public static final String[] MEAL_TIMES = {"Breakfast", "Lunch"};
    /**
     * Each meal's own price and its together price both use this value, so two meals cost 5.0
     * each.
     */
    public static final double DELIVERY_PRICE = 5.0;
    /**
     * Every slot is offered as available; nothing here marks one as full.
     */
    public static final String[] DELIVERY_TIMES = {"08:00 AM - 10:00 AM", "10:00 AM - 12:00 PM", "12:00 PM - 02:00 PM", "06:00 PM - 08:00 PM"};

    public final PreMadeView view;

    public PreMadePresenterImpl(PreMadeView view) {
        this.view = view;
        // Hands this presenter to the view, which keeps it for later calls.
        view.onData(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
    }

    @Override
    public void loadMealPlans(boolean together) {
        List<MealPlanSelection> meals = new ArrayList<>();
        for (String mealTime : MEAL_TIMES) {
            MealPlanSelection meal = new MealPlanSelection();
            meal.mealTime = mealTime;
            meal.mealPrice = DELIVERY_PRICE;
            // Every meal gets the same together flag, so one plan's meals are either all delivered
            // together or none are.
            meal.together = together;
            meal.togetherPrice = DELIVERY_PRICE;
            meals.add(meal);
        }
        // One entry per meal time, in array order: Breakfast first, then Lunch.
        view.onMealPlansLoaded(meals);
    }

    @Override
    public void loadDeliveryTimes() {
        List<DeliveryTimeSlot> slots = new ArrayList<>();
        for (String time : DELIVERY_TIMES) {
            DeliveryTimeSlot slot = new DeliveryTimeSlot();
            slot.time = time;
            slot.available = true;
            slots.add(slot);
        }
        view.onDeliveryTimesLoaded(slots);
    }

    @Override
    public void loadAddresses() {
        // Without a stored customer there is no id to ask with, so the view gets an empty list at
        // once.
        if (!AppPreferences.instance.hasCustomer()) {
            view.onAddressesLoaded(new ArrayList<>());
            return;
        }
        ApiClient2.getInstance().getAddresses(AppPreferences.instance.getCustomer().getId(), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                List<Address> addresses = new ArrayList<>();
                try {
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // A parse error stops the loop, and the addresses read so far are still
                        // passed on.
                        addresses.add(Address.parseAddress(data.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                view.onAddressesLoaded(addresses);
            }

            @Override
            public void onError(Object response) {
                // A failed request looks like no addresses to the view.
                view.onAddressesLoaded(new ArrayList<>());
            }
        });
    }
}
