/*
 * A closed set of user actions, so a when over UiAction must cover each case; only MilestoneClick
 * carries data, a milestone id and a done flag.
 */
package com.cyvafen.initialassessment.ia.state

sealed interface UiAction {
    data object FinishClick : UiAction
    data object NextSkillClick : UiAction
    data object PreviousSkillClick : UiAction
    data object FinishSkillsClick : UiAction
    data object StartAssessmentDialogStartClicked : UiAction
    data object StartAssessmentDialogDismissed : UiAction
    data class MilestoneClick(val milestoneId: Int, val done: Boolean) : UiAction
    data object OnLoaderNext : UiAction
}
