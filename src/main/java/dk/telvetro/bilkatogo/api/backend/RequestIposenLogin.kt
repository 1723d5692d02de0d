/*
 * Forwards the legacy authentication request unchanged to iposenLogin on a backend service
 * obtained from BaseAPIProvider on each call.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.LegacyAuthenticationRequest

internal suspend fun requestIposenLogin(obj: LegacyAuthenticationRequest) = BaseAPIProvider
    .createBackendService()
    .iposenLogin(obj)
