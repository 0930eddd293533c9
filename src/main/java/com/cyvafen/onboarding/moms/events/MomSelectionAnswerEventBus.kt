package com.cyvafen.onboarding.moms.events

import com.jakewharton.rxrelay3.PublishRelay
import kotlin.Unit

class MomSelectionAnswerEventBus {
    /**
     * PublishRelay never replays past values and never terminates, so subscribers only receive
     * emissions made after subscribing.
     */
    private val relay = PublishRelay.create<Unit>()

}
