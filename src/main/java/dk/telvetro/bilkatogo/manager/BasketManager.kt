/*
 * Keeps the latest server cart and derives basket state from it for the rest of the app.
 * updateCart swaps in a new cart, rebuilds the per-product amount map only on first load or when
 * forced, resets the optimistic totals from the cart's stat, copies delivery flags onto the
 * customer and shows any cart messages. Between server responses, updateAmountForProduct and
 * updateOptimisticVariables change the local map and totals, and the next updateCart overwrites
 * the totals again. Getters read cart.stat or walk the header, line and orderline nesting, and
 * fall back to zero, empty or null when there is no cart. updateVariables has to run after the
 * cart is set to refresh packagingOptionName and deliveryDate.
 */
package dk.telvetro.bilkatogo.manager

import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Cart
import dk.telvetro.bilkatogo.model.DeliveryDate
import dk.telvetro.bilkatogo.model.DiscountType
import dk.telvetro.bilkatogo.model.GlobalDiscountItem
import dk.telvetro.bilkatogo.model.LineItem
import dk.telvetro.bilkatogo.model.LinesHeaderItem
import dk.telvetro.bilkatogo.model.NotificationViewType
import dk.telvetro.bilkatogo.model.OrderlineItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.Stat
import dk.telvetro.bilkatogo.ui.activity.BaseActivity
import dk.telvetro.bilkatogo.util.isFeatureEnabled
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.producePriceToDouble

import kotlin.math.roundToInt

class BasketManager {
    /**
     * Product id to amount, filled from the cart's orderlines in updateCart and otherwise changed
     * only by updateAmountForProduct and clearProducts, so after a non-forced update it can differ
     * from the cart.
     */
    private val products: HashMap<String, Long> = HashMap()
    var cart: Cart? = null
    var hasCartChanged: Boolean = false

    var expandedProductId: String? = null

    private fun checkCartMessages() {
        cart?.messages?.forEach { message ->
            showMessage(message, NotificationViewType.CART_WARNING_MESSAGE)
        }
    }

    fun updateForLogin(cart: Cart) {
        this.cart = cart
    }

    fun hasMinimumBuy(): Boolean {
        val minimumBuy = B2GApplication.instance.customer.deliveryAddress?.minimumBuy ?: 0L
        // A missing address or a minimum of 0 means no minimum applies; otherwise the result
        // depends on the cart's minimumLeft, and with no cart that also falls back to false.
        if (minimumBuy > 0) {
            val minimumLeft = this.cart?.stat?.minimumLeft ?: 0L
            return minimumLeft > 0
        }
        return false
    }

    fun updateCart(cart: Cart?, forceUpdate: Boolean = false) {
        if (this.cart != null && cart != null) {
            // Set only when both the old and the new cart exist, so a first load or a null cart
            // keeps the previous flag.
            hasCartChanged = (cart.stat.price != this.cart!!.stat.price
                    || cart.stat.oosProducts != this.cart!!.stat.oosProducts)
        }
        // The map is rebuilt only on the first cart or with forceUpdate; if the same product id
        // appears in several lines, the last one seen wins.
        if (this.cart == null || forceUpdate) {
            this.clearProducts()
            cart?.lines?.forEach { linesHeaderItem ->
                linesHeaderItem.lines.forEach { line ->
                    line.orderlines.forEach { orderLine ->
                        this.products[orderLine.product.id] = orderLine.amount
                    }
                }
            }
        }
        this.cart = cart
        // The optimistic values are reset to the server's figures on every update, dropping local
        // increments: a price of 10000 raised to 10500 by updateOptimisticVariables(500, 1)
        // becomes 10400 if the next cart reports 10400.
        this.optimisticBasketPrice = this@BasketManager.cart?.stat?.price ?: 0L
        // The count excludes deposits, matching prodAmountNoDeposits rather than prodAmount.
        this.optimisticBasketProductCount = this.getBasketProductAmountNoDeposits()
        this.optimisticBasketSubTotalNoPromoPrice =
            this@BasketManager.cart?.stat?.subTotalNoPromo ?: 0L

        B2GApplication.instance.customer.let { customer ->
            customer.isMissingHdAddress = cart?.missingHDAddress
            customer.selectedHDOption = cart?.stat?.selectedDeliveryOption
        }

        checkCartMessages()
    }

