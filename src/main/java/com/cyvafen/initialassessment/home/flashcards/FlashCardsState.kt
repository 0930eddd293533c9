/*
 * Screen states for the flash cards view, emitted by the view model: cards to render, a loading
 * flag, or a failure flag.
 */
package com.cyvafen.initialassessment.home.flashcards

import com.cyvafen.model.skill.Milestone

sealed class FlashCardsState {
    data class RenderCards(
        val milestones: List<Milestone>,
        val skillName: String
    ) : FlashCardsState()

    data class Loading(val show: Boolean) : FlashCardsState()

    data class Failure(val showError: Boolean) : FlashCardsState()
}
