/*
 * Relays a signal with no payload from callers of updatedMilestones to subscribers of
 * updatedMilestonesChanges.
 */
package com.cyvafen.milestones.update.event

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class UpdateMilestonesEventBus {
    /**
     * PublishRelay delivers only to observers already subscribed and never completes or errors.
     */
    private val relay = PublishRelay.create<Unit>()

    fun updatedMilestones() {
        relay.accept(Unit)
    }

    fun updatedMilestonesChanges(): Observable<Unit> {
        return relay
    }
}
