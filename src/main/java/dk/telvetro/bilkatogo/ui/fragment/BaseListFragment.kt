/*
 * A base for product-list screens that saves list state in a Bundle and restores it into a
 * BaseListViewModel. It also opens a filter sheet whose choices are written back to the view
 * model. setState sets up an empty bundleState. getState reads page items, search model, filters
 * and scroll state back out of it, then clears it so the restore runs once. It also logs analytics
 * for the products on the last visible page. showAllFilters passes the current search settings to
 * AlgoliaFilterBSF and, on apply, replaces the index, category flag and selected properties before
 * asking the view model to reload.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.GsonBuilder
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.ProductSuggestion
import dk.telvetro.bilkatogo.ui.listener.ProductPropertySelectListener
import dk.telvetro.bilkatogo.ui.viewmodel.BaseListViewModel

abstract class BaseListFragment : BaseFragment() {

    /**
     * Non-null means saved state is waiting to be restored; getState sets it back to null.
     */
    var bundleState: Bundle? = null
    var rcvState: Parcelable? = null

    override fun setState() {
        // If getState reads this still-empty bundle, it empties the view model's lists, resets the
        // search model to a default AlgoliaSearchModel and still returns true.
        bundleState = Bundle()
    }

    open fun setEmptyResultUI() {}

    abstract fun setPageRcv()

    abstract fun getArgs()

    fun showAllFilters(
        viewModel: BaseListViewModel, page: AlgoliaSearchModel.AlgoliaPage
    ) {
        // The listener is set before the sheet is shown, so applied filters reach this view model.
        val filterBSF = AlgoliaFilterBSF().apply {
            setPropertySelectListener(object : ProductPropertySelectListener {
                override fun onApplyFilters(
                    selectedProperties: List<String>,
                    searchIndex: String,
                    isCategoryIndex: Boolean,
                ) {

                    viewModel.algoliaSearchModel.searchIndex = searchIndex
                    viewModel.algoliaSearchModel.sortByCategory = isCategoryIndex
                    // Clearing first replaces the previous selection instead of merging with it.
                    viewModel.algoliaSearchModel.selectedProperties.clear()
                    viewModel.algoliaSearchModel.selectedProperties.addAll(selectedProperties)
                    viewModel.clearOnlyProductsAndFilter(page)
                }
            })
        }

        filterBSF.arguments = Bundle().apply {
            putString("searchIndex", viewModel.algoliaSearchModel.searchIndex)
            // The properties are passed as a Gson JSON string.
            putString("algolia_properties", GsonBuilder().create().toJson(viewModel.getAlgoliaProperties()))
            putBoolean("includeCategorySorting", viewModel.algoliaSearchModel.isPersonalizedSearch)
            // An unset sortByCategory falls back to isPersonalizedSearch. For example, with no
            // filters applied yet and a personalized search, category sorting starts selected.
            putBoolean(
                "isCategoryIndexSelected", viewModel.algoliaSearchModel.sortByCategory
                    ?: viewModel.algoliaSearchModel.isPersonalizedSearch
            )
        }
        filterBSF.show(childFragmentManager, filterBSF.tag)
    }

    open fun getState(viewModel: BaseListViewModel): Boolean {
        if (bundleState != null) {
            val restoredPageItems: ArrayList<ParcelablePageItem> = bundleState?.let {
                // API 33 and later use the typed getter; older versions use the untyped one. A
                // missing key gives an empty list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableArrayList(
                    "page_items", ParcelablePageItem::class.java
                )
                else it.getParcelableArrayList<ParcelablePageItem>("page_items")
            } ?: arrayListOf<ParcelablePageItem>()
            viewModel.pageItems.apply {
                clear()
                addAll(restoredPageItems)
            }

            // A missing entry, or one that is not an AlgoliaSearchModel, gives a fresh default
            // model.
            viewModel.algoliaSearchModel = bundleState?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                    "algolia_search_model", AlgoliaSearchModel::class.java
                )
                else it.getParcelable<Parcelable>("algolia_search_model") as? AlgoliaSearchModel
            } ?: AlgoliaSearchModel()


            // The filters are always cleared; if the bundle has no top_product_filters they stay
            // empty.
            viewModel.filters.apply {
                clear()
                (
                        if (bundleState != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundleState!!.getParcelableArrayList(
                                "top_product_filters", ProductProperty::class.java
                            )
                            else bundleState!!.getParcelableArrayList("top_product_filters")
                        } else {
                            null
                        }
                        )?.let { addAll(it) }
            }

            rcvState = if (bundleState != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundleState!!.getParcelable(
                    "rcv_state", Parcelable::class.java
                )
                else bundleState!!.getParcelable<Parcelable>("rcv_state")
            } else {
                null
            }
            // The saved layout-manager state may be null, and the view model holds it for
            // restoring the list's scroll position.
            viewModel.layoutManagerState = rcvState
            // Defaults to position 0 when no position was saved.
            val lastVisiblePosition = bundleState?.getInt("visible_item_position", 0) ?: 0
            // Clearing here makes any later call return false until setState runs again.
            bundleState = null

            // Suggestions are unwrapped to their product, so both kinds count for analytics.
            val products = viewModel
                .pageItems
                .filter { it is Product || it is ProductSuggestion }
                .map { if (it is Product) it else (it as ProductSuggestion).product }
            // The page is taken only if the position is inside the restored list and points at a
            // Product; otherwise it is page 0. For example, position 5 with 3 restored items, or a
            // ProductSuggestion at that position, both give page 0. Only products on this page are
            // logged, and nothing is logged if none match.
            val lastVisibleProductPage =
                if (lastVisiblePosition >= 0 && restoredPageItems.size > lastVisiblePosition && restoredPageItems[lastVisiblePosition] is Product) {
                    (restoredPageItems[lastVisiblePosition] as Product).page
                } else 0
            // Log the restored products that belong to the last visible page
            products.filter { it.page == lastVisibleProductPage }.takeIf { it.isNotEmpty() }
                ?.let { AnalyticsHelper.logViewItemList(it) }

            // True tells the caller that state was restored from the bundle.
            return true
        }
        return false
    }
}
