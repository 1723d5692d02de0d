package dk.telvetro.bilkatogo.ui

/**
 * Page trackable events used in Shopping Page
 */
enum class ShoppingPageEvents {
    /**
     * Declaration order fixes ordinals, so insert new constants at the end to keep existing ones.
     */
    OnEditPickUpTime,
    OnSlidersLoaded,
    OnContentOnEnvironmentClick,
    OnProductsTotalLoaded,
    OnAddressCheckClick,
    OnHDContentOnEnvironmentClick,
    OnTimeBannerItemClick,
    OnCMSContentClick


}
