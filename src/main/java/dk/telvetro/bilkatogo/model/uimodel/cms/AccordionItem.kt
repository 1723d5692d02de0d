/*
 * Holds one accordion entry with optional title and text, plus an in-memory expanded flag that
 * views can set or toggle.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

class AccordionItem(
    val title: String?,
    val text: String?
) : CMSBaseClass() {
    /**
     * Not written to the `Parcel`, so an item rebuilt by `createFromParcel` always starts
     * collapsed.
     */
    var expanded: Boolean = false

    /**
     * Passing true or false sets the flag directly; passing nothing flips it, for example from
     * false to true.
     */
    fun setExpandedOrToggle(expanded: Boolean? = null) {
        if (expanded != null) {
            this.expanded = expanded
        } else {
            this.expanded = !this.expanded
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<AccordionItem> {
        override fun createFromParcel(parcel: Parcel): AccordionItem {
            return AccordionItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AccordionItem?> {
            return arrayOfNulls(size)
        }
    }
}
