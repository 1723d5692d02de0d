/*
 * Carries a zipcode lookup result: the city, a customer message, the HD validity and limit flags
 * and a pick-up zone id, as a parcelable page item. It also builds display text that marks the
 * zipcode.
 */
package dk.telvetro.bilkatogo.model

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication

class ZipcodeInfo(
        val zipcode: String,
        val city: String,
        val customerInfo: String,
        val isValidForHd:Boolean,
        val isLimitedForHd: Boolean,
        val pickUpZoneID: String
) : ParcelablePageItem(){


        // Dimmed text with the zipcode highlighted and underlined
        val showText : SpannableString
                get(){
                        // A fresh SpannableString is built on each get, from the close_by_zipcode
                        // resource formatted with the zipcode.
                        val string = B2GApplication.instance.applicationContext.getString(R.string.close_by_zipcode,zipcode)
                        val spannable = SpannableString(string)
                        spannable.setSpan(ForegroundColorSpan(B2GApplication.instance.applicationContext.getColor(R.color.colorDimmed)), 0, string.length, 0)
                        val zipStart = string.indexOf(zipcode)
                        // indexOf takes the zipcode's first match. If it starts at 10, the zipcode
                        // 8000 gets spans 10 to 14, with the end excluded, laid over the
                        // full-length dimmed span.
                        spannable.setSpan(ForegroundColorSpan(B2GApplication.instance.applicationContext.getColor(R.color.colorPrimaryBlue)), zipStart, zipStart + zipcode.length, 0)
                        spannable.setSpan(UnderlineSpan(),zipStart, zipStart + zipcode.length, 0)

        return spannable
        }


        companion object {
                const val emailFormLink = "https://www.shop.example/inspiration/om-os/hjemmelevering"
        }

}
