package dk.telvetro.bilkatogo.model.uimodel

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.doOnAttach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.CategoryLevelRecyclerViewBinding
import dk.telvetro.bilkatogo.databinding.CmsAccordionBinding
import dk.telvetro.bilkatogo.databinding.CmsAccordionItemBinding
import dk.telvetro.bilkatogo.databinding.ContainerBasketSummaryBinding
import dk.telvetro.bilkatogo.databinding.ContainerCheckoutSummaryBinding
import dk.telvetro.bilkatogo.databinding.ItemAccountBinding
import dk.telvetro.bilkatogo.databinding.ItemBasketSummaryBinding
import dk.telvetro.bilkatogo.databinding.ItemButtonWithBackgroundBinding
import dk.telvetro.bilkatogo.databinding.ItemCategoryBinding
import dk.telvetro.bilkatogo.model.AccountItem
import dk.telvetro.bilkatogo.model.BasketSummaryContainer
import dk.telvetro.bilkatogo.model.BasketSummaryItem
import dk.telvetro.bilkatogo.model.ButtonItem
import dk.telvetro.bilkatogo.model.Category
import dk.telvetro.bilkatogo.model.CategoryLevelList
import dk.telvetro.bilkatogo.model.CheckoutSummaryContainer
import dk.telvetro.bilkatogo.model.uimodel.cms.Accordion
import dk.telvetro.bilkatogo.model.uimodel.cms.AccordionItem
import dk.telvetro.bilkatogo.ui.BasketPageEvents
import dk.telvetro.bilkatogo.ui.CategoryPageEvents
import dk.telvetro.bilkatogo.ui.FulfilmentPageEvents
import dk.telvetro.bilkatogo.ui.OrderDetailPageEvents
import dk.telvetro.bilkatogo.ui.OrderProductsListPageEvents
import dk.telvetro.bilkatogo.ui.ProductDetailPageEvents
import dk.telvetro.bilkatogo.ui.ProfilePageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.BasketPageListener
import dk.telvetro.bilkatogo.ui.listener.CategoryPageListener
import dk.telvetro.bilkatogo.ui.listener.FulfilmentPageListener
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.OrderDetailPageListener
import dk.telvetro.bilkatogo.ui.listener.OrderProductsListPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductDetailPageListener
import dk.telvetro.bilkatogo.ui.listener.ProfilePageListener
import dk.telvetro.bilkatogo.util.produceSinglePrice

/**
 * Holds the nested view holder classes that bind list items to their layouts
 * and wire up clicks.
 */
class ViewHolderFactory {

    class CheckoutSummaryContainerHolder(private val binding: ContainerCheckoutSummaryBinding): RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<CheckoutSummaryContainer> {
        override fun bind(
            data: CheckoutSummaryContainer,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
        }
    }

    class BasketSummaryContainerHolder(private val binding: ContainerBasketSummaryBinding): RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<BasketSummaryContainer> {
        override fun bind(
            data: BasketSummaryContainer,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            val context = binding.root.context

            // Holders are recycled, so old rows are removed first; otherwise each rebind would
            // append another copy of the specification list.
            binding.containerSpecifications.removeAllViews()
            data.specifications.forEach {
                val bind = ItemBasketSummaryBinding.inflate(LayoutInflater.from(context))
                bind.item = it
                binding.containerSpecifications.addView(bind.root)
            }

            val vouchers = data.globalVouchers
            // Voucher and payment rows are only cleared when new ones exist. With an empty or null
            // list the container keeps whatever rows it already held, unlike the specification
            // rows, which are always rebuilt.
            if (vouchers?.isNotEmpty() == true) {
                binding.containerVoucher.removeAllViews()
                vouchers.forEach {
                    val bind = ItemBasketSummaryBinding.inflate(LayoutInflater.from(context))
                    bind.item = BasketSummaryItem(
                        title = it.title,
                        value = "-" + produceSinglePrice(it.amount).orEmpty(),
                        textSize = 16f
                    )
                    binding.containerVoucher.addView(bind.root)
                }
            }

            if (data.payments.isNotEmpty()) {
                binding.llSecondaryContainer.removeAllViews()
                data.payments.forEach {
                    val bind = ItemBasketSummaryBinding.inflate(LayoutInflater.from(context))
                    bind.item = it
                    if (it.isBold) {
                        // Bold is only ever added, never reset; these row views are freshly
                        // inflated on each bind, so no earlier bold state carries over.
                        bind.title.setTypeface(bind.title.typeface, Typeface.BOLD)
                        bind.value.setTypeface(bind.value.typeface, Typeface.BOLD)
                    }
                    binding.llSecondaryContainer.addView(bind.root)
                }
            }

            // The same button serves two pages. The listener type decides whether it opens
            // checkout or reorders, and with any other listener the button keeps whatever click
            // handler it had.
            if (customPageListener is BasketPageListener) {
                binding.btnGoToCheckout.setOnClickListener {
                    customPageListener.onBasketEvent(BasketPageEvents.ToCheckout)
                }
            }

            if (customPageListener is OrderDetailPageListener) {
                binding.btnGoToCheckout.setOnClickListener {
                    customPageListener.onOrderDetailEvent(OrderDetailPageEvents.OnBuyItemsAgain)
                }
            }
        }
    }

