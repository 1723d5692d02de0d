/*
 * Shows and edits the customer's product-replacement preference as a header plus three selectable
 * rows. On start it fetches all replacement settings from the server and reduces them to one
 * ReplacementType. It then builds the rows into the list that backs the adapter. Tapping a row
 * moves the selection, and unless isBsf it sends the choice straight to the server; with isBsf the
 * choice is sent only through onContinue. Server replies either rebuild the rows or, in isBsf mode
 * when the stored type already matches, emit OnContinue on replacementPageEventsLiveData, which
 * also carries OnClose.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.ListItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.ReplacementSetting
import dk.telvetro.bilkatogo.model.ReplacementSettingsHeader
import dk.telvetro.bilkatogo.model.ReplacementsResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.ReplacementSettingsPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.ReplacementSettingsPageListener
import dk.telvetro.bilkatogo.util.onNetworkResponse

import kotlinx.coroutines.launch

class ReplacementSettingsViewModel(val isBsf: Boolean) : BaseViewModel() {
    /**
     * The adapter is given this same list instance in init, so it is always cleared and refilled
     * in place and never reassigned.
     */
    private var replacementSettingsPageItems = arrayListOf<PageItem>()
    /**
     * The current choice: set from server data in populateItems and from taps in the listener, and
     * sent by onContinue.
     */
    var replacementType = ReplacementSetting.ReplacementType.NoReplacement
    val replacementPageEventsLiveData = SingleLiveData<Pair<ReplacementSettingsPageEvents, Any?>>()

    override fun initializeViewModel() {
        super.initializeViewModel()
        getReplacementSetting()
    }

    private fun getReplacementSetting() {
        viewModelScope.launch {
            val response = serviceProvider.getAllReplacements().onNetworkResponse()
            // Any other response, such as a failed call, is ignored and leaves the list as it was.
            if (response is ReplacementsResponse) {
                response.replacementSettings?.let { item ->
                    populateItems(item)
                }
            }
        }
    }

    fun setAllReplacements(type: ReplacementSetting.ReplacementType) {
        viewModelScope.launch {
            val response = serviceProvider.setAllReplacements(type.code).onNetworkResponse()
            if (response is ReplacementsResponse) {
                response.replacementSettings?.let { item ->
                    updateReplacementItems(item)
                }
            }
        }
    }

    private fun updateReplacementItems(replacementList: ArrayList<ReplacementSetting>) {
        val selectedReplacement = getSelectedReplacement(replacementList)

        // Example: the user picks ReplacementAll and the server returns every value as 7, so the
        // types match. There is no rebuild, and only isBsf emits OnContinue. If the server returns
        // mixed values, the type becomes NoReplacement, which differs, so the rows are rebuilt to
        // show the server's state.
        if (selectedReplacement != replacementType) {
            populateItems(replacementList)
        } else {
            if (!isBsf) return
            replacementPageEventsLiveData.value =
                Pair(ReplacementSettingsPageEvents.OnContinue, replacementType)
        }
    }

    // Backend value 1 on every setting means organic-only, 7 on every setting means replace all
    private fun getSelectedReplacement(arrayList: ArrayList<ReplacementSetting>) =
        if (arrayList.all { setting -> setting.value == 1 }) ReplacementSetting.ReplacementType.NoReplacementForOrganic
        else if (arrayList.all { setting -> setting.value == 7 }) ReplacementSetting.ReplacementType.ReplacementAll
        else ReplacementSetting.ReplacementType.NoReplacement

    private fun populateItems(replacementList: ArrayList<ReplacementSetting>) {
        // Clearing instead of replacing keeps the list the adapter holds in sync.
        replacementSettingsPageItems.clear()
        replacementSettingsPageItems.add(ReplacementSettingsHeader(isBsf))
        val application = getApplication<B2GApplication>()
        // Because all() is true on an empty list, an empty settings list yields
        // NoReplacementForOrganic here.
        replacementType = getSelectedReplacement(replacementList)

        with(application.resources) {
            // Each row's extras carries the ReplacementType that the click listener reads back.
            // Only the row whose type equals replacementType starts selected.
            replacementSettingsPageItems.add(
                TwoLineDefaultItem(
                    getString(R.string.yes_please),
                    getString(R.string.replacement_text),
                    image = "icon_succes",
                    "",
                    extras = ReplacementSetting.ReplacementType.ReplacementAll,
                    selected = replacementType == ReplacementSetting.ReplacementType.ReplacementAll,
                    imageEndSelector = R.drawable.selector_pickup_location
                )
            )
            replacementSettingsPageItems.add(
                TwoLineDefaultItem(
                    getString(R.string.only_organic_replacement),
                    getString(R.string.only_organic_replacement_text),
                    image = "oko_label",
                    "",
                    extras = ReplacementSetting.ReplacementType.NoReplacementForOrganic,
                    selected = replacementType == ReplacementSetting.ReplacementType.NoReplacementForOrganic,
                    imageEndSelector = R.drawable.selector_pickup_location
                )
            )
            replacementSettingsPageItems.add(
                TwoLineDefaultItem(
                    getString(R.string.no_thanks),
                    getString(R.string.no_replacement_text),
                    image = "icon_close_oval_dimmed",
                    "",
                    extras = ReplacementSetting.ReplacementType.NoReplacement,
                    selected = replacementType == ReplacementSetting.ReplacementType.NoReplacement,
                    imageEndSelector = R.drawable.selector_pickup_location
                )
            )
        }
        // A full refresh is used because every row was replaced.
        adapter.notifyDataSetChanged()
    }

    /**
     * The response path decides whether the rows are rebuilt or OnContinue is emitted.
     */
    fun onContinue() = setAllReplacements(replacementType)

    fun onClose() {
        replacementPageEventsLiveData.value =
            Pair(ReplacementSettingsPageEvents.OnClose, null)
    }

    /**
     * Assigned once in init, after the listener it is built with.
     */
    lateinit var adapter: GenericBindingAdapter<PageItem>
        private set

    /**
     * The listener must be set before the adapter is built, because the adapter takes
     * customPageEventListener at construction.
     */
    init {
        customPageEventListener = object : ReplacementSettingsPageListener {
            override fun onReplacementItemClick(position: Int) {
                // Position counts the header as row 0. Tapping the row that is already selected
                // does nothing, so no repeat request is sent.
                if ((replacementSettingsPageItems[position] as ListItem).selected) {
                    return
                }

                // Deselects every other selected row first, so only one row stays selected, and
                // refreshes just those rows.
                replacementSettingsPageItems.forEachIndexed { index, pageItem ->
                    if (pageItem is TwoLineDefaultItem) {
                        if (pageItem.selected) {
                            pageItem.setSelectedOrToggle(false)
                            adapter.notifyItemChanged(index)
                        }

                    }
                }

                (replacementSettingsPageItems[position] as ListItem).setSelectedOrToggle(true)
                // The row's extras is cast back to the type it was built with in populateItems.
                replacementType =
                        (replacementSettingsPageItems[position] as TwoLineDefaultItem).extras as ReplacementSetting.ReplacementType
                adapter.notifyItemChanged(position)

                // In isBsf mode the choice is held until onContinue sends it.
                if (!isBsf)
                    setAllReplacements(replacementType)
            }
        }

        adapter = object : GenericBindingAdapter<PageItem>(
            replacementSettingsPageItems, customPageEventListener
        ) {
            // Any item other than the header falls back to the two-line layout.
            override fun getLayoutId(position: Int, obj: PageItem): Int {
                return when (obj) {
                    is ReplacementSettingsHeader -> R.layout.header_replacement_settings
                    is TwoLineDefaultItem -> R.layout.item_default_two_line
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

    fun getPageItems() = replacementSettingsPageItems
    /**
     * A new vertical, non-reversed manager is created on each call.
     */
    fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            LinearLayoutManager.VERTICAL, false
        )
    }
}
