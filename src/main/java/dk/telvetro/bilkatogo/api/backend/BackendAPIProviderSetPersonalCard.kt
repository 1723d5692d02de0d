/*
 * Adds setPersonalCard to BackendAPIProvider. It builds an absolute URL ending in the card number
 * and sends it through the backend service.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenDiscountCardResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

/**
 * Sets the personal card for the user
 */
suspend fun BackendAPIProvider.setPersonalCard(cardNumber: String): NetworkResponse<IposenDiscountCardResponse?, IposenErrorResponse> {
    val backendService: BackendAPIInterface = BaseAPIProvider.createBackendService()

    // The card number is inserted as written, so 1234 gives .../DiscountCard/1234. The path
    // matches PERSONAL_CARD with an api/ prefix.
    val url = "https://api.shop.example/api/auth/DiscountCard/$cardNumber"

    // The success type is nullable, so a successful call may carry no card body.
    return backendService.setPersonalCard(url)
}
