/*
 * Sends app analytics events to Algolia and Firebase, and forwards consent choices to Firebase and
 * Datadog, through static companion functions. Each log function builds its extra data, such as ML
 * recommendation params from a product's source type or the pickup store id, then calls one or
 * both of the two private sinks. The two sinks live in the companion, so every caller in the
 * process shares them. initialize gives the Algolia sink its Context, and only then does that sink
 * receive one. The nested enums hold the string or number values that go out with events and
 * consents.
 */
package dk.telvetro.bilkatogo.analytics

import android.content.Context

import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import com.google.firebase.analytics.FirebaseAnalytics
import com.usercentrics.sdk.UsercentricsServiceConsent

import dk.telvetro.bilkatogo.api.adhese.AdheseAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.manager.TemplateIDs
import dk.telvetro.bilkatogo.manager.UsercentricsCategories
import dk.telvetro.bilkatogo.model.MLAIRecommendation
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.util.getMLAIRecommendation
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import kotlin.math.abs

/**
 * Holds no instance state: everything callers use is in the companion object or the nested enums.
 */
class AnalyticsHelper {
    /**
     * The value string is what logSearch passes on to Firebase to tell which search entry point
     * was used.
     */
    enum class SearchArea (val value: String) {
        VisualSearch("visual_search"),
        SearchResultPage("search_result_page")
    }

