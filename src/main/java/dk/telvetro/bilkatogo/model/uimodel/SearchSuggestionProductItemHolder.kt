package dk.telvetro.bilkatogo.model.uimodel

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.ItemSearchSuggestionProductBinding
import dk.telvetro.bilkatogo.model.BaseProduct
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductSuggestion
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.util.isProductBlocked
import dk.telvetro.bilkatogo.util.listen
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.produceSinglePrice

/**
 * Binds a product row in the search suggestion list, whether the item is a plain Product or a
 * ProductSuggestion that wraps one. Click listeners are set once, in init, and read the current
 * product and listener at click time.
 */
class SearchSuggestionProductItemHolder (private val binding: ItemSearchSuggestionProductBinding) : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<BaseProduct> {
    init {
        setListeners()
    }

    /** Storing passed custom Page Listener to be used in variety of actions
     * in model using its event interface type and its expected parameters*/
    private lateinit var productListener: ProductListener

    private fun setListeners() {
        // Listeners read binding.product and productListener only when clicked, so they must not
        // fire before bind() has set both. The lateinit listener would throw otherwise.
        listen { _, _ ->
            productListener.onProductEvent(Product.ProductEvents.OnProductClick, binding.product!!)
        }

        /**Button click listener for the See Alternative buttons*/
        binding.btnSeeAlternative.setOnClickListener {
            productListener.onProductEvent(Product.ProductEvents.OnSeeSimilar,
                arrayOf(binding.product!!.productType, binding.product!!.name,
                binding.product!!.id))
        }

        /** Click area over the amount buttons; forwards the click to the amount button
         *  that matches the current state of the amount buttons view */
        binding.viewProductAmountClickArea.setOnClickListener {
            // The checks run in order: a blocked product always shows its info alert, even if
            // amount buttons are visible or expanded.
            val isProductBlocked = isProductBlocked(
                binding.product!!.ageCode,
                binding.product!!.blockbit)
            when {
                isProductBlocked -> {
                    //Product is blocked; run blocked info button click to display the info alert
                    binding.productAmountButtonsView.binding.btnBlockInfo.performClick()
                }

                binding.productAmountButtonsView.isViewExpanded -> {
                    //Amount buttons are in expanded view; increase the item count
                    binding.productAmountButtonsView.binding.btnIncrease.performClick()
                }

                binding.productAmountButtonsView.binding.btnAddToBasket.visibility == View.VISIBLE -> {
                    //Amount buttons view is in "Add to basket" state; run the click event
                    binding.productAmountButtonsView.binding.btnAddToBasket.performClick()
                }

                else -> {
                    //Amount in basket is displayed; open expanded view
                    binding.productAmountButtonsView.binding.txtAmountConstant.performClick()
                }
            }
        }

        binding.txtOfferText.setOnClickListener {
            var multiPromos: String? = null
            // The multipromo is looked up under the pick-up store id, the same entry the text came from.
            binding.product!!.storeDataMap[getPickUpStoreId()]?.let { data ->
                    multiPromos = data.multipromo
                }

            // A null or empty multipromo counts as no offer and opens the product instead.
            if (!multiPromos.isNullOrEmpty()) {
                val promoID = "multipromos:$multiPromos"
                var offerDescription: String? = null
                binding.product!!.storeDataMap[getPickUpStoreId()]?.let { data ->
                        offerDescription = data.offerDescription
                    }

                productListener.onProductEvent(Product.ProductEvents.OnOfferClick, arrayOf(promoID,
                    offerDescription))
            }
            else {
                productListener.onProductEvent(Product.ProductEvents.OnProductClick, binding.product!!)
            }
        }

        binding.txtPlusOfferText.setOnClickListener {
            // Only a plus offer with an amount above 1 opens the offer. A missing product or
            // amount is treated as 0 and opens the product.
            if ((binding.product?.cpOfferAmount ?: 0) > 1) {
                val cpOfferId: Long? = binding.product?.cpOfferId
                val offerPrice = produceSinglePrice(binding.product?.cpOfferPrice ?: 0)

                // A null id passes this check, so the promo id would read "cpOfferId:null". Only
                // an id of exactly 0 is skipped, and then nothing is sent.
                if (cpOfferId != 0L) {
                    val promoID = "cpOfferId:$cpOfferId"
                    val offerDescription = B2GApplication.getInstance().resources.getString(
                        R.string.plus_mix_offer,
                        (binding.product?.cpOfferAmount ?: 0).toString()) + " ${offerPrice}"

                    productListener.onProductEvent(Product.ProductEvents.OnOfferClick, arrayOf(promoID,
                        offerDescription))
                }
            }
            else {
                productListener.onProductEvent(Product.ProductEvents.OnProductClick, binding.product!!)
            }
        }
    }

    override fun bind(
        data: BaseProduct,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        // Anything that is not a Product is cast to ProductSuggestion, so any other BaseProduct
        // subtype throws here.
        val product: Product = when (data) {
            is Product -> data
            else -> (data as ProductSuggestion).product
        }
        // The flag marks products that came wrapped in a suggestion.
        product.isSuggestion = data !is Product

        binding.product = product

        setOfferText(product)
        binding.executePendingBindings()

        // Assigned on every bind, since the holder is recycled across pages. A null or
        // non-ProductListener argument throws here.
        productListener =  generalPageListener as ProductListener

        //Initiate Amount buttons state change listener view
        binding.productAmountButtonsView.initialize(binding.product!!, productListener,
            ProductAmountButtonsView.ProductItemTypes.Basket)
    }

    private fun setOfferText (product: Product) {
        val cpOfferSpannableString = product.cpOfferMessage ?: ""
        val plusOfferString = SpannableString(cpOfferSpannableString)

        // The underline shows that the text is tappable; it is skipped when the product has no
        // plus offer id.
        if (product.cpOfferId != 0L) {
            plusOfferString.setSpan(UnderlineSpan(), 0, plusOfferString.length, 0)
        }
        binding.txtPlusOfferText.text =  plusOfferString

        var offerData = ""
        // The text comes from the pickUpStoreId entry, the same entry the click handler looks up.
        product.storeDataMap[getPickUpStoreId()]?.offerDescription?.let { offerString ->
            offerData = offerString
        }

        val isMultiPromo = (product.storeDataMap[getPickUpStoreId()]?.multipromo?.length  ?: 0) > 0
        val offerSpannableString = SpannableString(offerData)
        if(isMultiPromo) {
            offerSpannableString.setSpan(UnderlineSpan(), 0, offerSpannableString.length, 0)
        }

        binding.txtOfferText.text = offerSpannableString
    }
}
