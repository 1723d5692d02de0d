/*
 * Collects app-wide helpers that turn prices in øre, yyyy-MM-dd date strings and category link
 * paths into display text, colours and navigation arguments. Many of them read shared state from
 * the application singleton: the customer, its basket manager with the cart and chosen delivery
 * date, the category manager, and the structure with the delivery fee and features. The pick up
 * time and home delivery row helpers come in sets that each test the same condition, so a row's
 * tint, end icon, end text and title stay consistent. Link parsing matches path segments against
 * the loaded categories and packs the result into a Bundle.
 */
package dk.telvetro.bilkatogo.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.icu.text.NumberFormat
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.AvailableDatesResponse
import dk.telvetro.bilkatogo.model.DateTime
import dk.telvetro.bilkatogo.model.DawaAddress
import dk.telvetro.bilkatogo.model.DeliveryDate
import dk.telvetro.bilkatogo.model.PickUpInterval
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ReplacementSetting
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Builds a ViewModelProvider.Factory that calls f on every create. The requested class is not
 * checked, so the caller must ask for the same type that f returns.
 */
fun <VM : ViewModel> viewModelFactory(f: () -> VM) = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return f() as T
    }
}

/**
 * Splits a price in øre into its whole and decimal parts. For example, 1999 becomes 19.99, is
 * formatted "19.99" or "19,99" depending on the default locale, is normalised to a dot and is
 * split into ("19", "99"); 50 gives ("0", "50").
 */
fun producePrice(price: Long): Pair<String, String> {
    val productPrice = price.toDouble()/100

    val seperatedPrice = when {
        // Below one krone the "0.00" pattern keeps the leading zero. "###.00" requires no integer
        // digit and would format 0.5 as ".50".
        productPrice < 1 -> {
            DecimalFormat("0.00").format(productPrice)
        }
        else -> {
            DecimalFormat("###.00").format(productPrice)
        }
    }.replace(",", ".").split(".")

    // getOrNull handles a formatted value with no separator by leaving the decimal part empty.
    return Pair(seperatedPrice[0], seperatedPrice.getOrNull(1) ?: "")
}

/**
 * Formats a price in øre with a comma as the decimal separator, followed by the given suffix. For
 * example, 1999 gives "19,99 kr." and 50 gives "0,50 kr.". A null price gives an empty string
 * without the suffix.
 */
@SuppressLint("DefaultLocale")
fun producePriceToString(price: Long?, extension: String = " kr."): String {
    if (price == null) return ""
    val productPrice = price.toDouble()/100

    val formattedPrice = when {
        productPrice < 1 -> {
            DecimalFormat("0.00").format(productPrice)
        }
        else -> {
            DecimalFormat("###.00").format(productPrice)
        }
    }.replace(".",",")

    return formattedPrice + extension
}

/**
 * Uses the ICU currency format for the Danish locale, so the currency sign and separators come
 * from that locale and not from the device.
 */
@SuppressLint("DefaultLocale")
fun produceCurrencyFormatToString(price: Long?, addMinusSign: Boolean = false, appendParenthesis: Boolean = false): String {
    if (price == null) return ""

    // The price is in øre, e.g. 1999 is formatted as 19,99 kroner.
    var priceFormatted = NumberFormat.getCurrencyInstance(Locale("da","DK"))
        .format((price/100.0))

    // The minus is added only when missing, so a negative price does not get a second one.
    // Parentheses are applied afterwards and enclose the sign as well.
    if(addMinusSign){
        if(!priceFormatted.contains("-")){
            priceFormatted = "-$priceFormatted"
        }
    }
    // A sum that is drawn from another payment, such as a gift card, is shown in parentheses.
    if (appendParenthesis) priceFormatted = "($priceFormatted)"

    return priceFormatted
}

/**
 * Converts øre to kroner as a Double, e.g. 1999 gives 19.99. A null price counts as 0.0.
 */
fun producePriceToDouble(price: Long?): Double {
    if (price == null) return 0.0
    return price/100.0
}

/**
 * Writes units with a comma decimal, followed by the unit of measure. The net content is added
 * only when it contains an "x": ("0.5", "kg", "2x250g") gives "0,5 kg | 2x250g", while a net
 * content of "500g" is left out.
 */
fun getUnitAndUomText(units: String, uom: String, netContent: String): String {
    return if (netContent.isNotEmpty() && netContent.contains("x")) {
        "${units.replace(".", ",")} $uom | $netContent"
    } else {
        "${units.replace(".", ",")} $uom"
    }
}

/**
 * Formats a price in øre with a comma decimal and no suffix, e.g. 1999 gives "19,99". Zero returns
 * "0,00" at once.
 */
fun produceSinglePrice(price: Long): String {
    if (price == 0L) return "0,00"

    val productPrice = price.toDouble()/100

    val formattedPrice = when {
        productPrice < 1 -> {
            DecimalFormat("0.00").format(productPrice)
        }
        else -> {
            DecimalFormat("###.00").format(productPrice)
        }
    }

    // The replace only changes something when the default locale formats with a dot.
    return when(formattedPrice.contains(".")) {
        true -> formattedPrice.replace(".",",")
        false -> formattedPrice
    }
}

/**
 * Formats a discount like produceSinglePrice but always with a leading minus. Both 500 and -500
 * give "-5,00", because an existing minus is kept. Zero gives "0,00" with no sign.
 */
