package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.HDCheckoutConsent

/**
 * With a consent, sum=10 and amount=2 give "?sum=10&amount=2&<id>=<value>"; without one, nothing
 * is appended. Id and value are inserted without URL encoding.
 */
internal suspend fun requestGoToPayment(hdCheckoutConsent: HDCheckoutConsent?, sum: Long, amount: Long) =
    BaseAPIProvider
        .createBackendService()
        .run {
            // The optional checkout consent is appended as an extra query parameter.
            val param = hdCheckoutConsent?.run { "&${id}=$value" } ?: ""

            // The full URL is passed to goToPayment rather than a relative path.
            goToPayment("https://api.shop.example/api/shop/v1/GotoPayment?sum=$sum&amount=$amount$param")
        }
