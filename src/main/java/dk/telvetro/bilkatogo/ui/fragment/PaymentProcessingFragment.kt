/*
 * Shows a full-screen payment-in-progress screen that either starts a new checkout or checks the
 * status of an existing order, depending on whether an "order_id" argument is present. It then
 * reacts to the single event the view model posts. On success it opens an order detail screen in
 * confirmation mode, and on failure it goes back. The dialog listener and the observer are both
 * set before checkout or the status check is called, so they are already in place when either call
 * runs.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.emarsys.Emarsys
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentPaymentProcessingBinding
import dk.telvetro.bilkatogo.ui.PaymentProcessingPageEvents
import dk.telvetro.bilkatogo.ui.activity.MainActivity
import dk.telvetro.bilkatogo.ui.viewmodel.PaymentProcessingViewModel

class PaymentProcessingFragment : BaseFragment() {

    /**
     * The owner is the hosting context, so the view model lives in that activity's store and is
     * shared with anything else that asks it for this class. The factory ignores the requested
     * class and always builds PaymentProcessingViewModel. Creation is deferred until the first
     * read in onViewCreated.
     */
    private val viewModel: PaymentProcessingViewModel by lazy {
        ViewModelProvider(
            context as ViewModelStoreOwner,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return PaymentProcessingViewModel() as T
                }
            }
        ).get(PaymentProcessingViewModel::class.java)
    }

    /**
     * Throws if read while _binding is null, for example before onCreateView assigns it.
     */
    private val binding: FragmentPaymentProcessingBinding
        get() = _binding!! as FragmentPaymentProcessingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentProcessingBinding.inflate(inflater, container, false).apply {
            // Setting the lifecycle owner lets LiveData-bound expressions in the layout refresh
            // while this fragment is active.
            lifecycleOwner = this@PaymentProcessingFragment
        }
        return binding.root
    }

    override fun setUpActivityUI() {
        super.setUpActivityUI()
        fullScreenFragment(true, true)
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.PaymentProcessing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dialogListener = dialogListener
        // Each event is a Pair of an event type and an untyped payload.
        viewModel.paymentSuccessEventLiveData.observe(viewLifecycleOwner, {
            when (it.first) {
                PaymentProcessingPageEvents.OnPaymentSuccess -> {
                    // The success payload is a Pair of order id and coupon. Both must be non-null
                    // Strings, or the casts below throw.
                    val pair = it.second as Pair<*, *>
                    val orderDetailFragment = OrderDetailFragment().apply {
                        val bundle = Bundle()
                        bundle.putString("order_id", pair.first as String)
                        bundle.putString("coupon", pair.second as String)
                        bundle.putBoolean("confirmation", true)
                        arguments = bundle
                    }
                    navigate(orderDetailFragment)
                    Emarsys.inApp.resume()
                }
                PaymentProcessingPageEvents.OnPaymentFail -> {
                    onBackButtonPressed()
                }
            }
        })

        // Both values fall back to "" when arguments are absent or lack the key.
        val couponCode = arguments?.getString("coupon", "") ?: ""
        val orderId = arguments?.getString("order_id") ?: ""
        // A blank id such as "" or "  " starts a fresh checkout. An id like "123" checks that
        // order's payment status together with the coupon.
        if (orderId.isBlank()) {
            viewModel.checkout()
        } else {
            viewModel.checkPaymentStatus(orderId, couponCode)
        }
    }

    /**
     * A new listener is built on every read. A click on any dialog button pushes a BasketFragment
     * onto the basket tab, which requires the host context to be MainActivity.
     */
    private val dialogListener: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { _, _ ->
            (context as MainActivity).pushFragments(
                R.id.navigation_basket,
                BasketFragment(),
                true
            )
        }
}