fun produceSinglePriceForDiscount(price: Long): String {
    if (price == 0L) return "0,00"

    val productPrice = price.toDouble()/100

    val formattedPrice = when {
        productPrice < 1 -> {
            DecimalFormat("0.00").format(productPrice)
        }
        else -> {
            DecimalFormat("###.00").format(productPrice)
        }
    }

    val formattedPriceString = formattedPrice.replace(".",",")

    return when(formattedPriceString.contains("-")) {
        true -> formattedPriceString
        false -> "-$formattedPriceString"
    }
}

/**
 * Builds pick up date text from a yyyy-MM-dd date and optional interval times. The weekday arrays
 * are indexed by Calendar DAY_OF_WEEK minus one (Sunday is 0), and the month array by the 0-based
 * MONTH. The resource arrays must follow that order and length.
 */
fun getPickUpInformation(date: String, intervalStart: String?, intervalEnd: String?, isCheckoutPage: Boolean = false): String {
    val listShortWeekdays = B2GApplication.instance.applicationContext.resources.getStringArray(R.array.list_short_weekdays)
    val listLongWeekdays = B2GApplication.instance.applicationContext.resources.getStringArray(R.array.list_long_weekdays)
    val listMonths = B2GApplication.instance.applicationContext.resources.getStringArray(R.array.list_months)
    val name = B2GApplication.instance.customer.deliveryAddress?.name
    // Parsing uses the device's default time zone. A string that does not match the pattern
    // throws.
    val pickUpDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
    val calendar = GregorianCalendar.getInstance().apply {
        time = pickUpDate!!
    }

    val day = listShortWeekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    val dayForCheckOut = listLongWeekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    val month = listMonths[calendar.get(Calendar.MONTH)]
    val monthIndex = calendar.get(Calendar.MONTH) + 1

    var timeFirst = ""
    var timeSecond = ""


    if(intervalStart != null && intervalEnd != null) {
        // Only the first two characters, the hour, are kept, so "08:00" and "10:00" become "
        // kl.08-10". A value shorter than two characters throws.
        timeFirst = intervalStart.substring(0, 2)
        timeSecond = intervalEnd.substring(0, 2)
    }

    val time = when(timeFirst.isNotEmpty()) {
        true -> " kl.$timeFirst-$timeSecond"
        false -> ""
    }

    // On checkout the text uses the long weekday and the month name, prefixed by the delivery
    // address name when there is one. Elsewhere it is the short weekday, a dot and day/month with
    // a 1-based month, e.g. day 5 of the third month gives "<day>. 5/3 kl.08-10".
    return when(isCheckoutPage) {
        true -> "${if(name.isNullOrEmpty()) "" else "$name, "}$dayForCheckOut ${calendar.get(Calendar.DAY_OF_MONTH)}. $month$time"
        false -> "$day. ${calendar.get(Calendar.DAY_OF_MONTH)}/$monthIndex$time"
    }
}

/**
 * Formats a yyyy-MM-dd date as the short weekday, "D.", day/month with a 1-based month, and the
 * year. For example, day 5 of the third month gives "<day> D. 5/3 <year>".
 */
fun getOrderDateString(date: String): String {
    val listShortWeekdays = B2GApplication.instance.applicationContext.resources.getStringArray(R.array.list_short_weekdays)
    val pickUpDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
    val calendar = GregorianCalendar.getInstance().apply {
        time = pickUpDate!!
    }

    val day = listShortWeekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    val monthIndex = calendar.get(Calendar.MONTH) + 1

    return "$day D. ${calendar.get(Calendar.DAY_OF_MONTH)}/$monthIndex ${calendar.get(Calendar.YEAR)}"

}

/**
 * Returns the basket manager's optimistic price, formatted without the " kr." suffix.
 */
fun getBasketPriceString(): String {
    val basketPrice = B2GApplication.instance.customer.basketManager.optimisticBasketPrice
    val formattedBasketPrice = producePriceToString(basketPrice, "")

    return formattedBasketPrice
}

/**
 * Changes the basket tab title only when the current activity is a MainActivity; any other
 * activity is left untouched. A positive addProductAmount makes the price show even while the
 * basket's product count is still zero.
 */
fun updateBottomNavigationBasketPrice(addProductAmount: Long = 0) {
    val activity = B2GApplication.instance.currentActivity
    if(activity is MainActivity)
        activity.binding.bottomNavigation.menu.findItem(R.id.navigation_basket).title = getBottomNavBasketTitle(addProductAmount)

}

/**
 * Formats the structure's delivery fee and drops a zero decimal part: 2900 gives "29", 2950 gives
 * "29,50" and 0 gives "0".
 */
fun getDeliveryFeeString(): String {
    val deliveryFee = B2GApplication.instance.structure.deliveryFee

    val seperatedPrice = producePrice(deliveryFee)

    val formattedDeliveryFee = when(seperatedPrice.second) {
        "00" -> seperatedPrice.first
        else -> "${seperatedPrice.first},${seperatedPrice.second}"
    }

    return formattedDeliveryFee
}

fun getPickUpTimeItemImage(): String {

    return "baseline_schedule_24"

}

/**
 * The icon is blue while no delivery date is chosen and dimmed once one is.
 * getPickUpTimeItemImageEndTint follows the same rule.
 */
fun getPickUpTimeItemImageTint(): Int {

    return if (getDeliveryDate() == null) R.color.colorPrimaryBlue else R.color.colorDimmed

}

/**
 * The add button appears only on the checkout page when no date is chosen. In every other case,
 * including outside checkout, the row ends in an arrow. getPickUpTimeItemImageEndText uses the
 * same condition, so the icon and its label always match.
 */
