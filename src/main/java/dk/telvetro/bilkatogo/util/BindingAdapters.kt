/*
 * Data-binding adapters that let layout attributes drive images, text styling, padding, layout
 * params and constraints on views. Each top-level function is registered with @BindingAdapter, so
 * generated binding code calls it when a bound value changes, and the functions keep no state
 * between calls. setImageWithGlide and setImgSource both load strings containing "http" through
 * Glide and treat other strings as drawable names, which they pass to the String overload of
 * setImageResource. Text adapters build SpannableStrings or join parts with " | ". Layout adapters
 * either reassign modified layout params or clone the parent's ConstraintSet, change it and apply
 * it back.
 */
package dk.telvetro.bilkatogo.util

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.AlgoliaAwardModel
import dk.telvetro.bilkatogo.ui.EnergyRatingView

import java.util.Locale

import jp.wasabeef.glide.transformations.GrayscaleTransformation

@BindingAdapter("android:srcString")
fun ImageView.setImageResource(resource: String) {

    // An empty name returns early and leaves the current image in place.
    if (resource.isNotEmpty()) {
        // getIdentifier returns 0 when no drawable has this name.
        val drawableId = this.context.resources.getIdentifier(
            resource,
            "drawable",
            this.context.packageName
        )

        setImageResource(drawableId)
    }

}

@BindingAdapter("android:srcTint")
fun ImageView.setImageResource(resource: Int?) {
    // resource is a colour resource id. A null id returns before the filter is touched, so any
    // earlier tint stays. SRC_IN recolours the drawable while keeping its own alpha shape.
    this.setColorFilter(
        context.getColor(resource ?: return),
        PorterDuff.Mode.SRC_IN
    )
}

@BindingAdapter("android:srcSelector")
fun ImageView.setImageDrawable(resource: Int?) {
    // Both a null id and a null drawable from getDrawable end the call without changing the view.
    val drawable: Drawable = context.getDrawable(
        resource ?: return
    ) ?: return

    // keeps changes from affecting other users of the same resource
    drawable.mutate()

    this.setImageDrawable(
        drawable
    )
}

@BindingAdapter("android:glideImageUrl", "android:toGrayScale")
fun ImageView.setImageWithGlide(glideImgUrl: String?, toGrayScale: Boolean = false) {
    // A non-empty string without "http" is taken as a drawable name. A null string reaches the
    // else branch and returns at the Elvis before Glide is called, so the previous image remains.
    if (!glideImgUrl.isNullOrEmpty() && !glideImgUrl.contains("http")) {
        setImageResource(
            glideImgUrl ?: return
        )
    } else {
        // The grayscale path applies GrayscaleTransformation instead of centerInside. In both
        // paths a failed load shows default_product_image.
        if (toGrayScale) {
            Glide.with(context)
                .load(
                    glideImgUrl ?: return
                )
                .apply(RequestOptions.bitmapTransform(GrayscaleTransformation()))
                .error(R.drawable.default_product_image)
                .into(this)
        } else {
            Glide.with(context)
                .load(
                    glideImgUrl ?: return
                )
                .centerInside()
                .error(R.drawable.default_product_image)
                .into(this)
        }
    }
}

@BindingAdapter("android:overlay")
fun ImageView.setOverlayImage(overlayImg: String?) {
    // Android resource names cannot contain hyphens. For example, "sale-badge" becomes
    // "sale_badge" before the lookup by name.
    this.setImageResource(
        (overlayImg ?: return)
            .replace("-", "_")
    )
}

@BindingAdapter("android:youtubeImgUrl")
fun ImageView.youtubeImage(youtubeImgUrl: String?) {
    Glide.with(this.context)
        .load(youtubeImgUrl ?: return)
        .into(this)
}

@BindingAdapter("android:imgSource")
fun ImageView.setImgSource(imgSource: Any?) {
    if (imgSource == null) {
        return
    } else {
        // The safe cast makes a String with "http" go to Glide. Every other non-null value goes to
        // the drawable-name branch.
        if ((imgSource as? String)?.contains("http") == true) {
            Glide.with(context)
                .load(
                    imgSource as String
                )
                .error(R.drawable.default_product_image)
                .into(this)
        } else {
            setImageResource(
                imgSource as String
            )
        }
    }
}

@BindingAdapter("android:strike")
fun AppCompatTextView.setStrike(strike: Boolean?) {
    if (strike == true) {
        // Assigning paintFlags replaces the whole flag set, so any other paint flags are cleared.
        // Both branches keep anti-aliasing.
        paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or
                Paint.ANTI_ALIAS_FLAG
    } else {
        paintFlags = Paint.ANTI_ALIAS_FLAG
    }
}

