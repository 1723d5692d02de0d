/*
 * Finds and saves the home delivery address. The typed query is looked up in an address service
 * after a debounce, and `pageItems` is refilled and shown through `adapter`. Row events come back
 * through the listener set in `init` and are reposted on `hdAddressEventLiveData`. A complete
 * address given to `checkZipcode` is checked for home delivery in its zipcode, and then
 * `saveAddress` stores it and writes the result to the customer. Suggestion lookups run in their
 * own scope so that `onPause` can stop them without touching the save path.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.api.dawa.DawaAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.CheckZipcodeResponse
import dk.telvetro.bilkatogo.model.DawaAddressSuggestionItem
import dk.telvetro.bilkatogo.model.DawaAutoCompleteAddress
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.SetDeliveryAddressResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.HDAddressPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.HDAddressPageListener
import dk.telvetro.bilkatogo.util.debounce
import dk.telvetro.bilkatogo.util.onDawaAPIResponse
import dk.telvetro.bilkatogo.util.onNetworkResponse
import dk.telvetro.bilkatogo.util.onSetDeliveryResponseNetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Finds the customer's home delivery address: the typed query gives address suggestions, a
 * complete address is checked for home delivery in its zipcode and then saved as the delivery
 * address.
 */
class HDAddressViewModel : BaseViewModel() {

    /**
     * Its event pairs are OnHDAddressSaved, OnHDAddressUnAvailable, OnDoorCodeRequired with the
     * address id, OnProductError with a message, and the events reposted from the rows.
     */
    val hdAddressEventLiveData = SingleLiveData<Pair<HDAddressPageEvents, Any?>>()

    /**
     * This same list instance is given to the adapter and returned by `getPageItems`, so it must
     * be changed in place and followed by a notify.
     */
    private val pageItems = arrayListOf<PageItem>()

    // The text in the search field.
    var queryString: String? = null

    // The zipcode that the listed suggestions were found for.
    private var selectedZipcode: String? = B2GApplication.instance.customer.selectedZipcode

