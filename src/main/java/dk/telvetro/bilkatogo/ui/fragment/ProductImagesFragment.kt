/*
 * Image gallery screen: a list of image GUIDs and a start index come in through the arguments, and
 * the GUIDs are handed to a ProductImagesViewModel. The layout binds a thumbnail list and a
 * ViewPager2 to that view model. A thumbnail click reaches the fragment as a view model event and
 * moves the pager. A page change goes back to the view model, so the highlighted thumbnail follows
 * the visible page whichever side started the change.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import dk.telvetro.bilkatogo.databinding.FragmentProductImagesBinding
import dk.telvetro.bilkatogo.ui.ProductImagesPageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.ProductImagesViewModel

class ProductImagesFragment: BaseFragment() {

    private val binding: FragmentProductImagesBinding get() = _binding!! as FragmentProductImagesBinding
    private lateinit var viewModel: ProductImagesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductImagesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 (TIRAMISU) the typed getSerializable overload is used. Older versions use
        // the untyped one. In both cases a missing argument, or one that is not an ArrayList,
        // becomes an empty list.
        @Suppress("UNCHECKED_CAST")
        val imgGuids = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("img_guids", ArrayList::class.java) as? ArrayList<String> ?: ArrayList()
        else arguments?.getSerializable("img_guids") as? ArrayList<String> ?: ArrayList()
        // The factory only runs when no ProductImagesViewModel is already stored for this
        // fragment. A view recreated after a configuration change reuses the existing view model
        // and its GUID list.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ProductImagesViewModel(imgGuids) as T
            }
        }).get(ProductImagesViewModel::class.java)
        binding.viewModel = viewModel

        (binding.rcvThumbnails.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        viewModel.productImagesEventLiveData.observe(viewLifecycleOwner, Observer { event ->
            when (event.first) {
                // The event pair holds the event type first and the target page index second. The
                // index is cast to Int, so any other payload would throw here.
                ProductImagesPageEvents.OnThumbnailItemClick -> binding.pagerImages.currentItem = event.second as Int
            }
        })

        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This also fires after a thumbnail click sets currentItem, so both kinds of
                // navigation update the thumbnail background.
                viewModel.updateThumbnailBackground(position)
            }
        }
        binding.pagerImages.registerOnPageChangeCallback(pageChangeCallback)

        val itemIndex = arguments?.getInt("item_index", 0) ?: 0
        // Index 0 is the pager's own starting page, so the jump only happens for other values.
        if (itemIndex != 0)
            // Posting defers the jump until after the pending layout pass. The false argument
            // jumps straight to the page without a smooth scroll.
            binding.pagerImages.post {
                binding.pagerImages.setCurrentItem(itemIndex, false)
            }
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()

        context.leftTopButtonVisibility(View.VISIBLE)
    }

    override fun onDestroyView() {
        // clear adapters
        binding.rcvThumbnails.adapter = null
        // Adapters are detached before super.onDestroyView, while the binding can still be read.
        binding.pagerImages.adapter = null

        super.onDestroyView()
    }
}
