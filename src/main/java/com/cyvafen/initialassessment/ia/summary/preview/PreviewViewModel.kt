/*
 * Removes earlier reports when created, then loads the progress report from the repository on the
 * IO dispatcher and folds each Result into one State flow holding the file, loading and error
 * flags. UI events arrive through dispatchUiAction: retry reloads, while close and share become
 * one-shot Effects emitted on the main dispatcher. Sharing reads the file from the current state.
 */
package com.cyvafen.initialassessment.ia.summary.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.initialassessment.ia.summary.preview.state.Effect
import com.cyvafen.initialassessment.ia.summary.preview.state.State
import com.cyvafen.initialassessment.ia.summary.preview.state.UiAction
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class PreviewViewModel(
    private val previewRepository: PreviewRepository,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * All writes go through update, which applies each change atomically so that concurrent
     * collectors do not overwrite each other.
     */
    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    init {
        // Old reports are removed first; the new report is loaded once that finishes.
        deletePreviousReports()
    }

    /**
     * Each call starts its own collection and does not cancel any earlier one.
     */
    private fun getProgressReport() {
        viewModelScope.launch(ioDispatcher) {
            previewRepository.getProgressReport()
                .onStart {
                    // Only the loading flag changes here, so on retry the previous file and error
                    // stay in state until a result arrives.
                    _state.update { state -> state.copy(isLoading = true) }
                }
                .collect { result ->
                    result.onFailure { error ->
                        Timber.tag("getProgressReport").e(error)

                        // A failure drops any earlier file; the next success resets error.
                        _state.update { state ->
                            state.copy(
                                file = null,
                                isLoading = false,
                                error = true
                            )
                        }

                    }

                    // Only one of onFailure and onSuccess runs for a given Result.
                    result.onSuccess { file ->
                        _state.update { state ->
                            state.copy(
                                file = file,
                                isLoading = false,
                                error = false
                            )
                        }
                    }
                }
        }
    }

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.OnRetryClick -> {
                // Retry only reloads and does not delete previous reports again.
                getProgressReport()
            }

            UiAction.OnCloseClick -> {
                postEffect(Effect.Close)
            }

            UiAction.OnShareReportClick -> {
                // Requires a loaded report. While loading, or after a failure, file is null and
                // nothing is shared.
                val file = state.value.file ?: return
                sendShareReportEvent()
                postEffect(Effect.ShareReport(file))
            }
        }
    }

    private fun sendShareReportEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.SHARE_PROGRESS_REPORT,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    private fun deletePreviousReports() {
        viewModelScope.launch(ioDispatcher) {
            previewRepository.deletePreviousReports().collect {
                // Loads once for each value the delete flow emits, so an empty flow loads nothing.
                getProgressReport()
            }
        }
    }

    private fun postEffect(effect: Effect) {
        // Launching lets dispatchUiAction stay non-suspending while emit waits for collectors.
        viewModelScope.launch(mainDispatcher) { _effect.emit(effect) }
    }

    companion object
}
