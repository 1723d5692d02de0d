/*
 * Runs the home-delivery address search screen. It borrows the host activity's search view, feeds
 * typed text to HDAddressViewModel for suggestions, and reacts to the view model's event stream by
 * opening bottom sheets for door access, delivery options, product errors and unavailable
 * addresses. A saved address passes through the options sheet (and the door-access sheet when a
 * code is required) before onAddressSaved moves on to HDAddressInfoFragment. setState stores the
 * page items, query and list scroll position in bundleState. getState puts them back in
 * onViewCreated only when the zipcode still matches. The one-shot blockQueryChangeEvent flag is
 * shared by every programmatic setQuery call and the query listener.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentHdAddressBinding
import dk.telvetro.bilkatogo.model.DawaAutoCompleteAddress
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.ui.HDAddressPageEvents
import dk.telvetro.bilkatogo.ui.HDDoorAccessPageEvents
import dk.telvetro.bilkatogo.ui.UnAvailableHDAddressPageEvents
import dk.telvetro.bilkatogo.ui.activity.LoginActivity
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.listener.HDDoorAccessSelectionListener
import dk.telvetro.bilkatogo.ui.listener.ProductErrorListener
import dk.telvetro.bilkatogo.ui.listener.UnAvailableHDAddressBSFPageListener
import dk.telvetro.bilkatogo.ui.viewmodel.HDAddressViewModel
import dk.telvetro.bilkatogo.util.getSearchHint
import dk.telvetro.bilkatogo.util.showKeyboard

class HDAddressFragment : BaseFragment() {
    /**
     * Created in onViewCreated, so the focus listener checks isInitialized before using it.
     */
    private lateinit var viewModel: HDAddressViewModel

    // search view owned by the host activity
    private var searchView: SearchView?=null

    // skips the next suggestion request triggered by a programmatic query change
    private var blockQueryChangeEvent = false
    // whether the page was restored from a saved state
    private var isSavedState=false
    // saves page state to enable returning to fragment without data loss
    private var bundleState: Bundle?=null
    // state of rcv position
    private var rcvState: Parcelable?=null

    /**
     * The !! throws when _binding is null, so this only works while _binding holds the inflated
     * binding.
     */
    private fun getBinding() = _binding!! as FragmentHdAddressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHdAddressBinding.inflate(inflater, container, false)
        // A lifecycle owner lets LiveData bound in the layout update the views.
        getBinding().setLifecycleOwner(this)
        return getBinding().root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        context.leftTopButtonVisibility(View.VISIBLE)

        searchView?.let {
            it.visibility = View.VISIBLE
            it.queryHint = it.resources.getString(R.string.address_search_hint)
        }

        fullScreenFragment(false, true)

        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.HDAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // reference the host activity search view
        searchView = if (context is MainActivity) (context as MainActivity).binding.addressSearch
        else (context as LoginActivity?)?.binding?.addressSearch

        searchView?.let {
            it.visibility = View.VISIBLE
            it.queryHint = getSearchHint()
        }

        // The factory always builds a plain HDAddressViewModel. Because it is scoped to this
        // fragment, the same instance is returned while the fragment lives.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>) :T = HDAddressViewModel() as T
        }).get(HDAddressViewModel::class.java)

        getBinding().setViewModel(viewModel)

        // Each event is a pair: first picks the case, and second is a payload cast to the type
        // that case expects. Observing with viewLifecycleOwner drops the observer when the view is
        // destroyed.
        viewModel.hdAddressEventLiveData.observe(viewLifecycleOwner) { event ->
            when(event.first) {
                HDAddressPageEvents.OnAddressSuggestionItemClick -> {
                    // Set before setQuery so the resulting onQueryTextChange is swallowed. Passing
                    // true to setQuery also submits, which reaches onSearch with the suggestion
                    // text.
                    blockQueryChangeEvent = true

                    val address = event.second as DawaAutoCompleteAddress

                    // update search view; the query change this triggers is skipped via blockQueryChangeEvent
                    searchView?.setQuery(address.suggestionText, true)
                }
                HDAddressPageEvents.OnFullAddressSuggestionItemClick -> {
                    // A full address skips the search and is handed to checkZipcode for
                    // validation.
                    val address = event.second as DawaAutoCompleteAddress

                    viewModel.checkZipcode(address)
                }
                HDAddressPageEvents.OnHDAddressSaved -> openHDCommentSelector()
                HDAddressPageEvents.OnProductError -> {
                    // The message travels under "errorMessage". Choosing goToBasket navigates to
                    // BasketFragment.
                    ProductErrorBSF().apply {
                        setPropertySelectListener(object : ProductErrorListener {
                            override fun goToBasket() {
                                this@HDAddressFragment.navigate(BasketFragment())
                            }
                        })
                        arguments = Bundle().apply {
                            putString("errorMessage", event.second as String)
                        }
                    }.also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
                HDAddressPageEvents.OnHDAddressUnAvailable -> {
                    onAddressUnAvailable()
                }
                // A null address id is passed on as an empty string.
                HDAddressPageEvents.OnDoorCodeRequired -> openDoorAccessSelector(event.second as String? ?: "")
            }
        }

        addListenersToSearch()

        // Runs after addListenersToSearch, so the query restored by getState is caught by the
        // already-installed listener and skipped by the flag. The result tells populatePageItems
        // whether restored items are already in place.
        isSavedState = getState()
        viewModel.populatePageItems(isSavedState)
    }

    private fun onAddressSaved() {
        dropAndNavigate(HDAddressInfoFragment())
    }
    /**
     * Shows the door-access sheet for the given address with no preselected option. Saving an
     * option continues to the delivery options sheet, just as OnHDAddressSaved does.
     */
    private fun openDoorAccessSelector(addressId: String) {
        HDDoorAccessBSF().apply {
            arguments = Bundle().apply {
                putString("addressID", addressId)
                putBoolean("showDefaultSelection", false)
            }

            setPageListener(object : HDDoorAccessSelectionListener {
                override fun onDoorAccessEvent(event: HDDoorAccessPageEvents, arg: Any?) {

                    when (event) {
                        HDDoorAccessPageEvents.OnDoorAccessOptionSaved -> {
                            openHDCommentSelector()
                        }

                        HDDoorAccessPageEvents.OnHDAddressUnAvailable -> {
                            onAddressUnAvailable()
                        }

                        HDDoorAccessPageEvents.OnChangeDeliveryForm -> {
                            // Goes back first. The fulfilment screen is then shown only if the
                            // current fragment is not already FulfilmentFragment, so it is never
                            // stacked twice.
                            this@HDAddressFragment.onBackButtonPressed()

                            if (this@HDAddressFragment.context.getCurrentFragment() !is FulfilmentFragment) {
                                this@HDAddressFragment.showFulfilment(this@HDAddressFragment::dropAndNavigate)
                            }
                        }

                        else -> {}
                    }
                }
            })
        }.also {
            it.show(childFragmentManager, it.tag)
        }
    }
    /**
     * The last step of the save chain: once an option is saved, onAddressSaved passes
     * HDAddressInfoFragment to dropAndNavigate.
     */
    private fun openHDCommentSelector() {
        HomeDeliveryOptionsBSF().apply {
            setOptionSavedListener(object : HomeDeliveryOptionsBSF.HDOptionSelectionListener {
                override fun onOptionSaved() {
                    onAddressSaved()
                }
            })
        }.also {
            it.show(childFragmentManager, it.tag)
        }
    }

    /**
     * Setting isIconified to false expands the search view, and the focus listener then shows the
     * keyboard.
     */
    override fun onResume() {
        super.onResume()

        // open keyboard if there is no saved state
        if (!isSavedState) searchView?.isIconified = false
    }

    /**
     * OnGetNotifiedForZipcode expects a String arg, which is opened as "web_url" in
     * GeneralWebViewFragment. Other events are ignored.
     */
    private fun onAddressUnAvailable() {
        UnAvailableHDAddressBSF().apply {
            setListener(object : UnAvailableHDAddressBSFPageListener {
                override fun onUnavailableHDAddressEvent(
                    event: UnAvailableHDAddressPageEvents,
                    arg: Any?
                ) {
                    when (event) {
                        UnAvailableHDAddressPageEvents.OnSelectAnotherDeliveryForm -> {
                            this@HDAddressFragment.showFulfilment()
                        }
                        UnAvailableHDAddressPageEvents.OnGetNotifiedForZipcode -> {
                            this@HDAddressFragment.navigate(GeneralWebViewFragment().apply {
                                arguments = Bundle().apply {
                                    putString("web_url", arg as String)
                                }
                            })
                        }
                        else -> {}
                    }
                }
            })
        }.also {
            it.show(childFragmentManager, it.tag)
        }
    }


    // region general methods
    override fun revertMainUIChanges() {
        super.revertMainUIChanges()

        // Leaving the screen hides the borrowed search view, because the activity keeps it after
        // this fragment is gone.
        setTopHeaderElevation(2f)

        searchView?.visibility = View.GONE
    }
    // endregion

    // region state operations
    override fun setState() {
        // Cleared first so an older bundle does not survive a save that has nothing to store.
        bundleState = null

        // Only items that are ParcelablePageItem can be saved. If there are none, nothing is
        // written, so bundleState stays null.
        val pageItems =
            viewModel.getPageItems().filterIsInstance<ParcelablePageItem>()

        val state = if (pageItems.isNotEmpty()) pageItems
        else
            null

        if (state != null) {
            bundleState = Bundle()
            // The base state is saved only when there are items to save.
            super.setState()
            bundleState?.putSerializable("page_items", ArrayList(state)) // current pageItems
            // A null query is stored as an empty string.
            bundleState?.putString("search_query", viewModel.queryString ?: "") // current search query

            // save rcv state
            rcvState = getBinding().rcvHDAddress.layoutManager?.onSaveInstanceState()
            bundleState?.putParcelable("rcv_state", rcvState)
        }
    }

    private fun getState(): Boolean {

        // saved data is only restored if it was obtained using the current zipcode
        bundleState?.let {
            // Example: items saved under one zipcode are dropped if the customer has switched to
            // another, and the page falls back to default data.
            if (viewModel.getSelectedZipcode() == B2GApplication.getInstance().customer.selectedZipcode) {
                // Clearing first means the restored items replace the current ones instead of
                // being appended.
                viewModel.getPageItems().clear()
                viewModel.getPageItems().addAll(bundleState?.let {
                    // API 33 and later use the typed getter; older versions use the deprecated
                    // one. A missing key yields null, which becomes an empty list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList("page_items", ParcelablePageItem::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableArrayList("page_items")
                    }
                } ?: arrayListOf<ParcelablePageItem>())

                // set search query
                blockQueryChangeEvent = true
                // Passing false only sets the text without submitting, and the flag set above
                // skips the suggestion request.
                searchView?.setQuery( bundleState?.getString("search_query") ?: "",  false)

                // Read back through the same version split as the items. A missing or wrongly
                // typed value gives null.
                rcvState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundleState?.getParcelable("rcv_state", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundleState?.getParcelable("rcv_state") as? Parcelable
                }

                // must wait for layout
                getBinding().rcvHDAddress.post {
                    (getBinding().rcvHDAddress.layoutManager as LinearLayoutManager).onRestoreInstanceState(rcvState)
                }

                // reset bundle states
                bundleState = null

                return true
            }
        }

        // screen to return to default data
        blockQueryChangeEvent = true
        // Used when nothing was saved or the zipcode changed. Returning false also makes onResume
        // open the search view.
        searchView?.setQuery("",false)
        return false
    }
    // endregion

    // region additional visual UI operations
    /**
     * Binds the focus and query listeners to the search view
     * */
    private fun addListenersToSearch() {
        // The keyboard is shown only on gaining focus and only once the view model exists.
        searchView?.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus && ::viewModel.isInitialized) {
                searchView?.let {
                    it.showKeyboard(context)
                }
            }
        }

        searchView?.let {
            it.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Empty submissions are ignored but still reported as handled.
                    if (!query.isNullOrEmpty()) {
                        onSearch(query)
                    }
                    return true
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    // queryString is updated even for skipped changes, so setState always saves
                    // the text actually shown.
                    viewModel.queryString = query ?: ""

                    // The flag is one-shot: it suppresses exactly one change event and then resets
                    // itself.
                    if (blockQueryChangeEvent) {
                        blockQueryChangeEvent = false
                        return true
                    }

                    // prompt viewModel to fetch suggestions
                    if (query != null) {
                        // The call carries only Unit, so the text reaches the view model through
                        // queryString, which is set above.
                        viewModel.debounceSuggestionsCall(Unit)
                    }
                    return true
                }
            })
        }
    }

    private fun onSearch(query: String) {
        viewModel.addAddressSuggestions(query)
    }

    override fun clearRcvAdapters() {
        // Detaching the adapter lets the list drop its views and references.
        getBinding().rcvHDAddress.adapter = null
    }
    // endregion

    override fun onPause() {
        super.onPause()

        // Pausing is forwarded so the view model can react to the screen leaving the foreground.
        viewModel.onPause()
    }
}
