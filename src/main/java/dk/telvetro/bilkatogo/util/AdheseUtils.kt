/*
 * Builds Adhese ad slot requests, turns Adhese responses into the app's banner, slider and
 * pinned-product models, and checks on-screen visibility before logging ad views. The request
 * builders for the front, category and upsell screens share one parameter map from
 * parseToSlotParams. That map holds the user ID, the consent value, the OS and an optional
 * normalized category path. On the response side, parseAdheseResponseToComponent decodes each JSON
 * tag into an AdheseTagResponseItem and dispatches on ad type, and parseAdheseContentToBanner and
 * parseAdheseContentToSlider map the resulting items into CMS UI models.
 * runAdheseViewTrackingEvent ties a view to a tracking URL through isViewPartiallyVisible.
 */
package dk.telvetro.bilkatogo.util

import android.graphics.Rect
import android.view.View

import com.google.gson.Gson

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.manager.TemplateIDs
import dk.telvetro.bilkatogo.model.AdheseAPIResponseModel
import dk.telvetro.bilkatogo.model.AdheseBannerItem
import dk.telvetro.bilkatogo.model.AdheseBannerSlotName
import dk.telvetro.bilkatogo.model.AdheseBannerWithSliderSlotName
import dk.telvetro.bilkatogo.model.AdheseComponentType
import dk.telvetro.bilkatogo.model.AdhesePinnedProductSlotName
import dk.telvetro.bilkatogo.model.AdhesePinnedProductsItem
import dk.telvetro.bilkatogo.model.AdheseProductData
import dk.telvetro.bilkatogo.model.AdheseRequestParameter
import dk.telvetro.bilkatogo.model.AdheseScreenItem
import dk.telvetro.bilkatogo.model.AdheseSliderItem
import dk.telvetro.bilkatogo.model.AdheseSliderSlotName
import dk.telvetro.bilkatogo.model.AdheseSlotsItem
import dk.telvetro.bilkatogo.model.AdheseTagResponseItem
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentType
import dk.telvetro.bilkatogo.model.GenericAdheseContent
import dk.telvetro.bilkatogo.model.OverlayType
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Returns at most one item per ad type, in the order each type first appears, and a response with
 * an ad type not handled below adds nothing. For banner, slider and COE types, a tag that fails to
 * parse still yields an item with empty strings and an empty product list.
 */
