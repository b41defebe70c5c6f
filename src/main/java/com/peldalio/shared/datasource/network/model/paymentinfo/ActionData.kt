/*
 * Wraps an optional active transaction, defaulting to null so the active_transaction key may be
 * left out.
 */
package com.peldalio.shared.datasource.network.model.paymentinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActionData(
    @SerialName("active_transaction") val activeTransaction: ActiveTransaction? = null
)
