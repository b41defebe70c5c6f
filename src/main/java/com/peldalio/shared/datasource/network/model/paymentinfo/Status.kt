/*
 * Decodes the code and message keys of a JSON object; PaymentInformation holds it as its status.
 */
package com.peldalio.shared.datasource.network.model.paymentinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Status(
    @SerialName("code") val code: Int?,
    @SerialName("message") val message: String?
)
