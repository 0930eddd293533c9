/*
 * Predicate that matches only MarkMilestonesDialogDestination.ActivityDetail; because it uses an
 * is check, any instance of that subtype or its subclasses passes.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import com.cyvafen.utilitiesandroid.eventbus.milestones.MarkMilestonesDialogDestination

internal object MarkMilestonesActivityDetailFilter : (MarkMilestonesDialogDestination) -> Boolean {
    override fun invoke(destination: MarkMilestonesDialogDestination): Boolean {
        return destination is MarkMilestonesDialogDestination.ActivityDetail
    }
}