fun parseAdheseResponseToComponent(response: ArrayList<AdheseAPIResponseModel>): ArrayList<GenericAdheseContent> {

    val adheseContentList = arrayListOf<GenericAdheseContent>()

    // Keep only the first response of each ad type
    val adTypeSet = mutableSetOf<String?>()
    // Set.add returns false for a repeat, so later responses of the same type, including later
    // pinned products, are dropped here. A null adType also counts once.
    val responseList = response.filter {
        adTypeSet.add(it.adType)
    } as ArrayList<AdheseAPIResponseModel>

    responseList.forEach {

        val tagItem =
            getProductInfoFromAdheseTagItem(it.tag)

        // Blank IDs are removed in place so they never reach the objectID query that
        // getAdheseSliderSearchModel builds from productIds.
        tagItem?.productIds?.removeAll {
            it.isBlank()
        }

        when (it.adType) {
            // COE differs from SLIDER in also carrying the frontpage link and image, which
            // parseAdheseContentToSlider puts on the content-on-environment card.
            AdheseComponentType.COE.type -> {
                adheseContentList.add(
                    AdheseSliderItem(
                        type = AdheseComponentType.COE,
                        clickTag = tagItem?.frontpageUrl ?: "",
                        imageUrl = tagItem?.imageUrl ?: "",
                        productIds = tagItem?.productIds ?: arrayListOf(),
                        clickTrackingUrl = tagItem?.clickTracker ?: "",
                        injectTrackingUrl = it.trackedImpressionCounter,
                        viewTrackingUrl = it.viewableImpressionCounter,
                        productClickTrackingUrl = tagItem?.events?.skuClick ?: "",
                        productViewTrackingUrl = tagItem?.events?.skuView ?: ""
                    )
                )
            }

            AdheseComponentType.BANNER.type -> {
                adheseContentList.add(
                    AdheseBannerItem(
                        type = AdheseComponentType.BANNER,
                        clickTag = tagItem?.bannerUrl ?: "",
                        imageUrl = tagItem?.bannerImageUrl ?: "",
                        clickTracker = tagItem?.clickTracker ?: "",
                        injectTrackingUrl = it.trackedImpressionCounter,
                        viewTrackingUrl = it.viewableImpressionCounter
                    )
                )
            }

            AdheseComponentType.SLIDER.type -> {
                adheseContentList.add(
                    AdheseSliderItem(
                        type = AdheseComponentType.SLIDER,
                        productIds = tagItem?.productIds ?: arrayListOf(),
                        clickTrackingUrl = tagItem?.clickTracker ?: "",
                        injectTrackingUrl = it.trackedImpressionCounter,
                        viewTrackingUrl = it.viewableImpressionCounter,
                        productClickTrackingUrl = tagItem?.events?.skuClick ?: "",
                        productViewTrackingUrl = tagItem?.events?.skuView ?: ""
                    )
                )
            }

            // This branch runs once, for the first pinned response kept by the dedup. It then
            // rescans the unfiltered response list, so with three pinned responses the single item
            // carries up to three products.
            AdheseComponentType.PINNED_PRODUCT.type -> {

                // All pinned product responses are combined into one item
                val fillteredAdheseAPIResponseModel = ArrayList(response.filter {
                    it.adType == AdheseComponentType.PINNED_PRODUCT.type
                })
                adheseContentList.add(
                    AdhesePinnedProductsItem(
                        type = AdheseComponentType.PINNED_PRODUCT,
                        productsData = getAdheseProductDataFromAdheseItem(fillteredAdheseAPIResponseModel)
                    )
                )
            }
        }
    }

    return adheseContentList
}

/**
 * The tag goes through JSONObject first, so anything that is not a JSON object, as well as any
 * Gson mapping failure, returns null instead of throwing.
 */
fun getProductInfoFromAdheseTagItem(data: String): AdheseTagResponseItem? {
    return try {
        val builder = Gson()
        val json = JSONObject(data).toString()
        builder.fromJson(json, AdheseTagResponseItem::class.java)
    } catch (ex: Exception) {
        null
    }
}

/**
 * Takes only the first product ID of each response and skips responses that have none. One
 * malformed tag stops the loop, so responses after it contribute nothing.
 */
fun getAdheseProductDataFromAdheseItem(data: ArrayList<AdheseAPIResponseModel>): ArrayList<AdheseProductData> {
    val adheseDataList = ArrayList<AdheseProductData>()

    try {
        val builder = Gson()
        data.forEach {
            val json = JSONObject(it.tag).toString()
            val item = builder.fromJson(
                json,
                AdheseTagResponseItem::class.java
            ) as AdheseTagResponseItem
            item.productIds.apply {
                if (isNotEmpty()) {
                    adheseDataList.add(
                        AdheseProductData(
                            productId = first(),
                            clickTrackingUrl = item.clickTracker,
                            viewTrackingUrl = it.trackedImpressionCounter,
                            injectTrackingUrl = it.viewableImpressionCounter

                        )
                    )
                }
            }
        }

    } catch (ex: Exception) {
        // Items parsed before the failure are kept
    }

    return adheseDataList
}


/**
 * The front screen request holds one banner-with-slider slot followed by the shopping-screen
 * pinned product slots.
 */
