/*
 * Reports the outcome of a payment through paymentSuccessEventLiveData. checkPaymentStatus polls
 * the order's status in a cancellable job until the backend returns a booked order id or the
 * attempts run out. checkout sends a business-card checkout once and reports the new order id.
 * Both send OnPaymentSuccess with a pair of order id and coupon code, or OnPaymentFail with no
 * argument. Errors are shown with dialogListener attached.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.content.DialogInterface

import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.model.BusinessPaymentStatusResponse
import dk.telvetro.bilkatogo.model.PaymentStatusResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.ui.PaymentProcessingPageEvents
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits for the result of a payment. A card payment is confirmed by polling its status until the
 * backend has booked the order; a business payment checks the basket out directly.
 */
class PaymentProcessingViewModel : BaseViewModel() {

    /**
     * Passed to error messages, so the customer's OK on a failed payment leads back to the basket.
     */
    var dialogListener: DialogInterface.OnClickListener? = null

    val paymentSuccessEventLiveData = SingleLiveData<Pair<PaymentProcessingPageEvents, Any?>>()

    /**
     * The current polling coroutine. Only one poll runs at a time.
     */
    private var pollingJob: Job? = null

    /**
     * Polls the status of orderId until the backend reports the booked order, then sends the order
     * id with couponCode. An error, or no booking within the attempts, fails the payment.
     */
    fun checkPaymentStatus(orderId: String, couponCode: String) {
        // A new check stops any earlier poll, so two polls never send results together.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            // Ten attempts with nine 2-second waits between them take about 18 seconds plus
            // request time.
            for (attempt in 1..MAX_STATUS_ATTEMPTS) {
                val isLastAttempt = attempt == MAX_STATUS_ATTEMPTS
                // Messages are shown only for the last attempt, so a pending payment does not
                // show one every poll.
                val response = onNetworkResponse(
                    serviceProvider.getPaymentStatusByOrderId(orderId),
                    dialogListener,
                    hideMessage = !isLastAttempt
                )
                // Any non-empty order id in the status counts as booked. The event carries the
                // order id that was polled, not the one in the response.
                if (response is PaymentStatusResponse && !response.orderId.isNullOrEmpty()) {
                    paymentSuccessEventLiveData.value =
                        Pair(PaymentProcessingPageEvents.OnPaymentSuccess, Pair(orderId, couponCode))
                    return@launch
                }
                // No wait follows the last attempt, so the failure is reported at once.
                if (!isLastAttempt) delay(STATUS_POLL_INTERVAL_MS)
            }
            paymentSuccessEventLiveData.value = Pair(PaymentProcessingPageEvents.OnPaymentFail, null)
        }
    }

    /**
     * Checks the basket out with the business card, once the business customer has been verified.
     * The backend answers with the new order's id.
     */
    fun checkout() {
        // This request is not kept in pollingJob, so checkPaymentStatus does not cancel it.
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.checkout(BUSINESS_CARD_PAYMENT_METHOD), dialogListener)
            if (response is BusinessPaymentStatusResponse && !response.orderId.isNullOrEmpty()) {
                paymentSuccessEventLiveData.value =
                    Pair(PaymentProcessingPageEvents.OnPaymentSuccess, Pair(response.orderId, ""))
            } else {
                paymentSuccessEventLiveData.value = Pair(PaymentProcessingPageEvents.OnPaymentFail, null)
            }
        }
    }

    companion object {
        private const val MAX_STATUS_ATTEMPTS = 10
        private const val STATUS_POLL_INTERVAL_MS = 2000L

        /**
         * The business card's key among the B2B payment methods (see CheckoutViewModel).
         */
        private const val BUSINESS_CARD_PAYMENT_METHOD = 8
    }
}