fun getPickUpTimeItemImageEnd(isCheckoutPage: Boolean = false): String {
    return when(getDeliveryDate() == null && isCheckoutPage) {
        true -> "add_button"
        false -> "outline_keyboard_arrow_right_24"
    }

}

fun getPickUpTimeItemImageEndText(isCheckoutPage: Boolean = false): String {
    return when(getDeliveryDate() == null && isCheckoutPage) {
        true -> B2GApplication.instance.applicationContext.resources.getString(R.string.add).uppercase(Locale.getDefault())
        false -> ""
    }

}

fun getPickUpTimeItemImageEndTint(): Int {

    return if (getDeliveryDate() == null) R.color.colorPrimaryBlue else R.color.colorDimmed

}

/**
 * Asks the user to choose a time until a delivery date is set, then shows the plain label.
 * getHDTimeItemTitle does the same for home delivery.
 */
fun getPickUpTimeItemTitle(): String {
    return when(getDeliveryDate() == null) {
        true -> B2GApplication.instance.applicationContext.resources.getString(R.string.choose_pickup_time)
        false -> B2GApplication.instance.applicationContext.resources.getString(R.string.pick_up_time)
    }
}

fun getHDTimeItemTitle(): String {
    return when(getDeliveryDate() == null) {
        true -> B2GApplication.instance.applicationContext.resources.getString(R.string.choose_delivery_time)
        false -> B2GApplication.instance.applicationContext.resources.getString(R.string.delivery_time)
    }
}

/**
 * The where-to-place-the-order row of home delivery: its subtitle is the chosen option's text, and
 * until an option is chosen the row is highlighted and ends in an add button, like the pick up
 * time row on the checkout page.
 */
fun getHDOptionSubtitle(): String {
    // hasDeliveryComment is the single condition behind all four HD option helpers. orEmpty turns
    // a null comment into an empty subtitle.
    return if (B2GApplication.instance.customer.hasDeliveryComment()) {
        B2GApplication.instance.customer.getDeliveryComment().orEmpty()
    } else {
        ""
    }
}

fun getHDOptionItemImageTint(): Int {
    return if (B2GApplication.instance.customer.hasDeliveryComment()) R.color.colorDimmed else R.color.colorPrimaryBlue
}

fun getHDOptionImageEnd(): String {
    return when (B2GApplication.instance.customer.hasDeliveryComment()) {
        true -> "outline_keyboard_arrow_right_24"
        false -> "add_button"
    }
}

fun getHDOptionItemImageEndText(): String {
    return when (B2GApplication.instance.customer.hasDeliveryComment()) {
        true -> ""
        false -> B2GApplication.instance.applicationContext.resources.getString(R.string.add).uppercase(Locale.getDefault())
    }
}

/**
 * The rank of the top level category with this name, used to order products and favourites by
 * category; a name that is not among the loaded categories gets the default rank.
 */
fun getCategoryOrderByName(name: String): Int {
    // Names are compared exactly, including case, and the first matching category decides.
    return B2GApplication.instance.categoryManager.categories.firstOrNull { it.name == name }?.rank
        ?: Category.DEFAULT_CATEGORY_RANK
}

/**
 * The row helpers treat a null result as no time chosen yet.
 */
fun getDeliveryDate(): DeliveryDate? {
    return B2GApplication.instance.customer.basketManager.deliveryDate
}

fun getPackagingName(): String? {
    return B2GApplication.instance.customer.basketManager.packagingOptionName
}

/**
 * Joins, in this order: the delivery message; a home delivery label when isHomeDelivery is true;
 * the recipient when it differs from the profile's full name; and the address. Without a profile,
 * the recipient is always added. For example, message "M", home delivery and the customer as
 * recipient give "M, <home delivery>, <address>".
 */
fun getOrderHistoryDeliveryInfo(deliveryMessage: String?, address: String, isHomeDelivery: Boolean?, recipientName: String): String {
    var orderHistoryDeliveryInfo = deliveryMessage ?: ""
    orderHistoryDeliveryInfo += when (isHomeDelivery == true) {
        true -> ", ${B2GApplication.instance.applicationContext.resources.getString(R.string.home_delivery)}"
        false -> ""
    }
    orderHistoryDeliveryInfo += when (recipientName != B2GApplication.instance.customer.profile?.fullName()) {
        true -> ", $recipientName"
        false -> ""
    }
    orderHistoryDeliveryInfo += ", $address"

    return orderHistoryDeliveryInfo
}

/**
 * Uses the chosen date's message only when both the date and the message are set. Otherwise it
 * returns the choose-day-and-time prompt.
 */
fun getDeliveryTimeMessage(): String {
    val deliveryMessage = getDeliveryDate()?.deliveryMessage
    return if (getDeliveryDate()?.deliveryDate != null  && deliveryMessage != null) {
        deliveryMessage
    } else {
        B2GApplication.instance.applicationContext.resources.getString(R.string.choose_day_and_time)
    }
}

/**
 * The when covers every ReplacementType, so a new type must be added here or this will not
 * compile.
 */
fun getSelectedReplacementText(type: ReplacementSetting.ReplacementType): String = when(type){
    ReplacementSetting.ReplacementType.NoReplacement -> B2GApplication.instance.applicationContext.resources.getString(R.string.no_thanks)

    ReplacementSetting.ReplacementType.ReplacementAll -> B2GApplication.instance.applicationContext.resources.getString(R.string.yes_please)

    ReplacementSetting.ReplacementType.NoReplacementForOrganic -> B2GApplication.instance.applicationContext.resources.getString(R.string.only_organic_replacement)
}

