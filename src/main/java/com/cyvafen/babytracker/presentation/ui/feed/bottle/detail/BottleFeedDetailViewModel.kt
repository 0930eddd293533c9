/*
 * Keeps the bottle-feed detail screen's state in a StateFlow and sends one-off events through a
 * SharedFlow. The screen sends UiAction values to dispatchUiAction, which fetches a detail,
 * deletes the loaded entry or clears it. Repository flows are collected on the IO dispatcher.
 * Delete works only after a fetch has put a detail with an id into the state. A successful delete
 * logs an analytics event, clears the detail and then emits OnTrackDeleted.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.FeedType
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

class BottleFeedDetailViewModel(
    private val babyPrefs: IBabyPrefs,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val eventLogger: IEventLogger,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Baby name and gender are read from prefs once, when the view model is built, so later pref
     * changes are not shown.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            babyName = babyPrefs.getBabyName(),
            babyGender = babyPrefs.getBabyGender()
        )
    )

    internal val uiState: StateFlow<UiState> = _state.asStateFlow()

    private var _effect = MutableSharedFlow<Effect>()
    /**
     * A SharedFlow with no replay does not keep events, so an OnTrackDeleted emitted while nothing
     * collects is lost.
     */
    internal val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    private fun getDetail(entryId: Int, metricSystem: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.getBottleFeedTrackDetail(
                entryId,
                metricSystem
            )
                .onStart { _state.update { it.copy(isLoading = true) } }
                .collect { result ->
                    result.onSuccess { detail ->
                        _state.update {
                            // The metric flag is stored only on success, so it always matches the
                            // loaded detail.
                            it.copy(
                                isLoading = false,
                                detail = detail,
                                isMetricSystem = metricSystem
                            )
                        }
                    }.onFailure {
                        // On failure only isLoading is reset, so an earlier detail stays on
                        // screen.
                        _state.update { it.copy(isLoading = false) }
                        Timber.tag("get bottle detail: ${entryId}").e("Error:$it")
                    }
                }
        }
    }

    private fun deleteTrack(trackId: Int?) {
        // A null id happens when no detail is loaded yet or it has been cleared; the call then
        // does nothing.
        if (trackId == null) return

        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deleteHealthCheckEntry(trackId)
                .collect { result ->
                    result.onSuccess {
                        Timber.v("Track $trackId Deleted")
                        logDeleteEvent()
                        // Clearing the detail before the effect means a second delete click finds
                        // a null id and does nothing.
                        clearDetailData()
                        updateEffect(Effect.OnTrackDeleted)
                    }.onFailure {
                        Timber.tag("get bottle detail: ${trackId}").e("Error:$it")
                    }
                }
        }
    }

    private fun logDeleteEvent() {
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_DELETE_ENTRY_LOG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(EventParam.ENTRY_TYPE to FeedType.BOTTLE_FEED.paramName),
        )
    }

    private fun clearDetailData() {
        _state.update { it.copy(detail = null) }
    }

    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnFetchDetail -> getDetail(action.entryId, action.isMetricSystem)
            is UiAction.OnDeleteEntryClick -> {
                // The id comes from the current state, not from the action.
                val trackId = uiState.value.detail?.id
                deleteTrack(trackId)
            }
            is UiAction.OnClearDetailData -> clearDetailData()
        }
    }

    private fun updateEffect(effect: Effect) {
        // The effect is emitted on the main dispatcher, not on the IO dispatcher where the delete
        // result arrives.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

}
