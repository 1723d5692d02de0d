/*
 * Builds a number keyboard in code and types into whichever input connection was set last. init
 * lays the keys out in four equal-width rows. Each key's click goes to onKey, which acts only once
 * a connection is set.
 */
package dk.telvetro.bilkatogo.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.LinearLayout

/**
 * A number keyboard shown inside a page's layout instead of the system keyboard. It types into
 * the field whose input connection was last given to setInputConnection: digits are added at the
 * cursor, and the delete key removes the selection or the character before the cursor.
 */
class CustomKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setInputConnection is called. Keys do nothing while it is null.
     */
    private var inputConnection: InputConnection? = null

    init {
        orientation = VERTICAL
        // Three keys a row; the last row holds an empty place, 0 and the delete key.
        listOf(
            listOf("1", "2", "3"),
            listOf("4", "5", "6"),
            listOf("7", "8", "9"),
            listOf("", "0", DELETE_KEY)
        ).forEach { keys ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            // Zero width with weight 1 gives the three keys in a row equal widths.
            keys.forEach { key -> row.addView(createKey(key), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setInputConnection(inputConnection: InputConnection?) {
        this.inputConnection = inputConnection
    }

    private fun createKey(key: String) = Button(context).apply {
        text = key
        gravity = Gravity.CENTER
        isAllCaps = false
        // The empty key is invisible but keeps its place, so 0 stays in the middle column.
        if (key.isEmpty()) {
            visibility = INVISIBLE
        } else {
            setOnClickListener { onKey(key) }
        }
    }

    private fun onKey(key: String) {
        val connection = inputConnection ?: return
        if (key == DELETE_KEY) {
            // Flag 0 asks for the selected text as plain characters.
            if (connection.getSelectedText(0).isNullOrEmpty()) {
                // With no selection, one character before the cursor is removed and nothing after
                // it.
                connection.deleteSurroundingText(1, 0)
            } else {
                // Committing empty text replaces the selection, deleting it.
                connection.commitText("", 1)
            }
        } else {
            // Cursor position 1 puts the cursor after the typed digit.
            connection.commitText(key, 1)
        }
    }

    companion object {
        /**
         * The delete key's label doubles as its id in onKey.
         */
        private const val DELETE_KEY = "Slet"
    }
}
