/*
 * Exposes this package's backend request functions as suspend members of one shared object, so
 * callers can await results without blocking their own thread. Each member switches to
 * Dispatchers.IO with withContext, passes its arguments to the matching top-level function, and
 * returns that function's NetworkResponse unchanged. The companion object creates the single
 * instance on the first getInstance call and builds the shared OkHttpClient with a disk cache at
 * that same moment. Because http is assigned nowhere else, getInstance must run before anything
 * reads http. The class body declares no fields of its own.
 */
package dk.telvetro.bilkatogo.api.backend

import dk.telvetro.bilkatogo.api.base.BaseAPIProvider
import dk.telvetro.bilkatogo.api.backend.addFav as addFavCall
import dk.telvetro.bilkatogo.api.backend.addVoucher as addVoucherCall
import dk.telvetro.bilkatogo.api.backend.changeLineCount as changeLineCountCall
import dk.telvetro.bilkatogo.api.backend.changeLinesCount as changeLinesCountCall
import dk.telvetro.bilkatogo.api.backend.checkUserEmail as checkUserEmailCall
import dk.telvetro.bilkatogo.api.backend.checkZipcode as checkZipcodeCall
import dk.telvetro.bilkatogo.api.backend.checkout as checkoutCall
import dk.telvetro.bilkatogo.api.backend.copyOrder as copyOrderCall
import dk.telvetro.bilkatogo.api.backend.createUpdateUser as createUpdateUserCall
import dk.telvetro.bilkatogo.api.backend.disableLoyalty as disableLoyaltyCall
import dk.telvetro.bilkatogo.api.backend.emptyCart as emptyCartCall
import dk.telvetro.bilkatogo.api.backend.enableLoyalty as enableLoyaltyCall
import dk.telvetro.bilkatogo.api.backend.getAllReplacements as getAllReplacementsCall
import dk.telvetro.bilkatogo.api.backend.getAvailableDeliveryAddresses as getAvailableDeliveryAddressesCall
import dk.telvetro.bilkatogo.api.backend.getAvailableDeliveryDates as getAvailableDeliveryDatesCall
import dk.telvetro.bilkatogo.api.backend.getB2BOrganisation as getB2BOrganisationCall
import dk.telvetro.bilkatogo.api.backend.getB2BPaymentMethods as getB2BPaymentMethodsCall
import dk.telvetro.bilkatogo.api.backend.getCart as getCartCall
import dk.telvetro.bilkatogo.api.backend.getConsumerFacingHierarchy as getConsumerFacingHierarchyCall
import dk.telvetro.bilkatogo.api.backend.getFavs as getFavsCall
import dk.telvetro.bilkatogo.api.backend.getHDOption as getHDOptionCall
import dk.telvetro.bilkatogo.api.backend.getNotifications as getNotificationsCall
import dk.telvetro.bilkatogo.api.backend.getNotificationsSettings as getNotificationsSettingsCall
import dk.telvetro.bilkatogo.api.backend.getOrderDetail as getOrderDetailCall
import dk.telvetro.bilkatogo.api.backend.getOrderHistory as getOrderHistoryCall
import dk.telvetro.bilkatogo.api.backend.getPackagingOptions as getPackagingOptionsCall
import dk.telvetro.bilkatogo.api.backend.getPaymentStatusByOrderId as getPaymentStatusByOrderIdCall
import dk.telvetro.bilkatogo.api.backend.fetchPersonalCard as getPersonalCardCall
import dk.telvetro.bilkatogo.api.backend.fetchProfile as getProfileCall
import dk.telvetro.bilkatogo.api.backend.fetchSettings as getSettingsCall
import dk.telvetro.bilkatogo.api.backend.fetchStructure as getStructureCall
import dk.telvetro.bilkatogo.api.backend.requestGoToPayment as goToPaymentCall
import dk.telvetro.bilkatogo.api.backend.requestInitiatePayment as initiatePaymentCall
import dk.telvetro.bilkatogo.api.backend.requestIposenLogin as iposenLoginCall
import dk.telvetro.bilkatogo.api.backend.requestLegacyAuthenticationPin as legacyAuthenticationPinCall
import dk.telvetro.bilkatogo.api.backend.requestLegacyPin as legacyPinCall
import dk.telvetro.bilkatogo.api.backend.removeFav as removeFavCall
import dk.telvetro.bilkatogo.api.backend.removeVoucher as removeVoucherCall
import dk.telvetro.bilkatogo.api.backend.setAddress as setAddressCall
import dk.telvetro.bilkatogo.api.backend.setAllReplacements as setAllReplacementsCall
import dk.telvetro.bilkatogo.api.backend.setB2BOrganisation as setB2BOrganisationCall
import dk.telvetro.bilkatogo.api.backend.setComment as setCommentCall
import dk.telvetro.bilkatogo.api.backend.setDate as setDateCall
import dk.telvetro.bilkatogo.api.backend.setDeliveryComment as setDeliveryCommentCall
import dk.telvetro.bilkatogo.api.backend.setNotificationsSettings as setNotificationsSettingsCall
import dk.telvetro.bilkatogo.api.backend.setPackagingOptions as setPackagingOptionsCall
import dk.telvetro.bilkatogo.api.backend.setPaymentOptions as setPaymentOptionsCall
import dk.telvetro.bilkatogo.api.backend.setPersonalCard as setPersonalCardCall
import dk.telvetro.bilkatogo.api.backend.setRecipientName as setRecipientNameCall
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.AuthenticationResponse
import dk.telvetro.bilkatogo.model.AvailableAddressesResponse
import dk.telvetro.bilkatogo.model.AvailableDatesResponse
import dk.telvetro.bilkatogo.model.BackendNotificationsResponse
import dk.telvetro.bilkatogo.model.BusinessPaymentStatusResponse
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.ChangeCartResponse
import dk.telvetro.bilkatogo.model.ChangeLineProduct
import dk.telvetro.bilkatogo.model.CheckZipcodeResponse
import dk.telvetro.bilkatogo.model.CreateUpdateUserResponse
import dk.telvetro.bilkatogo.model.DeliveryCommentRequest
import dk.telvetro.bilkatogo.model.DeliveryDate
import dk.telvetro.bilkatogo.model.GetHDOptionResponse
import dk.telvetro.bilkatogo.model.GoToPaymentResponse
import dk.telvetro.bilkatogo.model.HDCheckoutConsent
import dk.telvetro.bilkatogo.model.IposenB2BOrganisationResponse
import dk.telvetro.bilkatogo.model.IposenConsumerFacingHierarchyResponse
import dk.telvetro.bilkatogo.model.IposenDiscountCardResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.IposenFavouritesGroupedResponse
import dk.telvetro.bilkatogo.model.IposenLegacyAuthResponse
import dk.telvetro.bilkatogo.model.IposenPaymentMethodsResponse
import dk.telvetro.bilkatogo.model.IposenProfileResponse
import dk.telvetro.bilkatogo.model.IposenResponse
import dk.telvetro.bilkatogo.model.IposenSetB2BOrganisationResponse
import dk.telvetro.bilkatogo.model.IposenStructureResponse
import dk.telvetro.bilkatogo.model.LegacyAuthPinRequest
import dk.telvetro.bilkatogo.model.LegacyAuthenticationRequest
import dk.telvetro.bilkatogo.model.NotificationSettingsResponse
import dk.telvetro.bilkatogo.model.OrderDetailResponse
import dk.telvetro.bilkatogo.model.OrderHistory
import dk.telvetro.bilkatogo.model.PackagingOptionRequest
import dk.telvetro.bilkatogo.model.PackagingOptionsResponse
import dk.telvetro.bilkatogo.model.PaymentInitialRequestModel
import dk.telvetro.bilkatogo.model.PaymentOptionsRequestModel
import dk.telvetro.bilkatogo.model.PaymentOptionsResponse
import dk.telvetro.bilkatogo.model.PaymentResponse
import dk.telvetro.bilkatogo.model.PaymentStatusResponse
import dk.telvetro.bilkatogo.model.ReplacementsResponse
import dk.telvetro.bilkatogo.model.SetDeliveryAddressResponse
import dk.telvetro.bilkatogo.model.SetHDOptionResponse
import dk.telvetro.bilkatogo.model.SetPackagingOptionErrorResponse
import dk.telvetro.bilkatogo.model.SettingsResponse
import dk.telvetro.bilkatogo.model.UserEmail

