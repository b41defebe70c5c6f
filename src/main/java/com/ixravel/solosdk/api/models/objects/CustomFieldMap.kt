/*
 * Holds three boolean flags read from hyphenated JSON keys, filled by Gson through the serialized
 * names or in place by parse from an org.json object. parse writes onto the receiver and returns
 * it, so it suits chaining after the default constructor. A null json leaves the flags as they
 * were, all false on a fresh instance.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.annotations.SerializedName
import com.ixravel.solosdk.api.models.ext.JSONObjectExt.Companion.toBoolean
import org.json.JSONObject

data class CustomFieldMap(
    @SerializedName("can-purchase-coupons")
    var canPurchaseCoupons: Boolean = false,
    @SerializedName("can-redeem-coupons")
    var canRedeemCoupons: Boolean = false,
    @SerializedName("kudu-smiles-active")
    var kuduPromotionSettingsEnabled: Boolean = false

) {
    override fun toString(): String {
        return "CustomFieldMap(canPurchaseCoupons=$canPurchaseCoupons, canRedeemCoupons=$canRedeemCoupons, kuduPromotionSettingsEnabled=$kuduPromotionSettingsEnabled)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomFieldMap) return false

        if (canPurchaseCoupons != other.canPurchaseCoupons) return false
        if (canRedeemCoupons != other.canRedeemCoupons) return false
        if (kuduPromotionSettingsEnabled != other.kuduPromotionSettingsEnabled) return false

        return true
    }

    /**
     * Each flag counts as 1 or 0 in the 31-multiplier hash, so all three true gives 31*(31*1+1)+1
     * = 993.
     */
    override fun hashCode(): Int {
        var result = if (canPurchaseCoupons) 1 else 0
        result = 31 * result + (if (canRedeemCoupons) 1 else 0)
        result = 31 * result + (if (kuduPromotionSettingsEnabled) 1 else 0)
        return result
    }

    fun parse(json: JSONObject?): CustomFieldMap {
        json?.apply {
            canPurchaseCoupons = toBoolean(this, "can-purchase-coupons")
            canRedeemCoupons = toBoolean(this, "can-redeem-coupons")
            kuduPromotionSettingsEnabled = toBoolean(this, "kudu-smiles-active")

        }

        return this
    }
}
