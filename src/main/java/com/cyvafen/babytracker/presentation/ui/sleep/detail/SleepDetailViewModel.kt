/*
 * Backs a single sleep entry's detail screen. The UI sends UiAction values to dispatchUiAction,
 * which routes each one to fetch, delete or clear. A fetch collects a repository flow on the IO
 * dispatcher and writes the loading flag and the detail into a StateFlow that starts with the
 * baby's name from prefs. A delete uses the id of the detail already in state, so it does nothing
 * until a fetch has filled it. On success it logs an analytics event and emits a one-shot
 * OnTrackDeleted effect through a SharedFlow.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.Effect
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.Effect.OnTrackDeleted
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiAction.OnClearDetailData
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiAction.OnDeleteEntryClick
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiAction.OnFetchDetail
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiState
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

class SleepDetailViewModel(
    private val babyPrefs: IBabyPrefs,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val eventLogger: IEventLogger,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The baby name is read once, at construction; isLoading and detail keep UiState's defaults
     * until the first fetch.
     */
    private val _state = MutableStateFlow(
        UiState(
            babyName = babyPrefs.getBabyName()
        )
    )
    internal val uiState: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private var _effect = MutableSharedFlow<Effect>()
    internal val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    private fun getDetail(entryId: Int) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.getSleepTrackDetail(entryId)
                .onStart {
                    _state.update { it.copy(isLoading = true) }
                }
                .collect { result ->
                    result.getOrElse {
                        Timber.tag("get sleep detail: $entryId").e("Error:${it}")

                        // A failed result is logged and only clears the loading flag.
                        _state.update { it.copy(isLoading = false) }
                        return@collect
                    }.also { result ->
                        _state.update {
                            it.copy(isLoading = false, detail = result)
                        }
                    }
                }
        }
    }

    private fun deleteTrack(entryId: Int?) {
        // A null id, from no loaded or already cleared detail, makes delete a silent no-op with no
        // log or effect.
        entryId?.let {
            viewModelScope.launch(ioDispatcher) {
                babyTrackerRepository.deleteHealthCheckEntry(entryId)
                    .collect { result ->
                        result.getOrElse {
                            Timber.tag("get sleep detail: $entryId").e("Error:${it}")
                            return@collect
                        }.also {
                            Timber.v("Track $entryId Deleted")
                            // The analytics event and the effect fire once for every successful
                            // result that the delete flow emits.
                            logDeleteEvent()
                            updateEffect(OnTrackDeleted)
                        }
                    }
            }
        }
    }

    private fun logDeleteEvent() {
        // Sends one event to both the Mixpanel and Firebase providers, tagged with the Sleep entry
        // type.
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_DELETE_ENTRY_LOG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
            ),
            mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName
            )
        )
    }

    private fun clearDetailData() {
        _state.update {
            it.copy(detail = null)
        }
    }

    internal fun dispatchUiAction(action: UiAction) {
        when (action) {
            is OnDeleteEntryClick -> {
                // The id is read from state at click time, not taken from the action.
                deleteTrack(uiState.value.detail?.id)
            }
            is OnClearDetailData -> clearDetailData()
            is OnFetchDetail -> getDetail(action.entryId)
        }
    }

    private fun updateEffect(effect: Effect) {
        // Emits in a separate coroutine on mainDispatcher, so the IO collector is not held while
        // the effect is delivered.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }
}
