/*
 * Builds the app's parcelable product model from either a backend order line or an AlgoliaProduct,
 * and derives display and analytics text from it. Both secondary constructors pass field values to
 * the primary constructor, then fill the mutable fields that need computation or app-wide state:
 * unit-price text, basket amount, categories and icon URLs. Most lookups key storeDataMap by the
 * current pickup store id, so that store's entry drives price, offer dates and promo text. Both
 * constructors read B2GApplication.instance's customer basket manager, and the order-line one
 * asserts a non-null pickup store id. getPlusOfferText feeds getPromotionTextForAnalytics.
 */
package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.manager.MLAIManager.RecommendationType
import dk.telvetro.bilkatogo.util.getCpOfferMessage
import dk.telvetro.bilkatogo.util.getOfferDateIntervalText
import dk.telvetro.bilkatogo.util.isFeatureEnabled
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.producePriceToString
import dk.telvetro.bilkatogo.util.produceSinglePrice
import kotlinx.parcelize.Parcelize
import kotlin.comparisons.compareBy
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast

/**
 *  Main Product model, used mainly in the app
 **/
@Parcelize
data class Product (

    val id: String,

    val imgGuids: ArrayList<String>,

    val name: String,
    val price: Long?,

    val storeDataMap: Map<String, AlgoliaStoreData>,

    val units: String,

    val uom: String,

    val infos: ArrayList<AlgoliaProductInfo>?,

    val properties: ArrayList<String>?,

    val ageCode: Int,

    val productType: String,

    var favoriteIcon: Boolean,

    val oos: Int,

    val isInAssortment: Int = 1,

    val brand: String,

    val countryOfOrigin: ArrayList<String>?,

    val subBrand: String?,

    var categories: Map<String, ArrayList<String>>?,

    val consumerFacingHierarchy: Map<String, ArrayList<String>?>?,

    val isInLeaflet: Boolean = false,

    val pant: Boolean = false,

    val blockedByHoliday: Boolean = false,

    var cpOffer: Boolean = false,
    val cpOfferPrice: Long = 0,
    val cpOfferAmount: Int = 0,
    val cpOfferId: Long = 0,
    val cpOfferDateFrom: String? = "",
    val cpOfferDateUntil: String? = "",
    var uomPriceText: String = "",
    var productAmount: Long = 0,
    var comment: String = "",
    var position: Int = 0, // Position of this item in the list
    var groupName: String = "", // Name of group
    var attributes: ArrayList<String> = ArrayList(), // product certificate icons
    val netContent: String? = "",
    var sliderId: String = "",
    val awards: ArrayList<AlgoliaAwardModel>? = null,

    // order fields
    val unitPrice: Long = 0L,
    val netUnitPrice: Long = 0L,
    val subTotal: Long = 0L,
    var netSubtotal: Long = 0L,

    var isSuggestion: Boolean = false,
    var safetyIcons: ArrayList<String>? = ArrayList(),

    val safetyTexts: ArrayList<AlgoliaSafetyTextModel>? = null,

    val energyInfo: AlgoliaEnergyInfo? = null,

    val article: String = "",

    var page: Int = 0,

    var cpOfferMessage: String? = "",

    var blockbit: Int = 0,

    var basketDiscounts: ArrayList<DiscountItem>? = null,

    var unavailableReason: String? = null,

    var searchTerm: String? = null,

    var sourceType: RecommendationType? = null,

    var nonSearchable: Boolean = false,

    var type: ComponentType = ComponentType.ORDINARY
) : ParcelablePageItem(), BaseProduct {

    // A closed set of user actions on a product, ranging from favouriting and opening details to
    // the steps of age verification.
    enum class ProductEvents {
            OnAddToFavorite,
            OnRemoveFromFavorite,
            OnProductClick,
            OnOfferClick,
            OnSeeSimilar,
            OnOpenAgeAgreementFragment,
            OnOpenEditTextFragment,
            OnEnergyLabelClick,
            OnEnergyDataSheetClick,
            OnAmountClick,
            OnOpenBlockInfoFragment,
            OnOpenAgeAgeVerificationFragment,
            OnOpenAgeAgeRestrictionFragment,
            OnStartAgeAgeAgeVerification
    }

    // Converting backend product and order info to frontend product
    constructor(backendProduct: OrderlineItem, oos: Int = 0) : this(
        id = backendProduct.product.id,
        imgGuids = ArrayList(backendProduct.product.imageGUIDs.values),
        name = backendProduct.product.name,
        price = backendProduct.product.price,
        storeDataMap = mapOf(
            getPickUpStoreId()!! to AlgoliaStoreData(
                true,
                backendProduct.product.multiPromo.toString(),
                backendProduct.product.msg,
                "",
                "",
                0L,
                backendProduct.product.price,
               backendProduct.product.offerMax,
                backendProduct.product.offerMaxDescription,
                0L,
                backendProduct.product.uom,
                0L,
                ""
            )
        ),
        units = backendProduct.product.units,
        uom = backendProduct.product.uom,
        infos = null,
        properties = arrayListOf(),
        ageCode = 0,
        productType = backendProduct.product.getProductType(),
        favoriteIcon = false,
        oos = oos,
        isInAssortment = 1,
        brand = backendProduct.product.brand,
        countryOfOrigin = backendProduct.product.countryOfOrigin,
        subBrand = backendProduct.product.subBrand,
        categories = null,
        consumerFacingHierarchy = null,
        isInLeaflet = false,
        pant = false,
        blockedByHoliday = backendProduct.product.blockedByHoliday == true,
        cpOffer = false,
        cpOfferPrice = backendProduct.product.cpOfferPrice ?: 0,
        cpOfferAmount = backendProduct.product.cpOfferAmount,
        cpOfferId = backendProduct.product.cpOfferId,
        cpOfferDateFrom = "",
        cpOfferDateUntil = "",
        uomPriceText = "",
        productAmount = 0,
        comment = "",
        position = 0,
        groupName = "",
        attributes = arrayListOf(),
        netContent = "",
        sliderId = "",
        awards = null,
        unitPrice = backendProduct.unitPrice,
        netUnitPrice = backendProduct.netUnitPrice,
        subTotal = backendProduct.subTotal,
        netSubtotal = backendProduct.netSubTotal,
        isSuggestion = false,
        safetyIcons = arrayListOf(),
        safetyTexts = null,
        energyInfo = null,
        article = backendProduct.product.article,
        page = 0,
        cpOfferMessage = backendProduct.product.cpOfferMessage ?: "",
        blockbit = 0,
        basketDiscounts = backendProduct.discounts,
        unavailableReason = backendProduct.unavailableReason
    ) {
        // Unlike the AlgoliaProduct constructor, this text always uses the order line's
        // unit-of-measure price, with no offer-price choice and no pant suffix; it is the
        // formatted price, a slash, then the unit, so a "kg" unit ends the text in "/kg".
        this.uomPriceText = produceSinglePrice(backendProduct.product.uomPrice) + "/" + backendProduct.product.uomPriceUnit
        // The amount comes from the customer's current basket, not from the order line.
        this.productAmount = B2GApplication.instance.customer.basketManager.getAmountForProduct(backendProduct.product.id)
        this.comment = backendProduct.comment
        // Done here rather than in the delegating call because convertCategories is a member and
        // can only run once the instance exists.
        this.categories = convertCategories(backendProduct.product.categories)
    }

    // Favourites, stock and assortment are decided against app state: favoriteIcon is true only if
    // objectID, parsed as an Int, appears in any grouped favourites list (the parse runs only when
    // that map is non-null); oos is 0 when inStockStore holds the pickup store id, else 1;
    // isInAssortment is 1 when isInAssortmentIn holds it, else 0. price is null when storeData has
    // no entry for the pickup store.
    constructor(
        algoliaProduct: AlgoliaProduct,
        position: Int = 0,
        groupName: String = "",
        sliderId: String = "",
        page: Int = 0,
        searchTerm: String? = null,
        sourceType: RecommendationType? = null,
        type: ComponentType = ComponentType.ORDINARY
    ) : this(
        algoliaProduct.objectID,
        ArrayList(algoliaProduct.imageGUIDs.values),
        algoliaProduct.name,
        algoliaProduct.storeData[getPickUpStoreId()]?.price,
        algoliaProduct.storeData,
        algoliaProduct.units,
        algoliaProduct.unitsOfMeasure,
        algoliaProduct.infos,
        algoliaProduct.properties,
        algoliaProduct.ageCode,
        algoliaProduct.productType,
        B2GApplication.instance.customer.groupedFavorites?.values?.flatten()?.contains(algoliaProduct.objectID.toInt()) == true,
        if (algoliaProduct.inStockStore.contains(getPickUpStoreId()?.toInt())) 0 else 1,
        if (algoliaProduct.isInAssortmentIn.contains(getPickUpStoreId()?.toInt())) 1 else 0,
        algoliaProduct.brand,
        algoliaProduct.countryOfOrigin,
        algoliaProduct.subBrand,
        algoliaProduct.categories,
        algoliaProduct.consumerFacingHierarchy,
        algoliaProduct.isInCurrentLeaflet,
        algoliaProduct.pant,
        algoliaProduct.blockedByHoliday,
        algoliaProduct.cpOffer,
        algoliaProduct.cpOfferPrice,
        algoliaProduct.cpOfferAmount,
        algoliaProduct.cpOfferId,
        algoliaProduct.cpOfferFromDate,
        algoliaProduct.cpOfferToDate,
        netContent = algoliaProduct.netContent,
        awards = algoliaProduct.awards,
        safetyTexts = algoliaProduct.safetyTexts,
        energyInfo = algoliaProduct.energyInfo,
        article = algoliaProduct.article,
        cpOfferMessage = getCpOfferMessage(algoliaProduct.cpOfferAmount, algoliaProduct.cpOfferPrice),
        blockbit = algoliaProduct.blockbit,
        searchTerm = searchTerm,
        sourceType = sourceType,
        nonSearchable = algoliaProduct.nonSearchable,
        type = type
    ) {
        // Regular unit price unless there is a unit offer price without a multipromo
        this.uomPriceText = (if (storeDataMap[getPickUpStoreId()]?.unitsOfMeasureOfferPrice == 0L || !storeDataMap[getPickUpStoreId()]?.multipromo.isNullOrEmpty()) {
            // With no store entry, the offer-price test sees null rather than 0 and multipromo
            // counts as empty, so the else branch runs with a null offer price. With an entry, an
            // offer price of 0, or any non-empty multipromo, selects this regular price. A
            // trailing space is always appended after the unit, followed by the ex-pant label only
            // for pant products.
            producePriceToString(storeDataMap[getPickUpStoreId()]?.unitsOfMeasurePrice, "")
        } else {
            // Reached, for example, with an offer price of 1500 and an empty multipromo.
            producePriceToString(storeDataMap[getPickUpStoreId()]?.unitsOfMeasureOfferPrice, "")
        }) + "/" + storeDataMap[getPickUpStoreId()]?.unitsOfMeasurePriceUnit + " " +
                (if (pant) {
                    "/ " + B2GApplication.instance.resources.getString(R.string.ex_pant)
                } else {
                    ""
                })
        this.position = position
        this.groupName = groupName
        // Certificate icons are rendered 36 units high, smaller than the safety icons below.
        this.attributes = getCloudinaryAttributeIconIDs(algoliaProduct.attributes, iconHeight = 36)
        this.sliderId = sliderId
        // Reads this.id, which the primary constructor has already set from objectID.
        this.productAmount = B2GApplication.instance.customer.basketManager.getAmountForProduct(this.id)

        // A null or empty safety icon list becomes an empty list; otherwise each icon becomes a
        // URL at height 64.
        this.safetyIcons = algoliaProduct.safetyIcons?.let {
            if (it.isEmpty()) {
                ArrayList()
            } else {
                getCloudinaryAttributeIconIDs(it, 64)
            }
        } ?: ArrayList()
        this.page = page
    }

    // Normalises category values to lists: a String becomes a one-element list, and any other
    // value is cast to ArrayList, so a null or non-list value throws at the cast. A null map
    // returns null.
    private fun convertCategories(backendCategories: Map<String, Any?>?): Map<String, ArrayList<String>>? {
        return backendCategories?.map { (k, v) ->
            Pair(k, when (v) {
                is String -> arrayListOf(v)
                else -> v as ArrayList<String>
            })
        }?.toMap()
    }

    // Each URL is a fixed image-transform prefix, whose height parameter is iconHeight, followed
    // by the attribute's iconID.
    private fun getCloudinaryAttributeIconIDs(attributes: ArrayList<AlgoliaAttributeItem>, iconHeight: Int): ArrayList<String> {
        val cloudinaryArray = ArrayList<String>()
        val cloudinaryIconSpecs = "https://digitalassets.example/image/upload/e_trim/c_pad,e_sharpen:80,f_auto,q_auto,h_$iconHeight/digital/product_certification_images/"

        // Only two or more attributes are filtered, sorted and de-duplicated; a lone attribute is
        // used as is, even with an empty iconID.
        if (attributes.size > 1) {
            // Maps each icon id to its index in ICONS_PRIORITY_ORDER; if an id is listed twice,
            // associate keeps the later index.
            val priorityMap = ProductProperty.ICONS_PRIORITY_ORDER.withIndex().associate { it.value to it.index }
            // Icons missing from the priority order are placed last
            val filtered = attributes.filterNotNull().filter { it.iconID.isNotEmpty() }
                .sortedWith(compareBy(nullsLast(naturalOrder())) { priorityMap[it.iconID] })
            // sortedWith is stable, so unranked icons keep their input order. With a priority
            // order of [a, b] and input c, b, a, the result is a, b, c.
            val filteredSorted =
                // Drop the EU organic icon when the DK one is present
                if (filtered.any { it.iconID == "oekologisk_dk" } &&  filtered.any { it.iconID == "oekologisk_eu" }) {
                    // Applies only when both organic icons are present; either one alone is kept.
                    filtered.filterNot { it.iconID == "oekologisk_eu" }
                } else {
                    filtered
                }
            filteredSorted.forEach {
                cloudinaryArray.add("$cloudinaryIconSpecs${it.iconID}")
            }
        } else {
            attributes.forEach {
                cloudinaryArray.add("$cloudinaryIconSpecs${it.iconID}")
            }
        }

        return cloudinaryArray
    }

    // True only when the product has a non-empty type and the basket manager has not recorded the
    // id as having no similar products.
    fun hasSimilarProduct(): Boolean {
        return productType.isNotEmpty() &&
                !B2GApplication.instance.customer.basketManager.productsWithNoSimilar.contains(id)
    }

    // Store-level offer dates take precedence. When the pickup store's offerFrom is null or empty,
    // the customer-plus offer dates are used with no before-price and the final flag set to true;
    // otherwise the store's from, until and beforePrice are passed with false.
    fun getOfferDateInterval(): String? {
        return if (storeDataMap[getPickUpStoreId()]?.offerFrom.isNullOrEmpty()) {
            getOfferDateIntervalText(cpOfferDateFrom, cpOfferDateUntil, null, true)
        } else {
            val from = storeDataMap[getPickUpStoreId()]?.offerFrom
            val until = storeDataMap[getPickUpStoreId()]?.offerUntil
            val beforePrice = storeDataMap[getPickUpStoreId()]?.beforePrice
            getOfferDateIntervalText(from, until, beforePrice, false)
        }
    }

    fun getPlusOfferText(): Pair<String, String>? {
        val amount = cpOfferAmount
        val price = cpOfferPrice

        // Returns null unless the "omnichannel" feature is on and cpOfferMessage is non-empty; for
        // products built by the AlgoliaProduct constructor, that message comes from
        // getCpOfferMessage.
        return if (isFeatureEnabled("omnichannel")
            &&
            cpOfferMessage.isNullOrEmpty().not()
        ) {
            // For multi-buy amounts above 1, the label takes the amount and its first space
            // becomes a newline, splitting the label over two lines; an amount of 1 or less uses
            // the plain plus-price label.
            val cpOfferText: String = if (amount > 1) {
                B2GApplication.instance.applicationContext.getString(R.string.plus_mix_offer, "$amount")
                    .replaceFirst(" ", "\n")
            } else {
                B2GApplication.instance.applicationContext.getString(R.string.plus_price)
            }
            // This local shadows the cpOfferPrice property. A whole price formatted as "20,00" is
            // shown as "20,-".
            val cpOfferPrice = producePriceToString(price, "").replace(",00", ",-")
            Pair(cpOfferText, cpOfferPrice)
        } else {
            null
        }
    }

    // Joins the non-blank parts, namely the store offer description, the plus label and price
    // joined by a space, and the leaflet label, with " | ". The newline from a multi-buy label
    // becomes a space. For example, a description "2 for 30" with a leaflet product and no plus
    // offer gives "2 for 30 | " followed by the leaflet label.
    fun getPromotionTextForAnalytics(): String {
        val plusOffer = getPlusOfferText()
        val offerDescription = storeDataMap[getPickUpStoreId()]?.offerDescription ?: ""
        val plusOfferAndPrice = plusOffer?.let { "${it.first} ${it.second}" } ?: ""
        val leaflet = if (isInLeaflet) B2GApplication.instance.applicationContext.getString(R.string.leaflet) else ""
        return listOf(offerDescription, plusOfferAndPrice, leaflet)
            .filter { it.isNotBlank() }
            .joinToString(" | ")
            .replace("\n", " ")
    }
}
