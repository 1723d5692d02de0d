package dk.telvetro.bilkatogo.manager

/**
 * Enum class to store category names
 */
enum class UsercentricsCategories(val value: String){
    /**
     * These strings must match the consent category names exactly.
     */
    ESSENTIAL("essential"),
    MARKETING("marketing"),
    FUNCTIONAL("functional"),
    STATISTICS("statistics")
}
