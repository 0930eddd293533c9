/*
 * Sealed set of places a go-premium dialog can be opened from.
 */
package com.cyvafen.dap.activity.events

sealed class GoPremiumDialogDestination {
    object ActivityDetail : GoPremiumDialogDestination()
    object TodayPlan : GoPremiumDialogDestination()
}
