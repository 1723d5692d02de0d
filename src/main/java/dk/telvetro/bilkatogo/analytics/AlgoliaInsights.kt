/*
 * Sends Algolia Insights events for product and query-suggestion interactions, tied to a user
 * token built from the stored tracking id. Either init or setTrackingID registers Insights for the
 * relevance and suggestion indices, with both sharing one configuration and token. Each log method
 * runs through checkSharedInsightsUserToken, which sends the event only if that index is
 * registered and its token is set and not "-1". Events logged before registration are therefore
 * silently dropped rather than queued.
 */
package dk.telvetro.bilkatogo.analytics

import android.content.Context
import com.algolia.instantsearch.insights.FilterTrackable
import com.algolia.instantsearch.insights.HitsAfterSearchTrackable
import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.insights.exception.InsightsException
import com.algolia.instantsearch.insights.registerInsights
import com.algolia.instantsearch.insights.sharedInsights
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.UserToken
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.Product

class AlgoliaInsights {
    companion object {
        // Events
        private const val ADD_TO_BASKET: String = "add_to_basket"
        private const val ADD_AS_FAVORITE: String = "add_as_favorite"
        private const val CLICK_ON_PRODUCT: String = "click_on_product"
        private const val VIEW_PRODUCT_DETAILS: String = "view_product_details"
        private const val CLICK_ON_QUERY_SUGGESTION: String = "click_on_query_suggestion"
        private const val FILTER_ON_FACET: String = "filter_on_facet"

        // AB testing
        var algoliaIndexName: String = ""
        var abTestVariantID: Int? = null
    }

    fun init(context: Context) {
        // Registration happens only for a usable tid: null, empty or "-1" skips it. Every log call
        // is then a no-op until setTrackingID registers the indices.
        if (B2GApplication.instance.preferences.tid != null && B2GApplication.instance.preferences.tid!!
                .isNotEmpty() && B2GApplication.instance.preferences.tid != "-1"
        ) {
            // One configuration object is reused for both indices, so both report under the same
            // user token.
            val configuration: Insights.Configuration = Insights.Configuration(5000, 5000, UserToken(B2GApplication.instance.preferences.tid!!))
            context.registerInsights(
                "YOUR_ALGOLIA_APP_ID",
                "YOUR_ALGOLIA_API_KEY",
                AlgoliaSearchModel.relevansIndex,
                configuration
            )
            context.registerInsights(
                "YOUR_ALGOLIA_APP_ID",
                "YOUR_ALGOLIA_API_KEY",
                AlgoliaSearchModel.suggestionIndex,
                configuration
            )
        }
    }

    fun setTrackingID(id: String?) {
        // Null, empty and "-1" mean no id, so any token already set on the registered instances is
        // kept unchanged.
        if (id.isNullOrEmpty() || id == "-1") return
        val userToken = UserToken(id)
        try {
            // sharedInsights throws IndexNotRegistered for an index never registered. If the
            // relevance lookup throws, the suggestion line never runs. If only the suggestion
            // lookup throws, the relevance index has already been updated and is registered again
            // below. Either way, the catch registers both.
            sharedInsights(IndexName(AlgoliaSearchModel.relevansIndex)).userToken = userToken
            sharedInsights(IndexName(AlgoliaSearchModel.suggestionIndex)).userToken = userToken
        } catch (e: InsightsException.IndexNotRegistered) {
            val configuration: Insights.Configuration =
                Insights.Configuration(5000, 5000, userToken)

            // No Context is passed in here, so the application instance serves as the Context for
            // registration.
            B2GApplication.instance.registerInsights(
                "YOUR_ALGOLIA_APP_ID",
                "YOUR_ALGOLIA_API_KEY",
                AlgoliaSearchModel.relevansIndex,
                configuration = configuration
            )
            B2GApplication.instance.registerInsights(
                "YOUR_ALGOLIA_APP_ID",
                "YOUR_ALGOLIA_API_KEY",
                AlgoliaSearchModel.suggestionIndex,
                configuration = configuration
            )
        }
    }

    fun logAddToBasketEvent(product: Product, queryId: String?) {
        IndexName(AlgoliaSearchModel.relevansIndex).checkSharedInsightsUserToken {
            with(sharedInsights(IndexName(AlgoliaSearchModel.relevansIndex)) as HitsAfterSearchTrackable) {
                // With a query id, the conversion is linked to that search. Without one, it is
                // sent as a plain conversion on the product id.
                if(queryId != null) {
                    convertedObjectIDsAfterSearch(
                        eventName = EventName(ADD_TO_BASKET),
                        queryId = QueryID(queryId),
                        objectIDs = listOf(ObjectID(product.id))
                    )
                } else {
                    convertedObjectIDs(
                        eventName = EventName(ADD_TO_BASKET),
                        objectIDs = listOf(ObjectID(product.id))
                    )
                }
            }
        }
    }

