// Stand-in for Algolia InstantSearch Insights' InsightsException
// (com.algolia.instantsearch.insights.exception), which no registry here serves: sharedInsights
// throws IndexNotRegistered for an index that registerInsights never registered.
package com.algolia.instantsearch.insights.exception

sealed class InsightsException(message: String) : Exception(message) {

    class IndexNotRegistered : InsightsException("No Insights is registered for this index")
}
