/*
 * Holds one titled text entry that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable, written and rebuilt as two strings in the same order.
 */
package dk.telvetro.bilkatogo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AlgoliaSafetyTextItem(
  @SerializedName(value = "title") val title: String,
  @SerializedName(value = "value") val value: String
): Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(value)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AlgoliaSafetyTextItem> = object : Parcelable.Creator<AlgoliaSafetyTextItem> {
      // Strings are read back in write order, title then value; if either string comes back null,
      // the !! throws a NullPointerException.
      override fun createFromParcel(source: Parcel): AlgoliaSafetyTextItem = AlgoliaSafetyTextItem(source.readString()!!, source.readString()!!)
      override fun newArray(size: Int): Array<AlgoliaSafetyTextItem?> = arrayOfNulls(size)
    }
  }
}
