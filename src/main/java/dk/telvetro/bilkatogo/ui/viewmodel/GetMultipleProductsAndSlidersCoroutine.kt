/*
 * Runs the given Algolia search models as one multi-query request. Results and the same models go
 * to onAlgoliaHybridContentResponse, and failures go to onMultipleQueryError.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.api.algolia.AlgoliaAPIProvider
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel

import java.util.ArrayList

suspend fun BaseViewModel.getMultipleProductsAndSlidersFromAlgoliaCoroutine(searchModels: ArrayList<AlgoliaSearchModel>) {
    AlgoliaAPIProvider.instance.getMultipleQueriesFromAlgolia(
        searchModels, {
            onAlgoliaHybridContentResponse(it, searchModels)
        }, {
            onMultipleQueryError()
        })
}
