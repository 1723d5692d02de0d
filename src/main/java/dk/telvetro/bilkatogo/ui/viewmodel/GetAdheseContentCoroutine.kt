/*
 * Fetches Adhese content and reports the outcome to completionHandler: parsed components on a
 * non-empty success, otherwise null.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import dk.telvetro.bilkatogo.api.adhese.AdheseAPIProvider
import dk.telvetro.bilkatogo.model.AdheseAPIRequestModel
import dk.telvetro.bilkatogo.model.GenericAdheseContent
import dk.telvetro.bilkatogo.util.parseAdheseResponseToComponent

suspend fun BaseViewModel.getAdheseContentCoroutine(requestModel: AdheseAPIRequestModel, completionHandler: (ArrayList<GenericAdheseContent>?) -> Unit) {
    AdheseAPIProvider.instance.apply {
        getAdheseContent(
            requestModel,
            {
                // An empty response is treated the same as an error, so callers only need to
                // handle null.
                if (it.isNotEmpty()) completionHandler.invoke(parseAdheseResponseToComponent(it))
                else completionHandler.invoke(null)
            },
            {
                completionHandler.invoke(null)
            }
        )
    }
}