/**
 * An address with the HD facility gets the zip and city text instead. For pick up without a chosen
 * date, the result is the address name followed by the choose-pick-up-time prompt. Otherwise it is
 * the checkout form of getPickUpInformation.
 */
fun getPickUpInformationForCheckoutPage(): String {
    val customer = B2GApplication.instance.customer
    val deliveryAddress = customer.deliveryAddress

    // is HD Date
    if (deliveryAddress?.facility == Address.HD_FACILITY)
        return getPickUpInformationForHDCheckoutPage()

    val deliveryDate = customer.basketManager.deliveryDate

    return if (deliveryDate?.deliveryDate == null) {
         val pickUpTime = B2GApplication.instance.applicationContext.resources.getString(R.string.choose_pickup_time)
        "${customer.deliveryAddress?.name}, $pickUpTime"
    } else {
        getPickUpInformation(deliveryDate.deliveryDate, deliveryDate.intervalStart, deliveryDate.intervalEnd, true)
    }
}

/**
 * Combines the selected zip code and city with the delivery time message. Without a chosen date
 * the time part is empty.
 */
fun getPickUpInformationForHDCheckoutPage(): String {
    val customer = B2GApplication.instance.customer
    val deliveryDate = customer.basketManager.deliveryDate

    val hdDeliveryAddress = "${customer.selectedZipcode} ${customer.selectedCity}"
    val hdDeliveryTime = when(deliveryDate?.deliveryDate != null) {
        true -> getDeliveryTimeMessage()
        false -> ""
    }

    return "$hdDeliveryAddress $hdDeliveryTime"

}

/**
 * Maps an order status to a light background colour. InProgress and Confirmed share blue;
 * Cancelled, Uncollected and FullySoldOut share red; unknown statuses fall back to the Invoiced
 * grey. getTextColorBasedOnStatus groups the statuses the same way, so a change here normally
 * needs the matching change there.
 */
fun getBackgroundColorBasedOnStatus(status: String): Int {
    val statusColor = when(status) {
        OrderStatus.InProgress.status,
        OrderStatus.Confirmed.status -> {
            R.color.colorLightBlue
        }
        OrderStatus.Packed.status -> {
            R.color.colorLightGreen
        }
        OrderStatus.Invoiced.status -> {
            R.color.colorLightGray
        }
        OrderStatus.Cancelled.status,
        OrderStatus.Uncollected.status,
        OrderStatus.FullySoldOut.status -> {
            R.color.colorLightRed
        }
        else -> {
            R.color.colorLightGray
        }
    }

    // Resolves the colour resource without a theme.
    return B2GApplication.instance.applicationContext.resources.getColor(statusColor, null)
}

/**
 * Text colour counterpart of the background mapping, with the same status groups and the same grey
 * fallback.
 */
fun getTextColorBasedOnStatus(status: String): Int {
    val statusColor = when(status) {
        OrderStatus.InProgress.status,
        OrderStatus.Confirmed.status -> {
            R.color.colorPrimaryBlue
        }
        OrderStatus.Packed.status -> {
            R.color.colorPrimaryGreen
        }
        OrderStatus.Invoiced.status -> {
            R.color.colorDimmed
        }
        OrderStatus.Cancelled.status,
        OrderStatus.Uncollected.status,
        OrderStatus.FullySoldOut.status -> {
            R.color.colorPrimaryRed
        }
        else -> {
            R.color.colorDimmed
        }
    }

    return B2GApplication.instance.applicationContext.resources.getColor(statusColor, null)
}

/**
 * Returns the localised month name, indexed by the 0-based Calendar month, followed by the year of
 * a yyyy-MM-dd date.
 */
fun getMonthNameAndYearFromDate(date: String): String {

    val listMonths = B2GApplication.instance.applicationContext.resources.getStringArray(R.array.list_months)
    val pickUpDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
    val calendar = GregorianCalendar.getInstance().apply {
        time = pickUpDate!!
    }

    val month = listMonths[calendar.get(Calendar.MONTH)]
    val year = calendar.get(Calendar.YEAR)


    return "$month $year"
}

/**
 * A date with closed text shows that text in upper case instead of the day number. getDateTextSize
 * pairs this with 12sp, against 16sp for the number.
 */
fun getDayFromStringDate(date: DateTime): String {
    return if (date.closedText.isNotEmpty()) {
        date.closedText.uppercase()
    } else {
        val calendar = GregorianCalendar.getInstance()
        val stringDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date.date)
        calendar.time = stringDate!!

        calendar.get(Calendar.DAY_OF_MONTH).toString()
    }
}

fun getDateTextSize(date: DateTime): Float {
    return if (date.closedText.isNotEmpty()) {
        B2GApplication.instance.applicationContext.resources.getDimension(R.dimen.text_size_12sp)
    } else {
        B2GApplication.instance.applicationContext.resources.getDimension(R.dimen.text_size_16sp)
    }

}

/**
 * Returns null when no delivery address is set. parsePathToCategoryArgs puts this id into the
 * offers filter.
 */
fun getPickUpStoreId(): String? {
    val customer = B2GApplication.instance.customer
    return customer.deliveryAddress?.sid
}

/**
 * Returns 0 for a null id, or while the basket manager has no cart.
 */
fun getAmountForProduct(productId: String?): Long {
    if(productId == null) return 0
    val basketManager = B2GApplication.instance.customer.basketManager

    return if(basketManager.cart != null) {
        basketManager.getAmountForProduct(productId)
    } else {
        0L
    }
}

/**
 * Returns "<name>, <address>", or an empty string when no delivery address is set.
 */
