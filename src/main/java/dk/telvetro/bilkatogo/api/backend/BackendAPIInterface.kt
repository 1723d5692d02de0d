/*
 * Declares the Retrofit service that the app uses to reach its shop backend for login, profile,
 * favourites, delivery address and date, cart, vouchers, checkout, order history, settings,
 * packaging and payment. Each suspend method maps to one HTTP call whose relative path is resolved
 * against the base URL of the Retrofit instance that builds this interface, except the two methods
 * taking @Url. Results come back as NetworkResponse with a success model first and an error model
 * second, so each caller branches on that one value instead of catching HTTP errors itself. Query
 * defaults are Kotlin default arguments, filled in at the call site before Retrofit builds the
 * request.
 */
package dk.telvetro.bilkatogo.api.backend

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

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface BackendAPIInterface {
    /**
     * Sends the email as a JSON body through the installed converter, not as form fields.
     */
    @POST("auth/PreAuthEmail")
    suspend fun checkUserEmail(
        @Body body: UserEmail
    ): NetworkResponse<AuthenticationResponse, IposenErrorResponse>

    @FormUrlEncoded
    @POST("auth/CreateUpdateUserJWT")
    suspend fun createUpdateUser(
        @Field("autologin") autoLogin: Boolean
    ): NetworkResponse<CreateUpdateUserResponse?, IposenErrorResponse>

    @POST("auth/LegacyAuthentication")
    suspend fun iposenLogin(
        @Body body: LegacyAuthenticationRequest
    ): NetworkResponse<IposenLegacyAuthResponse, IposenErrorResponse>

    @GET("auth/DiscountCard")
    suspend fun getPersonalCard(): NetworkResponse<IposenDiscountCardResponse, IposenErrorResponse>

    @GET("shop/v1/Profile")
    suspend fun getProfile(): NetworkResponse<IposenProfileResponse, IposenErrorResponse>

    @GET("shop/v1/EmptyCart")
    suspend fun emptyCart(): NetworkResponse<IposenResponse?, IposenErrorResponse>

    /**
     * With no argument the request is GetFavs?grouped=true, which is why the result type is the
     * grouped favourites model.
     */
    @GET("shop/v1/GetFavs")
    suspend fun getFavs(
        @Query("grouped") grouped: Boolean = true
    ): NetworkResponse<IposenFavouritesGroupedResponse, IposenErrorResponse>

    /**
     * Changes state through a GET, and returns the grouped favourites list like getFavs, so the
     * caller can replace its list from the reply.
     */
    @GET("shop/v1/RemoveFav")
    suspend fun removeFav(
        @Query("productId") productId: Int,
        @Query("grouped") grouped: Boolean = true,
        @Query("fetch") fetch: Boolean = true
    ): NetworkResponse<IposenFavouritesGroupedResponse, IposenErrorResponse>

    @GET("shop/v1/AddFav")
    suspend fun addFav(
        @Query("productId") productId: Int,
        @Query("grouped") grouped: Boolean = true,
        @Query("fetch") fetch: Boolean = true
    ): NetworkResponse<IposenFavouritesGroupedResponse, IposenErrorResponse>

    @GET("structure/Initialize")
    suspend fun getStructure(): NetworkResponse<IposenStructureResponse, IposenErrorResponse>

    @GET("shop/v1/ConsumerFacingHierarchy")
    suspend fun getConsumerFacingHierarchy(): NetworkResponse<IposenConsumerFacingHierarchyResponse, IposenErrorResponse>

    /**
     * The zipcode is only a sort key sent as orderByZipcode, not a filter stated by this
     * signature.
     */
    @GET("shop/v2/AvailableDeliveryAddresses")
    suspend fun getAvailableDeliveryAddresses(
        @Query("orderByZipcode") orderByZipcode: String
    ): NetworkResponse<AvailableAddressesResponse, IposenErrorResponse>

    @GET("address/v1/CheckZipcode")
    suspend fun checkZipcode(@Query("zipcode") zipcode: String): NetworkResponse<CheckZipcodeResponse, IposenErrorResponse>

    /**
     * All four values are required non-null strings, so every call sends id, zipcode, dawa_uid and
     * street in the query string.
     */
    @GET("shop/v6/SetDeliveryAddress")
    suspend fun setDeliveryAddress(
        @Query("id") id: String,
        @Query("zipcode") zipcode: String,
        @Query("dawa_uid") dawaUID: String,
        @Query("street") street: String
    ): NetworkResponse<SetDeliveryAddressResponse, IposenErrorResponse>

    @FormUrlEncoded
    @POST("shop/v6/SetRecipientName")
    suspend fun setRecipientName(
        @Field("recipient_name") recipientName: String
    ): NetworkResponse<Address, IposenErrorResponse>

    /**
     * Nullable success type: an empty body must be handled by the caller.
     */
    @GET("shop/v2/AvailableDeliveryDates")
    suspend fun getAvailableDeliveryDates(): NetworkResponse<AvailableDatesResponse?, IposenErrorResponse>

    /**
     * The date and the interval bounds go as plain strings, so the caller must already format them
     * the way the server expects.
     */
    @GET("shop/v1/SetDeliveryDate")
    suspend fun setDeliveryDate(
        @Query("deliveryDate") date: String,
        @Query("intervalStart") intervalStart: String,
        @Query("intervalEnd") intervalEnd: String
    ): NetworkResponse<DeliveryDate, IposenErrorResponse>

    /**
     * With defaults only, the query is bycategory=-1, extra carrying deliveryAddress and
     * deliveryDate as one comma-joined value, group_by_promocode=1 and without_cache=0; callers
     * override single arguments by name.
     */
    @GET("shop/v6/Cart")
    suspend fun getCart(
        @Query("bycategory") byCategory: Int = -1, @Query("extra") extra: String = "deliveryAddress,deliveryDate",
        @Query("group_by_promocode") groupByPromocode: Int = 1, @Query("without_cache") withoutCache: Int = 0
    ): NetworkResponse<Cart, IposenErrorResponse>

    /**
     * For changeLineCount(42, 3) the request is
     * ChangeLineCount?productId=42&count=3&fullCart=0&group_by_promocode=1; count is a Long while
     * productId is an Int.
     */
    @GET("shop/v6/ChangeLineCount")
    suspend fun changeLineCount(
        @Query("productId") id: Int,
        @Query("count") count: Long,
        @Query("fullCart") fullCart: Int = 0,
        @Query("group_by_promocode") groupByPromocode: Int = 1
    ): NetworkResponse<ChangeCartResponse, IposenErrorResponse>

    /**
     * Sends the whole list as one JSON body, and the reply is an untyped map, so any caller
     * reading it must check and cast each value itself.
     */
    @POST("shop/v1/ChangeLinesCount")
    suspend fun changeLinesCount(
        @Body items: List<ChangeLineProduct>
    ): NetworkResponse<HashMap<String, Any>, IposenErrorResponse>

    /**
     * addVoucher and removeVoucher share one path and differ only by POST versus DELETE; both
     * default fullCart to 1 and decode the reply as a full Cart.
     */
    @POST("shop/v6/Voucher")
    suspend fun addVoucher(
        @Query("voucher_code") voucherCode: String,
        @Query("fullCart") fullCart: Int = 1
    ): NetworkResponse<Cart, IposenErrorResponse>

    @DELETE("shop/v6/Voucher")
    suspend fun removeVoucher(
        @Query("voucher_code") voucherCode: String,
        @Query("fullCart") fullCart: Int = 1
    ): NetworkResponse<Cart, IposenErrorResponse>

    /**
     * Returns the resulting Cart, so the caller can show the cart straight after copying the
     * order.
     */
    @GET("shop/v6/CopyOrder")
    suspend fun copyOrder(
        @Query("orderId") orderId: String,
        @Query("group_by_promocode") groupByPromocode: Int = 1
    ): NetworkResponse<Cart, IposenErrorResponse>

    /**
     * The payment method is sent as an integer form field.
     */
    @FormUrlEncoded
    @POST("shop/v1/CheckOut")
    suspend fun checkout(
        @Field("paymentMethod") paymentMethod: Int
    ): NetworkResponse<BusinessPaymentStatusResponse, IposenErrorResponse>

    @GET("shop/v1/GetAllReplacementSettings")
    suspend fun getAllReplacements(): NetworkResponse<ReplacementsResponse, IposenErrorResponse>

    /**
     * Uses GET with the new value in the query, and returns the full replacement settings for the
     * caller to show.
     */
    @GET("shop/v1/SetAllReplacementSettings")
    suspend fun setAllReplacements(
        @Query("value") value: Int
    ): NetworkResponse<ReplacementsResponse, IposenErrorResponse>

    @FormUrlEncoded
    @POST("shop/v1/SetComment")
    suspend fun setComment(
        @Field("productId") productId: Int,
        @Field("comment") comment: String
    ): NetworkResponse<IposenResponse, IposenErrorResponse>

    /**
     * limit and offset are passed unchanged for paging, so limit 20 with offset 40 requests rows
     * starting after the first 40; muah has no default and must always be given.
     */
    @GET("shop/v6/OrderHistory")
    suspend fun getOrderHistory(
        @Query("limit") limit: Int, @Query("offset") offset: Int,
        @Query("muah") muah: Int, @Query("ordertype") orderType: String = ""
    ): NetworkResponse<OrderHistory, IposenErrorResponse>

    @GET("shop/v7/OrderDetails")
    suspend fun getOrderDetail(
        @Query("orderId") orderId: String
    ): NetworkResponse<OrderDetailResponse, IposenErrorResponse>

    @GET("notification/v1/Initialize")
    suspend fun getNotifications(): NetworkResponse<BackendNotificationsResponse, IposenErrorResponse>

    @GET("shop/v4/Settings")
    suspend fun getSettings(): NetworkResponse<SettingsResponse, IposenErrorResponse>

    @GET("shop/v1/GetSMSState")
    suspend fun getNotificationSettings(): NetworkResponse<NotificationSettingsResponse, IposenErrorResponse>

    /**
     * POST with no body: allow_sms travels in the query string, as in enableLoyalty and
     * disableLoyalty below.
     */
    @POST("shop/v1/SetSMSState")
    suspend fun setNotificationSettings(
        @Query("allow_sms") allow_sms: Int
    ): NetworkResponse<IposenResponse?, IposenErrorResponse>

    /**
     * enableLoyalty and disableLoyalty both return the full SettingsResponse, so the caller can
     * refresh its settings from the reply alone.
     */
    @POST("shop/v4/EnableLoyalty")
    suspend fun enableLoyalty(
        @Query("id") id: Int
    ): NetworkResponse<SettingsResponse, IposenErrorResponse>

    @POST("shop/v4/DisableLoyalty")
    suspend fun disableLoyalty(
        @Query("id") id: Int
    ): NetworkResponse<SettingsResponse, IposenErrorResponse>

    @GET("packaging/v2/GetOptions")
    suspend fun getPackagingOptions(): NetworkResponse<PackagingOptionsResponse, IposenErrorResponse>

    /**
     * Sends a JSON body and a query value together, and it alone uses
     * SetPackagingOptionErrorResponse instead of IposenErrorResponse, so its callers read a
     * different error model.
     */
    @POST("packaging/v2/SetOption")
    suspend fun setPackagingOption(
        @Body request: PackagingOptionRequest,
        @Query("group_by_promocode") groupByPromocode: Int = 1
    ): NetworkResponse<PackagingOptionsResponse, SetPackagingOptionErrorResponse>

    @POST
    suspend fun setPersonalCard(
        @Url url: String
    ): NetworkResponse<IposenDiscountCardResponse?, IposenErrorResponse>

    @GET
    suspend fun goToPayment(@Url url: String): NetworkResponse<GoToPaymentResponse, IposenErrorResponse>

    /**
     * The organisation id is posted as the form field bpid.
     */
    @FormUrlEncoded
    @POST("auth/SetB2BOrganisation")
    suspend fun setB2BOrganisation(
        @Field("bpid") organisationId: String
    ): NetworkResponse<IposenSetB2BOrganisationResponse, IposenErrorResponse>

    @GET("auth/GetB2BOrganisation")
    suspend fun getB2BOrganisation(): NetworkResponse<IposenB2BOrganisationResponse, IposenErrorResponse>

    @GET("shop/v3/PaymentMethods")
    suspend fun getB2BPaymentMethods(): NetworkResponse<IposenPaymentMethodsResponse, IposenErrorResponse>

    /**
     * The out projection on the success type lets callers read a PaymentOptionsResponse or a
     * subtype but never supply one.
     */
    @POST("payment/options")
    suspend fun setPaymentOptions(@Body body: PaymentOptionsRequestModel): NetworkResponse<out PaymentOptionsResponse, IposenErrorResponse>

    @POST("payment/initiate")
    suspend fun initiatePayment(@Body body: PaymentInitialRequestModel): NetworkResponse<PaymentResponse, IposenErrorResponse>

    /**
     * Looks up payment status by order id as a query value.
     */
    @GET("payment/status")
    suspend fun getPaymentStatusByOrderId(
        @Query("order_id") orderId: String
    ): NetworkResponse<PaymentStatusResponse, IposenErrorResponse>

    /**
     * Like the other LegacyAuthentication call, the PIN request is sent as a JSON body.
     */
    @POST("auth/LegacyAuthenticationPIN")
    suspend fun legacyAuthPin(@Body body: LegacyAuthPinRequest): NetworkResponse<out IposenLegacyAuthResponse, IposenErrorResponse>

    /**
     * Posts the same UserEmail body type as checkUserEmail, to a different endpoint.
     */
    @POST("auth/LegacyPIN")
    suspend fun legacyPin(@Body body: UserEmail): NetworkResponse<out IposenResponse, IposenErrorResponse>

    @GET("comment/v1/Deliverypoints")
    suspend fun getHDOption(): NetworkResponse<out GetHDOptionResponse, IposenErrorResponse>

    /**
     * Sends the comment as a JSON DeliveryCommentRequest body; its reply type pairs with
     * getHDOption above.
     */
    @POST("comment/v1/delivery")
    suspend fun setDeliveryComment(@Body request: DeliveryCommentRequest):
            NetworkResponse<out SetHDOptionResponse, IposenErrorResponse>
}
