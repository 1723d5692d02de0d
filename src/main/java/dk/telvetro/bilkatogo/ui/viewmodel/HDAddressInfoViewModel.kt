/*
 * Builds and maintains the list for a home-delivery address information page: the customer's
 * delivery address card, a section header, and three two-line rows for recipient name, placement
 * option and door access. populatePageItems rebuilds the whole list from the global customer
 * object. The three update methods each find one row by its type string and refresh it in place,
 * so they only have an effect after populatePageItems has run. Row events reach
 * addressInfoPageEventLiveData through the listener set in init, and onChoose posts its own event
 * on the same stream.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.AccessChoice
import dk.telvetro.bilkatogo.model.CustomerAddressModel
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.HDAddressInfoPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.HDAddressInfoPageListener
import dk.telvetro.bilkatogo.util.getHDOptionImageEnd
import dk.telvetro.bilkatogo.util.getHDOptionItemImageEndText
import dk.telvetro.bilkatogo.util.getHDOptionItemImageTint
import dk.telvetro.bilkatogo.util.getHDOptionSubtitle
import java.util.ArrayList
import java.util.Locale

class HDAddressInfoViewModel : BaseViewModel() {

    /**
     * Both the row listener and onChoose post here: an event paired with an optional argument,
     * which is null for onChoose.
     */
    val addressInfoPageEventLiveData = SingleLiveData<Pair<HDAddressInfoPageEvents, Any?>>()

    /**
     * The adapter is given this list by reference. Methods mutate it and then notify the adapter,
     * so the list must never be replaced with a new instance.
     */
    private val pageItems = ArrayList<PageItem>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * sets customPageEventListener before the adapter below is constructed with it, and moving it
     * after the adapter would hand the adapter the listener's earlier value.
     */
    init {
        customPageEventListener = object : HDAddressInfoPageListener {
                override fun onAddressInfoEvent(event: HDAddressInfoPageEvents, arg: Any?) {
                    addressInfoPageEventLiveData.value = Pair(event, arg)
                }
            }
    }

    val adapter = object : GenericBindingAdapter<PageItem>(pageItems, customPageEventListener) {

        // The layout is chosen by item class. Every item that is neither an address nor a header,
        // including each TwoLineDefaultItem, gets the two-line layout.
        override fun getLayoutId(position: Int, obj: PageItem) =
            when(obj){
                is CustomerAddressModel -> R.layout.item_dawa_address_wash
                is DefaultHeaderItem -> R.layout.section_header_default
                else -> R.layout.item_default_two_line
            }

        override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup) =
            ViewHolderFactory.create(inflater, viewType, parent)
    }

    fun populatePageItems() {

        // Clearing first makes repeated calls rebuild the list rather than append a second copy of
        // every row.
        pageItems.clear()
        val context: Context = getApplication()
        val resources = context.resources
        // The address card is added only when a delivery address exists; otherwise the list starts
        // with the header. The whole address string goes into roadName, house number, door and
        // floor stay empty, and a missing zip or city becomes an empty string.
        B2GApplication.instance.customer.deliveryAddress?.let {

            val customerAddressModel = CustomerAddressModel(
                roadName = it.address,
                houseNumber = "",
                door = "",
                floor = "",
                zipcode = it.zip ?: "",
                city = it.city ?: "",
                isSuggestedAddress = false)
            pageItems.add(customerAddressModel)
        }
        // The type strings given here are the keys the update methods search for, so renaming one
        // requires the same change there.
        val pageItemsToAdd = arrayOf(
            // Extra delivery information
            DefaultHeaderItem(
                text = resources.getString(R.string.extra_delivery_information),
                topMargin = 16,
                bottomMargin = 24
            )
            , TwoLineDefaultItem(
                title = resources.getString(R.string.recipient_name),
                subTitle = String.format("%s", B2GApplication.instance.customer.deliveryAddress?.recipientName),
                image = "baseline_person_24",
                imageTint = R.color.colorDimmed,
                imageEnd = "outline_keyboard_arrow_right_24",
                imageEndTint = R.color.colorDimmed,
                padding = 8,
                type = "recipientName"
            )
            , TwoLineDefaultItem(
                title = resources.getString(R.string.where_to_place_order_title),
                subTitle = getHDOptionSubtitle(),
                image = "icon_door",
                imageTint = getHDOptionItemImageTint(),
                imageEnd = getHDOptionImageEnd(),
                imageEndTint = getHDOptionItemImageTint(),
                imageTextEnd = getHDOptionItemImageEndText(),
                padding = 8,
                type = "HdOptionItem"
            )
            , TwoLineDefaultItem(
                title = resources.getString(R.string.door_access_delivery_title),
                subTitle = getDoorAccessSubtitle(),
                image = "icon_locker",
                imageTint = getDoorCodeItemImageTint(),
                imageEnd = getDoorCodeImageEnd(),
                imageEndTint = getDoorCodeItemImageTint(),
                imageTextEnd = getDoorCodeItemImageEndText(),
                padding = 8,
                type = "HDDoorAccessItem"
            )
        )

        pageItems.addAll(pageItemsToAdd)

        // A full refresh is needed because the whole list was rebuilt.
        adapter.notifyDataSetChanged()
    }

    /**
     * Refreshes the door access row after the customer's access choice changes. An empty list
     * means the page was never populated, and indexOfFirst returns -1 when no row has the type, so
     * both cases do nothing.
     */
    fun updateDoorAccessItem() {
        if (pageItems.isEmpty())
            return

        val pos = pageItems.indexOfFirst {
            it is TwoLineDefaultItem && it.type == "HDDoorAccessItem"
        }

        if (pos > -1) {
            //Door Access item
            val itemToChange = pageItems[pos] as TwoLineDefaultItem
            itemToChange.subTitle = getDoorAccessSubtitle()
            itemToChange.imageEnd = getDoorCodeImageEnd()
            itemToChange.imageEndTint = getDoorCodeItemImageTint()
            itemToChange.imageTextEnd = getDoorCodeItemImageEndText()
            itemToChange.imageTint = getDoorCodeItemImageTint()

            // The item object was mutated in place, so rebinding just this position shows the new
            // values.
            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * Refreshes the placement-option row using the same helpers that populatePageItems uses to
     * build it.
     */
    fun updateHDCommentItem() {
        if (pageItems.isEmpty())
            return

        val pos = pageItems.indexOfFirst {
            it is TwoLineDefaultItem && it.type == "HdOptionItem"
        }

        if (pos > -1) {
            //HdOptionItem item
            val itemToChange = pageItems[pos] as TwoLineDefaultItem
            itemToChange.subTitle = getHDOptionSubtitle()
            itemToChange.imageEnd = getHDOptionImageEnd()
            itemToChange.imageTint = getHDOptionItemImageTint()
            itemToChange.imageEndTint = getHDOptionItemImageTint()
            itemToChange.imageTextEnd = getHDOptionItemImageEndText()

            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * Refreshes only the recipient name subtitle from the current delivery address.
     */
    fun updateRecipientNameItem() {
        if (pageItems.isEmpty())
            return

        val pos = pageItems.indexOfFirst {
            it is TwoLineDefaultItem && it.type == "recipientName"
        }

        if (pos > -1) {
            val itemToChange = pageItems[pos] as TwoLineDefaultItem
            itemToChange.subTitle = String.format("%s", B2GApplication.instance.customer.deliveryAddress?.recipientName)

            adapter.notifyItemChanged(pos)
        }
    }

    /**
     * Returns a new vertical, non-reversed manager on every call.
     */
    fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager((getApplication() as B2GApplication).applicationContext, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Signals the choose action with no argument.
     */
    fun onChoose(){
        addressInfoPageEventLiveData.value = Pair(
            first = HDAddressInfoPageEvents.OnChooseClick,
            second = null)
    }


    /**
     * Compares the stored access choice against three AccessChoice values. Any other value,
     * including an unset one, gives the generic prompt. For example, ShareDoorCode with no
     * selected option formats door_code with an empty code.
     */
    private fun getDoorAccessSubtitle() : String {

        val application = B2GApplication.instance
        val customer = application.customer
        val resources: Resources = application.applicationContext.resources
        val accessChoice = customer.accessChoice

        return  if (accessChoice == AccessChoice.FreeAccess.value) {
            resources.getString(R.string.free_access)
        } else if (accessChoice == AccessChoice.ShareDoorCode.value) {

            val code = customer.selectedHDOption?.doorCode ?: ""
            resources.getString(R.string.door_code, code)
        } else if (accessChoice == AccessChoice.LockedWithoutDoorCode.value) {
            resources.getString(R.string.locked_without_code)
        } else {
            resources.getString(R.string.door_access_choice_subtitle)
        }
    }

    /**
     * This helper and the two below all branch on shouldSetDoorCode. When it is true, the row
     * shows add_button, the uppercased choose text and the primary blue tint. Otherwise it shows
     * the arrow, no text and the dimmed tint.
     */
    private fun getDoorCodeImageEnd(): String {
        return if (B2GApplication.instance.customer.shouldSetDoorCode())
            "add_button"
        else
            "outline_keyboard_arrow_right_24"
    }

    private fun getDoorCodeItemImageEndText(): String {
        return if (B2GApplication.instance.customer.shouldSetDoorCode())
            // The text is uppercased with the device's default locale, so the result follows the
            // user's language rules.
            B2GApplication.instance.applicationContext.resources.getString(R.string.choose).uppercase(Locale.getDefault())
        else
            ""
    }

    private fun getDoorCodeItemImageTint(): Int {
        return if (B2GApplication.instance.customer.shouldSetDoorCode())
            R.color.colorPrimaryBlue
        else
            R.color.colorDimmed
    }
}
