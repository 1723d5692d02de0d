/*
 * Backs a screen where a home-delivery customer picks one of three door access options. It fills a
 * shared list with the options, keeps at most one marked as selected, and sends results to the
 * screen as (event, payload) pairs through single-event live data. Setup runs in order: init
 * creates the click listener and then the adapter that receives it, and populateItems later fills
 * the list from the customer's stored choice. onContinue then either asks the screen for a door
 * code or saves the choice through the service and stores the option returned.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AccessChoice
import dk.telvetro.bilkatogo.model.DeliveryCommentRequest
import dk.telvetro.bilkatogo.model.ListItem
import dk.telvetro.bilkatogo.model.OneLineDefaultItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.SetHDOptionResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.HDDoorAccessPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.HDDoorAccessOptionsListener
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

class HDDoorAccessViewModel: BaseViewModel() {
    /**
     * The adapter keeps this same list object, so populateItems clears and refills it in place
     * rather than replacing it.
     */
    private val hdDoorAccessPageItems = ArrayList<PageItem>()
    /**
     * The payload depends on the event: true for OnActivateChooseButton, the current doorCode for
     * OnAddHDDoorCode, and null for the others.
     */
    val hdDoorAccessPageEventsLiveData = SingleLiveData<Pair<HDDoorAccessPageEvents, Any?>>()
    /**
     * Set by a click or by populateItems, and read by onContinue, which does nothing while it is
     * null.
     */
    var doorAccessSelected: AccessChoice? = null

    /**
     * When false, populateItems shows every option unselected and keeps the current doorCode
     * instead of reloading it.
     */
    var showDefaultSelection = true
    /**
     * Sent with the save request and passed to the screen for ShareDoorCode, and empty when the
     * selected option has no code.
     */
    var doorCode: String = ""
    var addressID: String? = null

    /**
     * Built once in init; outside code can read it but not replace it.
     */
    lateinit var adapter: GenericBindingAdapter<PageItem>
        private set

    init {
        // Assigned before the adapter is built, because the adapter receives this listener when it
        // is created.
        customPageEventListener = object : HDDoorAccessOptionsListener {
            override fun onDoorAccessItemClick(position: Int) {
                val selectedListItem = hdDoorAccessPageItems[position] as ListItem
                // Tapping the item that is already selected does nothing, so a choice cannot be
                // cleared by tapping it again.
                if (!selectedListItem.selected) {
                    // Deselect the previously selected item
                    hdDoorAccessPageItems.forEachIndexed { index, item ->
                        if (item is OneLineDefaultItem) {
                            // A null selected flag counts as unselected here.
                            if (item.selected == true) {
                                item.setSelectedOrToggle(false)
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }

                    val selectedOneLineAddress = hdDoorAccessPageItems[position] as OneLineDefaultItem
                    // Each option carries its AccessChoice in extras, which is how a row maps back
                    // to the choice that is sent.
                    doorAccessSelected = selectedOneLineAddress.extras as AccessChoice

                    adapter.notifyItemChanged(position)

                    // Now select the new item
                    val selectedNewItem = hdDoorAccessPageItems[position] as ListItem
                    selectedNewItem.setSelectedOrToggle(true)

                    // Activate the choose button
                    hdDoorAccessPageEventsLiveData.value = Pair(HDDoorAccessPageEvents.OnActivateChooseButton, true)
                }
            }
        }

        val listener = this.customPageEventListener
        adapter = object : GenericBindingAdapter<PageItem>(hdDoorAccessPageItems, listener) {
            override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
                return ViewHolderFactory.create(inflater, viewType, parent)
            }
            override fun getLayoutId(position: Int, obj: PageItem): Int {
                // Every row uses the same one-line layout, whatever the item.
                return R.layout.item_default_one_line
            }
        }
    }

    fun populateItems() {
        hdDoorAccessPageItems.clear()

        val res = getApplication<B2GApplication>().resources
        // Each option is preselected only if this stored value equals that option's value. For
        // example, a stored FreeAccess value selects the second row.
        val chosenDoorAccess = B2GApplication.instance.customer.accessChoice

        if (showDefaultSelection) {
            val selectedMethod = B2GApplication.instance.customer.selectedHDOption
            doorCode = selectedMethod?.doorCode ?: ""
        }

        // Share door code
        hdDoorAccessPageItems.add(OneLineDefaultItem(
            res.getString(R.string.share_door_code_option),
            "dial_pad",
            "selector_pickup_location",
            selected = (chosenDoorAccess == AccessChoice.ShareDoorCode.value) && showDefaultSelection,
            extras = AccessChoice.ShareDoorCode,
            unselectedColor = R.color.colorDimmed,
            selectedColor = R.color.colorPrimaryBlue
        ))

        // Free access to front door
        hdDoorAccessPageItems.add(OneLineDefaultItem(
            res.getString(R.string.free_access_front_door_option),
            "icon_door",
            "selector_pickup_location",
            selected = (chosenDoorAccess == AccessChoice.FreeAccess.value) && showDefaultSelection,
            extras = AccessChoice.FreeAccess,
            unselectedColor = R.color.colorDimmed,
            selectedColor = R.color.colorPrimaryBlue
        ))

        // Locked without door code
        hdDoorAccessPageItems.add(OneLineDefaultItem(
            res.getString(R.string.locked_without_door_code_option),
            "icon_basket",
            "selector_pickup_location",
            selected = (chosenDoorAccess == AccessChoice.LockedWithoutDoorCode.value) && showDefaultSelection,
            extras = AccessChoice.LockedWithoutDoorCode,
            unselectedColor = R.color.colorDimmed,
            selectedColor = R.color.colorPrimaryBlue
        ))

        // If a door access option is already selected when initializing the list, enable the Choose button
        if (showDefaultSelection) {
            // The first preselected row enables the Choose button and becomes the current choice,
            // as if the user had clicked it.
            hdDoorAccessPageItems.firstOrNull { (it as? OneLineDefaultItem)?.selected == true }?.let {
                hdDoorAccessPageEventsLiveData.value = Pair(HDDoorAccessPageEvents.OnActivateChooseButton, true)

                doorAccessSelected = (it as OneLineDefaultItem).extras as AccessChoice
            }
        }

        // A full refresh, since every row was rebuilt.
        adapter.notifyDataSetChanged()
    }

    private fun saveDoorCode() {
        val selectedHDOption = B2GApplication.instance.customer.selectedHDOption

        viewModelScope.launch {
            // The request holds the selected option's id, its delivery text or an empty string,
            // the doorCode, and the chosen value or an empty string.
            val getService = serviceProvider.setDeliveryComment(
                DeliveryCommentRequest(
                    selectedHDOption?.id,
                    selectedHDOption?.deliveryText ?: "",
                    doorCode,
                    doorAccessSelected?.value ?: ""
                )
            )

            (onNetworkResponse(getService) as? SetHDOptionResponse)?.let { response ->
                response.activeHDOption?.let {
                    // The customer's option is replaced only when the response carries one.
                    B2GApplication.instance.customer.selectedHDOption = it
                }
                // The choice the server returns decides the event. A missing option fails this
                // comparison, so the screen gets OnDoorAccessOptionSaved. A response that is not a
                // SetHDOptionResponse sends no event.
                if (response.activeHDOption?.accessChoice == AccessChoice.LockedWithoutDoorCode.value) {
                    hdDoorAccessPageEventsLiveData.value = Pair(HDDoorAccessPageEvents.OnDoorLocked, null)
                } else {
                    hdDoorAccessPageEventsLiveData.value = Pair(HDDoorAccessPageEvents.OnDoorAccessOptionSaved, null)
                }
            }
        }
    }

    fun onContinue() {
        // ShareDoorCode does not save here; it hands the current code to the screen so it can be
        // collected first. The other two options save at once.
        when (doorAccessSelected) {
            AccessChoice.ShareDoorCode -> hdDoorAccessPageEventsLiveData.value = Pair(HDDoorAccessPageEvents.OnAddHDDoorCode, doorCode)
            AccessChoice.FreeAccess -> saveDoorCode()
            AccessChoice.LockedWithoutDoorCode -> saveDoorCode()
            else -> {} // Do nothing
        }
    }

    fun onClose() {
        hdDoorAccessPageEventsLiveData.value = Pair(HDDoorAccessPageEvents.OnClose, null)
    }

    fun getLayoutManager(): LinearLayoutManager {
        // A new vertical, non-reversed manager is built on the application context each time this
        // is called.
        return LinearLayoutManager(getApplication<B2GApplication>().applicationContext, RecyclerView.VERTICAL, false)
    }
}