    class CategoryLevelRecyclerViewHolder(val binding: CategoryLevelRecyclerViewBinding)
        : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<CategoryLevelList> {
        override fun bind(
            data: CategoryLevelList,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.rcvCategoryLevels.layoutManager = LinearLayoutManager(
                B2GApplication.instance.applicationContext, LinearLayoutManager.HORIZONTAL, false
            )

            // If the list is already attached, doOnAttach would wait for the next attach, so the
            // event is sent at once instead. Either way the listener gets the RecyclerView once it
            // is in a window. Both paths cast the listener to ProductDetailPageListener, so
            // binding this holder under any other listener, or a null one, throws
            // ClassCastException or NullPointerException.
            if (binding.rcvCategoryLevels.isAttachedToWindow) {
                (customPageListener as ProductDetailPageListener)
                    .onProductDetailEvent(
                        ProductDetailPageEvents.OnCategoryLevelAttached,
                        binding.rcvCategoryLevels
                    )
            } else {
                binding.rcvCategoryLevels.doOnAttach {
                    (customPageListener as ProductDetailPageListener)
                        .onProductDetailEvent(
                            ProductDetailPageEvents.OnCategoryLevelAttached,
                            binding.rcvCategoryLevels
                        )
                }
            }
        }
    }

    // Category holder
    class CategoryHolder(private val binding: ItemCategoryBinding): RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<Category> {
        override fun bind(
            data: Category,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // addRule changes the existing params object, so each branch sets END_OF again. A
            // recycled holder then does not keep the anchor from the other branch.
            if (!data.isImageVisible) {
                val layoutParams = binding.txtCategoryName.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.END_OF, binding.emojiCategory.id)
                binding.txtCategoryName.layoutParams = layoutParams

                val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.round_transparent_background)
                drawable?.let {
                    val wrappedDrawable = DrawableCompat.wrap(it)
                    DrawableCompat.setTint(wrappedDrawable, data.categoryTextColor)
                    // SRC_ATOP keeps the drawable's shape and alpha and paints the category text
                    // colour over it, giving a rounded coloured backdrop behind the emoji.
                    DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_ATOP)

                    binding.emojiCategory.background = wrappedDrawable
                }
            }
            else {
                val layoutParams = binding.txtCategoryName.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.END_OF, binding.imgCategory.id)
                binding.txtCategoryName.layoutParams = layoutParams
            }

            // The cast assumes the adapter passes a CategoryPageListener; a null or different
            // listener fails at click time, not at bind time.
            binding.root.setOnClickListener {
                (customPageListener as CategoryPageListener).onCategoryEvent(
                    CategoryPageEvents.OnCategoryClick, data
                )
            }
        }
    }

    class AccountItemHolder(private val binding: ItemAccountBinding): RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<AccountItem> {
        override fun bind(
            data: AccountItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data

            // The click passes no payload, so the listener cannot tell which account item was
            // tapped from this call alone.
            binding.root.setOnClickListener {
                (customPageListener as ProfilePageListener).onProfileEvent(ProfilePageEvents.OnAccountItemClick, null)
            }
        }
    }

    class ButtonItemViewHolder(private val binding: ItemButtonWithBackgroundBinding)
        : RecyclerView.ViewHolder(binding.root), GenericBindingAdapter.Binder<ButtonItem> {

        override fun bind(
            data: ButtonItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // Runs after the binding gets its item, so the button setup on the item sees the bound
            // button.
            data.setButtonComponent(binding.button)

            binding.button.setOnClickListener {
                // A disabled button still gets clicks here, so the check stops any page event from
                // being sent.
                if (data.isDisabled) return@setOnClickListener

                // Listeners of other types make the click do nothing.
                when (customPageListener) {
                    is OrderProductsListPageListener -> {
                        customPageListener.onOrderProductsListLEvent(OrderProductsListPageEvents.CopyOrder)
                    }
                    is FulfilmentPageListener -> {
                        customPageListener.onFulfilmentEvent(FulfilmentPageEvents.OnOpenSignupForZipcode, null)
                    }
                }
            }
        }
    }
    // <editor-fold desc="accordion items">
    /**
     * Accordion view holder
     */
    class AccordionHolder(private val binding: CmsAccordionBinding): RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<Accordion> {
        override fun bind(
            data: Accordion,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            // The adapter comes from the Accordion item itself, so a rebind attaches that item's
            // own adapter to the recycled list.
            binding.rcvAccordionItems.adapter = data.adapter
            binding.rcvAccordionItems.layoutManager = LinearLayoutManager(
                binding.root.context,
                RecyclerView.VERTICAL,
                false
            )
        }
    }
    /**
     * Accordion item view holder
     */
    class AccordionItemHolder(private val binding: CmsAccordionItemBinding): RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<AccordionItem> {
        override fun bind(
            data: AccordionItem,
            customPageListener: ListenerInterface?,
            generalPageListener: GeneralPageListener?
        ) {
            binding.item = data
            binding.root.setOnClickListener {
                // Rebinding the same item pushes the toggled state into the layout, because the
                // change is made on the item rather than through the binding.
                data.setExpandedOrToggle()
                binding.item = data
            }

            // Html.fromHtml output usually ends with newlines from closing block tags; trimming
            // every trailing char at or below space drops that blank tail so the text view has no
            // empty gap below the content.
            binding.txtContent.text = Html.fromHtml(data.text, 0).trimEnd { it <= ' ' }
        }
    }
    // </editor-fold>
}
