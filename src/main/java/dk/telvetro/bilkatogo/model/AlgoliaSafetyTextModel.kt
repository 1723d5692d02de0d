/*
 * Groups a titled list of safety text items for Gson and Parcelable use, nesting each item's
 * parcel data inside its own.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AlgoliaSafetyTextModel(
  @SerializedName(value = "title") val title: String,
  @SerializedName(value = "items") val items: ArrayList<AlgoliaSafetyTextItem>
): Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The parcel layout is the title, then the item count, then each item's two strings inline, so
   * the reader must consume them in exactly this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeInt(items.size)
    items.forEach { it.writeToParcel(dest, flags)}
  }


  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AlgoliaSafetyTextModel> = object : Parcelable.Creator<AlgoliaSafetyTextModel> {
      override fun createFromParcel(source: Parcel): AlgoliaSafetyTextModel {
        val title = source.readString()!!
        val listSize = source.readInt()
        val safetyTextItems = arrayListOf<AlgoliaSafetyTextItem>()
        // The loop runs once per stored count, and each pass advances the shared parcel through
        // one item; for example, a count of 2 consumes four strings after the title.
        for(i in 0 until listSize) {
          safetyTextItems.add(AlgoliaSafetyTextItem.CREATOR.createFromParcel(source))
        }

        return AlgoliaSafetyTextModel(title = title, items = safetyTextItems)
      }
      override fun newArray(size: Int): Array<AlgoliaSafetyTextModel?> = arrayOfNulls(size)
    }
  }
}
