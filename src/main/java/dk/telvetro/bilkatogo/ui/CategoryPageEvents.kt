/*
 * Fixed set of constants naming category page events, such as loaded content and clicks.
 */
package dk.telvetro.bilkatogo.ui

enum class CategoryPageEvents {
    OnCategoryClick,
    OnSlidersLoaded,
    OnUpdateContent,
    OnAdheseContentLoaded,
    OnBannerClick,
    OnContentLoaded,
    OnTrendingProductsLoaded,
}
