/*
 * Converts Magnolia CMS page responses, already parsed by Gson into nested maps, into the page
 * item models, product ID lists and Algolia search models the app renders. Each parse entry point
 * walks the same shape: the top-level "@nodes" list names a "content" child, and that child's own
 * "@nodes" list picks the component maps. Each component is converted into a typed node by a Gson
 * round trip. The get*PageModels functions then switch on the template type from
 * getMagnoliaTemplateType and hand each node to a parseNodeFor* builder, which wraps child lists
 * in GenericBindingAdapter instances. Several decisions read shared state through
 * B2GApplication.instance: customer home-delivery availability and favorites, algoliaManager
 * product IDs, resources and the slider limit. Items are appended in response order, and some
 * margins depend on the item already at the end of the list, so that order matters.
 */
package dk.telvetro.bilkatogo.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AccordionItemModel
import dk.telvetro.bilkatogo.model.AlgoliaQueryChildNode
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.ContentCardModel
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.CuratedSkuListItem
import dk.telvetro.bilkatogo.model.HighlightedContentItemModel
import dk.telvetro.bilkatogo.model.MagnoliaCOESpecialFeatures
import dk.telvetro.bilkatogo.model.MagnoliaPageNode
import dk.telvetro.bilkatogo.model.MagnoliaSliderField
import dk.telvetro.bilkatogo.model.MagnoliaSliderLogic
import dk.telvetro.bilkatogo.model.MagnoliaSpecialFilter
import dk.telvetro.bilkatogo.model.OverlayType
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.model.uimodel.cms.Accordion
import dk.telvetro.bilkatogo.model.uimodel.cms.AccordionItem
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner
import dk.telvetro.bilkatogo.model.uimodel.cms.CMSContentPage
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCard
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSliderItem
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardsSeeAll
import dk.telvetro.bilkatogo.model.uimodel.cms.Heading
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContentItem
import dk.telvetro.bilkatogo.model.uimodel.cms.ImageContentWidth
import dk.telvetro.bilkatogo.model.uimodel.cms.Paragraph
import dk.telvetro.bilkatogo.model.uimodel.cms.TwoColumns
import dk.telvetro.bilkatogo.model.uimodel.cms.Video
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Classes counted as text for margin decisions: an image or video placed directly after one of
 * these gets no top margin.
 */
val textComponents = arrayListOf<Class<*>>(
    Heading::class.java,
    Paragraph::class.java
)
//Functions in this file are used to create viewholder models from magnolia

fun isInstanceOfAny(obj: PageItem?, classList: List<Class<*>>): Boolean {
    // Class.isInstance returns false for null, so a null obj, as getLastElement gives for an empty
    // list, matches no class and the result is false.
    return classList.any { it.isInstance(obj) }
}

/**
 * Builders use this to look at the previously added item; with three items it returns index 2, and
 * an empty list gives null.
 */
fun getLastElement(list: ArrayList<PageItem>): PageItem? {
    return if (list.size > 0) {
        list[list.size - 1]
    } else {
        null
    }
}

fun getMagnoliaTemplateType(template: String): MagnoliaTemplateType? {
    // Only the part after the last slash is compared, so for a template "module:components/x" the
    // match is against "x"; a template without a slash is compared whole. Unknown names yield
    // null, which every builder's when skips.
    val templateStr = template.substringAfterLast("/")
    return when (templateStr) {
        MagnoliaTemplateType.BANNER.title -> MagnoliaTemplateType.BANNER
        MagnoliaTemplateType.TWO_COLUMNS.title -> MagnoliaTemplateType.TWO_COLUMNS
        MagnoliaTemplateType.HIGHLIGHTED_CONTENT.title -> MagnoliaTemplateType.HIGHLIGHTED_CONTENT
        MagnoliaTemplateType.PARAGRAPH.title -> MagnoliaTemplateType.PARAGRAPH
        MagnoliaTemplateType.HEADING.title -> MagnoliaTemplateType.HEADING
        MagnoliaTemplateType.VIDEO.title -> MagnoliaTemplateType.VIDEO
        MagnoliaTemplateType.CONTENT_CARD.title -> MagnoliaTemplateType.CONTENT_CARD
        MagnoliaTemplateType.CONTENT_CARD_SLIDER.title -> MagnoliaTemplateType.CONTENT_CARD_SLIDER
        MagnoliaTemplateType.PRODUCT_SLIDER.title -> MagnoliaTemplateType.PRODUCT_SLIDER
        MagnoliaTemplateType.CONTENT_ON_ENVIRONMENT_IMAGE.title -> MagnoliaTemplateType.CONTENT_ON_ENVIRONMENT_IMAGE
        MagnoliaTemplateType.CONTENT_ON_ENVIRONMENT_IMAGE_WITH_SLIDER.title -> MagnoliaTemplateType.CONTENT_ON_ENVIRONMENT_IMAGE_WITH_SLIDER
        MagnoliaTemplateType.ACCORDION.title -> MagnoliaTemplateType.ACCORDION
        MagnoliaTemplateType.IMAGE_CONTENT_WIDTH.title -> MagnoliaTemplateType.IMAGE_CONTENT_WIDTH
        else -> null
    }
}

/**
 * Builds front-page items; the whole parse sits in try, so any cast or Gson failure falls back to
 * getFrontPageModels(null), which is an empty list.
 */