fun getDeliveryAddressText(): String {
    val deliveryAddress = B2GApplication.instance.customer.deliveryAddress ?: return ""
    return "${deliveryAddress.name}, ${deliveryAddress.address}"
}

/**
 * Builds the delivery form label followed by either the home delivery label and address, or the
 * pick up label, store name and address. An HD address flagged missingHDAddress falls back to zip
 * and city. Without a delivery address the result is an empty string.
 */
fun getDeliveryAddressTextWithDeliveryType(): CharSequence {
    val deliveryFormIs = B2GApplication.instance.applicationContext.resources.getString(R.string.delivery_form_is)
    val deliveryAddress = B2GApplication.instance.customer.deliveryAddress

    deliveryAddress?.let { address ->

        val deliveryInformation = if (address.facility == Address.HD_FACILITY) { // is HD Date

            val homeDeliveryWithAddress = if(address.missingHDAddress == true)
                "${address.zip} ${address.city}"
            else address.address

            "${B2GApplication.instance.applicationContext.resources.getString(R.string.home_delivery)}, $homeDeliveryWithAddress"
        } else {
            "${B2GApplication.instance.applicationContext.resources.getString(R.string.pick_up)}, ${address.name}, ${address.address}"
        }

        // The prefix, from 0 to its length, is dimmed and everything after it is blue.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing when text is inserted at their
        // edges.
        val spannableDeliveryFormIs = SpannableString(deliveryFormIs + deliveryInformation)
        spannableDeliveryFormIs.setSpan(ForegroundColorSpan(B2GApplication.instance.applicationContext.resources.getColor(R.color.colorPrimaryBlue, null)),
            deliveryFormIs.length, (deliveryFormIs + deliveryInformation).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableDeliveryFormIs.setSpan(ForegroundColorSpan(B2GApplication.instance.applicationContext.resources.getColor(R.color.colorDimmed, null)),
            0, deliveryFormIs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableDeliveryFormIs
    } ?: return ""
}

/**
 * Builds the address of the hqdefault thumbnail image on YouTube's image host for a video key.
 */
fun getYoutubeLink(key: String): String {
    return "https://img.youtube.com/vi/$key/hqdefault.jpg"
}

/**
 * Chooses the number of grid columns from the screen width: one below 360dp, two from 360dp up to
 * 528dp, and three at 528dp or more. For example, 400dp gives 2.
 */
fun getSpanCount(): Int {
    val context = B2GApplication.instance
    val screenWidth = Device.getScreenWidth(context)
    val spanCount = when {
        context.dpToPx(360f) <= screenWidth && context.dpToPx(528f) > screenWidth -> {
            // Min bredde for 2 items plus deres padding
            2
        }
        context.dpToPx(360f) > screenWidth -> {
            // Mindre end 2 item + padding
            1
        }
        else -> {
            // Mindst 3 items + padding
            3
        }
    }
    return spanCount
}

/**
 * Returns a function that waits waitMs before calling destinationFunction and cancels any call
 * still pending, so only the last argument of a burst gets through. With 600 ms, calls at 0 and
 * 300 ms lead to one call, with the second argument, at 900 ms. Each debounce result keeps its own
 * pending job in its closure, and nothing runs once coroutineScope is cancelled.
 */
fun <T> debounce(
    waitMs: Long = 600L,
    coroutineScope: CoroutineScope,
    destinationFunction: (T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(waitMs)
            destinationFunction(param)
        }
    }
}

/**
 * True only when a telephony service exists and its SIM state is ready. A missing service gives
 * false.
 */
fun phoneCallEnabled(): Boolean {
    val telephonyManager = B2GApplication.instance.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    return telephonyManager?.simState == TelephonyManager.SIM_STATE_READY
}

/**
 * The tab title shows the optimistic price only when it is positive and either the basket holds
 * products or addProductAmount is positive. Otherwise it shows the plain basket label.
 */
fun getBottomNavBasketTitle(addProductAmount: Long = 0): String {

    val optimisticBasketPrice = B2GApplication.instance.customer.basketManager.optimisticBasketPrice
    val basketProductAmount = B2GApplication.instance.customer.basketManager.getBasketProductAmount()

    return if (optimisticBasketPrice > 0 && (basketProductAmount > 0 || addProductAmount > 0))
        produceSinglePrice(optimisticBasketPrice)
    else B2GApplication.instance.getString(R.string.basket)

}

/**
 * A missing feature map or an unknown key counts as disabled.
 */
fun isFeatureEnabled(feature: String): Boolean {
    return B2GApplication.instance.structure.features?.get(feature) ?: false
}

/**
 * Cuts the text to length characters and appends "...", so the result is three characters longer
 * than length. For example, a 15-character text cut at 10 gives 13 characters.
 */
fun getTruncatedString(text: String, length: Int): String {
    if (text.length <= length) return text

    return text.substring(0, length) + "..."
}

/**
 * Writes json to a file under the public Documents directory, creating the folders first; an
 * existing file is overwritten. Any exception, such as a storage or permission error, is printed
 * and swallowed, so callers get no failure signal.
 */
fun writeJsonToLocalFile(json: String, fileName: String) {
    try {
        val path = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS
        )
        val dir = File(path, "bilkatogo/response_files/")

        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir.absolutePath, fileName)
        file.createNewFile()
        file.bufferedWriter().use { out -> out.write(json) }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Builds the offer validity text: the leaflet or plus label, then start and end as day/month with
 * 1-based months, then a before-price part only when originalPrice is positive. A missing date or
 * any parse failure gives an empty string.
 */
fun getOfferDateIntervalText(start: String?, end: String?, originalPrice: Long?, isPlusOffer: Boolean = false): String {

    if(start.isNullOrEmpty() || end.isNullOrEmpty()) {
        return ""
    }

    return try {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val calendar = GregorianCalendar.getInstance()

        // One calendar is shared by both dates, so each date's day and month must be read before
        // the next parse replaces its time.
        calendar.time = format.parse(start)!!
        val offerStartDay = calendar.get(Calendar.DAY_OF_MONTH)
        val offerStartMonth = calendar.get(Calendar.MONTH) + 1
        val startDate = "$offerStartDay/$offerStartMonth"

        calendar.time = format.parse(end)!!
        val offerEndDay = calendar.get(Calendar.DAY_OF_MONTH)
        val offerEndMonth = calendar.get(Calendar.MONTH) + 1
        val endDate = "$offerEndDay/$offerEndMonth"

        val isBeforePrice = if(originalPrice != null && originalPrice > 0) {
            " | ${B2GApplication.instance.applicationContext.getString(R.string.before)} ${produceSinglePrice(originalPrice)}"
        } else ""

        val leafletOrPlusOfferText = if(isPlusOffer)  B2GApplication.instance.applicationContext.getString(R.string.plus_price_valid)
        else B2GApplication.instance.applicationContext.getString(R.string.price_valid)

        "$leafletOrPlusOfferText $startDate - $endDate$isBeforePrice"
    } catch (ex: Exception) {
        ""
    }
}

/**
 * Integer-divides the screen dimension in pixels by the cell size converted from dp, and drops any
 * remainder. For example, 1080 px over a 360 px cell gives 3.
 */
fun getDynamicSpanCount(screenDimension: Int, cellSize: Float): Int {
    val context = B2GApplication.instance.applicationContext
    return screenDimension / context.dpToPx(cellSize)
}

/**
 * Rounds the product count down to whole thousands, formats it with the locale's grouping, then
 * shows the groups with dots: 12345 becomes "12.000". A count from 1 to 999 shows "0", and a count
 * of zero gives no hint.
 */
fun getSearchHint(): String {
    return if(B2GApplication.instance.algoliaManager.totalProductsCount > 0) {
        val resource  = B2GApplication.instance.applicationContext.resources
        val rounded = floor(B2GApplication.instance.algoliaManager.totalProductsCount / 1000.0).roundToInt() * 1000

        val formattedRounded = String.format(Locale.getDefault(), "%,d", rounded)

        resource.getString(R.string.search_hint, formattedRounded.replace(',', '.'))
    } else {
        ""
    }
}

fun isStringNullOrEmpty(str: String?): Boolean {
    return str.isNullOrEmpty()
}

fun getColorFromHex(hexColor: String): Int {
    return Color.parseColor(hexColor)
}

/**
 * A product is blocked when either the age rule or the blockbit rule blocks it.
 */
fun isProductBlocked(ageCode: Int, blockbit: Int): Boolean {
    return isBlockedByAge(ageCode) || isBlockedByBlockbit(blockbit)
}

/**
 * Never blocks when there is no cart, when the age code is 0, when the cart has age restriction
 * off, or when the verified code is 999. Otherwise it blocks when the verified code is greater
 * than the product's code. With convertAgeCode mapping 1 to 18 and 2 to 16, a customer verified
 * with code 2 is blocked from a code 1 product.
 */
fun isBlockedByAge(ageCode: Int): Boolean{
    val cart = B2GApplication.instance.customer.basketManager.cart

    if (cart == null) return false
    if(ageCode == 0) return false
    if(cart.ageRestrictionEnabled.not()) return false
    if(cart.stat.verifiedAgeCode == 999) return false

    return cart.stat.verifiedAgeCode > ageCode
}

/**
 * Blocks when the product's and the cart's blockbits share any set bit; for example, 5 and 4 share
 * 4. Without a cart the mask is 0, so nothing is blocked.
 */
fun isBlockedByBlockbit(blockbit: Int): Boolean{
    val cart = B2GApplication.instance.customer.basketManager.cart

    return (blockbit and (cart?.blockbit ?: 0)) > 0
}

/**
 * Shows closed text in upper case, or otherwise the hour of each time, e.g. "08:00" and "10:00"
 * give "08-10". getIntervalTextSize uses 14sp for closed text and 16sp otherwise.
 */
fun getIntervalString(interval: PickUpInterval): String {
    return if (interval.closedText.isNotEmpty()) {
        interval.closedText.uppercase()
    } else {
        "${interval.first.split(":")[0]}-${interval.second.split(":")[0]}"
    }
}

fun getIntervalTextSize(interval: PickUpInterval): Float {
    return if (interval.closedText.isNotEmpty()) {
        B2GApplication.instance.applicationContext.resources.getDimension(R.dimen.text_size_14sp)
    } else {
        B2GApplication.instance.applicationContext.resources.getDimension(R.dimen.text_size_16sp)
    }

}

/**
 * Returns the chosen delivery date while it can still be used, and null otherwise. The date and
 * the interval end are parsed together as "yyyy-MM-dd HH:mm"; if parsing fails there is no date
 * and the result is null.
 */
fun getSelectedDate(dates: AvailableDatesResponse): String? {
    var date: Date? = null
    val dateFormatted = try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        simpleDateFormat.parse("${dates.deliveryDate} ${dates.intervalEnd}")
    } catch (ignored: Exception) {
        null
    }
    if(dateFormatted != null) {
        date = dateFormatted
    }
    var hasInterval = false

    // A slot on the same date with the same start and closed other than 1 keeps the date usable,
    // even after its end time has passed.
    dates.availableIntervals?.forEach { interval ->
        if (interval.date == dates.deliveryDate) {
            val intervalStartExists = interval.intervals.any { timeSlot -> timeSlot.intervalStart == dates.intervalStart && timeSlot.closed != 1 }

            if (intervalStartExists) {
                hasInterval = true
                return@forEach
            }
        }
    }
    // The date is kept when the interval end is now or later, or when such a slot was found.
    return if(date != null && (!date.before(Date()) || hasInterval)) dates.deliveryDate else null
}

