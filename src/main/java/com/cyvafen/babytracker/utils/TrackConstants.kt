/*
 * Names three timer group ids taken from BabyTrackerTimerOptions entries, reading the breast-feed
 * and pumping ids from the left-side entries.
 */
package com.cyvafen.babytracker.utils

import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions

object TrackConstants {
    val SLEEP_TIMER_GROUP_ID = BabyTrackerTimerOptions.SLEEPING.groupId
    val BREAST_FEED_TIMER_GROUP_ID = BabyTrackerTimerOptions.LEFT_BREAST_FEED.groupId
    val PUMP_TIMER_GROUP_ID = BabyTrackerTimerOptions.LEFT_PUMPING.groupId
}
