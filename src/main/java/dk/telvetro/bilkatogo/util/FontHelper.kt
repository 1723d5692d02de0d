/*
 * Loads the bundled black sans font resource; the !! throws when ResourcesCompat returns null.
 */
package dk.telvetro.bilkatogo.util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import dk.telvetro.bilkatogo.R

class FontHelper {
    companion object {
        fun getBilkaSansBlackTypeface(context: Context): Typeface {
            return ResourcesCompat.getFont(context, R.font.bilka_sans_black)!!
        }
    }
}
