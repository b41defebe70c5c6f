/*
 * Applies the same lenient conversions as JSONArrayExt to JSONObject values looked up by key. A
 * missing key, JSON null or an unmatched type yields the default.
 */
package com.ixravel.solosdk.api.models.ext

import org.json.JSONObject

class JSONObjectExt {
    companion object {

        @JvmStatic @JvmOverloads fun toString(obj: JSONObject, key: String, defaultValue: String = ""): String {
            // The literal string "null" is treated like JSON null and returns the default.
            val s = obj.opt(key)?.toString() ?: defaultValue
            return if (s != "null") s else defaultValue
        }

        @JvmStatic @JvmOverloads fun toInt(obj: JSONObject, key: String, defaultValue: Int = 0): Int {
            // A string such as "12.0" is parsed to 12; other text throws NumberFormatException.
            return when (val k = obj.opt(key)) {
                is String -> k.toDouble().toInt()
                is Double -> k.toInt()
                is Int -> k
                else -> defaultValue
            }
        }

        @JvmStatic @JvmOverloads fun toDouble(obj: JSONObject, key: String, defaultValue: Double = 0.00): Double {
            return when (val k = obj.opt(key)) {
                is String -> k.toDouble()
                is Double -> k
                is Int ->  k.toDouble()
                else -> defaultValue
            }
        }

        /**
         * A Double of 0.7 truncates to 0 and reads as false.
         */
        @JvmStatic @JvmOverloads fun toBoolean(obj: JSONObject, key: String, defaultValue: Boolean = false): Boolean {
             return when (val k = obj.opt(key)) {
                 is Boolean -> k
                 is String ->  k.toBoolean()
                 is Double -> k.toInt() > 0
                 is Int -> k > 0
                 else -> defaultValue
             }
        }

    }
}
