package dk.telvetro.bilkatogo.model

import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The Model Object representing a group of products.
 *
 * @property adapter Keeps track of the state of the products that will be shown in this group.
 * @property searchModel The search model used to get the products.
 * @property contentOnEnvironment Model Object containing information about the product group that this object represents
 */
@Parcelize
class ProductGroup(
    var title: String?,
    var adapter: @RawValue GenericBindingAdapter<ProductTile>? = null,
    val searchModel: AlgoliaSearchModel? = AlgoliaSearchModel(),
    val contentOnEnvironment: ContentOnEnvironmentItem? = null,
    var sliderId: String = "",
    var showOnFrontPageWithoutRule: Boolean = false,
    var pinnedContent: ArrayList<String>  = ArrayList(),
    var marginTop: Int? = null,
    var marginBottom: Int? = null,
    var hasSeeAllButton: Boolean = true,
    var type: ComponentType = ComponentType.ORDINARY
): ParcelablePageItem(), PageItem {

    var loading : Boolean = false

}