    companion object{
        /**
         * Created once, when the companion is first accessed, and shared by every caller.
         */
        private val algoliaInsights = AlgoliaInsights()
        private val firebaseEvents = FirebaseEvents()
        const val DKK = "DKK"

        fun initialize(context: Context) {
            // Only the Algolia sink takes a Context; the Firebase sink is used without any init
            // call here.
            algoliaInsights.init(context)
        }

        //Set user Id
        fun setUID(id: String?){ firebaseEvents.setUID(id) }

        //Set algolia tracking ID
        fun setTrackingID(id:String?) {algoliaInsights.setTrackingID(id)}

        //Set default currency for app users
        fun setDefaultCurrency(){
            firebaseEvents.setDefaultCurrency()
        }

        //Set default App properties
        fun setDefaultParameters(){
            firebaseEvents.setDefaultParameters()
        }

        //Track screen or page a user is in
        fun trackScreen(screenName: ScreenClass){
            firebaseEvents.trackScreen(screenName)
        }

        fun logAppOpenEvent(){
            firebaseEvents.logAppOpenEvent()
        }

        //Add/remove item events
        fun logProductAmountChangeEvent(product: Product, amount: Long, deliveryType: String,queryId: String?){
            // The quantity sent is always made positive, and the sign of amount alone picks the
            // event. For example, amount -3 logs a remove-from-cart event with quantity 3. An
            // amount of 0 also falls to the remove branch.
            val nonAdheseProducts = arrayListOf(Pair(product,abs(amount)))
            // A product with a null sourceType passes null to getMLAIRecommendation.
            val mlAiParams = getMLAIRecommendation(product.sourceType?.value)
            if (amount > 0){
                // Only additions reach Algolia, together with the search queryId; removals go to
                // Firebase alone.
                algoliaInsights.logAddToBasketEvent(product,queryId)
                firebaseEvents.logAddToCartEvent(nonAdheseProducts, deliveryType, mlAiParams)
            }else{
                firebaseEvents.logRemoveFromCartEvent(nonAdheseProducts, deliveryType, mlAiParams)
            }
        }

        //Add to wish list / add to favorite
        fun logAddToFavorite(product: Product){
            //when user adds an item to wish list
            val mlAiParams = getMLAIRecommendation(product.sourceType?.value)
            algoliaInsights.logAddAsFavoriteEvent(product.id)
            // The single product is wrapped in a list because the Firebase sink takes lists of
            // products.
            firebaseEvents.logAddToFavorite(arrayListOf(product),mlAiParams)
        }

        //User select an item from search results
        fun logSelectItemEvent(items: ArrayList<Product>, queryId: String? = null){
            // items must hold at least one product, or this indexing throws. The ML params come
            // from the first item only, even when several are sent.
            val mlAiParams = getMLAIRecommendation(items[0].sourceType?.value)
            if (items.size > 1){ //only single item selections are sent to Algolia
                firebaseEvents.logSelectItemEvent(items, mlAiParams)
            }else{
                algoliaInsights.logProductClickEvent(items,queryId)
                // Firebase gets the select event in both branches, so the only difference between
                // them is the Algolia click.
                firebaseEvents.logSelectItemEvent(items, mlAiParams)
            }
        }

        //Search
        fun logQuerySuggestionClickEvent(objectId: String,queryId: String, position: Int){
            algoliaInsights.logQuerySuggestionClickEvent(objectId, queryId, position)
        }
        //Log view product detail
        fun logViewItemEvent(product: Product, mlAiParams: MLAIRecommendation? = null){
            // Unlike the cart and favorite functions, this one does not derive ML params from the
            // product; they come from the caller or are null.
            algoliaInsights.logViewProductDetailEvent(product)
            firebaseEvents.logViewItemEvent(arrayListOf(product), mlAiParams)
        }

        fun logViewItemList(products: List<Product>, mlAiParams: MLAIRecommendation? = null){
            firebaseEvents.logViewItemList(products, mlAiParams)
        }

        fun logFilterOnFacetEvent(filters: List<String>){
            algoliaInsights.logFilterOnFacetEvent(filters)
        }

        //Log empty cart event
        fun logEmptyBasketEvent(products:ArrayList<Product>, deliveryType: String){
            firebaseEvents.logEmptyBasketEvent(products, deliveryType)
        }

        //Log copy order event
        fun logCopyOrder(productsAndAmounts: ArrayList<Pair<Product,Long>>, deliveryType: String){
            // Reuses the add-to-cart event without ML params and without taking abs of the
            // amounts, and nothing is sent to Algolia.
            firebaseEvents.logAddToCartEvent(productsAndAmounts, deliveryType)
        }

        fun logViewCart(products: List<Product>, basketType: String, basketTotal: Long){
            firebaseEvents.logViewCart(products, basketType, basketTotal)

        }

        //Begin checkout
        fun logInitiateCheckoutEvent(products: List<Product>, basketType: String, basketTotal: Long){
            firebaseEvents.logInitiateCheckoutEvent(products, basketType, basketTotal)
        }

        //Add shipping information
        fun logAddShippingInfoEvent(products: List<Product>, basketType: String, basketTotal: Long, coupon: String = ""){
            firebaseEvents.logAddShippingInfo(products, basketType, basketTotal, coupon)
        }

        //Add payment information
        fun logAddPaymentInfoEvent(products: List<Product>, basketType: String, basketTotal: Long, coupon: String = ""){
            firebaseEvents.logAddPaymentInfo(products, basketType, basketTotal, coupon)
        }

        //Log purchase event
        fun logPurchaseEvent(products: ArrayList<Product>, orderId: String, shippingCosts: Long, basketType: String, basketTotal: Long, services: String, deliveryDay: String, deliveryTimeSlot: String, coupon: String = ""){
            // Falls back to an empty string, so Firebase always gets a non-null store value,
            // including for orders with no pickup store set.
            val store = getPickUpStoreId() ?: ""
            firebaseEvents.logPurchaseEvent(products, orderId, shippingCosts, basketType, basketTotal, services, deliveryDay, deliveryTimeSlot, store, coupon)
        }

        //Gift card events
        fun logAddGiftCardEvent(status: String){
            // Keeps at most the first 100 characters: a 150-character status is cut to 100, and a
            // shorter one passes unchanged.
            firebaseEvents.logAddGiftCardEvent(status.take(100))
        }

        fun logRemoveGiftCardEvent(status: String){
            firebaseEvents.logRemoveGiftCardEvent(status.take(100))
        }

        //Log register success
        fun logCompleteRegistrationEvent(page: ScreenClass){
            firebaseEvents.logCompleteRegistrationEvent(page)
        }

        //Log login success
        fun logLoginEvent(page: ScreenClass){
            firebaseEvents.logLoginEvent(page)
        }

        //Log external button clicked
        fun logExternalClickEvent(url: String?){
            firebaseEvents.logExternalClickEvent(url)
        }

        fun logSelectCTA(trackingId: String){
            firebaseEvents.logSelectCTA(trackingId)
        }

        fun logViewCTA(trackingId: String){
            firebaseEvents.logViewCTA(trackingId)
        }

        /**
         * Because the defaulted category comes before a required parameter, callers who rely on
         * the default must name filterValue.
         */
        fun logApplyFilter(filterCategory:String="egenskaber", filterValue:String){
            firebaseEvents.logApplyFilter(filterCategory, filterValue)
        }

        fun logSearch(searchTerm:String, searchArea: SearchArea){
            firebaseEvents.logSearch(searchTerm, searchArea)
        }

        fun logRemoveFilter(filterCategory:String="egenskaber", filterValue:String){
            firebaseEvents.logRemoveFilter(filterCategory, filterValue)
        }

        fun logChangeSorting(sortingValue:String){
            firebaseEvents.logChangeSorting(sortingValue)
        }

        fun logResetFilter(){
            firebaseEvents.logResetFilter()
        }

        //Delivery/ Pick Up events
        fun logViewDeliveryDay(availability: String, type: String, pageType: String){
            // Uses the same empty-string fallback for a missing pickup store as logPurchaseEvent;
            // the next two delivery functions do the same.
            val store = getPickUpStoreId() ?: ""
            firebaseEvents.logViewDeliveryDay(availability, type, store, pageType)
        }

        fun logViewDeliveryTimeslot(availability: String, type: String, pageType: String){
            val store = getPickUpStoreId() ?: ""
            firebaseEvents.logViewDeliveryTimeslot(availability, type, store, pageType)
        }

        fun logSelectDelivery(deliveryDay: String, deliveryTimeslot: String){
            val store = getPickUpStoreId() ?: ""
            firebaseEvents.logSelectDelivery(deliveryDay, deliveryTimeslot, store)
        }

        fun getCustomerType(): CustomerType{
            // Reads the customer from the application singleton: private shopping maps to B2C, and
            // anything else to B2B.
            return if (B2GApplication.instance.customer.isShoppingAsPrivate()){
                CustomerType.B2C_CUSTOMER
            }else CustomerType.B2B_CUSTOMER
        }

        //User consent
        fun setUserConsents(userConsents: List<UsercentricsServiceConsent>?) {
            // A null or empty list returns at once, leaving every earlier consent setting as it
            // was.
            if(userConsents?.isNotEmpty() == true){
                // One map is filled across the whole loop and keyed by ConsentParameter, so a
                // repeated service overwrites its earlier entry.
                val consentParams = mutableMapOf<ConsentParameter, FirebaseAnalytics.ConsentStatus>()

                for(consent in userConsents) {

                    val firebaseStatus = if (consent.status) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
                    val category = consent.category
                    val templateId = consent.templateId

                    // Each consent is matched on its category and template pair together. A pair
                    // with no branch, such as a Firebase template under the marketing category,
                    // changes nothing.
                    when {
                        category == UsercentricsCategories.ESSENTIAL.value && templateId == TemplateIDs.FIREBASE.value -> {
                            consentParams[ConsentParameter.TypeFunctional] = firebaseStatus //firebase essential
                            // Crashlytics follows the same boolean as Firebase's functional
                            // consent.
                            firebaseEvents.setCrashlyticsConsent(consent.status)
                        }
                        category == UsercentricsCategories.MARKETING.value && templateId == TemplateIDs.EMARSYS.value -> {
                            consentParams[ConsentParameter.TypeMarketing] = firebaseStatus //firebase marketing
                        }
                        category == UsercentricsCategories.MARKETING.value && templateId == TemplateIDs.ADHESE.value -> {
                            //no consent parameter for Adhese
                        }
                        category == UsercentricsCategories.STATISTICS.value && templateId== TemplateIDs.GOOGLE_ANALYTICS_FOR_FIREBASE.value -> {
                            consentParams[ConsentParameter.TypeStatistical] = firebaseStatus //firebase statistical
                        }
                        category == UsercentricsCategories.STATISTICS.value && templateId== TemplateIDs.DATADOG.value -> {
                            val trackingConsent = if (consent.status) TrackingConsent.GRANTED else TrackingConsent.NOT_GRANTED
                            // Datadog is set directly from the consent and never goes through the
                            // Firebase map.
                            Datadog.setTrackingConsent(trackingConsent)
                        }
                    }
                    // Runs inside the loop, so Firebase gets the map once per consent, as it
                    // stands at that point. For a Firebase essential consent followed by a Google
                    // Analytics statistics consent, the first call holds only TypeFunctional and
                    // the second holds both entries.
                    firebaseEvents.setUserConsents(consentParams)
                }
            }
        }

        //Log adhese content clicks, shown, and injections
        suspend fun logAdheseContentInjected(url: String){
            // Injected, shown and clicked events all go through the same call; they differ only in
            // the URL the caller passes.
            loadAdheseTrackingEvent(url)
        }

        suspend fun logAdheseContentShown(url: String){
            loadAdheseTrackingEvent(url)
        }

        suspend fun logAdheseContentClicked(url: String){
            loadAdheseTrackingEvent(url)
        }

        suspend fun loadAdheseTrackingEvent(trackUrl: String){
            // An empty URL returns without any network call.
            if (trackUrl.isEmpty()) return

            // Suspends the caller while the request goes through the Adhese API singleton.
            AdheseAPIProvider.getInstance().trackAdheseContent(trackUrl)
        }

        /**
         * Numbered 1 to 4 in the order the steps are listed.
         */
        enum class CheckoutStep(val value: Int) {
            PickUpLocation(1),
            Profile(2),
            PickUpTime(3),
            Packaging(4)
        }

    }

