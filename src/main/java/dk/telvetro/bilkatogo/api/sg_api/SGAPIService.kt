/*
 * Keeps the SG API recommendation paths as compile-time constants, each built by prefixing a
 * version segment.
 */
package dk.telvetro.bilkatogo.api.sg_api

/**
 * A class that stores constants of SG API endpoint URLs
 */
class SGAPIService {

    companion object {

        private  const val VERSION_1 = "v1/"
        private  const val VERSION_2 = "v2/"

        /**
         * Concatenation yields "v2/recommendations/most-bought/bilkatogo", the same path as on
         * getMostBoughtProductIDs.
         */
        const val MOST_BOUGHT_PRODUCT_IDS = VERSION_2 + "recommendations/most-bought/bilkatogo"
        const val TRENDING_PRODUCTS = VERSION_1 + "recommendations/trending-products/bilkatogo"
        const val ALTERNATIVE_PRODUCTS = VERSION_1 + "recommendations/alternative-products/bilkatogo?fields=productId&limit=20"
        const val COMPLEMENTARY_PRODUCTS = VERSION_1 + "recommendations/complementary-products/bilkatogo?fields=productId&limit=20"

    }



}