suspend fun createAdheseDataRequestForFrontScreen(level: String? = null): ArrayList<AdheseSlotsItem> {

    val mAdheseRequestList = arrayListOf<AdheseSlotsItem>()
    // The same HashMap instance is handed to every slot item, so changing it after this call would
    // change all of them.
    val paramsMap = parseToSlotParams(level)

    mAdheseRequestList.addAll(
        getAdheseBannerSlotsItems(
            AdheseScreenItem.FRONT_SCREEN,
            paramsMap
        )
    )
    mAdheseRequestList.addAll(
        getAdhesePinnedProductsSlotsItems(
            AdheseScreenItem.FRONT_SCREEN,
            paramsMap
        )
    )

    return mAdheseRequestList
}

/**
 * The category request adds a category slider slot after the banner and pinned slots. When level
 * is given, it becomes the normalized category parameter.
 */
suspend fun createAdheseDataRequestForCategory(level: String? = null): ArrayList<AdheseSlotsItem> {

    val mAdheseRequestList = arrayListOf<AdheseSlotsItem>()
    val paramsMap = parseToSlotParams(level)

    mAdheseRequestList.addAll(
        getAdheseBannerSlotsItems(
            AdheseScreenItem.CATEGORY,
            paramsMap
        )
    )
    mAdheseRequestList.addAll(
        getAdhesePinnedProductsSlotsItems(
            AdheseScreenItem.CATEGORY,
            paramsMap
        )
    )

    mAdheseRequestList.add(
        AdheseSlotsItem(
            slotName = AdheseSliderSlotName.CATEGORY_SLIDER_SLOT_NAME.type, paramsMap
        )
    )

    return mAdheseRequestList
}

/**
 * The upsell request holds only pinned product slots, with no banner or slider.
 */
suspend fun createAdheseDataRequestForUpsell(level: String? = null): ArrayList<AdheseSlotsItem> {
    val paramsMap = parseToSlotParams(level)
    val mAdheseRequestList = arrayListOf<AdheseSlotsItem>()

    mAdheseRequestList.addAll(
        getAdhesePinnedProductsSlotsItems(
            AdheseScreenItem.UPSELL_SCREEN,
            paramsMap
        )
    )

    return mAdheseRequestList
}

/**
 * Always returns a single slot. The front screen uses the banner-with-slider slot name and every
 * other screen uses the category banner name.
 */
fun getAdheseBannerSlotsItems(
    type: AdheseScreenItem,
    paramsMap: HashMap<String, String>
): ArrayList<AdheseSlotsItem> {
    val items = arrayListOf<AdheseSlotsItem>()

    val bannerSlotName = when (type) {
        AdheseScreenItem.FRONT_SCREEN -> {
            AdheseBannerWithSliderSlotName.SHOPPING_BANNER_WITH_SLIDER_SLOT_NAME.type
        }

        else -> {
            AdheseBannerSlotName.CATEGORY_BANNER_SLOT_NAME.type
        }
    }
    items.add(
        AdheseSlotsItem(
            bannerSlotName,
            paramsMap
        )
    )

    return items
}

/**
 * Chooses the slot name list for the screen and wraps each name with the shared parameter map.
 */
fun getAdhesePinnedProductsSlotsItems(
    type: AdheseScreenItem,
    paramsMap: HashMap<String, String>
): ArrayList<AdheseSlotsItem> {
    val items = arrayListOf<AdheseSlotsItem>()

    val list = when (type) {
        AdheseScreenItem.FRONT_SCREEN -> {
            AdhesePinnedProductSlotName.getShoppingScreenPinnedProductsList()
        }

        AdheseScreenItem.CATEGORY -> {
            AdhesePinnedProductSlotName.getCategoryPinnedProductsList()

        }

        AdheseScreenItem.UPSELL_SCREEN -> {
            AdhesePinnedProductSlotName.getUpsellScreenPinnedProductsList()
        }
    }

    items.addAll(parseToAdheseSlotsItemList(list, paramsMap))

    return items
}

/**
 * Makes one slot per name, in list order. An empty list gives an empty result.
 */
