/*
 * Loads the home delivery options once, when the view model is built, into the list the adapter
 * shows, and checks the option that is active on the server or, failing that, on the customer.
 * Rows report taps through the page listener. Selecting an option moves the check mark and sends
 * SetButtonActive with whether the choose button may be enabled. A comment tap records
 * editedPosition and asks the fragment to open the editor with the current text, which comes back
 * through updateComment. saveHDOption posts the checked option and, on success, stores the
 * returned active option on the customer before sending OnOptionSaved.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.DeliveryCommentRequest
import dk.telvetro.bilkatogo.model.GetHDOptionResponse
import dk.telvetro.bilkatogo.model.HomeDeliveryOption
import dk.telvetro.bilkatogo.model.SetHDOptionResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.HomeDeliveryOptionsPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.HomeDeliveryOptionsPageListener
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

/**
 * Lists where a home delivery may be placed. Selectable options are saved as they are; the other
 * options need a comment from the customer (for example where exactly to leave the goods), which is
 * saved as the delivery text.
 */
class HomeDeliveryOptionsViewModel : BaseViewModel() {

    /**
     * Cleared and refilled in place, never reassigned; this is the list handed to the adapter when
     * it is built.
     */
    private val deliveryOptions = arrayListOf<HomeDeliveryOption>()
    /**
     * Single events for the fragment as (event, argument) pairs: SetButtonActive carries a
     * Boolean, OnOpenEditComment the comment text (empty, never null, when there is none), and
     * forwarded row events their own argument.
     */
    val deliveryOptionsEventLiveData = SingleLiveData<Pair<HomeDeliveryOptionsPageEvents, Any?>>()

    /**
     * Position of the option whose comment is being edited; updateComment writes to it.
     */
    private var editedPosition = -1

    lateinit var adapter: GenericBindingAdapter<HomeDeliveryOption>
        private set

    /**
     * The listener is set before the adapter is built, because the adapter takes it at
     * construction.
     */
    init {
        customPageEventListener = object : HomeDeliveryOptionsPageListener {
            override fun onHDOptionsEvent(event: HomeDeliveryOptionsPageEvents, arg: Any?) {
                when (event) {
                    // The row sends its position as an Int; any other argument type throws a
                    // ClassCastException here.
                    HomeDeliveryOptionsPageEvents.OnOptionSelect -> selectOption(arg as Int)
                    HomeDeliveryOptionsPageEvents.OnCommentButtonClick -> openEditComment(arg as Int)
                    else -> deliveryOptionsEventLiveData.value = Pair(event, arg)
                }
            }
        }

        adapter = object : GenericBindingAdapter<HomeDeliveryOption>(deliveryOptions, customPageEventListener) {
            override fun getLayoutId(position: Int, obj: HomeDeliveryOption): Int = R.layout.item_hd_delivery_option

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder = ViewHolderFactory.create(inflater, viewType, parent)
        }

        // Started last, because populateOptions redraws through the adapter, which must already
        // exist.
        getHDOptions()
    }

    private fun getHDOptions() {
        viewModelScope.launch {
            // A response that is not a GetHDOptionResponse leaves the list unchanged and sends no
            // event.
            val response = onNetworkResponse(serviceProvider.getHDOption())
            if (response is GetHDOptionResponse) {
                populateOptions(response)
            }
        }
    }

    /**
     * The active option comes checked and, when it takes a comment, carries the comment saved
     * with it, so the choose button is active from the start.
     */
    private fun populateOptions(response: GetHDOptionResponse) {
        // When the response names no active option, the selection stored on the customer is used;
        // with neither, no option starts checked.
        val active = response.activeHDOption ?: B2GApplication.instance.customer.selectedHDOption
        deliveryOptions.clear()
        response.deliveryOptions.forEach { option ->
            val isActive = active != null && active.id == option.id
            // A comment-taking option that is active shows the active option's comment instead of
            // its own; selectable options always keep their listed comment.
            deliveryOptions.add(
                HomeDeliveryOption(
                    id = option.id,
                    title = option.deliveryText,
                    comment = if (isActive && !option.selectable) active?.comment else option.comment,
                    selectable = option.selectable,
                    selected = isActive
                )
            )
        }
        adapter.notifyDataSetChanged()
        // Enabled only if the first checked option is savable; no checked option gives false, as
        // does a checked comment option with a blank comment.
        deliveryOptionsEventLiveData.value =
            Pair(HomeDeliveryOptionsPageEvents.SetButtonActive, deliveryOptions.firstOrNull { it.selected }?.let { isSavable(it) } ?: false)
    }

