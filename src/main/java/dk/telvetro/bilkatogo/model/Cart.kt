/*
 * Holds the cart as parsed by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation. The class extends IposenBaseSuccessResponse and overrides its eid and
 * msg, so the shared response fields arrive through the same parse. The nullable types mark keys
 * this code lets the response leave out or send as null.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * The parameters are positional, so code that builds a Cart directly must pass all seventeen of
 * them in this order.
 */
data class Cart(@SerializedName("stat") val stat: Stat,
                              @SerializedName("lines") val lines: ArrayList<LinesHeaderItem>?,
                              @SerializedName("replacement_setting") val replaceSettings: Int,
                              @SerializedName("deliveryAddress") val deliveryAddress: Address?,
                              @SerializedName("deliveryDate") val deliveryDate: DeliveryDate?,
                              @SerializedName("messages") val messages: ArrayList<String>?,
                              @SerializedName("eid") override val eid: Int,
                              @SerializedName("msg") override val msg: String?,
                              @SerializedName("tid") val trackingID: String?,
                              @SerializedName("hd_available") val homeDeliveryAvailable: Boolean,
                              @SerializedName("missing_hd_address") val missingHDAddress: Boolean,
                              @SerializedName("blockbit") val blockbit: Int,
                              @SerializedName("company") val company: CompanyModel?,
                              @SerializedName("has_b2b_organisations") val hasB2BOrganisations: Boolean,
                              @SerializedName("checkoutconsent") val checkoutConsent: ArrayList<HDCheckoutConsent>?,
                              @SerializedName("info_object") val infoObject: InfoObject,
                              @SerializedName("ageRestrictionEnabled") val ageRestrictionEnabled: Boolean): IposenBaseSuccessResponse(eid, msg)
