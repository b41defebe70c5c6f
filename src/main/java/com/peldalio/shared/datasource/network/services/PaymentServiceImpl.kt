/*
 * Fetches payment information for one payment intent by HTTP GET and decodes the JSON reply into
 * PaymentInformation. The suspend block is started on the caller's continuation, so the method
 * returns either the finished result or the coroutine suspension marker.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.paymentinfo.PaymentInformation
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PaymentServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient
) : PaymentService {

    // PaymentService is a Java interface, so the continuation is taken as written there.
    override fun getPaymentInformation(intentId: String, continuation: Continuation<in PaymentInformation>): Any? = suspend {
        // The base URL is joined to the path with no separator, so it must already end in a slash.
        httpClient.get(
            "${environment.getBaseUrl()}client/payments/intents/$intentId"
        ) {
            contentType(ContentType.Application.Json)
        }.body<PaymentInformation>()
    }.startCoroutineUninterceptedOrReturn(continuation)
}
