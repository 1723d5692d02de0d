/*
 * Shows a content-managed inspiration page in a RecyclerView and turns the view model's events
 * into navigation, external web and video launches, favourite changes and bottom sheets.
 * onViewCreated builds the view model, passes it the URL extension from the arguments, adds the
 * grid decoration, subscribes to two event streams and then asks the view model to populate items.
 * setState copies the page items, scroll state and title into bundleState, and getState reads that
 * copy once and discards it. On failure the recycler is swapped for an empty-screen view, and it
 * is swapped back when the view model sends OnUpdateUI.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentInspirationContentBinding
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.model.uimodel.ContentCardGridDecoration
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.ProductGroupEvents
import dk.telvetro.bilkatogo.ui.viewmodel.InspirationContentViewModel
import dk.telvetro.bilkatogo.util.EmptyScreenView
import dk.telvetro.bilkatogo.util.checkVisibleSliders

class InspirationContentFragment : BaseFragment() {

    /**
     * Snapshot kept on the fragment instance so it outlives the view. Null means there is nothing
     * to restore. setState fills it and getState empties it.
     */
    private var bundleState: Bundle? = null
    /**
     * Layout manager state, which holds the scroll position, saved by setState and re-applied by
     * getState.
     */
    private var rcvState: Parcelable? = null

    /**
     * Kept so the title can be saved into the snapshot and set again after restore or an error.
     */
    private var pageTitle:String = ""

    /**
     * The non-null assertion throws when _binding is null, so this may only be read while the view
     * exists.
     */
    private val binding: FragmentInspirationContentBinding
        get() = _binding!! as FragmentInspirationContentBinding
    private lateinit var viewModel: InspirationContentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInspirationContentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores the requested class and always builds InspirationContentViewModel.
        // Because it is scoped to this fragment, the same instance is returned on later view
        // recreations.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return InspirationContentViewModel() as T
            }
        })[InspirationContentViewModel::class.java]

        binding.viewModel = viewModel

        // Must run before populatePageItems at the end of this method, so that the view model
        // already has its URL extension when loading starts.
        getArgs()
        setPageRcv()

        viewModel.inspirationPageEventLiveData.observe(viewLifecycleOwner) {
            when(it.first) {
                InspirationPageEvents.OnUpdateUI -> updateUIAfterFail()
                // Opens a new instance of this fragment. The payload becomes its URL extension,
                // and a payload that is not a String becomes "".
                InspirationPageEvents.OnSeeAllContentCards -> navigate(InspirationContentFragment().apply {
                    arguments = Bundle().apply { putString("CmsUrlExtension", it.second as? String ?: "") }
                })
                InspirationPageEvents.OnCMSContentClick,
                InspirationPageEvents.OnContentCardClick -> handleGenericComponentClick(it.second as String)
                InspirationPageEvents.OnContentOnEnvironmentClick -> {
                    // An environment item opens the web view only when its link is non-null, and
                    // logs the CTA only when its tracking id is non-empty. A ProductGroup payload
                    // opens the content list, and any other payload is ignored.
                    if (it.second is ContentOnEnvironmentItem) {
                        val contentOnEnvironment = it.second as ContentOnEnvironmentItem
                        val url = contentOnEnvironment.link

                        if (url != null) {
                            AnalyticsHelper.logExternalClickEvent(url)

                            if (contentOnEnvironment.trackingId.isNotEmpty()) {
                                AnalyticsHelper.logSelectCTA(contentOnEnvironment.trackingId)
                            }
                            val fragment = GeneralWebViewFragment().apply {
                                arguments = Bundle().apply {
                                    putString("web_url", url)
                                    putString("coe_tracking_id", contentOnEnvironment.trackingId)
                                    putString("title", contentOnEnvironment.title)
                                }
                            }
                            navigate(fragment)
                        }
                    } else if (it.second is ProductGroup) {
                        val productGroup = it.second as ProductGroup
                        onShowContentList(productGroup)
                    }
                }
                InspirationPageEvents.OnOpenURL -> {
                    val fragment = GeneralWebViewFragment().apply {
                        // The external click is logged while the fragment is built, so it is
                        // recorded before navigation happens.
                        val url = it.second as String
                        arguments = Bundle().apply {
                            putString("web_url", url)
                        }
                        AnalyticsHelper.logExternalClickEvent(url)
                    }
                    navigate(fragment)
                }
                InspirationPageEvents.SetPageTitle -> {
                    val title = it.second as String
                    pageTitle = title
                    setPageTitle(title)
                }
                InspirationPageEvents.OnOpenYoutubeVideo -> {
                    val videoId = it.second as String
                    val youtubeIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:$videoId")
                    )
                    AnalyticsHelper.logExternalClickEvent("https://www.youtube.com/watch?v=$videoId")
                    try {
                        startActivity(youtubeIntent)
                    } catch (ex: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId")))
                    }
                }
                InspirationPageEvents.OnOpenVimeoVideo -> {
                    val videoId = it.second as String
                    val vimeoIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("vimeo://app.vimeo.com/videos/$videoId")
                    )
                    AnalyticsHelper.logExternalClickEvent("https://vimeo.com/$videoId")
                    try {
                        startActivity(vimeoIntent)
                    } catch (ex: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vimeo.com/$videoId")))
                    }
                }
                // The title is optional. A non-String payload gives null, and the current title is
                // then kept.
                InspirationPageEvents.OnFail -> showErrorUI(it.second as? String)
                InspirationPageEvents.OnSlidersLoaded -> {
                    addScrollListenerToRcv()
                    // Posted so the check runs after the recycler has laid out the new items,
                    // which catches sliders that are visible before any scroll.
                    binding.rcvInspiration.post {
                       checkVisibleSliders(viewModel.pageItems,binding.rcvInspiration.layoutManager as? LinearLayoutManager,viewListEventSentForSlider)
                    }
                }
                else -> {}
            }
        }

        // The second stream carries product and product-group events. Each payload is cast to the
        // type its event implies.
        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            when(it.first) {
                ProductGroupEvents.OnProductGroup -> onShowContentList(it.second as ProductGroup)
                Product.ProductEvents.OnAddToFavorite-> viewModel.addFav(it.second as Product)
                Product.ProductEvents.OnRemoveFromFavorite-> viewModel.removeFav(it.second as Product)
                Product.ProductEvents.OnProductClick->{
                    onProductEvent(Product.ProductEvents.OnProductClick,it.second)
                }
                Product.ProductEvents.OnOfferClick -> {
                    onProductEvent(Product.ProductEvents.OnOfferClick,it.second)
                }
                Product.ProductEvents.OnSeeSimilar -> {

                    onProductEvent(Product.ProductEvents.OnSeeSimilar,it.second)
                }
                Product.ProductEvents.OnOpenAgeAgreementFragment -> {

                    onOpenAgeFragment(it.second as AgeAgreementBSF)
                }
                Product.ProductEvents.OnOpenAgeAgeVerificationFragment -> {

                    onOpenAgeFragment(it.second as AgeVerificationBSF)
                }
                Product.ProductEvents.OnOpenAgeAgeRestrictionFragment -> {

                    onOpenAgeFragment(it.second as AgeRestrictionBSF)
                }
                Product.ProductEvents.OnEnergyLabelClick -> {

                    onProductEvent(Product.ProductEvents.OnEnergyLabelClick,it.second)

                }
                Product.ProductEvents.OnEnergyDataSheetClick -> {

                    onProductEvent(Product.ProductEvents.OnEnergyDataSheetClick,it.second)
                }
                Product.ProductEvents.OnOpenBlockInfoFragment -> openProductBlockInfoConfirmationFragment(it.second as ConfirmationBSF)
                Product.ProductEvents.OnStartAgeAgeAgeVerification -> openAgeVerification(it.second as String)
            }
        }

        // getState returns true when items came from the snapshot, which lets the view model
        // choose between a restore and a fresh load.
        viewModel.populatePageItems(getState())
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        context.leftTopButtonVisibility(View.VISIBLE)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Inspiration)
    }

    private fun setPageRcv() {
        // Adds the 12f grid decoration at most once per RecyclerView. The decoration is given the
        // view model's pageItems list, the same list that getState later clears and refills.
        if (binding.rcvInspiration.itemDecorationCount < 1) {
            binding.rcvInspiration.addItemDecoration(
                ContentCardGridDecoration(
                    12f,
                    viewModel.pageItems,
                    context
                )
            )
        }
    }

    private fun getArgs() {
        // A missing argument gives an empty extension, not null.
        viewModel.setUrlExtension(arguments?.getString("CmsUrlExtension") ?: "")
    }

    override fun setState() {
        // A snapshot is only taken when there are items. Otherwise any previous bundleState is
        // left untouched.
        if (viewModel.pageItems.isNotEmpty()) {
            bundleState = Bundle()

            // A null layout manager stores a null state, and getState then restores with null.
            rcvState = binding.rcvInspiration.layoutManager?.onSaveInstanceState()
            bundleState?.putParcelable("rcv_state", rcvState)
            bundleState?.putSerializable("page_items", ArrayList(viewModel.pageItems))
            bundleState?.putString("page_title",pageTitle)
        }
    }

   // Restores the saved page items, scroll position and title; returns true when a saved state was used
   private fun getState():Boolean {
        if (bundleState != null){
            // Cleared first so that the restored items replace the current list instead of being
            // appended to it.
            viewModel.pageItems.clear()
            // API 33 and above use the type-checked overload. In every case a missing entry
            // becomes an empty list.
            val parcelablePageItems = if (Build.VERSION.SDK_INT >= 33) {
                bundleState?.getParcelableArrayList("page_items", ParcelablePageItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundleState?.getParcelableArrayList<ParcelablePageItem>("page_items")
            } ?: ArrayList()
            viewModel.pageItems.addAll(parcelablePageItems)
            rcvState = if (Build.VERSION.SDK_INT >= 33) {
                bundleState?.getParcelable("rcv_state", Parcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundleState?.getParcelable<Parcelable>("rcv_state")
            }
            // Posted so the restore happens after layout. The cast throws if the layout manager is
            // not a GridLayoutManager.
            binding.rcvInspiration.post {
                (binding.rcvInspiration.layoutManager as GridLayoutManager)
                    .onRestoreInstanceState(rcvState)
            }
            pageTitle = bundleState?.getString("page_title") ?: ""
            setPageTitle(pageTitle)
            // Discarding the snapshot makes it single-use, so the next view creation without a new
            // setState returns false and loads fresh.
            bundleState = null
            return true
        }else{
            return false
        }

    }

    /**
     * Stays null until the first failure and is replaced on each later failure.
     */
    private var fallbackScreenView: View? = null

    private fun showErrorUI(title: String?) {
        // The title is only changed when the failure supplies one.
        title?.let{
            pageTitle = it
            setPageTitle(pageTitle)
        }

        // The error view replaces the first child of the parent layout, which is expected to be
        // the recycler; updateUIAfterFail later removes the error view and adds the recycler back
        // at index 0.
        binding.parentInspiration.removeViewAt(0)

        // Height 0 with top and bottom constrained to the parent makes the view stretch to the
        // parent's full height.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID

        // A new empty-screen view is built on each call, using the fixed error strings.
        fallbackScreenView = EmptyScreenView.getEmptyScreenView(
            context,
            String.format(context.getString(R.string.cms_error_title)),
            context.getString(R.string.cms_error_body),
            true
        )
        (fallbackScreenView as View).layoutParams = layoutParams

        binding.parentInspiration.addView(fallbackScreenView)
    }

    private fun updateUIAfterFail() {
        if (fallbackScreenView != null) {
            // The recycler is only re-added while the error view is in the parent, so calling
            // this twice, or before any failure, leaves the layout unchanged.
            if (binding.parentInspiration.indexOfChild(fallbackScreenView) != -1) {
                binding.parentInspiration.removeView(fallbackScreenView)
                binding.parentInspiration.addView(binding.rcvInspiration, 0)
            }
        }

    }

    /**
     * Shared by the posted initial check and the scroll listener, and passed to
     * checkVisibleSliders on every call.
     */
    private val viewListEventSentForSlider = ArrayList<String>()



    /**
     * Cleared first, so each OnSlidersLoaded starts with an empty list before the listener is
     * attached.
     */
    private fun addScrollListenerToRcv() {
        viewListEventSentForSlider.clear()

        binding.rcvInspiration.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                viewModel.pageItems.map { }
                // Runs on every scroll callback, so visibility is checked again as sliders move
                // into view.
                checkVisibleSliders(viewModel.pageItems, binding.rcvInspiration.layoutManager as? LinearLayoutManager,viewListEventSentForSlider)
            }
        })
    }


}
