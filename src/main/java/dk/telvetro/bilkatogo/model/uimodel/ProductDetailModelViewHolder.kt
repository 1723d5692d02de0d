/*
 * Binds one Product into a product detail view and turns button taps into basket quantity changes.
 * Add, increase and amount-picker choices go through validateChangeOfProductAmount. A first add of
 * an age-coded product may first open an age verification or age agreement sheet.
 * proceedToUpdateProductAmount then updates the basket optimistically and redraws the view. After
 * that, a debounced call reports the product and originalAmount to the ProductListener. EventBus
 * subscriptions registered in bind keep originalAmount and the shown amount in line with later
 * amount events until a PageDestroyedEvent unregisters the holder. bind must run before any click,
 * because both listeners are lateinit and handlers dereference binding.product.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.ProductDetailViewBinding
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.ui.PageDestroyedEvent
import dk.telvetro.bilkatogo.ui.ProductAmountChangeFailEvent
import dk.telvetro.bilkatogo.ui.ProductAmountChangedEvent
import dk.telvetro.bilkatogo.ui.ProductDetailPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.fragment.AgeAgreementBSF
import dk.telvetro.bilkatogo.ui.fragment.AgeVerificationBSF
import dk.telvetro.bilkatogo.ui.fragment.ChangeProductAmountBSF
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ProductDetailPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.util.convertAgeCode
import dk.telvetro.bilkatogo.util.debounce
import dk.telvetro.bilkatogo.util.isProductBlocked
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.produceSinglePrice
import dk.telvetro.bilkatogo.util.updateBottomNavigationBasketPrice
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Locale

class ProductDetailModelViewHolder(
    private val binding: ProductDetailViewBinding
) :
    RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<Product> {

    private lateinit var customPageListener: ListenerInterface
    private lateinit var generalPageListener: GeneralPageListener
    /**
     * Baseline amount reported with the product after a change. It is set from the basket in bind
     * and from ProductAmountChangedEvent, but not by local taps.
     */
    var originalAmount: Long = 0
    /**
     * Built by the project's debounce helper on the application scope with a 600 ms window. Every
     * call to proceedToUpdateProductAmount invokes it, and its action is proceedAmountChange.
     */
    private val amountButtonDebounce =
        debounce<Unit>(600L, B2GApplication.getInstance().applicationScope) {
            proceedAmountChange()
        }
    /**
     * The adapter keeps this list instance, so bind clears and refills it in place before
     * notifying the adapter.
     */
    var productMarkList: ArrayList<String> = ArrayList()
    private val productMarkAdapter: GenericBindingAdapter<String> = object : GenericBindingAdapter<String>(
        productMarkList
    ) {
        override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
            return ViewHolderFactory
                .create(inflater, viewType, parent)
        }

        override fun getLayoutId(position: Int, obj: String): Int {
            return R.layout.item_product_mark
        }
    }

    /**
     * Receives the amount typed in the amount sheet. An empty string is ignored; any other value
     * goes through the same validation as a button tap.
     */
    private val productAmountListener by lazy {
        object : ChangeProductAmountBSF.ProductAmountListener {
            override fun onProductAmountChosen(productAmount: String) {
                if (productAmount.isNotEmpty()) validateChangeOfProductAmount(productAmount.toLong())
            }
        }
    }

    init {
        setListeners()
        binding.rcvProductMarks.run {
            adapter = productMarkAdapter
            // With horizontal orientation the span count of 6 is the number of rows.
            // reverseLayout=true starts the marks from the far end.
            layoutManager = GridLayoutManager(
                B2GApplication.getInstance().applicationContext, 6, GridLayoutManager.HORIZONTAL, true
            )
        }
    }

    private fun setListeners() {
        binding.addToBasketPdp.setOnClickListener { onAddProduct() }
        binding.btnIncreasePdp.setOnClickListener { onAddProduct() }
        binding.amountTextPdp.setOnClickListener { onAmountClick() }
        binding.btnDecreasePdp.setOnClickListener { onRemoveProduct() }
        binding.plusOffer.setOnClickListener { onPlusOfferClick() }
        binding.offer.setOnClickListener { onOfferClick() }
        binding.containerEnergyLabelIcon.setOnClickListener {
            // Only a non-empty energy label is forwarded. The cast requires the custom listener to
            // be a ProductDetailPageListener.
            binding.product!!.energyInfo?.run {
                if (!label.isNullOrEmpty()) {
                    (customPageListener as ProductDetailPageListener).onProductDetailEvent(
                        ProductDetailPageEvents.OnEnergyLabelClick, label
                    )
                }
            }
        }

        binding.txtEnergyDataSheet.setOnClickListener {
            binding.product!!.energyInfo?.run {
                if (!dataSheet.isNullOrEmpty()) {
                    // Only data sheet values containing "http" are logged as external clicks and
                    // forwarded; anything else is ignored.
                    if (dataSheet.contains("http")) {
                        AnalyticsHelper.logExternalClickEvent(dataSheet)
                        (customPageListener as ProductDetailPageListener).onProductDetailEvent(
                            ProductDetailPageEvents.OnEnergyDataSheetClick, dataSheet
                        )
                    }
                }
            }
        }
    }

    /**
     * Only a change from zero to a non-zero amount goes through the age check. For example, 0→1
     * calls checkAgeCode, while 2→3 or 3→0 updates directly.
     */
    internal fun validateChangeOfProductAmount(newProductAmount: Long) {
        if (binding.product!!.productAmount == 0L && newProductAmount != 0L) {
            // If customer is adding this product to the cart for the first time,
            // check if age verification is required.
            checkAgeCode(newProductAmount)
        } else {
            proceedToUpdateProductAmount(newProductAmount)
        }
    }

    private fun openAgeVerificationFragment(ageCode: Int, newProductAmount: Long) {
        // Age verification flow
        if (B2GApplication.getInstance().customer.basketManager.cart?.ageRestrictionEnabled == true) {
            // Code 1 checks showedAgeVerification18, code 2 checks showedAgeVerification16, and
            // any other code checks showedAgeVerification15. If the flag is already true, the
            // sheet is skipped and the amount updates at once.
            val shouldVerify = when (ageCode) {
                1 -> {
                    !B2GApplication.getInstance()
                        .showedAgeVerification18
                }
                2 -> {
                    !B2GApplication.getInstance().showedAgeVerification16
                }
                else -> {
                    !B2GApplication.getInstance().showedAgeVerification15
                }
            }
            if (shouldVerify) {
                val ageVerificationBSF = AgeVerificationBSF()
                ageVerificationBSF.setAge(convertAgeCode(ageCode))
                ageVerificationBSF.setAgeVerificationListener(object : AgeVerificationBSF.AgeVerificationListener {
                    // Starting verification only raises an event; the amount is not changed on
                    // this path.
                    override fun onStartAgeVerification() {
                        generalPageListener.onProductEvent(
                            Product.ProductEvents.OnStartAgeAgeAgeVerification,
                            convertAgeCode(ageCode)
                        )
                    }

                    // Postponing still lets the amount change go through.
                    override fun onPostponedVerification() {
                        proceedToUpdateProductAmount(newProductAmount)
                    }
                })
                generalPageListener.onEvent(Product.ProductEvents.OnOpenAgeAgeVerificationFragment, ageVerificationBSF)
            } else {
                proceedToUpdateProductAmount(newProductAmount)
            }
        } else { // Age agreement flow
            // In the agreement flow the amount changes only when onAgeAgreed fires; other outcomes
            // of the sheet leave it untouched here.
            val ageAgreementBSF = AgeAgreementBSF()
            ageAgreementBSF.setAge(convertAgeCode(ageCode).toInt())
            ageAgreementBSF.setAgeAgreementListener(object : AgeAgreementBSF.AgeAgreementListener {
                override fun onAgeAgreed() {
                    proceedToUpdateProductAmount(newProductAmount)
                }
            })
            generalPageListener.onEvent(Product.ProductEvents.OnOpenAgeAgreementFragment, ageAgreementBSF)
        }
    }

    /**
     * Requires the listener given to bind to also implement ProductListener, or the cast fails
     * when the debounce fires.
     */
    private fun proceedAmountChange() {
        (generalPageListener as ProductListener).onProductChange(
            binding.product!!, originalAmount
        )
    }

    /**
     * Passes the amount listener and the current amount together in one list for the page to open
     * the amount sheet.
     */
    fun onAmountClick() {
        generalPageListener.onEvent(
            Product.ProductEvents.OnAmountClick, arrayListOf<Any>(productAmountListener, binding.product!!.productAmount)
        )
    }

    fun onOfferClick() {
        // Looks up store data by the delivery address sid; with no promo id for that store nothing
        // is sent.
        val multiPromoId = binding.product!!.storeDataMap[B2GApplication.getInstance().customer.deliveryAddress?.sid]?.multipromo
        if (!multiPromoId.isNullOrEmpty()) {
            val offerDescription =
                binding.product!!.storeDataMap[B2GApplication.getInstance().customer.deliveryAddress?.sid]?.offerDescription
            generalPageListener.onProductEvent(
                Product.ProductEvents.OnOfferClick, arrayOf("multipromos:$multiPromoId", offerDescription)
            )
        }
    }

    fun onPlusOfferClick() {
        val product = binding.product!!

        val pieces = product.cpOfferAmount
        // Needs more than one piece and a non-zero offer id. For example, 3 pieces with id 42
        // sends "cpOfferId:42" with the plus_mix_offer text for "3" followed by the single-item
        // price.
        if (pieces > 1) {
            val cpId = product.cpOfferId
            val offerPricePerItem = produceSinglePrice(product.cpOfferPrice)
            if (cpId != 0L) {
                val mixOffer = B2GApplication.getInstance().resources.getString(R.string.plus_mix_offer, pieces.toString())
                val offerDescription = "$mixOffer $offerPricePerItem"
                generalPageListener.onProductEvent(
                    Product.ProductEvents.OnOfferClick, arrayOf("cpOfferId:$cpId", offerDescription)
                )
            }
        }
    }

    private fun checkAgeCode(newProductAmount: Long) {
        val verifiedAgeCode = B2GApplication.getInstance().customer.basketManager.cart?.stat?.verifiedAgeCode
        val productAgeCode = binding.product?.ageCode ?: 0

        // Verification is opened only when the cart's verifiedAgeCode is exactly 999 and the
        // product has a positive age code; a missing cart stat or any other code updates directly.
        if (verifiedAgeCode == null || verifiedAgeCode != 999 || productAgeCode <= 0) {
            // Age verification not required. Update product amount in basket.
            proceedToUpdateProductAmount(newProductAmount)
        } else {
            // Age verification required.
            openAgeVerificationFragment(productAgeCode, newProductAmount)
        }
    }

    fun onAddProduct() {
        validateChangeOfProductAmount(binding.product!!.productAmount + 1)
    }

    fun onRemoveProduct() {
        // Does nothing at zero. Removal skips validation, so it never opens an age sheet.
        if (binding.product!!.productAmount > 0) {
            proceedToUpdateProductAmount(binding.product!!.productAmount - 1)
        }
    }

    private fun proceedToUpdateProductAmount(newProductAmount: Long) {
        // The delta must be taken before productAmount is overwritten below. For example, 2→5 at
        // price 1000 gives deltaValue 3 and deltaPrice 3000; a null price gives deltaPrice 0.
        val deltaValue = (newProductAmount - binding.product!!.productAmount)
        val deltaPrice = (binding.product?.price?.times(deltaValue)) ?: 0L
        B2GApplication.getInstance().customer.basketManager.updateOptimisticVariables(
            deltaPrice, deltaValue
        )
        updateBottomNavigationBasketPrice(deltaValue)

        B2GApplication.getInstance().customer.basketManager.updateAmountForProduct(
            binding.product!!.id, newProductAmount
        )
        // The layout reads the amount from the bound model, so the model is updated before
        // invalidateAll redraws it.
        binding.product!!.productAmount = newProductAmount
        binding.invalidateAll()
        amountButtonDebounce.invoke(Unit)
    }

    private fun setAddToBasketBtnState(product: Product) {
        binding.addToBasketPdp.isEnabled = !isProductBlocked(product.ageCode, product.blockbit)
    }

    override fun bind(data: Product, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
        binding.product = data
        // The shown amount always comes from the basket manager, overriding whatever amount the
        // incoming Product carried.
        binding.product!!.productAmount = B2GApplication.getInstance().customer.basketManager.getAmountForProduct(data.id)
        // A redraw is forced only when the basket amount differs from the previous baseline, which
        // then becomes the new baseline.
        if (originalAmount != binding.product!!.productAmount) {
            originalAmount = binding.product!!.productAmount
            binding.invalidateAll()
        }
        // Both listeners are required; passing null throws here.
        this.customPageListener = customPageListener!!
        this.generalPageListener = generalPageListener!!

        productMarkList.clear()
        productMarkList.addAll(data.attributes)
        productMarkAdapter.notifyDataSetChanged()

        // bind runs again on every rebind, and greenrobot EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.viewPagerItemPdp.initViewPager(
            binding.product!!, ViewPagerItemView.ViewPagerItemTypes.Detail, customPageListener
        )

        binding.product?.let {
            setAddToBasketBtnState(it)
        }

        setOfferTextViewAttributes()
    }

    private fun setOfferTextViewAttributes() {
        val offerDescription = binding.product
            ?.storeDataMap?.get(getPickUpStoreId())?.offerDescription
            ?.lowercase(Locale.ROOT)
        // Applies only when the pickup store's description, lowercased with Locale.ROOT, equals
        // "se her". The text then auto-sizes between 10 and 24 sp in 1 sp steps.
        if (offerDescription == "se her") {
            binding.offer.setPadding(1, 0, 1, 0)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.offer, 10, 24, 1, TypedValue.COMPLEX_UNIT_SP
            )
        }
    }

    @Subscribe
    fun onProductAmountChanged(event: ProductAmountChangedEvent) {
        // Events for other products are ignored. With updateUI false only the baseline moves, and
        // the shown amount stays as the user left it.
        if (event.product.id == binding.product!!.id) {
            originalAmount = event.amount
            if (event.updateUI) {
                binding.product!!.productAmount = originalAmount
                binding.invalidateAll()
            }
        }
    }

    @Subscribe
    fun onProductChangeFail(event: ProductAmountChangeFailEvent) {
        // On failure the shown amount is reset to the event's amount; originalAmount is left
        // unchanged.
        if (event.id == binding.product!!.id) {
            binding.product!!.productAmount = event.amount
            binding.invalidateAll()
        }
    }

    @Subscribe
    fun onPageDestroyed(event: PageDestroyedEvent) {
        // Unregisters on any PageDestroyedEvent, whichever page sent it. A later bind registers
        // the holder again.
        EventBus.getDefault().unregister(this)
    }
}
