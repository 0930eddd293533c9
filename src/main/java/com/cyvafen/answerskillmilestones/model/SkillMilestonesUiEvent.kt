/*
 * Inputs to the skill-milestones screen: load one skill's milestones for a baby, or save the
 * answers to them.
 */
package com.cyvafen.answerskillmilestones.model

import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.MilestoneAnswer

sealed class SkillMilestonesUiEvent {
    data class LoadSkillMilestones(
        val babyId: Int,
        val skillId: Int
    ) : SkillMilestonesUiEvent()

    /**
     * Carries every answer in one event, tagged with the area and the source.
     */
    data class SaveMilestonesBtnClick(
        val babyId: Int,
        val skillId: Int,
        val answers: List<MilestoneAnswer>,
        val area: CyvafenArea,
        val source: Source
    ) : SkillMilestonesUiEvent()
}