    fun getVoucherCodes(): ArrayList<String>? {
        return cart?.stat?.vouchers
    }

    fun getGlobalDiscounts(): ArrayList<GlobalDiscountItem>? {
        return cart?.stat?.globalDiscounts
    }

    fun updateOptimisticVariables(addPrice: Long, addProduct: Long) {
        optimisticBasketPrice += addPrice
        // The same delta goes into both the price and the no-promo subtotal.
        optimisticBasketSubTotalNoPromoPrice += addPrice
        optimisticBasketProductCount += addProduct
    }

    fun clearProducts() {
        this.products.clear()
    }

    fun showMessage(msg: String, type: NotificationViewType) {
        B2GApplication.instance.currentActivity?.let { currentActivity ->
            (currentActivity as? BaseActivity)?.addNotificationViewToTop(
                msg, type, "", msg, 6000
            )
        }
    }

    fun getAmountForProduct(productId: String): Long {
        return products[productId] ?: 0
    }

    fun getLinePriceForProduct(productId: String): Long {
        if (cart?.lines == null) {
            return 0
        }

        val lines = ArrayList<LineItem>();

        cart?.lines?.forEach { lineItem ->
            lines.addAll(lineItem.lines)
        }

        val orderLines = ArrayList<OrderlineItem>();

        lines.forEach { lineItem ->
            orderLines.addAll(lineItem.orderlines)
        }

        // Searches every header and line, takes the first orderline whose product matches and
        // returns its price, or 0 if none matches.
        val linePrice = orderLines.firstOrNull { eachProductVersion ->
            eachProductVersion.product.id == productId
        }?.price ?: 0

        return linePrice
    }

    fun updateAmountForProduct(productId: String, amount: Long) {
        products[productId] = amount
    }

    fun getBasketPrice(): Long {
        return cart?.stat?.price ?: 0
    }

    fun getBasketProductAmount(): Long {
        return cart?.stat?.prodAmount ?: 0
    }

    fun getBasketProductAmountNoDeposits(): Long {
        return cart?.stat?.prodAmountNoDeposits ?: 0
    }

    fun getBasketAmount(): Long {
        return cart?.stat?.amount ?: 0
    }

    fun getBasketAgeCode(): Int {
        return cart?.stat?.ageCode ?: 0
    }

    fun getBasketStat(): Stat? {
        return cart?.stat
    }

    fun getBasketLines(): ArrayList<LinesHeaderItem>? {
        return cart?.lines
    }

    fun hasOOSProduct(): Boolean {
        return cart?.stat?.oosProducts ?: false
    }

    fun isCPMember(): Boolean {
        // Only a stat value of exactly 1 counts; any other value or a missing cart gives false.
        return (cart?.stat?.isMember ?: 0) == 1
    }


    fun getOOSProductIDs(): List<String> {
        return getOOSProducts().map { eachProduct ->
            eachProduct.id
        }
    }

    fun getOOSProducts(): List<Product> {
        val oosProducts = ArrayList<Product>()
        // Returns an empty list when the cart or its lines are null, like the other getters, which
        // fall back to defaults.
        cart?.lines?.filter { eachHeaderLine ->
            eachHeaderLine.type == "oos"
        }?.forEach { eachHeaderLine ->
            eachHeaderLine.lines.forEach { eachLines ->
                eachLines.orderlines.forEach { eachOrderLine ->
                    oosProducts.add(Product(eachOrderLine))
                }
            }
        }
        return oosProducts
    }

