/*
 * Collects a zipcode in four one-character fields during login, hands the joined value to the view
 * model and reacts to its answer. onViewCreated creates the view model, wires the fields through
 * setListeners and observes zipcodeEventLiveData. An existing zipcode opens FulfilmentFragment
 * with its ZipcodeInfo, and an unknown one shows the error text. One shared TextWatcher and one
 * shared key listener move focus between the fields and set the Continue button's enabled state.
 * Both read the editTexts list, so that list must be filled before any field event arrives.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentZipcodeBinding
import dk.telvetro.bilkatogo.model.ZipcodeInfo
import dk.telvetro.bilkatogo.ui.ZipcodePageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.ZipcodeViewModel

/**
 * Asks a customer without a delivery address for a zipcode during login, then opens the
 * fulfilment page for it.
 */
class ZipcodeFragment : BaseLoginFragment() {

    /**
     * Assigned in onViewCreated before setListeners runs, since the Continue click and the event
     * observer both use it.
     */
    private lateinit var viewModel: ZipcodeViewModel

    /**
     * The four digit fields in entry order; focus moves and the joined zipcode follow this order.
     */
    private val editTexts = ArrayList<EditText>()

    /**
     * Casts the base class's _binding. It is valid only once onCreateView has set it; while
     * _binding is null the !! throws.
     */
    private val binding: FragmentZipcodeBinding
        get() = _binding!! as FragmentZipcodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in the base class's _binding so the getter above can read it. It is not attached to
        // the container, because the fragment adds the returned root itself.
        _binding = FragmentZipcodeBinding.inflate(inflater, container, false)
        // Lets the layout's data bindings observe LiveData with this fragment as lifecycle owner.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        // The title and the screen tracking run each time the base class sets up the activity UI.
        setPageTitle(requireContext().getString(R.string.pick_up))
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Zipcode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores aClass and always builds a ZipcodeViewModel. The provider scopes it
        // to this fragment, so later lookups return the same instance.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ZipcodeViewModel() as T
            }
        })[ZipcodeViewModel::class.java]

        // Fills editTexts and installs the listeners before the observer is attached and before
        // focus is first requested.
        setListeners()

        // Each event is a Pair of the page event and its argument: a ZipcodeInfo when the zipcode
        // exists, an optional message String otherwise. It is observed with viewLifecycleOwner, so
        // delivery stops when the view is destroyed.
        viewModel.zipcodeEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                ZipcodePageEvents.OnZipcodeExists -> {
                    // The fulfilment page reads the zipcode info under INFO_ZIPCODE.
                    navigate(FulfilmentFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(BaseFragment.INFO_ZIPCODE, it.second as ZipcodeInfo)
                        }
                    })
                }
                ZipcodePageEvents.OnZipcodeNotExist -> {
                    binding.txtError.visibility = View.VISIBLE
                    // A missing or non-String message still makes the error visible, but with
                    // empty text.
                    binding.txtError.text = (it.second as? String) ?: ""
                }
            }
        }

        // Entry starts at the first digit.
        binding.digitOne.requestFocus()
    }

    private fun setListeners() {
        // Cleared first, so a second call, for example after the view is recreated, neither keeps
        // fields of an old binding nor adds duplicates.
        editTexts.clear()
        editTexts.add(binding.digitOne)
        editTexts.add(binding.digitTwo)
        editTexts.add(binding.digitThree)
        editTexts.add(binding.digitFour)

        binding.btnContinue.setOnClickListener {
            // Joins the fields in order, e.g. "8", "0", "0", "0" gives "8000".
            viewModel.onContinue(editTexts.joinToString("") { it.text.toString() })
        }

        // One watcher instance serves all four fields.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides the previous error, keeping its space in the layout.
                binding.txtError.visibility = View.INVISIBLE
                binding.txtError.text = ""
            }

            // Runs after an edit in any of the four fields. The edited field itself is not passed,
            // so the focused field stands in for it.
            override fun afterTextChanged(s: Editable?) {
                // Continue is enabled only when all four digits are filled in.
                binding.btnContinue.isEnabled = editTexts.none { it.text.isBlank() }

                // A cleared digit moves focus back, otherwise focus moves to the first empty digit.
                if (s != null && s.isEmpty()) {
                    // The focused field is the one just cleared. Index 0 (the first field) or -1
                    // (no focused field) leaves focus where it is. For example, clearing
                    // digitThree (index 2) moves focus to digitTwo.
                    val index = editTexts.indexOfFirst { it.hasFocus() }
                    if (index > 0) {
                        editTexts[index].clearFocus()
                        editTexts[index - 1].requestFocus()
                    }
                } else {
                    // Focus goes to the first empty field, not simply to the next one. If digitOne
                    // and digitTwo are filled and digitThree is empty, typing anywhere jumps to
                    // digitThree. When all four are filled, focus stays put.
                    val next = editTexts.firstOrNull { it.text.isNullOrEmpty() }
                    if (next != null) {
                        // The currently focused field loses focus before the move.
                        editTexts.firstOrNull { it.hasFocus() }?.clearFocus()
                        next.requestFocus()
                    }
                }
            }
        }

        // Delete on an empty digit steps back to the previous one.
        val keyListener = View.OnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Acts only on an empty, focused field after the first one, and consumes the key
                // there. In a field that still has a character, the delete is left to the
                // EditText; the resulting empty text then goes through afterTextChanged.
                val index = editTexts.indexOfFirst { it.hasFocus() }
                if (index > 0 && editTexts[index].text.isBlank()) {
                    editTexts[index].clearFocus()
                    editTexts[index - 1].requestFocus()
                    return@OnKeyListener true
                }
            }
            // Returning false lets the EditText handle every other key, and a delete in the first
            // field.
            false
        }

        // Every field gets the same watcher and key-listener instances.
        for (editText in editTexts) {
            editText.addTextChangedListener(textWatcher)
            editText.setOnKeyListener(keyListener)
        }
    }
}