/**
 * True only when getSelectedDate keeps a date and that day has a slot matching both the selected
 * start and the selected end.
 */
fun hasSelectedInterval(dates: AvailableDatesResponse): Boolean {
    val date = getSelectedDate(dates)

    return if(date.isNullOrEmpty()) {
        false
    } else {
        // For home delivery the matching slot must also be open, with closed == 0. The pickup
        // branch gives false when no date matches.
        val isHd = B2GApplication.instance.customer.deliveryAddress?.facility == Address.HD_FACILITY
        if(isHd) {
            dates.availableIntervals?.find {
                it.date == date
            }?.intervals?.any {
                it.closed == 0 && it.intervalStart == dates.intervalStart && it.intervalEnd == dates.intervalEnd
            } ?: false
        } else {
            dates.availableIntervals?.firstOrNull {
                it.date == date
            }?.intervals?.any {
                it.intervalStart == dates.intervalStart && it.intervalEnd == dates.intervalEnd
            } ?: false
        }
    }
}

/**
 * Only a title equal to the bilka_plus_savings string gets white text; every other title is black.
 */
fun getSavingsTextColor(title: String): Int {
    return when(title) {
        B2GApplication.instance.applicationContext.resources.getString(R.string.bilka_plus_savings) -> Color.WHITE
        else -> Color.BLACK
    }
}

