/*
 * Holds a titled accordion block and writes it to a `Parcel` and back. It writes title and
 * subtitle, then the item count, then each item, then the adapter. `createFromParcel` reads in
 * exactly that order.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

class Accordion(
    val title: String,
    val subtitle: String?,
    var content: ArrayList<AccordionItem>,
    var adapter: GenericBindingAdapter<AccordionItem>? = null
) : CMSBaseClass() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The count comes first so the reader knows how many items to read back.
        parcel.writeInt(content.size)
        content.forEach { accordionItem ->
            accordionItem.writeToParcel(parcel, flags)
        }
        // `writeValue` records the adapter together with its type tag, so null is also written and
        // read back.
        parcel.writeValue(adapter)
    }

    companion object CREATOR : Parcelable.Creator<Accordion> {
        override fun createFromParcel(parcel: Parcel): Accordion {
            // Title is written from a non-null field, so the reader requires a value here.
            val title = parcel.readString()!!
            val subtitle = parcel.readString()
            val arraySize = parcel.readInt()
            val content = arrayListOf<AccordionItem>()
            repeat(arraySize) {
                content.add(AccordionItem.createFromParcel(parcel))
            }

            // `readValue` returns `Any?`, so the cast to the adapter type is unchecked.
            @Suppress("UNCHECKED_CAST")
            val adapter = parcel.readValue(Accordion::class.java.classLoader) as GenericBindingAdapter<AccordionItem>?

            return Accordion(title, subtitle, content, adapter)
        }

        override fun newArray(size: Int): Array<Accordion?> {
            return arrayOfNulls(size)
        }
    }
}
