package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.analytics.FirebaseEvents
import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.api.dawa.DawaAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.AddressWashCategory
import dk.telvetro.bilkatogo.model.AvailableAddressesResponse
import dk.telvetro.bilkatogo.model.ButtonItem
import dk.telvetro.bilkatogo.model.CheckZipcodeResponse
import dk.telvetro.bilkatogo.model.CustomerAddressModel
import dk.telvetro.bilkatogo.model.DawaAddressWashResponse
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.DefaultTextItem
import dk.telvetro.bilkatogo.model.IposenBaseErrorResponse
import dk.telvetro.bilkatogo.model.IposenErrorResponse
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.SetDeliveryAddressResponse
import dk.telvetro.bilkatogo.model.ShowMoreItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.StoreSelectionHeader
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.ZipcodeInfo
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.FulfilmentPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.FulfilmentPageListener
import dk.telvetro.bilkatogo.util.onDawaAPIResponse
import dk.telvetro.bilkatogo.util.onNetworkResponse
import dk.telvetro.bilkatogo.util.onSetDeliveryResponseNetworkResponse
import kotlinx.coroutines.launch

class FulfilmentViewModel : BaseViewModel() {

    // livedata that sends the page events to the view
    val fulfilmentPageLiveData = SingleLiveData<Pair<FulfilmentPageEvents, Any?>>()

    // zipcode info from the zipcode check
    var zipcodeInfo: ZipcodeInfo? = null

    // adapter for the recyclerview
    val adapter: GenericBindingAdapter<PageItem>

    // item list that display the addresses and info and such
    private val pageItems = ArrayList<PageItem>()

    // all available delivery addresses from the services
    private lateinit var addressResponse: AvailableAddressesResponse

    // tracking index of item where selection happens so it can be reset incase of failure
    private var currentSelectedIndex = -1

    // coupon info passed along to the shipping info analytics event
    var couponInfo: String = ""
    var previousScreen: String = ""

    // listener that handles the events of the page items
    init {
        customPageEventListener = object : FulfilmentPageListener {
            override fun onFulfilmentEvent(event: FulfilmentPageEvents, arg: Any?) {
                when (event) {
                    // show all the pickup locations
                    FulfilmentPageEvents.OnShowMorePickUps -> {
                        expandPickUpLocations()
                    }
                    // on item selected. triggers on either homedelivery items or pickup items
                    FulfilmentPageEvents.OnSelectAddress -> {
                        // extract the clicked item as it comes in from the event
                        arg as TwoLineDefaultItem
                        when (arg.type) {

                            // this is a home delivery address
                            "HdAddress" -> {
                                val index = pageItems.indexOf(arg)
                                val address = arg.extras as Address
                                // An HD address with no street, or a missing dawa id, cannot be
                                // saved by dawa id, so it is saved by id and zip. No row is
                                // selected here, so a failure restores whatever selection came
                                // before.
                                if (address.missingHDAddress == true && address.dawaId == null) {
                                    // if the home address is missing and has no dawa id - save it by its id and zip
                                    onAddressSave(address.id, address.zip ?: "")
                                } else {
                                    // When missingHDAddress is false and dawaId is null, neither
                                    // branch runs and the tap does nothing.
                                    address.dawaId?.let { dawaId ->
                                        // if the dawa id is present, select the item and save the
                                        // address by its dawa id
                                        val previousSelection =
                                            pageItems.indexOfFirst { it is TwoLineDefaultItem && it.selected }
                                        // The row is marked selected before the server answers;
                                        // onAddressSave reverts the mark through
                                        // removeSelectionOnFail if the call fails.
                                        updateItemSelected(index, true, previousSelection)
                                        onAddressSave(street = address.address, dawaUID = dawaId)
                                    }
                                }
                            }

                            // this is a single pickup location - select it
                            "pickUpLocationItem" -> {
                                val index = pageItems.indexOf(arg)
                                val previousSelection =
                                    pageItems.indexOfFirst { it is TwoLineDefaultItem && it.selected }
                                updateItemSelected(index, true, previousSelection)
                                // A pickup location is saved under its own id together with the
                                // checked zipcode, not the zipcode stored on the address.
                                onAddressSave((arg.extras as Address).id, zipcodeInfo?.zipcode ?: "")
                            }

                            // this is a valid for home delivery option - check it for similarity
                            "HDZipcode" -> {
                                checkCustomerAddressForHD(arg.extras as ZipcodeInfo)
                            }
                        }
                    }
                    else -> fulfilmentPageLiveData.value = Pair(event, arg) // pass any other event on as is
                }
            }
        }

        // standard android recyclerview adapter
        adapter = object : GenericBindingAdapter<PageItem>(pageItems, customPageEventListener) {
            override fun getLayoutId(position: Int, obj: PageItem): Int {
                return when (obj) {
                    is DefaultHeaderItem -> R.layout.section_header_default
                    is TwoLineDefaultItem -> R.layout.item_default_two_line
                    is StoreSelectionHeader -> R.layout.header_store_selection
                    is ShowMoreItem -> R.layout.item_show_more
                    is DefaultTextItem -> R.layout.default_text_item
                    is ZipcodeInfo -> R.layout.item_zipcode_info
                    is ButtonItem -> R.layout.item_button_with_background
                    else -> R.layout.item_default_two_line
                }
            }

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder {
                return ViewHolderFactory.create(inflater, viewType, parent)
            }
        }
    }

