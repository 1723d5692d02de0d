package dk.telvetro.bilkatogo.model.uimodel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The text field of the edit text sheet; the sheet may feed it from its in-layout CustomKeyboard
 * through onCreateInputConnection instead of the system keyboard.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
