/*
 * Pairs optional data with a loading flag; the factories build either a non-loading data state or
 * a loading state without data.
 */
package com.peldalio.shared.domain.util

data class DataState<T>(
    val data: T? = null,
    val isLoading: Boolean = false
) {

    companion object {
        fun <T> data(data: T? = null): DataState<T> {
            return DataState(data = data, isLoading = false)
        }

        fun <T> loading(): DataState<T> {
            return DataState(isLoading = true)
        }
    }
}