    // service call to check the temporary zipcode of the delivery address, then fetch the available addresses
    fun checkZipcode() {
        val zipcode = B2GApplication.instance.customer.deliveryAddress?.temporaryZipcode ?: ""
        viewModelScope.launch {
            // A 403 from the zipcode check is not reacted to here. Available addresses are fetched
            // after the when block whether or not the check succeeded, using the previous
            // zipcodeInfo if there was one.
            val response = serviceProvider.checkZipcode(zipcode) as NetworkResponse<Any, IposenBaseErrorResponse>
            when (val networkResponse =
                onNetworkResponse(response, ignoreReactionFor403 = true)) {
                is CheckZipcodeResponse -> {
                    zipcodeInfo = ZipcodeInfo(
                        networkResponse.zipcode,
                        networkResponse.city,
                        networkResponse.customerInfo ?: "",
                        networkResponse.valid,
                        networkResponse.limited,
                        networkResponse.pickupZoneId ?: ""
                    )
                }
            }
            getAvailablePickUpAddresses()
        }
    }

    // service call to fetch the available delivery addresses
    fun getAvailablePickUpAddresses() {
        viewModelScope.launch {
            // An empty zipcode is sent when no zipcode check has succeeded.
            val zipcode = zipcodeInfo?.zipcode ?: ""
            when (val networkResponse =
                onNetworkResponse(serviceProvider.getAvailableDeliveryAddresses(zipcode))) {
                is AvailableAddressesResponse -> {
                    // Must be assigned before populatePageItems, because getPickUps reads the
                    // addressResponse field and not the parameter passed in.
                    addressResponse = networkResponse
                    populatePageItems(networkResponse)
                }
            }
        }
    }

