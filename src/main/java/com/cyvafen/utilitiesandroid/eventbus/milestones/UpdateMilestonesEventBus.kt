/*
 * Passes booleans from updatedMilestones straight to current subscribers of
 * updatedMilestonesChanges.
 */
package com.cyvafen.utilitiesandroid.eventbus.milestones

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class UpdateMilestonesEventBus {

    /**
     * A PublishRelay keeps no last value, so late subscribers miss earlier flags.
     */
    private val relay = PublishRelay.create<Boolean>()

    fun updatedMilestones(updated: Boolean) {
        relay.accept(updated)
    }

    fun updatedMilestonesChanges(): Observable<Boolean> = relay
}
