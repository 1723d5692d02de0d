/*
 * Three crawler categories, each mapped to a fixed string value.
 */
package dk.telvetro.bilkatogo.model

enum class CrawlerType(val value: String) {
    Brand("Brand"),
    Recipes("Opskrifter"),
    Content("Indhold")
}
