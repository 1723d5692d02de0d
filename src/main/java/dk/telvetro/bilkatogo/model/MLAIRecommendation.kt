package dk.telvetro.bilkatogo.model

/**
 * Data structure for information regarding ML AI recommendations: recommendationModel, recommendationVersion and isRecommendationPersonalized.
 *
 * @param recModel = recommendationModel
 * @param recVersion = recommendationVersion
 * @param isRecPersonalized = isRecommendationPersonalized
 */
data class MLAIRecommendation  (
    var recModel: String,
    var recVersion: String,
    var isRecPersonalized: String
)
