package dk.telvetro.bilkatogo.model.uimodel

import android.graphics.Typeface

/**
 * Relating a Typeface to a text size and measurement unit.
 * Is used to dictate how a text should be displayed on screen
 */
data class FontModel @JvmOverloads constructor(
    val typeface: Typeface,
    val size: Float,
    val sizeUnit: Int,
    val paintFlag: Int = -1
)