    /**
     * Checks the selected hd zipcode against the customer profile.
     * If the zipcode matches the profile zipcode and the customer has no previous hd addresses,
     * the profile address is washed - an a/b address is shown as a suggestion instead of
     * selecting the zipcode directly. In all other cases the zipcode is selected.
     */
    fun checkCustomerAddressForHD(selectedZipcodeInfo: ZipcodeInfo) {
        val customerProfile = B2GApplication.instance.customer.profile
        // The washing suggestion applies only when the chosen zipcode is the profile's own and the
        // customer has no saved HD addresses (facility 8).
        if (selectedZipcodeInfo.zipcode == customerProfile?.zipCode) {
            val addresses = addressResponse.addresses
            // A null address list skips the washing step and selects the zipcode directly.
            if (addresses != null && addresses.none { it.facility == Address.HD_FACILITY }) {
                val addressString = StringBuilder()
                // The non-null assertion holds because a null profile would give a null zipCode
                // here, which cannot equal the selected zipcode unless that zipcode is null too.
                addressString.append(customerProfile!!.addressLine1 ?: "")
                addressString.append(" ")
                addressString.append(customerProfile.addressLine2 ?: "")
                addressString.append(", ")
                addressString.append(customerProfile.zipCode ?: "")
                addressString.append(" ")
                addressString.append(customerProfile.city ?: "")
                // Builds a string like "road 1 floor, 1234 city"; trim only removes spaces at the
                // ends that come from empty lines.
                val hdAddress = addressString.toString().trim()
                viewModelScope.launch {
                    when (val networkResponse =
                        onDawaAPIResponse(DawaAPIProvider.instance.washAddress(hdAddress))) {
                        is DawaAddressWashResponse -> {
                            // Category A is accepted as it is; category B is accepted only when it
                            // gives exactly one result. All other outcomes fall back to selecting
                            // the zipcode directly.
                            if (
                                networkResponse.category == AddressWashCategory.A.value ||
                                (networkResponse.category == AddressWashCategory.B.value && networkResponse.results.size == 1)) {
                                // An A result with an empty result list sends no event and selects
                                // nothing.
                                networkResponse.results.firstOrNull()?.let {
                                    val customerAddressModel =
                                        CustomerAddressModel(
                                            roadName = it.address.roadName,
                                            houseNumber = it.address.houseNumber,
                                            floor = it.address.floor ?: "",
                                            door = it.address.door ?: "",
                                            zipcode = it.address.postNumber,
                                            city = it.address.postNumberName,
                                            isSuggestedAddress = (networkResponse.category != AddressWashCategory.A.value),
                                            dawaUID = it.address.id,
                                            washResult = it.washResult
                                        )
                                    fulfilmentPageLiveData.value = Pair(FulfilmentPageEvents.ShowAddressWashResult, customerAddressModel)
                                }
                            } else {
                                selectZipcode(selectedZipcodeInfo, "HDZipcode")
                            }
                        }
                        else -> {
                            selectZipcode(selectedZipcodeInfo, "HDZipcode")
                        }
                    }
                }
            } else {
                selectZipcode(selectedZipcodeInfo, "HDZipcode")
            }
        } else {
            selectZipcode(selectedZipcodeInfo, "HDZipcode")
        }
    }


    /**
     * Selects the item of the given type, de-selects the previous selection and sends the
     * zipcode to the service call to make it the delivery address.
     */
    internal fun selectZipcode(selectedZipcodeInfo: ZipcodeInfo, type: String) {
        // find the index of the item with the given type
        val homeDeliveryIndex = pageItems.indexOfFirst {
            // Matches the first row of the given type; HDZipcode rows are unique, so this finds
            // the zipcode row.
            it is TwoLineDefaultItem && it.type == type
        }

        // find the previous index
        val previousSelection = pageItems.indexOfFirst { it is TwoLineDefaultItem && it.selected }

        // call the update method and update the selected
        updateItemSelected(homeDeliveryIndex, true, previousSelection)

        // do the server call to update the deliveryaddress and then update the model
        onAddressSave(selectedZipcodeInfo.pickUpZoneID, selectedZipcodeInfo.zipcode)
    }

    /**
     * This will populate the pageItem list. this will take the default item and add it
     * to the list. then it will add the rest of the ui components as needed. this can also
     * change depending on the zipcode and other factors. number of pickup locations to show
     * and so on.
     * Once done. the list will be sent to the datasource - in this case this list *(pageItems)
     * is already defined and cannot be changed. we can change the content of it instead and then
     * force an update of the data - this is done here below.
     */
    fun populatePageItems(addressResponse: AvailableAddressesResponse) {
        pageItems.clear()

        // header creator
        fun getHeader(headerResId: Int): DefaultHeaderItem {
            val app = getApplication<B2GApplication>()
            return DefaultHeaderItem(
                app.resources.getString(headerResId),
                16,
                8,
                24
            )
        }

        // The stores section must come first, because expandPickUpLocations inserts at index 1
        // right after its header.
        addPickUpLocations(getHeader(R.string.all_pickup_locations), addressResponse.activeAddress, 3)

        // handle hd addresses in a separate category
        if (B2GApplication.instance.customer.isHdAvailable()) {
            addHDAddresses(getHeader(R.string.togo_to_door), addressResponse)
        }

        // add the zipcode info, with a notify button when the zipcode is not valid for hd
        zipcodeInfo?.let { zInfo ->
            if (!zInfo.isValidForHd) {
                pageItems.add(
                    ButtonItem(
                        getApplication<B2GApplication>().getString(R.string.get_notified_unavailable_zipcode),
                        R.color.colorPrimaryBackground,
                        R.color.colorPrimaryBlue,
                        R.color.colorPrimaryBlue,
                        false
                    )
                )
            }
            pageItems.add(zInfo)
        }
        // Rebinds everything, since pageItems is the same list instance the adapter was built with
        // and was changed in place.
        adapter.notifyDataSetChanged()
    }

