/*
 * Carries a payload-free skill-mastered signal; subscribers to bus get only signals sent after
 * they subscribe.
 */
package com.cyvafen.answerskillmilestones

import com.jakewharton.rxrelay3.PublishRelay

class MasterSkillEventBus {

    private val relay = PublishRelay.create<Unit>()

    val bus: PublishRelay<Unit> = relay

    fun notifySkillMastered() {
        relay.accept(Unit)
    }
}