    /**
     * Checks the tapped option and unchecks the others. An option that needs a comment and has
     * none opens the comment editor at once, unless the editor has just been saved.
     */
    private fun selectOption(position: Int, openEditor: Boolean = true) {
        // A position outside the list is ignored, with no event.
        val option = deliveryOptions.getOrNull(position) ?: return
        deliveryOptions.forEachIndexed { index, item ->
            val selected = index == position
            // Only rows whose state changes are redrawn, e.g. moving the check from row 0 to row 2
            // redraws rows 0 and 2.
            if (item.selected != selected) {
                item.setSelectedOrToggle(selected)
                adapter.notifyItemChanged(index)
            }
        }
        deliveryOptionsEventLiveData.value = Pair(HomeDeliveryOptionsPageEvents.SetButtonActive, isSavable(option))
        // A comment of only spaces counts as missing, so the editor opens for it too.
        if (openEditor && !option.selectable && option.comment.isNullOrBlank()) {
            openEditComment(position)
        }
    }

    private fun openEditComment(position: Int) {
        val option = deliveryOptions.getOrNull(position) ?: return
        // Never reset, so every later updateComment writes to the last row that was opened.
        editedPosition = position
        deliveryOptionsEventLiveData.value = Pair(HomeDeliveryOptionsPageEvents.OnOpenEditComment, option.comment ?: "")
    }

    /**
     * Called with the text saved in the comment editor. The commented option becomes the selected
     * one.
     */
    fun updateComment(comment: String) {
        // Text arriving before any editor was opened is dropped.
        if (editedPosition == -1) return
        // A blank comment is stored as well; the selectOption call below then reports the button
        // as disabled.
        deliveryOptions[editedPosition].comment = comment
        adapter.notifyItemChanged(editedPosition)
        selectOption(editedPosition, false)
    }

    /**
     * For example, a selectable option gives true, and a comment option gives true for "by the
     * back door" but false for "   " or null.
     */
    private fun isSavable(option: HomeDeliveryOption): Boolean =
        option.selectable || !option.comment.isNullOrBlank()

    /**
     * Saves the selected option. The door code and access choice already saved for the delivery
     * are sent along unchanged.
     */
    fun saveHDOption() {
        // With nothing checked, or a checked option that is not savable, no request is made and no
        // event is sent.
        val option = deliveryOptions.firstOrNull { it.selected } ?: return
        if (!isSavable(option)) return
        // Read when the button is tapped, before the request starts.
        val current = B2GApplication.instance.customer.selectedHDOption
        viewModelScope.launch {
            // Selectable options send their title as the delivery text, comment options the
            // customer's comment; a missing door code or access choice is sent as an empty string.
            val response = onNetworkResponse(
                serviceProvider.setDeliveryComment(
                    DeliveryCommentRequest(
                        option.id,
                        if (option.selectable) option.title else option.comment,
                        current?.doorCode ?: "",
                        current?.accessChoice ?: ""
                    )
                )
            )
            if (response is SetHDOptionResponse) {
                // The stored option is replaced only when the response carries one, but
                // OnOptionSaved is sent either way; any other response sends nothing.
                response.activeHDOption?.let { B2GApplication.instance.customer.selectedHDOption = it }
                deliveryOptionsEventLiveData.value = Pair(HomeDeliveryOptionsPageEvents.OnOptionSaved, null)
            }
        }
    }

    fun onCancelButtonClick() {
        deliveryOptionsEventLiveData.value = Pair(HomeDeliveryOptionsPageEvents.OnCancelClick, null)
    }

    /**
     * A new vertical, non-reversed manager on every call, built on the application context.
     */
    fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            RecyclerView.VERTICAL, false
        )
    }
}
