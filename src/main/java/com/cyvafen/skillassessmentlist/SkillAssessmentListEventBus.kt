/*
 * Passes skill-assessment list events through a PublishRelay. Subscribers to getEvents receive
 * only events posted after they subscribe, and the relay never sends completion or errors.
 */
package com.cyvafen.skillassessmentlist

import com.jakewharton.rxrelay3.PublishRelay

class SkillAssessmentListEventBus {
    private val relay: PublishRelay<EventType> = PublishRelay.create()

    sealed class EventType {
        data class SkillAssessmentCompleted(
            val skillId: Int,
            val totalMilestonesInSkill: Int,
            val completedMilestones: Int,
        ) : EventType()

        object AllAssessmentsCompleted : EventType()

        object AssessmentCanceled : EventType()
    }

    fun postEvent(event: EventType) {
        relay.accept(event)
    }

    fun getEvents(): PublishRelay<EventType> = relay
}
