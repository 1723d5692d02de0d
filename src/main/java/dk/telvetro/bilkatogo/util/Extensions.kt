/*
 * Small extension helpers for views, keyboard control, styled price text, LiveData, HTTP status
 * checks and Bundle reads. Most stand alone. isKeyboardOpen builds on getRootView and dpToPx, and
 * showKeyboard calls isKeyboardOpen so that it never asks for a keyboard that is already showing.
 * The Bundle readers use the typed getters on API 33 and later, and on older versions they use the
 * deprecated untyped getters.
 */
package dk.telvetro.bilkatogo.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt
import okhttp3.Response

/** ViewGroup Extensions */
fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false
): View {
    // The receiver is passed as the parent so the inflated root gets this group's layout params;
    // by default it is not attached, so the caller adds it.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/** CountDownTimer Extensions */
fun CountDownTimer.restart() {
    // Cancelling first stops any pending ticks, so the timer counts down again from its full
    // length.
    this.cancel()
    this.start()
}

/**
 * Returns a suitable parent to inflate a layout/view to
 * */
fun View?.findSuitableParent(): ViewGroup? {
    // Walks from this view up through its parents. A CoordinatorLayout wins at once, and the
    // content FrameLayout ends the search. Any other FrameLayout is kept as the fallback, and a
    // later one found higher up replaces it. A null receiver makes one pass and returns null.
    var view = this
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return view
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = view
            }
        }
        if (view != null) {
            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            val parent = view.parent
            // The climb stops when the parent is not a View, which happens at the top of the
            // window hierarchy.
            view = if (parent is View) parent else null
        }
    } while (view != null)

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}

/**
 * Extension function for a RecyclerView ViewHolder that sets a click listener on its item view.
 * event: The click event that will take the `position` and
 * `viewType` as its parameters
 * T: The ViewHolder instance, returned for chaining
 * */
fun <T : RecyclerView.ViewHolder> T.listen(
    event: (position: Int, type: Int) -> Unit
): T {
    itemView.setOnClickListener {
        // adapterPosition is read when the click happens, not when the listener is set, so it
        // reflects the item's current place in the adapter.
        event.invoke(adapterPosition, itemViewType)
    }
    return this
}

/** Map Extensions */

fun <K, V> Map<K, V>.getOrDefaultCompat(key: K, defaultValue: V) : V =
    if (this.containsKey(key)) (this[key] ?: defaultValue)
    else defaultValue

/** Context Extensions */
fun Context.dpToPx(dp: Float): Int {
    // Multiplies by the display density and rounds: 3 dp at density 1.5 gives 4.5, which
    // roundToInt turns into 5 px.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.displayMetrics
    ).roundToInt()
}

/**
 * Both overloads convert to Float and delegate, so every path rounds the same way.
 */
fun Context.dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

fun dpToPx(context: Context, dp: Number): Int = context.dpToPx(dp.toFloat())

/** View Extensions */
fun View.hideKeyboard() {
    val imm: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached to a window for the keyboard to
    // be hidden.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun Activity.getRootView(): View {
    // Returns the activity's content view; the !! throws if that view cannot be found.
    return findViewById<View>(android.R.id.content)!!
}

fun Activity.isKeyboardOpen(): Boolean {
    val visibleBounds = Rect()
    this.getRootView().getWindowVisibleDisplayFrame(visibleBounds)
    val heightDiff =
        this.getRootView().height - visibleBounds.height()
    val marginOfError =
        this.dpToPx(50f)

    // The margin is 50 dp, which is 150 px at density 3, so small system bars do not count as an
    // open keyboard.
    return heightDiff > marginOfError
}

fun View.showKeyboard(activity: Activity) {
    // Returns early when the height check already sees a keyboard.
    if (activity.isKeyboardOpen()) return
    val imm: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun AppCompatTextView.setFormattedPrice(price: Long) {
    val (largePrice, smallPrice) = producePrice(price)
    // If producePrice gives ("12", "00"), the text is "12.-". If it gives ("12", "50"), the text
    // is "12,50".
    this.text = if (smallPrice == "00") "$largePrice.-" else "$largePrice,$smallPrice"
}

/* A multiline TextView that has one half as a small, optionally underlined text (description),
and the other half as a bold text with a custom black font (price) */
fun AppCompatTextView.setMultilineText(
    descriptionText: String,
    priceText: String,
    isUnderlined: Boolean
) {
    // Each part gets its own spans over its full length before the two are joined, so the styles
    // never spill across the newline.
    val description = SpannableString(descriptionText)
    val price = SpannableString(priceText)
    // Apply underline span
    if (isUnderlined) {
        // The underline goes on both parts, and only when isUnderlined is true.
        description.setSpan(
            UnderlineSpan(),
            0,
            descriptionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        price.setSpan(
            UnderlineSpan(),
            0,
            priceText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Apply font size span for the first portion
    description.setSpan(
        RelativeSizeSpan(0.75f),
        0,
        descriptionText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Apply bold style and custom typeface spans for the second portion
    price.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        priceText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    price.setSpan(
        FontSpan(FontHelper.getBilkaSansBlackTypeface(this.context)),
        0,
        priceText.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Combine the spans into a single text
    this.text = TextUtils.concat(
        description,
        "\n",
        price
    )
}

fun AppCompatTextView.underline(textToUnderline: String) {
    // Replaces the whole text of the view, so any earlier text or spans are lost.
    val spannable = SpannableString(textToUnderline)
    spannable.setSpan(UnderlineSpan(), 0, textToUnderline.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

/**
 * LiveData Extensions
 * Call this method to trigger its observers
 * */
fun <T> MutableLiveData<T>.notifyObserver() {
    // Setting the same value again makes observers fire even though nothing changed. setValue must
    // be called on the main thread.
    this.value = this.value
}

/** Other Utility Functions */
fun View.setEnabledAllChildren(enabled: Boolean) {
    // Sets the flag on this view and then, recursively, on every descendant.
    isEnabled = enabled
    if (this is ViewGroup) {
        val vg = this

        for (i in 0 until vg.childCount)
            vg.getChildAt(i).setEnabledAllChildren(enabled)
    }
}

fun MaterialButton.toggleCircularLoadState(
    circularLoader: CircularProgressDrawable,
    btnText: String
) {
    // Whether an icon is set is the only state kept. No icon means the button shows the loader and
    // clears its text. With an icon, the caller's btnText is restored, because the earlier text
    // was erased.
    if (this.icon == null) {
        text = ""
        icon = circularLoader
    } else {
        text = btnText
        icon = null
    }
}

val View.keyboardIsVisible: Boolean
    get() = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
        .isVisible(WindowInsetsCompat.Type.ime())

/** Request/Response Extensions */
fun String.convertToFileName() = this.substringBefore("?").substringBefore("&").replace("/", "_").replace("*", "")

fun Response.isSuccessfulOrWithApiWarning(): Boolean {
    // 3xx codes count as success here; a code like 304 passes this check and also
    // isSuccessfulWithApiWarning.
    return code in 200..399
}

fun Response.isSuccessfulWithApiWarning(): Boolean {
    // Only the 300 to 399 range, which the other check treats as success.
    return code in 300..399
}

fun Response.isMaintenanceErrorResponse(): Boolean {
    return code == 503
}

/** SavedInstanceState Extensions */

inline fun <reified T : java.io.Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed getter returns null when the stored value is not of type T.
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
}

/** Boolean.toInt() extension
 * Pass 1 instead of true,
 * And pass 0 instead of false **/
fun Boolean.toInt() = if (this) 1 else 0
