/*
 * Turns shopping, checkout, account, filter, delivery and consent actions into Firebase Analytics
 * events, and switches Crashlytics collection on or off. Each log method builds a Bundle of
 * parameters, usually with an items array made by the private product helpers, and passes it to
 * the single analytics object held in the companion. Prices arrive in øre and become kroner
 * without VAT by dividing by 100, then by 1.25, then rounding to two decimals. Several helpers
 * read live state from B2GApplication.instance, such as the customer's basket, delivery address
 * and pickup store, so the values reflect that state at call time.
 */
package dk.telvetro.bilkatogo.analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent
import com.google.firebase.crashlytics.crashlytics
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.MLAIRecommendation
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import kotlin.math.roundToInt

/**
 * Holds no fields of its own. Every method works on the companion's shared analytics object, so
 * all instances log to the same place.
 */
class FirebaseEvents {
    companion object{

        /**
         * Fetched once, when the companion is first used, and shared by every method. The user id,
         * consent, default parameters and all events go through it.
         */
        private val analytics = Firebase.analytics

        /**
         * This key and value are sent as a default parameter on every later event by
         * setDefaultParameters.
         */
        private const val FORMAT = "format"
        private const val FORMAT_TYPE = "bilkatogo"

        /**
         * Most names here are full list paths. Those ending in " > " are prefixes that expect a
         * further part to be appended.
         */
        const val VISUAL_SEARCH_LIST_NAME = "SEARCH > VISUAL_SEARCH"
        const val TIMESLOT_AVAILABILITY = "timeslot_availability"
        const val PDP_LIST_NAME = "PDP"
        const val PDP_SUFFIX = "PDP > "
        const val FAVORITES_LIST_NAME = "PROFILE > FAVOURITES"
        const val FAVORITES_SUFFIX = "PROFILE > FAVOURITES > "
        const val BASKET_LIST_NAME_SUFFIX = "BASKET > "
        const val SEARCH_SUFFIX = "SEARCH"
        const val MULTI_PROMO_LIST_NAME = "SEARCH > MULTI_PROMO"
        const val CATEGORY_SUFFIX = "CATEGORY > "
        const val SHOPPING_PAGE_SUFFIX = "FRONTPAGE > "
        const val INSPIRATION_SUFFIX = "INSPIRATION > "
        const val UPSELL_CHECKOUT_LIST_NAME = "UPSELL > MOST_BOUGHT"
        const val ORDER_OVERVIEW_LIST_NAME = "PROFILE > ORDER_OVERVIEW"
        const val FILTER_CATEGORY_PROPERTIES = "egenskaber"



        //STATIC EVENT VALUES
        const val TEXT_SIZE_LIMIT = 100
        /**
         * Sent as the tax parameter on purchases. excludeVAT divides by the literal 1.25 rather
         * than by 1 + VAT, so changing this value does not change any net price.
         */
        private const val VAT = 0.25

        //COMMON EVENT PARAMS
        private const val CTA_ID = "cta_id"
        /**
         * Custom event names, used alongside the standard FirebaseAnalytics.Event names elsewhere
         * in the class.
         */
        private const val VIEW_CTA = "view_cta"
        private const val SELECT_CTA = "select_cta"
        private const val COMPLETE_REGISTRATION = "complete_registration"
        private const val SEARCH_TERM = "search_term"
        private const val SEARCH_AREA = "search_area"

        //GIFT_CARD
        const val ADD_GIFT_CARD = "add_giftcard"
        const val REMOVE_GIFT_CARD = "remove_giftcard"

        //DEPOSIT
        const val DEPOSIT = "pant"

        //BASKET TYPE
        const val BASKET_TYPE = "basket_type"

        //CUSTOMER TYPE
        private const val CUSTOMER_TYPE = "customer_type"

        //SHIPPING TIER
        const val SHIPPING_TIER = "shipping_tier"

        //PAYMENT TYPE
        const val PAYMENT_TYPE = "payment_type"

        //COUPON
        const val COUPON = "coupon"

        //SERVICES
        private const val SERVICES = "services"

        //PRODUCT QUANTITY
        private const val PRODUCT_QUANTITY = "product_quantity"

        //PRODUCT UNIQUE
        private const val PRODUCT_UNIQUE = "product_unique"

        //DELIVERY_DAY
        const val DELIVERY_DAY = "delivery_day"

        //DELIVERY_TIMESLOT
        const val DELIVERY_TIMESLOT = "delivery_timeslot"

        //DELIVERY_AVAILABILITY
        const val DELIVERY_AVAILABILITY = "delivery_availability"

        //STORE_ID
        const val STORE_ID = "store_id"

        //STATUS
        const val STATUS = "status"

        //EXTERNAL_CLICK
        private const val EXTERNAL_CLICK = "click"

        //EXTERNAL_URL
        private const val EXTERNAL_URL = "external_url"

        //ADD_FILTER
        private const val ADD_FILTER = "add_filter"

        //FILTER_CATEGORY
        private const val FILTER_CATEGORY = "filter_category"

        //FILTER_VALUE
        private const val FILTER_VALUE = "filter_value"

        //REMOVE_FILTER
        private const val REMOVE_FILTER = "remove_filter"

        //RESET_FILTER
        private const val RESET_FILTER = "reset_filter"

        //RESET
        private const val RESET = "reset"

        //CHANGE_SORTING
        private const val CHANGE_SORTING = "change_sorting"

        //SORTING_VALUE
        private const val SORTING_VALUE = "sorting_value"

        //SELECT VIEW DELIVERY CONSTANTS
        const val VIEW_DELIVERY_DAY = "view_delivery_day"
        const val VIEW_DELIVERY_TIMESLOT = "view_delivery_timeslot"
        const val SELECT_DELIVERY = "select_delivery"
        /**
         * Used as a key both on the delivery day and timeslot events and on each item bundle in
         * cart and purchase events.
         */
        private const val DELIVERY_TYPE = "delivery_type"

        //TRACKING_ID
        private const val TRACKING_ID = "tracking_id"

        //URL
        private const val URL = "url"

        //PAGE_TYPE
        const val PAGE_TYPE = "page_type"

        //REC_MODEL
        const val REC_MODEL = "rec_model"

        //REC_VERSION
        const val REC_VERSION = "rec_version"

        //REC_PERSONALIZED
        const val REC_PERSONALIZED = "rec_personalized"

        //REC_FLAGS
        const val REC_FLAGS = "rec_flags"
    }

