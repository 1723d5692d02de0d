/*
 * Sends the text typed into the edit-text sheet to the backend, with one call for each kind of
 * input: personal card, product comment, voucher, delivery comment, door code and recipient name.
 * Each call is launched on `viewModelScope` and goes through `onResponse`, which posts exactly one
 * event pair. Successful calls also write into the shared customer state held by the application,
 * such as the cart, the selected home delivery option and the delivery address.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AccessChoice
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.DeliveryCommentRequest
import dk.telvetro.bilkatogo.model.IposenBaseErrorResponse
import dk.telvetro.bilkatogo.model.IposenDiscountCardResponse
import dk.telvetro.bilkatogo.model.IposenResponse
import dk.telvetro.bilkatogo.model.SetHDOptionResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.ui.EditTextPageEvents
import dk.telvetro.bilkatogo.ui.fragment.EditTextBSF
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

/**
 * Saves the text of the edit-text sheet as its page type asks. A saved text is sent with
 * OnInputTextSaved; a failed request is handed to the sheet with ShowNotification, which shows its
 * message inside the sheet.
 */
class EditTextViewModel : BaseViewModel() {

    /**
     * Pairs sent here are OnInputTextSaved with the saved value, ShowNotification with the raw
     * network response, or OnShortInputEntered with the rejected input.
     */
    val editTextEventLiveData = SingleLiveData<Pair<EditTextPageEvents, Any?>>()

    // Read by the layout for the title, hint and the fields shown.
    var editTextPageType: EditTextBSF.EditTextPageTypes? = null

    companion object {
        // A personal card number has 8 digits.
        const val PERSONAL_CARD_LENGTH = 8
    }

    /**
     * Sends OnInputTextSaved with [savedValue] when [response] holds a [T], otherwise hands the
     * response to the sheet.
     */
    private inline fun <reified T> onResponse(
        response: NetworkResponse<*, IposenBaseErrorResponse>,
        savedValue: (T) -> Any
    ) {
        // `hideMessage = true` keeps the shared response handling from showing its own message, so
        // the error reaches the sheet only through ShowNotification.
        val result = onNetworkResponse(response, hideMessage = true)
        // Because `T` is reified, this is a real runtime type check. An error object, or a null
        // result (every `T` used here is non-nullable), takes the else branch.
        if (result is T)
            editTextEventLiveData.value = Pair(EditTextPageEvents.OnInputTextSaved, savedValue(result))
        else
            editTextEventLiveData.value = Pair(EditTextPageEvents.ShowNotification, response)
    }

    fun setPersonalCard(cardNumber: String) {
        // The check counts characters, not digits. For example, "1234567" has 7 characters, which
        // is below 8, so OnShortInputEntered is sent and no request is made; an 8-character input
        // with letters still goes to the backend.
        if (cardNumber.length < PERSONAL_CARD_LENGTH) {
            editTextEventLiveData.value = Pair(EditTextPageEvents.OnShortInputEntered, cardNumber)
            return
        }
        viewModelScope.launch {
            onResponse<IposenDiscountCardResponse>(serviceProvider.setPersonalCard(cardNumber)) {
                // The card number returned by the backend is reported; the typed number is used
                // only when the response has none.
                it.cardNo ?: cardNumber
            }
        }
    }

    fun setComment(productId: Int, comment: String) {
        viewModelScope.launch {
            // The response is checked only for its type; the event carries the typed comment.
            onResponse<IposenResponse>(serviceProvider.setComment(productId, comment)) { comment }
        }
    }

    fun addVoucher(voucherCode: String) {
        viewModelScope.launch {
            onResponse<Cart>(serviceProvider.addVoucher(voucherCode)) {
                // The returned cart replaces the basket manager's cart before the event is sent,
                // and the event carries the cart rather than the voucher code.
                B2GApplication.instance.customer.basketManager.updateCart(it)
                it
            }
        }
    }

    /**
     * Saves [comment] as the delivery text of the selected home delivery option.
     */
    fun addHDComment(comment: String) {
        // The request carries the whole option, so only the delivery text changes while the door
        // code and access choice are kept. With no selected option, the id is null and both of
        // those fields are sent as empty strings.
        val selectedHDOption = B2GApplication.instance.customer.selectedHDOption
        saveDeliveryComment(
            DeliveryCommentRequest(
                selectedHDOption?.id,
                comment,
                selectedHDOption?.doorCode ?: "",
                selectedHDOption?.accessChoice ?: ""
            ),
            comment
        )
    }

    /**
     * Saves [doorCode] as the code the driver is given to the door.
     */
    fun addDoorAccess(doorCode: String) {
        val selectedHDOption = B2GApplication.instance.customer.selectedHDOption
        // The door code replaces the old one and the access choice is always set to ShareDoorCode,
        // while the existing delivery text is kept.
        saveDeliveryComment(
            DeliveryCommentRequest(
                selectedHDOption?.id,
                selectedHDOption?.deliveryText ?: "",
                doorCode,
                AccessChoice.ShareDoorCode.value
            ),
            doorCode
        )
    }

    private fun saveDeliveryComment(request: DeliveryCommentRequest, input: String) {
        viewModelScope.launch {
            // When the response holds an active option, it replaces the selected option so that
            // the next edit starts from the server's copy. A null option leaves the old selection
            // in place.
            onResponse<SetHDOptionResponse>(serviceProvider.setDeliveryComment(request)) { response ->
                response.activeHDOption?.let { B2GApplication.instance.customer.selectedHDOption = it }
                // The event reports the typed input, not anything from the response.
                input
            }
        }
    }

    fun setRecipientName(name: String) {
        viewModelScope.launch {
            onResponse<Address>(serviceProvider.setRecipientName(name)) {
                // The returned address replaces the customer's delivery address, and the event
                // carries only the typed name.
                B2GApplication.instance.customer.deliveryAddress = it
                name
            }
        }
    }
}
