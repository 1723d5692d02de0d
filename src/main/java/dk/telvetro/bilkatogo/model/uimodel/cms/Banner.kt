/*
 * Holds a CMS banner: image URL, an optional link and page, overlay type, margins and component
 * type. It is parcelled field by field. `createFromParcel` reads back in the same order in which
 * `writeToParcel` writes.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.OverlayType

/**
 * Link fields default to empty strings, not null; overlay defaults to the value of
 * `OverlayType.None`.
 */
class Banner(
    val imageUrl: String,
    val linkType: String? = "",
    val link: String? = "",
    val page: CMSContentPage? = null,
    val overlayType: String = OverlayType.None.value,
    var marginTop: Int = 0,
    val marginBottom: Int = 0,
    val type: ComponentType = ComponentType.ORDINARY,
) : CMSBaseClass() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(linkType)
        parcel.writeString(link)
        // A 0/1 marker is written before the optional page, so the reader knows whether any page
        // data follows.
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page.writeToParcel(parcel, flags)
        }
        parcel.writeString(overlayType)
        parcel.writeInt(marginTop)
        parcel.writeInt(marginBottom)
        // The enum is stored by name and rebuilt with `valueOf`, which throws
        // `IllegalArgumentException` for a name the enum lacks.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // The argument order must match the write order: URL, link type, link, page marker and
            // page, overlay, top margin, bottom margin, type.
            return Banner(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CMSContentPage.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                ComponentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
