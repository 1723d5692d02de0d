/*
 * Shows a bottom sheet where the user enters a gift card number and security code through the
 * layout's own keyboard view, while the system soft keyboard is kept hidden. onViewCreated builds
 * the view model, sets the character counters, wires listeners and then reads the payment options
 * request from the arguments. Text watchers keep the add button's readiness, the counters and the
 * error line in sync. A click either sends both values to AddGiftCardViewModel or shows a local
 * validation message. The view model answers through addGiftCardEventLiveData: a save is passed to
 * the host's AddGiftCardListener and closes the sheet, a denial shows a coloured message, and a
 * progress event toggles the button's loading state.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.databinding.FragmentAddGiftCardBsfBinding
import dk.telvetro.bilkatogo.model.ErrorOptionsResponse
import dk.telvetro.bilkatogo.model.PaymentErrorCode
import dk.telvetro.bilkatogo.model.PaymentInitialGiftCard
import dk.telvetro.bilkatogo.model.PaymentOptionsRequestModel
import dk.telvetro.bilkatogo.model.PaymentOptionsResponse
import dk.telvetro.bilkatogo.ui.AddGiftCardPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.AddGiftCardViewModel
import dk.telvetro.bilkatogo.util.getCircularProgress
import dk.telvetro.bilkatogo.util.toggleCircularLoadState

class AddGiftCardBSF : BaseBSF() {

    private lateinit var viewModel: AddGiftCardViewModel
    /**
     * Stays null until the host calls setAddGiftCardListener, and a new fragment instance starts
     * with it null again. If it is null, a saved card is dropped but the sheet still dismisses.
     */
    private var addGiftCardListener: AddGiftCardListener? = null

    /**
     * Valid only while the view exists, because it force-unwraps BaseBSF's _binding. The cast
     * assumes _binding holds the type inflated in onCreateView.
     */
    private val binding get() = _binding!! as FragmentAddGiftCardBsfBinding
    /**
     * These are exact required lengths, not only upper bounds. They drive readiness, the counters,
     * auto-advance to the security code and the validation texts.
     */
    private val cardNumberMaxLength = 10
    private val securityCodeMaxLength = 3
    private val initialCounterValue = "0"

    interface AddGiftCardListener {

        fun addGiftCard(giftCard: PaymentInitialGiftCard, paymentOptionsResponse: PaymentOptionsResponse)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddGiftCardBsfBinding.inflate(inflater, container, false)

        // Data binding needs a lifecycle owner to observe LiveData exposed through
        // binding.viewModel.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container only exists once the dialog is shown, so the background is changed
        // in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialogInterface)
        }
        return dialog
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // If the container is missing, the background is left as it is. Making it transparent
        // leaves only the layout's own background visible.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The custom factory supplies the no-argument AddGiftCardViewModel. Scoping it to this
        // fragment keeps it across configuration changes.
        viewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return AddGiftCardViewModel() as T
                }
            }).get(AddGiftCardViewModel::class.java)

        binding.viewModel = viewModel

        // Both fields start empty, so the button starts not activated.
        binding.btnAddGiftCard.isActivated = isAddGiftCardButtonReady()
        binding.numberCardEditText.requestFocus()
        // Points the in-layout keyboard at the card field. Turning off showSoftInputOnFocus on
        // both fields stops the system keyboard from opening over it.
        setInputConnection(binding.numberCardEditText)
        binding.numberCardEditText.showSoftInputOnFocus = false
        binding.securityCodeEditText.showSoftInputOnFocus = false

        // The counter shows the typed length against the maximum, starting as "0" of "10" for the
        // card and "0" of "3" for the code.
        binding.txtCardNumberLimit.text = context?.getString(
            R.string.character_limit, initialCounterValue, cardNumberMaxLength.toString()
        )
        binding.txtSecurityCodeLimit.text = context?.getString(
            R.string.character_limit, initialCounterValue, securityCodeMaxLength.toString()
        )

        setListener()
        getArgs()
    }

    private fun getArgs() {
        arguments?.let { bundle ->
            // use the new API as getParcelable() is deprecated for Android T+
            val paymentOptionsRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) // <- check if Android T+
                // On either API path a missing key or a value of another type gives null, and then
                // nothing is passed to the view model.
                bundle.getParcelable("paymentOptions", PaymentOptionsRequestModel::class.java)
            else
                bundle.getParcelable<Parcelable>("paymentOptions") as? PaymentOptionsRequestModel

            paymentOptionsRequest?.let {
                viewModel.setPaymentOptionsRequest(it)
            }
        }
    }

    private fun setListener() {
        viewModel.addGiftCardEventLiveData.observe(viewLifecycleOwner) {
            // Each event arrives as a pair of event type and payload.
            when (it.first) {
                AddGiftCardPageEvents.OnGiftCardSaved -> {
                    // This cast throws if the payload is not a Pair. The listener is called only
                    // when both parts have the expected types, yet the sheet dismisses either way.
                    val data = it.second as Pair<*, *>
                    if (data.first is PaymentInitialGiftCard &&
                        data.second is PaymentOptionsResponse
                    ) {
                        addGiftCardListener?.addGiftCard(
                            data.first as PaymentInitialGiftCard,
                            data.second as PaymentOptionsResponse
                        )
                    }
                    dismiss()
                }
                AddGiftCardPageEvents.OnGiftCardDenied -> {
                    // A payload that is not an ErrorOptionsResponse is ignored.
                    val errorResponse = it.second as? ErrorOptionsResponse ?: return@observe
                    showGiftCardErrorMessage(errorResponse)
                }
                AddGiftCardPageEvents.OnChangeProgressState -> {
                    // Flips the button between a circular progress indicator and its "use
                    // selected" label on each event.
                    binding.btnAddGiftCard.toggleCircularLoadState(
                        getCircularProgress(),
                        getText(R.string.use_selected).toString()
                    )
                }
            }
        }

        binding.numberCardEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            // Any edit re-checks readiness and hides a message left from an earlier attempt.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.btnAddGiftCard.isActivated = isAddGiftCardButtonReady()
                binding.txtGiftCarErrorMsg.isVisible = false
            }

            override fun afterTextChanged(s: Editable?) {
                binding.txtCardNumberLimit.text = context?.getString(
                    R.string.character_limit, (s?.length?.toString() ?: initialCounterValue), cardNumberMaxLength.toString()
                )

                // Focus moves only when the length is exactly 10. For example, typing the tenth
                // digit shows 10 of 10 and jumps to the security code.
                if (s.toString().length == cardNumberMaxLength) {
                    binding.securityCodeEditText.requestFocus()
                }
            }
        })

        binding.numberCardEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Both fields share one keyboard view, so whichever field gains focus takes over
                // its input connection.
                setInputConnection(view as TextInputEditText)
            }
        }

        binding.securityCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding.btnAddGiftCard.isActivated = isAddGiftCardButtonReady()
                binding.txtGiftCarErrorMsg.isVisible = false

                binding.txtSecurityCodeLimit.text = context?.getString(
                    R.string.character_limit, (s?.length?.toString() ?: initialCounterValue), securityCodeMaxLength.toString()
                )
            }
        })

        binding.securityCodeEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                setInputConnection(view as TextInputEditText)
            }
        }

        // isActivated does not block clicks, so readiness is checked again here before anything is
        // sent.
        binding.btnAddGiftCard.setOnClickListener {
            if (isAddGiftCardButtonReady()) {
                val giftCardNumber = binding.numberCardEditText.text.toString()
                val securityCode = binding.securityCodeEditText.text.toString()

                viewModel.addGiftCard(giftCardNumber, securityCode)
            } else {
                setGiftCardButtonValidationMessage()
            }
        }
    }

    /**
     * The host must call this before a save event arrives, or the result is lost.
     */
    fun setAddGiftCardListener(listener: AddGiftCardListener) {
        this.addGiftCardListener = listener
    }

    /**
     * Maps the server error code to a message. Not found, blocked, server error and any unknown
     * code are shown in red; expired and zero balance keep the blue info style. An unknown code
     * shows an empty but visible red line.
     */
    private fun showGiftCardErrorMessage(errorOptions: ErrorOptionsResponse) {
        var msg = ""
        var msgColor = R.color.colorPrimaryBlueInfo
        var msgBackground = R.color.colorLightBlue

        when (errorOptions.code) {
            "GIFT_CARD_NOT_FOUND" -> {
                msg = PaymentErrorCode.GIFT_CARD_NOT_FOUND.getMessageWithGiftCard(binding.numberCardEditText.text.toString())
                msgColor = R.color.colorPrimaryRed
                msgBackground = R.color.colorLightRed
            }
            "GIFT_CARD_EXPIRED" -> msg = PaymentErrorCode.GIFT_CARD_EXPIRED.getMessageWithGiftCard(binding.numberCardEditText.text.toString())
            "GIFT_CARD_ZERO_BALANCE" -> msg = PaymentErrorCode.GIFT_CARD_ZERO_BALANCE.getMessageWithGiftCard(binding.numberCardEditText.text.toString())
            "GIFT_CARD_BLOCKED" -> {
                msg = PaymentErrorCode.GIFT_CARD_BLOCKED.getMessageWithGiftCard(binding.numberCardEditText.text.toString())
                msgColor = R.color.colorPrimaryRed
                msgBackground = R.color.colorLightRed
            }
            "GIFT_CARD_SERVER_ERROR" -> {
                msg = PaymentErrorCode.GIFT_CARD_SERVER_ERROR.getMessageWithGiftCard(binding.numberCardEditText.text.toString())
                msgColor = R.color.colorPrimaryRed
                msgBackground = R.color.colorLightRed
            }
            else -> {
                msgColor = R.color.colorPrimaryRed
                msgBackground = R.color.colorLightRed
            }
        }

        showAddGiftCardButtonValidation(msg, msgColor, msgBackground)
    }

    /**
     * Both lengths must match exactly. For example, 9 card digits with a 3-digit code gives false.
     */
    private fun isAddGiftCardButtonReady(): Boolean {
        val giftCardNumber: String = binding.numberCardEditText.text.toString()
        val securityCode: String = binding.securityCodeEditText.text.toString()

        return giftCardNumber.length == cardNumberMaxLength && securityCode.length == securityCodeMaxLength
    }

    private fun setInputConnection(textInput: TextInputEditText) {
        // Builds an input connection from a fresh EditorInfo so that key presses on the keyboard
        // view are written into this field.
        val ic = textInput.onCreateInputConnection(EditorInfo())
        binding.keyboard.setInputConnection(ic)
    }

    /**
     * Checks run in order and the first failure wins. For example, card "123" with an empty code
     * gives GIFT_CARD_SIZE, not SECURITY_CODE_REQUIRED. Validation messages always use the blue
     * info style.
     */
    private fun setGiftCardButtonValidationMessage() {
        val giftCardNumber: String = binding.numberCardEditText.text.toString()
        val securityCode: String = binding.securityCodeEditText.text.toString()

        val msg = if (giftCardNumber.isEmpty()) {
            GiftCardValidationText.GIFT_CARD_REQUIRED.value
        } else if (giftCardNumber.isNotEmpty() && giftCardNumber.length < cardNumberMaxLength) {
            GiftCardValidationText.GIFT_CARD_SIZE.value
        } else if (securityCode.isEmpty()) {
            GiftCardValidationText.SECURITY_CODE_REQUIRED.value
        } else if (securityCode.isNotEmpty() && securityCode.length < securityCodeMaxLength) {
            GiftCardValidationText.SECURITY_CODE_SIZE.value
        } else {
            ""
        }

        showAddGiftCardButtonValidation(msg, R.color.colorPrimaryBlueInfo, R.color.colorLightBlue)
    }

    /**
     * The background colour is applied as a tint, so the view's background shape is kept. The line
     * stays visible until the next edit hides it.
     */
    private fun showAddGiftCardButtonValidation(msg: String, msgColor: Int, msgBackground: Int) {
        binding.txtGiftCarErrorMsg.text = msg
        binding.txtGiftCarErrorMsg.backgroundTintList = context?.getColorStateList(msgBackground)
        binding.txtGiftCarErrorMsg.setTextColor(ContextCompat.getColor(requireContext(), msgColor))
        binding.txtGiftCarErrorMsg.visibility = View.VISIBLE
    }

    /**
     * The size texts state 10 and 3 digits, so they must change together with cardNumberMaxLength
     * and securityCodeMaxLength.
     */
    enum class GiftCardValidationText(val value: String) {
        GIFT_CARD_REQUIRED("Kortnummer er påkrævet"),
        GIFT_CARD_SIZE("Kortnummeret skal være 10 cifre"),
        SECURITY_CODE_REQUIRED("CVC er påkrævet"),
        SECURITY_CODE_SIZE("CVC skal være 3 cifre")
    }
}
