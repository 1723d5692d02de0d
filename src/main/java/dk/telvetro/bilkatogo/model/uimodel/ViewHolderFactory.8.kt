package dk.telvetro.bilkatogo.model.uimodel

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.ItemEnergiLabelBinding
import dk.telvetro.bilkatogo.databinding.ItemMultiPdpInfoBinding
import dk.telvetro.bilkatogo.databinding.ItemPdpInfoThreeColumnsBinding
import dk.telvetro.bilkatogo.databinding.ItemProductCategoryLevelBinding
import dk.telvetro.bilkatogo.databinding.ItemProductDefaultBinding
import dk.telvetro.bilkatogo.databinding.ItemProductMarkBinding
import dk.telvetro.bilkatogo.databinding.ItemSafetyIconsBinding
import dk.telvetro.bilkatogo.databinding.ItemSinglePdpInfoBinding
import dk.telvetro.bilkatogo.databinding.PagerImageviewBinding
import dk.telvetro.bilkatogo.databinding.SectionPdpInfoBinding
import dk.telvetro.bilkatogo.model.AlgoliaSafetyTextModel
import dk.telvetro.bilkatogo.model.CategoryLevelItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductInfo
import dk.telvetro.bilkatogo.model.ProductInfoItem
import dk.telvetro.bilkatogo.model.ViewPagerItem
import dk.telvetro.bilkatogo.ui.ProductDetailPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface
import dk.telvetro.bilkatogo.ui.listener.ProductDetailPageListener
import dk.telvetro.bilkatogo.ui.listener.ProductListener
import dk.telvetro.bilkatogo.util.ImageType
import dk.telvetro.bilkatogo.util.getDynamicSpanCount
import dk.telvetro.bilkatogo.util.producePriceToString

