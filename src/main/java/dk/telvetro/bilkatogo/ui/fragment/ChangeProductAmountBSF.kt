/*
 * Bottom-sheet dialog where the user types a product amount on a keyboard that is part of the
 * layout instead of the system one. onCreateView hides the soft input and inflates the binding.
 * onViewCreated connects the layout keyboard to the edit text, fills the field from the
 * "input_text" argument, animates the sheet in and focuses the field. The choose button hands the
 * raw text to productAmountListener, if one is set, and then dismisses the sheet.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.FragmentChangeProductAmountBinding

class ChangeProductAmountBSF : BaseBSF() {

    /**
     * Can be set directly or through setProductAmountListener. When it is null, the chosen amount
     * is dropped and the sheet just closes.
     */
    internal var productAmountListener: ProductAmountListener? = null

    //-------------------------------------
    // Base Class Methods
    //-------------------------------------

    private val binding get() = _binding!! as FragmentChangeProductAmountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL,  R.style.BottomSheetCPATheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hide soft keyboard
        dialog!!.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )

        // Stored in the inherited _binding so the binding getter can cast it back. The getter
        // throws if it is used before this assignment.
        _binding = FragmentChangeProductAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View is visible - set up custom keyboard
        setCustomKeyboard()
        // Runs after setCustomKeyboard. A missing argument gives null, which the EditText shows as
        // empty text.
        getArgs()

        binding.btnChoose.setOnClickListener { chooseProductAmount() }
        addAnimation()

        // Focus puts the cursor in the field for the layout keyboard. The system keyboard stays
        // hidden because setCustomKeyboard turned off showing it on focus.
        binding.editTxtProductAmount.requestFocus()
    }

    //-------------------------------------
    // Functions
    //-------------------------------------

    /**
     * Listener setter used in fragment which BS is pulled up in
     */
    fun setProductAmountListener(productAmountListener: ProductAmountListener) {
        this.productAmountListener = productAmountListener
    }

    /**
     * Get rounded value that was changed in BS
     */
    private fun getArgs() {
        val editTxtRoundedValue = arguments?.getString("input_text")

        // Insert previously chosen weight into editText
        binding.editTxtProductAmount.setText(editTxtRoundedValue, TextView.BufferType.EDITABLE)
    }

    /** Set up custom keyboard that is always visible */
    private fun setCustomKeyboard() {
        binding.editTxtProductAmount.apply {
            setRawInputType(InputType.TYPE_CLASS_NUMBER)
            // The connection comes from this EditText itself, so keys pressed on binding.keyboard
            // are typed into this field.
            val inputConnection = onCreateInputConnection(EditorInfo())
            binding.keyboard.setInputConnection(inputConnection)
            setShowSoftInputOnFocus(false)
        }
    }

    /** Add animation going up from bottom */
    private fun addAnimation() {
        val slideInFromBottom = AnimationUtils.loadAnimation(requireContext(),
            R.anim.slide_to_top_and_bounce)
        binding.layoutChangeProductAmount.animation = slideInFromBottom
    }

    private fun chooseProductAmount() {
        // The text is passed on without validation, so the listener may receive an empty string.
        val productAmount = binding.editTxtProductAmount.text.toString()
        if (productAmountListener != null) productAmountListener!!.onProductAmountChosen(productAmount)
        dismiss()
    }

    //-------------------------------------
    // Custom
    //-------------------------------------

    interface ProductAmountListener {
        fun onProductAmountChosen(productAmount: String)
    }

}
