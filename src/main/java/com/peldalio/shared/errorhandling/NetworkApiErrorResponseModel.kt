/*
 * Serializable wrapper whose error field holds a NetworkErrorModel or null.
 */
package com.peldalio.shared.errorhandling

import kotlinx.serialization.Serializable

@Serializable
data class NetworkApiErrorResponseModel(
    val error: NetworkErrorModel?
)
