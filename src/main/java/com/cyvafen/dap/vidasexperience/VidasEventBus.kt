/*
 * Implements IVidasEventBus by exposing a BehaviorRelay of Int counts as an Observable.
 */
package com.cyvafen.dap.vidasexperience

import com.jakewharton.rxrelay3.BehaviorRelay
import com.cyvafen.vidas.IVidasEventBus
import io.reactivex.rxjava3.core.Observable

class VidasEventBus : IVidasEventBus {

    private val consumedActivitiesRelay: BehaviorRelay<Int> = BehaviorRelay.create()

    /**
     * distinct() drops any value a subscriber has already received, not only back-to-back repeats.
     */
    override fun consumedActivities(): Observable<Int> = consumedActivitiesRelay.distinct()
}
