/*
 * Shows one order's details through an OrderDetailViewModel keyed by the order id taken from the
 * fragment arguments, then reacts to the page events that view model publishes. Each event is
 * handled in onViewCreated by navigating, opening an external intent with a web fallback, adding a
 * calendar entry, asking for a store review or logging a purchase. getArgs must run before the
 * view model factory, because the factory reads orderId. In confirmation mode the header's left
 * button closes the whole flow by clearing the back stack and the cart; otherwise it goes back,
 * and revertMainUIChanges puts the back arrow back.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.databinding.FragmentOrderDetailBinding
import dk.telvetro.bilkatogo.model.Order
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.ui.OrderDetailPageEvents
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.viewmodel.OrderDetailViewModel

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class OrderDetailFragment : BaseFragment() {

    /**
     * _binding is only set in onCreateView, so reading this before then throws because of the !!
     * unwrap.
     */
    private val binding: FragmentOrderDetailBinding get() = _binding!! as FragmentOrderDetailBinding
    internal var isOrderConfirmation = false
    private lateinit var viewModel: OrderDetailViewModel
    /**
     * Stays empty when no "order_id" argument is given, and the buy-again event then does nothing.
     */
    private var orderId = ""
    var couponInfo = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Setting the lifecycle owner lets the LiveData bound in the layout push updates into the
        // views.
        _binding = FragmentOrderDetailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@OrderDetailFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read before the factory below runs, so the view model is built with the
        // real order id and not the empty default.
        getArgs()
        super.onViewCreated(view, savedInstanceState)
        // A custom factory is needed because OrderDetailViewModel takes orderId in its
        // constructor. ViewModelProvider calls create only when this fragment has no instance yet,
        // so a kept instance keeps the id it was first built with.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return OrderDetailViewModel(orderId) as T
                }
            },
        )[OrderDetailViewModel::class.java] // Specify the type explicitly
        binding.viewModel = viewModel
        viewModel.initializeViewModel()
        // These values are set again each time the view is created, even when an existing view
        // model is reused.
        viewModel.isOrderConfirmation = isOrderConfirmation
        viewModel.couponInfo = couponInfo

        // Each event is a pair whose second value is a payload cast to the type that event
        // expects; a payload of another type throws ClassCastException.
        viewModel.orderDetailPageEventLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                OrderDetailPageEvents.OnBuyItemsAgain -> {
                    if (orderId.isNotEmpty()) {
                        navigate(
                            OrderProductsListFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable(
                                        "order_products_id_list",
                                        viewModel.orderProductsIDList as Serializable,
                                    )
                                    putString("order_id", this@OrderDetailFragment.orderId)
                                    putString("order_date", viewModel.order?.deliveryDate)
                                }
                            },
                        )
                    }
                }

                OrderDetailPageEvents.GoToBasket -> {
                    navigate(BasketFragment())
                }

                OrderDetailPageEvents.OpenSurvey -> {
                    // The survey address is logged as an external click and then opened inside the
                    // app's own web view, not in an outside browser.
                    val surveyUrl = (it.second as String)
                    AnalyticsHelper.logExternalClickEvent(surveyUrl)
                    navigate(
                        GeneralWebViewFragment().apply {
                            arguments = Bundle().apply {
                                putString("web_url", surveyUrl)
                            }
                        },
                    )
                }

                OrderDetailPageEvents.OpenYoutube -> {
                    val url = (it.second as String)
                    // Tries the YouTube app scheme first. For a payload of "abc" this opens
                    // "vnd.youtube:abc", and if no app handles it, the browser address ending in
                    // "watch?v=abc".
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:$url"),
                    )
                    AnalyticsHelper.logExternalClickEvent("https://www.youtube.com/watch?v=$url")

                    try {
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.youtube.com/watch?v=$url"),
                            ),
                        )
                    }
                }

                // The review prompt is requested on every ready event. The purchase is logged only
                // while the fragment is visible and not yet logged; the flag is kept on the view
                // model, so a recreated view does not log it again.
                OrderDetailPageEvents.OnOrderConfirmationReady -> {
                    openStoreReviewRequest()
                    if (isVisible && !viewModel.isPurchaseLogEventFired) {
                        viewModel.logPurchaseEvent(it.second as Order)
                    }
                }

                OrderDetailPageEvents.OnRecyclerViewItemClick -> {
                    val item = (it.second as TwoLineDefaultItem)
                    onRecyclerViewItemClick(item)
                }

                OrderDetailPageEvents.OpenGoogleMaps -> {
                    val locationQuery = (it.second as String) // Get the address/location query

                    // Create an intent to open Google Maps
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("geo:0,0?q=$locationQuery"),
                    )
                    AnalyticsHelper.logExternalClickEvent("https://www.google.com/maps/search/?api=1&query=$locationQuery")

                    try {
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        // Fallback to a web URL if no maps app is installed
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.google.com/maps/search/?api=1&query=$locationQuery"),
                            ),
                        )
                    }
                }
            }
        }
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        fullScreenFragment(headerGone = false, bottomNavGone = true)
        context.leftTopButtonVisibility(View.VISIBLE)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.OrderDetail)
        setNavBarLeftButtonDrawable(
            R.drawable.baseline_close_24,
            R.color.colorPrimaryBlack,
        )
        // A confirmation shows the generic order title; otherwise the header shows "#" and the
        // order id, such as "#1234".
        setPageTitle(if (isOrderConfirmation) context.getString(R.string.order_detail) else "#$orderId")
        context.leftButtonClickListener {
            if (isOrderConfirmation) {
                closeOrderConfirmation()
            } else {
                onBackButtonPressed()
            }
        }
    }

    private fun getArgs() {
        val args = arguments
        orderId = args?.getString("order_id", "") ?: ""
        // The false default here applies only when there are no arguments at all; getBoolean
        // itself gives false when the key is missing.
        isOrderConfirmation = args?.getBoolean("confirmation") ?: false
        couponInfo = args?.getString("coupon") ?: ""
    }

    /**
     * Undoes setUpActivityUI: the close icon becomes a back arrow, the button goes back again, and
     * both header buttons are hidden.
     */
    override fun revertMainUIChanges() {
        super.revertMainUIChanges()
        setNavBarLeftButtonDrawable(
            R.drawable.outline_keyboard_arrow_left_24,
            R.color.colorPrimaryBlack,
        )
        context.leftButtonClickListener {
            onBackButtonPressed()
        }
        context.leftTopButtonVisibility(View.INVISIBLE)
        context.rightTopButtonVisibility(View.INVISIBLE)
    }

    /**
     * The review info is fetched asynchronously, and the flow is started only if that request
     * succeeded; a failure is ignored without any message.
     */
    private fun openStoreReviewRequest() {
        val manager = ReviewManagerFactory.create(context)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                manager.launchReviewFlow(requireActivity(), reviewInfo)
            }
        }
    }

    /**
     * Only items of type "addToCalendar" are handled. Their extras hold the location, a date, the
     * start and end times, a flag, the order id and an optional check-in text, in that order.
     */
    private fun onRecyclerViewItemClick(item: TwoLineDefaultItem) {
        if (item.type == "addToCalendar") {
            val extras = item.extras as Array<*>
            // The date and a time are joined with "T" to match the parse pattern below; a start
            // time of "09:30:00" gives the date, then "T09:30:00".
            val startTimestamp = "${extras[1]}T${extras[2]}"
            val endTimestamp = "${extras[1]}T${extras[3]}"
            // Compared with == true below, so a null or non-Boolean value gives the ordinary
            // title.
            val hasOpusunOnLocation = extras[4]
            val orderId = extras[5]
            val muahCheckIn = extras[6] as? String

            try {
                // Parsing uses the device's default locale and time zone. A stamp that does not
                // match throws ParseException, which is caught and ignored, so no calendar entry
                // is offered.
                val isoFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val beginTime = isoFormatter.parse(startTimestamp)
                val endTime = isoFormatter.parse(endTimestamp)

                val intent = Intent(Intent.ACTION_INSERT).apply {
                    data = CalendarContract.Events.CONTENT_URI
                    putExtra(
                        CalendarContract.Events.TITLE,
                        if (hasOpusunOnLocation == true) {
                            context.getString(R.string.muah_order_appointment_title)
                        } else {
                            context.getString(R.string.order_appointment_title)
                        },
                    )
                    putExtra(CalendarContract.Events.EVENT_LOCATION, extras[0] as String)
                    // Times are passed as epoch milliseconds; a null Date would pass null instead.
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime?.time)
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime?.time)
                    // The check-in line is added only when that text is present, after a line
                    // break following the order id sentence.
                    val checkIn =
                        if (!muahCheckIn.isNullOrEmpty()) "\n${context.getString(R.string.enter_check_in_by)} $muahCheckIn" else ""
                    putExtra(
                        CalendarContract.Events.DESCRIPTION,
                        "${context.getString(R.string.your_order_id)} $orderId.$checkIn",
                    )
                }

                // Starts the insert only if some app can handle it; without a calendar app nothing
                // happens.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
            } catch (e: ParseException) {
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is cleared before the view is torn down, so the RecyclerView does not keep
        // holding it after the view is gone.
        binding.rcvOrderDetail.adapter = null
        super.onDestroyView()
    }

    /**
     * Ends the confirmation flow: it clears the whole bottom-navigation back stack, drops the
     * customer's cart and switches the bottom bar to search. The context must be a MainActivity,
     * or the cast throws.
     */
    fun closeOrderConfirmation() {
        clearBottomNavigationBackStack(clearAll = true)
        B2GApplication.instance.getCustomer().basketManager.cart = null
        val mainActivity = context as MainActivity
        mainActivity.binding.bottomNavigation.selectedItemId = R.id.navigation_search
    }
}