    /**
     * The value string, not the constant name, is what trackScreen and the login and registration
     * events pass to Firebase.
     */
    enum class ScreenClass(val value: String){
        ProfileInformation("PROFILE_INFORMATION"),
        SplashScreen("SPLASH_SCREEN"),
        UpdateVersion("UPDATE_VERSION"),
        Maintenance("MAINTENANCE"),
        ForgetPassword("FORGET_PASSWORD"),
        Login("LOGIN"),
        Signup("SIGNUP"),
        Basket("BASKET"),
        Category("CATEGORY"),
        Checkout("CHECKOUT"),
        WebView("WEB_VIEW"),
        GigyaIdp("GIGYA_IDP"),
        GigyaLoginFail("GIGYA_LOGIN_FAIL"),
        IntroToPickUp("INTRO_TO_PICK_UP"),
        MigrationInfo("MIGRATION_INFO"),
        NotificationSettings("NOTIFICATION_SETTINGS"),
        OrderDetail("ORDER_DETAIL"),
        OrderHistory("ORDER_HISTORY"),
        Payment("PAYMENT"),
        PaymentProcessing("PAYMENT_PROCESSING"),
        PDP("PDP"),
        PLP("PLP"),
        Upsell("UPSELL"),
        Profile("PROFILE"),
        ReplacementSettings("REPLACEMENT_SETTINGS"),
        Search("SEARCH"),
        VisualSearch("VISUAL_SEARCH"),
        HDAddress("HD_ADDRESS"),
        HDAddressInfo("HD_ADDRESS_INFO"),
        FrontPage("FRONT_PAGE"),
        StoreSelection("STORE_SELECTION"),
        UserWelcome("USER_WELCOME"),
        Favorites("FAVORITES"),
        /**
         * Here the value differs from the constant name, so renaming the constant leaves the
         * logged string unchanged. The next three entries work the same way.
         */
        AccountPicker("B2B_ACCOUNT_PICKER"),
        Zipcode("VIEW_CUSTOMER_ZIP"),
        PRE_NOTIFICATION_PERMISSION("VIEW_NOTIFICATION_PRE_PERMISSION"),
        NOTIFICATION_PERMISSION("VIEW_NOTIFICATION_NATIVE_PERMISSION"),
        Inspiration("INSPIRATION"),
    }

    /**
     * Returned by getCustomerType; the value is the lowercase code for each customer type.
     */
    enum class CustomerType(val value: String){
        B2C_CUSTOMER("b2c"),
        B2B_CUSTOMER("b2b")
    }

    /**
     * Used as the keys of the consent map in setUserConsents. Each consent key matches one
     * Usercentrics category and template pair.
     */
    enum class ConsentParameter(val value: String){
        TypeMarketing("typeMarketing"),
        TypeFunctional("typeFunctional"),
        TypeStatistical("typeStatistical")
    }
}
