/*
 * Backs a growth-entry detail screen. The UI sends UiAction values to dispatchUiAction, which
 * routes them to fetching, deleting or clearing an entry. Fetch and delete collect repository
 * flows on the IO dispatcher and write their results into one UiState flow, which starts with the
 * stored baby name. Deletion takes the entry id from the current state, so it acts only after a
 * fetch has filled detail. A successful delete logs an analytics event, clears the detail and
 * emits a one-shot OnTrackDeleted effect.
 */
package com.cyvafen.babytracker.presentation.ui.growth.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.growth.effect.Effect
import com.cyvafen.babytracker.presentation.ui.growth.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.growth.effect.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

class GrowthDetailViewModel(
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The baby name is read once, when the ViewModel is built, so later preference changes do not
     * reach this state.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            babyName = babyPrefs.getBabyName(),
        ),
    )
    internal val uiState = _uiState.asStateFlow()

    /**
     * This flow has no replay, so an effect emitted while nothing collects it is lost rather than
     * delivered later.
     */
    private var _effect = MutableSharedFlow<Effect>()
    internal val effect = _effect.asSharedFlow()

    private fun getDetail(
        healthCheckId: Int,
        isMetricSystem: Boolean,
    ) {
        viewModelScope.launch(ioDispatcher) {
            // onStart sets isLoading before the first result arrives, and both the success and
            // failure branches reset it.
            babyTrackerRepository.getTrackGrowthDetail(healthCheckId).onStart {
                _uiState.update {
                    it.copy(isLoading = true)
                }
            }.collect { result ->
                result.onSuccess { dto ->
                    _uiState.update {
                        // The unit flag is stored only together with a successful result, so a
                        // failed fetch keeps the earlier value.
                        it.copy(isLoading = false, detail = dto, isMetricSystem = isMetricSystem)
                    }
                }.onFailure { error ->
                    _uiState.update {
                        it.copy(isLoading = false)
                    }
                    Timber.tag("get growth detail: $healthCheckId").e("Error:$error")
                }
            }
        }
    }

    private fun deleteTrack(healthCheckId: Int?) {
        // A null id means no detail has been loaded, so the delete does nothing and emits no
        // effect.
        if (healthCheckId == null) return

        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deleteHealthCheckEntry(
                healthCheckId,
            ).collect { result ->
                result.onSuccess {
                    Timber.v("Track $healthCheckId Deleted")
                    logDeleteEvent()
                    // The detail is cleared before the effect is emitted, so the screen reacts to
                    // the deletion with state that no longer holds the entry.
                    clearDetailData()
                    updateEffect(Effect.OnTrackDeleted)
                }.onFailure { error ->
                    Timber.tag("delete growth entry: $healthCheckId").e("Error:$error")
                }
            }
        }
    }

    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is UiAction.OnDeleteEntryClick -> {
                // If a fetch is still running, detail may be null here and the delete is skipped.
                val entryData = uiState.value.detail
                deleteTrack(entryData?.id)
            }

            is UiAction.OnFetchDetail -> {
                getDetail(
                    healthCheckId = action.entryId,
                    isMetricSystem = action.isMetricSystem,
                )
            }

            UiAction.OnClearDetailData -> clearDetailData()

            else -> Unit
        }
    }

    private fun updateEffect(effect: Effect) {
        // Effects are emitted on the main dispatcher, even when the call comes from the IO
        // coroutine in deleteTrack.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    private fun clearDetailData() {
        _uiState.update {
            it.copy(detail = null)
        }
    }

    private fun logDeleteEvent() {
        // The event goes to both providers and carries the Growth type name as the entry type.
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_DELETE_ENTRY_LOG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
            ),
            mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Growth.typeName,
            ),
        )
    }
}
