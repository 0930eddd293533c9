/*
 * Predicate that keeps only go-premium destinations of the ActivityDetail subtype; the is check
 * lets any instance of it pass.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import com.cyvafen.utilitiesandroid.eventbus.GoPremiumDialogDestination

internal object GoPremiumActivityDetailFilter : (GoPremiumDialogDestination) -> Boolean {
    override fun invoke(destination: GoPremiumDialogDestination): Boolean {
        return destination is GoPremiumDialogDestination.ActivityDetail
    }
}