    // show the first points of pickup under the stores title
    private fun addPickUpLocations(header: DefaultHeaderItem, activeAddress: Address, maxItemsToShow: Int = 3) {
        pageItems.add(
            DefaultHeaderItem(
                header.text,
                16,
                8,
                24,
                type = DefaultHeaderItem.STORES_TITLE_ITEM
            )
        )
        pageItems.addAll(
            getPickUps(
                activeAddress,
                maxItemsToShow,
                true
            )
        )
    }

    // create the relevant item list
    private fun getPickUps(activeAddress: Address, showAmount: Int, addShowMore: Boolean): ArrayList<PageItem> {
        val pickUpList = ArrayList<PageItem>()
        var currentItem = activeAddress.facility
        var maximum = showAmount
        if (currentItem != 8) {
            // condition that helps display the correct creation of the item
            if (!addressResponse.isDefaultActiveAddress) {
                pickUpList.add(
                    TwoLineDefaultItem(
                        title = activeAddress.name,
                        subTitle = activeAddress.address,
                        image = if (activeAddress.facility == Address.BILKA_FACILITY) "icon_bilka" else "baseline_location_on_24",
                        imageEnd = "icon_done",
                        type = "pickUpLocationItem",
                        selected = true,
                        extras = activeAddress,
                        showImageEnd = true,
                        imageEndTint = R.color.colorDimmed,
                        textColor = R.color.colorPrimaryBlue
                    )
                )
                // The selected row counts against showAmount, so the total number of pickup rows
                // stays at showAmount. Example: showAmount 3 gives 1 selected row plus 2 others.
                maximum--
            }
        }

        // add the other pickup locations that are not already in the list
        addressResponse.addresses?.let { list ->
            val templist =
                list.filter { it.facility != Address.HD_FACILITY && !pickUpList.any { alreadyExists -> alreadyExists is TwoLineDefaultItem && (alreadyExists.extras as Address).id == it.id } }
            // take(maximum) returns an empty list when maximum is 0 and is safe when fewer
            // addresses exist.
            templist.take(maximum).forEach { address ->
                pickUpList.add(
                    TwoLineDefaultItem(
                        title = address.name,
                        subTitle = address.address,
                        image = if (address.facility == Address.BILKA_FACILITY) "icon_bilka" else "baseline_location_on_24",
                        imageEnd = "outline_keyboard_arrow_right_24",
                        type = "pickUpLocationItem",
                        selected = false,
                        extras = address,
                        showImageEnd = true,
                        imageEndTint = R.color.colorDimmed,
                        textColor = R.color.colorDimmed
                    )
                )
            }
        }

        if (addShowMore) {
            pickUpList.add(ShowMoreItem())
        }
        return pickUpList
    }

