/*
 * Shows the pre-notification-permission screen and passes its two button taps to a listener
 * supplied by the host. onCreateView stores the inflated binding in the inherited _binding.
 * onViewCreated then wires the buttons and logs the screen view. setPageListener has to be called
 * before either button is tapped.
 */
package dk.telvetro.bilkatogo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.databinding.FragmentNotificationInfoBinding
import dk.telvetro.bilkatogo.ui.NotificationInfoPageEvents
import dk.telvetro.bilkatogo.ui.listener.NotificationInfoPageListener

/**+
 * Fragment holding pre-notification permissions screen
 */
class NotificationInfoBSF : BaseBSF() {

    /**
     * Set only through setPageListener; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: NotificationInfoPageListener

    /**
     * Valid only after onCreateView has assigned _binding; while _binding is null the !! throws
     * NullPointerException.
     */
    private val binding: FragmentNotificationInfoBinding
        get() = _binding!! as FragmentNotificationInfoBinding


    /**
     * inflate the fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationInfoBinding.inflate(inflater, container, false)
        return (binding.root)
    }

    /**
     * centralise on ViewCreated logic and track analytics screen
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        AnalyticsHelper.trackScreen(AnalyticsHelper.ScreenClass.PRE_NOTIFICATION_PERMISSION)
    }

    /**
     * set up listeners
     */
    override fun setListeners() {
        with(binding) {
            btnAccept.setOnClickListener {
                // Accept leaves the sheet open here and only tells the listener, so closing it is
                // up to the listener.
                listener.onNotificationInfoEvent(NotificationInfoPageEvents.OnAcceptNotifications)
            }

            btnDecline.setOnClickListener {
                // Unlike accept, decline closes the sheet itself and then tells the listener
                // through onDismissed.
                dismiss()
                listener.onDismissed()
            }
        }
    }

    /**
     * add a listener to pass events back to host activity
     */
    fun setPageListener(listener:NotificationInfoPageListener){
        this.listener = listener
    }

}
