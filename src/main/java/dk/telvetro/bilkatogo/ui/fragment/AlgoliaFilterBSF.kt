/*
 * A bottom sheet where the user picks a sort order and ticks product properties, then gets both
 * back through a listener when the apply button is tapped. The view model is built from the
 * "algolia_properties" argument and owns the property list and its adapter, while the fragment
 * itself tracks the chosen index and a category flag. onViewCreated reads the arguments and
 * preselects a sort button before it wires the listeners. setPropertySelectListener has to be
 * called before apply is tapped, because listener is lateinit.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentAlgoliaFilterBinding
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.ui.listener.ProductPropertySelectListener
import dk.telvetro.bilkatogo.ui.viewmodel.AlgoliaFilterViewModel

class AlgoliaFilterBSF : BaseBSF() {

    // Viewmodel
    private val viewModel: AlgoliaFilterViewModel by lazy {
        ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // The factory ignores aClass and always builds AlgoliaFilterViewModel from the
                    // "algolia_properties" argument, which is null when that argument is absent.
                    return AlgoliaFilterViewModel(arguments?.getString("algolia_properties")) as T
                }
            }).get(AlgoliaFilterViewModel::class.java)
    }

    // Binding
    private val binding: FragmentAlgoliaFilterBinding
        get() {
            // The cast throws if _binding is null, so this is only usable after onCreateView has
            // assigned it.
            return _binding as FragmentAlgoliaFilterBinding
        }

    // Listener
    private lateinit var listener: ProductPropertySelectListener

    // Vars
    private lateinit var selectedIndex: String
    /**
     * Separates the category option from plain relevance when the incoming searchIndex is
     * relevansIndex, and it is passed back on apply so the next opening can restore the same
     * button.
     */
    private var isCategoryIndexSelected: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentAlgoliaFilterBinding.inflate(
                inflater,
                container,
                false
            )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set viewmodel
        binding.viewModel = viewModel

        // Check if category sorting should be included
        viewModel.includeCategorySorting = arguments?.getBoolean("includeCategorySorting", false) ?: false

        // Must be read before setCheckboxes, which uses it to choose between the category and
        // relevance buttons.
        isCategoryIndexSelected = arguments?.getBoolean("isCategoryIndexSelected", false) ?: false

        // Buttons are checked before the listeners are attached, so the preselection neither fires
        // the radio group listener nor logs a sorting change.
        setCheckboxes()
        setListeners()
    }

    private fun setCheckboxes() {
        // selectedIndex is assigned only here or in the radio listener, so it stays unset until
        // one of them runs. An index that matches no branch leaves every button unchecked.
        arguments?.getString("searchIndex")?.let { index ->
            selectedIndex = index
            when (selectedIndex) {
                AlgoliaSearchModel.priceSortIndex -> binding.btnSortCheapest.isChecked = true
                AlgoliaSearchModel.uomPriceSortIndex -> binding.btnSortUOMCheapest.isChecked = true
                // For example, with searchIndex equal to relevansIndex and the flag true the
                // category button is checked, and with the flag false the relevance button is
                // checked.
                AlgoliaSearchModel.relevansIndex -> if (isCategoryIndexSelected) {
                    binding.btnSortCategory.isChecked = true
                } else {
                    binding.btnSortRelevans.isChecked = true
                }

            }
        }
    }

    override fun setListeners() {
        // Any checked id other than the first three, including the relevance button, maps to
        // relevansIndex.
        binding.rgSortFilters.setOnCheckedChangeListener { _, checkId ->
            val name = when (checkId) {
                binding.btnSortCheapest.id -> {
                    selectedIndex = AlgoliaSearchModel.priceSortIndex
                    binding.btnSortCheapest.text.toString()
                }
                binding.btnSortUOMCheapest.id -> {
                    selectedIndex = AlgoliaSearchModel.uomPriceSortIndex
                    binding.btnSortUOMCheapest.text.toString()
                }
                binding.btnSortCategory.id -> {
                    selectedIndex = AlgoliaSearchModel.categoryIndex
                    binding.btnSortCategory.text.toString()
                }
                else -> {
                    selectedIndex = AlgoliaSearchModel.relevansIndex
                    binding.btnSortRelevans.text.toString()
                }
            }

            AnalyticsHelper.logChangeSorting(name)
            // True only when the category button is the checked one.
            isCategoryIndexSelected = checkId == binding.btnSortCategory.id
        }

        binding.btnApplyFilters.setOnClickListener {
            // The sheet is dismissed first, then the listener receives the names of the selected
            // properties, the index and the flag.
            dismiss()
            listener.onApplyFilters(viewModel.properties
                .filter { it.isPropertySelected }
                .map { it.propertyName },
                selectedIndex,
                isCategoryIndexSelected)
        }

        // Clear filters
        binding.txtClearFilter.setOnClickListener {
            // Properties are deselected in place, so the adapter must be notified to redraw them.
            // Checking the default sort button fires the radio listener, which updates
            // selectedIndex and logs a sorting change if that button was not already checked.
            viewModel.properties.forEach { it.setPropertySelectedOrToggle(false) }
            viewModel.adapter.notifyDataSetChanged()

            if (viewModel.includeCategorySorting) {
                binding.btnSortCategory.isChecked = true
            } else {
                binding.btnSortRelevans.isChecked = true
            }
            AnalyticsHelper.logResetFilter()
        }
    }

    fun setPropertySelectListener(listener: ProductPropertySelectListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        // The adapter lives in the view model, so it is detached from the RecyclerView before the
        // view goes away.
        binding.rcvProperties.adapter = null
        super.onDestroyView()
    }
}
