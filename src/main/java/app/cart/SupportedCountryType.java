/*
 * Gson type token for SupportedCountry, used by getCountry to parse stored JSON.
 */
package app.cart;

import com.google.gson.reflect.TypeToken;
import com.ixravel.country.SupportedCountry;

class SupportedCountryType extends TypeToken<SupportedCountry> {
}
