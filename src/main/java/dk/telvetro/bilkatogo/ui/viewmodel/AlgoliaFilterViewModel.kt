/*
 * Turns the saved JSON list of properties back into ProductProperty objects and shows them in a
 * two-column grid. properties is parsed once at construction and is the list given to the adapter.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.model.ProductProperty
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

/**
 * Holds the filter properties of a product list, given as the JSON list that the list page saved.
 * A tap on a property toggles its selection; the sheet reads the selected ones when the filters are
 * applied.
 */
class AlgoliaFilterViewModel(propertiesJson: String?) : BaseViewModel() {

    /**
     * Null JSON gives an empty list. The TypeToken keeps the element type, so Gson builds
     * ProductProperty items rather than maps.
     */
    val properties: ArrayList<ProductProperty> =
        propertiesJson?.let {
            GsonBuilder().create().fromJson<ArrayList<ProductProperty>>(it, object : TypeToken<ArrayList<ProductProperty>>() {}.type)
        } ?: arrayListOf()

    // Whether the sort by category is offered.
    var includeCategorySorting = false

    val adapter = object : GenericBindingAdapter<ProductProperty>(properties) {
        override fun getLayoutId(position: Int, obj: ProductProperty) = R.layout.item_product_property

        override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder =
            ViewHolderFactory.create(inflater, viewType, parent)
    }

    /**
     * Two spans in a vertical staggered grid, so items of different heights pack without row gaps.
     */
    fun getLayoutManager() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
}
