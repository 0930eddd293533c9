/*
 * An immutable snapshot of the feedback screen; change it by copying it.
 */
package com.cyvafen.nps.npsfeedback.state

import com.cyvafen.model.nps.Answer

data class UiState(
    val loading: Boolean = false,
    val answers: List<Answer> = listOf(),
    val selectedAnswerId: Int = 0,
    val comment: String = "",
    val showError: Boolean = false,
    val surveyId: Int = 0,
    val score: Int = 0
){
    /**
     * Treats 0, the default, or any negative id as no answer chosen.
     */
    fun hasSelectedAnAnswer() = selectedAnswerId > 0
}
