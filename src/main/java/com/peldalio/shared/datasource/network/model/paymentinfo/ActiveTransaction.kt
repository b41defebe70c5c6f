/*
 * Describes an active transaction by its id and a list of external action message strings, both
 * nullable.
 */
package com.peldalio.shared.datasource.network.model.paymentinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActiveTransaction(
    @SerialName("external_action_message") val externalActionMessage: List<String>?,
    val id: String?
)
