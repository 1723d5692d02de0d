/*
 * Forwards the pin request unchanged to legacyAuthPin on a backend service obtained from
 * BaseAPIProvider on each call.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.LegacyAuthPinRequest

internal suspend fun requestLegacyAuthenticationPin(obj: LegacyAuthPinRequest) = BaseAPIProvider
    .createBackendService()
    .legacyAuthPin(obj)
