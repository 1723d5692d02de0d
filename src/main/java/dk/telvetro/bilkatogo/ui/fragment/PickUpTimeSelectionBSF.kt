/*
 * A bottom sheet for choosing a pickup day and time interval. Its view model is created per sheet
 * in onViewCreated, bound to the layout, and given the "page_type" argument. Every result from the
 * view model arrives as a typed Pair on one LiveData. The handler re-evaluates whether the save
 * button is enabled, rebuilds the HTML info messages and reports saved, cancelled or store-click
 * outcomes to an optional listener. That listener must be set through setDateSavedListener to
 * receive anything; otherwise outcomes only dismiss the sheet.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentPickUpTimeSelectionBinding
import dk.telvetro.bilkatogo.databinding.ItemIntervalInfoBinding
import dk.telvetro.bilkatogo.model.IntervalInfo
import dk.telvetro.bilkatogo.ui.PickUpTimePageEvents
import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel
import dk.telvetro.bilkatogo.util.getCircularProgress
import dk.telvetro.bilkatogo.util.toggleCircularLoadState

class PickUpTimeSelectionBSF : BaseBSF() {
    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    private lateinit var viewModel: PickUpTimeSelectionViewModel
    private var pickUpTimeSelectionListener: PickUpTimeSelectionListener? = null

    private val binding: FragmentPickUpTimeSelectionBinding
        get() = _binding!! as FragmentPickUpTimeSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPickUpTimeSelectionBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@PickUpTimeSelectionBSF
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this sheet, so each shown sheet gets its own instance. The factory ignores the
        // requested class.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return PickUpTimeSelectionViewModel() as T
                }
            }
        ).get(PickUpTimeSelectionViewModel::class.java)
        binding.viewModel = viewModel
        
        setListeners()
        // getArgs writes into the view model, so it must run after the assignment above and before
        // events are observed.
        getArgs()

        with(viewModel) {
            pickUpTimeEventLiveData.observe(viewLifecycleOwner, {
                when (it.first) {
                    PickUpTimePageEvents.OnDatesLoadFail -> {
                        dismiss()
                    }
                    PickUpTimePageEvents.OnDatesLoaded -> {
                        // [0]: whether to highlight the hours title, [1]: interval info list
                        val list = it.second as ArrayList<Any?>
                        updateMessage(list[1] as? ArrayList<IntervalInfo>)
                        // After loading, the save button is enabled only if the view model already
                        // holds both a day and an interval.
                        binding.btnSaveDate.isEnabled = viewModel.isDateAndTimeSelected()
                         if (list[0] as Boolean){
                             binding.txtHoursTitle.setTextColor(
                                 ContextCompat.getColor(
                                     requireContext(),
                                     R.color.colorPrimaryBlack
                                 )
                             )
                         }
                    }
                    PickUpTimePageEvents.OnNoDatesAvailable -> {
                        // Text is shown only when a payload is present; otherwise txtDatesInfo
                        // keeps its current visibility.
                        it?.second?.let {
                            binding.txtDatesInfo.visibility = View.VISIBLE
                            binding.txtDatesInfo.text = it as String
                        }
                    }
                    PickUpTimePageEvents.OnDateSaved -> {
                        // The listener is notified before dismissing, whereas OnStoreClick
                        // dismisses first.
                        pickUpTimeSelectionListener?.onDateSaved()
                        dismiss()
                    }
                    PickUpTimePageEvents.OnCancel -> {
                        pickUpTimeSelectionListener?.onDismissed()
                        dismiss()
                    }
                    PickUpTimePageEvents.OnHideIntervals -> {
                        // A payload of true hides the hours list; false shows it.
                        binding.rcvHours.visibility = if (it.second as Boolean) View.GONE else View.VISIBLE
                    }
                    PickUpTimePageEvents.OnIntervalSelect -> {
                        (it.second as? ArrayList<Any>)?.let { list ->
                            if (list.size > 1) {
                                list[1].let { list ->
                                    updateMessage(list as? ArrayList<IntervalInfo>)
                                }
                            }
                        }
                        binding.btnSaveDate.isEnabled = viewModel.isDateAndTimeSelected()
                    }
                    PickUpTimePageEvents.OnDaySelect -> {
                        binding.btnSaveDate.isEnabled = viewModel.isDateAndTimeSelected()
                        binding.txtHoursTitle.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimaryBlack
                            )
                        )
                    }
                    PickUpTimePageEvents.OnShowTimeSlotInfo -> {
                        (it.second as? ArrayList<IntervalInfo>)?.let { list ->
                            updateMessage(list)
                        }
                    }
                    PickUpTimePageEvents.OnHideTimeSlotInfo -> {
                        (it.second as? ArrayList<IntervalInfo>)?.let { list ->
                            updateMessage(list, false)
                        }
                    }
                    PickUpTimePageEvents.OnStoreClick -> {
                        dismiss()
                        pickUpTimeSelectionListener?.onStoreClick()
                    }
                    PickUpTimePageEvents.OnSaveDateStart -> {
                        // Switches the save button into its circular loading state, passing the
                        // "use selected" label text along.
                        binding.btnSaveDate.toggleCircularLoadState(
                            getCircularProgress(),
                            B2GApplication.instance.resources.getText(R.string.use_selected)
                                .toString()
                        )
                    }
                }
            })
        }
    }

    /**
     * Runs only on a user cancel such as back or an outside tap. dismiss() does not call onCancel,
     * so the OnCancel event path does not report onDismissed twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        pickUpTimeSelectionListener?.onDismissed()
    }

    private fun getArgs() {
        val pageType = arguments?.getString("page_type", "") ?: ""
        viewModel.pageType = pageType
    }

    /**
     * A null list leaves the container untouched. Otherwise old rows are removed and one row is
     * inflated per IntervalInfo: two entries give two rows, and an empty list clears the container
     * but still sets its visibility.
     */
    private fun updateMessage(intervalInfoArrayList: ArrayList<IntervalInfo>?, isTextVisible: Boolean = true) {
        intervalInfoArrayList?.let { arrayList: ArrayList<IntervalInfo> ->
            binding.containerInfo.removeAllViews()

            arrayList.forEach {
                // Skips inflation once the fragment is detached and has no context.
                if (context != null) {
                    val itemBinding = ItemIntervalInfoBinding.inflate(LayoutInflater.from(binding.root.context))
                    val desc = it.infoMessage
                    // The message is parsed as legacy-mode HTML, so markup in infoMessage is
                    // rendered as styled text.
                    itemBinding.txtInfo.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
                    binding.containerInfo.addView(itemBinding.root)
                }
            }
            binding.containerInfo.visibility = if (isTextVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Only onDateSaved must be implemented; the other two default to no-ops.
     */
    interface PickUpTimeSelectionListener {
        fun onDateSaved()
        fun onDismissed() {}
        fun onStoreClick() {}
    }

    fun setDateSavedListener(pickUpTimeSelectionListener: PickUpTimeSelectionListener) {
        this.pickUpTimeSelectionListener = pickUpTimeSelectionListener
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView() while the binding is still readable, so the
        // RecyclerViews drop their adapters along with the view.
        binding.rcvDays.adapter = null
        binding.rcvHours.adapter = null
        super.onDestroyView()
    }
}
