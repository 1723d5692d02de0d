/*
 * Fetches the consumer-facing hierarchy from the backend service that BaseAPIProvider creates on
 * each call, and returns the service's NetworkResponse as it is.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.model.IposenConsumerFacingHierarchyResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse

suspend fun getConsumerFacingHierarchy(): NetworkResponse<IposenConsumerFacingHierarchyResponse, IposenErrorResponse> =
    BaseAPIProvider.createBackendService().getConsumerFacingHierarchy()
