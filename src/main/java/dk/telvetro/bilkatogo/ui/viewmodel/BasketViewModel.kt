/*
 * Backs the basket screen: it turns basket state from the application-wide basket manager into a
 * flat list of PageItem rows, which one adapter renders by choosing a layout per row class.
 * updatePageItems rebuilds the whole list; the partial updaters then find their row in that list
 * and refresh it in place. An upsell chain runs Adhese pinned ids, then upsell page ids, then an
 * Algolia search, and the filtered hits decide shouldShowUpsellCheckoutPage. Voucher removal,
 * emptying the basket and the loyalty toggle change shared customer state only when the backend
 * returns the expected type.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.analytics.FirebaseEvents
import dk.telvetro.bilkatogo.api.sg_api.SGAPIProvider
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.AdheseAPIRequestModel
import dk.telvetro.bilkatogo.model.AdhesePinnedProductsItem
import dk.telvetro.bilkatogo.model.AlgoliaProduct
import dk.telvetro.bilkatogo.model.AlgoliaSearchResultModel
import dk.telvetro.bilkatogo.model.BasketSummaryContainer
import dk.telvetro.bilkatogo.model.BasketSummaryItem
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.ComponentType
import dk.telvetro.bilkatogo.model.DefaultCheckboxItem
import dk.telvetro.bilkatogo.model.DefaultHeaderItem
import dk.telvetro.bilkatogo.model.ImageItem
import dk.telvetro.bilkatogo.model.IposenResponse
import dk.telvetro.bilkatogo.model.ListItem
import dk.telvetro.bilkatogo.model.MinimumBuyProgressItem
import dk.telvetro.bilkatogo.model.MultipleLinesDefaultItem
import dk.telvetro.bilkatogo.model.OfferItem
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ReplacementSetting
import dk.telvetro.bilkatogo.model.Setting
import dk.telvetro.bilkatogo.model.SettingsResponse
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.VoucherContainer
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.BasketPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.BasketPageListener
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.util.DefaultCheckboxType
import dk.telvetro.bilkatogo.util.createAdheseDataRequestForUpsell
import dk.telvetro.bilkatogo.util.getProductIdsFromAdheseProductData
import dk.telvetro.bilkatogo.util.getAlcoholBannerImage
import dk.telvetro.bilkatogo.util.getBasketPriceString
import dk.telvetro.bilkatogo.util.getCircularProgress
import dk.telvetro.bilkatogo.util.getDeliveryTimeMessage
import dk.telvetro.bilkatogo.util.getHDTimeItemTitle
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImage
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEnd
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEndText
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageEndTint
import dk.telvetro.bilkatogo.util.getPickUpTimeItemImageTint
import dk.telvetro.bilkatogo.util.getPickUpTimeItemTitle
import dk.telvetro.bilkatogo.util.getSelectedReplacementText
import dk.telvetro.bilkatogo.util.isFeatureEnabled
import dk.telvetro.bilkatogo.util.isProductBlocked
import dk.telvetro.bilkatogo.util.produceSinglePrice
import dk.telvetro.bilkatogo.util.produceSinglePriceForDiscount
import dk.telvetro.bilkatogo.util.onNetworkResponse
import dk.telvetro.bilkatogo.util.onSGAPIResponse
import dk.telvetro.bilkatogo.util.parseMagnoliaUpsellPageResponse
import kotlinx.coroutines.launch

class BasketViewModel : BaseViewModel() {

    /**
     * Set only by parseAlgoliaResult: true once at least minUpsellProducts usable hits came back,
     * false otherwise.
     */
    var shouldShowUpsellCheckoutPage = false
    /**
     * The same list instance is handed to adapter, so it must be changed in place (clear/add) and
     * never reassigned, or the adapter would keep showing the old rows.
     */
    val basketPageItems = arrayListOf<PageItem>()
    /**
     * Fed only by customPageEventListener, so each BasketPageEvents value with its argument
     * reaches the observer once.
     */
    val basketPageEventLiveData = SingleLiveData<Pair<BasketPageEvents, Any?>>()
    /**
     * Shared by reference with voucherAdapter and every VoucherContainer built in updatePageItems,
     * which refills it in place rather than replacing it.
     */
    val voucherItems = arrayListOf<String>()
    var selectedReplacementType: ReplacementSetting.ReplacementType =
        ReplacementSetting.ReplacementType.ReplacementAll

    private var loyaltyProgramId: String? = null
    /**
     * Threshold used in parseAlgoliaResult: four usable hits hide the upsell checkout page, five
     * show it.
     */
    val minUpsellProducts = 5

    // The basket rebuilds its lines and totals from the cart, so its amount changes ask for the
    // full cart back.
    override var generalPageEventListener: GeneralPageListener =
        object : GeneralPageListener {
            // Forwards generic page events unchanged as an (event, arg) pair.
            override fun onEvent(event: Any?, arg: Any?) {
                generalPageEventLiveData.value = Pair(event, arg)
            }

            // The basket rows come from the cart lines, so fullCart = 1 asks for the whole cart
            // instead of a single line.
            override fun onProductChange(product: Product, originalAmount: Long, viewId: String?) {
                changeLineCount(product, originalAmount, fullCart = 1, viewId = viewId)
            }

            override fun onProductEvent(event: Product.ProductEvents, arg: Any?) {
                generalPageEventLiveData.value = Pair(event, arg)
            }
        }

    /**
     * Properties and init blocks run in declaration order, so this listener is set before
     * voucherAdapter and adapter below are built with it; moving this block under them would hand
     * both adapters the listener value that existed before.
     */
    init {
        customPageEventListener = object : BasketPageListener {
            override fun onBasketEvent(event: BasketPageEvents, arg: Any?) {
                Pair(event, arg).apply {
                    // Every basket event goes through this single LiveData; nothing else writes to
                    // it.
                    basketPageEventLiveData.value = this
                }
            }
        }
    }

    /**
     * Renders voucherItems as one R.layout.item_voucher row per code, and is embedded in the page
     * through VoucherContainer.
     */
    private val voucherAdapter =
        object : GenericBindingAdapter<String>(voucherItems, customPageEventListener) {
            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder {
                return ViewHolderFactory.create(inflater, viewType, parent)
            }

            override fun getLayoutId(position: Int, obj: String): Int {
                return R.layout.item_voucher
            }
        }

    /**
     * getCart(0) runs first; loyaltyProgramId is then read from whatever settings the customer
     * holds at this point.
     */
    override fun initializeViewModel() {
        getCart(0)
        loyaltyProgramId = getLoyaltyProgramId()

        // The Adhese and upsell chain starts only when the most-bought list is personalised;
        // otherwise shouldShowUpsellCheckoutPage stays false.
        if (B2GApplication.instance.algoliaManager.isMostBoughtPersonalised) {
            getUpsellAndAdheseContent()
        }
    }

    val adapter: GenericBindingAdapter<PageItem> =
        object : GenericBindingAdapter<PageItem>(
            basketPageItems,
            customPageEventListener,
            generalPageEventListener
        ) {
            // Picks the layout from the row's class; any row not matched here, in practice a
            // Product, gets the basket product layout.
            override fun getLayoutId(position: Int, obj: PageItem): Int {
                return when (obj) {
                    is DefaultHeaderItem -> R.layout.section_header_default
                    is TwoLineDefaultItem -> R.layout.item_default_two_line
                    is DefaultCheckboxItem -> R.layout.item_default_checkbox
                    is ImageItem -> R.layout.item_image
                    is BasketSummaryContainer -> R.layout.container_basket_summary
                    is OfferItem -> R.layout.item_offer
                    is MinimumBuyProgressItem -> R.layout.item_minimum_buy_progress
                    is VoucherContainer -> R.layout.container_voucher
                    is MultipleLinesDefaultItem -> R.layout.item_default_multiple_lines
                    else -> R.layout.item_product_basket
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

    /**
     * Second step of the upsell chain: reads the upsell page ids and passes them on, after the
     * Adhese ids in overrideProductIds.
     */
    private fun getUpsellPage(overrideProductIds: ArrayList<String>? = null) {
        viewModelScope.launch {
            val res = onSGAPIResponse(SGAPIProvider.getInstance().getUpsellPage())
            // A HashMap means the page loaded; any other result falls back to the most-bought ids
            // alone, without overrideProductIds.
            when (res) {
                is HashMap<*, *> -> {
                    val productIDs = parseMagnoliaUpsellPageResponse(res as HashMap<String, Any>)
                    val ids = ArrayList(overrideProductIds.orEmpty())
                    if (productIDs.isNotEmpty()) {
                        // The upsell page ids follow the Adhese ids in a list of their own, so
                        // adheseOverrideIds, and with it the pinned-range check in
                        // parseAlgoliaResult, keeps only the Adhese ids.
                        ids.addAll(productIDs)
                    }
                    getUpsellPageProducts(ids)
                }
                else -> {
                    getUpsellPageProducts()
                }
            }
        }
    }

    /**
     * Puts the override ids in front of the most-bought ids, e.g. most bought [a, b] with
     * overrides [x, y] gives the display order [x, y, a, b].
     */
    private fun getUpsellPageProducts(overrideProductIds: ArrayList<String>? = null) {
        val productIDs = ArrayList<String>()
        productIDs.addAll(B2GApplication.instance.algoliaManager.mostBoughtProductIDs)
        if (overrideProductIds != null) {
            productIDs.addAll(0, overrideProductIds)
        }
        algoliaSearchModel.page = -1
        algoliaSearchModel.addFilter("inStockStore: ${getPickUpStoreId()}")
        // The display order keeps every id, while objectIDs below lists only ids not yet in the
        // basket.
        algoliaSearchModel.displayOrder = productIDs

        //Leave out products that are already in the basket.
        var productIDsString = ArrayList<String>()

        productIDs.forEach {
            // Search for each product in basket & check whether amount < 1.
            if (B2GApplication.instance.customer.basketManager.getAmountForProduct(it) < 1) {
                // A product with amount 0 in the basket is not there, so it stays an upsell
                // candidate.
                productIDsString.add(it)
            }
        }

        // Builds an OR query, e.g. ids x and a give objectID:"x" OR objectID:"a".
        algoliaSearchModel.objectIDs = productIDsString.joinToString(" OR ") { "objectID:\"$it\"" }

        getProductsFromAlgolia(100)
    }

    /**
     * Last step of the upsell chain: the super call runs before the hits are filtered and mapped
     * here.
     */
    override fun parseAlgoliaResult(result: AlgoliaSearchResultModel) {
        super.parseAlgoliaResult(result)

        fetching = false
        // Products blocked by age code or block bit are dropped before counting, so they cannot
        // count toward minUpsellProducts.
        result.hits = ArrayList(result.hits.filterNot { product ->
            isProductBlocked(product.ageCode, product.blockbit)
        })

        // The basket manager's upsell list is replaced only when the threshold is met; when it is
        // not, the flag turns false and the list keeps its earlier contents.
        if (result.hits.size >= minUpsellProducts) {
            shouldShowUpsellCheckoutPage = true
            B2GApplication.instance.customer.basketManager.upsellCheckoutProducts.apply {
                clear()
                // Positions start at 1, so index 0 gets position 1 in the Product.
                addAll(result.hits.mapIndexed { index: Int, algoliaProduct: AlgoliaProduct ->
                    Product(
                        algoliaProduct,
                        index + 1,
                        "UPSELL > MOST_BOUGHT",
                        page = result.page,
                        type =
                        if (result.page == 0 && adheseOverrideIds.isNotEmpty() && index < adheseOverrideIds.size) {
                            // Only on page 0, the first adheseOverrideIds.size hits are marked as
                            // pinned; e.g. with 2 Adhese ids, hits at index 0 and 1 get
                            // ADHESE_PINNED_PRODUCTS and the rest ORDINARY.
                            ComponentType.ADHESE_PINNED_PRODUCTS
                        } else ComponentType.ORDINARY
                    )
                })
            }
        } else {
            shouldShowUpsellCheckoutPage = false
        }
    }

    /**
     * Turns the loyalty program on for the id read in initializeViewModel; customer settings are
     * replaced only when a SettingsResponse comes back.
     */
    private fun enableGoldMarker() {
        viewModelScope.launch {
            val settingsResponse =
                onNetworkResponse(serviceProvider.enableLoyalty(loyaltyProgramId!!.toInt()))
            if (settingsResponse is SettingsResponse) {
                B2GApplication.instance.customer.settings = settingsResponse
            }
        }
    }

    /**
     * Counterpart of enableGoldMarker: turns the loyalty program off and stores the returned
     * settings the same way.
     */
    private fun disableGoldMarker() {
        viewModelScope.launch {
            val settingsResponse =
                onNetworkResponse(serviceProvider.disableLoyalty(loyaltyProgramId!!.toInt()))
            if (settingsResponse is SettingsResponse) {
                B2GApplication.instance.customer.settings = settingsResponse
            }
        }
    }

    /**
     * On a Cart response the basket manager takes the new cart first, then OnVoucherRemoved
     * carries the removed code to the observer; any other response changes nothing.
     */
    fun removeVoucher(voucher: String) {
        viewModelScope.launch {
            val cart = onNetworkResponse(serviceProvider.removeVoucher(voucher))
            if (cart is Cart) {
                B2GApplication.instance.customer.basketManager.updateCart(cart)
                (customPageEventListener as BasketPageListener).onBasketEvent(
                    BasketPageEvents.OnVoucherRemoved,
                    voucher
                )
            }
        }
    }

    /**
     * Everything below runs only when the backend answers with an IposenResponse.
     */
    fun emptyBasket() {
        viewModelScope.launch {
            if (onNetworkResponse(serviceProvider.emptyCart()) is IposenResponse) {
                // The products are read from the rows still on screen before getCart() and
                // clearProducts(), so the analytics event lists what the basket held before it was
                // emptied.
                val products =
                    basketPageItems.filterIsInstance<Product>() as ArrayList<Product>
                // Home delivery facility counts as Delivery; any other facility, or no address at
                // all, counts as PickUp.
                val deliveryType = B2GApplication.instance.customer.deliveryAddress?.let {
                    if (it.facility == Address.HD_FACILITY) FirebaseEvents.DeliveryType.Delivery.value else FirebaseEvents.DeliveryType.PickUp.value
                } ?: FirebaseEvents.DeliveryType.PickUp.value
                AnalyticsHelper.logEmptyBasketEvent(products, deliveryType)
                getCart()
                B2GApplication.instance.customer.basketManager.clearProducts()
            }
        }
    }

    /**
     * Relies on the loyalty checkbox that updatePageItems adds; the last DefaultCheckboxItem in
     * the list is taken as that row.
     */
    fun goldMarkerSelection() {
        val index: Int = basketPageItems.indexOfLast { it is DefaultCheckboxItem }
        val obj = basketPageItems[index] as DefaultCheckboxItem
        obj.setSelectedOrToggle(obj.selected)
        adapter.notifyItemChanged(index)
        // The backend call follows the checkbox state after the toggle, so the row and the request
        // agree.
        if (obj.selected) {
            enableGoldMarker()
        } else {
            disableGoldMarker()
        }
    }

    /**
     * Each read builds a new LinearLayoutManager, so a RecyclerView should read it once and keep
     * that instance.
     */
    val layoutManager: LinearLayoutManager
        get() = LinearLayoutManager(
            getApplication<B2GApplication>().applicationContext,
            LinearLayoutManager.VERTICAL, false
        )

    /**
     * Rebuilds every row in order: time, minimum buy, alcohol banner, product groups, membership
     * row, time again, replacement setting, vouchers, loyalty checkbox and summary. The partial
     * updaters below rely on the rows and type strings set here.
     */
    fun updatePageItems() {
        basketPageItems.clear()

        //Cart.PickUpTime
        basketPageItems.add(
            TwoLineDefaultItem(title =
            B2GApplication.instance.customer.deliveryAddress?.let {
                // Home delivery uses its own title; every other facility, or no address at all,
                // uses the pick-up title.
                if (it.facility == Address.HD_FACILITY) {
                    getHDTimeItemTitle()
                } else {
                    getPickUpTimeItemTitle()
                }
            } ?: getPickUpTimeItemTitle(),
                subTitle = getDeliveryTimeMessage(),
                image = getPickUpTimeItemImage(),
                imageEnd = getPickUpTimeItemImageEnd(),
                paddingHorizontal = 24,
                type = "pickUpTimeItem",
                imageTint = getPickUpTimeItemImageTint(),
                imageEndTint = getPickUpTimeItemImageEndTint(),
                imageTextEnd = getPickUpTimeItemImageEndText())
        )

        //Minimum buy
        val basketManager = B2GApplication.instance.customer.basketManager
        // Progress is the share of the minimum already covered, e.g. minimumBuy 500 and
        // minimumLeft 200 give (300 / 500) × 100 = 60.
        if (basketManager.hasMinimumBuy()) {
            val minimumBuy =
                B2GApplication.instance.customer.deliveryAddress?.minimumBuy
                    ?: 0
            val appliedBuy = basketManager.cart?.stat?.minimumLeft ?: 0
            val minimumLeftText = basketManager.cart?.stat?.minimumLeftText ?: ""
            basketPageItems.add(
                MinimumBuyProgressItem(
                    text = minimumLeftText,
                    progress = (((minimumBuy - appliedBuy).toFloat() / minimumBuy) * 100).toInt()
                )
            )
        }

        //Alcohol banner
        if (basketManager.getBasketAgeCode() > 0) {
            // Shown when any basket product has an age code above 0.
            basketPageItems.add(ImageItem(image = getAlcoholBannerImage()))
        }

        //Basket products
        basketPageItems.add(DefaultHeaderItem(text = "", bottomMargin = 8))

        //Basket lines grouped by headline
        basketManager.getBasketLines()?.apply {
            // Lines headed "Services" or "Emballage" are left out of the product rows.
            this.filter { it.headLine != "Services" && it.headLine != "Emballage" }
                .forEach { productLine ->
                var position = 0 //Position of the product within its headline group
                // Out-of-stock groups ("oos") get a red header, every other group a black one.
                basketPageItems.add(
                    DefaultHeaderItem(
                        productLine.headLine,
                        16,
                        8,
                        16,
                        color = if (productLine.type == "oos") R.color.colorPrimaryRed else R.color.colorPrimaryBlack
                    )
                )

                // position counts across all lines of one headline group and starts again at 1 for
                // the next group; e.g. lines with 2 and 1 orderlines give positions 1, 2 and 3.
                for (pl in productLine.lines) {
                    for (orderline in pl.orderlines) {
                        val product = Product(
                            backendProduct = orderline,
                            oos = if (productLine.type == "oos") 1 else 0
                        )
                        position++
                        product.position = position
                        // The group name ties each product row to its headline for tracking.
                        product.groupName = "BASKET > ${productLine.headLine}"
                        basketPageItems.add(product)
                    }
                    // A blank header after each line spaces the groups apart.
                    basketPageItems.add(DefaultHeaderItem(text = "", bottomMargin = 8))
                }
            }
        }

        //Bilka Plus
        basketPageItems.add(getBilkaPlusItem())

        //Cart.PickUpTime
        isFeatureEnabled("omnichannel")
        // Second time row with no horizontal padding; updatePickUpTime finds both rows through the
        // "pickUpTimeItem" type.
        basketPageItems.add(
            TwoLineDefaultItem(title =
            B2GApplication.instance.customer.deliveryAddress?.let {
                if (it.facility == Address.HD_FACILITY) {
                    getHDTimeItemTitle()
                } else {
                    getPickUpTimeItemTitle()
                }
            }
                    ?: getPickUpTimeItemTitle(),
                subTitle = getDeliveryTimeMessage(),
                image = getPickUpTimeItemImage(),
                imageEnd = getPickUpTimeItemImageEnd(),
                paddingHorizontal = 0,
                type = "pickUpTimeItem",
                imageTint = getPickUpTimeItemImageTint(),
                imageEndTint = getPickUpTimeItemImageEndTint(),
                imageTextEnd = getPickUpTimeItemImageEndText())
        )

        //Product replacement.
        selectedReplacementType = ReplacementSetting.ReplacementType.values().firstOrNull {
            // Takes the first replacement type whose code matches the cart's setting; with no cart
            // or no match it falls back to ReplacementAll.
            val replacement = B2GApplication.instance.customer.basketManager.cart
            replacement?.let { curReplacement -> it.code == curReplacement.replaceSettings } == true
        } ?: ReplacementSetting.ReplacementType.ReplacementAll

        // The "replacementSetting" type is what updateReplacementSettings looks for.
        basketPageItems.add(
            TwoLineDefaultItem(title = getApplication<B2GApplication>().resources.getString(R.string.replacement_settings),
                subTitle = getSelectedReplacementText(selectedReplacementType),
                image = "baseline_swap_horizontal_circle_24",
                imageEnd = "outline_keyboard_arrow_right_24",
                type = "replacementSetting")
        )

        //Voucher codes
        if (isFeatureEnabled("voucher")) {
            // Refilled in place so voucherAdapter, which holds this same list, sees the current
            // codes.
            voucherItems.clear()
            B2GApplication.instance.customer.basketManager.getVoucherCodes()?.let {
                voucherItems.addAll(it)
            }
            basketPageItems.add(
                VoucherContainer(
                    voucherItems = voucherItems,
                    adapter = voucherAdapter
                )
            )
        }

        //Loyalty program
        val loyaltyProgramSection = getLoyaltyProgramSectionById(loyaltyProgramId)
        // The checkbox appears only when a loyalty setting matches loyaltyProgramId and has a
        // title; a state of 1 shows it ticked.
        if (loyaltyProgramSection?.title != null) {
            basketPageItems.add(
                DefaultCheckboxItem(
                    text = loyaltyProgramSection.title,
                    selected = loyaltyProgramSection.state == 1,
                    type = DefaultCheckboxType.LoyaltyAcceptanceConsent
                )
            )
        }

        //BasketSummary
        basketManager.getBasketStat()?.let { basketState ->
            val resources = B2GApplication.instance.resources
            val corner =
                if (((basketState.membershipOfferDiscount
                        ?: 0) + (basketState.personalizedOfferDiscount
                        ?: 0)) > 0 && isFeatureEnabled("omnichannel")) resources.displayMetrics.density * 4 else 0F
            // Membership and personalised discounts add up, with null counted as 0, e.g. 10 and
            // null give 10.
            val bilkaSavings = (basketState.membershipOfferDiscount
                ?: 0) + (basketState.personalizedOfferDiscount ?: 0)

            val productCount = BasketSummaryItem(
                title = resources.getString(
                    R.string.items_amount,
                    basketState.prodAmountNoDeposits
                ),
                value = produceSinglePrice(basketState.subTotalNoPromo) ?: "",
            )

            // Stays hidden unless the promo amount is above 0.
            val discount =
                BasketSummaryItem(
                    title = resources.getString(R.string.discount_amount),
                    value = produceSinglePriceForDiscount(basketState.promo),
                    backgroundColor = R.color.colorPrimaryYellow,
                    isVisible = basketState.promo > 0,
                    horizontalTextMargin = 4,
                    verticalTextMargin = 2
                )

            // Shown only with a positive combined saving and the omnichannel feature on.
            val bilkaSavingsItem =
                BasketSummaryItem(
                    title = resources.getString(R.string.bilka_plus_savings),
                    value = produceSinglePriceForDiscount(bilkaSavings),
                    backgroundColor = R.color.colorPrimaryBlue,
                    isVisible = bilkaSavings > 0 && isFeatureEnabled("omnichannel"),
                    horizontalTextMargin = 4,
                    verticalTextMargin = 2
                )

            val globalDiscounts = basketState.globalDiscounts

            val basketSummarySpecifications =
                ArrayList(basketState.specifications.map {
                    BasketSummaryItem(
                        title = it.text,
                        value = produceSinglePrice(it.value) ?: ""
                    )
                })

            // One R.dimen.margin_24dp per specification line, e.g. 48 px and 3 specifications give
            // a minimum height of 144 px.
            val basketSummarySpecificationsHeight =
                resources.getDimensionPixelSize(R.dimen.margin_24dp) * basketState.specifications.size

            //Add BasketSummary to basketPageItems
            basketPageItems.add(
                BasketSummaryContainer(
                    price = basketState.price,
                    productsLine = productCount,
                    savingsLine = discount,
                    bilkaPlusSavingsLine = bilkaSavingsItem,
                    globalVouchers = globalDiscounts,
                    specifications = basketSummarySpecifications,
                    minHeight = basketSummarySpecificationsHeight
                )
            )
        }
        // The list was rebuilt from scratch, so the whole adapter is refreshed instead of single
        // rows.
        adapter.notifyDataSetChanged()

        //Pass the basket price on to the listener so it can set up its buttons
        (customPageEventListener as BasketPageListener).onBasketEvent(
            BasketPageEvents.SetUpButtons, getBasketPriceString()
        )
    }

    /**
     * Updates every "pickUpTimeItem" row in place, which after updatePageItems means both time
     * rows, using the same rules as the rebuild.
     */
    fun updatePickUpTime() {
        val timeElements = basketPageItems.filter { it is TwoLineDefaultItem && it.type == "pickUpTimeItem" }
        timeElements.forEach { timeElement ->
            val index = basketPageItems.indexOf(timeElement)
            (timeElement as TwoLineDefaultItem).apply {
                title =
                    B2GApplication.instance.customer.deliveryAddress?.let {
                        if (it.facility == Address.HD_FACILITY) {
                            getHDTimeItemTitle()
                        } else {
                            getPickUpTimeItemTitle()
                        }
                    } ?: getPickUpTimeItemTitle()
                subTitle = getDeliveryTimeMessage()
                image = getPickUpTimeItemImage()
                imageEnd = getPickUpTimeItemImageEnd()
                imageTint = getPickUpTimeItemImageTint()
                imageEndTint = getPickUpTimeItemImageEndTint()
                imageTextEnd = getPickUpTimeItemImageEndText()
            }
            // Each row is refreshed at its own index.
            adapter.notifyItemChanged(index)
        }
    }

    fun updateAfterVoucher() {
        // A voucher changes lines and totals, so the whole page is rebuilt instead of just the
        // voucher rows.
        updatePageItems()
    }

    /**
     * Refreshes only the product count, subtotal and price of the first summary container, using
     * the basket manager's optimistic values; the discount lines keep what the last rebuild set.
     * Does nothing when no summary is in the list.
     */
    fun updateBasketSummary() {
        val summaryContainers = basketPageItems.filterIsInstance<BasketSummaryContainer>()
        if (summaryContainers.isNotEmpty()) {
            val index = basketPageItems.indexOf(summaryContainers[0])
            val basketManager = B2GApplication.instance.customer.basketManager
            summaryContainers[0].apply {
                productsLine.title =
                    B2GApplication.instance.resources.getString(
                        R.string.items_amount,
                        basketManager.optimisticBasketProductCount
                    )
                productsLine.value = produceSinglePrice(basketManager.optimisticBasketSubTotalNoPromoPrice) ?: ""
                price = basketManager.optimisticBasketPrice
            }
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Shows the current selectedReplacementType on the "replacementSetting" row; nothing changes
     * if that row is missing.
     */
    fun updateReplacementSettings() {
        val settingsElement =
            basketPageItems.firstOrNull { it is TwoLineDefaultItem && it.type == "replacementSetting" }
        if (settingsElement != null) {
            val index = basketPageItems.indexOf(settingsElement)
            if (index > -1) {
                (settingsElement as TwoLineDefaultItem).apply {
                    subTitle = getSelectedReplacementText(selectedReplacementType)
                }
            }
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Update amount to 0 in BasketManager.
     * @param position of product in pageItems
     */
    fun removeProduct(position: Int) {
        // Positions that hold a header or other non-Product row are ignored.
        if (basketPageItems[position] is Product) {
            val product = basketPageItems[position] as Product
            // The amount is read before it is set to 0, so onProductChange gets the amount the
            // product had before removal.
            val amount = product.productAmount
            val basketManager = B2GApplication.instance.customer.basketManager
            // After the local amount becomes 0, onProductChange reaches changeLineCount with
            // fullCart = 1 through generalPageEventListener.
            basketManager.updateAmountForProduct(product.id, 0)
            (generalPageEventListener as ProductListener).onProductChange(product, amount)
        }
    }

    /**
     * Looks in the "Loyalitetsprogrammer" section for the setting whose id equals programId; null
     * when there are no settings, no such section or no match.
     */
    private fun getLoyaltyProgramSectionById(programId: String?): Setting? {
        return B2GApplication.instance.customer.settings?.settingSections?.firstOrNull {
            it.sectionName == "Loyalitetsprogrammer"
        }?.settings?.firstOrNull { it.id!! == programId }
    }

    /**
     * The first setting of the "Loyalitetsprogrammer" section is taken as the loyalty program.
     */
    private fun getLoyaltyProgramId(): String? {
        return B2GApplication.instance.customer.settings?.settingSections?.firstOrNull {
            it.sectionName == "Loyalitetsprogrammer"
        }?.settings?.firstOrNull()?.id
    }

    /**
     * Members get a row with a button and a circular progress icon when omnichannel is on;
     * everyone else gets a two-line row with the become-member text. Both carry the
     * "bilkaPlusItem" type.
     */
    private fun getBilkaPlusItem(): ListItem {
        val isCPMember =
            B2GApplication.instance.customer.basketManager.isCPMember()
        return if (isCPMember && isFeatureEnabled("omnichannel")) {
            MultipleLinesDefaultItem(title =
            getApplication<B2GApplication>().resources.getString(R.string.bilka_plus_title),
                subTitle = getApplication<B2GApplication>().resources.getString(R.string.bilka_plus_activate_offer_text),
                maxLines = 3,
                image = "outline_add_circle_24",
                imageTint = R.color.colorPrimaryBlue,
                btnBackground = R.color.colorWhite,
                btnText = getApplication<B2GApplication>().resources.getString(R.string.update_plus_price),
                btnHeight = B2GApplication.instance.resources.getDimensionPixelSize(R.dimen.button_height_40),
                btnTextColor = R.color.colorPrimaryBlue,
                btnStrokeColor = getApplication<B2GApplication>().resources.getColor(R.color.colorPrimaryBlue, null),
                btnStrokeWidth = getApplication<B2GApplication>().resources.getDimension(R.dimen.margin_2dp).toInt(),
                btnIcon =
                    getCircularProgress(
                        B2GApplication.instance.applicationContext.getColor(R.color.colorPrimaryBlue)
                    ),
                type = "bilkaPlusItem"
            )
        } else {
            TwoLineDefaultItem(title =
            getApplication<B2GApplication>().resources.getString(R.string.bilka_plus_title),
                subTitle = getApplication<B2GApplication>().resources.getString(R.string.become_member),
                image = "outline_add_circle_24",
                imageEnd = "outline_keyboard_arrow_right_24",
                paddingHorizontal = 16,
                type = "bilkaPlusItem",
                imageTint = R.color.colorPrimaryBlue,
                imageEndTint = R.color.colorPrimaryBlue)
        }
    }

    fun changeCircularLoadState() {
        val loadingText = getApplication<B2GApplication>().resources.getString(
            R.string.update_plus_price
        )
        // Only the member row is a MultipleLinesDefaultItem, so for non-members this does nothing.
        basketPageItems.filterIsInstance<MultipleLinesDefaultItem>().firstOrNull()?.apply {
            setCircularLoadState(loadingText)
        }
    }

    /**
     * Initial fetch of Adhese data for upsell context in order to get
     * Adhese related productIds, which should be included in the most bought product list for the upsell checkout.
     * If the result of the Adhese fetch is null, try and show the upsell checkout anyway.
     */
    fun getUpsellAndAdheseContent() {
        // First step of the upsell chain: Adhese, then getUpsellPage, then getUpsellPageProducts,
        // then parseAlgoliaResult.
        viewModelScope.launch {
            val requests = createAdheseDataRequestForUpsell()
            val adheseAPIRequestModel = AdheseAPIRequestModel(requests)
            getAdheseContent(adheseAPIRequestModel) { responseList ->
                if (responseList == null) {
                    // With no Adhese response the upsell page still loads, without pinned ids.
                    getUpsellPage()
                    return@getAdheseContent
                }

                //Fetch product ids from adhese response.
                val pinnedProductsItem = responseList.firstOrNull { it is AdhesePinnedProductsItem }
                    as AdhesePinnedProductsItem?

                pinnedProductsItem?.productsData?.let { data ->
                    genericAdheseContentList.add(pinnedProductsItem)
                    // These ids decide, in parseAlgoliaResult, how many leading hits on page 0 are
                    // marked as pinned.
                    adheseOverrideIds = getProductIdsFromAdheseProductData(data)
                }

                // Without a pinned item carrying product data, adheseOverrideIds keeps its earlier
                // value and is passed on as is.
                getUpsellPage(adheseOverrideIds)
            }
        }
    }
}
