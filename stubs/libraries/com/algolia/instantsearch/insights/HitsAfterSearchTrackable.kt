// Stand-in for Algolia InstantSearch Insights' HitsAfterSearchTrackable
// (com.algolia.instantsearch.insights), which no registry here serves: the hit events (clicks,
// conversions, views, with or without a search query) that AlgoliaInsights sends.
package com.algolia.instantsearch.insights

import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.insights.EventName

interface HitsAfterSearchTrackable {

    fun clickedObjectIDsAfterSearch(
        eventName: EventName,
        queryId: QueryID,
        objectIDs: List<ObjectID>,
        positions: List<Int>
    )

    fun convertedObjectIDsAfterSearch(eventName: EventName, queryId: QueryID, objectIDs: List<ObjectID>)

    fun clickedObjectIDs(eventName: EventName, objectIDs: List<ObjectID>)

    fun convertedObjectIDs(eventName: EventName, objectIDs: List<ObjectID>)

    fun viewedObjectIDs(eventName: EventName, objectIDs: List<ObjectID>)
}
