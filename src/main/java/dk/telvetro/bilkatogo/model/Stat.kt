/*
 * Holds a basket summary (amounts, prices, discounts, deposits, packaging, delivery, age codes and
 * item lists) read from JSON, with each property filled from the key named in its @SerializedName
 * annotation, so a Kotlin property can be renamed freely but changing the annotation string
 * changes which JSON key is read.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName

/**
 * Only membershipOfferDiscount, personalizedOfferDiscount, isMember and selectedDeliveryOption are
 * nullable, so only these four can be null in Kotlin code. If Gson fills the object by reflection
 * instead of through this constructor, a missing key leaves a non-null property at its JVM
 * default: null for objects, zero or false for primitives.
 */
data class Stat(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("diff")
    val diff: Int,
    @SerializedName("price")
    val price: Long,
    @SerializedName("price_vat")
    val priceVat: Long,
    @SerializedName("prod_amount")
    val prodAmount: Long,
    @SerializedName("prod_diff")
    val prodDiff: Int,
    @SerializedName("prod_price")
    val prodPrice: Long,
    @SerializedName("ageCode")
    val ageCode: Int,
    @SerializedName("oos")
    val oosProducts: Boolean,
    @SerializedName("blockedByHoliday")
    val blockedByHoliday: Boolean,
    @SerializedName("promo")
    val promo: Long,
    @SerializedName("deposit")
    val deposit: Long,
    @SerializedName("prod_amount_no_deposits")
    val prodAmountNoDeposits: Long,
    @SerializedName("deposit_amount")
    val depositAmount: Long,
    @SerializedName("membership_offer_discount")
    val membershipOfferDiscount: Long?,
    @SerializedName("personalized_offer_discount")
    val personalizedOfferDiscount: Long?,
    @SerializedName("is_member")
    val isMember: Int?,
    @SerializedName("packing")
    val packing: Long,
    @SerializedName("packaging_price")
    val packagingOptionPrice: Long,
    @SerializedName("price_no_promo")
    val priceNoPromo: Long,
    @SerializedName("subtotal_no_promo")
    val subTotalNoPromo: Long,
    @SerializedName("minimum_left")
    val minimumLeft: Long,
    @SerializedName("minimum_left_text")
    val minimumLeftText: String,
    @SerializedName("global_discounts")
    val globalDiscounts: ArrayList<GlobalDiscountItem>,
    @SerializedName("vouchers")
    val vouchers: ArrayList<String>,
    @SerializedName("specifications")
    val specifications: ArrayList<BasketSummarySpecificationItem>,
    @SerializedName("delivery_comment")
    val selectedDeliveryOption: HDOption?,
    @SerializedName("delivery_price")
    val deliveryPrice: Long,
    @SerializedName("verified_ageCode")
    val verifiedAgeCode: Int
)
