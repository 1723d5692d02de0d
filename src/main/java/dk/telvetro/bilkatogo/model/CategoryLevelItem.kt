/*
 * Carries one category level (name, level number, level names and facet filter) across Android
 * components as a Parcelable. The parcel is built by writeToParcel and read back by the private
 * constructor, so both must keep the same field order.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

class CategoryLevelItem : Parcelable {

    /**
     * The name of the category, eg. "Frugt & grønt"
     */
    var categoryName: String

    /**
     * The level of the category
     */
    var categoryLevel: Int

    /**
     * The level names of this category
     */
    var categoryLevelNames: ArrayList<String>
    var facetFilter: String

    constructor(categoryName: String, categoryLevel: Int, categoryLevelNames: ArrayList<String>, facetFilter: String) {
        this.categoryName = categoryName
        this.categoryLevel = categoryLevel
        this.categoryLevelNames = categoryLevelNames
        this.facetFilter = facetFilter
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the !! assertions throw if a
     * string or the list was written as null.
     */
    private constructor(parcel: Parcel) {
        categoryName = parcel.readString()!!
        categoryLevel = parcel.readInt()
        categoryLevelNames = parcel.createStringArrayList()!!
        facetFilter = parcel.readString()!!
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryName)
        dest.writeInt(categoryLevel)
        dest.writeStringList(categoryLevelNames)
        dest.writeString(facetFilter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryLevelItem> = object : Parcelable.Creator<CategoryLevelItem> {
            override fun createFromParcel(parcel: Parcel): CategoryLevelItem {
                return CategoryLevelItem(parcel)
            }

            override fun newArray(size: Int): Array<CategoryLevelItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
