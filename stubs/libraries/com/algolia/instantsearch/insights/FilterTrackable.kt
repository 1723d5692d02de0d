// Stand-in for Algolia InstantSearch Insights' FilterTrackable (com.algolia.instantsearch.insights),
// which no registry here serves: the filter event that AlgoliaInsights sends.
package com.algolia.instantsearch.insights

import com.algolia.search.model.filter.Filter
import com.algolia.search.model.insights.EventName

interface FilterTrackable {

    fun viewedFilters(eventName: EventName, filters: List<Filter.Facet>)
}
