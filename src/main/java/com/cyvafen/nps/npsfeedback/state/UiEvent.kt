package com.cyvafen.nps.npsfeedback.state

sealed interface UiEvent {
    data class OnAnswerClicked(val answerId: Int): UiEvent
    /**
     * The comment travels with the send event, not only in UiState.
     */
    data class OnSendAnswers(val comment: String): UiEvent
    data object Close: UiEvent
}
