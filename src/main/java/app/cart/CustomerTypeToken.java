/*
 * Gives Gson the Customer type for deserializing the stored customer JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Customer;

class CustomerTypeToken extends TypeToken<Customer> {
    public CustomerTypeToken() {}
}
