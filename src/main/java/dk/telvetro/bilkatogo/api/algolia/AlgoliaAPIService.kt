package dk.telvetro.bilkatogo.api.algolia

/**
 * AlgoliaAPIService
 * Holds the endpoint paths of the Algolia API.
 */
class AlgoliaAPIService {
    companion object {
        /**
         * The asterisk stands in the path itself, with each query in the body naming its own
         * index.
         */
        const val MULTIPLE_QUERIES = "1/indexes/*/queries"
    }
}
