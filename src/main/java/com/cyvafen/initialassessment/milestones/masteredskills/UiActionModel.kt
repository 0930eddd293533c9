/*
 * One-shot UI actions that the mastered-skills view model posts; Error is only a namespace object,
 * so its two snackbar classes are direct UiActionModel subtypes.
 */
package com.cyvafen.initialassessment.milestones.masteredskills

import com.cyvafen.model.skill.Milestone

sealed class UiActionModel {
    data class ShowLoadingIndicator(val show: Boolean) : UiActionModel()
    data class MarkingCompletedIndicator(val completed: Boolean) : UiActionModel()
    data class SetMilestones(val milestones: List<Milestone>) : UiActionModel()
    object ShowNextSkill : UiActionModel()
    object HideContent: UiActionModel()

    object Error {
        data class ErrorSnackBar(val show: Boolean): UiActionModel()
        data class NoNetSnackBar(val show: Boolean): UiActionModel()
    }
}
