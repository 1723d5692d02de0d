/*
 * Holds query parameter names, such as hitsPerPage and facetFilters, as compile-time constants so
 * that callers share one spelling per key. The string values, not the Kotlin names, are what
 * callers pass.
 */
package dk.telvetro.bilkatogo.util

object QueryParameters {
    const val QUERY = "query"
    const val HITS_PER_PAGE = "hitsPerPage"
    const val FILTERS = "filters"
    const val GET_RANKING_INFO = "getRankingInfo"
    const val FACETS = "facets"
    const val ANALYTICS_TAGS = "analyticsTags"
    const val ANALYTICS = "analytics"
    const val CLICK_ANALYTICS = "clickAnalytics"
    const val USER_TOKEN = "userToken"
    const val ATTRIBUTES_TO_RETRIEVE = "attributesToRetrieve"
    const val PAGE = "page"
    const val ENABLE_RE_RANKING = "enableReRanking"
    const val ENABLE_PERSONALIZATION = "enablePersonalization"
    const val FACET_FILTERS = "facetFilters"
    const val DISTINCT = "distinct"
}