object ViewHolderFactory {
    class ProductCategoryLevelHolder(private val binding: ItemProductCategoryLevelBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<CategoryLevelItem> {
        override fun bind(data: CategoryLevelItem, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
            binding.item = data
            binding.categoryLevelItem.setOnClickListener {
                (customPageListener as ProductDetailPageListener).onProductDetailEvent(ProductDetailPageEvents.OnCategoryLevelItemClick, data)
            }
        }
    }

    /**
     * Passes the orientation flag through to ProductItemDefaultHolder, which does all the work.
     */
    class ProductHolder(binding: ItemProductDefaultBinding,isHorizontal:Boolean): ProductItemDefaultHolder(binding,isHorizontal)


    class ProductImageHolder(private val binding: PagerImageviewBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ViewPagerItem> {
        override fun bind(data: ViewPagerItem, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
            binding.item = data
            // Normal images open on tap, so the image view is disabled to let the item view take
            // the click. Other image types keep the zoomable view and allow up to 6x zoom.
            if (data.imageType == ImageType.Normal) {
                binding.image.isEnabled = false
                if (customPageListener is ProductListener)
                    itemView.setOnClickListener {
                        (customPageListener as ProductListener).onProductEvent(Product.ProductEvents.OnProductClick, data.product)
                    }
                else if (customPageListener is ProductDetailPageListener)
                    itemView.setOnClickListener {
                        (customPageListener as ProductDetailPageListener).onProductDetailEvent(ProductDetailPageEvents.OnProductImageClick, Pair(data.product?.imgGuids, adapterPosition))
                    }
            } else
                binding.image.maximumScale = 6f
        }
    }

    class ProductInfoSectionHolder(private val binding: SectionPdpInfoBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<ProductInfo> {


        override fun bind(data: ProductInfo, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
            binding.item = data
            // Toggles the expanded state and then re-assigns the same item, so the binding
            // re-evaluates the expanded state.
            binding.root.setOnClickListener {
                data.setExpandedOrToggle()
                binding.item = data
            }
            // Rows are built only when every entry is a ProductInfoItem. A section that mixes in
            // strings or lists, like the energy and hazard sections, skips this loop and is
            // handled by its code checks below.
            if (data.items.all { it is ProductInfoItem }) {
            data.items.forEach { item ->
                val info = item as ProductInfoItem
                // A non-empty title is used as the HTML source, except in "documents", which
                // always renders the value. H1 to H6 tags become bold text followed by a line
                // break.
                val tempValue = if (!(info.title.isEmpty()) && data.code != "documents")
                    info.title.replace(Regex("<H[1-6]>"), "<b>").replace(Regex("</H[1-6]>"), "</b><br>")
                else
                    info.value.replace(Regex("<H[1-6]>"), "<b>").replace(Regex("</H[1-6]>"), "</b><br>")

                when (info.type) {
                    "1" -> {
                        val table = Html.fromHtml(tempValue, Html.FROM_HTML_MODE_LEGACY)
                        val infoSingleBinding = ItemSinglePdpInfoBinding.inflate(LayoutInflater.from(binding.root.context))

                        infoSingleBinding.txtInfoTitle.text = table.toString()

                        // handle document blue text
                        if (data.code == "documents") {
                            infoSingleBinding.txtInfoTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimaryBlue))
                            infoSingleBinding.txtInfoTitle.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                            val infoSingleTitleLayoutParams: ViewGroup.MarginLayoutParams = infoSingleBinding.txtInfoTitle.layoutParams as ViewGroup.MarginLayoutParams
                            // Converts 8 dp to pixels for the gap under each document row. At a
                            // density of 3, this gives 24 px.
                            infoSingleTitleLayoutParams.setMargins(0,0,0,(8 * B2GApplication.instance.resources.displayMetrics.density).toInt())
                            infoSingleBinding.txtInfoTitle.layoutParams = infoSingleTitleLayoutParams


                            // Only "documents" rows turn links into taps. If there are several
                            // links, each one replaces the click listener, so the last non-blank
                            // link wins.
                            val underlines: Array<out URLSpan> = table.getSpans(0, table.length, URLSpan::class.java)
                            // Get a hold of URLSpans from string
                            if (underlines.isNotEmpty())
                                underlines.forEach { url ->
                                    if (customPageListener is ProductDetailPageListener)
                                        if (url.url.isNotBlank())
                                            infoSingleBinding.txtInfoTitle.setOnClickListener {
                                                (customPageListener as ProductDetailPageListener).onProductDetailEvent(ProductDetailPageEvents.OnProductDocumentClick, url.url)
                                            }
                                }
                        }

                        binding.containerDescItems.addView(infoSingleBinding.root)
                    }
                    "2" -> {
                        val infoMultiBinding = ItemMultiPdpInfoBinding.inflate(LayoutInflater.from(binding.root.context))
                        infoMultiBinding.txtInfoTitle.text = Html.fromHtml(tempValue, Html.FROM_HTML_MODE_LEGACY)
                        infoMultiBinding.txtInfoValue.text =
                            if (data.code == "pant") producePriceToString(info.value.toLong()) else if (info.title.isEmpty()) "" else info.value

                        binding.containerDescItems.addView(infoMultiBinding.root)
                    }
                    "3" -> {
                        val infoThreeBinding = ItemPdpInfoThreeColumnsBinding.inflate(LayoutInflater.from(binding.root.context))
                        infoThreeBinding.txt1.text = info.title
                        infoThreeBinding.txt2.text = info.value
                        infoThreeBinding.txt3.text = info.value2 ?: ""

                        binding.containerDescItems.addView(infoThreeBinding.root)
                    }
                    "4" -> {
                        val infoThreeBinding = ItemPdpInfoThreeColumnsBinding.inflate(LayoutInflater.from(binding.root.context))
                        infoThreeBinding.txt1.text = info.title
                        infoThreeBinding.txt1.setTypeface(infoThreeBinding.txt1.typeface, Typeface.BOLD)
                        infoThreeBinding.txt2.text = info.value
                        infoThreeBinding.txt2.setTypeface(infoThreeBinding.txt2.typeface, Typeface.BOLD)
                        infoThreeBinding.txt3.text = info.value2 ?: ""
                        infoThreeBinding.txt3.setTypeface(infoThreeBinding.txt3.typeface, Typeface.BOLD)

                        binding.containerDescItems.addView(infoThreeBinding.root)
                    }
                    else -> Unit
                }
            }
            }

            if (data.code == "energy_label") {
                val energyLabelBinding = ItemEnergiLabelBinding.inflate(LayoutInflater.from(binding.root.context))
                // Assumes the first entry of an "energy_label" section is a String. first() throws
                // on an empty list, and the cast throws on any other type.
                energyLabelBinding.item = data.items.first() as String
                binding.containerDescItems.addView(energyLabelBinding.root)
            }

            if (data.code == "hazard_labeling") {

                // Safety icons: the first list holding only strings
                val item1 = data.items.firstOrNull { it is java.util.ArrayList<*> && it.all { element -> element is String } } as? java.util.ArrayList<*>

                if(!item1.isNullOrEmpty()) {
                    val rvSafetyBinding = ItemSafetyIconsBinding.inflate(LayoutInflater.from(binding.root.context))
                    // The column count comes from the screen width and a 72 cell width, so
                    // narrower screens get fewer icons per row.
                    val spanCount = getDynamicSpanCount(B2GApplication.instance.resources.displayMetrics.widthPixels, 72.0f)
                    val safetyIcons = mutableListOf<String>()
                    val safetyIconsAdapter = ProductSafetyMarkAdapter(safetyIcons)
                    val gridLayoutManager = GridLayoutManager(B2GApplication.instance.applicationContext, spanCount, GridLayoutManager.VERTICAL, false)
                    rvSafetyBinding.rcvProductSafetyIcon.layoutManager = gridLayoutManager
                    rvSafetyBinding.rcvProductSafetyIcon.adapter = safetyIconsAdapter
                    // The icons are added after the adapter is attached, so notifyDataSetChanged
                    // is needed to show them.
                    safetyIcons.addAll(item1.map { it as String })
                    safetyIconsAdapter.notifyDataSetChanged()
                    binding.containerDescItems.addView(rvSafetyBinding.root)
                }


                // Safety texts: the first list holding only AlgoliaSafetyTextModel entries
                val item = data.items.firstOrNull { it is java.util.ArrayList<*> && it.all { element -> element is AlgoliaSafetyTextModel } } as? java.util.ArrayList<*>
                if (!item.isNullOrEmpty()) {
                    item.forEachIndexed { index, algoliaSafetyTextModel ->
                        val infoSingleBinding = StringBuilder()
                        var spaceTitle = 0
                        val infoMultiBinding = ItemMultiPdpInfoBinding.inflate(LayoutInflater.from(binding.root.context))
                        infoMultiBinding.linearLayoutMultiInfo.orientation = LinearLayout.VERTICAL
                        // Resources.getFont needs API 26. On older devices, the title keeps its
                        // default typeface.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            infoMultiBinding.txtInfoTitle.typeface = B2GApplication.instance.resources.getFont(R.font.bilka_sans_black)
                        infoMultiBinding.txtInfoTitle.textSize = 12f
                        if (algoliaSafetyTextModel is AlgoliaSafetyTextModel) {
                            // Every safety block after the first gets a top gap of 24 (raw pixels,
                            // not dp), which separates the blocks. The first block sits flush at
                            // the top.
                            spaceTitle = if (index > 0) 24 else 0
                            val infoMultiTitleLayoutParams: ViewGroup.MarginLayoutParams = infoMultiBinding.txtInfoTitle.layoutParams as ViewGroup.MarginLayoutParams
                            infoMultiTitleLayoutParams.setMargins(0, spaceTitle, 0, 8)
                            infoMultiBinding.txtInfoTitle.layoutParams = infoMultiTitleLayoutParams
                            infoMultiBinding.txtInfoTitle.text = algoliaSafetyTextModel.title.uppercase()
                            infoMultiBinding.txtInfoValue.gravity = Gravity.START
                            binding.containerDescItems.addView(infoMultiBinding.root)

                            // Each child's text is appended to what the value view already shows,
                            // so all children are joined into one string. The builder is cleared
                            // after each pass, so it never carries text over to the next child.
                            algoliaSafetyTextModel.items.forEach { child ->
                                infoSingleBinding.append(infoMultiBinding.txtInfoValue.text)
                                // Keeps only the text after the first colon; with no colon,
                                // indexOf gives -1, so the whole value is kept. For "Signal:
                                // Fare", this appends " Fare", and the leading space is trimmed
                                // later.
                                infoSingleBinding.append( child.value.substring(child.value.indexOf(":")+1))
                                infoMultiBinding.txtInfoValue.text = infoSingleBinding.toString()
                                infoSingleBinding.clear()
                            }
                            // Trims the joined text, which removes the space left after the colon
                            // on the first child.
                            infoMultiBinding.txtInfoValue.text = infoMultiBinding.txtInfoValue.text.trim()
                        }
                    }
                }
            }
        }
    }



    class ProductMarkHolder(private val binding: ItemProductMarkBinding) : RecyclerView.ViewHolder(binding.root),
        GenericBindingAdapter.Binder<String> {
        override fun bind(data: String, customPageListener: ListenerInterface?, generalPageListener: GeneralPageListener?) {
            binding.item = data
        }
    }
}