    fun getOrderWarningMessage(): String {
        return deliveryDate?.message ?: ""
    }

    fun getOrderWarningOrderId(): String {
        return deliveryDate?.orderId ?: ""
    }

    fun retrieveProductsFromBasket(): ArrayList<Product> {
        var products = ArrayList<Product>()

        // Reads the lines through the customer's basketManager rather than this, and leaves out
        // the "Services" and "Emballage" headers.
        B2GApplication.instance.customer.basketManager.getBasketLines()?.filter { eachBasketLines ->
            eachBasketLines.headLine != "Services" && eachBasketLines.headLine != "Emballage"
        }?.forEach { eachBasketLines ->
            var productPosition = 0
            // productPosition runs across all lines of one header starting at 1, so a header with
            // lines of 2 and 1 orderlines gives positions 1, 2, 3.
            eachBasketLines.lines.forEach { eachLines ->
                var productsForThisBasket = ArrayList<Product>()
                eachLines.orderlines.forEach { eachOrderline ->
                    var product = Product(eachOrderline)
                    product.groupName = "BASKET" + " > " + eachBasketLines.headLine
                    productPosition++
                    product.position = productPosition

                    val orderlineAmount = eachOrderline.amount

                    productsForThisBasket.add(product)
                }

                eachLines.discounts?.forEach { eachDiscount ->
                    if (isFeatureEnabled("omnichannel") || eachDiscount.type == DiscountType.MultiPromo.type) {
                        val discount = producePriceToDouble(eachDiscount.amount)
                    }

                    // A MultiPromo title is copied onto each product of the same line, but only
                    // for products with store data for the pick-up store.
                    if (eachDiscount.type == DiscountType.MultiPromo.type) {
                        productsForThisBasket.forEach { eachProduct ->
                            val storeData = eachProduct.storeDataMap[getPickUpStoreId()]
                            storeData?.offerDescription = eachDiscount.title
                        }
                    }
                }
                products.addAll(productsForThisBasket)
            }
        }
        return products
    }

    fun updateVariables() {
        // Name of the first product in the first line of the "Emballage" header, or null if any
        // step is missing.
        this.packagingOptionName =
            this.cart?.lines?.firstOrNull { lineItem ->
                lineItem.headLine == "Emballage"
            }?.lines?.getOrNull(0)?.orderlines?.getOrNull(0)?.product?.name
        // Cleared when eid is 310 or the date text is null or empty; otherwise the cart's own
        // deliveryDate is kept.
        this@BasketManager.deliveryDate = if (cart?.eid == 310 || cart?.deliveryDate?.deliveryDate.isNullOrEmpty()) {
            null
        } else {
            cart?.deliveryDate
        }
    }

    private fun getDiscountPerProduct(discount: Double, productsCount: Long): Double {
        // Rounds to two decimals: 10.0 over 3 products gives 333.33, which rounds to 333 and then
        // to 3.33. A count of 0 with a non-zero discount gives infinity, which roundToInt clamps
        // to Int.MAX_VALUE, and 0 over 0 gives NaN, which makes it throw.
        return (discount / productsCount * 100).roundToInt() / 100.0
    }

    fun updateProductsWithoutSimilar(productId: String){
        // Skips ids that are already present, so each id appears at most once.
        if (productsWithNoSimilar.contains(productId).not()){
            productsWithNoSimilar.add(productId)
        }
    }

    var packagingOptionName: String? = null

    var deliveryDate: DeliveryDate? = null

    var optimisticBasketPrice: Long = 0

    var optimisticBasketProductCount: Long = 0

    var optimisticBasketSubTotalNoPromoPrice: Long = 0

    val upsellCheckoutProducts: ArrayList<Product> = ArrayList<Product>()

    /**
     * Created on first access.
     */
    val productsWithNoSimilar: ArrayList<String> by lazy { ArrayList<String>() }
}
