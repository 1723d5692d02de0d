package dk.telvetro.bilkatogo.model.uimodel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import dk.telvetro.bilkatogo.databinding.InflatedSnackbarBinding
import dk.telvetro.bilkatogo.util.NoSwipeBehavior
import dk.telvetro.bilkatogo.util.findSuitableParent

class CustomSnackbar(parent: ViewGroup, content: CustomSnackbarView): BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

    /**
     * Clears the base bar's default background and padding so only the inflated layout's own
     * background shows.
     */
    init { view.let { it.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent)); it.setPadding(0,0, 0, 0) } }

    companion object {

        /**
         * @param view
         * The view where the snackbar should be displayed
         *
         * @param message
         * The string message displayed on the snackbar
         *
         * @param icon
         * The icon displayed in the snackbar
         *
         * @param iconTintColor
         * The tint color for the snackbar icon
         *
         * @param bgColor
         * The background color for the snackbar
         *
         * @param txtColor
         * The color of the snackbar message text
         *
         * @param isAction
         * Boolean that controls whether the snackbar can be dismissed (true) by a button at the end of the snackbar
         *
         * @param listener
         * If isAction is true, a OnClickListener can be given which executes when the button at the end of the snackbar is pressed.
         * Optional value, but has no function if isAction is false.
         *
         * @param duration
         * The length in milliseconds how long the snackbar should be visible.
         * Default value is 6000 milliseconds.
         */
        fun make(
            view: ViewGroup,
            message: String,
            @DrawableRes icon: Int,
            @ColorRes iconTintColor: Int,
            @ColorInt bgColor: Int,
            @ColorInt txtColor: Int,
            isAction: Boolean,
            listener: ((View) -> Unit)? = null,
            duration: Long = 6000,
        ): CustomSnackbar {

            // Find a suitable parent for the snackbar from the given view
            val suitableParent = view.findSuitableParent() ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            // Inflate the snackbar
            val inflatedSnackbarBinding = InflatedSnackbarBinding.inflate(LayoutInflater.from(view.context), suitableParent, false)
            // The inflated root is passed as both content and ContentViewCallback, so it must be a
            // CustomSnackbarView.
            val customSnackbarView = inflatedSnackbarBinding.root

            // Create custom snackbar
            val customSnackbar = CustomSnackbar(suitableParent, customSnackbarView)

            // Keep the snackbar until it is dismissed by the end button or the timer below.
            // To do this we change the default value to indefinite (-2 = INDEFINITE)
            customSnackbar.duration = -2
            // Swiping is disabled, so only the end button or the timer can dismiss the bar.
            customSnackbar.behavior = NoSwipeBehavior()

            // Customise the appearance of the snackbar
            with(customSnackbarView.binding) {

                // Set snackbar text content
                snackBarText.setTextColor(txtColor)
                snackBarText.text = message

                // Set snackbar icon
                snackBarIcon.setImageResource(icon)

                // Set icon tint
                snackBarIcon.setColorFilter(view.context.getColor(iconTintColor), PorterDuff.Mode.SRC_IN)

                // Change snackbar appearance
                snackBarParent.setBackgroundColor(bgColor)

                // Set end button action
                if (isAction) {
                    // The button is shown only when isAction is true; a listener passed with
                    // isAction false is never attached.
                    snackBarButton.visibility = View.VISIBLE

                    // Apply given listener
                    snackBarButton.setOnClickListener() {  listener?.invoke(it); customSnackbar.dismiss() }

                } else {
                    snackBarButton.visibility = View.GONE
                    // Width is forced to zero as well as GONE so the message can take the full
                    // row.
                    snackBarButton.layoutParams.width = 0
                }
            }

            // Use a countdown timer to delay removal of snackbar
            object : CountDownTimer(duration, 1000) {

                /**
                 * Ticks every second are unused; only the finish matters.
                 */
                override fun onTick(millisUntilFinished: Long) { }

                /**
                 * The timer runs even if the button already dismissed the bar, so dismiss may be
                 * called a second time.
                 */
                override fun onFinish() {
                    // Hide snackbar
                    customSnackbarView.animate().translationY(-customSnackbarView.height.toFloat()).setDuration(500)
                        .setListener(object : AnimatorListenerAdapter() {
                            // The view is hidden before dismiss so the slide-up result is not
                            // replaced by the bar's own exit animation flashing the view back.
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                customSnackbarView.visibility = View.GONE

                                // Dismiss snackbar
                                customSnackbar.dismiss()
                            }
                        })
                }
            }.start()

            // Callers must call show(); make only builds the bar and starts the timer, which
            // counts from creation rather than from display.
            return customSnackbar
        }
    }
}