/**
 * Age blocking takes priority: its message replaces the "00" placeholder with the age from
 * convertAgeCode. Otherwise the longer block message is used only for a blockbit block when isPDP
 * is true. Every other case, including a product that is not blocked, gets the short title.
 */
fun getBlockedMessage(ageCode: Int, blockbit: Int, isPDP: Boolean): String {

    if(isBlockedByAge(ageCode)){
        val age = convertAgeCode(ageCode)
        return B2GApplication.instance.applicationContext.resources.getString(R.string.blocked_by_age_info).replace("00", age)
    }
    if(isBlockedByBlockbit(blockbit) && isPDP) {

        return B2GApplication.instance.applicationContext.resources.getString(R.string.block_product_message)
    } else {
        return B2GApplication.instance.applicationContext.resources.getString(R.string.block_product_title)
    }
}

/**
 * Maps 1 to "18", 2 to "16", and any other code to "15".
 */
fun convertAgeCode(ageToVerify: Int): String {
    return when(ageToVerify){
        1 -> "18"
        2 -> "16"
        else -> "15"
    }
}

/**
 * From API 33 (TIRAMISU) on, the PackageInfoFlags overload is used. A NameNotFoundException means
 * the package is not installed and gives false.
 */
fun isPackageInstalled(packageName: String): Boolean {
    val packageManager = B2GApplication.instance.applicationContext.packageManager
    try {
        val packageInfo = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            false -> packageManager.getPackageInfo(packageName, 0)
        }

        if (packageInfo != null) {
            return true
        }
    } catch (e: PackageManager.NameNotFoundException) {

    }
    return false
}

/**
 * True only when unavailableReason is non-null and non-empty.
 */
fun isProductUnavailable(product: Product): Boolean {
    return if(product.unavailableReason?.isNotEmpty() == true) {
        true
    } else {
        false
    }
}

/**
 * Turns a URL slug into a category name. "-og-" is replaced before single hyphens, which would
 * otherwise already be gone, so "frugt-og-groent" gives "frugt & grønt". The letter pairs are
 * replaced wherever they occur in the text.
 */
fun convertSegmentsToCategoryName(url: String): String {
    return url
        .replace("oe", "ø")
        .replace("ae", "æ")
        .replace("aa", "å")
        .replace("-og-", " & ")
        .replace("-", " ")

}

/**
 * Turns link path segments into a category Bundle. The first segment must name a top-level
 * category, ignoring case, or the result is null.
 */
fun parseLinkToCategoryArgs(
    linkData: ArrayList<String>
): Bundle? {
    if (linkData.isEmpty()) return null

    var category = B2GApplication.instance.categoryManager.categories.firstOrNull {
        it.name.lowercase() == linkData[0].lowercase()
    } ?: return null

    var categoryName = category.name
    var categoryLevel = 1
    val categoryLevelNames = arrayListOf<String>()

    // Each later segment is looked up by cleaned name among the current category's subcategories;
    // a match moves down and raises the level, and a miss stays put. The current name is recorded
    // before each lookup. So for ["A", "b"] with a subcategory "B" the names are ["A", "B"] at
    // level 2, and with no match they are ["A", "A"] at level 1.
    linkData.forEachIndexed { index, name ->
        if (index == 0) return@forEachIndexed

        val cleanedName = cleanCategoryName(name)

        categoryLevelNames.add(category.name)
        category.subCategories?.firstOrNull { subCategory ->
            val cleanedSubCategoryName = cleanCategoryName(subCategory.name)

            cleanedSubCategoryName == cleanedName
        }?.let {
            categoryName = it.name
            ++categoryLevel
            category = it
        }
    }


    val b = Bundle()
    b.putStringArrayList("category_level_names", (ArrayList<String>()).apply {
        addAll(categoryLevelNames)
        add(categoryName)
    })

    b.putInt("category_level", categoryLevel)
    b.putString("facet_filter", getSearchableFacetFilter(category.facetFilter))
    b.putParcelable("category", category)

    return b
}

