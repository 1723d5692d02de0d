/*
 * A bottom sheet where the user types one value, and the kind of value is chosen by
 * editTextPageType. The caller sets the page type and listener before the view is created.
 * onViewCreated then picks the input type and character limit, switches to the in-layout keyboard
 * for personal cards, reads the optional arguments and observes the view model's events. Tapping
 * the add button sends the text to the view model method that matches the page type. A saved event
 * passes the result to the listener and closes the sheet, while a user cancel calls onDismissed.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.databinding.FragmentEditTextBinding
import dk.telvetro.bilkatogo.model.IposenBaseErrorResponse
import dk.telvetro.bilkatogo.ui.EditTextPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.EditTextViewModel

class EditTextBSF() : BaseBSF() {
    /**
     * Stays false until the view model reports a short input. From then on, every text change on
     * the personal card page runs validateInputText again.
     */
    private var checkInputText: Boolean = false
    /**
     * Read only in onViewCreated, so it must be set, directly or through setEditTextPageType,
     * before the view is created. Changes made afterwards do not reach the view model.
     */
    internal var editTextPageType: EditTextPageTypes = EditTextPageTypes.PersonalCard
    internal var editTextListener: EditTextListener? = null
    private var productId: Int? = null
    private lateinit var viewModel: EditTextViewModel
    /**
     * Shown as the limit in the counter and used by validateInputText. Only PersonalCard (8),
     * Comment (55) and RecipientName (64) assign it, so the other types keep the initial 8.
     */
    private var maxLength: Int = 8

    private val binding
        get() = _binding as FragmentEditTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetEditTextTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditTextBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    // Routes input from the in-layout keyboard to the text field instead of the system soft keyboard
    private fun setCustomKeyboard() {
        // Both !! operators throw if the sheet has no dialog window, so this only runs from
        // onViewCreated.
        val window = dialog!!.window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The connection is taken from the text field itself, so key presses on binding.keyboard
        // edit the field as a soft keyboard would.
        val connection = binding.editTxtInput.onCreateInputConnection(EditorInfo())
        binding.keyboard.setInputConnection(connection)
        binding.editTxtInput.setShowSoftInputOnFocus(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // The factory ignores the requested class and always builds an EditTextViewModel,
            // scoped to this fragment.
            viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return EditTextViewModel() as T
                }
            }).get(EditTextViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.editTextPageType = editTextPageType
        // Listeners are attached before getArgs, so the pre-filled text set there fires
        // afterTextChanged and fills in the counter.
        setListeners()
        when (editTextPageType) {
            EditTextPageTypes.PersonalCard -> {
                setCustomKeyboard()
                binding.editTxtInput.inputType = InputType.TYPE_CLASS_NUMBER
                maxLength = 8
            }
            EditTextPageTypes.Comment -> {
                binding.editTxtInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                maxLength = 55
            }
            EditTextPageTypes.Voucher -> {
                binding.editTxtInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            EditTextPageTypes.HDOption -> {
                binding.editTxtInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            EditTextPageTypes.DoorCode -> {
                binding.editTxtInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            EditTextPageTypes.RecipientName -> {
                binding.editTxtInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                maxLength = 64
            }
        }

        // Runs after the when block, so the counter for pre-filled text already uses this page's
        // maxLength.
        getArgs()
        binding.editTxtInput.requestFocus()
        viewModel.editTextEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                EditTextPageEvents.OnShortInputEntered -> {
                    checkInputText = true
                    validateInputText(it.second as String)
                }
                EditTextPageEvents.OnInputTextSaved -> {
                    // A null payload throws here; the listener receives the payload as Any.
                    editTextListener?.onInputSaved(it.second!!)
                    dismiss()
                }
                EditTextPageEvents.ShowNotification ->
                {
                    val response = it.second as NetworkResponse<Any, IposenBaseErrorResponse>
                    showNotification(response, binding.dialogSnackBar)
                }
            }
        }

    }

    /**
     * A dialog's onCancel runs for user cancels such as back or an outside tap, not for dismiss(),
     * so a successful save never reaches onDismissed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        editTextListener?.onDismissed()
    }

    override fun setListeners() {
        binding.editTxtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Only DoorCode needs non-empty text. Every other type re-enables the button on
                // any change, even when the field is cleared.
                binding.btnAddEditedText.isEnabled= when (editTextPageType) {
                    EditTextPageTypes.DoorCode -> (text?.length ?: 0) != 0
                    else -> true
                }

                // Example with maxLength 8: once the flag is set, "1234" turns the counter red and
                // "12345678" turns it black. An empty field also stays black.
                if (checkInputText && editTextPageType == EditTextPageTypes.PersonalCard)
                    validateInputText(text.toString())
                if (editTextPageType!=EditTextPageTypes.Voucher)
                // On a comment page with 5 characters, this passes "5" and "55" to the
                // character_limit string. Voucher pages leave the counter untouched.
                binding.txtCharLimit.text =
                    context!!.getString(
                        R.string.character_limit,
                        text?.length?.toString() ?: "0",
                        maxLength.toString(),
                    )
            }

        })

        binding.btnAddEditedText.setOnClickListener {
            when (editTextPageType) {
                // PersonalCard and Comment send the raw text, and the other types trim whitespace
                // first.
                EditTextPageTypes.PersonalCard -> viewModel.setPersonalCard(binding.editTxtInput.text.toString())
                EditTextPageTypes.Comment -> {
                    // Throws unless the "product_id" argument supplied a product id.
                    viewModel.setComment(productId!!,binding.editTxtInput.text.toString())
                }
                EditTextPageTypes.Voucher -> viewModel.addVoucher((binding.editTxtInput.text.toString()).trim())
                EditTextPageTypes.HDOption -> viewModel.addHDComment((binding.editTxtInput.text.toString()).trim())
                EditTextPageTypes.DoorCode -> viewModel.addDoorAccess((binding.editTxtInput.text.toString()).trim())
                EditTextPageTypes.RecipientName ->viewModel.setRecipientName((binding.editTxtInput.text.toString()).trim())


            }
        }
    }


    private fun getArgs() {
        val bundle = arguments
        // The id arrives as a string, and a non-numeric value makes toInt throw.
        productId = bundle?.getString("product_id")?.toInt()
        val editText = bundle?.getString("input_text")
        editText?.let { binding.editTxtInput.setText(it, TextView.BufferType.EDITABLE) }
        // Runs after setText has fired the watcher, so a missing or empty initial text overrides
        // the enabled state the watcher set.
        if (editText.isNullOrEmpty())
            binding.btnAddEditedText.isEnabled = false

    }

    enum class EditTextPageTypes { PersonalCard, Comment, Voucher, HDOption, DoorCode, RecipientName}
    interface EditTextListener {
        fun onInputSaved(result: Any)
        /**
         * Has an empty default, so a listener only has to implement onInputSaved.
         */
        fun onDismissed() {}
    }

    fun setEditTextListener(listener: EditTextListener) {
        this.editTextListener = listener
    }

    fun setEditTextPageType(type: EditTextPageTypes) {
        editTextPageType = type
    }

    /**
     * Colors the counter red when the text is non-empty but shorter than maxLength, and black
     * otherwise, including when it is empty.
     */
    private fun validateInputText(inputText: String) {
        if (inputText.isNotEmpty() && inputText.length < maxLength) {
            binding.txtCharLimit.setTextColor(requireContext().getColor(R.color.colorPrimaryRed))
        } else {
            binding.txtCharLimit.setTextColor(requireContext().getColor(R.color.colorPrimaryBlack))
        }

    }
}
