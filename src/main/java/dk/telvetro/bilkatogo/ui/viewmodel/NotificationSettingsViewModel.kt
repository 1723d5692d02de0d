/*
 * Shows a header and a single switch for SMS notification on delivery, and sends changes to that
 * setting to the server. initializeViewModel loads the settings, builds the two page items, and
 * refills the list that the adapter displays. Events from item views go through
 * customPageEventListener, which is set in init, and come out as event and argument pairs on
 * notificationSettingsEventLiveData. setNotificationSettings sends a new value but does not change
 * the displayed items.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.DefaultSwitchItem
import dk.telvetro.bilkatogo.model.NotificationSettingsHeader
import dk.telvetro.bilkatogo.model.NotificationSettingsResponse
import dk.telvetro.bilkatogo.model.PageItem
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.NotificationSettingsPageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.NotificationSettingsPageListener
import dk.telvetro.bilkatogo.util.getOrDefaultCompat
import dk.telvetro.bilkatogo.util.onNetworkResponse
import kotlinx.coroutines.launch

class NotificationSettingsViewModel : BaseViewModel() {

    /**
     * The adapter displays this list, pageItems exposes it, and getNotificationSettings refills it
     * after each successful load.
     */
    private val notificationSettingsPageItems = ArrayList<PageItem>()

    val notificationSettingsEventLiveData = SingleLiveData<Pair<NotificationSettingsPageEvents, Any?>>()

    /**
     * The listener is set before the adapter below is built, because the adapter reads
     * customPageEventListener when it is created.
     */
    init {
        customPageEventListener = object : NotificationSettingsPageListener {
            override fun onNotificationSettingsEvent(event: NotificationSettingsPageEvents, arg: Any?) {
                notificationSettingsEventLiveData.value = Pair(event, arg)
            }
        }
    }

    val adapter = object : GenericBindingAdapter<PageItem>(notificationSettingsPageItems, customPageEventListener) {
        override fun getLayoutId(position: Int, obj: PageItem): Int  {
            // Header objects use the header layout; switch items and any other page item use the
            // switch layout.
            return when (obj) {
                is DefaultSwitchItem -> R.layout.item_default_switch
                is NotificationSettingsHeader -> R.layout.header_notification_settings
                else -> R.layout.item_default_switch
            }
        }
        override fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder =
                ViewHolderFactory.create(inflater, viewType, parent)
    }

    override fun initializeViewModel() {
        getNotificationSettings()
    }

    /**
     * Launches the update and discards the result, so the switch items are neither rebuilt nor
     * reverted afterwards.
     */
    fun setNotificationSettings(allowSms: Int) {
        viewModelScope.launch {
            serviceProvider.setNotificationsSettings(allowSms).onNetworkResponse()
        }
    }

    private fun getNotificationSettings() {
        viewModelScope.launch {
            val response = serviceProvider.getNotificationsSettings().onNetworkResponse()
            when (response) {
                is NotificationSettingsResponse -> {
                    val sendSms = getApplication<B2GApplication>().getString(R.string.receive_sms_notification)
                    // Only a stored value of 1 turns the switch on. A missing key defaults to 0,
                    // which gives off. A null settings map turns the comparison into null == 1,
                    // which is false, so it also gives off.
                    val isSmsOn = response.settings?.getOrDefaultCompat("sms_on_delivery", 0)?.toInt() == 1

                    val items = arrayListOf<PageItem>(
                            NotificationSettingsHeader(),
                            DefaultSwitchItem(sendSms, isSmsOn)
                    )

                    // The list is cleared and refilled, and the adapter is then told that
                    // items.size items, which is 2 here, were inserted at position 0.
                    notificationSettingsPageItems.clear()
                    notificationSettingsPageItems.addAll(items)
                    adapter.notifyItemRangeInserted(0, items.size)
                }
            }
        }
    }

    val pageItems get() = notificationSettingsPageItems

    /**
     * Each read builds a new vertical LinearLayoutManager that is not reversed.
     */
    val layoutManager get() = LinearLayoutManager(getApplication<B2GApplication>().applicationContext, LinearLayoutManager.VERTICAL, false)
}
