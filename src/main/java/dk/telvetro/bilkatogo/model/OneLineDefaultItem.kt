package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.R

/**
 * Open row model; itemType is compared against the companion keys below to tell rows apart, and tints
 * default to colorPrimary. A url is kept as the row's extras; selectedColor and unselectedColor, when
 * set, tint the start image by the row's selection.
 */
open class OneLineDefaultItem(
    val text: String,
    open val leftDrawableIdentifier: String,
    open val rightDrawableIdentifier: String,
    override var selected: Boolean = false,
    open val itemType: String = "",
    url: String? = null,
    override val extras: Any? = url,
    var imageTint: Int = R.color.colorPrimary,
    var imageEndTint: Int = R.color.colorPrimary,
    var marginBottom: Float = 0f,
    val textColor: Int = R.color.colorPrimaryBlack,
    val centerHorizontally : Boolean = false,
    val lineBottomColor: Int? = null,
    val selectedColor: Int? = null,
    val unselectedColor: Int? = null
) : ListItem(selected) {

    /**
     * These string values must stay unique, since they act as the keys that identify rows; some
     * values differ in spelling from their constant names and are matched by value, not by name.
     */
    companion object {
        const val WEB_VIEW_ITEM = "webViewItem"
        const val SEE_ALL_MOST_BOUGHT_PRODUCTS = "see_all_most_bought_products"
        const val PERSONNEL_CARD_ITEM = "personelCardItem"
        const val ADDRESS_SUGGESTION = "addressSuggestion"
        const val ZIPCODE_SUGGESTION = "zipcodeSuggestion"
        const val TRACKING_POLICY_ITEM = "trackingPolicy"
        const val LOG_OUT_ITEM = "logOutItem"
        const val DELETE_PROFILE_ITEM = "deleteProfile"
        const val PROFILE_INFORMATION_ITEM = "profileInformationItem"
        const val ORDER_HISTORY_ITEM = "orderHistoryItem"
        const val REPLACEMENT_SETTINGS_ITEM = "replacementSettingsItem"
        const val STORE_SELECTION_ITEM = "storeSelectionItem"
        const val WRITE_TO_CUSTOMER_SERVICE_ITEM = "writeToCustomerServiceItem"
        const val NOTIFICATION_SETTINGS_ITEM = "notificationSettingsItem"
        const val CUSTOMER_SERVICE_ITEM = "customerServiceItem"
    }

}