fun parseToAdheseSlotsItemList(
    list: ArrayList<String>,
    paramsMap: HashMap<String, String>? = null
): ArrayList<AdheseSlotsItem> {
    val slotsList = arrayListOf<AdheseSlotsItem>()
    list.forEach {
        slotsList.add(
            AdheseSlotsItem(slotName = it, paramsMap)
        )
    }
    return slotsList
}

/**
 * Builds the targeting parameters sent with every slot. A missing user ID becomes an empty string,
 * and the consent value follows the stored Adhese consent template status.
 */
suspend fun parseToSlotParams(level: String?): HashMap<String, String> {
    val paramsMap = hashMapOf<String, String>()
    val adheseConsent =
        B2GApplication.getInstance().getConsentStatus(TemplateIDs.ADHESE)

    paramsMap[AdheseRequestParameter.USER_UID.type] = JwtUtil.getGigyaUID() ?: ""
    paramsMap[AdheseRequestParameter.USER_CONSENT.type] =
        if (adheseConsent) AdheseConsentType.CONSENT.value else AdheseConsentType.NON_CONSENT.value
    paramsMap[AdheseRequestParameter.APP_OS.type] = "android"
    // Order matters here: " > " must become "__" before single spaces become "_". Example:
    // level1:"Fruit & Veg > Apples, Pears" loses the prefix and quotes, becomes
    // Fruit_&_Veg__Apples,_Pears, then Fruit_og_Veg__Apples_Pears, and finally
    // fruit_og_veg__apples_pears. Without a colon, substringAfter keeps the whole string.
    level?.let {
        paramsMap[AdheseRequestParameter.CATEGORY_LEVEL.type] = it.substringAfter(":")
            .replace(
                oldValue = "\"",
                newValue = ""
            ).replace(
                oldValue = " > ",
                newValue = "__"
            ).replace(
                oldValue = " ",
                newValue = "_"
            ).replace(
                oldValue = ",",
                newValue = ""
            ).replace(
                oldValue = "&",
                newValue = "og"
            )
            .replace(
                oldValue = "é",
                newValue = "_"
            ).lowercase()
    }
    return paramsMap
}

/**
 * Maps an Adhese banner to a CMS banner that opens its click tag as an external link. A null image
 * or link becomes an empty string.
 */
fun parseAdheseContentToBanner(
    adheseItem: AdheseBannerItem,
    marginTop: Int,
    marginBottom: Int
): Banner {
    return Banner(
        imageUrl = adheseItem.imageUrl ?: "",
        linkType = CMSLink.EXTERNAL.linkType,
        link = adheseItem.clickTag ?: "",
        marginTop = marginTop,
        marginBottom = marginBottom,
        type = ComponentType.ADHESE_BANNER
    )
}

/**
 * Only a COE item gets a content-on-environment card, with an empty title and hidden text. Every
 * other type gets null and shows as a plain slider.
 */
fun parseAdheseContentToSlider(
    adheseItem: AdheseSliderItem,
    marginTop: Int? = null,
    marginBottom: Int? = null
): ProductGroup {

    val contentOnEnvironmentItem = when (adheseItem.type) {
        AdheseComponentType.COE -> {
            ContentOnEnvironmentItem(
                title = "",
                subTitle = "",
                img = adheseItem.imageUrl,
                link = adheseItem.clickTag,
                overlayType = OverlayType.None.value,
                isTextContainerVisible = false,
                type = ContentOnEnvironmentType.AdheseCoe,
            )
        }

        else -> null
    }

    // isCOE picks which ad type name is stored as sliderName on the search model.
    val isCOE = contentOnEnvironmentItem != null
    val searchModel =
        getAdheseSliderSearchModel(adheseItem.productIds, isCOE = isCOE)

    return ProductGroup(
        title = "",
        searchModel = searchModel,
        contentOnEnvironment = contentOnEnvironmentItem,
        marginTop = marginTop,
        marginBottom = marginBottom,
        type = ComponentType.ADHESE_SLIDER
    )
}

