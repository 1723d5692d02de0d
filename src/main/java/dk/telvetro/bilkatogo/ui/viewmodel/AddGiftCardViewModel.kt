/*
 * Sends a gift card together with the checkout's current payment options and reports the outcome
 * to the page. The fragment must call setPaymentOptionsRequest first. Without it, the request goes
 * out with an empty primary option and only the gift card as secondary. addGiftCard emits
 * OnChangeProgressState once before the call and once after it, and the denied or saved event
 * follows the second.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.model.PaymentInitialGiftCard
import dk.telvetro.bilkatogo.model.PaymentOptionId
import dk.telvetro.bilkatogo.model.PaymentOptionsRequestModel
import dk.telvetro.bilkatogo.model.PaymentOptionsResponse
import dk.telvetro.bilkatogo.model.SecondaryOptionRequest
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.ui.AddGiftCardPageEvents
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

/**
 * Adds a gift card to the checkout's payment options. The card is sent with the options the
 * checkout already holds; the backend answers with the options and the card's balance or error.
 */
class AddGiftCardViewModel : BaseViewModel() {

    val addGiftCardEventLiveData = SingleLiveData<Pair<AddGiftCardPageEvents, Any?>>()

    private var optionsRequest: PaymentOptionsRequestModel? = null

    fun setPaymentOptionsRequest(request: PaymentOptionsRequestModel) {
        optionsRequest = request
    }

    /**
     * Sends OnGiftCardSaved with the card and the payment options when the backend accepts the
     * card, OnGiftCardDenied with the card's error when it does not. The button shows its progress
     * until one of them, and again when the request fails.
     */
    fun addGiftCard(giftCardNumber: String, securityCode: String) {
        // The primary option is sent unchanged.
        val primary = optionsRequest?.primary ?: ""
        // Any earlier gift card is replaced by this one.
        val secondary = ArrayList(optionsRequest?.secondary?.filter { it.providerId != PaymentOptionId.GiftCard.value } ?: emptyList())
        // For example, secondary options [A, GiftCard] become [A] after the filter and [A, new
        // card] here.
        secondary.add(SecondaryOptionRequest(PaymentOptionId.GiftCard.value, giftCardNumber, securityCode, true))

        // The progress event is sent twice, here and once the call returns, so the two emissions
        // must stay paired.
        addGiftCardEventLiveData.value = Pair(AddGiftCardPageEvents.OnChangeProgressState, null)
        viewModelScope.launch {
            val result = onNetworkResponse(serviceProvider.setPaymentOptions(PaymentOptionsRequestModel(primary, secondary)))
            addGiftCardEventLiveData.value = Pair(AddGiftCardPageEvents.OnChangeProgressState, null)
            if (result is PaymentOptionsResponse) {
                // The outcome is read from the gift card entry in the returned secondary options.
                // A missing entry, or one with a null error, counts as saved.
                val error = result.options.secondary.firstOrNull { it.providerId == PaymentOptionId.GiftCard.value }?.error
                if (error != null)
                    addGiftCardEventLiveData.value = Pair(AddGiftCardPageEvents.OnGiftCardDenied, error)
                else
                    addGiftCardEventLiveData.value = Pair(
                        AddGiftCardPageEvents.OnGiftCardSaved,
                        Pair(PaymentInitialGiftCard(giftCardNumber, securityCode), result)
                    )
            }
        }
    }
}