/**
 * Removes ASCII punctuation, lowercases and trims, keeping inner spaces: " Snacks, Chips! " gives
 * "snacks chips".
 */
private fun cleanCategoryName(name: String): String {
    return name.replace(Regex("\\p{Punct}"), "")
        .lowercase()
        .trim()
}

/**
 * Turns an offers or leaflet path into a top-level category Bundle, with the extra filter text
 * stored under "CategorizedOffers".
 */
fun parsePathToCategoryArgs(
    linkData: ArrayList<String>
): Bundle? {
    if (linkData.isEmpty()) return null

    var categoryName = ""
    var additionalData: String?
    var categoryLevel = 0
    var localizedCategoryKey: String

    // With more than one segment, the second one is the category key at level 1. A lone "offers"
    // or "leaflet" uses its localised name at level 0, together with an in-offer filter for the
    // pick up store or a current-leaflet filter.
    if (linkData.size > 1 && (linkData.contains("offers")
                || linkData.contains("leaflet"))
    ) {
        categoryName = linkData[1]
        localizedCategoryKey = categoryName
        additionalData = ""
        categoryLevel++
    } else if (linkData.size == 1 && linkData.contains("offers")
    ) {
        categoryName = B2GApplication.instance.applicationContext.resources.getString(R.string.offer)
        localizedCategoryKey = categoryName
        additionalData = "isInOffer:${getPickUpStoreId()}"
    } else if (linkData.size == 1 && linkData.contains("leaflet")) {
        categoryName = B2GApplication.instance.applicationContext.resources.getString(R.string.leaflet)
        localizedCategoryKey = categoryName
        additionalData = "isInCurrentLeaflet:true"
    }else {
        localizedCategoryKey = categoryName
        additionalData = ""
        categoryLevel++
    }

    val cleanedLocalizedKey = cleanCategoryName(localizedCategoryKey)

    // Categories are matched on cleaned names, so differences in punctuation and case are ignored.
    // No match gives null.
    val category = B2GApplication.instance.categoryManager.categories.firstOrNull {
        val cleanedCatName = cleanCategoryName(it.name)
        cleanedCatName == cleanedLocalizedKey
    } ?: return null

    categoryName = category.name
    val categoryLevelNames = arrayListOf<String>()
    categoryLevelNames.add(categoryName)

    val facetFilter = category.facetFilter
    // Quotes the value after the first colon, so cat:Foo becomes cat:"Foo". With no colon, indexOf
    // gives -1, so the quote goes at the very start and the whole filter is quoted.
    val additionalDataIndex = facetFilter.indexOf(":") + 1
    val facetFilterBuilder = StringBuilder(facetFilter)
    
    facetFilterBuilder.insert(additionalDataIndex, "\"").append("\"")
    val b = Bundle()
    b.putString("category_name", categoryName)
    b.putParcelable("category", category)
    b.putStringArrayList("category_level_names", categoryLevelNames)
    b.putString("facet_filter", facetFilterBuilder.toString())
    b.putInt("category_level", categoryLevel)
    b.putString("CategorizedOffers", additionalData)

    return b
}

/**
 * Returns the Calendar DAY_OF_WEEK of a yyyy-MM-dd date, from 1 for Sunday to 7 for Saturday. A
 * string that does not match the pattern throws.
 */
fun getDayOfWeek(date: String): Int {
    val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
    val c = Calendar.getInstance()
    if (formattedDate != null) {
        c.time = formattedDate
    }
    return c[Calendar.DAY_OF_WEEK]
}

/**
 * Returns a spinner that is already running. A centerRadius of 0 lets the ring size itself from
 * the drawable's bounds, and the stroke is 5 pixels wide.
 */
fun getCircularProgress(color: Int = Color.WHITE): CircularProgressDrawable {
    return CircularProgressDrawable(B2GApplication.instance.applicationContext).apply {
        strokeWidth = 5f
        centerRadius = 0f
        setColorSchemeColors(color)
        setVisible(true, true)
        start()
    }
}

/**
 * Formats the road name and house number, and adds the floor with a trailing dot when there is
 * one, e.g. "Road 12, 3.". The String overload below builds the same text from separate parts.
 */
fun getDeliveryStreet(address: DawaAddress): String {
    return if(address.floor.isNullOrEmpty()) {
        "${address.roadName} ${address.houseNumber}"
    } else {
        "${address.roadName} ${address.houseNumber}, ${address.floor}."
    }
}

fun getDeliveryStreet(roadName: String, houseNumber: String, floor: String? = ""): String {
    return if(floor.isNullOrEmpty()) {
        "$roadName $houseNumber"
    } else {
        "$roadName $houseNumber, $floor."
    }
}

/**
 * The result always ends with the selected zip code and city, prefixed by the delivery address
 * line when one is set.
 */
fun getCurrentAddress(): String {
    val customer = B2GApplication.instance.customer
    val deliveryAddress = customer.deliveryAddress

    return if (deliveryAddress?.address.isNullOrEmpty()) {
        "${customer.selectedZipcode} ${customer.selectedCity}"
    } else {
        "${deliveryAddress?.address}, ${customer.selectedZipcode} ${customer.selectedCity}"
    }

}
