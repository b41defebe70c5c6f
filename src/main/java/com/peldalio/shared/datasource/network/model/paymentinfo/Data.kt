/*
 * Pairs a next_action string with its action_data details, either of which may be null.
 */
package com.peldalio.shared.datasource.network.model.paymentinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Data(
    @SerialName("next_action") val nextAction: String?,
    @SerialName("action_data") val actionData: ActionData?
)
