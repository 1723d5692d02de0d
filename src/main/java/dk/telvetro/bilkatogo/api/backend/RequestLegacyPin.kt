/*
 * Forwards the user email object unchanged to legacyPin on a backend service obtained on each
 * call.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.UserEmail

internal suspend fun requestLegacyPin(obj: UserEmail) = BaseAPIProvider
    .createBackendService()
    .legacyPin(obj)
