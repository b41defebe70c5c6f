/*
 * Pairs a location number with a price and an optional menu template code, mapped from hyphenated
 * keys by Gson. It has no parse method, so values come through the constructor or Gson.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName

data class LocationPrice(
    @SerializedName("location")
    val location: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("menu-template-code")
    val menuTemplateCode: String?
) {
    override fun toString(): String {
        return "LocationPrice(location=$location, price=$price, menuTemplateCode=$menuTemplateCode)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationPrice) return false

        if (location != other.location) return false
        if (price != other.price) return false
        if (menuTemplateCode != other.menuTemplateCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location
        result = 31 * result + price.hashCode()
        // A null code hashes to 0 through Kotlin's nullable hashCode extension, so equal instances
        // without a code share a hash.
        result = 31 * result + menuTemplateCode.hashCode()
        return result
    }
}
