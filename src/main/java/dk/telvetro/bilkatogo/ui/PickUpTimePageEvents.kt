/*
 * Declares twelve pick-up time page event constants, with no fields or methods.
 */
package dk.telvetro.bilkatogo.ui

enum class PickUpTimePageEvents {
    OnDaySelect,
    OnIntervalSelect,
    OnDateSaved,
    OnCancel,
    OnStoreClick,
    OnDatesLoaded,
    OnDatesLoadFail,
    OnNoDatesAvailable,
    OnHideIntervals,
    OnShowTimeSlotInfo,
    OnSaveDateStart,
    OnHideTimeSlotInfo

}
