package com.cyvafen.vidas

import com.cyvafen.model.events.eventvalues.Source
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The free plan's "vidas": how many activities the user may still unlock, kept in step with the
 * backend.
 */
interface IVidasStore {

    /**
     * The last count fetched; -1 until the first fetch.
     */
    var remainingVidas: Int

    fun userHasRemainingActivities(): Boolean

    fun fetchConfig()

    fun remainingVidasChanges(): Observable<Int>

    fun getLives(): Observable<Int>

    /**
     * Spends one vida on the activity; emits the count left.
     */
    fun unlockActivity(activityId: Int, source: Source): Single<Int>

    fun extraLifeClaimed(): Observable<Unit>
}
