/*
 * Passes the payment request model unchanged to initiatePayment on a backend service obtained from
 * BaseAPIProvider on each call.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.PaymentInitialRequestModel

internal suspend fun requestInitiatePayment(paymentInitialRequestModel: PaymentInitialRequestModel) =
    BaseAPIProvider
        .createBackendService()
        .run { initiatePayment(paymentInitialRequestModel) }
