/*
 * Builds the account picker list and sends the customer's choice to the backend.
 * getB2BOrganisations fetches the organisations, stores them on the customer and hands them to
 * populatePage, which rebuilds organisationItems and redraws the adapter. Row taps arrive through
 * customPageEventListener and move the selection within that list. onChooseAccountClick then sends
 * the selected row's organisation id. Results reach the fragment as event and argument pairs on
 * accountPickerPageEventLiveData.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.B2BOrganisationModel
import dk.telvetro.bilkatogo.model.IposenB2BOrganisationResponse
import dk.telvetro.bilkatogo.model.IposenSetB2BOrganisationResponse
import dk.telvetro.bilkatogo.model.OrganisationItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.AccountPickerPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.AccountPickerPageListener
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

/**
 * Lets the customer choose to shop privately or for one of the B2B organisations. The private
 * account is the first row; each active organisation follows.
 */
class AccountPickerViewModel : BaseViewModel() {

    /**
     * Carries OnPageLoaded after each fill, OnOrganisationSelected after the backend accepted a
     * choice, and every row event other than a selection.
     */
    val accountPickerPageEventLiveData = SingleLiveData<Pair<AccountPickerPageEvents, Any?>>()

    /**
     * A val that is only cleared and refilled; changes reach the screen through
     * adapter.notifyDataSetChanged.
     */
    private val organisationItems = arrayListOf<OrganisationItem>()

    val adapter: GenericBindingAdapter<OrganisationItem>

    init {
        // Assigned before the adapter is built, because the adapter is constructed with this
        // listener. OnSelectOrganisation carries the tapped row's position as an Int.
        customPageEventListener = object : AccountPickerPageListener {
            override fun onAccountEvent(event: AccountPickerPageEvents, arg: Any?) {
                when (event) {
                    // Selection is handled here and not forwarded, so the fragment sees only the
                    // other row events.
                    AccountPickerPageEvents.OnSelectOrganisation -> selectOrganisation(arg as Int)
                    else -> accountPickerPageEventLiveData.value = Pair(event, arg)
                }
            }
        }
        adapter = object : GenericBindingAdapter<OrganisationItem>(organisationItems, customPageEventListener) {
            override fun getLayoutId(position: Int, obj: OrganisationItem) = R.layout.item_organisation

            override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder =
                ViewHolderFactory.create(inflater, viewType, parent)
        }
    }

    fun getLayoutManager() =
        LinearLayoutManager(getApplication<B2GApplication>().applicationContext, RecyclerView.VERTICAL, false)

    fun getB2BOrganisations() {
        viewModelScope.launch {
            // Any response of another type, such as an error, leaves the stored organisations and
            // the list as they were.
            val response = onNetworkResponse(serviceProvider.getB2BOrganisation())
            if (response is IposenB2BOrganisationResponse) {
                B2GApplication.instance.customer.organisations = response.organizations
                populatePage(response.organizations)
            }
        }
    }

    /**
     * Fills the list with the private account and the active [organisations]; the account the
     * customer shops as now is selected.
     */
    fun populatePage(organisations: ArrayList<B2BOrganisationModel>) {
        // Row 0 is always the private account, so organisation rows start at position 1. For
        // example, with two active organisations the list has three rows, at positions 0 to 2.
        val customer = B2GApplication.instance.customer
        val resources = getApplication<B2GApplication>().resources
        organisationItems.clear()
        // Name and surname are joined with a space; without a profile the name is just that space.
        organisationItems.add(
            OrganisationItem(
                resources.getString(
                    R.string.private_text_with_name,
                    "${customer.profile?.name.orEmpty()} ${customer.profile?.surname.orEmpty()}"
                ),
                customer.isShoppingAsPrivate(),
                null
            )
        )
        // Organisations whose status is not STATUS_ACTIVE get no row. An organisation row starts
        // selected when its bpid matches the customer's selected organisation.
        organisations.filter { it.status == B2BOrganisationModel.STATUS_ACTIVE }.forEach {
            organisationItems.add(
                OrganisationItem(
                    resources.getString(R.string.business_text_with_name, it.organisationName),
                    customer.selectedOrganisation?.bpid == it.bpid,
                    it
                )
            )
        }
        adapter.notifyDataSetChanged()
        // Sent after every fill, also when populatePage is called directly with a known list.
        accountPickerPageEventLiveData.value = Pair(AccountPickerPageEvents.OnPageLoaded, null)
    }

    private fun selectOrganisation(position: Int) {
        // A position in range leaves exactly that row selected; an out-of-range position leaves no
        // row selected.
        organisationItems.forEachIndexed { index, item -> item.selected = index == position }
        adapter.notifyDataSetChanged()
    }

    /**
     * Shops as the selected account: an organisation by its id, the private account by an empty
     * one.
     */
    fun onChooseAccountClick() {
        // Does nothing when no row is selected.
        val selected = organisationItems.firstOrNull { it.selected } ?: return
        // The private row carries null extras, so the safe cast fails and the empty id is used.
        val organisationId = (selected.extras as? B2BOrganisationModel)?.bpid ?: ""
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.setB2BOrganisation(organisationId))
            if (response is IposenSetB2BOrganisationResponse) {
                // The stored organisation comes from the response, not from the tapped row.
                B2GApplication.instance.customer.selectedOrganisation = response.company
                accountPickerPageEventLiveData.value = Pair(AccountPickerPageEvents.OnOrganisationSelected, null)
            }
        }
    }
}
