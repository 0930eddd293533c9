/*
 * Screen inputs for the presenter: load an area's skills for a baby, or open a clicked skill.
 */
package com.cyvafen.milestones.allskills

import com.cyvafen.model.skill.Skill

sealed class AreaSkillsUiEvent {
    data class LoadAreaSkills(val areaId: Int, val babyId: Int) : AreaSkillsUiEvent()
    data class SkillClicked(val skill: Skill) : AreaSkillsUiEvent()
}
