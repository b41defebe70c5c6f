/*
 * Reads JSONArray elements by index and converts them leniently to String, Int, Double or Boolean.
 * It returns a default when the element is absent or of an unhandled type. Numeric strings are
 * parsed, so a non-numeric string makes the Int and Double readers throw NumberFormatException.
 */
package com.ixravel.solosdk.api.models.ext

import org.json.JSONArray

class JSONArrayExt {
    companion object {

        @JvmStatic @JvmOverloads fun toString(obj: JSONArray, i: Int, defaultValue: String = ""): String {
            // A missing index gives null from opt, and JSON null prints as "null", so both give
            // the default, as does the literal text "null".
            val s = obj.opt(i)?.toString() ?: defaultValue
            return if (s != "null") s else defaultValue
        }

        @JvmStatic @JvmOverloads fun toInt(obj: JSONArray, i: Int, defaultValue: Int = 0): Int {
            // Strings go through Double first, so "3.9" gives 3; a Long element matches no branch
            // and yields the default.
            return when (val k = obj.opt(i)) {
                is String -> k.toDouble().toInt()
                is Double -> k.toInt()
                is Int -> k
                else -> defaultValue
            }
        }

        @JvmStatic @JvmOverloads fun toDouble(obj: JSONArray, i: Int, defaultValue: Double = 0.00): Double {
            return when (val k = obj.opt(i)) {
                is String -> k.toDouble()
                is Double -> k
                is Int ->  k.toDouble()
                else -> defaultValue
            }
        }

        // The key is not used; the value is read at index i and falls back to false.
        @JvmStatic fun toBoolean(obj: JSONArray, i: Int, key: String): Boolean {
            return when (val k = obj.opt(i)) {
                is Boolean -> k
                is String ->  k.toBoolean()
                is Double -> k.toInt() > 0
                is Int -> k > 0
                else -> false
            }
        }

        /**
         * Numbers count as true only when their integer part is above zero, so 0.5 is false;
         * strings use Kotlin's case-insensitive "true" check.
         */
        @JvmStatic fun toBoolean(obj: JSONArray, i: Int, defaultValue: Boolean = false): Boolean {
            return when (val k = obj.opt(i)) {
                is Boolean -> k
                is String ->  k.toBoolean()
                is Double -> k.toInt() > 0
                is Int -> k > 0
                else -> defaultValue
            }
        }

    }
}
