/*
 * notifySkillStatusChange pushes SkillStatus events into a PublishRelay, and getSkillStatusChanges
 * exposes that same relay as an Observable.
 */
package com.cyvafen.utilitiesandroid.eventbus

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class SkillUpdateBus {
    /**
     * PublishRelay keeps no last value, so subscribers only see updates sent after they subscribe.
     */
    private val skillUpdates: PublishRelay<SkillStatus> = PublishRelay.create()

    fun notifySkillStatusChange(skillUpdates: SkillStatus) {
        this.skillUpdates.accept(skillUpdates)
    }

    fun getSkillStatusChanges(): Observable<SkillStatus> = skillUpdates
}
