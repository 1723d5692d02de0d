/*
 * Drives a product detail screen: it loads one product by id through an Algolia search, builds the
 * page items shown by one RecyclerView adapter (product view, category path, info sections,
 * sliders), and then loads recommendation sliders. Loading runs in stages: populatePageItems
 * starts the product search, parseAlgoliaResult adds the product and calls populatePage, and
 * populatePage adds the info rows and calls createSliderSearchModels to queue one search model per
 * slider section. The promotion and similar-product models are queued at once, while the
 * alternative-products model waits for an SG API call that bumps numberOfSGAPIResults.
 * getSlidersProducts fires the combined slider search only when that counter is 1, and
 * onAlgoliaProductsResponse fills sliderProducts and appends the sliders once three sections are
 * decided. Events reach the screen through two SingleLiveData channels, one for general page
 * events and one for product-detail events.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.manager.AlgoliaManager
import dk.telvetro.bilkatogo.manager.MLAIManager
import dk.telvetro.bilkatogo.model.AlgoliaSearchModel
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.CategoryLevelItem
import dk.telvetro.bilkatogo.model.CategoryLevelList
import dk.telvetro.bilkatogo.model.ItemList
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.ProductInfo
import dk.telvetro.bilkatogo.model.ProductTailItem
import dk.telvetro.bilkatogo.model.ProductTile
import dk.telvetro.bilkatogo.model.SGAPIProductModel
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.ProductDetailPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductDetailPageListener
import dk.telvetro.bilkatogo.util.getBasketPriceString
import dk.telvetro.bilkatogo.util.getMLAIRecommendation
import dk.telvetro.bilkatogo.util.getMLAIRecommendationType
import dk.telvetro.bilkatogo.util.getOrDefaultCompat
import dk.telvetro.bilkatogo.util.getProductGroupForSlider
import dk.telvetro.bilkatogo.util.getSearchModelForSliderSection
import dk.telvetro.bilkatogo.util.getSGAPIResponseHeader
import dk.telvetro.bilkatogo.util.onSGAPIResponse
import dk.telvetro.bilkatogo.util.prepareMLAIParams
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class ProductDetailViewModel : BaseViewModel() {

    companion object {
        /**
         * Number of keys sliderProducts must hold before the sliders are built. It matches the
         * three sections queued by createSliderSearchModels (promotion, similar, alternative),
         * each of which ends up with either a list or a null entry.
         */
        private const val NUMBER_OF_SLIDERS = 3
    }

    /**
     * Must be set before populatePageItems runs a fresh load, because both the objectID filter and
     * the SG API alternatives call read it.
     */
    lateinit var productId: String
    /**
     * Carries each product-detail event with its optional argument, fed by the
     * ProductDetailPageListener that init installs.
     */
    val productDetailPageEventLiveData = SingleLiveData<Pair<ProductDetailPageEvents, Any?>>()
    /**
     * Set from the first search hit in parseAlgoliaResult. Most page-building steps read it
     * through safe calls, but storeDataMap is dereferenced with !! in several places.
     */
    var product: Product? = null
    val adapter: GenericBindingAdapter<PageItem>

    var rcvCategoryLevelsState: Parcelable? = null
    /**
     * Backing list of the page adapter; populatePage and populateSliders append to it in order:
     * product, category path, info list, then sliders.
     */
    var pageItems = arrayListOf<PageItem>()
    /**
     * Null for a section means it was checked and has nothing to show. The key still counts toward
     * NUMBER_OF_SLIDERS, so every queued or skipped section must put a key here before the sliders
     * appear.
     */
    var sliderProducts =
        hashMapOf<AlgoliaManager.SliderSections, ArrayList<ProductTile>?>()
    /**
     * Product ids returned by the SG API per section; they are kept so
     * getSearchModelExtrasForSlider can hand the same ids to the slider group.
     */
    private var objectIDsForSection = hashMapOf<AlgoliaManager.ProductDetailSliderSections, List<String>>()
    /**
     * Counts finished SG API lookups. It is reset to 0 in createSliderSearchModels and incremented
     * once per coroutine whether or not the call returned data.
     */
    private var numberOfSGAPIResults = AtomicInteger()
    /**
     * Parallel to sections: entry i of both lists is added in the same step, and
     * onAlgoliaProductsResponse relies on the multi-search results coming back in this same order.
     */
    private val searchModels = arrayListOf<AlgoliaSearchModel>()
    val sections = arrayListOf<AlgoliaManager.ProductDetailSliderSections>()

    var sourceType: MLAIManager.RecommendationType? = null

    override var generalPageEventListener: GeneralPageListener =
        object : GeneralPageListener {
            override fun onEvent(event: Any?, arg: Any?) {
                generalPageEventLiveData.value = Pair(event, arg)
            }

            // Quantity changes from child views go straight to changeLineCount, together with the
            // originating view id.
            override fun onProductChange(product: Product, originalAmount: Long, viewId: String?) {
                changeLineCount(product, originalAmount, viewId = viewId)
            }

            // A click also logs a select-item analytics event; arg must then be a Product or the
            // cast throws.
            override fun onProductEvent(event: Product.ProductEvents, arg: Any?) {
                if (event == Product.ProductEvents.OnProductClick) {
                    AnalyticsHelper.logSelectItemEvent(arrayListOf(arg as Product))
                }
                generalPageEventLiveData.value = Pair(event, arg)
            }
        }

    init {
        // This is assigned before the adapter is built, so the constructor below receives this
        // listener and not the one the base class held before.
        customPageEventListener = object : ProductDetailPageListener {
            override fun onProductDetailEvent(event: ProductDetailPageEvents, arg: Any?) {
                productDetailPageEventLiveData.value = Pair(event, arg)
            }
        }

        adapter = object : GenericBindingAdapter<PageItem>(
            pageItems,
            customPageEventListener,
            generalPageEventListener
        ) {
            // Picks a layout per page item type; unknown types fall back to the slider layout.
            override fun getLayoutId(position: Int, obj: PageItem): Int {
                return when (obj) {
                    is ProductGroup -> R.layout.item_slider
                    is Product -> R.layout.product_detail_view
                    is ItemList -> R.layout.item_recycler_view
                    is CategoryLevelList -> R.layout.category_level_recycler_view
                    else -> R.layout.item_slider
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

    override fun parseAlgoliaResult(result: AlgoliaSearchResultModel) {
        super.parseAlgoliaResult(result)
        // Only the first hit is used, since the search asks for a single objectID. It becomes a
        // Product at list position 1 under the list name "PDP", which then drives the rest of the
        // page build.
        result.hits.getOrNull(0)?.let {
            product = Product(
                it,
                1,
                "PDP",
                sourceType = sourceType,
            )
            pageItems.add(product!!)
            adapter.notifyItemInserted(pageItems.size - 1)
            // Only the product row is announced to the adapter here; populatePage appends the
            // remaining rows to the same list afterwards.
            populatePage()
        } ?: run {
            (customPageEventListener as ProductDetailPageListener).onProductDetailEvent(
                ProductDetailPageEvents.OnProductNotLoaded
            )
        }
    }

    /**
     * With isRestore true it only re-logs the view-item event and re-sends OnProductLoaded;
     * otherwise it also builds the category, info and slider parts. OnProductLoaded always carries
     * the current basket price string.
     */
    internal fun populatePage(isRestore: Boolean = false) {
        product?.let { selectedProduct ->
            val mlAIRecommendation = getMLAIRecommendation(selectedProduct.sourceType?.value)
            AnalyticsHelper.logViewItemEvent(selectedProduct, mlAIRecommendation)
        }

        if (!isRestore) {
            product?.let { selectedProduct ->
                selectedProduct.consumerFacingHierarchy?.let {
                    // An empty hierarchy map adds no category row, so getCategoryLevelItems is
                    // never called with nothing to split.
                    if (it.isEmpty()) return@let
                    val categoryLevelItemsList = getCategoryLevelItems()
                    val categoryAdapter = object : GenericBindingAdapter<CategoryLevelItem>(
                        categoryLevelItemsList,
                        customPageEventListener,
                        generalPageEventListener
                    ) {
                        override fun getViewHolder(
                            inflater: LayoutInflater,
                            viewType: Int,
                            parent: ViewGroup
                        ): RecyclerView.ViewHolder {
                            return ViewHolderFactory.create(inflater, viewType, parent)
                        }

                        override fun getLayoutId(
                            position: Int,
                            obj: CategoryLevelItem
                        ): Int {
                            return R.layout.item_product_category_level
                        }
                    }

                    pageItems.add(CategoryLevelList(categoryAdapter))
                }
            }

            val groups: ArrayList<ProductInfo> = ArrayList()
            // Each info group is copied into a new ProductInfo with its own item list, so
            // expanding or toggling does not touch the product's own infos.
            groups.addAll(product?.infos?.map {
                ProductInfo(
                    it.code,
                    it.title,
                    ArrayList(it.items),
                )
            } ?: listOf())

            if (groups.isNotEmpty()) {
                // The first info section starts expanded; the hazard and energy groups added below
                // start collapsed because they come later.
                groups[0].setExpandedOrToggle(true)
            }

            val icons = product?.safetyIcons
            val texts = product?.safetyTexts
            // The hazard section appears if either icons or texts exist. A missing half is
            // replaced by an empty list, so its content is always a two-element list of icons then
            // texts.
            if (!icons.isNullOrEmpty() || !texts.isNullOrEmpty()) {
                val hazardLabel =
                    B2GApplication.getInstance().resources.getString(R.string.hazard_labeling)
                val icons =
                    product?.safetyIcons?.let { if (it.isNotEmpty()) it else null } ?: ArrayList()
                val texts =
                    product?.safetyTexts?.let { if (it.isNotEmpty()) it else null } ?: ArrayList()
                val content = arrayListOf<Any>(icons, texts)

                groups.add(
                    ProductInfo(
                        "hazard_labeling",
                        hazardLabel,
                        content
                    )
                )
            }

            // The energy section holds a single image URL built from the label; without a label
            // the section is left out.
            val energyInfo = product?.energyInfo?.label
            if (!energyInfo.isNullOrEmpty()) {
                val energyLabel =
                    B2GApplication.getInstance().resources.getString(R.string.energy_class)
                val content =
                    arrayListOf<Any>("https://digitalassets.example/image/upload/e_trim/c_pad,e_sharpen:80,f_auto,q_auto/${product?.energyInfo?.label}")

                groups.add(
                    ProductInfo(
                        "energy_label",
                        energyLabel,
                        content
                    )
                )
            }

            // This local adapter shadows the page adapter field inside this block and is given no
            // general listener.
            val adapter = object : GenericBindingAdapter<ProductInfo>(
                groups,
                customPageEventListener,
            ) {
                override fun getViewHolder(
                    inflater: LayoutInflater,
                    viewType: Int,
                    parent: ViewGroup
                ): RecyclerView.ViewHolder {
                    return ViewHolderFactory.create(inflater, viewType, parent)
                }

                override fun getLayoutId(position: Int, obj: ProductInfo): Int {
                    return R.layout.section_pdp_info
                }
            }
            pageItems.add(ItemList(adapter))
            // Slider loading starts only after the info rows are queued, so sliders always land
            // below them in pageItems.
            createSliderSearchModels()
        }

        (customPageEventListener as ProductDetailPageListener).onProductDetailEvent(
            ProductDetailPageEvents.OnProductLoaded, getBasketPriceString()
        )
    }

    fun populatePageItems(isRestore: Boolean = false) {
        if (isRestore) {
            // After a restore the product row is re-bound in place rather than re-added, since
            // pageItems still holds it.
            var removeIndex = pageItems.indexOfFirst { it is Product }
            if (removeIndex > -1) {
                adapter.notifyItemChanged(removeIndex)
            }
            populatePage(true)
            // If the sliders never arrived before the restore, the slider search models are built
            // again; sliders that are already present are kept.
            if (!pageItems.any { it is ProductGroup }) {
                createSliderSearchModels()
            }
        } else {
            // A fresh load resets the shared search model and narrows it to this one product's
            // objectID, restricted to the product-page attribute set.
            algoliaSearchModel.clearSearchResult()
            algoliaSearchModel.objectIDs = "objectID:$productId"
            algoliaSearchModel.attrToRetrieve = AlgoliaSearchModel.PDP_ATTRIBUTES
            algoliaSearchModel.analytics(AlgoliaSearchModel.AlgoliaPage.Product)

            // Need to remove isInAssortmentIn:store.id attribute filter from assortment
            algoliaSearchModel.removeIsInAssortmentInFilter()

            algoliaSearchModel.removeNonSearchableFilter()

            getProductsFromAlgolia()
        }
    }

    /**
     * Builds the tile adapter for one slider: product tiles and the trailing see-all tile get
     * different layouts. No custom listener is passed, so tiles report only through the general
     * listener.
     */
    private fun createProductTilesAdapter(items: ArrayList<ProductTile>): GenericBindingAdapter<ProductTile> {
        return object : GenericBindingAdapter<ProductTile>(
            items,
            null, generalPageEventListener
        ) {
            override fun getLayoutId(position: Int, obj: ProductTile): Int {
                return when (obj) {
                    is Product -> R.layout.item_product_default
                    is ProductTailItem -> R.layout.item_slider_see_all
                    else -> R.layout.item_product_default
                }
            }

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder {
                return ViewHolderFactory.create(inflater, viewType, parent, true)
            }
        }
    }

    private fun createSliderSearchModels() {
        /* If tobacco category, skip sliders. */
        product?.consumerFacingHierarchy
            ?.getOrDefaultCompat("lvl1", arrayListOf())
            ?.forEach {
                if (it.contains("Tobak", true)) {
                    // The return exits createSliderSearchModels itself, so none of the three
                    // sections is queued and the counter is not reset.
                    return
                }
            }

        // These are cleared and the counter reset before any section is queued, so a rebuild does
        // not mix old and new models.
        searchModels.clear()
        sections.clear()
        numberOfSGAPIResults.set(0)

        addPromotionsSearchModel()
        addSimilarProductsSearchModel()
        addAlternativeProductsSearchModel()
    }

    fun getSlidersProducts() {
        // The counter reaches 1 only after the alternative-products coroutine finishes, so this
        // waits until all three sections are settled. If every section was skipped, searchModels
        // is empty and no search runs.
        if (numberOfSGAPIResults.get() == 1 && searchModels.isNotEmpty()) {
            // For a non-searchable product every slider query drops its non-searchable filter,
            // matching how the product itself was looked up.
            if (product?.nonSearchable == true) {
                searchModels.forEach { model ->
                    model.removeNonSearchableFilter()
                }
            }

            getMultipleSliderProductsFromAlgolia(searchModels)
        }
    }

    private fun addPromotionsSearchModel() {
        // The promotion code is read from the store data for the customer's delivery address sid;
        // a missing entry or code gives "", which skips the section. storeDataMap must not be null
        // here because of the !!.
        val multiPromo =
            product?.storeDataMap!![B2GApplication.getInstance().customer.deliveryAddress?.sid]?.multipromo
                ?: ""
        if (multiPromo != "") {
            searchModels.add(
                getSearchModelForSliderSection(
                    AlgoliaManager.ProductDetailSliderSections.PromotionProducts,
                    B2GApplication.getInstance().structure.algoliaData.sliderLimit,
                    Pair(multiPromo, product?.id)
                )
            )
            sections.add(AlgoliaManager.ProductDetailSliderSections.PromotionProducts)
        } else {
            sliderProducts[AlgoliaManager.ProductDetailSliderSections.PromotionProducts] = null
        }
    }

    /**
     * The similar slider is keyed by product type plus the current id; with no type the section is
     * recorded as null and skipped.
     */
    private fun addSimilarProductsSearchModel() {
        val productType = product?.productType ?: ""
        if (productType != "") {
            searchModels.add(
                getSearchModelForSliderSection(
                    AlgoliaManager.ProductDetailSliderSections.SimilarProducts,
                    B2GApplication.getInstance().structure.algoliaData.sliderLimit,
                    Pair(productType, product?.id)
                )
            )
            sections.add(AlgoliaManager.ProductDetailSliderSections.SimilarProducts)
        } else {
            sliderProducts[AlgoliaManager.ProductDetailSliderSections.SimilarProducts] = null
        }
    }

    private fun addAlternativeProductsSearchModel() {
        // Runs in viewModelScope, so its model is appended after the promotion and similar models,
        // which are added synchronously. The order in searchModels and sections is therefore
        // promotion, similar, alternative for whichever are present.
        viewModelScope.launch {
            val response = SGAPIProvider.getInstance().getAlternativeProducts(productId)
            (onSGAPIResponse(response) as? ArrayList<SGAPIProductModel>)?.let { alternativeProducts ->
                if (alternativeProducts.isNotEmpty()) {
                    val header = getSGAPIResponseHeader(response)
                    header?.let {
                        // The response header supplies the recommendation tracking parameters for
                        // this slider type.
                        prepareMLAIParams(
                            header,
                            MLAIManager.RecommendationType.AlternativeProducts
                        )
                    }
                    objectIDsForSection[AlgoliaManager.ProductDetailSliderSections.AlternativeProducts] =
                        alternativeProducts.map {
                            it.productId
                        }
                    searchModels.add(
                        getSearchModelForSliderSection(
                            AlgoliaManager.ProductDetailSliderSections.AlternativeProducts,
                            B2GApplication.getInstance().structure.algoliaData.sliderLimit,
                            objectIDsForSection[AlgoliaManager.ProductDetailSliderSections.AlternativeProducts]
                        )
                    )
                    sections.add(
                        AlgoliaManager.ProductDetailSliderSections.AlternativeProducts.apply {
                            // sliderId is written onto the enum constant itself, so it is shared
                            // wherever that constant is used. For example, a model header value
                            // "m1" and a version "3" give "m1|3"; with no header it is "".
                            sliderId =
                                header?.let { "${header[MLAIManager.MLAIHeader.RecModel.value]}|${header[MLAIManager.MLAIHeader.RecVersion.value]}" } ?: ""
                        }
                    )
                } else {
                    sliderProducts[AlgoliaManager.ProductDetailSliderSections.AlternativeProducts] =
                        null
                }
            } ?: run {
                sliderProducts[AlgoliaManager.ProductDetailSliderSections.AlternativeProducts] =
                    null
            }

            // This increment runs on every path, including an empty or unreadable response, so
            // getSlidersProducts is never left waiting.
            numberOfSGAPIResults.incrementAndGet()
            (customPageEventListener as ProductDetailPageListener).onProductDetailEvent(
                ProductDetailPageEvents.OnProductIDsLoaded
            )
        }
    }

    /**
     * Works like the alternative-products lookup, but it does not set a slider id. Since its
     * section is not among the three counted by NUMBER_OF_SLIDERS, it would change how many keys
     * and SG API results to expect.
     */
    private fun addComplementaryProductsSearchModel() {
        viewModelScope.launch {
            val response = SGAPIProvider.getInstance().getComplementaryProducts(productId)
            (onSGAPIResponse(response) as? ArrayList<SGAPIProductModel>)?.let { complementaryProducts ->
                if (complementaryProducts.isNotEmpty()) {
                    val header = getSGAPIResponseHeader(response)
                    header?.let {
                        prepareMLAIParams(
                            header,
                            MLAIManager.RecommendationType.ComplementaryProducts
                        )
                    }
                    objectIDsForSection[AlgoliaManager.ProductDetailSliderSections.ComplementaryProducts] =
                        complementaryProducts.map {
                            it.productId
                        }
                    searchModels.add(
                        getSearchModelForSliderSection(
                            AlgoliaManager.ProductDetailSliderSections.ComplementaryProducts,
                            B2GApplication.getInstance().structure.algoliaData.sliderLimit,
                            objectIDsForSection[AlgoliaManager.ProductDetailSliderSections.ComplementaryProducts]
                        )
                    )
                    sections.add(AlgoliaManager.ProductDetailSliderSections.ComplementaryProducts)
                } else {
                    sliderProducts[AlgoliaManager.ProductDetailSliderSections.ComplementaryProducts] =
                        null
                }
            } ?: run {
                sliderProducts[AlgoliaManager.ProductDetailSliderSections.ComplementaryProducts] =
                    null
            }

            numberOfSGAPIResults.incrementAndGet()
            (customPageEventListener as ProductDetailPageListener).onProductDetailEvent(
                ProductDetailPageEvents.OnProductIDsLoaded
            )
        }
    }

    private fun populateSliders() {
        // Counts how many slider rows get appended, so one range insert can announce them all.
        var index = 0
        val originalSize = pageItems.size
        // Sliders are appended in the enum's declaration order, not in the order their searches
        // were queued.
        AlgoliaManager.ProductDetailSliderSections.values().forEach { section ->
            sliderProducts[section]?.let { productList ->
                if (productList.isNotEmpty()) {
                    val productItems =
                        ArrayList<ProductTile>().apply {
                            if (section == AlgoliaManager.ProductDetailSliderSections.AlternativeProducts) {
                                // Alternatives that already appear in the similar-products slider
                                // are removed by id. If the similar slider is missing, nothing is
                                // removed.
                                addAll(
                                    sliderProducts[section]
                                        ?.filter { productFromList ->
                                            //  Filtering out products that exists in Similar Products
                                            sliderProducts[AlgoliaManager.ProductDetailSliderSections.SimilarProducts]?.none { similarProducts ->
                                                (similarProducts as? Product)?.id == (productFromList as? Product)?.id
                                            } ?: true
                                        } ?: listOf()
                                )
                                forEach { product ->
                                    (product as Product).sourceType =
                                        getMLAIRecommendationType(MLAIManager.RecommendationType.AlternativeProducts.value)
                                }
                            } else {
                                addAll(productList)
                            }
                        }
                    // This check is needed because filtering can leave the alternatives slider
                    // empty even when its result list was not.
                    if (productItems.size > 0) {
                        val promotionName =
                            if (section == AlgoliaManager.ProductDetailSliderSections.PromotionProducts) {
                                product?.storeDataMap!![B2GApplication.getInstance().customer.deliveryAddress?.sid]?.offerDescription
                            } else ""
                        val adapter = createProductTilesAdapter(productItems)

                        val modifiedAnalyticsData =
                            if (AlgoliaManager.ProductDetailSliderSections.AlternativeProducts == section) {
                                getSearchModelExtrasForSlider(section)
                            } else {
                                getSearchModelExtrasForSlider(section)
                            }

                        val group =
                            getProductGroupForSlider(
                                section,
                                adapter,
                                promotionName,
                                modifiedAnalyticsData
                            )
                        // A see-all tail tile linked to the group is appended as the slider's last
                        // tile.
                        productItems.add(ProductTailItem(group))
                        pageItems.add(group)
                        index++
                    }
                }
            }
        }
        // This announces only the newly appended slider rows. For example, with 10 existing items
        // and 2 sliders it inserts positions 10 and 11.
        adapter.notifyItemRangeInserted(originalSize, index)
        (customPageEventListener as ProductDetailPageListener).onProductDetailEvent(
            ProductDetailPageEvents.OnSlidersLoaded
        )
    }

    override fun onAlgoliaProductsResponse(
        algoliaSearchResultModel: Any,
        searchModels: ArrayList<AlgoliaSearchModel>
    ) {
        var index = 0
        // Results are matched to sections by position; index advances once per result, so
        // searchModels[index - 1] below is the model of the current result.
        if (algoliaSearchResultModel is List<*>) {
            algoliaSearchResultModel.forEach {
                val result = it as AlgoliaSearchResultModel
                val section = sections[index++]
                // This is the starting list position for the tiles; each hit gets the next number.
                // For example, page 0 gives positions 1, 2, 3…, and page 2 with nbHits 10 starts
                // at 21.
                var count = result.page * result.nbHits

                if (section == AlgoliaManager.ProductDetailSliderSections.PromotionProducts) {
                    // The promotion title is set on the shared enum constant from the store's
                    // offer description, and it also appears in the list name "PDP > title".
                    section.title =
                        product?.storeDataMap!![B2GApplication.getInstance().customer.deliveryAddress?.sid]?.offerDescription
                            ?: ""
                }

                sliderProducts[section] = ArrayList<ProductTile>().apply {
                    addAll(
                        result.hits.map { productModel ->
                            Product(
                                productModel,
                                ++count,
                                "PDP > ${section.title}",
                                section.sliderId,
                                sourceType = getMLAIRecommendationType(searchModels[index - 1].sourceType?.value)
                            )
                        }
                    )
                }
            }
        }

        // This waits until every expected section has a key, either its result list or the null
        // set when it was skipped.
        if (sliderProducts.keys.size == NUMBER_OF_SLIDERS)
            populateSliders()
    }

    /**
     * Returns the query input that each section was searched with, which is handed to the slider
     * group: a code and id pair for promotion and similar sections, and the SG API id list for
     * alternatives and complementary sections.
     */
    private fun getSearchModelExtrasForSlider(sliderSection: AlgoliaManager.SliderSections): Any? {
        return when {
            sliderSection == AlgoliaManager.ProductDetailSliderSections.PromotionProducts -> {
                Pair(product?.storeDataMap!![B2GApplication.getInstance().customer.deliveryAddress?.sid]?.multipromo ?: "", null)
            }
            sliderSection == AlgoliaManager.ProductDetailSliderSections.SimilarProducts -> {
                Pair(product?.productType ?: "", product?.id)
            }
            sliderSection == AlgoliaManager.ProductDetailSliderSections.AlternativeProducts -> {
                objectIDsForSection[AlgoliaManager.ProductDetailSliderSections.AlternativeProducts]
                    ?: listOf<String>()
            }
            sliderSection == AlgoliaManager.ProductDetailSliderSections.ComplementaryProducts -> {
                objectIDsForSection[AlgoliaManager.ProductDetailSliderSections.ComplementaryProducts]
                    ?: listOf<String>()
            }
            else -> null
        }
    }

    /**
     * Each read builds a new vertical LinearLayoutManager, so every RecyclerView that asks gets
     * its own instance.
     */
    val layoutManager: LinearLayoutManager
        get() = LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            RecyclerView.VERTICAL,
            false
        )

    /**
     * Turns the consumer-facing hierarchy into one path item per level, each with its depth, its
     * path so far, and a filter string for that level.
     */
    private fun getCategoryLevelItems(): ArrayList<CategoryLevelItem> {
        val categoryLevelItemsList = arrayListOf<CategoryLevelItem>()

        product?.consumerFacingHierarchy?.let {
            val filters = it.keys.toList()
            val productCategories = it.values.toTypedArray()
            val categoryLevels = arrayListOf<String>()

            // The entry whose first path string sorts highest is split on " > ", so the deepest
            // path usually wins: "Food > Dairy" beats "Food". Every value must be a non-empty
            // list, or the !! and [0] calls throw.
            categoryLevels.addAll(it.entries.maxByOrNull { entry -> entry.value!![0] }!!.value!![0].split(" > "))

            // For the path "A > B > C" this yields ("A", 1, [A]), ("B", 2, [A, B]) and ("C", 3,
            // [A, B, C]). Each filter pairs the key and value at the same position in the map,
            // with the list's brackets stripped, so the map needs at least as many entries as
            // levels.
            categoryLevelItemsList.addAll(categoryLevels.mapIndexed { index, category ->
                CategoryLevelItem(
                    category,
                    index + 1,
                    categoryLevels.filterIndexed { categoryIndex: Int, _: String ->
                        categoryIndex <= index
                    } as ArrayList<String>,
                    "consumerFacingHierarchy.${filters[index]}:\"${productCategories[index].toString().replace("[", "").replace("]", "")}\""
                )
            })
        }

        return categoryLevelItemsList
    }
}
