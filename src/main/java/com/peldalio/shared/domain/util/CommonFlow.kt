package com.peldalio.shared.domain.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> {
    // Collects on the given scope, or on the main dispatcher when none is given
    fun collectCommon(scope: CoroutineScope? = null, callback: (T) -> Unit) {
        // With no scope, each call makes a new main-dispatcher scope that nothing cancels, so
        // collection runs until the flow completes. The returned job is dropped.
        onEach { value: T -> callback(value) }.launchIn(scope ?: CoroutineScope(Dispatchers.Main))
    }

    /**
     * Collection is passed straight to the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        origin.collect(collector)
}
