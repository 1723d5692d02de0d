/*
 * Bare enum constants naming store selection page events; reordering them changes each constant's
 * ordinal value.
 */
package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in StoreSelectionPage
 */
enum class StoreSelectionPageEvents {
    OnGpsButtonClick,
    OnStoreSave,
    OnStoreSelected,
    OnStoresLoaded,
    OnStoresLoadFail,
    OnStoreChange,
    OnProductError,
    OnStoreSaveFailed,
    OnAddHDAddress,
    OnStoreSelect,
    GoToAddHDAddress,
    ShowAddressWashResult

}
