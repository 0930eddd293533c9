/*
 * Stores each app section reported through notifyCurrentSection in a BehaviorRelay, which keeps
 * the most recent value and replays it to each new subscriber.
 */
package com.cyvafen.appkinedu.ui.main

import com.jakewharton.rxrelay3.BehaviorRelay
import com.cyvafen.utilitiesandroid.eventbus.IActiveSectionChangesEventBus

class ActiveSectionChangesEventBus : IActiveSectionChangesEventBus {
    private val relay = BehaviorRelay.create<IActiveSectionChangesEventBus.AppSection>()
    override fun notifyCurrentSection(section: IActiveSectionChangesEventBus.AppSection) {
        relay.accept(section)
    }

}
