/*
 * Shows an inspiration page backed by InspirationViewModel and turns the view model's event pairs
 * into navigation, favourite changes, age-check sheets and title updates. onViewCreated builds the
 * view model and subscribes to its two LiveData streams. It then asks the view model to populate
 * items, passing whether getState restored a snapshot. setState stores page items, scroll position
 * and title in bundleState, and getState uses that snapshot once. On failure the list is swapped
 * for an error view, and a later update event swaps it back.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentInspirationBinding
import dk.telvetro.bilkatogo.model.ParcelablePageItem
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.model.Product.ProductEvents
import dk.telvetro.bilkatogo.model.ProductGroup
import dk.telvetro.bilkatogo.ui.InspirationPageEvents
import dk.telvetro.bilkatogo.ui.ProductGroupEvents
import dk.telvetro.bilkatogo.ui.viewmodel.InspirationViewModel
import dk.telvetro.bilkatogo.util.EmptyScreenView

class InspirationFragment : BaseFragment() {

    /**
     * Casts the shared _binding on each read, so any access before onCreateView assigns it throws.
     */
    private val binding get() = _binding as FragmentInspirationBinding

    private var pageTitle : String = ""

    private lateinit var viewModel : InspirationViewModel

    private var fallbackScreenView : View? = null

    private var rcvState : Parcelable? = null

    /**
     * In-memory snapshot held on the fragment instance, not in savedInstanceState; setState writes
     * it and getState reads and clears it.
     */
    private var bundleState : Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInspirationBinding.inflate(inflater, container, false)

        // Lets LiveData used in the layout's binding expressions update with this fragment as
        // lifecycle owner.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider calls the factory only when this fragment's store holds no
        // InspirationViewModel yet, so a retained instance is reused across view recreation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return InspirationViewModel() as T
            }
        }).get(InspirationViewModel::class.java)

        binding.viewModel = viewModel

        // Each event is a pair of event type and untyped payload, and each branch casts the
        // payload to what it needs.
        viewModel.inspirationPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                InspirationPageEvents.OnSeeAllContentCards -> {
                    // A safe cast turns a non-String payload into null, which seeAllContentCards
                    // then stores as "".
                    seeAllContentCards(it.second as? String)
                }
                InspirationPageEvents.OnContentCardClick -> {
                    val inspirationContentFragment = InspirationContentFragment()
                    val bundle = Bundle()
                    // Uses the same argument key and empty-string default as seeAllContentCards,
                    // so both paths open InspirationContentFragment the same way.
                    bundle.putString("CmsUrlExtension", it.second as? String ?: "")
                    inspirationContentFragment.arguments = bundle
                    navigate(inspirationContentFragment)
                }
                InspirationPageEvents.OnSliderHeaderClick -> {
                    seeAllContentCards(it.second as? String)
                }
                InspirationPageEvents.SetPageTitle -> {
                    // A hard cast, so a non-String payload throws here; the title is also kept so
                    // setState can save it.
                    pageTitle = it.second as String
                    setPageTitle(pageTitle)
                }
                InspirationPageEvents.OnFail -> {
                    showErrorUI()
                }
                InspirationPageEvents.OnUpdateUI -> {
                    updateUIAfterFail()
                }
                else -> {

                }
            }
        }

        // Product taps pass the raw payload on to onProductEvent, while favourites and age sheets
        // need concrete types and throw on a mismatch.
        viewModel.generalPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                ProductEvents.OnProductClick -> {
                    onProductEvent(ProductEvents.OnProductClick, it.second)
                }
                ProductEvents.OnOfferClick -> {
                    onProductEvent(ProductEvents.OnOfferClick, it.second)
                }
                ProductEvents.OnSeeSimilar -> {
                    onProductEvent(ProductEvents.OnSeeSimilar, it.second)
                }
                ProductEvents.OnAddToFavorite -> {
                    viewModel.addFav(it.second as Product)
                }
                ProductEvents.OnRemoveFromFavorite -> {
                    viewModel.removeFav(it.second as Product)
                }
                ProductEvents.OnOpenAgeAgreementFragment -> {
                    onOpenAgeFragment(it.second as AgeAgreementBSF)
                }
                ProductEvents.OnOpenAgeAgeVerificationFragment -> {
                    onOpenAgeFragment(it.second as AgeVerificationBSF)
                }
                ProductEvents.OnStartAgeAgeAgeVerification -> {
                    openAgeVerification(it.second as String)
                }
                ProductEvents.OnOpenAgeAgeRestrictionFragment -> {
                    onOpenAgeFragment(it.second as AgeRestrictionBSF)
                }
                ProductEvents.OnEnergyLabelClick -> {
                    onProductEvent(ProductEvents.OnEnergyLabelClick, it.second)
                }
                ProductEvents.OnEnergyDataSheetClick -> {
                    onProductEvent(ProductEvents.OnEnergyDataSheetClick, it.second)
                }
                ProductEvents.OnOpenBlockInfoFragment -> {
                    openProductBlockInfoConfirmationFragment(it.second as ConfirmationBSF)
                }
                // Product-group events arrive on the same stream as product events and open the
                // group's content list.
                ProductGroupEvents.OnProductGroup -> {
                    onShowContentList(it.second as ProductGroup)
                }
                else -> {

                }

            }
        }

        // getState runs first and refills page items from any snapshot, and its Boolean tells
        // populatePageItems whether that happened.
        viewModel.populatePageItems(getState())
    }



    override fun setUpActivityUI() {
        super.setUpActivityUI()
        context.leftTopButtonVisibility(View.VISIBLE)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.Inspiration)
    }

    private fun seeAllContentCards(cmsUrlExtension : String?) {

        val inspirationContentFragment = InspirationContentFragment()
        val bundle = Bundle()
        // A null extension becomes "", so the target fragment always finds a String under
        // "CmsUrlExtension".
        bundle.putString("CmsUrlExtension", cmsUrlExtension ?: "")
        inspirationContentFragment.arguments = bundle
        navigate(inspirationContentFragment)

    }

    override fun setState() {
        // With no page items nothing is saved, and bundleState keeps whatever it held before.
        if (viewModel.getPageItems().isNotEmpty()) {
            bundleState = Bundle()
            // A null layout manager stores a null scroll state.
            rcvState = binding.rcvInspiration.layoutManager?.onSaveInstanceState()
            bundleState?.putParcelable("rcv_state", rcvState)
            // Copied into a new ArrayList so the clear in getState doesn't empty the saved list
            // before it is read back.
            bundleState?.putSerializable("page_items", ArrayList(viewModel.getPageItems()))
            bundleState?.putString("page_title", pageTitle)
        }
    }

    // Restores page items, scroll position and title saved by setState; returns whether anything was restored.
    private fun getState() : Boolean {
        // Without a snapshot it returns false and leaves items and title unchanged.
        return if (bundleState != null) {
            // Clearing first makes the restored items replace, not append to, items a retained
            // view model still holds.
            viewModel.getPageItems().clear()

            // On API 33 and later the typed getter is used, and older versions fall back to the
            // untyped one.
            val parcelableArrayList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundleState?.getParcelableArrayList("page_items", ParcelablePageItem::class.java) else bundleState?.getParcelableArrayList<ParcelablePageItem>("page_items")

            // If no list comes back, the page items stay empty after the clear.
            parcelableArrayList?.let {
                viewModel.getPageItems().addAll(it)
            }
            rcvState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundleState?.getParcelable("rcv_state", Parcelable::class.java) else bundleState?.getParcelable("rcv_state")
            // Posted so the restore runs on a later main-thread pass, after the current setup; the
            // cast throws if the list has no LinearLayoutManager.
            binding.rcvInspiration.post { (binding.rcvInspiration.layoutManager as LinearLayoutManager).onRestoreInstanceState(rcvState) }
            pageTitle = bundleState?.getString("page_title") ?: ""
            setPageTitle(pageTitle)
            // Clearing makes the snapshot one-shot, so a later call returns false unless setState
            // runs again.
            bundleState = null
            true
        } else {
            false
        }
    }

    private fun showErrorUI() {

        // Removes child 0, where the list sits at first and where updateUIAfterFail puts it back.
        binding.parentInspiration.removeViewAt(0)
        // Zero height with top and bottom tied to the parent makes the error view stretch to the
        // parent's full height.
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }

        // Kept in a field so updateUIAfterFail can find and remove this exact view.
        fallbackScreenView = EmptyScreenView.getEmptyScreenView(context, String.format(context.getString(R.string.cms_error_title)), context.getString(R.string.cms_error_body), true).apply {
            layoutParams = params
        }

        binding.parentInspiration.addView(fallbackScreenView)

    }

    private fun updateUIAfterFail() {

        // Only acts while the error view is in the parent, so repeated updates, or an update without
        // a prior failure, leave the layout alone.
        if (fallbackScreenView != null && binding.parentInspiration.indexOfChild(fallbackScreenView) != -1) {
            binding.parentInspiration.removeView(fallbackScreenView)
            // The list is added back at index 0, where showErrorUI expects to find it.
            binding.parentInspiration.addView(binding.rcvInspiration, 0)
        }

    }
}
