/*
 * Models a category node that can hold subcategories, so categories form a tree. A Category is
 * built from a ConsumerFacingHierarchyItem, which converts the whole hierarchy recursively, or
 * from explicit fields. Color parameters left at their defaults are read from B2GApplication's
 * context when the object is built. writeToParcel flattens a node and its children depth-first,
 * and Creator reads them back in the same field order, so the two methods must always change
 * together.
 */
package dk.telvetro.bilkatogo.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.uimodel.cms.CMSContentPage

class Category(val name: String,
                    var rank: Int = DEFAULT_CATEGORY_RANK,
                    var facetFilter: String = "",
                    var subCategories: ArrayList<Category>?,
                    var imgSource: String? = null,
                    var isOfferCategory: Boolean = false,
                    /**
                     * This variable is being used to signal that this
                     * category is from a CMS category.
                     */
                    val isCmsCategory: Boolean = false,
                    val isSeasonalCategory: Boolean = false,
                    val emoji: String? = null, // Contains the current categories emoji.
                    val categoryTextColor: Int = B2GApplication.instance.applicationContext.getColor(R.color.colorPrimaryBlack),
                    val buttonTextColor: Int = B2GApplication.instance.applicationContext.getColor(R.color.colorPrimaryBlue),
                    val backgroundColor: Int = Color.WHITE,
                    val linkType: String? = null,
                    val link: String? = null,
                    val page: CMSContentPage? = null
    ) : ParcelablePageItem() {
    /**
     * Converts the item's subtree recursively. A missing MainHierarchy facet becomes "", and null
     * subcategories stay null. All other fields keep their defaults.
     */
    constructor(item: ConsumerFacingHierarchyItem) : this(
            item.name,
            item.rank,
            item.facetFilters[MAIN_HIERARCHY] ?: "",
            item.subCategories?.mapTo(ArrayList<Category>(), { subItem -> Category(subItem) })
    )

    /**
     * Builds a node without subcategories by passing null for that list. The remaining fields keep
     * their defaults.
     */
    constructor(name: String,
                rank: Int,
                facetFilter: String,
                imgSource: String?,
                isOfferCategory: Boolean = false
    ) : this(name, rank, facetFilter, null, imgSource, isOfferCategory)

    /**
     * The image is visible if an imgSource is provided,
     * or if the emoji is null or blank.
     */
    val isImageVisible: Boolean get() = imgSource != null || emoji.isNullOrBlank()

    companion object {
        const val MAIN_HIERARCHY = "MainHierarchy"
        const val DEFAULT_CATEGORY_RANK = 1000
        const val PERSONAL_CARE = "personlig pleje"
        const val PERSONAL_CARE_IMAGE = "4e9d76b85c0c7ea0a07e4c283f3f82cf"


        // JvmField exposes CREATOR as a static field for the Android Parcelable lookup. Creator
        // also calls it recursively for each child.
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }

    class Creator : Parcelable.Creator<Category> {
        /**
         * The read order mirrors writeToParcel exactly. The !! on name and facetFilter holds
         * because those fields are written from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): Category {
            val name = parcel.readString()!!
            val rank = parcel.readInt()
            val facetFilter = parcel.readString()!!
            val subCategories: ArrayList<Category>? =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val length = parcel.readInt()
                        val subCategories = ArrayList<Category>(length)
                        for (i in 0 until length) {
                            subCategories.add(CREATOR.createFromParcel(parcel))
                        }
                        subCategories
                    }
            val imgSource = parcel.readString()
            // Booleans travel as ints, and any nonzero value reads as true.
            val isOfferCategory = parcel.readInt() != 0
            val isCmsCategory = parcel.readInt() != 0
            val isSeasonalCategory = parcel.readInt() != 0
            val emoji = parcel.readString()
            val categoryTextColor = parcel.readInt()
            val buttonTextColor = parcel.readInt()
            val backgroundColor = parcel.readInt()
            val linkType = parcel.readString()
            val link = parcel.readString()
            // readValue needs this class loader to rebuild the CMSContentPage; null comes back as
            // null.
            val page = parcel.readValue(Category::class.java.classLoader) as CMSContentPage?
            return Category(name, rank, facetFilter, subCategories, imgSource,
                    isOfferCategory, isCmsCategory, isSeasonalCategory, emoji,
                    categoryTextColor, buttonTextColor, backgroundColor,
                    linkType, link, page)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeInt(rank)
            writeString(facetFilter)
            // Save the subCategories: a presence flag, then the size and each subcategory.
            if (subCategories == null) writeInt(0) else {
                writeInt(1)
                writeInt(subCategories!!.size)
                // Each child is written inline in full with the same flags, so the parcel nests as
                // deep as the tree.
                subCategories!!.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(imgSource)
            writeInt(if (isOfferCategory) 1 else 0)
            writeInt(if (isCmsCategory) 1 else 0)
            writeInt(if (isSeasonalCategory) 1 else 0)
            writeString(emoji)
            writeInt(categoryTextColor)
            writeInt(buttonTextColor)
            writeInt(backgroundColor)

            writeString(linkType)
            writeString(link)

            // writeValue tags the value's type so readValue can rebuild the page or return null.
            writeValue(page)
        }
    }
}
