/*
 * Presenter for the car screen that sends each car request through a newly created ElvetroService
 * and reports the outcome to the CarView it was built with. The constructor links view and
 * presenter, and start only prepares the screen. The load, post, update and delete calls each
 * enqueue one request with its own Callback2. A successful response is read as a JSON envelope
 * whose data member holds the payload, which Gson turns into cars, makers or colors. Makers and
 * colors are cached in fields the view reads back through the getters. Failures passed to onError,
 * and JSONExceptions in onSuccess, end in showError.
 */
package app.elvetro.cars;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.handlers.ElvetroHandler;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.callback.Callback2;
import app.api.callback.HeadersProvider;
import app.cart.AppCache;
import app.cart.AppPreferences;
import app.functions.SharedHelpers;
import app.remote.ElvetroService;
import app.ui2.ScreenView;

public final class CarPresenterImpl implements CarPresenter {

    /**
     * Receives every result; set once in the constructor and read from all callbacks.
     */
    public CarView view;
    /**
     * Null until the first successful loadCarColors, then replaced by each later success.
     */
    public List<String> carColors;
    /**
     * Null until the first successful loadCarMakers; once loaded it ends with one extra blank
     * CarMaker.
     */
    public List<CarMaker> carMakers;


    /**
     * The screen view must be a CarView or the cast throws ClassCastException; onData then hands
     * the view this presenter.
     */
    public CarPresenterImpl(ScreenView screenView) {
        this.view = (CarView) screenView;
        this.view.onData(this);
    }

    @Override
    public List<String> getCarColors2() {
        return carColors;
    }

    @Override
    public List<CarMaker> getCarMakers2() {
        return carMakers;
    }


    @Override
    public void start() {
        view.setupViews();
        view.showProgress();
        view.setupTranslations();
    }


    @Override
    public void loadCustomerCars() {
        // A new service object is created per call, and its handler is cast to ElvetroHandler to
        // build the request.
        ElvetroService manager = ElvetroService.create();
        // The request is tied to the id of the customer stored in AppPreferences, so a customer
        // must be present there before this call.
        String customerId = AppPreferences.instance.getCustomer().getId();
        // View updates happen only inside the Callback2 methods below, never directly in this
        // method.
        manager.enqueue(((ElvetroHandler) manager.handler).getCustomerCars(
                HeadersProvider.instance.getJsonHeaders(), customerId), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The response's string form is parsed again as JSON; text that is not a JSON
                    // object throws JSONException and lands in the catch below.
                    JSONObject object = new JSONObject(response.toString());
                    // isNull is true both for a missing data key and for JSON null; otherwise
                    // optString yields the data value as JSON text, an array for this call.
                    String body = object.isNull("data") ? "" : object.optString("data");

                    // The TypeToken subclass keeps the List<CustomerCar> element type that erasure
                    // would drop, so Gson builds CustomerCar items.
                    Type type = new app.elvetro.cars.CustomerCarTypeToken().getType();
                    view.showCustomerCars((List<CustomerCar>) SharedHelpers.gson().fromJson(body, type));
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }

            }

