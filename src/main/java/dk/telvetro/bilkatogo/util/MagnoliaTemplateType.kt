/*
 * Lists the template kinds, each paired with its title string. The titles mix kebab-case
 * (content-card) and camelCase (columnsTwo), so each must be copied exactly as written.
 */
package dk.telvetro.bilkatogo.util

enum class MagnoliaTemplateType(val title: String) {
    CONTENT_ON_ENVIRONMENT_IMAGE("content-on-environment-image"),
    CONTENT_ON_ENVIRONMENT_IMAGE_WITH_SLIDER("content-and-slider"),
    PRODUCT_SLIDER("product-slider"),
    HEADING("heading"),
    PARAGRAPH("paragraph"),
    BANNER("banner"),
    HIGHLIGHTED_CONTENT("highlighted-content"),
    VIDEO("video"),
    TWO_COLUMNS("columnsTwo"),
    CONTENT_CARD("content-card"),
    CONTENT_CARD_SLIDER("carouselContentCard"),
    ACCORDION("accordion"),
    IMAGE_CONTENT_WIDTH("imageContentWidth")
}
