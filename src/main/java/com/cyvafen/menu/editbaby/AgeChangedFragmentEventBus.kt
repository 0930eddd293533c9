/*
 * Carries the two assessment button events from whoever posts them to every current subscriber of
 * one shared relay.
 */
package com.cyvafen.menu.editbaby

import com.jakewharton.rxrelay3.PublishRelay

class AgeChangedFragmentEventBus {
    sealed class Event {
        object UpdateAssessmentClicked : Event()
        object ResetAssessmentClicked : Event()
    }

    /**
     * A PublishRelay replays nothing, so subscribers only see events posted after they subscribe,
     * and it never terminates.
     */
    private val relay = PublishRelay.create<Event>()

    fun notifyBabyAgeChanged(event: Event) {
        relay.accept(event)
    }

    fun getEventBus(): PublishRelay<Event> {
        return relay
    }
}
