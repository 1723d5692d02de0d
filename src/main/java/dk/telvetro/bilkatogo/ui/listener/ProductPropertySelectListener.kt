/*
 * Applies selected property strings; index defaults to AlgoliaSearchModel.relevansIndex and
 * category sorting defaults to false.
 */
package dk.telvetro.bilkatogo.ui.listener

import dk.telvetro.bilkatogo.model.AlgoliaSearchModel

interface ProductPropertySelectListener {
    fun onApplyFilters(selectedProperties: List<String>, index: String = AlgoliaSearchModel.relevansIndex, isCategorySorting: Boolean = false)
}
