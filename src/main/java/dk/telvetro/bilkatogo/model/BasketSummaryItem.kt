/*
 * Pairs a title, display string and Long amount with styling settings: colour resource,
 * visibility, margins and bold text.
 */
package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.R

/**
 * Only the title, value, amount, bottom margin and bold flag can change after construction.
 */
class BasketSummaryItem(
    var title: String,
    var value: String,
    var amount: Long = 0,
    val backgroundColor: Int = R.color.colorWhite,
    val isVisible: Boolean = true,
    val marginStart: Float = 16f,
    val marginEnd: Float = 16f,
    val horizontalTextMargin: Int = 0,
    val verticalTextMargin: Int = 0,
    var marginBottom: Float = 0f,
    var isBold : Boolean = false
)
