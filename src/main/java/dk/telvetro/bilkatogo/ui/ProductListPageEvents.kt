package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in ProductListPage
 */
enum class ProductListPageEvents {
    /**
     * The same constant name is used in SearchPageEvents, but the two are distinct types.
     */
    OnEmptyUI,
    OnUpdateUI,
    OnContentLoaded

}
