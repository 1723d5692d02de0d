/*
 * Serves as the snackbar's content view: it inflates its layout into itself and, when the base bar
 * calls the content callbacks, plays slide animations on the inner snackBarParent view.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.SnackbarViewBinding

/**
 * Custom snackbar constructed by SnackbarView
 */
class CustomSnackbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr),
    ContentViewCallback {

    // View binding and the parent view used for animations
    val binding = SnackbarViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Initialised after binding, so the inflated child already exists here; the non-null assertion
     * throws if the layout lacks that id.
     */
    private val parentView: ConstraintLayout = findViewById<ConstraintLayout>(R.id.snackBarParent)!!

    // Disable clipping to padding
    init { this.clipToPadding = false }

    /**
     * The given delay and duration are not used; timing comes from the animation resource.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_to_bottom)
        parentView.startAnimation(anim)
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.slide_to_top)
        parentView.startAnimation(anim)
    }
}
