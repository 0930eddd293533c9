/*
 * Lists the report periods, each with a label string, a day count and a range name.
 */
package com.cyvafen.babytracker.utils.enums

import com.cyvafen.babytracker.R

enum class ReportMenu(val periodName: Int, val numberOfDays: Int, val rangeName: String) {
    SEVEN_DAYS(R.string.baby_tracker_last_7_days, 7, "week"),
    LAST_MONTH(R.string.baby_tracker_last_month, 30, "month"),
    FULL_REPORT(R.string.baby_tracker_full_report, 0, "fullReport");

    companion object {
        val reportPeriods: List<ReportMenu> get() = entries

        /**
         * Growth reports offer only the last entry, FULL_REPORT, so reordering the entries changes
         * this list.
         */
        fun getReportPeriodsForGrowth(): List<ReportMenu> = listOf(entries.last())
    }
}
