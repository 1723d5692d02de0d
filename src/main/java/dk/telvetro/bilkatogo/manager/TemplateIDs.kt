package dk.telvetro.bilkatogo.manager

/**
 * Enum class to store provider template IDs
 */
enum class TemplateIDs(val value:String) {
    /**
     * Template IDs identify each provider's service in the consent settings.
     */
    DATADOG("P7XVa18qr"),
    EMARSYS("S16u54s_i-Q"),
    FIREBASE("cE0B0wy4Z"),
    GOOGLE_ANALYTICS_FOR_FIREBASE("diWdt4yLB"),
    ADHESE("pXdG1SmmN")
}
