// Stand-in for Algolia InstantSearch Insights for Android (com.algolia.instantsearch.insights),
// which no registry here serves: registerInsights keeps one Insights per index, sharedInsights
// answers it (throwing InsightsException.IndexNotRegistered for an index never registered), and
// each Insights keeps its user token and, in order, the events it is handed. It sends nothing
// anywhere.
package com.algolia.instantsearch.insights

import android.content.Context
import com.algolia.instantsearch.insights.exception.InsightsException
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.UserToken

interface Insights : HitsAfterSearchTrackable, FilterTrackable {

    var userToken: UserToken?

    /** The events handed to this instance, oldest first. */
    val events: List<Event>

    class Configuration(
        val connectTimeoutInMilliseconds: Int,
        val readTimeoutInMilliseconds: Int,
        val defaultUserToken: UserToken? = null
    )

    enum class EventType { Click, Conversion, View }

    data class Event(
        val type: EventType,
        val eventName: EventName,
        val indexName: IndexName,
        val userToken: UserToken?,
        val timestamp: Long,
        val queryId: QueryID? = null,
        val objectIDs: List<ObjectID> = emptyList(),
        val positions: List<Int> = emptyList(),
        val filters: List<Filter.Facet> = emptyList()
    )
}

private val registeredInsights = mutableMapOf<IndexName, Insights>()

/**
 * appId and apiKey go unused here. The library builds an Algolia client from them and sends the
 * events to the Insights API in batches, whereas this stub only appends them to events.
 */
fun Context.registerInsights(
    appId: String,
    apiKey: String,
    indexName: String,
    configuration: Insights.Configuration
): Insights {
    val index = IndexName(indexName)
    val insights = RecordingInsights(index, configuration.defaultUserToken)
    synchronized(registeredInsights) { registeredInsights[index] = insights }
    return insights
}

fun sharedInsights(indexName: IndexName): Insights =
    synchronized(registeredInsights) { registeredInsights[indexName] }
        ?: throw InsightsException.IndexNotRegistered()

private class RecordingInsights(
    private val indexName: IndexName,
    override var userToken: UserToken?
) : Insights {

    override val events: MutableList<Insights.Event> = mutableListOf()

    private fun record(
        type: Insights.EventType,
        eventName: EventName,
        queryId: QueryID? = null,
        objectIDs: List<ObjectID> = emptyList(),
        positions: List<Int> = emptyList(),
        filters: List<Filter.Facet> = emptyList()
    ) {
        synchronized(events) {
            events.add(
                Insights.Event(
                    type, eventName, indexName, userToken, System.currentTimeMillis(),
                    queryId, objectIDs, positions, filters
                )
            )
        }
    }

    override fun clickedObjectIDsAfterSearch(
        eventName: EventName,
        queryId: QueryID,
        objectIDs: List<ObjectID>,
        positions: List<Int>
    ) = record(Insights.EventType.Click, eventName, queryId, objectIDs, positions)

    override fun convertedObjectIDsAfterSearch(
        eventName: EventName,
        queryId: QueryID,
        objectIDs: List<ObjectID>
    ) = record(Insights.EventType.Conversion, eventName, queryId, objectIDs)

    override fun clickedObjectIDs(eventName: EventName, objectIDs: List<ObjectID>) =
        record(Insights.EventType.Click, eventName, objectIDs = objectIDs)

    override fun convertedObjectIDs(eventName: EventName, objectIDs: List<ObjectID>) =
        record(Insights.EventType.Conversion, eventName, objectIDs = objectIDs)

    override fun viewedObjectIDs(eventName: EventName, objectIDs: List<ObjectID>) =
        record(Insights.EventType.View, eventName, objectIDs = objectIDs)

    override fun viewedFilters(eventName: EventName, filters: List<Filter.Facet>) =
        record(Insights.EventType.View, eventName, filters = filters)
}