@BindingAdapter("android:color")
fun AppCompatTextView.setColor(color: Int) {
    // color is a colour resource id, not a colour value, so it is resolved through the context
    // first.
    val textColor: Int = context.getColor(color)
    setTextColor(textColor)
}

@BindingAdapter("android:start", "android:top", "android:bottom", "android:end")
fun View.setCustomPadding(start: Int, top: Int, bottom: Int, end: Int) {
    // All four values are treated as dp and converted with dpToPx.
    val startPadding: Int = context.dpToPx(start.toFloat())
    val topPadding: Int = context.dpToPx(top.toFloat())
    val endPadding: Int = context.dpToPx(end.toFloat())
    val bottomPadding: Int = context.dpToPx(bottom.toFloat())
    // setPadding takes left, top, right, bottom. That is why end is passed third and bottom
    // fourth, whatever the attribute order.
    setPadding(startPadding, topPadding, endPadding, bottomPadding)
}

@BindingAdapter(
    "layout_conditionalConstraint_startSide",
    "layout_conditionalConstraint_toEndId",
    "layout_conditionalConstraint_elseToEndId",
    "layout_conditionalConstraint_endSide",
    "layout_conditionalConstraint_condition"
)
fun View.setConditionalConstraint(
    startSide: Int,
    endId: Int,
    elseEndId: Int,
    endSide: Int,
    condition: Boolean
) {
    // Outside a ConstraintLayout the adapter does nothing.
    val constraintLayout: ConstraintLayout = parent as? ConstraintLayout ?: return

    val constraintSet: ConstraintSet = ConstraintSet()
    // Cloning copies the layout's current constraints, so applying the set changes only the one
    // connection made below.
    constraintSet.clone(constraintLayout)

    // condition picks the target view: startSide of this view is connected to endSide of endId
    // when true, or of elseEndId when false.
    if (condition) {
        constraintSet.connect(
            id,
            startSide,
            endId,
            endSide
        )
    } else {
        constraintSet.connect(
            id,
            startSide,
            elseEndId,
            endSide
        )
    }

    constraintSet.applyTo(constraintLayout)
}

