/*
 * Shows a product's basket quantity as an add button that expands into decrease, amount and
 * increase controls, and collapses again with animations. initialize binds a product, reads its
 * amount from the basket manager, registers on EventBus and draws a fresh viewId. Clicks go
 * through validateChangeOfProductAmount, then proceedToUpdateProductAmount, which applies
 * optimistic totals at once and reports to the ProductListener after a debounce. EventBus events
 * confirm or roll back amounts and collapse this view when another one expands.
 * basketManager.expandedProductId is shared with other instances and marks which product stays
 * expanded across rebinds; initialize must run before any click or event, since productListener is
 * lateinit and binding.product is read with !!.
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
import dk.telvetro.bilkatogo.databinding.ProductBasketAmountButtonsViewBinding
import dk.telvetro.bilkatogo.model.AlgoliaStoreData
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.ui.ButtonViewExpandedEvent
import dk.telvetro.bilkatogo.ui.PageDestroyedEvent
import dk.telvetro.bilkatogo.ui.ProductAmountChangeFailEvent
import dk.telvetro.bilkatogo.ui.ProductAmountChangedEvent
import dk.telvetro.bilkatogo.ui.UpdateOptimisticBasketEvent
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.fragment.AgeAgreementBSF
import dk.telvetro.bilkatogo.ui.fragment.ChangeProductAmountBSF
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.util.debounce
import dk.telvetro.bilkatogo.util.dpToPx
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.produceSinglePrice
import dk.telvetro.bilkatogo.util.restart
import dk.telvetro.bilkatogo.util.updateBottomNavigationBasketPrice
import java.util.UUID
import kotlin.reflect.KFunction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProductBasketAmountButtonsView : RelativeLayout {
    private lateinit var productListener: ProductListener
    private val slideToRight: Animation
    private val slideToLeftHalfWay: Animation
    private val slideToLeftAndFadeOut: Animation
    private val slideToRightHalfWay: Animation
    private val bounce: Animation
    private val fadeOut: Animation
    private val fadeIn: Animation
    /**
     * Amount shown now, changed optimistically on every click before the listener hears of it.
     */
    private var productAmount = 0L
    private var productItemType: ProductItemTypes? = null
    private var productPrice: String? = null
    /**
     * Last confirmed amount, sent to the listener as the starting point of a burst of changes; set
     * in initialize, by ProductAmountChangedEvent and by ProductAmountChangeFailEvent.
     */
    private var originalAmount = 0L
    /**
     * Identifies the current binding in every change reported to the listener.
     */
    private var viewId : String = ""

    var binding: ProductBasketAmountButtonsViewBinding
    private var timer: CountDownTimer
    private val amountButtonDebounce = debounce<Triple<Product, Long, String>>(
            600, B2GApplication.instance.applicationScope) { proceedAmountChange(it) }

    /**
     * Cast to (Long) -> Unit when called, so the function passed must take a single Long.
     */
    private var amountChangeHandler: KFunction<Unit>? = null

    enum class ProductItemTypes {
        Tile, Basket
    }

    /**
     * Code-created instances get no XML attributes.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        slideToRight = AnimationUtils.loadAnimation(context, R.anim.slide_to_right_from_left)
        slideToLeftHalfWay = AnimationUtils.loadAnimation(context, R.anim.slide_to_left_from_center)
        slideToLeftAndFadeOut = AnimationUtils.loadAnimation(context, R.anim.slide_to_left_and_fade_out)
        slideToRightHalfWay = AnimationUtils.loadAnimation(context, R.anim.slide_to_center_from_left)
        bounce = AnimationUtils.loadAnimation(context, R.anim.bounce)
        fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        // Inflated with attachToParent true, so the layout becomes this view's child.
        binding = ProductBasketAmountButtonsViewBinding.inflate(LayoutInflater.from(context), this, true)

        setListeners()

        // Collapses the amount buttons again after a few seconds without interaction
        timer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Cleared so that a later initialize for this product does not reopen the buttons.
                B2GApplication.instance.customer.basketManager.expandedProductId = null

                // At zero the add button returns; otherwise the plain amount text stands in for
                // the collapsed controls.
                if (binding.product?.productAmount == 0L) {
                    binding.btnAddToBasket.visibility = VISIBLE
                    binding.txtAmountConstant.visibility = INVISIBLE
                } else {
                    binding.txtAmountConstant.visibility = VISIBLE
                }
                // The container is hidden only when the slide ends, so the buttons stay visible
                // while they animate out.
                slideToLeftAndFadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.containerAmountButtons.visibility = INVISIBLE
                    }
                })
                binding.btnIncrease.startAnimation(slideToLeftAndFadeOut)
                binding.btnDecrease.startAnimation(fadeOut)
                binding.txtAmount.startAnimation(slideToLeftHalfWay)
                // Undoes the lock set in showContainerAmountButtons.
                binding.btnAddToBasket.isClickable = true
            }
        }
    }

    fun initialize(product: Product, productListener: ProductListener,
                   productItemType: ProductItemTypes, amountChangeHandler: KFunction<Unit>? = null) {
        this.amountChangeHandler = amountChangeHandler
        binding.product = product
        // Basket rows flush the binding at once; tiles leave it to the next frame.
        if (productItemType == ProductItemTypes.Basket) {
            binding.executePendingBindings()
        }
        this.productListener = productListener
        this.productItemType = productItemType


        // Null when the map has no entry for the pick-up store or that entry has no price; commas
        // become dots in the formatted string.
        productPrice = (product.storeDataMap[getPickUpStoreId()] as AlgoliaStoreData?)
                ?.price?.let { produceSinglePrice(it) }?.replace(",", ".")
        if (productItemType == ProductItemTypes.Tile) {
            val params = binding.containerAmountButtons.layoutParams as ViewGroup.MarginLayoutParams
            // Only tiles get the 8 dp left margin on the button container.
            params.leftMargin = context.dpToPx(8f)
        }
        // A row rebound to the product that was expanded reopens and restarts the collapse
        // countdown.
        if (B2GApplication.instance.customer.basketManager.expandedProductId == binding.product?.id) {
            binding.containerAmountButtons.visibility = VISIBLE
            timer.restart()
        } else {
            binding.containerAmountButtons.visibility = INVISIBLE
        }
        // The basket manager, not the product object, is the source of the amount, which is then
        // written back to the bound product.
        productAmount = B2GApplication.instance.customer.basketManager.getAmountForProduct(product.id)
        binding.product!!.productAmount = productAmount

        // The layout is redrawn only when the basket differs, e.g. originalAmount 2 and basket 3
        // sets originalAmount to 3 and invalidates.
        if (originalAmount != productAmount) {
            originalAmount = productAmount
            binding.invalidateAll()
        }

        // initialize runs on every rebind, and EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        viewId = UUID.randomUUID().toString()
    }

    fun setListeners() {
        binding.btnAddToBasket.setOnClickListener {
            // Goes through validation, so a first add runs the age check.
            validateChangeOfProductAmount(1L)
            showContainerAmountButtons()
        }
        binding.txtAmountConstant.setOnClickListener {
            // Only basket rows broadcast their expansion and record it; tiles just animate open.
            if (productItemType == ProductItemTypes.Basket) {
                EventBus.getDefault().post(ButtonViewExpandedEvent(binding.product?.id))
                B2GApplication.instance.customer.basketManager.expandedProductId = binding.product?.id
                binding.txtAmount.elevation = 1F
            }
            binding.btnIncrease.startAnimation(slideToRight)
            binding.txtAmount.startAnimation(slideToRightHalfWay)
            binding.btnDecrease.startAnimation(fadeIn)
            binding.containerAmountButtons.visibility = VISIBLE
            timer.start()
        }
        binding.btnDecrease.setOnClickListener {
            // At zero nothing changes and the amount only bounces, so the amount never goes below
            // zero.
            if (productAmount > 0) {
                proceedToUpdateProductAmount(binding.product!!.productAmount - 1)
                timer.restart()
            } else {
                binding.txtAmount.startAnimation(bounce)
            }
        }
        binding.btnIncrease.setOnClickListener {
            // Validated like the add button, so increasing from zero also checks age.
            validateChangeOfProductAmount(binding.product!!.productAmount + 1)
            timer.restart()
        }
        binding.txtAmount.setOnClickListener {
            openChangeProductAmountFragment()
        }
    }

    fun isViewExpanded() : Boolean {
        // Still true during the collapse animation, until its end hides the container.
        return binding.containerAmountButtons.visibility == VISIBLE
    }

    private fun validateChangeOfProductAmount(newProductAmount: Long) {
        // The age check runs only when leaving zero: 0 to 1 may open the age sheet, 2 to 3 never
        // does.
        if (productAmount == 0L) {
            checkAgeCode(newProductAmount)
        } else {
            proceedToUpdateProductAmount(newProductAmount)
        }
    }

    private fun proceedToUpdateProductAmount(newProductAmount: Long) {
        val product = binding.product!!
        // A delta, e.g. bound amount 2 and new amount 5 gives 3 and a total of price times 3;
        // decreases give negatives, and a null price gives 0.
        val newChangeByAmount = newProductAmount - product.productAmount
        val totalPrice = product.price?.times(newChangeByAmount) ?: 0L
        // Basket totals, the bottom navigation price and listeners are all updated before any
        // server reply arrives.
        B2GApplication.instance.customer.basketManager.updateOptimisticVariables(totalPrice, newChangeByAmount)
        updateBottomNavigationBasketPrice(newChangeByAmount)
        EventBus.getDefault().post(UpdateOptimisticBasketEvent(totalPrice, newChangeByAmount))

        (amountChangeHandler as ((Long) -> Unit)?)?.invoke(newChangeByAmount * (binding.product?.price ?: 0L))

        // Stored only after the delta is taken, since the delta reads the old amount.
        productAmount = newProductAmount
        binding.product!!.productAmount = productAmount

        B2GApplication.instance.customer.basketManager.updateAmountForProduct(binding.product!!.id, newProductAmount)
        binding.invalidateAll()
        if (productAmount == 0L) {
            binding.txtAmount.startAnimation(bounce)
        }
        // Each click restarts the 600 ms debounce, so only the last of a burst of changes reaches
        // the listener, carrying originalAmount as the amount it started from. The product, that
        // amount and the id are taken at the click, so a row rebound within the wait reports its
        // own product.
        amountButtonDebounce(Triple(binding.product!!, originalAmount, viewId))
    }

    /**
     * Runs after the debounce delay, with the values captured at the last click.
     */
    private fun proceedAmountChange(change: Triple<Product, Long, String>) {
        productListener.onProductChange(change.first, change.second, change.third)
    }

    private fun showContainerAmountButtons() {
        // The add button stays hidden and unclickable while expanded; the timer's onFinish makes
        // it clickable again.
        binding.btnAddToBasket.isClickable = false
        binding.btnAddToBasket.visibility = INVISIBLE
        binding.txtAmount.elevation = 1F
        // Elevations keep the amount text and add button drawn above the animating buttons.
        binding.btnAddToBasket.elevation = 2F
        binding.btnIncrease.startAnimation(slideToRight)
        binding.txtAmount.startAnimation(slideToRightHalfWay)
        binding.btnDecrease.startAnimation(fadeIn)
        binding.btnAddToBasket.startAnimation(fadeOut)
        binding.containerAmountButtons.visibility = VISIBLE
        timer.start()
    }

    private fun openChangeProductAmountFragment() {
        val bsf = ChangeProductAmountBSF()
        val bundle = Bundle()
        // The sheet opens prefilled with the current amount as text.
        bundle.putString("input_text", binding.product?.productAmount?.toString())
        bsf.arguments = bundle
        bsf.setProductAmountListener(object : ChangeProductAmountBSF.ProductAmountListener {
            override fun onProductAmountChosen(productAmount: String) {
                // An empty entry is ignored; any other text is parsed with toLong and validated
                // like a click.
                if (productAmount.isNotEmpty()) {
                    validateChangeOfProductAmount(productAmount.toLong())
                }
            }
        })
        // Needs the view to sit in a MainActivity context for the cast to succeed.
        bsf.show((context as MainActivity).supportFragmentManager, bsf.tag)
    }

    private fun checkAgeCode(newProductAmount: Long) {
        // ageCode 1 asks for 18, 2 for 16, 0 skips the check, and any other code asks for 15.
        when (binding.product!!.ageCode) {
            1 ->
                openAgeAgreementFragment(18, newProductAmount)
            2 ->
                openAgeAgreementFragment(16, newProductAmount)
            0 ->
                proceedToUpdateProductAmount(newProductAmount)
            else ->
                openAgeAgreementFragment(15, newProductAmount)
        }
    }

    /**
     * The amount is applied only when the user agrees; the listener, not this view, shows the
     * sheet.
     */
    private fun openAgeAgreementFragment(age: Int, newProductAmount: Long) {
        val bsf = AgeAgreementBSF()
        bsf.setAge(age)
        bsf.setAgeAgreementListener(object : AgeAgreementBSF.AgeAgreementListener {
            override fun onAgeAgreed() {
                proceedToUpdateProductAmount(newProductAmount)
            }
        })
        productListener.onProductEvent(Product.ProductEvents.OnOpenAgeAgreementFragment, bsf)
    }

    @Subscribe
    fun onProductAmountChanged(event: ProductAmountChangedEvent) {
        // Events for other products are ignored; originalAmount always follows the event, but the
        // shown amount only when updateUI is set, leaving productAmount as it was.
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
        // A failed change rolls the shown, bound and confirmed amounts back to the event's amount
        // and drops the expansion.
        if (event.id == binding.product!!.id) {
            productAmount = event.amount
            binding.product!!.productAmount = productAmount
            originalAmount = productAmount
            B2GApplication.instance.customer.basketManager.expandedProductId = null
            binding.invalidateAll()
        }
    }

    @Subscribe
    fun onPageDestroyed(event: PageDestroyedEvent) {
        // After this no events arrive until the next initialize registers again.
        B2GApplication.instance.customer.basketManager.expandedProductId = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onButtonViewExpanded(event: ButtonViewExpandedEvent) {
        // Collapses this view when a different product expands; calling onFinish directly does not
        // cancel the running countdown.
        if (binding.product?.id != event.id && isViewExpanded()) {
            timer.onFinish()
        }
    }
}
