/*
 * Loads the basket's packaging options, keeps exactly one checked and saves the checked one.
 * Construction sets the page listener, builds the adapter over packagingOptions and starts the
 * fetch. populateOptions fills the list and checks the option the basket already has. A tap goes
 * through selectOption, which updates selectedOptionId. onSaveOptionClick sends that id and puts
 * the returned basket in the basket manager. Observers of packagingOptionsEventLiveData switch the
 * select button on and show save progress.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.PackagingOption
import dk.telvetro.bilkatogo.model.PackagingOptionRequest
import dk.telvetro.bilkatogo.model.PackagingOptionsResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.PackagingOptionsPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.PackagingOptionsPageListener
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

/**
 * Lists the packaging options of the basket, keeps one of them checked and saves the checked one
 * to the basket.
 */
class PackagingOptionsViewModel : BaseViewModel() {

    /**
     * The adapter shows this list. It is only ever cleared and refilled in place, never replaced.
     */
    private val packagingOptions = arrayListOf<PackagingOption>()
    val packagingOptionsEventLiveData = SingleLiveData<Pair<PackagingOptionsPageEvents, Any?>>()

    /**
     * Product id of the checked option, or null while none is checked.
     */
    private var selectedOptionId: Int? = null
    /**
     * True while a save request runs; more taps on save are ignored until it ends.
     */
    private var saving = false

    lateinit var adapter: GenericBindingAdapter<PackagingOption>
        private set

    /**
     * The listener is set before the adapter is built, because the adapter takes it at
     * construction.
     */
    init {
        customPageEventListener = object : PackagingOptionsPageListener {
            override fun onPackagingOptionEvent(event: PackagingOptionsPageEvents, arg: Any?) {
                when (event) {
                    // The payload is the product id of the tapped option; disabled options send
                    // nothing.
                    PackagingOptionsPageEvents.OnOptionSelect -> selectOption(arg as Int)
                    else -> packagingOptionsEventLiveData.value = Pair(event, arg)
                }
            }
        }

        // The adapter shows one option layout per row over the shared packagingOptions list.
        adapter = object : GenericBindingAdapter<PackagingOption>(packagingOptions, customPageEventListener) {
            override fun getLayoutId(position: Int, obj: PackagingOption): Int = R.layout.item_packaging_option

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder = ViewHolderFactory.create(inflater, viewType, parent)
        }

        // The list stays empty until the fetch answers.
        getPackagingOptions()
    }

    private fun getPackagingOptions() {
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.getPackagingOptions())
            // On an error or any other response the list stays empty and the select button stays
            // off.
            if (response is PackagingOptionsResponse) {
                populateOptions(response.options)
            }
        }
    }

    /**
     * Options are shown in the backend's sort order. An option the basket already has is checked
     * from the start, so it can be saved again without a new tap.
     */
    private fun populateOptions(options: ArrayList<PackagingOption>) {
        packagingOptions.clear()
        // Rows come in ascending sort order, e.g. sort values 3, 1, 2 show as 1, 2, 3.
        packagingOptions.addAll(options.sortedBy { it.sort })
        // If several options arrive checked, only the first one's id is kept.
        selectedOptionId = packagingOptions.firstOrNull { it.checked }?.id
        adapter.notifyDataSetChanged()
        // When nothing is checked, no event is sent and the button keeps its current state.
        if (selectedOptionId != null) {
            packagingOptionsEventLiveData.value = Pair(PackagingOptionsPageEvents.OnSelectButtonEnable, true)
        }
    }

    /**
     * Checks the tapped option and unchecks the others; only rows that change are redrawn.
     */
    private fun selectOption(productId: Int) {
        // E.g. ids 5, 7, 9 with 7 checked and 9 tapped: rows 1 and 2 toggle and are redrawn, row 0
        // is untouched.
        packagingOptions.forEachIndexed { index, option ->
            val checked = option.id == productId
            if (option.checked != checked) {
                option.toggle()
                adapter.notifyItemChanged(index)
            }
        }
        // The id is stored even if no option matches it.
        selectedOptionId = productId
        packagingOptionsEventLiveData.value = Pair(PackagingOptionsPageEvents.OnSelectButtonEnable, true)
    }

    /**
     * Saves the checked option. The button shows progress until the answer arrives; the basket
     * the backend returns replaces the local one, so the packaging name on the checkout page
     * follows.
     */
    fun onSaveOptionClick() {
        // With nothing checked, save does nothing.
        val productId = selectedOptionId ?: return
        if (saving) return
        saving = true
        packagingOptionsEventLiveData.value = Pair(PackagingOptionsPageEvents.OnChangeProgressState, true)
        viewModelScope.launch {
            // The request always asks for the full basket back.
            val response = onNetworkResponse(serviceProvider.setPackagingOptions(PackagingOptionRequest(productId, fullCart = true)))
            // Progress stops before the response is checked, whether or not the save succeeded.
            saving = false
            packagingOptionsEventLiveData.value = Pair(PackagingOptionsPageEvents.OnChangeProgressState, false)
            if (response is PackagingOptionsResponse) {
                // Without a cart in the response the basket is left as it was, but the saved event
                // is still sent.
                response.cart?.let { cart ->
                    B2GApplication.instance.customer.basketManager.updateCart(cart, true)
                    // Runs after updateCart, so the manager works from the new basket.
                    B2GApplication.instance.customer.basketManager.updateVariables()
                }
                packagingOptionsEventLiveData.value = Pair(PackagingOptionsPageEvents.OnOptionSaved, productId)
            }
        }
    }

    /**
     * Each call returns a new manager, since a RecyclerView needs its own.
     */
    fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            RecyclerView.VERTICAL, false
        )
    }
}
