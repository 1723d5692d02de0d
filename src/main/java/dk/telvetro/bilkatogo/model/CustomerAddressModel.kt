/*
 * Holds an address split into its parts, with an optional wash result, and builds two display
 * lines from it. For each part, the methods read that part's counter in the wash result's
 * difference and bold the part with a StyleSpan when the counter is above zero. Otherwise the part
 * stays plain text. A missing wash result or difference counts as zero, so nothing is bolded.
 * getAddressLine bolds only when isSuggestedAddress is true, while getZipAndCityText bolds
 * whatever that flag is.
 */
package dk.telvetro.bilkatogo.model

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan

class CustomerAddressModel(
    val roadName: String,
    val houseNumber: String,
    val floor: String,
    val door: String,
    val zipcode: String,
    val city: String,
    val isSuggestedAddress: Boolean,
    val dawaUID: String? = null,
    val washResult: DawaAddressWashResult? = null
) : ParcelablePageItem() {
    fun getZipAndCityText(): CharSequence {
        // Example: a postNumber difference of 1 makes the zip bold, so only the zip in "8000
        // Aarhus" is bold.
        val postNumber = washResult?.difference?.postNumber ?: 0
        val postNumberText: CharSequence
        if(postNumber > 0) {
            postNumberText = SpannableStringBuilder().apply {
                // start is 0 because the builder is empty, so the span covers exactly the appended
                // text.
                val start = this.length
                append(zipcode)
                setSpan(StyleSpan(Typeface.BOLD), start, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            postNumberText = zipcode
        }
        val cityNumber = washResult?.difference?.city ?: 0
        val cityText: CharSequence
        if(cityNumber > 0) {
            cityText = SpannableStringBuilder().apply {
                val start = this.length
                append(city)
                setSpan(StyleSpan(Typeface.BOLD), start, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            cityText = city
        }
        // TextUtils.concat keeps the spans of each part in the joined result.
        return TextUtils.concat(postNumberText, " ", cityText)
    }

    fun getAddressLine(): CharSequence {
        val streetNameSpan = washResult?.difference?.streetName ?: 0
        val roadNameText: CharSequence
        // Unlike the zip and city, these street parts are bolded only for a suggested address.
        if(streetNameSpan > 0 && isSuggestedAddress) {
            roadNameText = SpannableStringBuilder().apply {
                val start = this.length
                append(roadName)
                setSpan(StyleSpan(Typeface.BOLD), start, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            roadNameText = roadName
        }
        val houseNumberSpan = washResult?.difference?.houseNumber ?: 0
        val houseNumberText: CharSequence
        if(houseNumberSpan > 0 && isSuggestedAddress) {
            houseNumberText = SpannableStringBuilder().apply {
                val start = this.length
                append(houseNumber)
                setSpan(StyleSpan(Typeface.BOLD), start, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            houseNumberText = houseNumber
        }
        val floorSpan = washResult?.difference?.floor ?: 0
        val floorText: CharSequence
        if(floorSpan > 0 && isSuggestedAddress) {
            floorText = SpannableStringBuilder().apply {
                val start = this.length
                append(floor)
                setSpan(StyleSpan(Typeface.BOLD), start, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            floorText = floor
        }

        val doorSpan = washResult?.difference?.door ?: 0
        val doorText: CharSequence
        if(doorSpan > 0 && isSuggestedAddress) {
            doorText = SpannableStringBuilder().apply {
                val start = this.length
                append(door)
                setSpan(StyleSpan(Typeface.BOLD), start, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            doorText = door
        }
        // A floor that is not blank gets a leading space and a trailing dot, and a door that is
        // not blank gets a leading space. Blank parts are dropped. Example: road "Vej", number
        // "1", floor "2" and door "th" give "Vej 1 2. th", and with a blank floor and door the
        // result is "Vej 1".
        return TextUtils.concat(roadNameText, " ", houseNumberText, if(floorText.isBlank()) "" else TextUtils.concat(" ", floorText, "."), if(doorText.isBlank()) "" else TextUtils.concat(" ", doorText))
    }
}
