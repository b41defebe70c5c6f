/*
 * Gson type token used to read a JSON array into a list of strings.
 */
package checkout;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
}