@BindingAdapter("layout_width_custom")
fun View.setLayoutWidth(width: Int) {
    // Values are used as pixels without dp conversion. Reassigning the params makes the view
    // request a new layout, which changing the field alone would not do.
    val layoutParams: ViewGroup.LayoutParams = layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

@BindingAdapter("android:centerHorizontally")
fun View.setCenterHorizontally(centerHorizontally: Boolean) {
    // This cast holds only when the parent is a RelativeLayout.
    val lp = layoutParams as RelativeLayout.LayoutParams

    // Passing 0 as the rule value removes CENTER_HORIZONTAL, so a false value undoes an earlier
    // true.
    lp.addRule(
        RelativeLayout.CENTER_HORIZONTAL,
        if (centerHorizontally) RelativeLayout.TRUE else 0
    )

    layoutParams = lp
}

@BindingAdapter("layout_height_custom")
fun View.setLayoutHeight(height: Float) {
    val layoutParams: ViewGroup.LayoutParams = layoutParams
    // toInt truncates, e.g. 12.7 becomes 12 pixels.
    layoutParams.height = height.toInt()
    this.layoutParams = layoutParams
}

@BindingAdapter("android:priceText")
fun AppCompatTextView.setPriceText(price: Long) {
    setFormattedPrice(
        price = price
    )
}

@BindingAdapter("android:isSelected")
fun ImageButton.setIsSelected(isSelected: Boolean) {
    this.isSelected = isSelected
}

@BindingAdapter("android:isSelected")
fun Button.setIsSelected(isSelected: Boolean) {
    this.isSelected = isSelected
}

@BindingAdapter("android:offerText", "android:isMultiPromo")
fun AppCompatTextView.setOfferText(text: String?, isMultiPromo: Boolean) {
    if (text.isNullOrEmpty()) {
        return
    } else {
        when {
            // Both words are matched case-insensitively as substrings, so any word containing
            // those letters also takes this branch.
            text.contains(other = "for", ignoreCase = true) ||
                    text.contains(other = "Spar", ignoreCase = true) -> {

                // The text is split at its last space. For example, "5 for 100,00" gives "5 for"
                // and "100,-". Text with no space yields the whole string for both parts.
                val offerAmount: String = text.substringBeforeLast(" ")

                val offerPrice: String = text
                    .substringAfterLast(" ")
                    .replace(oldValue = ",00", newValue = ",-")

                //5 for 100,-
                if (offerAmount.contains("Mix")) {
                    this.maxLines = 2
                    // The -1 is extra spacing in pixels and the multiplier is 1, which pulls the
                    // two lines slightly closer.
                    this.setLineSpacing(-1F, 1F)
                } else {
                    this.maxLines = 4
                }

                setMultilineText(
                    descriptionText = offerAmount,
                    priceText = offerPrice,
                    isUnderlined = isMultiPromo
                )

                // Turns on OpenType stylistic set 01 of the font for the multiline offer text.
                fontFeatureSettings = "ss01"

            }

            else -> {
                // The upper-cased copy is what gets displayed. The span ranges below use the
                // length of the original text.
                val string: String = text.uppercase(Locale.getDefault())
                val spannableString: SpannableString = SpannableString(string)

                spannableString.setSpan(
                    RelativeSizeSpan(0.75F),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Lower-casing makes both checks case-insensitive. Matching texts get an extra
                // font span over the whole string.
                if (text.lowercase().contains("skarp") ||
                    text.lowercase().contains("se her")
                ) {
                    spannableString.setSpan(
                        FontSpan(
                            FontHelper.getBilkaSansBlackTypeface(context)
                        ),
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Counting spaces allows one line per word. For example, two spaces give maxLines
                // 3.
                var counter: Int = 0

                for (i in text.indices) {
                    if (text[i] == ' ') {
                        counter++
                    }
                }

                this.maxLines = counter + 1
                this.text = spannableString
            }
        }
    }
}

@BindingAdapter("android:plusOfferAmount", "android:plusOfferPrice", "android:isMultiPromo")
fun AppCompatTextView.setOfferText(
    amount: Int?,
    price: Long?,
    isMultiPromo: Boolean
) {

    if (amount == null || price == null) {
        return
    } else {

        // With more than one item, the first space of the formatted string becomes a line break,
        // splitting the description over two lines.
        var text: String = if (amount > 1)
            context.getString(R.string.plus_mix_offer, amount.toString()).replaceFirst(" ", "\n")
        else context.getString(R.string.plus_price)

        // A price ending in ",00" is shown with ",-" instead, as in the String overload.
        val priceText: String = producePriceToString(price, "")
            .replace(",00", ",-")

        setMultilineText(
            descriptionText = text,
            priceText = priceText,
            isUnderlined = isMultiPromo
        )

        fontFeatureSettings = "ss01"

    }

}

@BindingAdapter("android:plusOfferText", "android:isMultiPromo")
fun AppCompatTextView.setPlusOfferText(plusOfferText: Pair<String, String>?, isMultiPromo: Boolean) {
    // A null pair changes nothing, so the view keeps its previous text.
    plusOfferText?.let { pair ->

        setMultilineText(
            descriptionText = pair.first,
            priceText = pair.second,
            isUnderlined = isMultiPromo
        )

    }
}

@BindingAdapter("android:award", "android:isPDP")
fun AppCompatTextView.setAwardText(award: AlgoliaAwardModel?, isPDP: Boolean) {
    award?.let {
        // Visibility is set again on every non-null award, so a view hidden by an earlier null
        // award shows again.
        visibility = View.VISIBLE
        text = if (isPDP) it.longName else it.shortName

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        setTextColor(Color.parseColor(it.textColor))
        setBackgroundColor(Color.parseColor(it.backgroundColor))

    } ?: kotlin.run { visibility = View.GONE }
}


@BindingAdapter("android:brand", "android:subBrand", "android:uom", "android:uomPriceText", "android:truncated")
fun AppCompatTextView.setProductInfoText(
    brand: String,
    subBrand: String?,
    uom: String?,
    uomPriceText: String,
    truncated: Boolean
) {
    // When truncated is false, brand and subBrand are passed through getTruncatedString with 20.
    // When true, they are used as given.
    var brand: CharSequence = if (truncated) brand else getTruncatedString(
        brand,
        20
    )

    brand = SpannableString(brand)
    // Only the brand part is bold. The remaining parts are plain.
    brand.setSpan(StyleSpan(Typeface.BOLD), 0, brand.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    var subBrand: CharSequence =
        if (truncated) subBrand ?: "" else getTruncatedString(
            subBrand ?: "",
            20
        )
    subBrand = SpannableString(subBrand)

    // For example, brand "A", no subBrand, uom "kg" and uomPriceText "20,00" give "A | kg |
    // 20,00". An empty uom leaves a leading space before the price text.
    var uom: String = if (uom.isNullOrEmpty()) "" else "$uom |"
    uom = "$uom $uomPriceText"
    val uomAndUomPriceText: CharSequence = SpannableString(uom)

    setText(
        TextUtils.concat(
            brand,
            if (brand.isEmpty()) "" else " | ",
            if (subBrand.isEmpty()) "" else "$subBrand | ",
            uomAndUomPriceText
        )
    )
}

@BindingAdapter("android:uom", "android:uomPriceText", "android:separated")
fun AppCompatTextView.setUomAndUomPriceText(
    uom: String,
    uomPriceText: String,
    isSeparated: Boolean
) {
    // For example, "kg" and "20,00" give "kg | 20,00", with one leading space when isSeparated is
    // true.
    val separatedUomAndUomPriceText: String = (if (isSeparated) " " else "") + "$uom | $uomPriceText"
    text = separatedUomAndUomPriceText
}

@BindingAdapter("android:brand", "android:subBrand")
fun AppCompatTextView.setBrandAndSubBrand(brand: String, subBrand: String?) {
    val spannable: SpannableString = SpannableString(brand).apply {
        setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // When both parts are empty, the text is cleared and the ellipsis check below is skipped.
    if (
        spannable.isEmpty() &&
        (subBrand.isNullOrEmpty())
    ) {
        text = ""
        return
    }

    // For example, "A" and "B" give "A | B |", "A" alone gives "A |", and "B" alone gives "B |".
    val separatedSubBrand: String = when {
        spannable.isEmpty() -> subBrand ?: ""
        subBrand.isNullOrEmpty() -> ""
        else -> " | $subBrand"
    }

    text = TextUtils.concat(
        spannable,
        separatedSubBrand,
        " |"
    )

    // hide the view when its whole text ends up ellipsized
    post {
        // Posting delays the check until after the new text has been laid out. If there is still
        // no layout, the check is dropped. This adapter never sets the view back to visible.
        val layout: Layout = this.layout ?: return@post
        if (layout.lineCount > 0) {
            val lastLine: Int = layout.lineCount - 1
            val ellipsisCount: Int = layout.getEllipsisCount(lastLine)

            if (
                ellipsisCount > 0 &&
                ellipsisCount == this.text.length
            ) {
                this.visibility = View.GONE
            }
        }
    }
}

@BindingAdapter("layoutMarginTop")
fun View.setLayoutMarginTop(dimen: Float) {
    // The cast throws ClassCastException if the view's params carry no margins. Reassigning the
    // params triggers a new layout. The three adapters below follow the same steps.
    val layoutParams: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = dimen.toInt()
    this.layoutParams = layoutParams
}

@BindingAdapter("layoutMarginEnd")
fun View.setLayoutMarginEnd(dimen: Float) {
    val layoutParams: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.rightMargin = dimen.toInt()
    this.layoutParams = layoutParams
}

@BindingAdapter("layoutMarginStart")
fun View.setLayoutMarginStart(dimen: Float) {
    val layoutParams: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.leftMargin = dimen.toInt()
    this.layoutParams = layoutParams
}

@BindingAdapter("layoutMarginBottom")
fun View.setLayoutMarginBottom(dimen: Float) {
    val layoutParams: ViewGroup.MarginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.bottomMargin = dimen.toInt()
    this.layoutParams = layoutParams
}

@BindingAdapter("android:htmlText")
fun AppCompatTextView.setHtmlText(text: String) {
    // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
    setText(
        HtmlCompat.fromHtml(text, 0)
    )
}

@BindingAdapter("minimumHeight")
fun View.setMinimumHeight(dimen: Int) {
    // The value is in pixels and is used as given.
    minimumHeight = dimen
}

@BindingAdapter("imageRatio")
fun ImageView.setConstraintRatio(ratio: String) {
    // Unlike setConditionalConstraint, this casts without a check, so a parent of another type
    // throws. ratio uses the ConstraintLayout form, such as "16:9".
    val constraintLayout: ConstraintLayout = parent as ConstraintLayout
    val constraintSet: ConstraintSet = ConstraintSet()

    constraintSet.clone(constraintLayout)
    constraintSet.setDimensionRatio(id, ratio)
    constraintSet.applyTo(constraintLayout)
}

@BindingAdapter("paddingVerticalCustom")
fun ConstraintLayout.setPaddingHorizontalCustom(dimen: Float) {
    val verticalPadding: Int = dimen.toInt()

    // Left and right padding are reset to 0 on every call.
    setPadding(0, verticalPadding, 0, verticalPadding)
}

@BindingAdapter(
    "rating",
    "colorCode",
    "scale",
    "ratingFontSize"
)
fun EnergyRatingView.setEnergyRatingData(
    rating: String,
    colorCode: String,
    scale: String,
    ratingFontSize: Float
) {
    this.rating = rating
    this.colorCode = colorCode
    this.fontSize = ratingFontSize
    this.scale = scale

    // The four properties are set first, then invalidate requests a redraw so the view draws with
    // the new values.
    invalidate()
}

@BindingAdapter("customMarginStart")
fun AppCompatTextView.setCustomMarginStart(dimen: Float) {
    // The value is applied as left padding in pixels, and the other three paddings are reset to 0.
    setPadding(dimen.toInt(), 0, 0, 0)
}
