/*
 * Runs the NPS feedback screen. loadOptions stores the answer options along with the survey id and
 * score. The user then toggles one option and edits a comment. sendAnswers posts the choice, logs
 * an analytics event if the post succeeds, and closes the survey through the event bus. Every
 * state change goes through updateState, which writes uiState and emits it on the main dispatcher.
 */
package com.cyvafen.nps.npsfeedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.nps.npsfeedback.state.UiState
import com.cyvafen.nps.repository.NpsRepository
import com.cyvafen.utilitiesandroid.eventbus.NpsAction
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class NpsFeedbackViewModel(
    private val npsRepository: NpsRepository,
    private val eventLogger: IEventLogger,
    private val npsEventBus: NpsEventBus,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) :
    ViewModel() {

    /**
     * Base for the copy-based updates; only updateState reassigns it, and it feeds both the flow
     * and the values that get sent.
     */
    private var uiState: UiState = UiState()
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(uiState)
    val state: StateFlow<UiState> = _state.asStateFlow()

    fun closeNps() {
        npsEventBus.accept(NpsAction.Close)
    }

    private fun logNpsOptionSubmitEvent(comment: String) {
        val props = mutableMapOf<EventParam, Any>()
        // Zero stands for no option chosen, so the option id is then left out of the event.
        if (uiState.selectedAnswerId != 0) props[EventParam.OPTION_ID] =
            uiState.selectedAnswerId
        if (comment.isNotBlank()) props[EventParam.COMMENT] = comment
        props[EventParam.NPS_SCORE] = uiState.score

        eventLogger.logEvent(
            event = AnalyticEvent.NPS_OPTION_SUBMIT,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            props
        )
    }

    fun loadOptions(surveyId: Int, score: Int) {
        viewModelScope.launch(ioDispatcher) {
            // Success destructures the result value and keeps only its second component, the
            // options, as the answer list.
            npsRepository.getOptions().collect { result ->
                result.onSuccess { (_, options) ->
                    withContext(mainDispatcher) {
                        updateState(
                            uiState.copy(
                                answers = options,
                                surveyId = surveyId,
                                score = score
                            )
                        )
                    }
                }
                result.onFailure {
                    Timber.tag("loadNpsOptions").e(it)
                }
            }
        }
    }

    fun sendAnswers(comment: String) {
        viewModelScope.launch(ioDispatcher) {
            // A selection of zero and an empty comment are both sent as null.
            npsRepository.sendAnswers(
                surveyId = uiState.surveyId,
                selectedAnswerId = if (uiState.selectedAnswerId == 0) null else uiState.selectedAnswerId,
                comment = comment.ifEmpty { null },
            ).collect { result ->
                result.onSuccess {
                    // The analytics event is logged only when sending succeeds; a failure is only
                    // written to the log.
                    logNpsOptionSubmitEvent(comment)
                }
                result.onFailure {
                    Timber.tag("NpsFeedback").e(it)
                }
            }
            // Runs once the flow finishes, so the survey closes after either outcome.
            closeNps()
        }
    }

    fun updateComment(comment: String) = updateState(uiState.copy(comment = comment))

    fun toggleSelectedAnswer(answerId: Int) {
        updateState(
            uiState.copy(
                selectedAnswerId = if (answerId == uiState.selectedAnswerId) {
                    0
                } else {
                    answerId
                }
            )
        )
    }

    private fun updateState(newState: UiState) {
        // Each update starts its own launch on the main dispatcher, so callers on the io
        // dispatcher can request changes too.
        viewModelScope.launch(mainDispatcher) {
            uiState = newState
            _state.emit(uiState)
        }
    }

    companion object
}