    //DELIVERY_TYPE
    enum class DeliveryType(val value: String){
        /**
         * Values written under delivery_type on purchase items. getFirebaseProductForPurchase
         * picks one based on the delivery address facility.
         */
        Delivery("delivery"),
        PickUp("pickup")
    }

    //COUPON TYPES
    enum class COUPON(val value: String){
        Voucher("voucher"),
        EmployeeDiscount("employee_discount"),
        GiftCard("giftcard")
    }


    /**
     * Sets the Analytics user id only for a real id. Null, empty and the text "-1" are ignored, so
     * an id set earlier stays in place.
     */
    fun setUID(id: String?) {
        if (!id.isNullOrEmpty() && id != "-1") {
            analytics.setUserId(id)
        }
    }

    /**
     * Makes DKK a default parameter on every event logged after this call.
     */
    fun setDefaultCurrency(){
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        analytics.setDefaultEventParameters(bundle)
    }

    /**
     * Adds the tracking id, customer type and format marker as default parameters. The tracking id
     * comes from stored preferences and the customer type from AnalyticsHelper, both read at call
     * time, so later events keep these values until this runs again.
     */
    fun setDefaultParameters(){
        val bundle = Bundle()
        bundle.putString(TRACKING_ID, B2GApplication.instance.preferences.tid)
        bundle.putString(CUSTOMER_TYPE, AnalyticsHelper.getCustomerType().value)
        bundle.putString(FORMAT, FORMAT_TYPE)
        analytics.setDefaultEventParameters(bundle)
    }

