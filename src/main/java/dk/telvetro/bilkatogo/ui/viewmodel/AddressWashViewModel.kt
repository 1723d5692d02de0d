/*
 * Drives the address wash sheet. It splits the given address into the address to show and an
 * optional suggestion. When the customer continues, it saves the address as the delivery address.
 * Every outcome is reported on pageEvent, and the sheet's actions enter through
 * onContinueWithAddress, onEditAddress and onCancel.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.viewModelScope

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.CustomerAddressModel
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.SetDeliveryAddressResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.ui.AddressWashPageEvents
import dk.telvetro.bilkatogo.util.onSetDeliveryResponseNetworkResponse

import kotlinx.coroutines.launch

/**
 * Shows the result of washing the customer's address. [address] is the washed address; when the
 * wash changed it, it is offered as the suggested address below the address as the customer wrote
 * it, otherwise it is shown alone.
 */
class AddressWashViewModel(private val address: CustomerAddressModel?) : BaseViewModel() {

    val pageEvent = SingleLiveData<Pair<AddressWashPageEvents, Any?>>()

    /**
     * Non-null only when the given address has isSuggestedAddress set.
     */
    val suggestedAddress: CustomerAddressModel? = address?.takeIf { it.isSuggestedAddress }

    /**
     * Without a suggestion this is the given address itself. With one, it is rebuilt from
     * washResult.parsedAddress with isSuggestedAddress false, and it is null when that parsed
     * address is missing.
     */
    val currentAddress: CustomerAddressModel? =
        if (suggestedAddress == null) address
        else address?.washResult?.parsedAddress?.let {
            CustomerAddressModel(
                roadName = it.streetName,
                houseNumber = it.houseNumber,
                floor = it.floor,
                door = it.door,
                zipcode = it.postNumber,
                city = it.city,
                isSuggestedAddress = false
            )
        }

    /**
     * Makes the washed address the delivery address.
     */
    fun onContinueWithAddress() {
        // Always the constructor's address, which is the suggested one when there is a suggestion.
        // A null address makes this a no-op.
        val address = address ?: return
        viewModelScope.launch {
            // The street goes as one line of address line, zipcode and city; for example, line
            // "Road 1" with 8000 and City gives "Road 1, 8000 City". A missing dawaUID is sent as
            // an empty string.
            val response = onSetDeliveryResponseNetworkResponse(
                serviceProvider.setAddress(
                    zipcode = address.zipcode,
                    dawaUID = address.dawaUID ?: "",
                    street = "${address.getAddressLine()}, ${address.zipcode} ${address.city}"
                ),
                isBSF = true
            )
            when (response) {
                is SetDeliveryAddressResponse -> {
                    val customer = B2GApplication.instance.customer
                    // The delivery address and the selected HD option are both replaced from the
                    // response before the sheet is told.
                    customer.deliveryAddress = response.deliveryAddress
                    customer.selectedHDOption = response.selectedDeliveryOption
                    pageEvent.value = Pair(AddressWashPageEvents.OnAddressSaved, response.deliveryAddress)
                }
                is IposenErrorResponse -> when (response.eid) {
                    SetDeliveryAddressResponse.NOT_ACCEPTABLE ->
                        pageEvent.value = Pair(AddressWashPageEvents.OnHDAddressUnAvailable, null)
                    SetDeliveryAddressResponse.PRODUCT_BLOCKED_FOR_PICKUPZONE ->
                        pageEvent.value = Pair(AddressWashPageEvents.OnProductError, response.msg ?: "")
                }
            }
        }
    }

    fun onEditAddress() {
        pageEvent.value = Pair(AddressWashPageEvents.OnEditAddress, null)
    }

    fun onCancel() {
        pageEvent.value = Pair(AddressWashPageEvents.OnCancel, null)
    }
}
