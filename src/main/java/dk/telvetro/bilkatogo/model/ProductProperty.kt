/*
 * Holds one product filter property as Gson reads it, with a name, icon ID, count, selection flag
 * and a type that defaults to FILTER, and can be parceled. Selection changes go through
 * setPropertySelectedOrToggle, which ignores every call while clickable is false.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductProperty(
    @SerializedName("propertyName")
    var propertyName: String,
    @SerializedName("iconID")
    var iconID: String,
    @SerializedName("propertyCount")
    var propertyCount: Int,
    @SerializedName("isPropertySelected")
    var isPropertySelected: Boolean = false,
    @SerializedName("type")
    val type: Int = FILTER,
): Parcelable {

    /**
     * Only primary-constructor properties are parceled, so after unparceling this is true again
     * and propertyShowName equals propertyName.
     */
    var clickable: Boolean = true
    @IgnoredOnParcel
    var isOrganicCombined: Boolean = false
    @IgnoredOnParcel
    var iconIDExtra: String = ""
    /**
     * Copied once at construction, so a later change to propertyName does not update it.
     */
    var propertyShowName: String = propertyName

    /**
     * A non-null argument sets the flag and null flips it, so false becomes true.
     */
    fun setPropertySelectedOrToggle(isPropertySelected: Boolean? = null) {
        if(!clickable) return

        if (isPropertySelected != null) {
            this.isPropertySelected = isPropertySelected
            return
        }

        this.isPropertySelected = !this.isPropertySelected
    }

    fun isIconVisible() = iconID.isNotEmpty()

    companion object {
        const val FILTER = 1
        const val SEE_ALL_FILTER = 0
        const val HIDE_FILTER_COUNT = 2

        const val ORGANIC_SHOW_NAME = "Økologisk"
        const val EU_ORGANIC = "Økomærket EU"
        const val OEKOLOGISK_DK = "oekologisk_dk"
        const val OEKOLOGISK_EU = "oekologisk_eu"

        val DEFAULT_TOP_PRODUCT_FILTERS = arrayListOf(OFFER_FILTER_TOP, "Økomærket EU")
        val ICONS_PRIORITY_ORDER = arrayListOf("dansk_flag", "frost", OEKOLOGISK_DK, OEKOLOGISK_EU, "glutenfri", "noeglehulsmaerket", "svanemaerket", "astma_og_allergimaerket")
        const val SE_HER = "se her"
        const val SEE_ALL_FILTERS_TAG = "ic_icon_filter"
        const val IN_LEAFLET_TAG = "leaflet"
        const val IN_OFFER_TAG = "offer"
        private const val OFFER_FILTER_TOP = "Skarp pris"
    }
}
