/*
 * Gives the Danish weekday name for a Calendar day number.
 */
package dk.telvetro.bilkatogo.util

import java.util.Calendar

/**
 * The Danish names of the weekdays, by their Calendar.DAY_OF_WEEK number.
 */
enum class DayOfWeek(val calendarDay: Int, val dayName: String) {
    Monday(Calendar.MONDAY, "Mandag"),
    Tuesday(Calendar.TUESDAY, "Tirsdag"),
    Wednesday(Calendar.WEDNESDAY, "Onsdag"),
    Thursday(Calendar.THURSDAY, "Torsdag"),
    Friday(Calendar.FRIDAY, "Fredag"),
    Saturday(Calendar.SATURDAY, "Lørdag"),
    Sunday(Calendar.SUNDAY, "Søndag");

    /**
     * getDayOfWeekFromCalendar uses first, so a value outside 1 to 7 throws NoSuchElementException
     * instead of returning a name.
     */
    companion object {
        /**
         * The day name for a Calendar.DAY_OF_WEEK value (1 is Sunday, 7 is Saturday).
         */
        fun getDayOfWeekFromCalendar(calendarDay: Int): String =
            values().first { it.calendarDay == calendarDay }.dayName
    }
}