    private fun addHDAddresses(headerType: DefaultHeaderItem, addressResponse: AvailableAddressesResponse) {

        // add the header
        pageItems.add(headerType)

        // check if the active address is the one of the checked zipcode
        val activeAddress = addressResponse.activeAddress
        // True when the active address is the zipcode placeholder that was just checked, meaning
        // same zone id and zip with no street set. In that case the placeholder is shown through
        // the HDZipcode row and is not added as an HdAddress row.
        val isSameAsAqquiredZipcode = (activeAddress.id == zipcodeInfo?.pickUpZoneID && activeAddress.zip == zipcodeInfo?.zipcode && activeAddress.missingHDAddress == true)
        // Only an HD active address gets its own selected row here; an active pickup address is
        // drawn in the pickup section.
        if (activeAddress.facility == Address.HD_FACILITY && !isSameAsAqquiredZipcode) {
            val extra: String = (StringBuilder()
                .append(B2GApplication.instance.applicationContext.getString(R.string.home_delivery))
                .append(", ")
                .append(activeAddress.zip ?: "")
                .append(" ")
                .append(activeAddress.city ?: "")).toString()

            val secondLine = if (activeAddress.missingHDAddress == true)
                "${activeAddress.zip ?: ""} ${activeAddress.city ?: ""}"
            else
                activeAddress.address

            val showText =
                if (activeAddress.isHdAvailable) R.color.colorPrimaryBlue else R.color.colorDimmed

            pageItems.add(
                TwoLineDefaultItem(
                    title = extra,
                    subTitle = secondLine,
                    image = "icon_home",
                    imageEnd = "icon_done",
                    type = "HdAddress",
                    selected = true,
                    extras = activeAddress,
                    textColor = showText,
                    showImageEnd = true,
                    imageEndTint = R.color.colorDimmed,
                    disabled = !activeAddress.isHdAvailable
                )
            )

        }

        addressResponse.addresses?.let { list ->
            val hdElements = list.filter { it.facility == Address.HD_FACILITY && (activeAddress.facility != Address.HD_FACILITY || it.dawaId != activeAddress.dawaId) }
            hdElements.forEach { address ->
                val newExtra =
                    "${B2GApplication.instance.applicationContext.getString(R.string.home_delivery)}, ${address.zip ?: ""} ${address.city ?: ""}"
                pageItems.add(
                    TwoLineDefaultItem(
                        title = newExtra,
                        subTitle = address.address,
                        image = "icon_home",
                        imageEnd = "outline_keyboard_arrow_right_24",
                        type = "HdAddress",
                        selected = false,
                        extras = address,
                        showImageEnd = true,
                        imageEndTint = R.color.colorDimmed,
                        textColor = R.color.colorDimmed,
                        disabled = !address.isHdAvailable
                    )
                )
            }
        }

        // add the checked zipcode as a home delivery option when it is valid for hd
        zipcodeInfo?.let { zInfo ->
            if (zInfo.isValidForHd) {
                val mainText =
                    "${B2GApplication.instance.applicationContext.getString(R.string.home_delivery)}, ${zipcodeInfo?.zipcode ?: ""} ${zipcodeInfo?.city ?: ""}"
                val secondText = "${zipcodeInfo?.zipcode ?: ""} ${zipcodeInfo?.city ?: ""}"
                val imageEnd =
                    if (isSameAsAqquiredZipcode) "icon_done" else "outline_keyboard_arrow_right_24"
                val textColor =
                    if (isSameAsAqquiredZipcode) R.color.colorPrimaryBlue else R.color.colorDimmed
                // Adds spacing only when HD address rows are shown above this row.
                val marginTop = if (pageItems.any { it is TwoLineDefaultItem && it.type == "HdAddress" }) 16 else 0
                pageItems.add(
                    TwoLineDefaultItem(
                        title = mainText,
                        subTitle = secondText,
                        image = "icon_home",
                        type = "HDZipcode",
                        imageEnd = imageEnd,
                        marginTop = marginTop,
                        selected = isSameAsAqquiredZipcode,
                        extras = zipcodeInfo,
                        showImageEnd = true,
                        imageEndTint = R.color.colorDimmed,
                        textColor = textColor,
                        backgroundDrawable = R.drawable.selector_pickup_location
                    )
                )
            }
        }


        // add edge text, in this case it is dependent on the zipcode info for text details
        pageItems.add(DefaultTextItem(zipcodeInfo?.customerInfo ?: "", 8))
    }

    // layout manager for the recyclerview
    fun getLayoutManager(): LinearLayoutManager {
        val app = getApplication<B2GApplication>()
        return LinearLayoutManager(app.applicationContext, LinearLayoutManager.VERTICAL, false)
    }

    fun expandPickUpLocations() {
        // Removes every pickup row, selected or not, together with the show more row, then
        // reinserts the full list; HD and zipcode rows stay where they are.
        pageItems.removeAll { it is TwoLineDefaultItem && it.type == "pickUpLocationItem" || it is ShowMoreItem }
        // insert all pickup locations right below the stores title
        val pickUps = getPickUps(
            addressResponse.activeAddress,
            addressResponse.addresses?.size ?: 0,
            false
        )
        // Index 1 is directly below the stores title header, which addPickUpLocations always puts
        // first in pageItems.
        pageItems.addAll(1, pickUps)
        // Rebinds the whole list because the list length changes; only pickup rows
        // and ShowMoreItem are removed, so the items after them shift.
        adapter.notifyDataSetChanged()

    }