/**
 * Builds an Algolia query for exactly the given products that are in stock at the pickup store,
 * with at most hitSize hits per page. For IDs a and b, objectIDs is objectID:"a" OR objectID:"b",
 * and an empty list gives an empty string.
 */
fun getAdheseSliderSearchModel(
    productIds: ArrayList<String>,
    hitSize: Int = 6,
    isCOE: Boolean = false
): AlgoliaSearchModel {
    val sliderName =
        if (isCOE) AdheseComponentType.COE.type else AdheseComponentType.SLIDER.type
    return AlgoliaSearchModel().apply {
        this.objectIDs = productIds.joinToString(separator = " OR ") {
            "objectID:\"$it\""
        }
        this.hitsPerPage = hitSize
        this.sliderName = sliderName
        addFilter("inStockStore: ${getPickUpStoreId()}")
    }
}

/**
 * Keeps product order, so the IDs line up index by index with productData.
 */
fun getProductIdsFromAdheseProductData(productData: ArrayList<AdheseProductData>): ArrayList<String> {
    return productData.map { it.productId }.toCollection(ArrayList())
}

/**
 * Waits one second on the view's message queue, then reports visibility to completionHandler and,
 * only when the view is visible, logs the impression in externalScope. The handler runs before the
 * log call is launched. The check is not repeated, so nothing is logged if the view is hidden at
 * that one moment.
 */
fun runAdheseViewTrackingEvent(
    externalScope: CoroutineScope,
    view: View,
    trackingUrl: String,
    percentage: Float = 50f,
    completionHandler: ((isVisible: Boolean) -> Unit) = {}
) {
    view.postDelayed({
        if (isViewPartiallyVisible(view, percentage)) {
            completionHandler(true)
            externalScope.launch {
                AnalyticsHelper.logAdheseContentShown(trackingUrl)
            }
        } else {
            completionHandler(false)
        }
    }, 1000) // Delay in milliseconds
}

/**
 * Checks that at least percentage percent of the view's area is on screen. Example: a 200x100 view
 * showing a 200x60 rect gives 12000 * 100 / 20000 = 60 percent, which passes the default of 50.
 */
fun isViewPartiallyVisible(view: View, percentage: Float = 50f): Boolean {
    // A zero size returns false before the area ratio below is computed, since that ratio would
    // otherwise divide by zero.
    if (view.width == 0 || view.height == 0) {
        return false
    }

    if (!view.isAttachedToWindow || !view.isShown) {
        return false
    }

    val currentRect = Rect()

    // getGlobalVisibleRect fills currentRect with the clipped on-screen part of the view and
    // returns false when none of it is visible.
    val visible = view.getGlobalVisibleRect(currentRect)

    if (!visible) {
        return false
    }

    // Long arithmetic keeps width times height from overflowing Int for large views.
    val targetArea = view.width.toLong() * view.height

    val currentArea = currentRect.width().toLong() * currentRect.height()

    val visiblePercentage = currentArea * 100f / targetArea

    return visiblePercentage >= percentage
}

/**
 * Makes one product entry per slider product ID. Each entry takes its click and view URLs per
 * product from the slider item and uses the slider's view tracking URL as the inject URL.
 */
fun convertAdheseSliderItemsToAdheseProductData(sliderItem: AdheseSliderItem): ArrayList<AdheseProductData> {
    val adheseDataArray = ArrayList<AdheseProductData>()
    sliderItem.productIds.forEach {
        adheseDataArray.add(
            AdheseProductData(
                productId = it,
                clickTrackingUrl = sliderItem.getProductClickTrackingUrl(it),
                viewTrackingUrl = sliderItem.getProductViewTrackingUrl(it),
                injectTrackingUrl = sliderItem.viewTrackingUrl
            )
        )
    }
    return adheseDataArray
}