    fun logAddAsFavoriteEvent(productId: String) {
        IndexName(AlgoliaSearchModel.relevansIndex).checkSharedInsightsUserToken {
            with(sharedInsights(IndexName(AlgoliaSearchModel.relevansIndex)) as HitsAfterSearchTrackable) {
                // Favoriting is reported as a click event, not as a conversion.
                clickedObjectIDs(
                    eventName = EventName(ADD_AS_FAVORITE),
                    objectIDs = listOf(ObjectID(productId))
                )
            }
        }
    }

    fun logProductClickEvent(items: ArrayList<Product>, queryId: String? = null) {
        // Only the first product is reported. An empty list throws IndexOutOfBoundsException here,
        // before the token check.
        val product = items[0]
        IndexName(AlgoliaSearchModel.relevansIndex).checkSharedInsightsUserToken {
            with(sharedInsights(IndexName(AlgoliaSearchModel.relevansIndex)) as HitsAfterSearchTrackable) {
                if (queryId != null) {
                    clickedObjectIDsAfterSearch(
                        eventName = EventName(CLICK_ON_PRODUCT),
                        queryId = QueryID(queryId),
                        objectIDs = listOf(ObjectID(product.id)),
                        positions = listOf(product.position)
                    )
                } else {
                    clickedObjectIDs(
                        eventName = EventName(CLICK_ON_PRODUCT),
                        objectIDs = listOf(ObjectID(product.id))
                    )
                }
            }
        }
    }

    fun logViewProductDetailEvent(
        product: Product
    ) {
        IndexName(AlgoliaSearchModel.relevansIndex).checkSharedInsightsUserToken {
            with(sharedInsights(IndexName(AlgoliaSearchModel.relevansIndex)) as HitsAfterSearchTrackable) {
                viewedObjectIDs(EventName(VIEW_PRODUCT_DETAILS), objectIDs = listOf(ObjectID(product.id)))
            }
        }
    }

    fun logQuerySuggestionClickEvent(objectId: String, queryId: String, position: Int) {
        IndexName(AlgoliaSearchModel.suggestionIndex).checkSharedInsightsUserToken {
            with(sharedInsights(IndexName(AlgoliaSearchModel.suggestionIndex)) as HitsAfterSearchTrackable) {
                // The position is sent as position + 1, so a suggestion at 0 is reported as 1.
                clickedObjectIDsAfterSearch(
                    eventName = EventName(CLICK_ON_QUERY_SUGGESTION),
                    queryId = QueryID(queryId),
                    objectIDs = listOf(ObjectID(objectId)),
                    positions = listOf(position+1)
                )
            }
        }
    }

    fun logFilterOnFacetEvent(filters: List<String>){
        IndexName(AlgoliaSearchModel.relevansIndex).checkSharedInsightsUserToken {
            // Each filter string is split on ':' into attribute and value. For example,
            // "brand:Acme" becomes attribute "brand" with value "Acme", and "a:b:c" keeps only "b"
            // as the value. A string without ':' throws IndexOutOfBoundsException, which the
            // wrapper does not catch.
            with(sharedInsights(IndexName(AlgoliaSearchModel.relevansIndex)) as FilterTrackable) {
                viewedFilters(eventName = EventName(FILTER_ON_FACET),
                    filters =
                        filters.map { Filter.Facet(
                            Attribute(it.split(":")[0]),
                            it.split(":")[1])
                        }
                )
            }
        }
    }

    /**
     * The IndexName receiver selects which registered instance is checked. Only IndexNotRegistered
     * is swallowed, so an unregistered index drops the event. Any other exception from the cast or
     * the event call propagates to the caller.
     */
    private fun IndexName.checkSharedInsightsUserToken(function: () -> Unit) {
        try {
            // The token's raw value is compared with "-1" to match the sentinel rejected in init
            // and setTrackingID.
            if (sharedInsights(this).userToken != null && sharedInsights(this).userToken?.raw != "-1") {
                function.invoke()
            }
        } catch (e: InsightsException.IndexNotRegistered) {
            //Do nothing
            }
    }
}
