/*
 * Holds the state of a pump-entry detail screen and turns UI actions into repository work.
 * dispatchUiAction is the single entry point: a fetch collects the repository flow on the IO
 * dispatcher and folds each result into uiState, a delete uses the id of the detail already in
 * state, and a clear drops that detail. A successful delete logs an analytics event and emits
 * OnTrackDeleted once through the effect flow on the main dispatcher. Delete does nothing until a
 * fetch has stored a detail with an id.
 */
package com.cyvafen.babytracker.presentation.ui.pump.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.pump.detail.effect.Effect
import com.cyvafen.babytracker.presentation.ui.pump.detail.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.pump.detail.effect.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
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

class PumpDetailViewModel(
    private val babyPrefs: IBabyPrefs,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val eventLogger: IEventLogger,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * The baby name is read from prefs once, at construction; every other field keeps UiState's
     * defaults until a fetch runs.
     */
    private val _state = MutableStateFlow(
        UiState(
            babyName = babyPrefs.getBabyName()
        )
    )
    internal val uiState: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the value, and an effect
     * emitted while nothing collects is lost.
     */
    private var _effect: MutableSharedFlow<Effect> = MutableSharedFlow()
    internal val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    private fun getDetail(entryId: Int, isMetricSystem: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.getPumpTrackDetail(entryId, isMetricSystem)
                .onStart {
                    // onStart sets isLoading before the repository emits anything, so a slow
                    // source still shows the loading state.
                    _state.update { currentState ->
                        currentState.copy(isLoading = true)
                    }
                }
                .collect {
                    // Success stores the data together with the isMetricSystem flag used for this
                    // request; failure only logs and clears isLoading, so any earlier detail stays
                    // shown.
                    it.fold(
                        onSuccess = { data ->
                            _state.update { currentState ->
                                currentState.copy(
                                    isLoading = false,
                                    detail = data,
                                    isMetricSystem = isMetricSystem
                                )
                            }
                        },
                        onFailure = { error ->
                            Timber.tag("get sleep detail: $entryId").e("Error:$error")
                            _state.update { currentState ->
                                currentState.copy(isLoading = false)
                            }
                        }
                    )
                }
        }
    }

    private fun deleteTrack(entryId: Int?) {
        // A null id means no detail is loaded yet, for example when delete is tapped before a
        // fetch finishes.
        if (entryId == null) return

        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deleteHealthCheckEntry(entryId)
                .collect {
                    // Only success emits an effect; on failure the screen receives nothing.
                    it.fold(
                        onSuccess = {
                            Timber.v("Track $entryId Deleted")

                            logDeleteEvent()

                            updateEffect(Effect.OnTrackDeleted)
                        },
                        onFailure = { error ->
                            Timber.tag("get sleep detail: $entryId").e("Error:$error")
                        }
                    )
                }
        }
    }

    internal fun dispatchUiAction(action: UiAction) {
        when (action) {

            is UiAction.OnDeleteEntryClick -> {
                // The id comes from current state, not from the action, so delete targets whatever
                // detail is loaded at tap time.
                deleteTrack(uiState.value.detail?.id)
            }
            is UiAction.OnClearDetailData -> {
                clearDetailData()
            }
            is UiAction.OnFetchDetail -> {
                getDetail(action.entryId, action.isMetricSystem)
            }
        }
    }

    private fun updateEffect(effect: Effect) {
        // A separate coroutine keeps a suspended emit from holding up the IO collector that called
        // it.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }

    }

    /**
     * Only detail is reset; babyName, isMetricSystem and isLoading keep their values.
     */
    private fun clearDetailData() {
        _state.update { currentState ->
            currentState.copy(
                detail = null
            )
        }
    }

    /**
     * The event goes to both providers, with the entry type set to the Pump option's typeName.
     */
    private fun logDeleteEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_DELETE_ENTRY_LOG,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName)
        )
    }

}
