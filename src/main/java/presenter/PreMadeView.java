/*
 * Lists the results the pre-made plan's presenter gives its screen: the meals, the delivery slots
 * and the addresses. The ScreenView setup calls come with it.
 */
package presenter;

import com.ixravel.solosdk.api.models.objects.Address;

import java.util.List;

import app.ui2.ScreenView;
import model.DeliveryTimeSlot;
import model.MealPlanSelection;

/**
 * View side of a pre-made plan's first step: the meals to set up, the delivery times and the
 * customer's addresses.
 */
public interface PreMadeView extends ScreenView<Object> {
    void onMealPlansLoaded(List<MealPlanSelection> list);

    void onDeliveryTimesLoaded(List<DeliveryTimeSlot> list);

    /**
     * The list is empty when there is no customer or the request fails.
     */
    void onAddressesLoaded(List<Address> list);
}
