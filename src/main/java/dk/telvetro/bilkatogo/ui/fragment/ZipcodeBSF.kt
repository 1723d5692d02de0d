/*
 * Collects a zipcode typed into four EditTexts, joins them and passes the result to
 * ZipcodeViewModel.onContinue. The view model answers through zipcodeEventLiveData.
 * OnZipcodeExists forwards the payload to the listener and dismisses the sheet, while
 * OnZipcodeNotExist shows the payload as error text. In onViewCreated, setListeners fills
 * editTexts and attaches one shared text watcher and key listener, which keep the continue button
 * state, clear the error and move focus between the boxes. The observer is registered only after
 * that.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.FragmentZipcodeBsfBinding
import dk.telvetro.bilkatogo.ui.ZipcodePageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.ZipcodeViewModel

class ZipcodeBSF : BaseBSF() {
    private val viewModel: ZipcodeViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return ZipcodeViewModel() as T
                }
            }
        ).get(ZipcodeViewModel::class.java)
    }
    private var zipcodeListener : ZipcodeListener? = null
    /**
     * Holds the boxes in digit order from index 0 to 3; both the joining of the zipcode and the
     * backward and forward focus moves depend on that order.
     */
    private val editTexts = ArrayList<EditText>()
    private val binding: FragmentZipcodeBsfBinding
        get() = _binding!! as FragmentZipcodeBsfBinding

    interface ZipcodeListener {
        /**
         * arg defaults to null; for OnZipcodeExists it carries the second value of the view
         * model's event pair.
         */
        fun onZipcodeEvent(event : ZipcodePageEvents, arg: Any? = null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetEditTextTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZipcodeBsfBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        setListeners()

        viewModel.zipcodeEventLiveData.observe(viewLifecycleOwner, {
            when (it.first) {
                ZipcodePageEvents.OnZipcodeExists -> {
                    zipcodeListener?.onZipcodeEvent(ZipcodePageEvents.OnZipcodeExists, it.second)
                    dismiss()
                }
                ZipcodePageEvents.OnZipcodeNotExist -> {
                    binding.zipcodeFragment.txtError.let {txtError ->
                        txtError.visibility = View.VISIBLE
                        // A payload that is not a String shows an empty error.
                        txtError.text = (it.second as? String) ?: ""
                    }
                }
            }
        })

        binding.zipcodeFragment.txtInfo.gravity = Gravity.CENTER
        binding.zipcodeFragment.digitOne.requestFocus()
    }

    public fun setZipcodeListener(listener: ZipcodeListener) {
        zipcodeListener = listener
    }

    override fun setListeners() {
        super.setListeners()

        binding.zipcodeFragment.btnContinue.setOnClickListener {
            // Concatenates the boxes in order, so the digits "8", "0", "0", "0" become "8000";
            // boxes that are blank add nothing to the string.
            val zipcode = editTexts.map { it.text.toString() }.reduce { acc, s -> acc + s }
            viewModel.onContinue(zipcode)
        }

        editTexts.add(binding.zipcodeFragment.digitOne)
        editTexts.add(binding.zipcodeFragment.digitTwo)
        editTexts.add(binding.zipcodeFragment.digitThree)
        editTexts.add(binding.zipcodeFragment.digitFour)

        // One watcher serves all four boxes and is not told which one changed, so it finds the
        // active box through focus.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Any edit hides the previous error; INVISIBLE keeps its layout space, so the
                // sheet does not jump.
                binding.zipcodeFragment.txtError.let {
                    it.visibility = View.INVISIBLE
                    it.text = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Enables continue only when none of the four boxes is blank.
                binding.zipcodeFragment.btnContinue.isEnabled = editTexts.none { it.text.isBlank() }

                // A cleared digit moves focus back, otherwise focus moves to the first empty digit
                if (s != null && s.length == 0) {
                    // Clearing the focused box at index 2 moves focus to index 1. At index 0, or
                    // when no box is focused (index -1), nothing moves.
                    val index = editTexts.indexOfFirst { it.hasFocus() }
                    if (index > 0) {
                        val last = editTexts[index - 1]
                        editTexts[index].clearFocus()
                        last.requestFocus()
                    }
                } else {
                    // Typing into box 0 while boxes 1 to 3 are empty moves focus to box 1. The
                    // target is the first empty box anywhere, so it can lie before the current
                    // one. Once all four boxes are filled, next is null and focus stays where it
                    // is.
                    val next = editTexts.firstOrNull { it.text.isNullOrEmpty() }
                    val current = editTexts.firstOrNull { it.hasFocus() }
                    if (next != null) {
                        current?.clearFocus()
                        next.requestFocus()
                    }
                }
            }
        }

        // Pressing delete in a box that is already empty changes no text, so the watcher never
        // fires; this listener steps back to the previous box and returns true to consume the key.
        // In every other case it returns false, and the EditText handles the key normally.
        val keyListener = View.OnKeyListener { v, keyCode, event ->
            return@OnKeyListener if (keyCode == KeyEvent.KEYCODE_DEL) {
                val index = editTexts.indexOfFirst { it.hasFocus() }
                if (index > 0) {
                    val current = editTexts[index]
                    if (current.text.isBlank()) {
                        val last = editTexts[index - 1]
                        editTexts[index].clearFocus()
                        last.requestFocus()
                        return@OnKeyListener true
                    }
                }
                false
            } else false
        }
        for (editText in editTexts) {
            editText.addTextChangedListener(textWatcher)
            editText.setOnKeyListener(keyListener)
        }
    }
}
