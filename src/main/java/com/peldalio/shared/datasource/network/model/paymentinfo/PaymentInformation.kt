/*
 * Maps a JSON object through kotlinx.serialization onto nullable next, data, previous, count and
 * status fields, so a JSON null in any of them becomes Kotlin null.
 */
package com.peldalio.shared.datasource.network.model.paymentinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentInformation(
    @SerialName("next") val next: String?,
    @SerialName("data") val data: Data?,
    @SerialName("previous") val previous: String?,
    @SerialName("count") val count: Int?,
    @SerialName("status") val status: Status?
)
