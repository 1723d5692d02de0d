/*
 * Maps time slot states to integer codes: Available is 1 and SoldOut is 4.
 */
package dk.telvetro.bilkatogo.model

enum class TimeSlotStatus(val value: Int) {
    Available(1),
    SoldOut(4)
}
