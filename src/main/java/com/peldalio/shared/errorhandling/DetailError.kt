/*
 * Serializable holder for one error detail string, used in NetworkErrorModel's errors list.
 */
package com.peldalio.shared.errorhandling

import kotlinx.serialization.Serializable

@Serializable
data class DetailError(val detail: String)
