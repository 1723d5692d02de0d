/*
 * Base view model that fetches backend and Algolia data in coroutines and writes the results into
 * shared state on B2GApplication.instance, such as its structure, category manager, customer and
 * preferences. Most outcomes reach the activity as event/argument pairs on
 * generalPageEventLiveData, and fragments send their own events into the same stream through
 * generalPageEventListener. Three of the fetches first check for an API warning with eid 311 and
 * route to the update-version screen instead of storing anything. The category list is shared:
 * getConsumerFacingHierarchy replaces it and setTopCategoryItems appends to it, so the top items
 * must be added again after each hierarchy load.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.api.algolia.AlgoliaAPIProvider
import dk.telvetro.bilkatogo.api.backend.BackendAPIProvider
import dk.telvetro.bilkatogo.api.backend.NetworkResponse
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.BackendNotificationsResponse
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.CartEvents
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.CategoryImages
import dk.telvetro.bilkatogo.model.DrawableImage
import dk.telvetro.bilkatogo.model.IposenConsumerFacingHierarchyResponse
import dk.telvetro.bilkatogo.model.IposenFavouritesGroupedResponse
import dk.telvetro.bilkatogo.model.IposenProfileResponse
import dk.telvetro.bilkatogo.model.IposenStructureResponse
import dk.telvetro.bilkatogo.model.SettingsResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.ui.BaseActivityEvents
import dk.telvetro.bilkatogo.ui.listener.GeneralActivityPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.util.getBasketPriceString
import dk.telvetro.bilkatogo.util.getCategoryOrderByName
import dk.telvetro.bilkatogo.util.onNetworkResponse
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import kotlinx.coroutines.launch
import kotlin.comparisons.compareBy

/**
 * Subclasses override initializeViewModel, onFavoriteResponseReceived and the listeners; the fetch
 * methods themselves are final and share the global state described above.
 */
open class BaseActivityViewModel : AndroidViewModel(B2GApplication.instance) {
    /**
     * Being lateinit, reading this before a subclass or caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var customPageEventListener: ListenerInterface      //interface will be used to pass data from between activity/fragment and view model
    protected val serviceProvider = BackendAPIProvider.getInstance()

    // This live data should be observed in Activity in order to implement General to-Activity-Fragment communication
    val generalPageEventLiveData = SingleLiveData<Pair<Any?, Any?>>()

    // This interface should be passed to fragments & dialogs only
    open var generalPageEventListener: GeneralActivityPageListener =
            object : GeneralActivityPageListener {
                // Every fragment or dialog event is wrapped unchanged into a Pair, so the activity
                // observing generalPageEventLiveData sees fragment events and view-model events
                // through one channel.
                override fun onEvent(event: Any?, arg: Any?) {
                    generalPageEventLiveData.value = Pair(event, arg)
                }
            }

    /**
     * Functions can be overriden from the childs.
     */
    open fun initializeViewModel() {}

    companion object {
        /**
         * Marks the locally built top menu categories, so setTopCategoryItems can find and replace
         * exactly those entries.
         */
        const val DEFAULT_CATEGORY_RANK = -1
    }

    /**
     * Fetches structure of stores and assigns it to a global variable
     */
    fun getStructure() {
        viewModelScope.launch {
            val response = serviceProvider.getStructure()

            // The version check runs before anything else, so a 311 warning never stores a
            // structure or emits OnStructureReady, and a network error emits only the
            // no-connection event; any other result that is not an IposenStructureResponse emits
            // nothing.
            if (response is NetworkResponse.SuccessWithApiWarning && response.body?.eid == 311) {
                generalPageEventLiveData.value = Pair(BaseActivityEvents.OnGoToUpdateVersionActivity, response.body?.path)
            } else if (response is NetworkResponse.NetworkError) {
                generalPageEventLiveData.value = Pair(BaseActivityEvents.OnShowNoInternetConnectionFragment, null)
            } else {
                val result = onNetworkResponse(response)
                if (result is IposenStructureResponse) {
                    B2GApplication.instance.structure = result.structure

                    // A tracking ID already saved in preferences is kept; the server value is only
                    // used to fill an empty one.
                    if (B2GApplication.instance.preferences.TID == null)
                        result.trackingID?.let { B2GApplication.instance.preferences.TID = it }

                    // Analytics is initialized after the tracking ID may have been stored, so
                    // initialization can see the new TID.
                    AnalyticsHelper.initialize(B2GApplication.instance)
                    generalPageEventLiveData.value = Pair(BaseActivityEvents.OnStructureReady, null)
                }
            }
        }
    }

