/*
 * Makes the same multi-query Algolia request but passes true as the extra argument. Results go to
 * onAlgoliaProductsResponse, and failures go to onMultipleQueryError.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.api.algolia.AlgoliaAPIProvider
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel

import java.util.ArrayList

suspend fun BaseViewModel.getMultipleSliderProductsCoroutine(searchModels: ArrayList<AlgoliaSearchModel>) {
    AlgoliaAPIProvider.instance.getMultipleQueriesFromAlgolia(
        searchModels, {
            onAlgoliaProductsResponse(it, searchModels)
        }, {
            onMultipleQueryError()
        }, true)
}
