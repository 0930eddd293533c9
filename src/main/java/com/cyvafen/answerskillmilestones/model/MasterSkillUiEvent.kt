/*
 * Inputs to the master-skill screen: load one skill's milestones, or mark that skill completed for
 * a baby.
 */
package com.cyvafen.answerskillmilestones.model

import com.cyvafen.model.events.eventvalues.Source

sealed class MasterSkillUiEvent {
    data class LoadMilestones(
        val skillId: Int
    ) : MasterSkillUiEvent()

    data class MarkSkillCompleted(
        val skillId: Int,
        val babyId: Int,
        val babyAge: Int,
        val source: Source
    ) : MasterSkillUiEvent()
}
