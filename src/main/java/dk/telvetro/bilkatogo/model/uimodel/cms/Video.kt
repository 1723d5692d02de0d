/*
 * Holds a video's URL, YouTube and Vimeo IDs, preview image and caption, all optional, and
 * flattens them into a Parcel and back as five strings in one fixed order.
 */
package dk.telvetro.bilkatogo.model.uimodel.cms

import android.os.Parcel
import android.os.Parcelable

class Video(
    val videoUrl: String? = null, // URL of the video
    val youtubeID: String?, // ID of a YouTube video
    val vimeoID: String?, // ID of a Vimeo video
    val previewImageUrl: String?, // Preview image URL
    val caption: String?
) : CMSBaseClass() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable strings pass through as null, so no presence flags are needed here, unlike for a
     * nested object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrl)
        dest.writeString(youtubeID)
        dest.writeString(vimeoID)
        dest.writeString(previewImageUrl)
        dest.writeString(caption)
    }

    companion object {
        const val YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v="
        const val VIMEO_BASE_URL = "https://vimeo.com/"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                return Video(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }
}
