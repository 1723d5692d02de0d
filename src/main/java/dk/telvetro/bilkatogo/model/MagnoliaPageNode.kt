/*
 * Holds one node of a CMS page as Gson parses it from JSON, with each property bound to its JSON
 * key through @SerializedName, including the node keys "mgnl:template", "@path" and "@nodes".
 * Nested areas whose shape varies stay loosely typed as Any? or HashMap<*, *>, so callers must
 * inspect them at runtime. Only contentCardSlider and highlightedContent are var, so they alone
 * can be replaced after parsing.
 */
package dk.telvetro.bilkatogo.model

import com.google.gson.annotations.SerializedName
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent

/**
 * Property names and JSON keys differ in places: "productSourceSwitchable" fills slider, "slider"
 * fills coeSlider and "specialFeatures" fills specialFutures, so renaming a property is safe only
 * while its annotation keeps the key. For the Any? fields image, mobileImage and page, Gson yields
 * a String for a JSON string, a Double for a number and a map for an object.
 */
data class MagnoliaPageNode (
    @SerializedName(value = "mgnl:template")
    val template: String,
    @SerializedName(value = "productSourceSwitchable")
    val slider: MagnoliaProductSliderModel?,
    @SerializedName(value = "link")
    val link: String?,
    @SerializedName(value = "brandOverlay")
    val brandOverlay: String?,
    @SerializedName(value = "title")
    val title: String?,
    @SerializedName(value = "header")
    val header: String?,
    @SerializedName(value = "subTitle")
    val subTitle: String?,
    @SerializedName(value = "image")
    val image: Any?,
    @SerializedName(value = "mobileImage")
    val mobileImage: Any?,
    @SerializedName(value = "COE")
    val coe: HashMap<*, *>?,
    @SerializedName(value = "specialFilter")
    val specialFilter: MagnoliaSpecialFilterModel?,
    @SerializedName(value = "slider")
    val coeSlider: HashMap<*, *>?,
    @SerializedName(value = "trackingIdentifier")
    val trackingIdentifier: String?,
    @SerializedName(value = "specialFeatures")
    val specialFutures: String?,
    @SerializedName(value = "componentStyle")
    val componentStyle: String?,
    @SerializedName(value = "leftArea")
    val leftArea: HashMap<*, *>?,
    @SerializedName(value = "rightArea")
    val rightArea: HashMap<*, *>?,
    @SerializedName(value = "text")
    val text: String?,
    @SerializedName(value = "subHeader")
    val subHeader: String?,
    @SerializedName(value = "hierarchy")
    val hierarchy: InspirationHierarchy?,
    @SerializedName(value = "width")
    val width: String?,
    @SerializedName(value = "height")
    val height: String?,
    @SerializedName(value = "gridDisplay")
    val gridDisplay: Boolean?,
    @SerializedName(value = "actionText")
    val actionText: String?,
    @SerializedName(value = "linkType")
    val linkType: String?,
    @SerializedName(value = "@path")
    val path: String?,
    @SerializedName(value = "@nodes")
    val nodes: ArrayList<String>?,
    @SerializedName(value = "contentCardSlider")
    var contentCardSlider: ContentCardSlider?,
    @SerializedName(value = "highlightedContent")
    var highlightedContent: HighlightedContent?,
    @SerializedName(value = "page")
    val page: Any?,
)