    /**
     * Logs the standard screen_view event, sending the same screen value as both the page type and
     * the screen name.
     */
    fun trackScreen(screenName: AnalyticsHelper.ScreenClass) {
        val bundle = Bundle()
        bundle.putString(PAGE_TYPE, screenName.value)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.value)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun logAppOpenEvent() {
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
    }


    /**
     * Turns Crashlytics collection on or off directly. It is separate from the analytics consent
     * map handled below.
     */
    fun setCrashlyticsConsent(consent: Boolean) {
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(consent)
    }

    /**
     * Maps the app's two consent kinds onto Firebase's four. Marketing consent drives ad storage,
     * ad user data and ad personalization, and statistical consent drives analytics storage. A
     * kind missing from the map is passed on as null.
     */
    fun setUserConsents(consents: Map<AnalyticsHelper.ConsentParameter, FirebaseAnalytics.ConsentStatus>){
        analytics.setConsent {
            adStorage = consents[AnalyticsHelper.ConsentParameter.TypeMarketing]
            analyticsStorage = consents[AnalyticsHelper.ConsentParameter.TypeStatistical]
            adUserData = consents[AnalyticsHelper.ConsentParameter.TypeMarketing]
            adPersonalization = consents[AnalyticsHelper.ConsentParameter.TypeMarketing]
        }
    }

    //PRODUCTS EVENTS
    fun logAddToCartEvent(productsAndAmounts: ArrayList<Pair<Product, Long>>, deliveryType: String, mlAiParams: MLAIRecommendation? = null) {
        // The list must hold at least one pair, because the list name and search term are read
        // from the first product only. The event value is the sum of each product's current basket
        // line price without VAT, not price times the amount argument. The amount only becomes
        // each item's quantity. Example: line prices of 2500 and 1250 øre give 20.0 + 10.0 = 30.0.
        var totalValue = 0.0
        val bundledProducts = ArrayList<Bundle>()
        val groupName = productsAndAmounts[0].first.groupName
        val searchTerm = productsAndAmounts[0].first.searchTerm

        productsAndAmounts.forEach { (product, amount) ->
            bundledProducts.add(getFirebaseProductForCartUpdate(product, deliveryType = deliveryType, amount = amount))
            totalValue += getLinePriceExcludingVAT(product)
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, groupName)
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putDouble(FirebaseAnalytics.Param.VALUE, totalValue)
        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())

        if(mlAiParams != null){
            params.putAll(getFirebaseMLAIParams(mlAiParams))
        }

