/*
 * Maps a day count to a report range name, defaulting to the full report, and offsets a timer
 * notification id by child id.
 */
package com.cyvafen.babytracker.utils.extension

import com.cyvafen.babytracker.utils.enums.ReportMenu

fun Int.getDownloadRange(): String {
    return when(this){
        ReportMenu.SEVEN_DAYS.numberOfDays -> ReportMenu.SEVEN_DAYS.rangeName
        ReportMenu.LAST_MONTH.numberOfDays -> ReportMenu.LAST_MONTH.rangeName
        else -> ReportMenu.FULL_REPORT.rangeName
    }
}

fun Int.getTimerNotificationId(childId: Int) = this + childId
