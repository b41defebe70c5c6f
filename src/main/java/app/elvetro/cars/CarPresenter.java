/*
 * Contract for the car screen presenter. It loads makers, colors and the customer's cars, and
 * creates, updates or deletes one car. Results go back to the view rather than being returned.
 */
package app.elvetro.cars;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import java.util.List;

import app.ui2.Startable;

public interface CarPresenter extends Startable {


    void loadCarMakers(boolean notifyView);

    void loadCarColors(boolean notifyView);


    List<CarMaker> getCarMakers2();


    List<String> getCarColors2();


    void loadCustomerCars();


    void postCar(JsonObject car);


    void updateCar(String carId, JsonObject car, int index);


    void deleteCar(String carId, int index);


}