    // service call to update the delivery address
    private fun onAddressSave(
        pickUpZoneId: String = "",
        zipcode: String = "",
        dawaUID: String = "",
        street: String = ""
    ) {
        // The progress indicator is shown before the request starts; the OnAddressSelected or
        // OnAddressSelectFailed event that follows is what ends it.
        fulfilmentPageLiveData.value = Pair(FulfilmentPageEvents.OnShowProgress, null)
        viewModelScope.launch {
            when (val networkResponse = onSetDeliveryResponseNetworkResponse(
                serviceProvider.setAddress(
                    pickUpZoneId,
                    zipcode,
                    dawaUID,
                    street
                )
            )) {
                is SetDeliveryAddressResponse -> {
                    // update customer to have new data from the selection
                    val customer = B2GApplication.instance.customer
                    // The customer is updated before the event is sent, so observers read the new
                    // delivery address.
                    customer.deliveryAddress = networkResponse.deliveryAddress
                    customer.selectedHDOption = networkResponse.selectedDeliveryOption
                    fulfilmentPageLiveData.value =
                        Pair(FulfilmentPageEvents.OnAddressSelected, null)
                    val bilkaCart = B2GApplication.instance.customer.basketManager.retrieveProductsFromBasket()
                    val address = B2GApplication.instance.customer.deliveryAddress
                    // Facility 8 marks home delivery; anything else is reported as pickup.
                    val deliveryType = if (address?.facility == Address.HD_FACILITY) FirebaseEvents.DeliveryType.Delivery.value else FirebaseEvents.DeliveryType.PickUp.value
                    // Falls back to 0 when there is no cart or no price stat.
                    val totalPrice = B2GApplication.instance.customer.basketManager.cart?.stat?.price ?: 0L
                    AnalyticsHelper.logAddShippingInfoEvent(bilkaCart, deliveryType, totalPrice, couponInfo)
                }
                else -> {
                    // The selection is reverted before the failure event, so the view sees the
                    // restored state.
                    removeSelectionOnFail()
                    fulfilmentPageLiveData.value =
                        Pair(FulfilmentPageEvents.OnAddressSelectFailed, null)
                    if (networkResponse is IposenErrorResponse) {
                        // Error id 428 also sends a product error with the server message, after
                        // the generic failure event.
                        if (networkResponse.eid == 428) {
                            fulfilmentPageLiveData.value =
                                Pair(FulfilmentPageEvents.OnProductError, networkResponse.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * This method will update the ui state of the items in the recyclerview
     * It will edit relevant preview - update the item in the pagelist
     * and then procedes to update current item
     * if there is another item that is also selected - it will de-select that one.
     */

    private fun updateItemSelected(index: Int, isSelected: Boolean, previousIndex: Int) {
        // first check that the index is not already selected to avoid calling the methods
        if (index != previousIndex) {
            // update with the index
            currentSelectedIndex = previousIndex

            // if it hasnt been updated to a valid index then dont do anything
            if (index > -1 && pageItems[index] is TwoLineDefaultItem) {
                val item = pageItems[index] as TwoLineDefaultItem
                item.selected = isSelected
                updateItemAfterSelection(item, index)
                if (previousIndex > -1) {
                    // Assumes both indices point at TwoLineDefaultItem entries; previousIndex
                    // comes from an indexOfFirst over TwoLineDefaultItem, or from
                    // currentSelectedIndex saved on the last change, so it is never another item
                    // type unless the list was rebuilt in between.
                    val previousItem = pageItems[previousIndex] as TwoLineDefaultItem
                    previousItem.selected = !isSelected
                    updateItemAfterSelection(previousItem, previousIndex)
                }
            }
        }
    }

    // this will remove the selection if the call to set the address fails or if there is an error missing data that needs to be filled
    // this will simulate that nothing has been pressed.
    private fun removeSelectionOnFail() {
        // Finds the item the failed call had just marked as selected; -1 when nothing is selected,
        // in which case updateItemSelected does nothing.
        val index = pageItems.indexOfFirst { it is TwoLineDefaultItem && it.selected }
        // Passes the saved previous index as the "new" index with isSelected false, so the
        // reselected item ends up false and the previous one gets !false, which is true. The roles
        // are swapped compared with a normal selection call.
        updateItemSelected(index, false, currentSelectedIndex)
    }

    // this will call the adapter and update the given item that is selected
    private fun updateItemAfterSelection(item: TwoLineDefaultItem, index: Int) {
        // The end icon and tint follow the selected flag; textColor is not changed here.
        if (item.selected) {
            item.imageEnd = "icon_done"
            item.imageEndTint = R.color.colorPrimaryBlue
        } else {
            item.imageEnd = "outline_keyboard_arrow_right_24"
            item.imageEndTint = R.color.colorDimmed
        }
        adapter.notifyItemChanged(index)
    }
}
