/*
 * Drives the progress summary screen. loadResults stores the source, logs a screen-view event and
 * starts collecting area results from the repository into one State flow. Clicks reach
 * dispatchUiAction, which logs analytics where needed and sends one-shot Effects on a separate
 * shared flow.
 */
package com.cyvafen.initialassessment.ia.summary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.helper.UserExperienceHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

class SummaryViewModel(
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
    private val summaryRepository: SummaryRepository,
    internal val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The baby name is read from prefs once, when the view model is built.
     */
    internal val _state = MutableStateFlow(State(babyName = babyPrefs.babyName))
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * The shared flow has no replay, so an effect emitted while nothing collects is dropped
     * instead of queued.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Nothing loads in init, so the screen must call this for areas to appear.
     */
    fun loadResults(source: Source) {
        _state.update { it.copy(source = source) }
        sendShownReportEvent(source)
        loadAreaSummary()
    }

    private fun loadAreaSummary() {
        viewModelScope.launch(ioDispatcher){
            // onStart sets loading and clears the error before each collection, so a retry after a
            // failure shows the spinner again.
            summaryRepository.areasSkillSummary()
                .onStart {_state.update { it.copy(isLoading = true, error = false) } }
                .collect { result ->
                    result.fold(
                        onSuccess = { area ->
                            viewModelScope.launch (ioDispatcher){
                                // A success clears both flags and replaces the stored areas with
                                // the newly emitted list.
                                _state.update { it.copy(
                                    isLoading = false,
                                    error = false,
                                    areas = area
                                ) }
                            }
                        },
                        onFailure = { error ->
                            Timber.tag("loadAreaSummary").e(error)
                            _state.update { it.copy(isLoading = false, error = true) }
                        }
                    )
                }
        }
    }

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.OnCloseClicked -> postEffect(Effect.Close)
            UiAction.OnViewReportClicked -> {
                sendViewReportEvent()
                // The report click is logged first in both branches, then freemium users go to the
                // premium flow instead of the preview.
                if (userExperienceHelper.isFreemiumVidas) {
                    postEffect(Effect.OpenPremiumProcess())
                } else {
                    postEffect(Effect.OpenPreviewReport())
                }
            }

            // A retry runs the same repository collection as the first load.
            UiAction.OnRetryClicked -> loadAreaSummary()
        }
    }

    private fun sendViewReportEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.VIEW_PROGRESS_REPORT,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        )
    }

    private fun sendShownReportEvent(source: Source) {
        // The source's value is sent as the SOURCE parameter to both providers.
        eventLogger.logView(
            event = AnalyticEvent.S_PROGRESS_SUMMARY,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.SOURCE to source.value)
        )
    }

    /**
     * Emitting in its own coroutine on the main dispatcher keeps callers from suspending.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    companion object
}