            @Override
            public void onError(Object error) {
                // The raw error is logged first, whatever its shape.
                SharedHelpers.logError(error);
                // Only JSONObject errors are searched for a server message; any other type gets
                // the generic translation.
                if (error instanceof JSONObject) {
                    try {
                        // get throws when the error key is absent, and the catch below turns that
                        // into the generic message.
                        Object errResp = ((JSONObject) error).get("error");
                        // The generic text remains when error is neither an object nor an array,
                        // for example a plain string.
                        String msg = AppCache.getInstance().getTranslation("an_error_occurred");

                        if (errResp instanceof JSONObject) {
                            msg = ((JSONObject) errResp).getString("detail");
                        } else if (errResp instanceof JSONArray) {
                            // For an array only the first entry counts: {"error":[{"detail":"Plate
                            // taken"},{"detail":"Other"}]} shows Plate taken. An empty array makes
                            // getJSONObject(0) throw, which falls back to the generic text.
                            msg = ((JSONArray) errResp).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } else
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }

    @Override
    public void loadCarMakers(boolean notifyView) {
        ElvetroService manager = ElvetroService.create();
        manager.enqueue(((ElvetroHandler) manager.handler).getCarMakers(
                HeadersProvider.instance.getJsonHeaders()), new Callback2() {
            @Override
            public void onSuccess(Object response) {

                try {
                    JSONObject object = new JSONObject(response.toString());
                    String body = object.isNull("data") ? "" : object.optString("data");

                    Type type = new app.elvetro.cars.CarMakerTypeToken().getType();
                    // Each success replaces the whole cached list rather than merging into it.
                    carMakers = SharedHelpers.gson().fromJson(body, type);
                    // Append an empty maker entry after the loaded ones
                    carMakers.add(new CarMaker());
                    // The view is told only after the blank entry is added, so it sees the final
                    // list.
                    if (notifyView)
                        view.onCarMakersLoaded();

                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }

            }

            @Override
            public void onError(Object error) {
                // Error handling matches loadCustomerCars: the detail from an error object or from
                // the first array entry, otherwise the generic text.
                SharedHelpers.logError(error);
                if (error instanceof JSONObject) {
                    try {
                        Object errResp = ((JSONObject) error).get("error");
                        String msg = AppCache.getInstance().getTranslation("an_error_occurred");

                        if (errResp instanceof JSONObject) {
                            msg = ((JSONObject) errResp).getString("detail");
                        } else if (errResp instanceof JSONArray) {
                            msg = ((JSONArray) errResp).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } else
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }


    @Override
    public void loadCarColors(boolean notifyView) {
        ElvetroService manager = ElvetroService.create();
        manager.enqueue(((ElvetroHandler) manager.handler).getCarColors(
                HeadersProvider.instance.getJsonHeaders()), new Callback2() {
            @Override
            public void onSuccess(Object response) {

                try {
                    JSONObject object = new JSONObject(response.toString());
                    String body = object.isNull("data") ? "" : object.optString("data");

                    Type type = new app.elvetro.cars.CarColorTypeToken().getType();
                    // Elements are plain strings, read through CarColorTypeToken.
                    carColors = SharedHelpers.gson().fromJson(body, type);
                    if (notifyView) view.onCarColorsLoaded();
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }

            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                if (error instanceof JSONObject) {
                    try {
                        Object errResp = ((JSONObject) error).get("error");
                        String msg = AppCache.getInstance().getTranslation("an_error_occurred");

                        if (errResp instanceof JSONObject) {
                            msg = ((JSONObject) errResp).getString("detail");
                        } else if (errResp instanceof JSONArray) {
                            msg = ((JSONArray) errResp).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } else
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }


    @Override
    public void postCar(JsonObject car) {
        ElvetroService manager = ElvetroService.create();
        String customerId = AppPreferences.instance.getCustomer().getId();
        manager.enqueue(((ElvetroHandler) manager.handler).postCustomerCar(
                HeadersProvider.instance.getJsonHeaders(), customerId,
                car), new Callback2() {
            @Override
            public void onSuccess(Object response) {

                try {
                    JSONObject object = new JSONObject(response.toString());
                    String body = object.isNull("data") ? "" : object.optString("data");
                    // The data member holds a single car, so the plain class is enough and no
                    // TypeToken is needed.
                    CustomerCar car = SharedHelpers.gson().fromJson(body, CustomerCar.class);
                    // The view gets the car as the response describes it, not the JsonObject that
                    // was sent.
                    view.onCarPosted(car);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }

            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                if (error instanceof JSONObject) {
                    try {
                        Object errResp = ((JSONObject) error).get("error");
                        String msg = AppCache.getInstance().getTranslation("an_error_occurred");

                        if (errResp instanceof JSONObject) {
                            msg = ((JSONObject) errResp).getString("detail");
                        } else if (errResp instanceof JSONArray) {
                            msg = ((JSONArray) errResp).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } else
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }


    @Override
    public void updateCar(String carId, JsonObject car, int index) {
        ElvetroService manager = ElvetroService.create();
        String customerId = AppPreferences.instance.getCustomer().getId();
        manager.enqueue(((ElvetroHandler) manager.handler).updateCustomerCar(
                HeadersProvider.instance.getJsonHeaders(), customerId,
                carId, car), new Callback2() {
            @Override
            public void onSuccess(Object response) {

                try {
                    JSONObject object = new JSONObject(response.toString());
                    String body = object.isNull("data") ? "" : object.optString("data");
                    // This local car is the parsed response and hides the car parameter inside
                    // onSuccess.
                    CustomerCar car = SharedHelpers.gson().fromJson(body, CustomerCar.class);
                    view.onCarUpdated(car, index);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }
            }

            @Override
            public void onError(Object error) {
                SharedHelpers.logError(error);
                if (error instanceof JSONObject) {
                    try {
                        Object errResp = ((JSONObject) error).get("error");
                        String msg = AppCache.getInstance().getTranslation("an_error_occurred");

                        if (errResp instanceof JSONObject) {
                            msg = ((JSONObject) errResp).getString("detail");
                        } else if (errResp instanceof JSONArray) {
                            msg = ((JSONArray) errResp).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } else
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
            }
        });
    }

    @Override
    public void deleteCar(String carId, int index) {
        ElvetroService manager = ElvetroService.create();
        String customerId = AppPreferences.instance.getCustomer().getId();

        manager.enqueue(((ElvetroHandler) manager.handler).deleteCustomerCar(
                HeadersProvider.instance.getJsonHeaders(),
                customerId,
                carId), new Callback2() {
            @Override
            public void onSuccess(Object response) {
                // Reports back the index the caller supplied, unchanged.
                view.onCarDeleted(index);
            }

            @Override
            public void onError(Object error) {
                // Error handling matches the other requests.
                SharedHelpers.logError(error);
                if (error instanceof JSONObject) {
                    try {
                        Object errResp = ((JSONObject) error).get("error");
                        String msg = AppCache.getInstance().getTranslation("an_error_occurred");

                        if (errResp instanceof JSONObject) {
                            msg = ((JSONObject) errResp).getString("detail");
                        } else if (errResp instanceof JSONArray) {
                            msg = ((JSONArray) errResp).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                    }
                } else {
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }
            }
        });
    }


}
