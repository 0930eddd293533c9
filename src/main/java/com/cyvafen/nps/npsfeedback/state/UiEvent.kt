/*
 * Events the feedback screen sends: tapping an answer by id, sending with the comment text,
 * closing, and comment focus changes.
 */
package com.cyvafen.nps.npsfeedback.state

sealed interface UiEvent {
    data class OnAnswerClicked(val answerId: Int): UiEvent
    data class OnSendAnswers(val comment: String): UiEvent
    data object Close: UiEvent
    /** The view-based feedback screen's comment field. */
    data class OnCommentTyped(val comment: String): UiEvent
    data class OnCommentFocus(val hasFocus: Boolean): UiEvent
}
