/*
 * Broadcasts answer-selected signals. PublishRelay replays nothing, so only listeners subscribed
 * when an answer is picked receive it.
 */
package com.cyvafen.onboarding.moms.events

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import kotlin.Unit

class MomSelectionAnswerEventBus {
    private val relay = PublishRelay.create<Unit>()

    fun answerSelected() = relay.accept(Unit)

    fun onAnswerSelectedListener(): Observable<Unit> = relay
}