import java.io.File
import java.util.HashMap

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Facade over the backend: each suspend function runs its *Call counterpart (the request function
 * of this package imported under that name) on Dispatchers.IO, so callers may invoke them from the
 * main thread. Every result is a NetworkResponse carrying either the typed body or an
 * IposenErrorResponse.
 */
class BackendAPIProvider : BaseAPIProvider() {

    /**
     * The top-level function is reached through its Call alias. Inside this class the plain name
     * checkUserEmail resolves to this member first, so calling it without the alias would recurse
     * into this method forever instead of issuing the request.
     */
    suspend fun checkUserEmail(obj : UserEmail) : NetworkResponse<AuthenticationResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        // withContext returns whatever this call returns. If the calling coroutine is cancelled
        // while the request runs, withContext throws CancellationException on return, even when a
        // response has already arrived, so that result is dropped.
        checkUserEmailCall(obj)
    }

    /**
     * Yields the same IposenLegacyAuthResponse type as legacyAuthenticationPin below. A caller can
     * therefore handle this request-object login and the PIN-based login with one success branch.
     */
    suspend fun iposenLogin(obj: LegacyAuthenticationRequest): NetworkResponse<IposenLegacyAuthResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        iposenLoginCall(obj)
    }

    /**
     * Takes the same UserEmail model as checkUserEmail but answers with the plain IposenResponse
     * type rather than an authentication model.
     */
    suspend fun legacyPin(obj: UserEmail): NetworkResponse<IposenResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        legacyPinCall(obj)
    }

    suspend fun legacyAuthenticationPin(obj: LegacyAuthPinRequest): NetworkResponse<IposenLegacyAuthResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        legacyAuthenticationPinCall(obj)
    }

    suspend fun getB2BOrganisation() : NetworkResponse<IposenB2BOrganisationResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getB2BOrganisationCall()
    }

    /**
     * The organisation id is forwarded exactly as given; this layer does not check for empty or
     * blank values.
     */
    suspend fun setB2BOrganisation(organisationId: String) : NetworkResponse<IposenSetB2BOrganisationResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setB2BOrganisationCall(organisationId)
    }

    suspend fun getB2BPaymentMethods() : NetworkResponse<IposenPaymentMethodsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getB2BPaymentMethodsCall()
    }

    suspend fun setPaymentOptions(options: PaymentOptionsRequestModel): NetworkResponse<PaymentOptionsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setPaymentOptionsCall(options)
    }

    /**
     * The Int payment method is passed through unchanged; nothing here checks it against the list
     * that getB2BPaymentMethods returns.
     */
    suspend fun checkout(paymentMethod: Int): NetworkResponse<BusinessPaymentStatusResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        checkoutCall(paymentMethod)
    }

    /**
     * The success type is nullable here, so a successful result may carry null. Callers must
     * handle null before reading CreateUpdateUserResponse fields.
     */
    suspend fun createUpdateUser(jwtToken: String, autoLogin: Boolean): NetworkResponse<CreateUpdateUserResponse?, IposenErrorResponse> = withContext(Dispatchers.IO) {
        createUpdateUserCall(jwtToken, autoLogin)
    }

    suspend fun getStructure() : NetworkResponse<IposenStructureResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getStructureCall()
    }

    /**
     * withoutCache is an Int flag passed through unchanged; this wrapper adds no caching of its
     * own, whatever the value.
     */
    suspend fun getCart(withoutCache: Int): NetworkResponse<Cart, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getCartCall(withoutCache)
    }

    /**
     * The success type is nullable, so an empty-cart success may hold null instead of an
     * IposenResponse.
     */
    suspend fun emptyCart(): NetworkResponse<IposenResponse?, IposenErrorResponse> = withContext(Dispatchers.IO) {
        emptyCartCall()
    }

    /**
     * count is a Long while id and fullCart are Int. All three are forwarded in the order they are
     * received.
     */
    suspend fun changeLineCount(id: Int, count: Long, fullCart: Int): NetworkResponse<ChangeCartResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        changeLineCountCall(id, count, fullCart)
    }

    /**
     * The success value is an untyped HashMap<String, Any>, so callers must look up keys and cast
     * values themselves. A missing key yields null, and a wrong cast with as throws
     * ClassCastException.
     */
    suspend fun changeLinesCount(items: List<ChangeLineProduct>): NetworkResponse<HashMap<String, Any>, IposenErrorResponse> = withContext(Dispatchers.IO) {
        changeLinesCountCall(items)
    }

    /**
     * Adding and removing a voucher both answer with a full Cart, so the caller gets the whole
     * updated cart back rather than only the voucher's state.
     */
    suspend fun addVoucher(voucherCode: String): NetworkResponse<Cart, IposenErrorResponse> = withContext(Dispatchers.IO) {
        addVoucherCall(voucherCode)
    }

    suspend fun removeVoucher(voucherCode: String): NetworkResponse<Cart, IposenErrorResponse> = withContext(Dispatchers.IO) {
        removeVoucherCall(voucherCode)
    }

    suspend fun setAllReplacements(value: Int): NetworkResponse<ReplacementsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setAllReplacementsCall(value)
    }

    suspend fun getAllReplacements(): NetworkResponse<ReplacementsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getAllReplacementsCall()
    }

    /**
     * Enabling and disabling loyalty both answer with the same SettingsResponse type as
     * getSettings below.
     */
    suspend fun enableLoyalty(id: Int): NetworkResponse<SettingsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        enableLoyaltyCall(id)
    }

    suspend fun disableLoyalty(id: Int): NetworkResponse<SettingsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        disableLoyaltyCall(id)
    }

    suspend fun getSettings(): NetworkResponse<SettingsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getSettingsCall()
    }

    suspend fun getNotifications(): NetworkResponse<BackendNotificationsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getNotificationsCall()
    }

    suspend fun getAvailableDeliveryAddresses(zipcode: String): NetworkResponse<AvailableAddressesResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getAvailableDeliveryAddressesCall(zipcode)
    }

    /**
     * The success type is nullable, so a successful lookup of delivery dates may still hold null.
     */
    suspend fun getAvailableDeliveryDates(): NetworkResponse<AvailableDatesResponse?, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getAvailableDeliveryDatesCall()
    }

    /**
     * The date and both interval bounds are plain strings passed in this order. No parsing or
     * format validation happens here.
     */
    suspend fun setDate(date: String, intervalStart: String, intervalEnd: String): NetworkResponse<DeliveryDate, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setDateCall(date, intervalStart, intervalEnd)
    }

    /**
     * Every parameter defaults to an empty string, so a caller names only the fields it has. For
     * example, setAddress(zipcode = z) sends z together with three empty strings for pickUpZoneID,
     * dawaUID and street.
     */
    suspend fun setAddress(pickUpZoneID: String = "", zipcode: String = "", dawaUID: String = "", street: String = ""): NetworkResponse<SetDeliveryAddressResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setAddressCall(pickUpZoneID, zipcode, dawaUID, street)
    }

    suspend fun setRecipientName(name: String): NetworkResponse<Address, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setRecipientNameCall(name)
    }

    suspend fun checkZipcode(zipcode: String): NetworkResponse<CheckZipcodeResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        checkZipcodeCall(zipcode)
    }

    /**
     * Sends a DeliveryCommentRequest but receives a SetHDOptionResponse, which pairs with
     * getHDOption below.
     */
    suspend fun setDeliveryComment(requestBody: DeliveryCommentRequest): NetworkResponse<SetHDOptionResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setDeliveryCommentCall(requestBody)
    }

    suspend fun getHDOption() : NetworkResponse<GetHDOptionResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getHDOptionCall()
    }

    suspend fun initiatePayment(paymentInitialRequestModel: PaymentInitialRequestModel): NetworkResponse<PaymentResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        initiatePaymentCall(paymentInitialRequestModel)
    }

    suspend fun getPaymentStatusByOrderId(orderId: String): NetworkResponse<PaymentStatusResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getPaymentStatusByOrderIdCall(orderId)
    }

    suspend fun getOrderDetail(orderId: String): NetworkResponse<OrderDetailResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getOrderDetailCall(orderId)
    }

    /**
     * limit defaults to 10 and offset to 0, so getOrderHistory(muah = m) forwards 10, 0, m and an
     * empty orderType. muah has no default and comes third, so any call that leaves out limit or
     * offset must pass muah by name.
     */
    suspend fun getOrderHistory(limit: Int = 10, offset: Int = 0, muah: Int, orderType: String = ""): NetworkResponse<OrderHistory, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getOrderHistoryCall(limit, offset, muah, orderType)
    }

    suspend fun addFav(productId: Int): NetworkResponse<IposenFavouritesGroupedResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        addFavCall(productId)
    }

    suspend fun removeFav(productId: Int): NetworkResponse<IposenFavouritesGroupedResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        removeFavCall(productId)
    }

    suspend fun getFavs(): NetworkResponse<IposenFavouritesGroupedResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getFavsCall()
    }

    suspend fun copyOrder(orderId: String): NetworkResponse<Cart, IposenErrorResponse> = withContext(Dispatchers.IO) {
        copyOrderCall(orderId)
    }

    suspend fun getProfile(): NetworkResponse<IposenProfileResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getProfileCall()
    }

    suspend fun getPersonalCard(): NetworkResponse<IposenDiscountCardResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getPersonalCardCall()
    }

    /**
     * The success type is nullable, so setting a card may succeed with null instead of an
     * IposenDiscountCardResponse.
     */
    suspend fun setPersonalCard(cardNumber: String): NetworkResponse<IposenDiscountCardResponse?, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setPersonalCardCall(cardNumber)
    }

    /**
     * allow_sms is an Int flag passed through unchanged, and the nullable success type means a
     * success may carry null.
     */
    suspend fun setNotificationsSettings(allow_sms: Int): NetworkResponse<IposenResponse?, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setNotificationsSettingsCall(allow_sms)
    }

    suspend fun getNotificationsSettings(): NetworkResponse<NotificationSettingsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getNotificationsSettingsCall()
    }

    suspend fun getPackagingOptions(): NetworkResponse<PackagingOptionsResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getPackagingOptionsCall()
    }

    /**
     * Unlike every other member, failures here decode into SetPackagingOptionErrorResponse rather
     * than IposenErrorResponse. Error handling written for the other calls cannot be reused here
     * unchanged.
     */
    suspend fun setPackagingOptions(request: PackagingOptionRequest): NetworkResponse<PackagingOptionsResponse, SetPackagingOptionErrorResponse> = withContext(Dispatchers.IO) {
        setPackagingOptionsCall(request)
    }

    /**
     * hdCheckoutConsent comes last here so it can default to null. It is moved to the first
     * position when forwarded, while sum and amount keep their relative order.
     */
    suspend fun goToPayment(sum: Long, amount: Long, hdCheckoutConsent: HDCheckoutConsent? = null): NetworkResponse<GoToPaymentResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        // Any change to the argument order of goToPaymentCall must be mirrored here, since sum and
        // amount are both Long and a swap would still compile.
        goToPaymentCall(hdCheckoutConsent, sum, amount)
    }

    /**
     * productId and comment are forwarded in order; the comment string is not trimmed or checked
     * for length here.
     */
    suspend fun setComment(productId: Int, comment: String): NetworkResponse<IposenResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        setCommentCall(productId, comment)
    }

    suspend fun getConsumerFacingHierarchy(): NetworkResponse<IposenConsumerFacingHierarchyResponse, IposenErrorResponse> = withContext(Dispatchers.IO) {
        getConsumerFacingHierarchyCall()
    }

    companion object {

        @Volatile
        private var instance: BackendAPIProvider? = null

        /**
         * Assigned only inside getInstance when the instance is first created, so reading it
         * before the first getInstance call throws UninitializedPropertyAccessException. Later
         * getInstance calls never rebuild it, so one client and one cache are shared for the life
         * of the process.
         */
        lateinit var http: OkHttpClient

        @JvmStatic
        fun getInstance(): BackendAPIProvider =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from creating a second provider after another thread has already created one.
                instance ?: BackendAPIProvider().also {
                    // Inside the also block the new provider is published first and the client is
                    // built next, both while the lock is still held.
                    instance = it
                    // The disk cache lives in the application's cache directory under okhttp-cache
                    // and is capped at 24 * 1024 * 1024 = 25,165,824 bytes.
                    // B2GApplication.getInstance() must already return the running application at
                    // this point, since its cacheDir is read here.
                    http = OkHttpClient.Builder().cache(
                        Cache(
                            File(B2GApplication.getInstance().cacheDir, "okhttp-cache"),
                            24 * 1024 * 1024L // 24 MiB
                        )
                    ).build()
                }
            }
    }
}
