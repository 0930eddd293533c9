/*
 * Sealed, so a when over these four destinations needs no else branch.
 */
package com.cyvafen.utilitiesandroid.eventbus

sealed class GoPremiumDialogDestination {
    data object Tap : GoPremiumDialogDestination()
    data object TodayPlan : GoPremiumDialogDestination()
    data object ActivityDetail : GoPremiumDialogDestination()
    data object NewActivityFromRecommended : GoPremiumDialogDestination()
}
