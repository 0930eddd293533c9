/*
 * Holds a process-wide hot stream that passes milestone updates from the milestones sheet to any
 * collector of events.
 */
package com.cyvafen.activitydetail.milestones

import com.cyvafen.model.activity.v4.ActivityDetail
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object MilestoneUpdateEventBus {
    /**
     * There is no replay and one spare buffer slot. An emission with no active collector is lost,
     * and tryEmit fails instead of suspending when a slow collector leaves the slot full.
     */
    private val _events = MutableSharedFlow<MilestoneUpdateEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<MilestoneUpdateEvent> = _events.asSharedFlow()

    fun postUpdate(activityId: Int, milestones: List<ActivityDetail.Activity.Milestone>?) {
        // This call never suspends, so plain UI code can make it; its Boolean result is not
        // checked.
        _events.tryEmit(MilestoneUpdateEvent(activityId, milestones))
    }
}