    /**
     * Fetches notification from backend service and assigns it global variable
     */
    fun getBackendNotifications() {
        viewModelScope.launch {
            val response = serviceProvider.getNotifications()
            // Unlike getStructure there is no separate network-error branch here; such responses
            // go through onNetworkResponse and, if they do not yield BackendNotificationsResponse,
            // no event is emitted.
            if (response is NetworkResponse.SuccessWithApiWarning && response.body?.eid == 311) {
                generalPageEventLiveData.value = Pair(BaseActivityEvents.OnGoToUpdateVersionActivity, response.body?.path)
            } else {
                val result = onNetworkResponse(response)
                if (result is BackendNotificationsResponse) {
                    B2GApplication.instance.backendNotificationsManager.backendNotificationsResponse.notifications = result.notifications
                    generalPageEventLiveData.value = Pair(BaseActivityEvents.OnNotificationsReady, null)
                }
            }
        }
    }

    /**
     * Fetches consumer facing hierarchy from the backend service(top menu items in Bilka.to activity)
     * and assign it to global variable
     */
    fun getConsumerFacingHierarchy() {
        viewModelScope.launch {
            val response = serviceProvider.getConsumerFacingHierarchy()
            if (response is NetworkResponse.SuccessWithApiWarning && response.body?.eid == 311) {
                generalPageEventLiveData.value = Pair(BaseActivityEvents.OnGoToUpdateVersionActivity, response.body?.path)
            } else {
                val result = onNetworkResponse(response)
                if (result is IposenConsumerFacingHierarchyResponse) {
                    // Clearing then adding replaces the whole list, which also removes the rank -1
                    // top items added by setTopCategoryItems.
                    B2GApplication.instance.categoryManager.categories.clear()

                    B2GApplication.instance.categoryManager.categories.addAll(result.items.map { it -> Category(it) })
                    generalPageEventLiveData.value = Pair(BaseActivityEvents.OnConsumerFacingHierarchyReady, null)
                }
            }
        }
    }

