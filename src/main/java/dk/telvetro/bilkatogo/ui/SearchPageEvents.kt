package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in SearchPage
 */
enum class SearchPageEvents {
    /**
     * OnUpdateUI here is a different constant from ProductListPageEvents.OnUpdateUI.
     */
    OnSearchSuggestion,
    OnClearSearch,
    OnEmptySearchResult,
    OnUpdateUI,
    OnSeeAllMostBoughtProducts,
    OnCrawlerSuggestionsClick
    }
