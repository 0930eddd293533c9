/*
 * Lists the user events the milestones screen can send; a sealed interface lets a when over them
 * be exhaustive.
 */
package com.cyvafen.progress.milestones.state

import com.cyvafen.dto.initialassessment.Milestone

sealed interface UiAction {
    data object OnBackClicked: UiAction
    data class OnMarkAsCompletedClick(val milestone: Milestone) : UiAction
    data class OnUnMarkAsCompletedClick(val milestone: Milestone) : UiAction
    data class OnUpdateAgeOfAccomplishmentClick(val milestone: Milestone, val date: String): UiAction
}
