/*
 * Turns a payment lookup into a cold flow that emits loading and then one data value holding a
 * PaymentState. The service is called with the coroutine's continuation, and the response's
 * nextAction picks the state. Any thrown error becomes PaymentState.Error inside DataState.data
 * rather than a separate error state. The flow is wrapped as a CommonFlow and repeats the lookup
 * on each collection.
 */
package com.peldalio.shared.interacators.payment

import com.peldalio.shared.datasource.network.model.paymentinfo.PaymentInformation
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.domain.model.PaymentState
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.FlowHelperKt
import com.peldalio.shared.errorhandling.AppException
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class GetPaymentInformationUseCase(private val paymentService: PaymentService) {

    fun execute(paymentId: String, status: String): CommonFlow<DataState<out PaymentState>> = flow {
        emit(DataState.loading())
        val result: DataState<out PaymentState> = try {

            // The service is a Java interface taking the continuation itself.
            val response = suspendCoroutineUninterceptedOrReturn<PaymentInformation> { paymentService.getPaymentInformation(paymentId, it) }
            val state = extractPaymentState(response)

            DataState.data(state)
        } catch (throwable: Throwable) {
            // An AppException keeps its own errors; any other throwable is converted by a new
            // NetworkErrorMapper.
            val appException = (throwable as? AppException) ?: NetworkErrorMapper().mapThrowable(throwable)
            DataState.data(PaymentState.Error(appException.errors))
        }
        emit(result)
    }.let(FlowHelperKt::asCommonFlow)

    private fun extractPaymentState(paymentResponse: PaymentInformation): PaymentState {
        // A null data or nextAction, or any unlisted value, gives Unknown; EXTERNAL_ACTION with no
        // message gives RequireExtraAction with an empty string.
        return when (paymentResponse.data?.nextAction) {
            "CONFIRMATION" -> PaymentState.Success.INSTANCE
            "INLINE_FAILED" -> PaymentState.Failed.INSTANCE
            "EXTERNAL_ACTION" -> PaymentState.RequireExtraAction(
                paymentResponse.data.actionData?.activeTransaction?.externalActionMessage.orEmpty()
            )
            else -> PaymentState.Unknown.INSTANCE
        }
    }
}
