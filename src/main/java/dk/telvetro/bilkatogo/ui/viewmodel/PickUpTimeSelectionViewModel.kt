/*
 * Loads the available delivery dates from the service and turns them into two lists: a day grid
 * that starts with weekday header entries, and the pick-up intervals of the chosen day. Both
 * adapters share the customPageEventListener built in init, so taps on a day or an interval come
 * back to onPickUpTimeEvent. That handler rewrites the statuses in the shared days and hours
 * lists, notifies the adapters and then posts the event to pickUpTimeEventLiveData for the screen.
 * Saving reads the Selected day and interval back out of those same lists, and analytics counts
 * come from getIntervalStatusSize for each status.
 */
package dk.telvetro.bilkatogo.ui.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import dk.telvetro.bilkatogo.R
import dk.telvetro.bilkatogo.analytics.AnalyticsHelper
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.model.Address
import dk.telvetro.bilkatogo.model.AvailableDatesResponse
import dk.telvetro.bilkatogo.model.DateTime
import dk.telvetro.bilkatogo.model.PickUpInterval
import dk.telvetro.bilkatogo.model.SingleLiveData
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem
import dk.telvetro.bilkatogo.model.uimodel.CustomGridLayoutManager
import dk.telvetro.bilkatogo.model.uimodel.ViewHolderFactory
import dk.telvetro.bilkatogo.ui.PickUpTimePageEvents
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter
import dk.telvetro.bilkatogo.ui.listener.PickUpTimePageListener
import dk.telvetro.bilkatogo.util.DayOfWeek
import dk.telvetro.bilkatogo.util.Device
import dk.telvetro.bilkatogo.util.getCurrentAddress
import dk.telvetro.bilkatogo.util.getDayOfWeek
import dk.telvetro.bilkatogo.util.getSelectedDate
import dk.telvetro.bilkatogo.util.onNetworkResponse
import kotlinx.coroutines.launch

/**
 * ViewModel for the PickupTime screen.
 */
class PickUpTimeSelectionViewModel : BaseViewModel() {

    /**
     * One status set is used for both days and intervals, and selection is stored only in these
     * fields; no separate index of the chosen day or time is kept.
     */
    enum class PickUpDateStatus {
        Selectable,
        UnSelectable,
        Selected,
        AvailableAndSelectable,
        Disabled,
        SoldOut
    }

    /**
     * The adapters are built on these exact list instances, so the code only changes them in place
     * with clear and addAll. Assigning a new list would leave the adapters showing the old one.
     */
    private var days = ArrayList<DateTime>()
    private var hours = ArrayList<PickUpInterval>()

    /**
     * The second value of the pair depends on the event. OnDaySelect and OnIntervalSelect carry a
     * list whose first item is an Int position, OnHideIntervals carries a Boolean,
     * OnNoDatesAvailable carries the server message, and OnDatesLoaded carries a list of [any day
     * Selected, info of the Selected interval or null].
     */
    val pickUpTimeEventLiveData: SingleLiveData<Pair<PickUpTimePageEvents, Any?>> = SingleLiveData()

    lateinit var daysAdapter: GenericBindingAdapter<DateTime>
        private set

    lateinit var hoursAdapter: GenericBindingAdapter<PickUpInterval>
        private set

    /**
     * Passed unchanged to every analytics call as the page label.
     */
    var pageType = ""


