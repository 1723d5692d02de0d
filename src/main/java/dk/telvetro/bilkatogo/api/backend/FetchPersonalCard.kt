/*
 * Each call obtains a backend service from BaseAPIProvider and suspends on getPersonalCard.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider

internal suspend fun fetchPersonalCard() = BaseAPIProvider
    .createBackendService()
    .getPersonalCard()