    // Suggestion lookups run here, so that pausing the page stops a pending one.
    private val suggestionsScope =
        CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))

    // Looks up the suggestions for the query once typing has paused.
    val debounceSuggestionsCall: (Unit) -> Unit = debounce(coroutineScope = suggestionsScope) {
        // The debounce reads `queryString` when it fires, so the latest text is used; a null query
        // does nothing.
        queryString?.let { addAddressSuggestions(it) }
    }

    val adapter: GenericBindingAdapter<PageItem>

    init {
        // The listener must be set before the adapter is built, because the adapter receives it as
        // a constructor argument.
        customPageEventListener = object : HDAddressPageListener {
            override fun onHDAddressEvent(event: HDAddressPageEvents, arg: Any?) {
                hdAddressEventLiveData.value = Pair(event, arg)
            }
        }
        adapter = object : GenericBindingAdapter<PageItem>(pageItems, customPageEventListener) {
            // Every row uses the suggestion layout, whatever its type.
            override fun getLayoutId(position: Int, obj: PageItem) = R.layout.item_dawa_address_suggestion

            override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder =
                ViewHolderFactory.create(inflater, viewType, parent)
        }
    }

    fun getPageItems() = pageItems

    fun getSelectedZipcode() = selectedZipcode

    fun getLayoutManager() =
        LinearLayoutManager(getApplication<B2GApplication>().applicationContext, RecyclerView.VERTICAL, false)

    /**
     * Shows the restored suggestions, or starts an empty page for the customer's zipcode.
     */
    fun populatePageItems(isSavedState: Boolean) {
        // A restored state keeps its suggestions and zipcode. Otherwise the list is emptied and
        // the zipcode is read again from the customer.
        if (!isSavedState) {
            pageItems.clear()
            selectedZipcode = B2GApplication.instance.customer.selectedZipcode
        }
        // The adapter is notified in both cases so that the list matches `pageItems`.
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        // Only the children are cancelled, so later lookups can still launch. Work on
        // `viewModelScope`, such as a zipcode check or a save, keeps running. Because the
        // supervisor job is a child of `viewModelScope`'s job, clearing the ViewModel cancels it
        // too.
        suggestionsScope.coroutineContext.cancelChildren()
    }

    /**
     * Lists the address suggestions for [query]; a complete address is a suggestion that can be
     * saved, the others complete the query.
     */
    fun addAddressSuggestions(query: String) {
        suggestionsScope.launch {
            val response = onDawaAPIResponse(DawaAPIProvider.instance.addressSuggestions(query))
            // Any response that is not a list leaves the current suggestions on screen.
            if (response is ArrayList<*>) {
                // The list is cleared only after a successful lookup, so it is replaced as a
                // whole.
                pageItems.clear()
                // Elements of any other type are dropped. For an address whose data has postNumber
                // 8000 and postNumberName "Aarhus C", the subtitle is "8000 Aarhus C". With no
                // data, the subtitle is empty and `hasSubtitle` is false. Only the address type
                // gives a COMPLETE row; every other type is a SUGGESTION.
                response.filterIsInstance<DawaAutoCompleteAddress>().forEach {
                    pageItems.add(
                        DawaAddressSuggestionItem(
                            title = it.getTextForAddressSuggestion(),
                            subTitle = it.data?.let { data -> "${data.postNumber} ${data.postNumberName}" } ?: "",
                            extras = it,
                            hasSubtitle = it.data != null,
                            type = if (it.type == DawaAutoCompleteAddress.ADDRESS_TYPE) DawaAddressSuggestionItem.COMPLETE
                            else DawaAddressSuggestionItem.SUGGESTION
                        )
                    )
                }
                // The zipcode is refreshed from the customer, not taken from the suggestions.
                selectedZipcode = B2GApplication.instance.customer.selectedZipcode
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Checks that [address]'s zipcode has home delivery, then saves [address] as the delivery
     * address.
     */
    fun checkZipcode(address: DawaAutoCompleteAddress) {
        // An address without data is ignored and no event is sent.
        val data = address.data ?: return
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.checkZipcode(data.postNumber))
            // A valid zipcode leads to the save. An invalid zipcode or an error response shows as
            // unavailable, and any other result sends nothing.
            if (response is CheckZipcodeResponse && response.valid)
                saveAddress(address)
            else if (response is CheckZipcodeResponse || response is IposenErrorResponse)
                hdAddressEventLiveData.value = Pair(HDAddressPageEvents.OnHDAddressUnAvailable, null)
        }
    }

    private suspend fun saveAddress(address: DawaAutoCompleteAddress) {
        val data = address.data ?: return
        // The street sent is the suggestion text, with the zipcode and address id taken from its
        // data.
        val response = onSetDeliveryResponseNetworkResponse(
            serviceProvider.setAddress(zipcode = data.postNumber, dawaUID = data.id, street = address.suggestionText)
        )
        when (response) {
            is SetDeliveryAddressResponse -> {
                val customer = B2GApplication.instance.customer
                // The address and option are stored before the event is sent, so that event
                // handlers read the new values.
                customer.deliveryAddress = response.deliveryAddress
                customer.selectedHDOption = response.selectedDeliveryOption
                // An address whose door is locked needs the door access before the delivery
                // comment.
                if (response.deliveryAddress?.accessConditionRequired == true)
                    hdAddressEventLiveData.value = Pair(HDAddressPageEvents.OnDoorCodeRequired, response.deliveryAddress.id)
                else
                    hdAddressEventLiveData.value = Pair(HDAddressPageEvents.OnHDAddressSaved, null)
            }
            is IposenErrorResponse -> when (response.eid) {
                // Only these two error ids send an event; any other error or response type is
                // dropped without one.
                SetDeliveryAddressResponse.NOT_ACCEPTABLE ->
                    hdAddressEventLiveData.value = Pair(HDAddressPageEvents.OnHDAddressUnAvailable, null)
                SetDeliveryAddressResponse.PRODUCT_BLOCKED_FOR_PICKUPZONE ->
                    hdAddressEventLiveData.value = Pair(HDAddressPageEvents.OnProductError, response.msg ?: "")
            }
        }
    }
}
