/*
 * Binds one Product into a product tile inside a RecyclerView and, for horizontal lists, fixes the
 * tile's size. Every tap on the tile or its buttons goes to the ProductListener as a ProductEvent.
 * The constructor wires the click handlers and the marks list before any data exists, so bind must
 * run before the first tap, because productListener is lateinit and binding.product is read with
 * !!. bind also registers the holder on the default EventBus, so that favorite changes for the
 * same product id refresh the icon. A PageDestroyedEvent unregisters the holder.
 */
package dk.telvetro.bilkatogo.model.uimodel

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.ItemProductDefaultBinding
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.Product.ProductEvents
import dk.telvetro.bilkatogo.model.uimodel.ProductAmountButtonsView.ProductItemTypes
import dk.telvetro.bilkatogo.model.uimodel.ViewPagerItemView.ViewPagerItemTypes
import dk.telvetro.bilkatogo.ui.PageDestroyedEvent
import dk.telvetro.bilkatogo.ui.ProductFavChangeEvent
import dk.telvetro.bilkatogo.ui.ProductFavChangeEventFail
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.util.dpToPx
import dk.telvetro.bilkatogo.util.getPickUpStoreId
import dk.telvetro.bilkatogo.util.listen
import dk.telvetro.bilkatogo.util.produceSinglePrice
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class ProductItemDefaultHolder(private val binding: ItemProductDefaultBinding, private val isHorizontal: Boolean) :
    RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<Product> {

    /**
     * Assigned only in bind by casting the GeneralPageListener, so a tap before bind fails on an
     * uninitialized property, and a listener of any other type fails the cast.
     */
    private lateinit var productListener: ProductListener

    init {
        setListeners()
        binding.rcvProductMarks.layoutManager = getLayoutManager()
        binding.rcvProductMarks.adapter = getAdapter()
        if(isHorizontal){
            val fontScale = binding.productItemView.context.resources.configuration.fontScale
            // The height steps with the system font scale. For example, a scale of 1.15 gives
            // 315dp, and anything above 1.3 gives 350dp. The width stays at 170dp, and both are
            // converted to pixels by dpToPx.
            val maxHeight = when{
                fontScale<=1.0f -> 290f
                fontScale>1f && fontScale<=1.3f -> 315f
                else -> 350f
            }
            val itemHeight = maxHeight
            val itemWidth = 170f
            val layoutParams = binding.productItemView.layoutParams
            layoutParams.width = binding.productItemView.context.dpToPx(itemWidth)
            layoutParams.height = binding.productItemView.context.dpToPx(itemHeight)
            binding.productItemView.layoutParams = layoutParams
        }
    }

    private fun updateFavoriteIcon(isFavorite: Boolean) {
        binding.product!!.favoriteIcon = isFavorite
        // invalidateAll makes the data binding re-evaluate its expressions, so the new
        // favoriteIcon value reaches the view.
        binding.invalidateAll()
    }

    private fun setListeners() {
        // The lambda ignores both of its arguments and always reports OnProductClick with the
        // bound product.
        listen { _, _ ->
            productListener.onProductEvent(ProductEvents.OnProductClick, binding.product!!)
        }
        binding.btnSeeAlternative.setOnClickListener {
            // The payload is an array of product type, name and id, in that order.
            productListener.onProductEvent(
                ProductEvents.OnSeeSimilar,
                arrayOf(binding.product!!.productType, binding.product!!.name, binding.product!!.id)
            )
        }
        binding.containerEnergyLabelIcon.setOnClickListener {
            // The label is null when the product has no energyInfo, and the null is passed on as
            // the payload.
            productListener.onProductEvent(ProductEvents.OnEnergyLabelClick, binding.product!!.energyInfo?.label)
        }
        binding.txtEnergyDataSheet.setOnClickListener {
            productListener.onProductEvent(ProductEvents.OnEnergyDataSheetClick, binding.product!!.energyInfo?.dataSheet)
        }
        binding.btnFavorite.setOnClickListener {
            // The current favoriteIcon decides whether to ask for removal or addition. The icon
            // itself changes only later, in onProductFavChange.
            if (binding.product!!.favoriteIcon)
                productListener.onProductEvent(ProductEvents.OnRemoveFromFavorite, binding.product!!)
            else
                productListener.onProductEvent(ProductEvents.OnAddToFavorite, binding.product!!)
        }
        binding.offer.setOnClickListener {
            // Store data is keyed by the delivery address sid. A null sid or a missing entry
            // leaves multipromo null, which falls through to a plain product click.
            val data = binding.product!!.storeDataMap[B2GApplication.instance.customer.deliveryAddress?.sid]
            val multipromo = data?.multipromo
            if (!multipromo.isNullOrEmpty()) {
                val offerId = "multipromos:$multipromo"
                val offerDesc = binding.product!!.storeDataMap[B2GApplication.instance.customer.deliveryAddress?.sid]?.offerDescription
                productListener.onProductEvent(
                    ProductEvents.OnOfferClick,
                    arrayOf(offerId, offerDesc)
                )
            } else {
                productListener.onProductEvent(ProductEvents.OnProductClick, binding.product!!)
            }
        }

        // listener for plus/mix offers that need more than one product
        binding.plusOffer.setOnClickListener {
            // Without a product, amount is 0, so the tap is treated as a product click.
            val amount = binding.product?.cpOfferAmount ?: 0
            if(amount > 1) {
                val cpOfferId = binding.product?.cpOfferId
                val price = binding.product?.cpOfferPrice
                val priceStr = produceSinglePrice(price ?: 0L)
                // A null id passes this check. An id of 0 sends no event at all, not even a
                // product click.
                if (cpOfferId == null || cpOfferId != 0L) {
                    val offerId = "cpOfferId:$cpOfferId"
                    // The description is the plus_mix_offer text formatted with the amount,
                    // followed by a space and the single price from produceSinglePrice.
                    val offerDesc = B2GApplication.instance.resources.getString(R.string.plus_mix_offer, amount.toString()) + " $priceStr"
                    productListener.onProductEvent(
                        ProductEvents.OnOfferClick,
                        arrayOf(offerId, offerDesc)
                    )
                }
            } else {
                productListener.onProductEvent(ProductEvents.OnProductClick, binding.product!!)
            }
        }

    }

    @Subscribe
    fun onProductFavChange(event: ProductFavChangeEvent) {
        // Every registered holder receives each event, so the id check leaves holders showing
        // other products untouched.
        if (event.id == binding.product!!.id)
            updateFavoriteIcon(event.isFavorite)
    }

    @Subscribe
    fun onProductFavChangeFail(event: ProductFavChangeEventFail) {
    }

    @Subscribe
    fun onPageDestroyed(event: PageDestroyedEvent) {
        // After unregistering, the next bind registers the holder again through its isRegistered
        // guard.
        EventBus.getDefault().unregister(this)
    }

    private fun getLayoutManager() = LinearLayoutManager(
        binding.productItemView.context,
        LinearLayoutManager.VERTICAL,
        false
    )

    /**
     * The adapter starts with an empty list and is filled with mark strings on each bind.
     */
    private fun getAdapter() = object : GenericBindingAdapter<String>(arrayListOf()) {

        override fun getViewHolder(
            inflater: LayoutInflater, viewType: Int, parent: ViewGroup
        ) = ViewHolderFactory.create(inflater, viewType, parent)

        override fun getLayoutId(position: Int, obj: String) = R.layout.item_product_mark
    }

    override fun bind(
        data: Product,
        customPageListener: ListenerInterface?,
        generalPageListener: GeneralPageListener?
    ) {
        binding.product = data
        productListener = generalPageListener as ProductListener
        binding.viewPagerItem.initViewPager(
            data,
            ViewPagerItemTypes.List,
            productListener,
            isHorizontal
        )
        binding.productAmountButtonsView.initialize(
            binding.product!!,
            productListener,
            ProductItemTypes.Tile
        )

        (binding.rcvProductMarks.adapter!! as GenericBindingAdapter<String>).setItems(
            ArrayList(
                data.attributes
                    .filter {
                        // Drops any attribute whose last 38 characters equal this path. A shorter
                        // string is compared whole. At most three of the remaining attributes are
                        // kept.
                        it.takeLast(38) != "/digital/product_certification_images/"
                    }.take(3)
            )
        )
        // Holders are bound repeatedly as they recycle, and registering an already registered
        // subscriber makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // The product is a favorite if its id, converted to Int, appears in any group of the
        // customer's grouped favorites. A null map gives false.
        binding.product!!.favoriteIcon =
            (B2GApplication.instance.customer.groupedFavorites?.values?.flatten()
                ?.contains(data.id.toInt())) ?: false
        setOfferTextViewAttributes()
    }

    private fun setOfferTextViewAttributes() {
        // This lookup uses the pickup store id, while the offer tap looks up the delivery address
        // sid.
        val desc = binding.product?.storeDataMap?.get(getPickUpStoreId())?.offerDescription?.lowercase()
        // Only for this description, the offer text gets 1px side padding and auto-sizes uniformly
        // from 10 to 20sp in steps of 1sp.
        if (desc == "se her") {
            binding.offer.setPadding(1, 0, 1, 0)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.offer, 10, 20, 1, TypedValue.COMPLEX_UNIT_SP)
        }
    }
}
