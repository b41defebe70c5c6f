/*
 * Gson type token for a List of String, used to parse error message arrays.
 */
package app.cart2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {
    public StringListType() {}
}
