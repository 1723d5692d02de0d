/*
 * Enum constants naming product detail page events, with no fields or behavior; their declared
 * order sets each ordinal value.
 */
package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in productDetailPage
 */
enum class ProductDetailPageEvents {
    OnProductLoaded,
    OnProductNotLoaded,
    OnProductIDsLoaded,
    OnProductImageClick,
    OnEnergyLabelClick,
    OnEnergyDataSheetClick,
    OnSlidersLoaded,
    OnCategoryLevelItemClick,
    OnCategoryLevelAttached,
    OnProductDocumentClick
}
