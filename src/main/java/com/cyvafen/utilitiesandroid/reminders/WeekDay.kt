/*
 * Turns a list of numeric day ids into one comma-separated string of short day names. It uses a
 * sealed set of day objects numbered 1 to 7, plus an All entry numbered 8 that expands to the
 * whole week.
 */
package com.cyvafen.utilitiesandroid.reminders

sealed class WeekDay(val id: Int, val dayName: String) {

    companion object {

        /**
         * Keeps input order and duplicates and skips unknown ids, so [8, 1] gives all seven names
         * followed by Mon again; joinToString uses its default ", " separator.
         */
        fun getSelectedDays(days: List<Int>): String {
            val weekDays = mutableListOf<WeekDay>()
            days.forEach {
                weekDays.addAll(fromNumber(it))
            }
            return weekDays.map { it.dayName }.joinToString()
        }

        /**
         * Returns a list rather than a single day so that All can expand to seven entries and an
         * unknown number to none.
         */
        private fun fromNumber(number: Int): List<WeekDay> = when (number) {
            Monday.id -> listOf(Monday)
            Tuesday.id -> listOf(Tuesday)
            Wednesday.id -> listOf(Wednesday)
            Thursday.id -> listOf(Thursday)
            Friday.id -> listOf(Friday)
            Saturday.id -> listOf(Saturday)
            Sunday.id -> listOf(Sunday)
            All.id -> listOf(
                Monday,
                Tuesday,
                Wednesday,
                Thursday,
                Friday,
                Saturday,
                Sunday
            )
            else -> listOf()
        }
    }

    data object Monday : WeekDay(1, "Mon")
    data object Tuesday : WeekDay(2, "Tue")
    data object Wednesday : WeekDay(3, "Wed")
    data object Thursday : WeekDay(4, "Thu")
    data object Friday : WeekDay(5, "Fri")
    data object Saturday : WeekDay(6, "Sat")
    data object Sunday : WeekDay(7, "Sun")
    data object All : WeekDay(8, "All")
}
