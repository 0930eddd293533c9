/*
 * A fixed UiState with five numbered answers and a sample comment, nothing selected and not
 * loading, for showing the feedback screen without real data.
 */
package com.cyvafen.nps.npsfeedback.fakedata

import com.cyvafen.model.nps.Answer
import com.cyvafen.nps.npsfeedback.state.UiState

val fakeFeedbackData = UiState(
    answers = listOf(
        Answer(1, "Activities are repetitive."),
        Answer(2, "Navigating the app is difficult."),
        Answer(3, "Too many technical issues or bugs."),
        Answer(4, "There are too many ads."),
        Answer(5, "Activities are not the appropriate level.")
    ),
    comment = "I like this app, but it's way too expensive.",
)
