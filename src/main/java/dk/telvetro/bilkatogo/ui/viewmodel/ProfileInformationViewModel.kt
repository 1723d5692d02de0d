/*
 * Shows the customer's profile and personal card as a list. initializeViewModel draws the profile
 * at once and then fetches the card. When the card arrives, discountCardNo is set and
 * populateProfilePageItems rebuilds the whole list. The rebuild reads the application's customer
 * profile and discountCardNo and refills profileInformationItems in place for the adapter. Every
 * event from the rows goes to profileInformationEventLiveData, for example taps that open the card
 * editor.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.IposenDiscountCardResponse
import dk.telvetro.bilkatogo.model.OneLineDefaultItem
import dk.telvetro.bilkatogo.model.OneLineTextItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.ProfileInformationPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.ProfileInformationPageListener
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

/**
 * The customer's profile as the identity provider holds it (name, email, phone, address) and the
 * personal card number, which can be added or changed here.
 */
class ProfileInformationViewModel : BaseViewModel() {

    /**
     * The adapter shows this list. It is cleared and refilled in place on each rebuild.
     */
    private val profileInformationItems = arrayListOf<PageItem>()
    val profileInformationEventLiveData = SingleLiveData<Pair<ProfileInformationPageEvents, Any?>>()

    /**
     * The saved personal card number; empty when the customer has none.
     */
    var discountCardNo: String = ""

    /**
     * Assigned once in init.
     */
    lateinit var adapter: GenericBindingAdapter<PageItem>
        private set

    /**
     * The listener is set before the adapter is built, because the adapter takes it at
     * construction.
     */
    init {
        customPageEventListener = object : ProfileInformationPageListener {
            override fun onProfileInformationEvent(event: ProfileInformationPageEvents, arg: Any?) {
                profileInformationEventLiveData.value = Pair(event, arg)
            }
        }

        adapter = object : GenericBindingAdapter<PageItem>(profileInformationItems, customPageEventListener) {
            // Each item type has its own layout; any other type falls back to the two-line layout.
            override fun getLayoutId(position: Int, obj: PageItem): Int {
                return when (obj) {
                    is TwoLineDefaultItem -> R.layout.item_default_two_line
                    is OneLineDefaultItem -> R.layout.item_default_one_line
                    is OneLineTextItem -> R.layout.item_one_line_text
                    else -> R.layout.item_default_two_line
                }
            }

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder = ViewHolderFactory.create(inflater, viewType, parent)
        }
    }

    /**
     * Shows the profile at once and fetches the personal card number, which adds its row when it
     * arrives.
     */
    override fun initializeViewModel() {
        super.initializeViewModel()
        // The list is drawn twice: now without a card row value, and again once the card arrives.
        populateProfilePageItems()
        getPersonalCard()
    }

    private fun getPersonalCard() {
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.getPersonalCard())
            // On an error the card number is kept and the list is not rebuilt.
            if (response is IposenDiscountCardResponse) {
                // A missing card number counts as no card, so the add-card link is shown.
                discountCardNo = response.cardNo ?: ""
                populateProfilePageItems()
            }
        }
    }

    /**
     * Rebuilds the whole list from the customer's profile and discountCardNo. With a card the row
     * shows its number and opens the editor with it; without one a link opens an empty editor.
     */
    fun populateProfilePageItems() {
        val resources = getApplication<B2GApplication>().resources
        // Without a profile only the card row is shown.
        val profile = B2GApplication.instance.customer.profile
        // Clearing first lets the list be rebuilt any number of times without repeated rows.
        profileInformationItems.clear()

        profile?.let {
            // The empty last argument is passed to each of these rows.
            profileInformationItems.add(
                TwoLineDefaultItem(resources.getString(R.string.profile_information_name), it.fullName(), "baseline_person_24", "")
            )
            profileInformationItems.add(
                TwoLineDefaultItem(resources.getString(R.string.email), it.email, "baseline_email_24", "")
            )
            profileInformationItems.add(
                TwoLineDefaultItem(resources.getString(R.string.profile_information_phone), it.phone(), "baseline_phone_24", "")
            )
            // Address lines, then zipcode and city, e.g. "Vej 1, 8000 Aarhus C"; empty parts are
            // left out.
            val address = listOf(it.addressLine1, it.addressLine2, "${it.zipCode} ${it.city}".trim())
                .filter { part -> !part.isNullOrBlank() }
                .joinToString(", ")
            // The trim drops the space when zipcode or city is empty, e.g. only "8000" gives
            // "8000".
            profileInformationItems.add(
                TwoLineDefaultItem(resources.getString(R.string.profile_information_address), address, "baseline_location_on_24", "")
            )
        }

        if (discountCardNo.isNotEmpty()) {
            // The card number goes in extras, so the row's event can open the editor with it.
            profileInformationItems.add(
                OneLineDefaultItem(
                    resources.getString(R.string.personal_card_hint),
                    "baseline_credit_card_24",
                    "baseline_edit_24",
                    itemType = OneLineDefaultItem.PERSONNEL_CARD_ITEM,
                    extras = discountCardNo
                )
            )
        } else {
            // Without a card there is only a link to add one.
            profileInformationItems.add(OneLineTextItem(resources.getString(R.string.add_your_personal_card)))
        }

        adapter.notifyDataSetChanged()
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
