package dk.telvetro.bilkatogo.model

/**
 * List row with a title, subtitle and start and end images; everything past imageEnd has a
 * default, so callers set only what differs. Tint and selector fields stay null unless set, and
 * maxLines defaults to one line. A textColor tints the title; a backgroundDrawable (a drawable or
 * color resource) follows the row's selection; paddings are in dp.
 */
open class TwoLineDefaultItem(
    var title: String,
    var subTitle: String,
    var image: String,
    var imageEnd:String,
    val marginTop : Int=0,
    val bold: Boolean = false,
    val type: String = "",
    override val extras: Any? = null,
    override var selected: Boolean = false,
    var imageTint: Int? = null,
    var imageEndTint: Int? = null,
    var imageEndSelector: Int? = null,
    var imageTextEnd: String? = "",
    val disabled: Boolean = false,
    val maxLines: Int = 1,
    val isEndButtonClickable: Boolean = false,
    val textColor: Int? = null,
    val showImageEnd: Boolean = true,
    val backgroundDrawable: Int? = null,
    val paddingHorizontal: Int? = null,
    val padding: Int? = null
) : ListItem(
) {
    /**
     * Values for the type field, telling rows apart by kind. Several spellings differ in case, so
     * compare them exactly as written here.
     */
    companion object {
        const val SHOPPING_CART_ITEM = "shoppingCartItem"
        const val HD_OPTION_ITEM = "HdOptionItem"
        const val PICK_UP_LOCATION_ITEM = "pickUpLocationItem"
        const val PICK_UP_TIME_ITEM = "pickUpTimeItem"
        const val REPLACEMENT_SETTING = "replacementSetting"
        const val PACKAGING_OPTIONS_ITEM = "packagingOptionsItem"
        const val ADD_HD_ADDRESS = "CheckHDPossibility"
        const val FULL_ADDRESS_SUGGESTION_ITEM = "AddressSuggestionItem"
        const val PAYMENT_OPTIONS_ITEM = "paymentOptionsItem"
        const val YOUR_INFORMATION_ITEM = "yourInformationItem"
        const val RECIPIENT_NAME_ITEM = "recipientName"
        const val BILKA_PLUS_ITEM = "bilkaPlusItem"
        const val GIFT_CARD_ITEM = "giftCardItem"
        const val AGE_VERIFICATION_ITEM = "ageVerificationItem"
        const val HD_DOOR_ACCESS_ITEM = "HDDoorAccessItem"
        const val HD_ZIPCODE = "HDZipcode"
        const val ADD_TO_CALENDAR = "addToCalendar"
        const val HD_ADDRESS = "HdAddress"
        const val ACCOUNT_PICKER = "AccountPicker"
        const val HD_CHECKOUT_DELIVERY_FORM_ITEM = "HdCheckoutDeliveryFormItem"
        const val HD_CHECKOUT_ADDRESS_INFO_ITEM = "HdCheckoutAddressInfoItem"
        const val LATEST_CHOSEN_ADDRESS="LatestChosenAddress"
    }

}
