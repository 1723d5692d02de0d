/*
 * Holds the backend endpoint paths as compile-time string constants and builds the payment
 * redirect URLs. Most paths join a section title, an optional version segment and an operation
 * name with plain +. None starts with a slash, so they read as relative paths. Everything sits in
 * the companion object, and paymentResponseUrls builds a new request model each time it is read.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.model.PaymentInitialRequestModel

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath

class BackendService {
    companion object {
        /*** ENDPOINTS BELOW ***/
        private const val VERSION_1 = "v1/"
        /**
         * Each version segment ends with a slash, so it can sit between a title and an operation
         * name.
         */
        private const val VERSION_2 = "v2/"
        private const val VERSION_3 = "v3/"
        private const val VERSION_4 = "v4/"
        private const val VERSION_5 = "v5/"
        private const val VERSION_6 = "v6/"
        private const val VERSION_7 = "v7/"

        /**
         * Titles also end in a slash. The version is chosen per operation, so one section mixes
         * versions, as in shop/v1/Login and shop/v6/Cart.
         */
        private const val STRUCTURE_TITLE = "structure/"
        private const val ADDRESS_TITLE = "address/"
        private const val NOTIFICATION_TITLE = "notification/"
        private const val AUTH_TITLE = "auth/"
        private const val SHOP_TITLE = "shop/"
        private const val PACKAGING_TITLE = "packaging/"
        private const val PAYMENT_TITLE = "payment/"
        private const val COMMENT_TITLE = "comment/"

        /**
         * A concatenation of const strings stays a compile-time constant. STRUCTURE is
         * structure/Initialize with no version, while NOTIFICATIONS is notification/v1/Initialize.
         */
        const val STRUCTURE = STRUCTURE_TITLE+"Initialize"
        const val NOTIFICATIONS = NOTIFICATION_TITLE+VERSION_1+"Initialize"
        const val LOGIN = SHOP_TITLE+VERSION_1+"Login"
        const val CHECK_EMAIL = AUTH_TITLE + "PreAuthEmail"
        const val IPOSEN_LOGIN = AUTH_TITLE + "LegacyAuthentication"
        const val LEGACY_AUTHENTICATION_PIN = AUTH_TITLE + "LegacyAuthenticationPIN"
        const val LEGACY_PIN = AUTH_TITLE + "LegacyPIN"
        const val CONSUMER_FACING_HIERARCHY = SHOP_TITLE+VERSION_1+"ConsumerFacingHierarchy"
        const val AVAILABLE_DELIVERY_DATES = SHOP_TITLE+VERSION_2+"AvailableDeliveryDates"
        const val AVAILABLE_DELIVERY_ADDRESSES = SHOP_TITLE+VERSION_2+"AvailableDeliveryAddresses"
        const val COPY_ORDER = SHOP_TITLE+VERSION_6+"CopyOrder"
        const val PROFILE = SHOP_TITLE+VERSION_1+"Profile"
        const val SETTINGS = SHOP_TITLE+VERSION_4+"Settings"

        const val CART = SHOP_TITLE+VERSION_6+"Cart"
        const val ORDER = SHOP_TITLE+VERSION_7+"OrderDetails"
        const val ORDER_HISTORY = SHOP_TITLE+VERSION_6+"OrderHistory"
        const val PAYMENT_METHODS = SHOP_TITLE + VERSION_3 + "PaymentMethods"

        /**
         * CHANGE_LINE_COUNT (shop/v6/ChangeLineCount) and CHANGE_LINES_COUNT
         * (shop/v1/ChangeLinesCount) differ by one letter and by version.
         */
        const val CHANGE_LINE_COUNT = SHOP_TITLE+VERSION_6+"ChangeLineCount"
        const val EMPTY_CART = SHOP_TITLE+VERSION_1+"EmptyCart"
        const val CHECK_OUT = SHOP_TITLE+VERSION_1+"CheckOut"
        const val CHANGE_LINES_COUNT = SHOP_TITLE+VERSION_1+"ChangeLinesCount"

        const val VOUCHER = SHOP_TITLE+VERSION_6+"Voucher"
        const val ENABLE_LOYALTY = SHOP_TITLE+VERSION_4+"EnableLoyalty"
        const val DISABLE_LOYALTY = SHOP_TITLE+VERSION_4+"DisableLoyalty"

        const val DELIVERY_DATE = SHOP_TITLE+VERSION_1+"GetDeliveryDate"
        const val SET_DATE = SHOP_TITLE+VERSION_1+"SetDeliveryDate"

        const val DELIVERY_ADDRESS = SHOP_TITLE+VERSION_1+"GetDeliveryAddress"
        /**
         * SET_ADDRESS is v6 while DELIVERY_ADDRESS is v1, so a getter and its setter need not
         * share a version.
         */
        const val SET_ADDRESS = SHOP_TITLE+VERSION_6+"SetDeliveryAddress"

        const val SET_RECIPIENT_NAME = SHOP_TITLE+VERSION_6+"SetRecipientName"

        const val ADD_FAV = SHOP_TITLE+VERSION_1+"AddFav"
        const val REMOVE_FAV = SHOP_TITLE+VERSION_1+"RemoveFav"
        const val GET_FAVS = SHOP_TITLE+VERSION_1+"GetFavs"

        const val SET_COMMENT = SHOP_TITLE+VERSION_1+"SetComment"
        const val SET_REPLACEMENT_SETTING = SHOP_TITLE+VERSION_1+"SetReplacementSetting"
        const val SET_ALL_REPLACEMENTS = SHOP_TITLE+VERSION_1+"SetAllReplacementSettings"
        const val SET_ORGANIC_REPLACEMENTS = SHOP_TITLE+VERSION_1+"SetEcologyReplacementSettings"
        const val GET_ALL_REPLACEMENTS = SHOP_TITLE+VERSION_1+"GetAllReplacementSettings"

        const val GO_TO_PAYMENT = SHOP_TITLE+VERSION_1+"GotoPayment"
        /**
         * Unlike the other constants, this one is a full URL, not built from the titles. It ends
         * with an empty url= query parameter.
         */
        const val PAYMENT_PROXY = "https://www.shop.example/secure-checkout?is-app=true&url="

        /**
         * The payment paths carry no version segment; for example, PAYMENT_STATUS is
         * payment/status.
         */
        const val PAYMENT_STATUS = PAYMENT_TITLE+"status"

        const val GET_NOTIFICATION_SETTINGS = SHOP_TITLE+VERSION_1+"GetSMSState"
        const val SET_NOTIFICATION_SETTINGS = SHOP_TITLE+VERSION_1+"SetSMSState"

        /**
         * Both HD option paths sit under comment/v1/, not shop/, and SET_HD_OPTION ends in
         * lowercase delivery.
         */
        const val GET_HD_OPTION = COMMENT_TITLE+VERSION_1+"Deliverypoints"
        const val SET_HD_OPTION = COMMENT_TITLE+VERSION_1+"delivery"

        const val PAYMENT_INITIATE = PAYMENT_TITLE + "initiate"
        const val PAYMENT_OPTIONS = PAYMENT_TITLE + "options"

        const val CHECK_ZIPCODE = ADDRESS_TITLE + VERSION_1 + "CheckZipcode"
        const val CREATE_UPDATE_USER = AUTH_TITLE + "CreateUpdateUserJWT"
        const val GET_B2B_ORGANISATION = AUTH_TITLE + "GetB2BOrganisation"
        const val SET_B2B_ORGANISATION = AUTH_TITLE +"SetB2BOrganisation"
        const val PERSONAL_CARD = AUTH_TITLE +"DiscountCard"
        const val SET_HD_ADDRESS = ADDRESS_TITLE +VERSION_2+"set_hd_address"

        const val GET_PACKAGING_OPTIONS = PACKAGING_TITLE + VERSION_2 + "GetOptions"
        const val SET_PACKAGING_OPTION = PACKAGING_TITLE + VERSION_2 + "SetOption"

        /**
         * Host used by paymentResponseUrls; success and fail each become the single path segment
         * of one redirect URL.
         */
        const val PAYMENT_HOST = "shop.example"
        const val PAYMENT_SUCCESS_PARAMETER = "success"
        const val PAYMENT_FAIL_PARAMETER = "fail"

        /**
         * This is a getter, not a stored field, so every read builds new URL strings.
         */
        val paymentResponseUrls: PaymentInitialRequestModel
            get() {
                // With HTTPS, PAYMENT_HOST and path success, this yields an https URL for that
                // host with path /success. The default port is left out.
                val success = URLBuilder(URLProtocol.HTTPS, PAYMENT_HOST)
                    .apply { encodedPath = PAYMENT_SUCCESS_PARAMETER }
                    .buildString()

                val fail = URLBuilder(URLProtocol.HTTPS, PAYMENT_HOST)
                    .apply { encodedPath = PAYMENT_FAIL_PARAMETER }
                    .buildString()

                // success maps to acceptUrl and fail maps to cancelUrl.
                return PaymentInitialRequestModel(acceptUrl = success, cancelUrl = fail)
            }
    }
}