        // The search term is sent only when the first product has a non-blank one.
        if(!searchTerm.isNullOrBlank()){
            params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        }

        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
    }

    /**
     * Reads the first element just as add-to-cart does, so an empty list throws. No value
     * parameter is sent for removals.
     */
    fun logRemoveFromCartEvent(productsAndAmounts: ArrayList<Pair<Product, Long>>, deliveryType: String, mlAiParams: MLAIRecommendation? = null) {

        val bundledProducts = ArrayList<Bundle>()

        val groupName = productsAndAmounts[0].first.groupName
        val searchTerm = productsAndAmounts[0].first.searchTerm

        // With one pair, the list name goes on the event and not on the item. With two or more
        // pairs, each item carries its own product's group name and the event carries none.
        val logGroupName = productsAndAmounts.size == 1

        productsAndAmounts.forEach { (product, amount) ->
            bundledProducts.add(getFirebaseProductForCartUpdate(product, deliveryType = deliveryType, amount = amount, logListName = !logGroupName))

        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())

        if(mlAiParams != null){
            params.putAll(getFirebaseMLAIParams(mlAiParams))
        }

        if(!searchTerm.isNullOrBlank()){
            params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        }

        if(logGroupName) {
            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, groupName)
        }

        analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, params)
    }

    /**
     * Requires a non-empty list, because the first element is indexed. Items are built without
     * quantity, each with its price excluding VAT, its position index and its promotion text.
     */
    fun logSelectItemEvent(products: ArrayList<Product>, mlAiParams: MLAIRecommendation? = null) {
        val bundledProducts = ArrayList<Bundle>()
        val groupName = products[0].groupName
        val searchTerm = products[0].searchTerm

        products.forEach {
            bundledProducts.add(getFirebaseProduct(it))
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, groupName)
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())

        if(mlAiParams != null){
            params.putAll(getFirebaseMLAIParams(mlAiParams))
        }

        if(!searchTerm.isNullOrBlank()){
            params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        }

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params)
    }

    /**
     * Same as logSelectItemEvent, but no search term is sent.
     */
    fun logViewItemEvent(products: ArrayList<Product>, mlAiParams: MLAIRecommendation? = null) {
        val bundledProducts = ArrayList<Bundle>()
        val groupName = products[0].groupName

        products.forEach {
            bundledProducts.add(getFirebaseProduct(it))
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, groupName)
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())

        if(mlAiParams != null){
            params.putAll(getFirebaseMLAIParams(mlAiParams))
        }

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    /**
     * Accepts any List but still indexes the first element, so an empty list throws
     * IndexOutOfBoundsException.
     */
    fun logViewItemList(products: List<Product>, mlAiParams: MLAIRecommendation? = null) {
        val bundledProducts = ArrayList<Bundle>()
        val groupName = products[0].groupName
        val searchTerm = products[0].searchTerm

        products.forEach {
            bundledProducts.add(getFirebaseProduct(it))
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, groupName)
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())

        if(mlAiParams != null){
            params.putAll(getFirebaseMLAIParams(mlAiParams))
        }

        if(!searchTerm.isNullOrBlank()){
            params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        }

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
    }

    /**
     * Logs an emptied basket as a single remove_from_cart event. Each product's own productAmount
     * is used as the removed quantity, and no recommendation data is sent. The products list must
     * not be empty.
     */
    fun logEmptyBasketEvent(products: ArrayList<Product>, deliveryType: String) {
        val converted = ArrayList<Pair<Product, Long>>()
        products.forEach { product ->
            converted.add(Pair(product, product.productAmount))
        }
        logRemoveFromCartEvent(converted, deliveryType)
    }

    /**
     * basketType is written both as each item's delivery type and as the event's basket type. The
     * value comes from basketTotal in øre, not from the item prices. Example: 12500 becomes 125.0,
     * then 100.0 without VAT.
     */
    fun logViewCart(products: List<Product>, basketType: String, basketTotal: Long) {
        val bundledProducts = ArrayList<Bundle>()
        products.forEach {
            bundledProducts.add(getFirebaseProductForCart(it, basketType))
        }

        // A deposit line is appended as an extra item only when the cart reports a non-zero
        // deposit count.
        val deposit = getDepositForPurchase()
        if(deposit != null){
            bundledProducts.add(deposit)
        }
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putDouble(FirebaseAnalytics.Param.VALUE, excludeVATAndRound(basketTotal.toDouble() / 100))
        params.putString(BASKET_TYPE, basketType)
        // The coupon is always sent as an empty string for this event.
        params.putString(COUPON, "")
        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, params)
    }

    /**
     * Builds the same payload as logViewCart but logs it as begin_checkout.
     */
    fun logInitiateCheckoutEvent(products: List<Product>, basketType: String, basketTotal: Long) {
        val bundledProducts = ArrayList<Bundle>()
        products.forEach {
            bundledProducts.add(getFirebaseProductForCart(it, basketType))
        }
        val deposit = getDepositForPurchase()
        if(deposit != null){
            bundledProducts.add(deposit)
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putDouble(FirebaseAnalytics.Param.VALUE, excludeVATAndRound(basketTotal.toDouble() / 100))
        params.putString(BASKET_TYPE, basketType)
        params.putString(COUPON, "")
        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
    }

    /**
     * Unlike the other basket events, no deposit item is appended here. basketType is sent as both
     * the shipping tier and the basket type.
     */
    fun logAddShippingInfo(products: List<Product>, basketType: String, basketTotal: Long, coupon: String) {
        val bundledProducts = ArrayList<Bundle>()
        products.forEach {
            bundledProducts.add(getFirebaseProductForCart(it, basketType))
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putDouble(FirebaseAnalytics.Param.VALUE, excludeVATAndRound(basketTotal.toDouble() / 100))
        params.putString(SHIPPING_TIER, basketType)
        params.putString(BASKET_TYPE, basketType)
        params.putString(COUPON, coupon)
        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())
        analytics.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, params)
    }

    fun logAddPaymentInfo(products: List<Product>, basketType: String, basketTotal: Long, coupon: String) {
        val bundledProducts = ArrayList<Bundle>()
        products.forEach {
            bundledProducts.add(getFirebaseProductForCart(it, basketType))
        }
        val deposit = getDepositForPurchase()
        if(deposit != null){
            bundledProducts.add(deposit)
        }

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putDouble(FirebaseAnalytics.Param.VALUE, excludeVATAndRound(basketTotal.toDouble() / 100))

        params.putString(BASKET_TYPE, basketType)
        // The payment type is always sent as an empty string.
        params.putString(PAYMENT_TYPE, "")
        params.putString(COUPON, coupon)
        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())
        analytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, params)
    }

    /**
     * All money inputs are in øre. productQuantity sums productAmount over the products, while
     * product_unique counts the item bundles, deposit line included. Example: two products with
     * amounts 3 and 1, plus a deposit, give quantity "4" and unique "3".
     */
    fun logPurchaseEvent(products: ArrayList<Product>,
                         orderId: String,
                         shippingCosts: Long,
                         basketType: String,
                         basketTotal: Long,
                         services: String,
                         deliveryDay: String,
                         deliveryTimeSlot: String,
                         storeId: String,
                         coupon: String) {
        // Shipping has VAT removed but is not rounded. Example: 4900 øre gives 49.0 / 1.25 = 39.2,
        // while 4999 øre gives 39.992.
        val shipping = excludeVAT(shippingCosts.toDouble() / 100)
        val bundledProducts = ArrayList<Bundle>()
        var productQuantity = 0L
        products.forEach {
            bundledProducts.add(getFirebaseProductForPurchase(it))
            productQuantity += it.productAmount
        }
        val deposit = getDepositForPurchase()
        if(deposit != null){
            bundledProducts.add(deposit)
        }
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
        params.putDouble(FirebaseAnalytics.Param.VALUE, excludeVATAndRound(basketTotal.toDouble() / 100))
        params.putDouble(FirebaseAnalytics.Param.SHIPPING, shipping)
        // Sends the fixed rate from VAT, not an amount computed from the order.
        params.putDouble(FirebaseAnalytics.Param.TAX, VAT)
        params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
        params.putString(BASKET_TYPE, basketType)
        params.putString(COUPON, coupon)
        params.putString(SERVICES, services)
        params.putString(PRODUCT_QUANTITY, productQuantity.toString())
        params.putString(PRODUCT_UNIQUE, bundledProducts.size.toString())

        params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())

        params.putString(DELIVERY_DAY, deliveryDay)
        params.putString(DELIVERY_TIMESLOT, deliveryTimeSlot)
        params.putString(STORE_ID, storeId)
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }


    //GIFT
    fun logAddGiftCardEvent(status: String){
        // Gift card events carry only the status string the caller passes in.
        val params = Bundle()
        params.putString(STATUS, status)
        analytics.logEvent(ADD_GIFT_CARD, params)
    }

    fun logRemoveGiftCardEvent(status: String){
        val params = Bundle()
        params.putString(STATUS, status)
        analytics.logEvent(REMOVE_GIFT_CARD, params)
    }

    //CUSTOMER EVENTS
    fun logCompleteRegistrationEvent(screenName: AnalyticsHelper.ScreenClass) {
        // Logs the standard sign_up event with the page where it happened. The no-argument
        // overload further down logs the custom complete_registration event instead.
        val params = Bundle()
        params.putString(PAGE_TYPE, screenName.value)
        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params)
    }

    fun logLoginEvent(screenName: AnalyticsHelper.ScreenClass) {
        val params = Bundle()
        params.putString(PAGE_TYPE, screenName.value)
        analytics.logEvent(FirebaseAnalytics.Event.LOGIN, params)
    }

    /**
     * Logs only when the url is non-null and non-empty. Otherwise nothing is sent.
     */
    fun logExternalClickEvent(url: String?){
        if(url != null && url.isNotEmpty()) {
            val params = Bundle()
            params.putString(EXTERNAL_URL, url)
            analytics.logEvent(EXTERNAL_CLICK, params)
        }
    }

    /**
     * The two CTA events share the cta_id key and differ only in event name.
     */
    fun logSelectCTA(trackingId: String){
        val params = Bundle()
        params.putString(CTA_ID, trackingId)
        analytics.logEvent(SELECT_CTA, params)
    }

    fun logViewCTA(trackingId: String){
        val params = Bundle()
        params.putString(CTA_ID, trackingId)
        analytics.logEvent(VIEW_CTA, params)
    }

    /**
     * Logs add_to_wishlist with each product's productAmount included as its quantity. The list
     * must not be empty, because the list name comes from the first product.
     */
    fun logAddToFavorite(products: ArrayList<Product>, mlAiParams: MLAIRecommendation? = null) {
            val bundledProducts = ArrayList<Bundle>()
            val groupName = products[0].groupName

            products.forEach {
                bundledProducts.add(getFirebaseProduct(it, true))
            }

            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, groupName)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "DKK")
            params.putSerializable(FirebaseAnalytics.Param.ITEMS, bundledProducts.toTypedArray())

            if (mlAiParams != null) {
                params.putAll(getFirebaseMLAIParams(mlAiParams))
            }


        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params)

    }

    /**
     * Filter values are lowercased before sending, so "Økologi" and "økologi" arrive as one value.
     * Categories are sent as given.
     */
    fun logApplyFilter(filterCategory: String, filterValue: String){
        val params = Bundle()
        params.putString(FILTER_CATEGORY, filterCategory)
        params.putString(FILTER_VALUE, filterValue.lowercase())
        analytics.logEvent(ADD_FILTER, params)
    }

    /**
     * The search term is lowercased. The area is sent as the enum's value.
     */
    fun logSearch(searchTerm: String, searchArea: AnalyticsHelper.SearchArea){
        val params = Bundle()
        params.putString(SEARCH_TERM, searchTerm.lowercase())
        params.putString(SEARCH_AREA, searchArea.value)

        analytics.logEvent(FirebaseAnalytics.Event.SEARCH, params)
    }

    fun logRemoveFilter(filterCategory: String, filterValue: String){
        val params = Bundle()
        params.putString(FILTER_CATEGORY, filterCategory)
        params.putString(FILTER_VALUE, filterValue.lowercase())
        analytics.logEvent(REMOVE_FILTER, params)
    }

    fun logChangeSorting(sortingValue: String){
        val params = Bundle()
        params.putString(SORTING_VALUE, sortingValue.lowercase())
        analytics.logEvent(CHANGE_SORTING, params)
    }

    /**
     * A reset sends the fixed value "reset" under filter_value, with no category.
     */
    fun logResetFilter(){
        val params = Bundle()
        params.putString(FILTER_VALUE, RESET)
        analytics.logEvent(RESET_FILTER, params)
    }

    fun logCompleteRegistrationEvent() {
        analytics.logEvent(COMPLETE_REGISTRATION, null)
    }

    /**
     * Availability goes under delivery_availability here, while the timeslot variant below uses
     * timeslot_availability.
     */
    fun logViewDeliveryDay(availability: String, type: String, storeId: String, pageType: String){
        val params = Bundle()
        params.putString(DELIVERY_AVAILABILITY, availability)
        params.putString(DELIVERY_TYPE, type)
        params.putString(STORE_ID, storeId)
        params.putString(PAGE_TYPE, pageType)
        analytics.logEvent(
            VIEW_DELIVERY_DAY,
            params
        )
    }

    fun logViewDeliveryTimeslot(availability: String, type: String, storeId: String, pageType: String){
        val params = Bundle()
        params.putString(TIMESLOT_AVAILABILITY, availability)
        params.putString(DELIVERY_TYPE, type)
        params.putString(STORE_ID, storeId)
        params.putString(PAGE_TYPE, pageType)
        analytics.logEvent(
            VIEW_DELIVERY_TIMESLOT,
            params
        )
    }

    fun logSelectDelivery(deliveryDay: String, deliveryTimeslot: String, storeId: String){
        val params = Bundle()
        params.putString(DELIVERY_DAY, deliveryDay)
        params.putString(DELIVERY_TIMESLOT, deliveryTimeslot)
        params.putString(STORE_ID, storeId)
        analytics.logEvent(
            SELECT_DELIVERY,
            params
        )
    }
    /**
     * Removes 25% VAT from a gross amount. Example: 125.0 becomes 100.0.
     */
    private fun excludeVAT(number: Double): Double {
        return number / 1.25
    }

    /**
     * Every net price in items and event values passes through here and is rounded to two
     * decimals. Example: 19.95 / 1.25 = 15.96.
     */
    private fun excludeVATAndRound(number: Double): Double {
        return round(excludeVAT(number))
    }

    /**
     * Example: 15.9636 × 100 = 1596.36, roundToInt gives 1596, and the result is 15.96. An exact
     * half, such as 12.5, rounds up to 13.
     */
    private fun round(number: Double): Double = (number * 100).roundToInt() / 100.0 //This can round down because its doubles

    /**
     * The base item bundle shared by every product event. The cart, cart-update and purchase
     * variants add keys on top of it. Quantity is included only when logQuantity is true; it comes
     * from productAmount, converted to Int.
     */
    private fun getFirebaseProduct(product: Product, logQuantity: Boolean = false): Bundle {
        val productBundle = Bundle()
        productBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.article)
        productBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
        productBundle.putDouble(FirebaseAnalytics.Param.PRICE, getPriceExcludingVAT(product))

        if(logQuantity){
            productBundle.putInt(FirebaseAnalytics.Param.QUANTITY, product.productAmount.toInt())
        }
        productBundle.putInt(FirebaseAnalytics.Param.INDEX, product.position)
        productBundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, product.getPromotionTextForAnalytics())
        return productBundle
    }

    /**
     * Used by the view cart, checkout, shipping and payment events. Those callers pass their
     * basket type as the deliveryType argument.
     */
    private fun getFirebaseProductForCart(product: Product, deliveryType: String): Bundle {
        val productBundle = getFirebaseProduct(product, true)
        productBundle.putString(DELIVERY_TYPE, deliveryType)
        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, product.groupName)
        return productBundle
    }

    /**
     * Quantity comes from the amount argument, not from productAmount, so it is the number being
     * added or removed.
     */
    private fun getFirebaseProductForCartUpdate(product: Product, deliveryType: String, amount: Long, logListName: Boolean = false): Bundle {
        val productBundle = getFirebaseProduct(product)
        productBundle.putString(DELIVERY_TYPE, deliveryType)
        productBundle.putInt(FirebaseAnalytics.Param.QUANTITY, amount.toInt())

        if(logListName){
            productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, product.groupName)
        }

        return productBundle
    }

    /**
     * Each purchased item carries a blank coupon and its product's group name as the list name.
     */
    private fun getFirebaseProductForPurchase(product: Product): Bundle {
        val productBundle = getFirebaseProduct(product, true)
        productBundle.putString(COUPON, "")

        // A null address, or any facility other than HD_FACILITY, is reported as pickup.
        val deliveryAddress = B2GApplication.instance.customer.deliveryAddress
        productBundle.putString(
            DELIVERY_TYPE,
            if(deliveryAddress?.facility == Address.HD_FACILITY) DeliveryType.Delivery.value else DeliveryType.PickUp.value)
        productBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, product.groupName)
        return productBundle
    }

    /**
     * Uses netUnitPrice when it is positive. Otherwise it uses the store-data price for the pickup
     * store id, and 0.0 if there is none. Example: netUnitPrice 0 and a store price of 1000 øre
     * give 10.0 / 1.25 = 8.0.
     */
    private fun getPriceExcludingVAT(product: Product): Double {
        val price =  if (product.netUnitPrice > 0) {
                product.netUnitPrice
            } else {
                product.storeDataMap[getPickUpStoreId()]?.price
            }
        return excludeVATAndRound((price?.toDouble()?: 0.0) / 100)
    }

    /**
     * Reads the product's whole line price from the customer's basket by product id. The result
     * therefore depends on the basket at call time, not on the amount passed to the event.
     */
    private fun getLinePriceExcludingVAT(product: Product): Double {
        val b2GApplication = B2GApplication.instance
        val customer = b2GApplication.customer

        return excludeVATAndRound((customer.basketManager.getLinePriceForProduct(product.id)).toDouble() / 100)
    }


    /**
     * The returned keys are merged into the event with putAll, so they sit beside the event's own
     * parameters.
     */
    private fun getFirebaseMLAIParams(mlAiParams: MLAIRecommendation): Bundle {
        val mlAiBundle = Bundle()
        mlAiBundle.putString(REC_MODEL, mlAiParams.recModel)
        mlAiBundle.putString(REC_VERSION, mlAiParams.recVersion)
        mlAiBundle.putString(REC_PERSONALIZED, mlAiParams.isRecPersonalized)
        return mlAiBundle
    }

    private fun getProductPrice(product: Product): Double = if (product.netUnitPrice > 0) {
            product.netUnitPrice.toDouble()
        } else {
            product.storeDataMap[getPickUpStoreId()]?.price?.toDouble() ?: 0.0
        }

    private fun getDiscountExcludingVAT(product: Product): Double {


        val discountString = product.storeDataMap[getPickUpStoreId()]?.multipromo
        val multipromo = product.storeDataMap[getPickUpStoreId()]?.offerDescription


        var discountPrice: Double
        var multipromoStartPart: String?
        var multipromoEndPart: String?

        discountPrice = 0.0

        if (!discountString.isNullOrEmpty() && discountString != "0") {
            if (!multipromo.isNullOrEmpty()) {
                val splitMultipromo = multipromo.split(" ")
                multipromoStartPart = splitMultipromo.getOrNull(1)
                multipromoEndPart = splitMultipromo.getOrNull(3)?.replace(".", "")
                multipromoEndPart = multipromoEndPart?.replace(",", "")

                if (!multipromoStartPart.isNullOrEmpty()) {
                    if (!multipromoEndPart.isNullOrEmpty()) {
                        discountPrice = ((product.storeDataMap[getPickUpStoreId()]?.price?: 0L).toDouble() / 100) - ((multipromoEndPart.toDouble() / 100) / multipromoStartPart.toDouble())
                    }
                }
            }
        }
        return excludeVATAndRound(discountPrice)
    }

    /**
     * Builds the deposit item from the cart's stat. Returns null when there is no cart, no stat or
     * a deposit count of zero, and callers append it only when it is non-null.
     */
    private fun getDepositForPurchase(): Bundle? {
        val cart = B2GApplication.instance.customer.basketManager.cart
        val stat = cart?.stat

        val stat_depositAmount = stat?.depositAmount ?: 0L
        if(stat_depositAmount != 0L) {
            // The per-unit deposit is the total divided by the count, using whole-number division.
            // Example: 450 over 3 gives 150, while 500 over 3 gives 166.
            val depositPrice = if(stat != null) stat.deposit / stat.depositAmount else 0L

            val depositBundle = Bundle()
            depositBundle.putString(FirebaseAnalytics.Param.ITEM_ID, DEPOSIT)
            depositBundle.putInt(FirebaseAnalytics.Param.QUANTITY, stat_depositAmount.toInt())
            // This one is converted from øre to kroner as a double, so 150 øre becomes 1.5. Unlike
            // the product prices, it keeps VAT, because excludeVAT is not
            // applied.
            depositBundle.putDouble(FirebaseAnalytics.Param.PRICE, depositPrice.toDouble() / 100)
            // The deposit line always uses index 0, whatever the product positions are.
            depositBundle.putInt(FirebaseAnalytics.Param.INDEX, 0)
            return depositBundle
        }

        return null
    }

}
