/*
 * Builds a Ktor HttpClient on the CIO engine for the payment calls. Failed statuses throw, JSON is
 * decoded with unknown keys ignored, and full logging is added only when asked for.
 */
package com.peldalio.shared.datasource.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class KtorClientFactory {

    /**
     * Each call makes a new client.
     */
    fun build(enableLogs: Boolean): HttpClient = HttpClient(CIO) {
        // Non-2xx answers throw, so NetworkErrorMapper sees the status code.
        expectSuccess = true
        install(ContentNegotiation) {
            // The payment answers carry more fields than the models read.
            json(Json { ignoreUnknownKeys = true })
        }
        if (enableLogs) {
            install(Logging) {
                // ALL includes the request and response bodies.
                level = LogLevel.ALL
            }
        }
    }
}