fun parseMagnoliaFrontPageResponse(response: HashMap<*, *>): ArrayList<PageItem> {
    return try {
        // The content map is found in two steps: the top-level "@nodes" must list "content", and
        // that key is then read from the response; if either step fails, contentTreeMap and
        // therefore nodes become null.
        val nodesList = response["@nodes"] as? ArrayList<*>
        val contentString = nodesList?.find { (it == "content") }
        val contentTreeMap = response[contentString] as? LinkedTreeMap<*, *>
        val nodeList = contentTreeMap?.get("@nodes") as? ArrayList<*>
        val gson = Gson()
        // Only keys listed in the content map's "@nodes" are components; filterKeys keeps the
        // map's own iteration order. Each value goes through toJsonTree, toJson and fromJson to
        // become a MagnoliaPageNode.
        val nodes =
            contentTreeMap?.filterKeys { nodeList != null && nodeList.contains(it) }?.map { node ->
                gson.fromJson(
                    gson.toJson(gson.toJsonTree(node.value).asJsonObject),
                    MagnoliaPageNode::class.java
                ).apply {
                    // The raw map is still needed here because the content card slider and
                    // highlighted content builders read nested child maps; their results are
                    // stored on the typed node for getFrontPageModels to pick up.
                    when (val nodeTemplate = node.value) {
                        is LinkedTreeMap<*, *> -> {
                            (nodeTemplate["mgnl:template"] as String).apply {
                                // Matching uses contains rather than the exact comparison in
                                // getMagnoliaTemplateType; the content card slider check comes
                                // first, so a template string containing both names is handled as
                                // a slider.
                                when {
                                    this.contains(MagnoliaTemplateType.CONTENT_CARD_SLIDER.title) -> {
                                        contentCardSlider = parseNodeForCarouselContentCard(nodeTemplate)
                                    }
                                    this.contains(MagnoliaTemplateType.HIGHLIGHTED_CONTENT.title) -> {
                                        highlightedContent = HighlightedContent(
                                            title ?: "",
                                            subTitle ?: "",
                                            parseNodeForHighlightedContentItem(nodeTemplate)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        // On success, the typed nodes go to the front-page builder; a null nodes list produces an
        // empty list there.
        getFrontPageModels(nodes)
    } catch (e: Exception) {
        getFrontPageModels(null)
    }
}

/**
 * Collects curated product IDs from product slider components for upsell; a failure anywhere falls
 * back to an empty list.
 */
fun parseMagnoliaUpsellPageResponse(response: HashMap<*, *>): ArrayList<String> {
    return try {
        val nodesList = response["@nodes"] as? ArrayList<*>
        val contentString = nodesList?.find { (it == "content") }
        val contentTreeMap = response[contentString] as? LinkedTreeMap<*, *>
        val nodeList = contentTreeMap?.get("@nodes") as? ArrayList<*>
        val gson = Gson()
        val nodes =
            contentTreeMap?.filterKeys { nodeList != null && nodeList.contains(it) }?.map { node ->
                gson.fromJson(
                    gson.toJson(gson.toJsonTree(node.value).asJsonObject),
                    MagnoliaPageNode::class.java
                )
            }
        // Only product slider templates contribute IDs, in component order; see
        // getUpsellPageModels.
        getUpsellPageModels(nodes)
    } catch (e: Exception) {
        getUpsellPageModels(null)
    }
}

/**
 * Keeps components as raw maps because getInspirationContentPageModels passes them to builders
 * that read nested children. It returns the response's displayName with the items; on any
 * exception both fall back, to "" and an empty list.
 */
fun parseMagnoliaInspirationContentPageResponse(response: HashMap<*, *>): Pair<String, ArrayList<PageItem>> {
    return try {
        val nodesList = response["@nodes"] as? ArrayList<*>
        val contentString = nodesList?.find { (it == "content") }
        val contentTreeMap = response[contentString] as? LinkedTreeMap<*, *>
        val nodeList = contentTreeMap?.get("@nodes") as? ArrayList<*>
        val nodes =
            contentTreeMap?.filterKeys { nodeList != null && nodeList.contains(it) }?.map { node ->
                node.value as LinkedTreeMap<*, *>
            }
        // A missing or non-string displayName becomes "".
        val template = response["displayName"] as? String ?: ""
        Pair(template, getInspirationContentPageModels(nodes))
    } catch (e: Exception) {
            Pair("", getInspirationContentPageModels(null))
    }
}

/**
 * Same flow as the front page, but getInspirationPageModels only turns content card templates into
 * items.
 */
fun parseMagnoliaInspirationPageResponse(response: HashMap<*, *>): Pair<String, ArrayList<PageItem>> {
    return try {
        val nodesList = response["@nodes"] as? ArrayList<*>
        val contentString = nodesList?.find { (it == "content") }
        val contentTreeMap = response[contentString] as? LinkedTreeMap<*, *>
        val nodeList = contentTreeMap?.get("@nodes") as? ArrayList<*>
        val gson = Gson()
        val nodes =
            contentTreeMap?.filterKeys { nodeList != null && nodeList.contains(it) }?.map { node ->
                gson.fromJson(
                    gson.toJson(gson.toJsonTree(node.value).asJsonObject),
                    MagnoliaPageNode::class.java
                )
            }
        val template = response["displayName"] as? String ?: ""
        Pair(template, getInspirationPageModels(nodes))
    } catch (e: Exception) {
            Pair("", getInspirationPageModels(null))
    }
}

/**
 * Images arrive either as a plain string or as a map with a "jcr" entry. A map whose "jcr" is not
 * a string returns "" early, and any other input, including null, also gives "".
 */
fun getImageFromObject(image: Any?) : String {
    return when {
        (image is LinkedTreeMap<*, *> && image["jcr"] != null) -> {
            image["jcr"] as? String ?: return ""
        }
        image is String -> image
        else -> ""
    }
}

/**
 * Prefers the mobile image; only when that yields "" is the regular image read.
 */
fun getImageFromNode(node: MagnoliaPageNode): String {
    val image = getImageFromObject(node.mobileImage)
    return image.ifEmpty {
        getImageFromObject(node.image)
    }
}

/**
 * Iterates nodes in order. Only the templates listed in the when produce items; heading, video,
 * accordion, content card and image templates are ignored on the front page.
 */
fun getFrontPageModels(nodes: List<MagnoliaPageNode>?): ArrayList<PageItem> {
    val items: ArrayList<PageItem> = ArrayList()
    nodes?.forEach { node ->
        val templateType = getMagnoliaTemplateType(node.template)
        when (templateType) {
            MagnoliaTemplateType.CONTENT_ON_ENVIRONMENT_IMAGE -> {
                // The item is kept unless it is the home-delivery feature and the customer has no
                // home delivery; for example specialFutures equal to HomeDelivery with
                // isHdAvailable() false drops it, while any other feature value is always kept.
                if ((node.specialFutures == MagnoliaCOESpecialFeatures.HomeDelivery.value && B2GApplication.instance.customer.isHdAvailable()) || (node.specialFutures != MagnoliaCOESpecialFeatures.HomeDelivery.value)) {
                    items.add(
                        ContentOnEnvironmentItem(
                            title = node.title,
                            subTitle = node.subTitle,
                            img = getImageFromNode(node).getImageUrlForMagnolia(ImageType.Normal),
                            link = node.link,
                            overlayType = node.brandOverlay ?: OverlayType.None.value,
                            trackingId = node.trackingIdentifier ?: "",
                            specialFutures = node.specialFutures
                                ?: MagnoliaCOESpecialFeatures.None.value
                        )
                    )
                }
            }
            MagnoliaTemplateType.CONTENT_ON_ENVIRONMENT_IMAGE_WITH_SLIDER -> {
                val gson = Gson()
                // The coe map's own "@nodes" lists its child keys; each child is converted, and
                // the first one with a non-null title becomes the environment image.
                val coeNodes =
                    if (node.coe != null) (node.coe as Map<*, *>)
                        .filterKeys { (node.coe as Map<*, *>)["@nodes"] is ArrayList<*> && ((node.coe as Map<*, *>)["@nodes"] as? ArrayList<*>)!!.contains(it) }
                        .map { subNode ->
                            gson.fromJson(
                                gson.toJson(gson.toJsonTree(subNode.value).asJsonObject),
                                MagnoliaPageNode::class.java
                            )
                        }.find {
                            it.title != null
                        } else null

                // Likewise, the first coeSlider child that carries slider settings supplies the
                // product query.
                val sliderNode =
                    if (node.coeSlider != null) (node.coeSlider as Map<*, *>)
                        .filterKeys { (node.coeSlider as Map<*, *>)["@nodes"] is ArrayList<*> && ((node.coeSlider as Map<*, *>)["@nodes"] as? ArrayList<*>)!!.contains(it) }
                        .map { subNode ->
                            gson.fromJson(
                                gson.toJson(gson.toJsonTree(subNode.value).asJsonObject),
                                MagnoliaPageNode::class.java
                            )
                        }
                        .find {
                            it.slider != null
                        } else null
                // Both parts are required; if either is missing the whole component is dropped
                // without an item.
                if (coeNodes != null && sliderNode != null) {
                    val contentOnEnvironment = ContentOnEnvironmentItem(
                        title = coeNodes.title,
                        subTitle = coeNodes.subTitle,
                        img = getImageFromNode(coeNodes).getImageUrlForMagnolia(ImageType.Normal),
                        link = coeNodes.link,
                        overlayType = coeNodes.brandOverlay ?: OverlayType.None.value
                    )

                    val group = ProductGroup(
                        title = coeNodes.title,
                        searchModel = createAlgoliaSearchModelFromNode(sliderNode),
                        contentOnEnvironment = contentOnEnvironment,
                        sliderId = sliderNode.trackingIdentifier ?: ""
                    )
                    // Curated lists are flagged to show on the front page without a rule; every
                    // other slider field leaves the flag false.
                    group.showOnFrontPageWithoutRule =
                        sliderNode.slider?.field == MagnoliaSliderField.CURATED_PRODUCT_LIST.type

                    items.add(group)
                }
            }
            MagnoliaTemplateType.PRODUCT_SLIDER -> {
                // The title falls back from the node header to the slider's ML header to "".
                // pinnedContent holds the override product IDs, and a curated slider gets an empty
                // list there.
                val group = ProductGroup(
                    title = node.header ?: node.slider?.mlHeader ?: "",
                    searchModel = createAlgoliaSearchModelFromNode(node),
                    sliderId = node.trackingIdentifier ?: "",
                    pinnedContent = getOverrideProductsIdsFromNode(node)
                )
                group.showOnFrontPageWithoutRule =
                    node.slider?.field == MagnoliaSliderField.CURATED_PRODUCT_LIST.type
                items.add(group)
            }

            // Uses the adapter built from the raw map during parsing; when that step found no
            // cards the adapter is null, but the slider item is still added.
            MagnoliaTemplateType.CONTENT_CARD_SLIDER -> {
                items.add(
                    ContentCardSlider(
                        title = "",
                        path = node.path ?: "",
                        adapter = node.contentCardSlider?.adapter
                    )
                )
            }

            MagnoliaTemplateType.BANNER -> {
                // Read before the banner is added: a banner that is the first item gets the 0dp
                // margin, any later one the 16dp margin.
                val firstPosition = items.size == 0
                val bannerItem = Banner(
                    imageUrl = getImageFromNode(node)
                        .getImageUrlForMagnolia(ImageType.Normal),
                    linkType = node.linkType,
                    link = node.link,
                    page = parseNodeForCMSContentPage(node.page),
                    overlayType = node.brandOverlay ?: OverlayType.None.value
                )
                bannerItem.marginTop =
                    if (!firstPosition) B2GApplication.instance.resources.getDimensionPixelOffset(R.dimen.margin_16dp) else B2GApplication.instance.resources.getDimensionPixelOffset(
                        R.dimen.margin_0dp
                    )
                items.add(bannerItem)
            }

            MagnoliaTemplateType.TWO_COLUMNS -> {
                // Dropped when parseNodeForTwoColumns returns null because a side is missing or
                // there is nothing to show.
                parseNodeForTwoColumns(node)?.let {
                    items.add(it)
                }
            }

            MagnoliaTemplateType.HIGHLIGHTED_CONTENT -> {
                // Filled in while parsing the raw map in parseMagnoliaFrontPageResponse; a node
                // where that step did not set it adds nothing.
                node.highlightedContent?.let {
                    items.add(it)
                }
            }

            MagnoliaTemplateType.PARAGRAPH -> {
                node.text?.let {
                    // A paragraph directly after a heading gets no top margin; any other
                    // paragraph, including one at the start, gets one. Paragraphs without text are
                    // skipped.
                    val firstPosition = getLastElement(items)
                    val hasHeading = firstPosition is Heading
                    val pageItem = Paragraph(
                        text = it
                    )
                    pageItem.hasMarginTop = !hasHeading
                    items.add(pageItem)
                }
            }
            else -> {}
        }
    }
    return items
}

/**
 * Only curated product slider components contribute; IDs from several sliders are concatenated in
 * order, and duplicates are kept.
 */
fun getUpsellPageModels(nodes: List<MagnoliaPageNode>?): ArrayList<String> {
    val items: ArrayList<String> = ArrayList()
    nodes?.forEach { node ->
        val templateType = getMagnoliaTemplateType(node.template)
        when (templateType) {
            MagnoliaTemplateType.PRODUCT_SLIDER -> {
                items.addAll(getProductIdsFromNode(node))
            }
            else -> {}
        }
    }
    return items
}

/**
 * Each raw map is converted to a MagnoliaPageNode for the simple fields, while builders that need
 * nested children get the raw subNode itself.
 */
fun getInspirationContentPageModels(nodes: List<LinkedTreeMap<*, *>>?): ArrayList<PageItem> {
    val items: ArrayList<PageItem> = ArrayList()
    val gson = Gson()
    nodes?.forEach { subNode ->
        val node = gson.fromJson(
            gson.toJson(gson.toJsonTree(subNode).asJsonObject),
            MagnoliaPageNode::class.java
        )
        val templateType = getMagnoliaTemplateType(node.template)
        when (templateType) {
            MagnoliaTemplateType.CONTENT_ON_ENVIRONMENT_IMAGE -> {
                // Same rule as the front page: drop only a home-delivery item when the customer
                // has no home delivery.
                if ((node.specialFutures == MagnoliaCOESpecialFeatures.HomeDelivery.value && B2GApplication.instance.customer.isHdAvailable()) || (node.specialFutures != MagnoliaCOESpecialFeatures.HomeDelivery.value)) {
                    items.add(
                        ContentOnEnvironmentItem(
                            title = node.title,
                            subTitle = node.subTitle,
                            img = getImageFromNode(node).getImageUrlForMagnolia(ImageType.Normal),
                            link = node.link,
                            overlayType = node.brandOverlay ?: OverlayType.None.value,
                            trackingId = node.trackingIdentifier ?: "",
                            specialFutures = node.specialFutures
                                ?: MagnoliaCOESpecialFeatures.None.value
                        )
                    )
                }
            }
            MagnoliaTemplateType.CONTENT_ON_ENVIRONMENT_IMAGE_WITH_SLIDER -> {
                val gson = Gson()
                // Same selection as the front page: the first titled coe child and the first
                // coeSlider child with slider settings, both required.
                val coeNodes =
                    if (node.coe != null) (node.coe as Map<*, *>)
                        .filterKeys { (node.coe as Map<*, *>)["@nodes"] is ArrayList<*> && ((node.coe as Map<*, *>)["@nodes"] as? ArrayList<*>)!!.contains(it) }
                        .map { subNode ->
                            gson.fromJson(
                                gson.toJson(gson.toJsonTree(subNode.value).asJsonObject),
                                MagnoliaPageNode::class.java
                            )
                        }.find {
                            it.title != null
                        } else null

                val sliderNode =
                    if (node.coeSlider != null) (node.coeSlider as Map<*, *>)
                        .filterKeys { (node.coeSlider as Map<*, *>)["@nodes"] is ArrayList<*> && ((node.coeSlider as Map<*, *>)["@nodes"] as? ArrayList<*>)!!.contains(it) }
                        .map { subNode ->
                            gson.fromJson(
                                gson.toJson(gson.toJsonTree(subNode.value).asJsonObject),
                                MagnoliaPageNode::class.java
                            )
                        }
                        .find {
                            it.slider != null
                        } else null
                if (coeNodes != null && sliderNode != null) {
                    val contentOnEnvironment = ContentOnEnvironmentItem(
                        title = coeNodes.title,
                        subTitle = coeNodes.subTitle,
                        img = getImageFromNode(coeNodes).getImageUrlForMagnolia(ImageType.Normal),
                        link = coeNodes.link,
                        overlayType = coeNodes.brandOverlay ?: OverlayType.None.value
                    )

                    val group = ProductGroup(
                        title = coeNodes.title,
                        searchModel = createAlgoliaSearchModelFromNode(sliderNode),
                        contentOnEnvironment = contentOnEnvironment,
                        sliderId = sliderNode.trackingIdentifier ?: ""
                    )
                    group.showOnFrontPageWithoutRule =
                        sliderNode.slider?.field == MagnoliaSliderField.CURATED_PRODUCT_LIST.type

                    items.add(group)
                }
            }
            MagnoliaTemplateType.PRODUCT_SLIDER -> {
                // Unlike the front page, no pinnedContent is passed for product sliders here.
                items.add(
                    ProductGroup(
                        title = node.header ?: node.slider?.mlHeader ?: "",
                        searchModel = createAlgoliaSearchModelFromNode(node),
                        sliderId = node.trackingIdentifier ?: ""
                    ).apply {
                        showOnFrontPageWithoutRule =
                            node.slider?.field == MagnoliaSliderField.CURATED_PRODUCT_LIST.type
                    }
                )
            }

            MagnoliaTemplateType.CONTENT_CARD_SLIDER -> {
                // Built directly from the raw map; a slider with no cards yields null and is
                // skipped.
                val contentCardSlider = parseNodeForCarouselContentCard(subNode)
                contentCardSlider?.let {
                    items.add(it)
                }
            }

            MagnoliaTemplateType.BANNER -> {
                // Same rule as the front page: 0dp top margin only when the banner is the first
                // item.
                val firstPosition = items.size == 0

                val bannerItem = Banner(
                    imageUrl = getImageFromNode(node)
                        .getImageUrlForMagnolia(ImageType.Normal),
                    linkType = node.linkType,
                    link = node.link,
                    page = parseNodeForCMSContentPage(node.page),
                    overlayType = node.brandOverlay ?: OverlayType.None.value
                )
                bannerItem.marginTop =
                    if (!firstPosition) B2GApplication.instance.resources.getDimensionPixelOffset(R.dimen.margin_16dp) else B2GApplication.instance.resources.getDimensionPixelOffset(
                        R.dimen.margin_0dp
                    )
                items.add(bannerItem)
            }

            MagnoliaTemplateType.TWO_COLUMNS -> {
                parseNodeForTwoColumns(node)?.let {
                    items.add(it)
                }
            }

            MagnoliaTemplateType.HIGHLIGHTED_CONTENT -> {
                // Skipped when the component has no child items.
                parseNodeForHighlightedContentCard(subNode)?.let {
                    items.add(it)
                }
            }

            MagnoliaTemplateType.PARAGRAPH -> {
                node.text?.let {
                    val firstPosition = getLastElement(items)
                    val hasHeading = firstPosition is Heading
                    val pageItem = Paragraph(
                        text = it
                    )
                    pageItem.hasMarginTop = !hasHeading
                    items.add(pageItem)
                }
            }

            MagnoliaTemplateType.HEADING -> {
                // Headings without header text are skipped; a missing subheader becomes "".
                node.header?.let {
                    val firstPosition = getLastElement(items)
                    val hasBanner = firstPosition is Banner
                    val pageItem = Heading(
                        header = it,
                        subHeader = node.subHeader ?: ""
                    )
                    // A heading gets a top margin unless it is the first item or follows a banner:
                    // Banner then Heading gives false, Paragraph then Heading gives true.
                    pageItem.hasMarginTop = !hasBanner && items.size != 0
                    items.add(pageItem)
                }
            }

            MagnoliaTemplateType.IMAGE_CONTENT_WIDTH -> {
                // Images get a top margin unless the previous item is a Heading or Paragraph; as
                // the first item, getLastElement is null and the margin is set.
                parseNodeForImage(subNode)?.let {
                    it.hasMarginTop = !isInstanceOfAny(
                        getLastElement(items),
                        textComponents
                    )
                    items.add(it)
                }
            }

            MagnoliaTemplateType.ACCORDION -> {
                // parseNodeForAccordion never returns null, so an accordion is added even when it
                // has no items.
                parseNodeForAccordion(subNode)?.let {
                    items.add(it)
                }
            }

            MagnoliaTemplateType.VIDEO -> {
                parseNodeForVideo(subNode)?.let {
                    // Same margin rule as images: no top margin right after a heading or
                    // paragraph.
                    it.hasMarginTop = !isInstanceOfAny(
                        getLastElement(items),
                        textComponents
                    )
                    items.add(it)
                }
            }

            MagnoliaTemplateType.CONTENT_CARD -> {
                // parseNodeForContentCard returns a ContentCardSlider for list display and a plain
                // list of cards for grid display; the grid cards are added to the page one by one.
                parseNodeForContentCard(node)?.let {
                    when(it) {
                        is ContentCardSlider -> {
                            items.add(it)
                        }
                        is ArrayList<*> -> {
                            // The list is added only if every element is a PageItem, otherwise
                            // none are added; an empty list passes the check and adds nothing.
                            if (it.all { pageItem -> pageItem is PageItem }) {
                                @Suppress("UNCHECKED_CAST")
                                items.addAll(it as Collection<PageItem>)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
            else -> {}
        }
    }
    return items
}

/**
 * Inspiration pages render only content card templates; every other template is ignored.
 */
fun getInspirationPageModels(nodes: List<MagnoliaPageNode>?): ArrayList<PageItem> {
    val items: ArrayList<PageItem> = ArrayList()
    nodes?.forEach { node ->
        val templateType = getMagnoliaTemplateType(node.template)
        when (templateType) {
            MagnoliaTemplateType.CONTENT_CARD -> {
                parseNodeForContentCard(node)?.let {
                    when(it) {
                        is ContentCardSlider -> {
                            items.add(it)
                        }
                        is ArrayList<*> -> {
                            if (it.all { pageItem -> pageItem is PageItem }) {
                                @Suppress("UNCHECKED_CAST")
                                items.addAll(it as Collection<PageItem>)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
            else -> {}
        }
    }
    return items
}

/**
 * Builds one two-column block from the first child of each area, preferring the left side's
 * values.
 */
fun parseNodeForTwoColumns(node: MagnoliaPageNode): TwoColumns? {

    val leftAreaNodes = node.leftArea?.get("@nodes") as? ArrayList<*>
    val rightAreaNodes = node.rightArea?.get("@nodes") as? ArrayList<*>

    // Both areas must list at least one child, or there is no block.
    if (leftAreaNodes == null || leftAreaNodes.isEmpty() || rightAreaNodes == null || rightAreaNodes.isEmpty()) {
        return null
    }

    val leftTreeMap = getFirstNode(node.leftArea, leftAreaNodes)
    val rightTreeMap = getFirstNode(node.rightArea, rightAreaNodes)
    val leftImage = leftTreeMap?.let { getImageFromNode(it) }
    val rightImage = rightTreeMap?.let { getImageFromNode(it) }
    // The image comes from the left column if non-blank, else from the right: left "" and right
    // "a.jpg" uses "a.jpg"; with neither, the block has "".
    val image = if (!leftImage.isNullOrBlank()) {
        leftImage.getImageUrlForMagnolia(ImageType.Normal)
    } else if (!rightImage.isNullOrBlank()) {
        rightImage.getImageUrlForMagnolia(ImageType.Normal)
    } else {
        ""
    }

    // Returns null only when both texts are present and blank and there is no image; a null text
    // fails the == true test, so the block is kept.
    if (leftTreeMap?.text?.isBlank() == true && rightTreeMap?.text?.isBlank() == true && image.isBlank()) {
        return null
    }

    // A column counts as linked when its linkType is non-empty and not CMSLink.NONE. The chosen
    // linkType prefers the left column's value, then the right's, then NONE.
    val hasLinkColumn = (leftTreeMap?.linkType != CMSLink.NONE.linkType && !leftTreeMap?.linkType.isNullOrEmpty()) || (rightTreeMap?.linkType != CMSLink.NONE.linkType && !rightTreeMap?.linkType.isNullOrEmpty())
    val linkType = if ((leftTreeMap?.linkType != CMSLink.NONE.linkType && !leftTreeMap?.linkType.isNullOrEmpty())) {
        leftTreeMap?.linkType ?: CMSLink.NONE.linkType
    } else {
        if ((rightTreeMap?.linkType != CMSLink.NONE.linkType && !rightTreeMap?.linkType.isNullOrEmpty())) {
            rightTreeMap?.linkType ?: CMSLink.NONE.linkType
        } else {
            CMSLink.NONE.linkType
        }
    }

    // The other fields fall back from left to right only when the left value is null, so an empty
    // left string is used as is; the title is uppercased.
    return TwoColumns(
        imageUrl = image,
        hasTitle = !leftTreeMap?.title.isNullOrBlank() || !rightTreeMap?.title.isNullOrBlank(),
        title = (leftTreeMap?.title ?: rightTreeMap?.title ?: "").uppercase(),
        text = leftTreeMap?.text ?: rightTreeMap?.text ?: "",
        hasButton = hasLinkColumn,
        buttonText = leftTreeMap?.actionText ?: rightTreeMap?.actionText ?: "",
        linkType = linkType,
        link = leftTreeMap?.link ?: rightTreeMap?.link ?: "",
        page = parseNodeForCMSContentPage(leftTreeMap?.page ?: rightTreeMap?.page)
    )
}

/**
 * Measures how tall the text would be without attaching a view. The width is fixed with EXACTLY to
 * maxWidthInDp in pixels and the height is UNSPECIFIED, so measuredHeight covers the wrapped lines
 * up to maxLines; on a density-2 display, 154dp gives 308px.
 */
fun calculateTextViewHeight(context: Context, text: String, textSizeInSp: Float, maxWidthInDp: Float, maxLines: Int): Int {
    val textView = TextView(context)
    textView.text = text
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSp)
    textView.maxLines = maxLines
    textView.typeface = Typeface.DEFAULT

    val maxWidthInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxWidthInDp, context.resources.displayMetrics)

    textView.measure(
        View.MeasureSpec.makeMeasureSpec(maxWidthInPixels.toInt(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    return textView.measuredHeight
}

/**
 * Returns null when the node has no hierarchy, a mutable list of cards when gridDisplay is true,
 * and otherwise a ContentCardSlider with its adapter; callers branch on the runtime type.
 */
fun parseNodeForContentCard(node: MagnoliaPageNode): Any?  {
    node.hierarchy?.let {
        val contentCard = ArrayList<ContentCardSliderItem>()
        node.hierarchy.children!!.forEach { child ->

            contentCard.add(
                ContentCard(
                    title = child.displayName ?: child.title ?: "",
                    description = child.description ?: "",
                    path = child.path ?: "",
                    imageUrl = getImageFromObject(child.mobileImage ?: child.image).getImageUrlForMagnolia(ImageType.Thumbnail),
                    isListPage = node.gridDisplay == true,
                    linkType = CMSLink.INTERNAL.linkType,
                ).apply {
                    // Heights are measured at 154dp width and at most 4 lines, the description at
                    // 14sp and the title at 12sp, using the application context.
                    subtitleHeight = calculateTextViewHeight(
                        B2GApplication.instance.applicationContext,
                        this.description,
                        14f, 154f, 4)

                    titleHeight = calculateTextViewHeight(
                        B2GApplication.instance.applicationContext,
                        this.title,
                        12f, 154f, 4)
                }
            )

        }

        // Grid lists are returned without the see-all item and without equalizing heights.
        return if (node.gridDisplay == true) {
            contentCard
        } else {
            // see all card at the end
            contentCard.add(ContentCardsSeeAll(node.hierarchy.path ?: ""))

            // give every card the tallest subtitle height
            contentCard.filterIsInstance<ContentCard>().maxOfOrNull {
                // With subtitle heights 40, 60 and 52, all cards get 60. filterIsInstance leaves
                // out the see-all item, and maxOfOrNull is null only when there are no cards, in
                // which case nothing changes.
                it.subtitleHeight
            }?.apply {
                contentCard.filterIsInstance<ContentCard>().forEach {
                    it.subtitleHeight = this
                }
            }
            // give every card the tallest title height
            contentCard.filterIsInstance<ContentCard>().maxOfOrNull {
                it.titleHeight
            }?.apply {
                contentCard.filterIsInstance<ContentCard>().forEach {
                    it.titleHeight = this
                }
            }

            // The adapter picks a layout per item type and builds holders through
            // ViewHolderFactory with the view type it receives.
            object :
                GenericBindingAdapter<ContentCardSliderItem>(contentCard) {
                override fun getViewHolder(
                    inflater: LayoutInflater,
                    viewType: Int,
                    parent: ViewGroup
                ): RecyclerView.ViewHolder {
                    return ViewHolderFactory.create(inflater, viewType, parent, true)
                }

                override fun getLayoutId(position: Int, obj: ContentCardSliderItem): Int {
                    // The see-all item gets its own layout; every other item uses the card layout.
                    return when(obj) {
                        is ContentCard -> R.layout.cms_content_card
                        is ContentCardsSeeAll -> R.layout.item_content_cards_see_all
                        else -> R.layout.cms_content_card
                    }
                }
            }.let {
                // The slider title falls back from displayName to title to name to "".
                ContentCardSlider(
                    title = node.hierarchy.displayName ?: node.hierarchy.title ?: node.hierarchy.name ?: "",
                    path = node.hierarchy.path ?: "",
                    adapter = it
                )
            }
        }
    }
    return null
}

fun parseNodeForCarouselContentCard(node: LinkedTreeMap<*, *>): ContentCardSlider? {
    val items: ArrayList<ContentCard> = ArrayList()
    val nodeList = node["@nodes"] as? ArrayList<*>
    val gson = Gson()
    // Keys that are not listed in "@nodes" are not children and are skipped.
    val nodes = node.filterKeys { nodeList != null && nodeList.contains(it) }
    nodes.values.forEach { node ->
        val model = gson.fromJson(
            gson.toJson(gson.toJsonTree(node).asJsonObject),
            ContentCardModel::class.java
        )

        items.add(ContentCard(
            title = model.title ?: "",
            description = model.subtitle ?: "",
            path = model.path ?: "",
            imageUrl = getImageFromObject(model.mobileImage ?: model.image).getImageUrlForMagnolia(ImageType.Thumbnail),
            linkType = model.linkType ?: "",
            link = model.link ?: "",
            page = parseNodeForCMSContentPage(model.page),
        ))
    }
    if (items.isNotEmpty()) {
        val contentCardAdapter = object : GenericBindingAdapter<ContentCard>(items) {
            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder {
                return ViewHolderFactory.create(inflater, viewType, parent, true)
            }

            override fun getLayoutId(position: Int, obj: ContentCard): Int {
                return R.layout.cms_content_card
            }
        }
        // The cast widens the ContentCard adapter to the slider's item type.
        return ContentCardSlider(title = "", path = "", adapter = contentCardAdapter as GenericBindingAdapter<ContentCardSliderItem>)
    }
    return null
}

/**
 * Title and subtitle come from the "title" and "subTitle" keys; the result is null when there are
 * no child items.
 */
fun parseNodeForHighlightedContentCard(node: LinkedTreeMap<*, *>): HighlightedContent? {
    val highlightedItems = parseNodeForHighlightedContentItem(node)
    highlightedItems?.let {
        return HighlightedContent(
            title = node["title"] as? String ?: "",
            subtitle = node["subTitle"] as? String ?: "",
            adapter = it
        )
    }
    return null
}

/**
 * Always returns an Accordion; with no children, the item list and the adapter are both empty.
 */
fun parseNodeForAccordion(node: LinkedTreeMap<*, *>): Accordion {
    val accordionItems = ArrayList<AccordionItem>()
    val nodeList = node["@nodes"] as? ArrayList<*>
    val gson = Gson()
    val nodes = node.filterKeys { nodeList != null && nodeList.contains(it) }
    nodes.forEach {entry ->
        val model = gson.fromJson(
            gson.toJson(gson.toJsonTree(entry.value).asJsonObject),
            AccordionItemModel::class.java
        )

        accordionItems.add(AccordionItem(
            title = model.title ?: "",
            text = model.text ?: "",
        ))
    }
    val adapter = object : GenericBindingAdapter<AccordionItem>(accordionItems) {
        override fun getViewHolder(
            inflater: LayoutInflater,
            viewType: Int,
            parent: ViewGroup
        ): RecyclerView.ViewHolder {
            return ViewHolderFactory.create(inflater, viewType, parent, true)
        }

        override fun getLayoutId(position: Int, obj: AccordionItem): Int {
            return R.layout.cms_accordion_item
        }
    }
    // Unlike the title, a missing subtitle stays null.
    return Accordion(

        title = node["title"] as? String ?: "",
            subtitle = node["subTitle"] as? String,
        content = accordionItems,
        adapter = adapter
    )
}


/**
 * A video needs a youtubeID or a vimeoID, and both are passed on as they are. The preview takes
 * mobileImage when that key holds a value, else image.
 */
fun parseNodeForVideo(node: LinkedTreeMap<*, *>): Video? {
    val youtubeID = node["youtubeID"] as? String
    val vimeoID = node["vimeoID"] as? String
    val image = node["mobileImage"] ?: node["image"]
    val caption = node["caption"] as? String
    if (youtubeID != null || vimeoID != null) {
        return Video(
            previewImageUrl = getImageFromObject(image).getImageUrlForMagnolia(ImageType.Normal),
            youtubeID = youtubeID,
            vimeoID = vimeoID,
            caption = caption
        )
    } else {
        return null
    }
}

/**
 * The ratio is "width:height" built with toString, so width 16 and height 9 give "16:9"; if either
 * key is missing it is "1:1".
 */
fun parseNodeForImage(node: LinkedTreeMap<*, *>): ImageContentWidth {
    // Get aspect ratio
    val aspectRatio = if (node["height"] != null && node["width"] != null) {
        "${node["width"].toString()}:${node["height"].toString()}"
    } else {
        "1:1"
    }

    val caption = node["caption"] as? String
    val image = node["mobileImage"] ?: node["image"]

    return ImageContentWidth(
        imageUrl = getImageFromObject(image).getImageUrlForMagnolia(ImageType.Normal),
        caption = caption,
        ratio = aspectRatio
    )
}

/**
 * Converts every child whose key is in nodes and returns the first one in map iteration order. The
 * result is null when node is null, and first() throws NoSuchElementException when no key matches.
 */
fun getFirstNode(node: HashMap<*, *>?, nodes: ArrayList<*>?): MagnoliaPageNode? {
    val gson = Gson()
    return node?.filterKeys { nodes != null && nodes.contains(it) }?.map { entry ->
        gson.fromJson(
            gson.toJson(gson.toJsonTree(entry.value).asJsonObject),
            MagnoliaPageNode::class.java
        )
    }?.first()
}

/**
 * Builds the Algolia query for a slider. Every model gets hitsPerPage from the app structure's
 * slider limit and an in-stock filter for the pickup store; the slider field then picks one
 * branch, and any other field keeps only these defaults.
 */
fun createAlgoliaSearchModelFromNode(node: MagnoliaPageNode?): AlgoliaSearchModel {
    val model = AlgoliaSearchModel()
    model.hitsPerPage = B2GApplication.instance.structure.algoliaData.sliderLimit
    model.addFilter("inStockStore: ${getPickUpStoreId()}")
    when (node?.slider?.field) {
        MagnoliaSliderField.MLAI.type -> {
            // Reaching this branch means node?.slider?.field matched, so node and slider are
            // non-null here.
            val slider = node!!.slider!!
            when (slider.mlLogic) {
                MagnoliaSliderLogic.TrendingProducts.type -> {
                    // Trending IDs become objectID:"a" OR objectID:"b"; when the list is empty, a
                    // fixed placeholder string is used instead of an empty expression.
                    model.objectIDs = if (B2GApplication.instance.algoliaManager.trendingProductIDs.isEmpty()) {
                        "EmptyTrendingProducts"
                    } else {
                        B2GApplication.instance.algoliaManager.trendingProductIDs.joinToString(" OR ") { "objectID:\"$it\"" }
                    }
                    slider.limit?.let {
                        // Caps the count at 100: a limit of 150 becomes 100, and 40 stays 40.
                        model.objectIDCountLimit = if (it > 100) 100 else it
                    }
                    model.days = slider.mlDays ?: "1"
                    model.sourceType = AlgoliaSearchModel.AlgoliaTypeName.Trending
                }
                MagnoliaSliderLogic.MostBoughtProducts.type -> {
                    model.objectIDs = if (B2GApplication.instance.algoliaManager.mostBoughtProductIDs.isEmpty()) {
                        "EmptyMostBoughtProducts"
                    } else {
                        B2GApplication.instance.algoliaManager.mostBoughtProductIDs.joinToString(" OR ") { "objectID:\"$it\"" }
                    }
                    slider.limit?.let {
                        // No cap is applied to the most-bought limit.
                        model.objectIDCountLimit = it
                    }
                    model.sourceType = AlgoliaSearchModel.AlgoliaTypeName.MostBought
                }
            }
        }
        MagnoliaSliderField.CURATED_PRODUCT_LIST.type -> {
            val slider = node!!.slider!!
            val gson = Gson()
            val productIds = ArrayList<String>()
            // The curated SKUs are read in "@nodes" order, and each child's field holds one
            // product ID; children with a null field are skipped.
            val curatedNodes = slider.curatedSkuListModel?.get("@nodes") as? ArrayList<*>
            curatedNodes?.forEach { key ->
                gson.fromJson(
                    gson.toJson(gson.toJsonTree((slider.curatedSkuListModel as Map<*, *>)[key]).asJsonObject),
                    CuratedSkuListItem::class.java
                ).field?.let {
                    productIds.add(it)
                }
            }
            // Empty IDs are removed: for "a", "" and "b", objectIDs becomes objectID:"a" OR
            // objectID:"b" and displayOrder keeps ["a", "b"].
            model.objectIDs = productIds.filter { it.isNotEmpty() }.joinToString(" OR ") { "objectID:\"$it\"" }
            model.displayOrder = productIds.filter { it.isNotEmpty() } as ArrayList<String>
        }
        MagnoliaSliderField.ALGOLIA.type -> {
            val slider = node!!.slider!!
            // Each flag adds its filter only when it is exactly true; null counts as false.
            if (slider.isInCpOffer == true) {
                model.addFilter("cpOffer:true")
            }
            if (slider.isInLeaflet == true) {
                model.addFilter("isInCurrentLeaflet:true")
            }
            if (slider.isInOffer == true) {
                model.addFilter("isInOffer:${getPickUpStoreId()}")
            }
            model.search = slider.query ?: ""
            // The most-bought special filter replaces the result set with the customer's
            // most-bought IDs, capped at 100. Every other case instead excludes one fixed
            // hierarchy category.
            if (node.specialFilter?.field == MagnoliaSpecialFilter.MOST_BOUGHT.type) {
                model.objectIDs = if (B2GApplication.instance.algoliaManager.mostBoughtProductIDs.isEmpty()) {
                    "EmptyBoughtBy"
                } else {
                    B2GApplication.instance.algoliaManager.mostBoughtProductIDs.joinToString(" OR ") { "objectID:\"$it\"" }
                }
                model.sourceType = AlgoliaSearchModel.AlgoliaTypeName.MostBoughtAlgolia
                model.objectIDCountLimit = 100
            } else {
                model.addFilter("NOT consumerFacingHierarchy.lvl1:\"Kiosk > Tobak og tilbeh\u00f8r\"")
            }
            // Favorites flattens the grouped favorites into one OR list, marks the search as
            // personalized and adds the pickup store's offer filter.
            if (node.specialFilter?.field == MagnoliaSpecialFilter.FAVORITES.type) {
                model.addFilter("isInOffer:${getPickUpStoreId()}")
                model.isPersonalizedSearch = true
                val groupedFavorites = B2GApplication.instance.customer.groupedFavorites
                model.objectIDs = if (!groupedFavorites.isNullOrEmpty()) {
                    B2GApplication.instance.customer.groupedFavorites!!.values.flatten().joinToString(" OR ") { "objectID:\"$it\"" }
                } else {
                    "EmptyFav"
                }
            }
            // getAlgoliaFilter returns null for a property without children, and that null is
            // passed to addFilter as it is.
            model.addFilter(getAlgoliaFilter("brand:", slider.brandNode))
            model.addFilter(getAlgoliaFilter("multipromos:", slider.multiPromoNode))
            model.addFilter(getAlgoliaFilter("", slider.categoryNode))
            model.addFilter(getAlgoliaFilter("productType:", slider.productTypeNode))
            model.addFilter(getAlgoliaFilter("properties:", slider.propertyNode))
        }
    }
    // Analytics is attached only when the node has a tracking identifier, and it is always tagged
    // as a front-page slider.
    node?.trackingIdentifier?.let {
        model.analytics(
            AlgoliaSearchModel.AlgoliaPage.Frontpage,
            AlgoliaSearchModel.AlgoliaType.Slider,
            it
        )
    }
    return model
}

fun getProductIdsFromNode(node: MagnoliaPageNode?): ArrayList<String> {
    val productIds = ArrayList<String>()
    val gson = Gson()
    if (node?.slider?.field == MagnoliaSliderField.CURATED_PRODUCT_LIST.type) {
        val slider = node!!.slider!!
        val curatedNodes = slider.curatedSkuListModel?.get("@nodes") as? ArrayList<*>
        curatedNodes?.forEach { key ->
            gson.fromJson(
                gson.toJson(gson.toJsonTree((slider.curatedSkuListModel as Map<*, *>)[key]).asJsonObject),
                CuratedSkuListItem::class.java
            ).field?.let {
                productIds.add(it)
            }
        }
    }
    return productIds
}

/**
 * Joins a property's child fields into one OR expression; the result is null when the map is null
 * or lists no children.
 */
fun getAlgoliaFilter(prefix: String?, magnoliaProperty: HashMap<String, Any>?): String? {
    val nodeList = magnoliaProperty?.get("@nodes") as? ArrayList<*>
    val gson = Gson()
    val nodes = magnoliaProperty?.filterKeys { nodeList != null && nodeList.contains(it) }?.map { entry ->
        gson.fromJson(
            gson.toJson(gson.toJsonTree(entry.value).asJsonObject),
            AlgoliaQueryChildNode::class.java
        )
    }
    if (nodes.isNullOrEmpty()) {
        return null
    }
    // Parentheses are used only in the unprefixed form, and only when there is more than one
    // child.
    val start = if (nodes.size > 1) "(" else ""
    val end = if (nodes.size > 1) ")" else ""
    if (!prefix.isNullOrEmpty()) {
        // With a prefix each field is quoted: prefix "brand:" with fields A and B gives brand:"A"
        // OR brand:"B".
        return nodes.joinToString(" OR ") { "$prefix\"${it.field}\"" }
    }
    return nodes.map { childNode ->
        val field = childNode.field
        // quote the value part of "key:value" unless it is already quoted
        if (field != null && field.contains(":") && !field.contains("\"") && !field.contains("'")) {
            // Without a prefix, "color:red" becomes color:"red"; fields that already contain
            // quotes or have no colon pass through unchanged.
            val parts = field.split(":")
            "${parts[0]}:\"${parts[1]}\""
        } else {
            field
        }
    }.joinToString(" OR ", start, end)
}

/**
 * Unlike the other parsers, this has no try/catch, so cast or conversion failures reach the
 * caller.
 */
fun parseMagnoliaOverrideProductsPageResponse(response: HashMap<*, *>): ArrayList<String> {
    val nodesList = response["@nodes"] as? ArrayList<*>
    val contentString = nodesList?.find { (it == "content") }
    val contentTreeMap = response[contentString] as? LinkedTreeMap<*, *>
    val nodeList = contentTreeMap?.get("@nodes") as? ArrayList<*>
    val gson = Gson()
    val nodes =
        contentTreeMap?.filterKeys { nodeList != null && nodeList.contains(it) }?.map { node ->
            gson.fromJson(
                gson.toJson(gson.toJsonTree(node.value).asJsonObject),
                MagnoliaPageNode::class.java
            )
        }
    return getOverrideProducts(nodes)
}

/**
 * Concatenates each node's override IDs in node order; a null list gives an empty result.
 */
fun getOverrideProducts(nodes: List<MagnoliaPageNode>?): ArrayList<String> {
    val items: ArrayList<String> = ArrayList()
    nodes?.forEach { node ->
        items.addAll(getOverrideProductsIdsFromNode(node))
    }
    return items
}

/**
 * Curated sliders have no overrides. Algolia overrides take precedence, and ML overrides are read
 * only when the Algolia map is null, so a non-null Algolia map with no children still gives no
 * IDs.
 */
fun getOverrideProductsIdsFromNode(node: MagnoliaPageNode?): ArrayList<String> {
    if (node?.slider?.field == MagnoliaSliderField.CURATED_PRODUCT_LIST.type) {
        return ArrayList()
    }
    val productIds = ArrayList<String>()
    val algoliaOverrideProductIds = node?.slider?.algoliaOverrideProductIds
    if (algoliaOverrideProductIds != null) {
        productIds.addAll(getIdsFromNode(algoliaOverrideProductIds))
        return productIds
    }
    val mlOverrideProductIds = node?.slider?.mlOverrideProductIds
    if (mlOverrideProductIds != null) {
        productIds.addAll(getIdsFromNode(mlOverrideProductIds))
    }
    return productIds
}

fun getIdsFromNode(nodeMap: HashMap<String, Any>?): ArrayList<String> {
    val ids = ArrayList<String>()
    val gson = Gson()
    val nodeList = nodeMap?.get("@nodes") as? ArrayList<*>
    nodeList?.forEach { key ->
        gson.fromJson(
            gson.toJson(gson.toJsonTree((nodeMap as Map<*, *>)[key]).asJsonObject),
            CuratedSkuListItem::class.java
        ).field?.let {
            ids.add(it)
        }
    }
    return ids
}

/**
 * Builds the adapter for highlighted content items and returns null when there are no children, so
 * callers can drop the component.
 */
private fun parseNodeForHighlightedContentItem(node: LinkedTreeMap<*, *>): GenericBindingAdapter<HighlightedContentItem>? {
    val highlightedContentItems = ArrayList<HighlightedContentItem>()
    val nodeList = node["@nodes"] as? ArrayList<*>
    val gson = Gson()
    val nodes = node.filterKeys { nodeList != null && nodeList.contains(it) }
    nodes.forEach { entry ->
        val model = gson.fromJson(
            gson.toJson(gson.toJsonTree(entry.value).asJsonObject),
            HighlightedContentItemModel::class.java
        )
        highlightedContentItems.add(
            HighlightedContentItem(
                title = model.title ?: "",
                subtitle = model.subtitle ?: "",
                imgUrl = getImageFromObject(model.mobileImage ?: model.image).getImageUrlForMagnolia(ImageType.NoSize),
                linkType = model.linkType ?: "",
                link = model.link ?: "",
                page = parseNodeForCMSContentPage(model.page),
                isLinkVisible = !model.linkType.isNullOrEmpty() && model.linkType != CMSLink.NONE.linkType
            )
        )
    }
    if (highlightedContentItems.isNotEmpty()) {
        val adapter = object : GenericBindingAdapter<HighlightedContentItem>(highlightedContentItems) {
            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder {
                return ViewHolderFactory.create(inflater, viewType, parent, true)
            }

            override fun getLayoutId(position: Int, obj: HighlightedContentItem): Int {
                return R.layout.cms_highlighted_content_item
            }
        }
        return adapter
    }
    return null
}

/**
 * Only a map is converted into CMSContentPage through Gson; anything else, including null, gives
 * null.
 */
private fun parseNodeForCMSContentPage(node: Any?): CMSContentPage? {
    when (node) {
        is LinkedTreeMap<*, *> -> {
            val gson = Gson()
            val model = gson.fromJson(
                gson.toJson(gson.toJsonTree(node).asJsonObject),
                CMSContentPage::class.java
            )
            return model
        }
        else -> {
            return null
        }
    }
}

/**
 * Suspends until Glide delivers the bitmap or fails, then resumes with the size adjusted by
 * adjustImageSize.
 */
suspend fun getImageSize(imgUrl: String): Pair<Int, Int> = suspendCoroutine { continuation ->
    val context = B2GApplication.instance.applicationContext
    Glide.with(context)
        .asBitmap()
        .load(imgUrl)
        .error(R.drawable.default_product_image)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val result = adjustImageSize(resource.width, resource.height)
                continuation.resume(result)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // On failure the size comes from the error drawable, the default product image; if
                // the drawable is null, the size is 0 by 0.
                val result = adjustImageSize(errorDrawable?.intrinsicWidth ?: 0, errorDrawable?.intrinsicHeight ?: 0)
                continuation.resume(result)
            }

            // Clearing does not resume the continuation; only the ready and failed callbacks do.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Clamps the width between the pixel values of 20dp and 96dp and scales the height to keep the
 * aspect ratio. If these are 40px and 192px, 400x200 becomes 192x96 and 10x30 becomes 40x120.
 */
fun adjustImageSize(imgWidth: Int, imgHeight: Int): Pair<Int, Int> {
    val context = B2GApplication.instance.applicationContext
    val maxWidth = context.dpToPx(96f)
    val smallSize = context.dpToPx(20f)
    val aspectRatio = imgWidth.toFloat() / imgHeight.toFloat()
    val width: Int = when {
        imgWidth < smallSize -> smallSize
        imgWidth > maxWidth -> {
            maxWidth
        }
        else -> imgWidth
    }
    // The height is derived from the clamped width, so shrinking or growing the width scales the
    // height by the same factor.
    val height = (width / aspectRatio).toInt()
    return Pair(width, height)
}
