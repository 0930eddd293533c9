/*
 * UI state for the questionnaire: Loading, Error carrying the throwable, or Completed with the
 * first baby's skill and an optional second.
 */
package com.cyvafen.initialassessment.milestones

import com.cyvafen.model.initialassessment.IASkill

sealed class IAQuestionnaireUIModel {
    data class Completed(val baby1Skill: IASkill, val baby2Skill: IASkill?): IAQuestionnaireUIModel()
    data class Error(val error: Throwable) : IAQuestionnaireUIModel()
    object Loading : IAQuestionnaireUIModel()
}
