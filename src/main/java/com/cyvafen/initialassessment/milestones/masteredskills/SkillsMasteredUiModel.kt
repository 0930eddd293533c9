/*
 * Three states of one milestones load, which the view model turns into UI actions.
 */
package com.cyvafen.initialassessment.milestones.masteredskills

import com.cyvafen.model.skill.MasterMilestonesResponse

sealed class SkillsMasteredUiModel {
    object Loading : SkillsMasteredUiModel()
    data class Completed(val response: MasterMilestonesResponse) : SkillsMasteredUiModel()
    data class Error(val error: Throwable) : SkillsMasteredUiModel()
}
