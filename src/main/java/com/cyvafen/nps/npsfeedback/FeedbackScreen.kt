/*
 * Shows the survey feedback form and wires it to NpsFeedbackViewModel. The public function asks
 * the model to load the options for the survey and score, collects its state and turns each
 * UiEvent into a model call. The private content function keeps only the comment being typed,
 * which it hands over when the send button is pressed.
 */
package com.cyvafen.nps.npsfeedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.nps.npsfeedback.components.AnswerComponent
import com.cyvafen.nps.npsfeedback.components.HeaderComponent
import com.cyvafen.nps.npsfeedback.components.TextFieldComponent
import com.cyvafen.nps.npsfeedback.fakedata.fakeFeedbackData
import com.cyvafen.nps.npsfeedback.state.UiEvent
import com.cyvafen.nps.npsfeedback.state.UiState
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * The feedback step of the survey for a score of 8 or less: the options for [surveyId], one of
 * which may be chosen, a comment, and a button that sends both.
 */
@Composable
fun FeedbackScreen(surveyId: Int, score: Int, model: NpsFeedbackViewModel = hiltViewModel()) {
    // Keyed on surveyId and score, so the options are loaded on first composition and again only
    // when either value changes, not on every recomposition.
    LaunchedEffect(key1 = surveyId, key2 = score) {
        model.loadOptions(surveyId, score)
    }
    val state by model.state.collectAsState()
    // The when covers every UiEvent the content can send; the typing and focus events need no
    // model call, because the comment stays in local state until it is sent.
    FeedbackScreenContent(state) { event ->
        when (event) {
            is UiEvent.OnAnswerClicked -> model.toggleSelectedAnswer(event.answerId)
            is UiEvent.OnSendAnswers -> model.sendAnswers(event.comment)
            UiEvent.Close -> model.closeNps()
            is UiEvent.OnCommentTyped, is UiEvent.OnCommentFocus -> Unit
        }
    }
}

@Composable
private fun FeedbackScreenContent(state: UiState, onUiEvent: (UiEvent) -> Unit) {
    // The comment is read from state.comment once, on first composition. Later states do not
    // replace what the user has typed.
    var comment by remember { mutableStateOf(state.comment) }
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        HeaderComponent(modifier = Modifier.fillMaxWidth(), onCloseClick = { onUiEvent(UiEvent.Close) })
        // An answer is checked only when its id equals state.selectedAnswerId, so at most one
        // shows as checked when ids are distinct.
        state.answers.forEach { answer ->
            AnswerComponent(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 4.dp)
                    .fillMaxWidth(),
                answer = answer.description,
                isChecked = answer.id == state.selectedAnswerId,
                onQuestionClick = { onUiEvent(UiEvent.OnAnswerClicked(answer.id)) }
            )
        }
        TextFieldComponent(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            comment = comment
        ) { comment = it }
        // The button does not depend on a selection; it sends whatever comment is typed, including
        // an empty one.
        Button(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = { onUiEvent(UiEvent.OnSendAnswers(comment)) }
        ) {
            // The label comes from the utilities module's resources, imported here as UtilitiesR.
            Text(text = stringResource(id = UtilitiesR.string.submit_button))
        }
    }
}

@Preview
@Composable
private fun FeedbackScreenPreview() {
    // The preview uses fakeFeedbackData and a no-op handler, so taps in it change nothing.
    FeedbackScreenContent(fakeFeedbackData) { }
}
