package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.IposenErrorResponse

/**
 * withoutCache is an Int, not a Boolean, and is forwarded by name unchanged.
 */
suspend fun getCart(withoutCache: Int):
        NetworkResponse<Cart, IposenErrorResponse> {
    // Only the fourth parameter is passed; the first three keep their defaults
    return BaseAPIProvider.createBackendService().getCart(withoutCache = withoutCache)
}
