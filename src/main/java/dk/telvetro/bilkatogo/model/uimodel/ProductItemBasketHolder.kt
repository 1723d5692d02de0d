/*
 * Binds one basket Product to a RecyclerView card and sends the card's user actions to a
 * ProductListener. Click handlers are attached once in init, but they read binding.product and
 * productListener, which only bind sets, so bind must run before any click. bind also sets up the
 * amount buttons, an offer link taken from the pickup store's data, and one row per voucher
 * discount. Amount changes come back through amountChangeHandler, which adjusts netSubtotal and
 * redraws the card.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.ItemProductBasketBinding
import dk.telvetro.bilkatogo.databinding.ItemProductVoucherBinding
import dk.telvetro.bilkatogo.model.AlgoliaStoreData
import dk.telvetro.bilkatogo.model.DiscountItem
import dk.telvetro.bilkatogo.model.DiscountType
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnOfferClick
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnOpenEditTextFragment
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnProductClick
import dk.telvetro.bilkatogo.model.Product.ProductEvents.OnSeeSimilar
import dk.telvetro.bilkatogo.model.uimodel.ProductBasketAmountButtonsView.ProductItemTypes
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.fragment.EditTextBSF
import dk.telvetro.bilkatogo.ui.fragment.EditTextBSF.EditTextPageTypes
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.util.listen
import dk.telvetro.bilkatogo.util.underline
import dk.telvetro.bilkatogo.util.getPickUpStoreId

class ProductItemBasketHolder(private val binding: ItemProductBasketBinding) :
    RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<Product> {

    /**
     * Assigned in every bind call; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productListener: ProductListener

    init {
        setListeners()
    }

    private fun setListeners() {
        listen { _, _ ->
            productListener.onProductEvent(OnProductClick, binding.product!!)
        }

        binding.btnDeleteProduct.setOnClickListener {
            // The basket manager is set to zero for this product id first, then the listener gets
            // the product with its productAmount as it stands after that call.
            B2GApplication.instance.customer.basketManager.updateAmountForProduct(
                binding.product!!.id,
                0
            )

            productListener.onProductChange(
                binding.product!!,
                binding.product!!.productAmount
            )
        }

        binding.btnSeeAlternativeBasket.setOnClickListener {
            // The payload array is ordered productType, name, id, and the receiver must read it in
            // that order.
            productListener.onProductEvent(
                OnSeeSimilar,
                arrayOf(
                    binding.product!!.productType,
                    binding.product!!.name,
                    binding.product!!.id
                )
            )
        }

        binding.btnComment.setOnClickListener {
            openEditTextFragment()
        }
    }

    fun amountChangeHandler(priceAmount: Long) {
        // Returns early when the product or its subtotal is null. Otherwise the delta is added,
        // for example 1000 plus -250 gives 750.
        if (binding.product?.netSubtotal == null) return

        binding.product?.netSubtotal = binding.product?.netSubtotal!! + priceAmount

        // The card is redrawn so the new subtotal is shown.
        binding.invalidateAll()
    }

    private fun openEditTextFragment() {

        val existingData = binding.product!!.comment

        // The dialog is not shown here. It goes to the listener through OnOpenEditTextFragment,
        // with the current comment under "input_text" and the product id under "product_id".
        val dialog = EditTextBSF()
        val bundle = Bundle()
        bundle.putString("input_text", existingData)
        bundle.putString("product_id", binding.product!!.id)
        dialog.arguments = bundle

        dialog.setEditTextListener(object : EditTextBSF.EditTextListener {
            override fun onInputSaved(inputData: Any) {
                // The saved text replaces the product's comment, and the card is redrawn to show
                // it.
                binding.product!!.comment = inputData as String
                binding.invalidateAll()
            }
        })

        dialog.setEditTextPageType(EditTextPageTypes.Comment)

        productListener.onProductEvent(OnOpenEditTextFragment, dialog)
    }

    override fun bind(
        data: Product,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.product = data
        // Applies the new product to the views right away, before the setup below runs.
        binding.executePendingBindings()

        // Requires the page listener to be a ProductListener, since the click handlers and the
        // amount buttons use it.
        productListener = generalPageListener as ProductListener

        binding.productAmountButtonsView.initialize(
            binding.product!!,
            productListener,
            ProductItemTypes.Basket,
            ::amountChangeHandler
        )

        // Both values come from the pickup store's entry. With no entry, subtitleId is null and
        // subtitle is empty.
        val subtitleId =
            (binding.product!!.storeDataMap[getPickUpStoreId()] as AlgoliaStoreData?)?.multipromo
        val subtitle =
            (binding.product!!.storeDataMap[getPickUpStoreId()] as AlgoliaStoreData?)?.offerDescription
                ?: ""

        if (subtitleId != null) {
            // The offer link is set up only for a multipromo other than "0". For example, "42"
            // gives the promotion id "multipromos:42".
            if (subtitleId != "0") {
                binding.txtOfferBasket.underline(subtitle)

                val promotionId = "multipromos:$subtitleId"

                binding.txtOfferBasket.setOnClickListener {
                    productListener.onProductEvent(
                        OnOfferClick,
                        arrayOf(promotionId, subtitle)
                    )
                }
            }
        }

        addVouchersToProductCard(data.basketDiscounts)
    }

    private fun addVouchersToProductCard(discounts: ArrayList<DiscountItem>?) {
        // Holders are reused, so voucher rows from an earlier bind are removed before new ones are
        // added.
        binding.voucherContainer.removeAllViews()

        val vouchers = discounts?.filter { it.type == DiscountType.Voucher.type }

        vouchers?.let {
            for (i in vouchers.indices) {
                // Zero width with weight 1 shares the container width equally, so two vouchers get
                // half each.
                val params = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.weight = 1F

                val voucherSingle =
                    ItemProductVoucherBinding.inflate(LayoutInflater.from(binding.root.context))

                voucherSingle.txtVoucher.text = vouchers[i].title

                binding.voucherContainer.addView(
                    voucherSingle.root,
                    params
                )
            }
        }
    }
}
