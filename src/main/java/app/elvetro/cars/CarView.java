/*
 * Callbacks the car presenter uses to hand results to the screen. The index arguments echo the
 * position the caller passed into update or delete, and onCarMakersLoaded and onCarColorsLoaded
 * carry no data.
 */
package app.elvetro.cars;

import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.util.List;

import app.ui2.ScreenView;

public interface CarView extends ScreenView<CarPresenter> {

    void onCarUpdated(CustomerCar car, int index);

    void onCarPosted(CustomerCar car);

    void onCarDeleted(int index);

    void onCarMakersLoaded();

    void showError(String message);

    void showCustomerCars(List<CustomerCar> cars);

    void onCarColorsLoaded();


}
