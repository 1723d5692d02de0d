/*
 * Shows a product's basket amount as a compact label or an add button that expands into decrease
 * and increase buttons, and turns taps into basket changes. A change starting from amount 0 first
 * passes an age check. Every change updates the basket manager's optimistic totals and the
 * product's amount at once, then passes the product, its baseline amount and a per-initialize id
 * through a 600 ms debounce to the ProductListener. A four second CountDownTimer collapses the
 * expanded controls, and EventBus events keep the amount in step with results and let one product
 * at a time claim the shared expandedProductId. initialize must run before any tap or event, since
 * the handlers read the bound product and listener.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.ProductAmountButtonsViewBinding
import dk.telvetro.bilkatogo.model.AlgoliaStoreData
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.Product.ProductEvents
import dk.telvetro.bilkatogo.ui.ButtonViewExpandedEvent
import dk.telvetro.bilkatogo.ui.PageDestroyedEvent
import dk.telvetro.bilkatogo.ui.ProductAmountChangeFailEvent
import dk.telvetro.bilkatogo.ui.ProductAmountChangedEvent
import dk.telvetro.bilkatogo.ui.UpdateOptimisticBasketEvent
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.AgeAgreementBSF
import dk.telvetro.bilkatogo.ui.fragment.AgeRestrictionBSF
import dk.telvetro.bilkatogo.ui.fragment.AgeVerificationBSF
import dk.telvetro.bilkatogo.ui.fragment.ChangeProductAmountBSF
import dk.telvetro.bilkatogo.ui.fragment.ConfirmationBSF
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.util.convertAgeCode
import dk.telvetro.bilkatogo.util.debounce
import dk.telvetro.bilkatogo.util.dpToPx
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.isBlockedByAge
import dk.telvetro.bilkatogo.util.produceSinglePrice
import dk.telvetro.bilkatogo.util.restart
import dk.telvetro.bilkatogo.util.updateBottomNavigationBasketPrice
import java.util.UUID
import kotlin.reflect.KFunction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductAmountButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /*======================================================= */
    // VARIABLES
    /*======================================================= */

    enum class ProductItemTypes {
        /**
         * Tile items get an 8 dp left margin on the button container in initialize.
         */
        Tile,
        /**
         * Basket items flush pending bindings at once in initialize, and expanding them through
         * the amount label posts ButtonViewExpandedEvent and claims expandedProductId so other
         * rows collapse.
         */
        Basket
    }

    /**
     * Each animation is loaded once per view and reused; expanding plays the slide-to-left pair
     * with fadeIn, collapsing plays the slide-to-right pair with fadeOut.
     */
    private val slideToLeft: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_left)
    private val slideToLeftHalfWay: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_left_half_way)
    private val slideToRightAndFadeOut: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_right_and_fade_out)
    private val slideToRightHalfWay: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_to_right_half_way)

    /**
     * Played on the amount text when a decrease is tapped at zero or an update lands on zero.
     */
    private val bounce: Animation = AnimationUtils.loadAnimation(context, R.anim.bounce)
    private val fadeOut: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
    private val fadeIn: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)

    /**
     * Optional callback from initialize, called after each change with the amount difference times
     * the product price, a null price counting as 0.
     */
    private var amountChangeHandler: KFunction<Unit>? = null
    private lateinit var productListener: ProductListener
    private var productItemType: ProductItemTypes? = null
    private var productPrice: String? = null
    /**
     * Amount this view shows, changed at once by each tap; 0 sends the next add or increase
     * through the age check.
     */
    private var productAmount: Long = 0
    /**
     * Amount last set by initialize or the events, never by taps; it travels in the debounced
     * report as the baseline.
     */
    private var originalAmount: Long = 0
    /**
     * New random id on each initialize, so reports from one binding of a recycled view can be told
     * apart from the next.
     */
    private var viewId: String = ""

    /**
     * The debounce helper waits 600 ms and runs on the application scope, which outlives this
     * view; the Triple carries everything proceedAmountChange needs, so nothing is read from the
     * binding later.
     */
    private val amountButtonDebounce: (Triple<Product, Long, String>) -> Unit = debounce(600L, B2GApplication.getInstance().applicationScope) {
        // we want the basket to wait a little for amount to be changed again.
        proceedAmountChange(it)
    }

    /*======================================================= */
    // UI COMPONENTS
    /*======================================================= */

    var binding: ProductAmountButtonsViewBinding
    /**
     * Built once in init and reused; start, restart and direct onFinish calls all act on this one
     * instance.
     */
    private var timer: CountDownTimer

    /*======================================================= */
    // VIEW LIFECYCLE
    /*======================================================= */

    init {
        // Called when the view is created
        binding = ProductAmountButtonsViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Counts four seconds with one-second ticks that do nothing; only onFinish matters, and it
        // also runs directly when another product expands.
        timer = object : CountDownTimer(COUNTDOWN_TIME.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Not used
            }

            override fun onFinish() {
                // Clears the shared expanded id so a later initialize of this product's row starts
                // collapsed.
                B2GApplication.getInstance().customer.basketManager.expandedProductId = null
                // At amount 0 the add button returns and the label stays hidden; otherwise the
                // label shows the amount again.
                if (binding.product != null && binding.product!!.productAmount == 0L) {
                    binding.btnAddToBasket.visibility = VISIBLE
                    binding.txtAmountConstant.visibility = INVISIBLE
                } else {
                    binding.txtAmountConstant.visibility = VISIBLE
                }
                // The container is hidden only when the slide-out ends, so the buttons stay
                // visible while they animate away.
                slideToRightAndFadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        // Not used
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        binding.containerAmountButtons.visibility = INVISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                        // Not used
                    }
                })
                binding.btnDecrease.startAnimation(slideToRightAndFadeOut)
                binding.btnIncrease.startAnimation(fadeOut)
                binding.txtAmount.startAnimation(slideToRightHalfWay)
                // Re-enables the add button that showContainerAmountButtons made unclickable.
                binding.btnAddToBasket.isClickable = true
            }
        }
        setListeners()
    }

    /*======================================================= */
    // EVENT BUS
    /*======================================================= */

    @Subscribe
    fun onProductAmountChanged(event: ProductAmountChangedEvent) {
        // Only the matching product reacts; originalAmount always takes the event's amount, while
        // productAmount is left as is and the binding is redrawn only when updateUI is set.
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
        // On failure the event's amount replaces the shown amount, the product's field and the
        // baseline together, and the expanded id is cleared.
        if (event.id == binding.product!!.id) {
            productAmount = event.amount
            binding.product!!.productAmount = productAmount
            originalAmount = productAmount
            B2GApplication.getInstance().customer.basketManager.expandedProductId = null
            binding.invalidateAll()
        }
    }

    @Subscribe
    fun onPageDestroyed(event: PageDestroyedEvent) {
        // After unregistering, this view gets no events until initialize registers it again.
        B2GApplication.getInstance().customer.basketManager.expandedProductId = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onButtonViewExpanded(event: ButtonViewExpandedEvent) {
        val expandedProductId = event.id
        // Collapses this row when a different product expands; calling onFinish directly runs the
        // collapse without waiting for the countdown.
        if (binding.product?.id != expandedProductId && isViewExpanded) {
            timer.onFinish()
        }
    }

    /*======================================================= */
    // FUNCTIONS
    /*======================================================= */

    fun initialize(product: Product, productListener: ProductListener, productItemType: ProductItemTypes, amountChangeHandler: KFunction<Unit>? = null) {
        // The product is bound first because the price lookup, expansion check and amount read
        // below all use binding.product.
        this.amountChangeHandler = amountChangeHandler
        binding.product = product
        if (productItemType == ProductItemTypes.Basket) {
            binding.executePendingBindings()
        }
        this.productListener = productListener
        this.productItemType = productItemType

        // Try to extract price from the pick-up store's data
        val algoliaStoreData = (binding.product!!.storeDataMap[getPickUpStoreId()] as AlgoliaStoreData?)
        // Price comes from the pick-up store's entry in storeDataMap; with no entry or no price,
        // productPrice stays null, otherwise any comma in the produced price becomes a dot.
        val storeDataPrice = algoliaStoreData?.price
        this.productPrice = storeDataPrice?.let { produceSinglePrice(it) }?.replace(",", ".")

        if (productItemType == ProductItemTypes.Tile) {
            (binding.containerAmountButtons.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = context.dpToPx(8f)
        }

        // A recycled row for the product marked expanded reopens with a fresh countdown; any other
        // row starts with the container hidden.
        if (B2GApplication.getInstance().customer.basketManager.expandedProductId == binding.product?.id) {
            binding.containerAmountButtons.visibility = VISIBLE
            timer.restart()
        } else {
            binding.containerAmountButtons.visibility = INVISIBLE
        }
        // The amount is read from the basket manager; the binding is redrawn only when it differs
        // from the baseline, e.g. baseline 2 and basket 3 sets baseline 3 and redraws.
        productAmount = B2GApplication.getInstance().customer.basketManager.getAmountForProduct(product.id)
        binding.product!!.productAmount = productAmount
        if (originalAmount != productAmount) {
            originalAmount = productAmount
            binding.invalidateAll()
        }

        // The check lets initialize run again on a recycled view without registering the same
        // subscriber twice, which EventBus does not allow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        viewId = UUID.randomUUID().toString()
    }

    fun setListeners() {
        // Add always asks for amount 1, and the buttons expand right after, whether the change
        // applies now or waits on an age sheet.
        binding.btnAddToBasket.setOnClickListener {
            validateChangeOfProductAmount(1L)
            showContainerAmountButtons()
        }
        // Age-blocked products open the age restriction sheet; any other block opens the generic
        // block info sheet.
        binding.btnBlockInfo.setOnClickListener {
            if (isBlockedByAge(binding.product!!.ageCode)) {
                openBlockByAgeDrawer()
            } else {
                openBlockInfoMessage()
            }
        }
        // Tapping the collapsed label expands the buttons and starts the countdown; basket rows
        // also announce the expansion.
        binding.txtAmountConstant.setOnClickListener {
            if (productItemType == ProductItemTypes.Basket) {
                EventBus.getDefault().post(ButtonViewExpandedEvent(binding.product?.id))
                B2GApplication.getInstance().customer.basketManager.expandedProductId = binding.product?.id
                binding.txtAmount.elevation = 1f
            }
            binding.btnDecrease.startAnimation(slideToLeft)
            binding.txtAmount.startAnimation(slideToLeftHalfWay)
            binding.btnIncrease.startAnimation(fadeIn)
            binding.containerAmountButtons.visibility = VISIBLE
            timer.start()
        }
        binding.btnDecrease.setOnClickListener {
            // A decrease skips the age check because the amount is already above 0; at 0 the
            // amount bounces instead.
            if (productAmount > 0) {
                proceedToUpdateProductAmount(binding.product!!.productAmount - 1)
                timer.restart()
            } else {
                binding.txtAmount.startAnimation(bounce)
            }
        }
        binding.btnIncrease.setOnClickListener {
            // Increase goes through validation, so stepping up from 0 triggers the age check; each
            // press restarts the countdown to keep the buttons open.
            validateChangeOfProductAmount(binding.product!!.productAmount + 1)
            timer.restart()
        }
        binding.txtAmount.setOnClickListener {
            openChangeProductAmountFragment()
        }
    }

    /**
     * Read from the container's visibility, so it is true from the start of expansion until the
     * slide-out animation ends.
     */
    val isViewExpanded: Boolean
        get() = binding.containerAmountButtons.visibility == VISIBLE

    /**
     * Only a change from amount 0 is age checked; e.g. 0 to 1 goes to checkAgeCode, 3 to 4 updates
     * directly.
     */
    private fun validateChangeOfProductAmount(newProductAmount: Long) {
        if (productAmount == 0L) {
            checkAgeCode(newProductAmount)
        } else {
            proceedToUpdateProductAmount(newProductAmount)
        }
    }

    private fun proceedToUpdateProductAmount(newProductAmount: Long) {
        // Measured from the product's current amount, e.g. price 1295 and amount 2 to 5 gives
        // difference 3 and 3885; on a decrease both go negative.
        val difference = newProductAmount - binding.product!!.productAmount
        val priceWithDifference = (binding.product!!.price ?: 0) * difference

        // The basket manager, the bottom navigation price and UpdateOptimisticBasketEvent
        // subscribers all receive the same difference.
        B2GApplication.getInstance().customer.basketManager.updateOptimisticVariables(priceWithDifference, difference)
        updateBottomNavigationBasketPrice(difference)
        EventBus.getDefault().post(UpdateOptimisticBasketEvent(priceWithDifference, difference))
        if (amountChangeHandler != null) {
            (amountChangeHandler as (Long) -> Unit)(difference * (binding.product?.price ?: 0L))
        }
        // The shown amount, the product and the basket manager's record get the same value;
        // originalAmount stays as the last confirmed baseline for the report.
        productAmount = newProductAmount
        binding.product!!.productAmount = productAmount
        B2GApplication.getInstance().customer.basketManager.updateAmountForProduct(binding.product!!.id, newProductAmount)
        binding.invalidateAll()
        if (productAmount == 0L) {
            binding.txtAmount.startAnimation(bounce)
        }

        // Runs after the local state is updated, so the listener later sees the final product
        // amount. The product, its baseline and the id are taken at the click, so a tile rebound
        // within the wait reports its own product.
        amountButtonDebounce(Triple(binding.product!!, originalAmount, viewId))
    }

    private fun proceedAmountChange(change: Triple<Product, Long, String>) {
        // Unpacks the Triple in order: product, baseline amount, view id.
        productListener.onProductChange(change.first, change.second, change.third)
    }

    private fun showContainerAmountButtons() {
        // Stays unclickable until onFinish, so taps during the expansion can't add again.
        binding.btnAddToBasket.isClickable = false
        binding.btnAddToBasket.visibility = INVISIBLE
        binding.txtAmount.elevation = 1f
        binding.btnAddToBasket.elevation = 2f
        binding.btnDecrease.startAnimation(slideToLeft)
        binding.txtAmount.startAnimation(slideToLeftHalfWay)
        binding.btnIncrease.startAnimation(fadeIn)
        binding.btnAddToBasket.startAnimation(fadeOut)
        binding.containerAmountButtons.visibility = VISIBLE
        timer.start()
    }

    private fun openChangeProductAmountFragment() {
        val productAmountFragment = ChangeProductAmountBSF()
        val bundle = Bundle()
        // Prefills the sheet with the current amount; an empty answer is ignored, and others go
        // through validation so a change from 0 still gets the age check.
        bundle.putString("input_text", binding.product?.productAmount?.toString())
        productAmountFragment.arguments = bundle
        productAmountFragment.setProductAmountListener(object : ChangeProductAmountBSF.ProductAmountListener {
            override fun onProductAmountChosen(productAmount: String) {
                if (productAmount.isNotEmpty()) {
                    validateChangeOfProductAmount(productAmount.toLong())
                }
            }
        })
        // The view's context must be MainActivity to reach its fragment manager.
        productAmountFragment.show((context as MainActivity).supportFragmentManager, productAmountFragment.tag)
    }

    private fun checkAgeCode(newProductAmount: Long) {
        // Carts with age restriction enabled use verification; with no cart or the flag off, the
        // agreement path is taken.
        val cart = B2GApplication.getInstance().customer.basketManager.cart
        if (cart != null && cart.ageRestrictionEnabled) {
            checkAgeCodeByVerification(newProductAmount)
            return
        }

        checkAgeCodeByAgreement(newProductAmount)
    }

    private fun checkAgeCodeByAgreement(newProductAmount: Long) {
        // Age code 0 needs nothing; 1 asks agreement for 18, 2 for 16, and any other code for 15.
        when (binding.product!!.ageCode) {
            0 -> proceedToUpdateProductAmount(newProductAmount)
            1 -> openAgeAgreementFragment(18, newProductAmount)
            2 -> openAgeAgreementFragment(16, newProductAmount)
            else -> openAgeAgreementFragment(15, newProductAmount)
        }
    }

    private fun checkAgeCodeByVerification(newProductAmount: Long) {
        // A missing cart, stat or verified code falls back to 999; with 999 and a product age code
        // above 0 the verification path is tried, e.g. code 2 opens it, while any other verified
        // code proceeds.
        val verifiedAgeCode: Int = B2GApplication.getInstance().customer.basketManager.cart?.stat?.verifiedAgeCode ?: 999
        val productAgeCode: Int = binding.product?.ageCode ?: 0
        if (verifiedAgeCode == 999 && productAgeCode > 0) {
            openAgeVerificationFragment(productAgeCode, newProductAmount)
        } else {
            proceedToUpdateProductAmount(newProductAmount)
        }
    }

    private fun openAgeAgreementFragment(age: Int, newProductAmount: Long) {
        val ageAgreementFragment = AgeAgreementBSF()
        ageAgreementFragment.setAge(age)
        ageAgreementFragment.setAgeAgreementListener(object : AgeAgreementBSF.AgeAgreementListener {
            // The amount changes only through onAgeAgreed.
            override fun onAgeAgreed() {
                proceedToUpdateProductAmount(newProductAmount)
            }
        })
        // The listener receives the sheet to show it; this view does not display it itself.
        productListener.onProductEvent(ProductEvents.OnOpenAgeAgreementFragment, ageAgreementFragment)
    }

    private fun openBlockInfoMessage() {
        val bottomSheetFragment = ConfirmationBSF()
        bottomSheetFragment.setConfirmationDialogType(ConfirmationBSF.ConfirmationDialogTypes.ProductBlockInfoMessage)
        productListener.onProductEvent(ProductEvents.OnOpenBlockInfoFragment, bottomSheetFragment)
    }

    private fun openAgeVerificationFragment(ageCode: Int, newProductAmount: Long) {
        // verificationShowed is true when the flag for that age is not yet set; code 1 reads the
        // 18 flag, 2 the 16 flag, others the 15 flag.
        val verificationShowed = when (ageCode) {
            1 -> !B2GApplication.getInstance().showedAgeVerification18
            2 -> !B2GApplication.getInstance().showedAgeVerification16
            else -> !B2GApplication.getInstance().showedAgeVerification15
        }

        // When the flag for that age is already set, the change goes straight through.
        if (verificationShowed) {
            val ageVerificationFragment = AgeVerificationBSF()
            ageVerificationFragment.setAge(convertAgeCode(ageCode))
            ageVerificationFragment.setAgeVerificationListener(object : AgeVerificationBSF.AgeVerificationListener {
                override fun onStartAgeVerification() {
                    // Both choices apply the change; starting verification also sends the listener
                    // the product's converted age.
                    proceedToUpdateProductAmount(newProductAmount)
                    productListener.onProductEvent(ProductEvents.OnStartAgeAgeAgeVerification, convertAgeCode(binding.product!!.ageCode))
                }

                override fun onPostponedVerification() {
                    proceedToUpdateProductAmount(newProductAmount)
                }
            })
            productListener.onProductEvent(ProductEvents.OnOpenAgeAgeVerificationFragment, ageVerificationFragment)
        } else {
            proceedToUpdateProductAmount(newProductAmount)
        }
    }

    private fun openBlockByAgeDrawer() {
        // The converted age code labels the restriction sheet, which the listener shows.
        val ageText = convertAgeCode(binding.product!!.ageCode)
        val bottomSheetFragment = AgeRestrictionBSF()
        bottomSheetFragment.setAge(ageText)
        productListener.onProductEvent(ProductEvents.OnOpenAgeAgeRestrictionFragment, bottomSheetFragment)
    }

    companion object {
        /**
         * Milliseconds the expanded buttons stay open after the last start or restart.
         */
        private const val COUNTDOWN_TIME = 4000
    }
}
