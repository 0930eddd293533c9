/*
 * Loads one breastfeeding entry for a detail screen and lets the user delete it. Screen events
 * enter through dispatchUiAction, which starts repository flows on the IO dispatcher, and their
 * results update the single UiState flow the screen observes. A successful delete logs an
 * analytics event, clears the detail from state and then sends a one-off OnTrackDeleted effect on
 * the main dispatcher. Delete reads the entry id from the current state, so it only acts after a
 * fetch has stored a detail.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class BreastFeedDetailViewModel(
    private val babyPrefs: IBabyPrefs,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val eventLogger: IEventLogger,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Baby name and gender are read from prefs once, when the ViewModel is created, so later pref
     * changes do not reach this state.
     */
    private val _state = MutableStateFlow(
        UiState(
            babyName = babyPrefs.babyName,
            babyGender = babyPrefs.babyGender
        )
    )
    internal val uiState = _state.asStateFlow()

    /**
     * A default SharedFlow has no replay or buffer, so an effect emitted while nothing collects is
     * dropped.
     */
    private var _effect = MutableSharedFlow<Effect>()
    internal val effect = _effect.asSharedFlow()

    private fun getDetail(entryId: Int, isMetricSystem: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // Every result the flow emits updates the state. A failure is logged and only ends
            // the loading state.
            babyTrackerRepository.getBreastFeedTrackDetail(entryId)
                .onStart { _state.update { it.copy(isLoading = true) } }
                .collect { result ->
                    result.onSuccess { breastFeedDetail ->
                        _state.update {
                            // isMetricSystem is stored only together with a loaded detail, so a
                            // failed fetch leaves the previous value in place.
                            it.copy(
                                isLoading = false,
                                detail = breastFeedDetail,
                                isMetricSystem = isMetricSystem
                            )
                        }
                    }.onFailure { exception ->
                        _state.update { it.copy(isLoading = false) }
                        Timber.tag("get breastfeed detail: $entryId").e("Error:$exception")
                    }
                }
        }
    }

    private fun deleteTrack(entryId: Int?) {
        // The id is null when no detail has loaded yet or it has been cleared, and delete then
        // does nothing.
        if (entryId == null) return

        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deleteHealthCheckEntry(entryId)
                .collect { result ->
                    result.onSuccess {
                        Timber.v("Track $entryId Deleted")
                        logDeleteEvent()
                        // The state is cleared before the effect is sent, so any observer reacting
                        // to OnTrackDeleted already sees no detail.
                        clearDetailData()
                        updateEffect(Effect.OnTrackDeleted)
                    }.onFailure { exception ->
                        Timber.tag("get breastfeed detail: $entryId").e("Error:$exception")
                    }
                }
        }
    }

    private fun logDeleteEvent() {
        // One delete event goes to both providers, tagged with the breastfeed entry type.
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_DELETE_ENTRY_LOG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.ENTRY_TYPE to FeedType.BREASTFEED.paramName)
        )
    }

    private fun clearDetailData() {
        _state.update { it.copy(detail = null) }
    }

    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnFetchDetail -> getDetail(action.entryId, action.isMetricSystem)
            is UiAction.OnDeleteEntryClick -> deleteTrack(uiState.value.detail?.id)
            is UiAction.OnClearDetailData -> clearDetailData()
        }
    }

    private fun updateEffect(effect: Effect) {
        // Emitting in a separate coroutine keeps the IO collector from waiting on effect
        // subscribers.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }
}
