/*
 * Events the skill detail screen reacts to; only LoadSkill carries data, the baby and skill ids to
 * load.
 */
package com.cyvafen.skilldetail.model

sealed class SkillDetailUiEvent {
    object BackPressed : SkillDetailUiEvent()
    data class LoadSkill(val babyId: Int, val skillId: Int) : SkillDetailUiEvent()
    object SkillDescriptionExpanded : SkillDetailUiEvent()
    object SkillDescriptionCollapsed : SkillDetailUiEvent()
}
