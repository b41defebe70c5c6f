/*
 * Serializable error body with a numeric code, optional message and optional detail list.
 */
package com.peldalio.shared.errorhandling

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkErrorModel(
    @SerialName("status")
    val code: Int,
    val message: String?,
    val errors: List<DetailError>?
)
