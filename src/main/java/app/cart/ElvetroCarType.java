package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

/**
 * Gson type token for reading the stored elvetro customer car object.
 */
class ElvetroCarType extends TypeToken<CustomerCar> {
}