    // LayoutManager for the interval list
    val hoursLayoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)

    // Custom recyclerview height for days Recyclerview
    val recyclerViewHeightDays: Float by lazy { Device.getCustomHeight(0.3f, 15f) }



    /**
     * Starts as true, and init sets it to true again. The getter below returns this mutable object
     * itself.
     */
    private val fulfillmentButtonVisible: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = true
        }
    }

    /**
     * Has no initializer, which Kotlin accepts because init always assigns it.
     */
    var twoLineDefaultItem: TwoLineDefaultItem

    fun isFulfillmentButtonVisible(): MutableLiveData<Boolean> = fulfillmentButtonVisible

    /**
     * The dates request is launched before the adapters are assigned further down.
     * populatePageItems uses both lateinit adapters, so it must not run until the end of this
     * block has set them.
     */
    init {
        getAvailableDeliveryDates()
        twoLineDefaultItem = getDeliveryOptionInfo()
        isFulfillmentButtonVisible().value = true
        customPageEventListener = object : PickUpTimePageListener {
            override fun onPickUpTimeEvent(event: PickUpTimePageEvents, arg: Any?) {
                when (event) {
                    PickUpTimePageEvents.OnDaySelect -> {
                        var showRemoveButton = false
                        var calculatedSoldInfo = 0
                        var calculatedSoldOut = 0
                        // Positions index the whole days list, header entries included, because
                        // the days adapter shows headers and dates from that same list.
                        val dayIndex = (arg as ArrayList<*>)[0] as Int
                        days.forEachIndexed { dIndex, day ->
                            if (day.status != PickUpDateStatus.UnSelectable && day.status != PickUpDateStatus.SoldOut) {
                                day.status =
                                    if (dIndex == dayIndex) PickUpDateStatus.Selected else PickUpDateStatus.AvailableAndSelectable
                                daysAdapter.notifyItemChanged(dIndex)
                                day.intervals.forEach {
                                    it.status = getTimeSlotStatus(it.availabilityBit)
                                }
                            }
                        }
                        // Swaps in the tapped day's interval objects. They are the same objects
                        // that saveDeliveryDate later finds through selectedDay.intervals.
                        hours.clear()
                        hours.addAll(days[dayIndex].intervals)
                        // A single interval takes the full row with one span; otherwise four
                        // intervals share a row.
                        hoursLayoutManager.spanCount = if (hours.size == 1) 1 else 4

                        // A lone interval with info text is selected automatically unless closed
                        // == 1, in which case it is shown as UnSelectable. The counters grow only
                        // if some day is Selected, so tapping a day that was itself skipped above
                        // leaves both counters at 0 in this branch.
                        if (hours.size == 1 && hours.first().info.isNullOrEmpty().not()) {
                            showRemoveButton = hours.first().closed == 1
                            if (days.any { it.status == PickUpDateStatus.Selected }) {
                                hours.forEach {
                                    it.status =
                                        if (showRemoveButton) PickUpDateStatus.UnSelectable else PickUpDateStatus.Selected
                                    getIntervalStatusSize(it.status).run {
                                        calculatedSoldInfo += first
                                        calculatedSoldOut += second
                                    }
                                }
                            }
                            // Posts OnHideIntervals(true) when the lone slot is open, and
                            // OnShowTimeSlotInfo with an empty list when it is closed. This order
                            // is the reverse of the one used in populatePageItems.
                            pickUpTimeEventLiveData.value =
                                Pair(PickUpTimePageEvents.OnHideIntervals, showRemoveButton.not())
                            pickUpTimeEventLiveData.value =
                                Pair(
                                    PickUpTimePageEvents.OnShowTimeSlotInfo,
                                    if (showRemoveButton) arrayListOf() else hours.first().info
                                )
                        } else {
                            // With several intervals, or one without info, nothing is preselected.
                            // Each slot is recomputed as selectable and not selected, and its
                            // share is added to the counts. For example, if getIntervalStatusSize
                            // gives (1,0) for two slots and (0,1) for one, the log receives 2 and
                            // 1.
                            hours.forEach {
                                it.status = getTimeSlotStatus(it.availabilityBit, true, false)
                                getIntervalStatusSize(it.status).run {
                                    calculatedSoldInfo += first
                                    calculatedSoldOut += second
                                }
                            }
                            pickUpTimeEventLiveData.value =
                                Pair(PickUpTimePageEvents.OnHideIntervals, false)
                        }

                        AnalyticsHelper.logViewDeliveryTimeslot(
                            getDeliveryAvailabilityText(
                                calculatedSoldInfo,
                                calculatedSoldOut
                            ),
                            deliveryType.value,
                            pageType
                        )
                        // The whole list is refreshed because its contents and length can change
                        // with the day.
                        hoursAdapter.notifyDataSetChanged()
                    }

                    // Marks only the tapped interval as selected. Every other interval is
                    // recomputed from its availabilityBit, so the earlier choice is cleared.
                    PickUpTimePageEvents.OnIntervalSelect -> {
                        val intervalIndex = (arg as ArrayList<*>)[0] as Int
                        hours.forEachIndexed { tIndex, time ->
                            val timeSelected = (intervalIndex == tIndex)
                            time.status = getTimeSlotStatus(time.availabilityBit, true, timeSelected)
                            hoursAdapter.notifyItemChanged(tIndex)
                        }
                    }

                    else -> {}
                }
                // Every event is forwarded with its original argument after the local handling,
                // including the ones not handled above.
                pickUpTimeEventLiveData.value = Pair(event, arg)
            }
        }

        // Header entries use the header layout; all other entries use the day cell layout.
        daysAdapter = object : GenericBindingAdapter<DateTime>(days, customPageEventListener) {
            override fun getLayoutId(position: Int, obj: DateTime): Int =
                if (obj.header) R.layout.section_pick_up_day_header else R.layout.section_pick_up_day_item

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder =
                ViewHolderFactory.create(inflater, viewType, parent)
        }

        hoursAdapter = object : GenericBindingAdapter<PickUpInterval>(hours, customPageEventListener) {
            override fun getLayoutId(position: Int, obj: PickUpInterval): Int =
                if (obj.type == "Single Interval") R.layout.section_single_pick_up_time else R.layout.section_pick_up_time_item

            override fun getViewHolder(
                inflater: LayoutInflater,
                viewType: Int,
                parent: ViewGroup
            ): RecyclerView.ViewHolder =
                ViewHolderFactory.create(inflater, viewType, parent)
        }

    }

    /**
     * Only an AvailableDatesResponse is handled; any other result from onNetworkResponse is
     * ignored. The page is still populated when there are no dates, and OnNoDatesAvailable is
     * posted only if the server also sends a non-empty message.
     */
    private fun getAvailableDeliveryDates() {
        viewModelScope.launch {
            val result = serviceProvider.getAvailableDeliveryDates().onNetworkResponse()
            if (result is AvailableDatesResponse) {
                populatePageItems(result)
                if (result.availableDates.isNullOrEmpty()) {
                    if (!result.msg.isNullOrEmpty()) {
                        pickUpTimeEventLiveData.value =
                            Pair(PickUpTimePageEvents.OnNoDatesAvailable, result.msg)
                    }
                }
            }
        }
    }

    /**
     * This runs once per view model from the dates request. It appends to days without clearing it
     * and notifies insertions from position 0, so both lists must be empty on entry.
     * availableIntervals must be non-null, because the !! below throws otherwise.
     */
    private fun populatePageItems(dates: AvailableDatesResponse) {
        var selectableDates = false
        var selectedDate = 0
        var selectedDateAvailability = PickUpDateStatus.UnSelectable

        // get the currently selected delivery date
        val today = getSelectedDate(dates)
        // Header entries come first, so the first real date sits at position dayHeaders.size.
        val dayHeaders = getApplication<B2GApplication>().resources.getStringArray(R.array.list_short_day_names)

        dayHeaders.forEach { day ->
            days.add(DateTime(date = day, header = true))
        }

        dates.availableIntervals!!.forEach {

            val day = DateTime(it.date)
            val dayIsSelected = (day.date == today)

            // A null or empty selected date makes every day and interval non-selectable.
            selectableDates = !today.isNullOrEmpty()

            // build the pick-up intervals of the day
            val pickUpTimes = it.intervals.map { interval ->
                PickUpInterval(
                    interval.intervalStart,
                    interval.intervalEnd,
                    interval.closed,
                    interval.orderBeforeTime,
                    if (it.intervals.count() == 1) "Single Interval" else "",
                    interval.info,
                    interval.availabilityBit,
                    interval.closedText
                )
            }
            day.intervals.addAll(pickUpTimes)
            // A day with no intervals is UnSelectable whatever its availabilityBit is. The day's
            // own availabilityBit decides the status of every other day.
            day.status =
                if (day.intervals.isNotEmpty()) getTimeSlotStatus(it.availabilityBit, selectableDates, dayIsSelected) else
                    PickUpDateStatus.UnSelectable
            // Stays UnSelectable if the selected date is not in the response, which turns off the
            // timeslot log at the end.
            if (day.date == today) {
                selectedDateAvailability = day.status
            }
            // Despite its name, selectedDate is a running sum of the first counter over all days
            // and is sent to the day-view log.
            getIntervalStatusSize(day.status).run {
                selectedDate += first
            }
            day.closedText = it.closedText
            days.add(day)
        }
        hours.clear()

        val selectedDay = days.firstOrNull { it.status == PickUpDateStatus.Selected }

        // Falls back to the first day that has intervals, and then to an empty list when no day
        // has any intervals.
        val intervals = selectedDay?.intervals
            ?: (days.firstOrNull { it.intervals.isNotEmpty() }?.intervals) ?: arrayListOf()

        // selectedDay and available time will be current selected slot
        hours.addAll(intervals)
        var calculatedSoldInfo = 0
        var calculatedSoldOut = 0
        // An interval counts as selected when its start and end equal the saved intervalStart and
        // intervalEnd. A null selected date disables all intervals, while an empty one leaves them
        // non-selectable.
        hours.forEach { interval ->
            val intervalSelected =
                interval.first == dates.intervalStart && interval.second == dates.intervalEnd
            interval.status = if (today == null) PickUpDateStatus.Disabled else getTimeSlotStatus(
                interval.availabilityBit, selectableDates,
                intervalSelected
            )

            getIntervalStatusSize(interval.status).run {
                calculatedSoldInfo += first
                calculatedSoldOut += second
            }
        }

        daysAdapter.notifyItemRangeInserted(0, days.size)
        hoursLayoutManager.spanCount = if (hours.size == 1) 1 else 4
        hoursAdapter.notifyItemRangeInserted(0, hours.size)

        // Same lone-interval rule as OnDaySelect. Here the statuses are overwritten after the
        // counters above were taken, so the counts reflect the statuses set before this override.
        if (hours.size == 1 && hours.first().info.isNullOrEmpty().not()) {
            val shouldBlock = hours.first().closed == 1
            if (days.any { it.status == PickUpDateStatus.Selected }) {
                hours.forEach {
                    it.status =
                        if (shouldBlock) PickUpDateStatus.UnSelectable else PickUpDateStatus.Selected
                }
                val timeSelected = if (shouldBlock) arrayListOf() else hours.first().info
                pickUpTimeEventLiveData.value =
                    Pair(PickUpTimePageEvents.OnShowTimeSlotInfo, timeSelected)
                pickUpTimeEventLiveData.value =
                    Pair(PickUpTimePageEvents.OnHideIntervals, shouldBlock.not())
            } else {
                // With no Selected day, the info is passed along with OnHideTimeSlotInfo instead
                // of being shown.
                pickUpTimeEventLiveData.value =
                    Pair(PickUpTimePageEvents.OnHideTimeSlotInfo, hours.first().info)
                pickUpTimeEventLiveData.value =
                    Pair(PickUpTimePageEvents.OnHideIntervals, true)
            }
        } else {
            pickUpTimeEventLiveData.value = Pair(PickUpTimePageEvents.OnHideIntervals, false)
        }

        val completeInterval = days.any { it.status == PickUpDateStatus.Selected }
        val currentTimeDialog = hours.firstOrNull { it.status == PickUpDateStatus.Selected }
        val showOk = arrayListOf(completeInterval, currentTimeDialog?.info)
        pickUpTimeEventLiveData.value = Pair(PickUpTimePageEvents.OnDatesLoaded, showOk)


        AnalyticsHelper.logViewDeliveryDay(
            getDeliveryAvailabilityText(
                selectedDate,
                calculatedSoldOut
            ), deliveryType.value, pageType
        )
        // For example, a selected date that is missing from the response, or whose day has no
        // intervals, logs only the day view.
        if (selectableDates && selectedDateAvailability != PickUpDateStatus.UnSelectable) {
            AnalyticsHelper.logViewDeliveryTimeslot(
                getDeliveryAvailabilityText(
                    calculatedSoldInfo,
                    calculatedSoldOut
                ), deliveryType.value, pageType
            )
        }

    }

    fun saveDeliveryDate(v: View) {

        // Both a Selected day and a Selected interval of that day must exist. Kotlin's first
        // throws NoSuchElementException if none matches, and only the view's enabled state is
        // checked here. isDateAndTimeSelected tests the same condition against hours.
        if (v.isEnabled && days.isNotEmpty()) {
            pickUpTimeEventLiveData.value =
                Pair(
                    PickUpTimePageEvents.OnSaveDateStart,
                    null
                )

            // Validate user has selected a date
            val selectedDay = days.first { it.status == PickUpDateStatus.Selected }
            // Validate user has selected a time
            val selectedTime = selectedDay.intervals.first { it.status == PickUpDateStatus.Selected }

            // Calls the overload that takes a callback. OnDateSaved and the analytics event follow
            // only a true result; on false, nothing is posted after OnSaveDateStart.
            saveDeliveryDate(
                selectedDay.date,
                selectedTime.first,
                selectedTime.second
            ) {
                if (it) {
                    val selectedDate = getDayOfWeek(selectedDay.date)
                    AnalyticsHelper.logSelectDelivery(
                        DayOfWeek.getDayOfWeekFromCalendar(selectedDate),
                        selectedTime.first + "-" + selectedTime.second
                    )
                    pickUpTimeEventLiveData.value =
                        Pair(
                            PickUpTimePageEvents.OnDateSaved,
                            null
                        )
                }
            }
        }
    }

    fun isDateAndTimeSelected(): Boolean {
        return days.any { it.status == PickUpDateStatus.Selected } &&
                hours.any { it.status == PickUpDateStatus.Selected }
    }

    /**
     * Each read builds a new seven-column manager with scrolling turned off, so the caller must
     * keep the instance it attaches.
     */
    val daysLayoutManager: GridLayoutManager
        get() {
            val dayLayoutManager =
                CustomGridLayoutManager((getApplication<B2GApplication>().applicationContext), 7)
            dayLayoutManager.isScrollEnabled = false
            return dayLayoutManager
        }


    fun onCancelButtonClick() {
        pickUpTimeEventLiveData.value =
            Pair(
                PickUpTimePageEvents.OnCancel,
                null
            )
    }

    fun onStoreClick(){
        pickUpTimeEventLiveData.value =
            Pair(
                PickUpTimePageEvents.OnStoreClick,
                null
            )
    }

    /**
     * Home delivery builds its title from the localized label plus zip code and city, with the
     * current address as the subtitle. Other facilities use the saved name and address. A null on
     * either side becomes the text "null" through toString.
     */
    private fun getDeliveryOptionInfo(): TwoLineDefaultItem {
        val resources = getApplication<B2GApplication>().resources
        val customer = B2GApplication.instance.getCustomer()
        val address = getCurrentAddress()
        var subTitle = customer.selectedZipcode + " " + customer.selectedCity

        return if (customer.deliveryAddress?.facility == Address.HD_FACILITY) {
            TwoLineDefaultItem(
                resources.getString(R.string.home_delivery) + ", " + subTitle,
                address,
                "icon_home",
                "outline_keyboard_arrow_right_24",
                0,
                true,
                "HdCheckoutDeliveryFormItem",
                null,
                false,
                R.color.colorDimmed,
                R.color.colorDimmed,
                null,
                null,
                false,
                3
            )

        } else {
            TwoLineDefaultItem(

                customer.deliveryAddress?.name.toString(),
                customer.deliveryAddress?.address.toString(),
                if (customer.deliveryAddress?.facility == Address.BILKA_FACILITY) "icon_bilka" else "baseline_location_on_24",
                "outline_keyboard_arrow_right_24", 0, true, "pickUpLocationItem",
                null, false, R.color.colorDimmed, R.color.colorDimmed,
                null, null, false, 3
            )
        }
    }
}
