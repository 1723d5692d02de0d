/*
 * Holds the latest machine-learning recommendation for each of four kinds. Each slot starts as
 * null and is overwritten by callers. The nested enums map recommendation kinds and response
 * header names to the exact strings used on the wire.
 */
package dk.telvetro.bilkatogo.manager

import dk.telvetro.bilkatogo.model.MLAIRecommendation

class MLAIManager {
    enum class RecommendationType(val value: String) {
        MostBought("most_bought"),
        Trending("trending"),
        AlternativeProducts("alternative_products"),
        ComplementaryProducts("complementary-products")
    }

    //Headers
    enum class MLAIHeader(val value:String){
        RecModel("x-model-name"),
        RecVersion("x-model-version"),
        RecPersonalized("x-personalized")
    }

    /**
     * Null means no recommendation of this kind has been stored yet, or it was cleared.
     */
    var mostBoughtRecommendation: MLAIRecommendation? = null
    var trendingRecommendation: MLAIRecommendation? = null
    var alternativeProductsRecommendation: MLAIRecommendation? = null
    var complementaryProductsRecommendation: MLAIRecommendation? = null
}
