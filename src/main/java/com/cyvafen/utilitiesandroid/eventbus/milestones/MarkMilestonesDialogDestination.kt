/*
 * Sealed set of three singleton destinations: ActivityDetail, RecommendedActivity and TodayPlan,
 * matched by identity.
 */
package com.cyvafen.utilitiesandroid.eventbus.milestones

sealed class MarkMilestonesDialogDestination {
    object ActivityDetail : MarkMilestonesDialogDestination()
    object RecommendedActivity : MarkMilestonesDialogDestination()
    object TodayPlan : MarkMilestonesDialogDestination()
}