    /**
     * Fetches cart from the backend service
     */
    fun getCart(withoutCache: Int = 0) {
        // Results are reported through generalPageEventListener rather than the live data
        // directly, so a subclass override of that listener receives them.
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.getCart(withoutCache))
            if (response is Cart) {
                B2GApplication.instance.customer.selectedOrganisation = response.company
                // updateCart runs before updateVariables, and the price string is read only after
                // both, so the event argument reflects the new cart.
                B2GApplication.instance.customer.basketManager.updateCart(response)
                B2GApplication.instance.customer.deliveryAddress = response.deliveryAddress
                B2GApplication.instance.customer.basketManager.updateVariables()
                generalPageEventListener.onEvent(CartEvents.OnCartLoaded, getBasketPriceString())
            } else {
                // Any non-Cart result, including errors, is reported as one load failure with no
                // argument.
                generalPageEventListener.onEvent(CartEvents.OnCartLoadFail, null)
            }
        }
    }

    /**
     * Fetches the settings from the backend service and assign it to a variable
     */
    fun getSettings() {
        viewModelScope.launch {
            // No event is emitted either way; on failure the previous settings stay in place.
            val response = onNetworkResponse(BackendAPIProvider.getInstance().getSettings())
            if (response is SettingsResponse) {
                B2GApplication.instance.customer.settings = response
            }
        }
    }

    fun getCategoryImagesFromAlgolia() {
        viewModelScope.launch {
            // The provider calls parseCategoryImages with the result list, which then fills the
            // category manager.
            AlgoliaAPIProvider.getInstance().getCategoryImages { parseCategoryImages(it) }
        }
    }

    /**
     * This method will be executed after favorite response is received
     */
    open fun onFavoriteResponseReceived() {
    }

    fun getFavoriteProducts() {
        // Runs in the application scope instead of viewModelScope, so the request continues after
        // this view model is cleared; onFavoriteResponseReceived is called whether or not the
        // response parsed.
        B2GApplication.instance.applicationScope.launch {
            val response = onNetworkResponse(serviceProvider.getFavs())
            if (response is IposenFavouritesGroupedResponse) {
                parseFavoritesGroupedResponse(response)
            }
            onFavoriteResponseReceived()
        }
    }

    private fun parseCategoryImages(categoryImagesResult: ArrayList<CategoryImages>) {
        categoryImagesResult.forEach {
            // Entries without a consumer-facing hierarchy are skipped.
            it.consumerFacingHierarchy?.let { category ->
                B2GApplication.instance.categoryManager.putCategoryImage(category.values, ArrayList(it.imageGUIDs.values))
            }
        }
        // Called once after all images are stored, not per entry.
        B2GApplication.instance.categoryManager.populateCategoryImages()
    }

    private fun parseFavoritesGroupedResponse(response: IposenFavouritesGroupedResponse?) {
        val favMap = HashMap<Category, ArrayList<Int>>()
        response?.favorites?.forEach { category ->
            val favs = mutableListOf<Int>()
            category.value.groups.forEach { group ->
                favs.addAll(group.value.pids)
            }
            // All product IDs from a category's groups are concatenated in group order, duplicates
            // kept; the key's rank comes from getCategoryOrderByName using the category name.
            favMap[Category(category.value.categoryName, getCategoryOrderByName(category.value.categoryName), "", "")] = ArrayList(favs)
        }
        // The stored map is ordered by ascending category rank, so a category with rank 1 comes
        // before one with rank 3.
        B2GApplication.instance.customer.groupedFavorites = favMap.toSortedMap(compareBy { it.rank })
    }

    fun getProfile() {
        viewModelScope.launch {
            val response = onNetworkResponse(serviceProvider.getProfile())
            if (response is IposenProfileResponse) {
                B2GApplication.instance.customer.profile = response.profile

                AnalyticsHelper.setUID(response.profile?.uid)

                // The user ID is saved only when none is stored yet and the profile has one, so a
                // later profile never overwrites it.
                if (B2GApplication.instance.preferences.iposenUserID == null && response.profile?.uid != null)
                    B2GApplication.instance.preferences.iposenUserID = response.profile?.uid

                if (B2GApplication.instance.preferences.TID == null)
                    response.trackingID?.let { B2GApplication.instance.preferences.TID = it }

                // Set from preferences, so the saved ID is used even when this response carried
                // none.
                AnalyticsHelper.setTrackingID(B2GApplication.instance.preferences.TID)
            }
        }
    }

    fun setTopCategoryItems() {
        // Removing earlier rank -1 entries first keeps repeated calls from duplicating the top
        // items.
        B2GApplication.instance.categoryManager.categories.removeIf { it.rank == DEFAULT_CATEGORY_RANK }
        // The offer filter includes the current pickup store ID, so the filter string changes when
        // the store changes and is rebuilt on each call.
        B2GApplication.instance.categoryManager.categories.add(Category(getApplication<B2GApplication>().resources.getString(R.string.offer), DEFAULT_CATEGORY_RANK, "isInOffer:${getPickUpStoreId()}", DrawableImage.OFFER_CATEGORY_NAVIGATION.value, true))
        B2GApplication.instance.categoryManager.categories.add(Category(getApplication<B2GApplication>().resources.getString(R.string.leaflet), DEFAULT_CATEGORY_RANK, "isInCurrentLeaflet:true", DrawableImage.LEAFLET_CATEGORY_NAVIGATION.value, true))
        B2GApplication.instance.categoryManager.categories.add(Category(getApplication<B2GApplication>().resources.getString(R.string.bilka_plus_title), DEFAULT_CATEGORY_RANK, "cpOffer:true", DrawableImage.PLUS_CATEGORY_NAVIGATION.value))
        // Unlike the other three, this item has no filter string and passes subCategories as null.
        B2GApplication.instance.categoryManager.categories.add(Category(getApplication<B2GApplication>().resources.getString(R.string.inspiration), DEFAULT_CATEGORY_RANK, subCategories = null, imgSource = DrawableImage.CATEGORY_INSPIRATION.value, isCmsCategory = true))
    }
}
