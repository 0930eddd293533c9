/*
 * Publishes assessment outcomes on one relay that subscribers read through events. Each notify
 * call emits one event at once. Only subscribers already attached receive it, since a PublishRelay
 * replays nothing.
 */
package com.cyvafen.answerskillmilestones

import com.jakewharton.rxrelay3.PublishRelay

class SkillMilestonesEventBus {
    private val relay = PublishRelay.create<Events>()

    val events get() = relay

    fun notifyAssessmentCompleted(
        skillId: Int,
        skillName: String,
        totalMilestonesInSkill: Int,
        completedMilestones: Int,
        updatedPercentile: Double? = null
    ) {
        relay.accept(
            Events.AssessmentSubmittedEvent(
                skillId = skillId,
                skillName = skillName,
                totalMilestonesInSkill = totalMilestonesInSkill,
                completedMilestones = completedMilestones,
                updatedPercentile = updatedPercentile
            )
        )
    }

    fun notifyAssessmentDismissed() {
        relay.accept(Events.AssessmentDismissedEvent)
    }

    sealed class Events {
        object AssessmentDismissedEvent : Events()
        /**
         * skillId is private, so subscribers cannot read it, yet it still counts in the data
         * class's equals and hashCode.
         */
        data class AssessmentSubmittedEvent(
            private val skillId: Int,
            val skillName: String,
            val totalMilestonesInSkill: Int,
            val completedMilestones: Int,
            val updatedPercentile: Double?
        ) : Events()
    }
}
