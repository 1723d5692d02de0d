/*
 * Keeps the recommendation metadata that arrives with ML/AI responses on the application-wide
 * MLAIManager, in one slot per recommendation type, and reads it back by a source-type string.
 * prepareMLAIParams fills a slot from response headers. getMLAIRecommendation reads the slot whose
 * type value matches the string, and getMLAIRecommendationType maps the same string to its enum
 * constant. Reads therefore depend on an earlier prepareMLAIParams call for that type.
 */
package dk.telvetro.bilkatogo.util

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.manager.MLAIManager
import dk.telvetro.bilkatogo.model.MLAIRecommendation
import okhttp3.Headers

/**
 * A missing header becomes an empty string through orEmpty, so the stored fields are never null. A
 * later call for the same type overwrites the earlier value.
 */
fun prepareMLAIParams(
    headers: Headers,
    mlAiRecommendationType: MLAIManager.RecommendationType
) {
    val mlAiRecommendation = MLAIRecommendation(
        recModel = headers[MLAIManager.MLAIHeader.RecModel.value].orEmpty(),
        recVersion = headers[MLAIManager.MLAIHeader.RecVersion.value].orEmpty(),
        isRecPersonalized = headers[MLAIManager.MLAIHeader.RecPersonalized.value].orEmpty()
    )

    when (mlAiRecommendationType) {
        MLAIManager.RecommendationType.MostBought -> B2GApplication.getInstance()
            .mlaiManager
            .mostBoughtRecommendation = mlAiRecommendation

        MLAIManager.RecommendationType.Trending -> B2GApplication.getInstance()
            .mlaiManager
            .trendingRecommendation = mlAiRecommendation

        MLAIManager.RecommendationType.AlternativeProducts -> B2GApplication.getInstance()
            .mlaiManager
            .alternativeProductsRecommendation = mlAiRecommendation

        MLAIManager.RecommendationType.ComplementaryProducts -> B2GApplication.getInstance()
            .mlaiManager
            .complementaryProductsRecommendation = mlAiRecommendation
    }
}

/**
 * Matching is exact on each type's value string, and null or any unmatched string returns null.
 */
fun getMLAIRecommendation(sourceType: String?): MLAIRecommendation? {
    return when(sourceType) {
        MLAIManager.RecommendationType.MostBought.value -> B2GApplication.getInstance().mlaiManager.mostBoughtRecommendation
        MLAIManager.RecommendationType.Trending.value -> B2GApplication.getInstance().mlaiManager.trendingRecommendation
        MLAIManager.RecommendationType.AlternativeProducts.value -> B2GApplication.getInstance().mlaiManager.alternativeProductsRecommendation
        MLAIManager.RecommendationType.ComplementaryProducts.value -> B2GApplication.getInstance().mlaiManager.complementaryProductsRecommendation
        else -> null
    }
}

/**
 * Uses the same string matching as getMLAIRecommendation, e.g. passing Trending.value returns
 * Trending, while null or an unknown string gives null.
 */
fun getMLAIRecommendationType(sourceType: String?): MLAIManager.RecommendationType? {
    return when(sourceType) {
        MLAIManager.RecommendationType.MostBought.value -> MLAIManager.RecommendationType.MostBought
        MLAIManager.RecommendationType.Trending.value -> MLAIManager.RecommendationType.Trending
        MLAIManager.RecommendationType.AlternativeProducts.value -> MLAIManager.RecommendationType.AlternativeProducts
        MLAIManager.RecommendationType.ComplementaryProducts.value -> MLAIManager.RecommendationType.ComplementaryProducts
        else -> null
    }
}
