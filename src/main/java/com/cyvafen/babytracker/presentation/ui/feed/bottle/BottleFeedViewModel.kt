/*
 * Holds the editable state of one bottle-feed entry and turns it into a create or update request.
 * UI events enter through dispatchUiAction, which mostly copies a single value into the UiState
 * flow. A save reads that state, builds the request body and collects the repository flow on
 * ioDispatcher. On a non-null success it logs an analytics event, resets the form and emits
 * OnDataChange on mainDispatcher. On failure it sets isError.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.RegexUtils
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.domain.dto.BottleFeedDetailDto
import com.cyvafen.babytracker.presentation.ui.feed.bottle.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.bottle.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.bottle.effect.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.BottleFeedDataEntry
import com.cyvafen.model.track.v2.EntryBottleFeedBody
import com.cyvafen.utilities.getCyvafenDateFromString
import com.cyvafen.utilities.longToUTCFormatDateTime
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
import com.cyvafen.RegexUtils.normalizeToApiFloat

class BottleFeedViewModel(
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
): ViewModel() {

    /**
     * Language and birthday are read from prefs once, when the ViewModel is built, so later pref
     * changes do not reach this state.
     */
    private val _state = MutableStateFlow(
        UiState(
            language = userPrefsV2.language,
            babyBirthday = babyPrefs.babyBirthday.getCyvafenDateFromString(),
            false,
        )
    )
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With the default replay of zero, an effect emitted while no collector is subscribed is
     * dropped, not kept for a later collector.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Only OnSaveClick starts work off the calling thread. Every other branch updates the state in
     * place with the flow's atomic update.
     */
    fun dispatchUiAction(uiAction: UiAction) {
        when(uiAction) {
            is UiAction.OnTypeSelected -> {
                _state.update {
                    it.copy(selectedType = uiAction.selectedTypes)
                }
            }

            is UiAction.OnAmountChange -> {
                _state.update { it.copy(amount = uiAction.newAmount) }
            }

            is UiAction.OnUnitChange -> {
                _state.update { it.copy(unit = uiAction.newUnit) }
            }

            is UiAction.OnNotesChange -> {
                _state.update { it.copy(notes = uiAction.newNotes) }
            }

            is UiAction.OnStartDateChange -> {
                _state.update { it.copy(startDate = uiAction.newDate) }
            }

            is UiAction.OnEndDateChange -> {
                _state.update { it.copy(endDate = uiAction.newDate) }
            }

            is UiAction.OnDurationChange -> {
                _state.update { it.copy(totalDuration = uiAction.newDuration) }
            }

            is UiAction.OnRestart -> {
                cleanData()
            }

            is UiAction.OnSaveClick -> {
                saveData(uiAction.trackId)
            }
            is UiAction.OnAddDetail -> {
                changeToEditionMode(uiAction.detail, uiAction.isMetricSystem)
            }

            is UiAction.OnMetricSystemChange -> validateMetricSystem(uiAction.isMetricSystem)
            is UiAction.OnDefaultSelection -> {
                // Start date, metric flag and unit are set together, so the unit always matches
                // the flag here. For example, isMetricSystem = false gives unit "oz". The end date
                // is left as it was.
                _state.update {
                    it.copy(
                        startDate = uiAction.date,
                        isMetricSystem = uiAction.isMetricSystem,
                        unit = if (uiAction.isMetricSystem) "ml" else "oz",
                    )
                }
            }
        }
    }

    /**
     * Replaces any current unit with the default for the chosen system, including a unit that was
     * loaded in edition mode.
     */
    private fun validateMetricSystem(isMetricSystem: Boolean) {
        _state.update {
            it.copy(isMetricSystem = isMetricSystem, unit = if (isMetricSystem) "ml" else "oz")
        }
    }

    /**
     * A null dto is ignored and the state is left unchanged. The unit is taken from the dto, not
     * from isMetricSystem, so the two can disagree until the next metric change. isEditionMode =
     * true sends the next save to updateEntry.
     */
    private fun changeToEditionMode(dto: BottleFeedDetailDto?, isMetricSystem: Boolean) {
        dto?.let {
            _state.update {
                it.copy(
                    totalDuration = dto.totalDuration,
                    startDate = dto.start,
                    endDate = dto.end,
                    amount = dto.amount,
                    notes = dto.notes,
                    selectedType = listOf(dto.bottleFeedTypes.foodType),
                    trackId = dto.id,
                    isEditionMode = true,
                    isMetricSystem = isMetricSystem,
                    unit = dto.unit,
                )
            }
        }
    }

    private fun saveData(trackId: Int?) {
        // Saving needs both start and end dates; if either is missing it returns with no request,
        // no effect and no change to isError.
        if (_state.value.startDate == null || _state.value.endDate == null) return

        // The null check above covers these non-null reads. The start date becomes startedAt and
        // the end date becomes endedAt.
        val createdAt = _state.value.startDate!!.timeInMillis.longToUTCFormatDateTime()
        val loggedAt = _state.value.endDate!!.timeInMillis.longToUTCFormatDateTime()
        // totalDuration is held in milliseconds and sent as whole seconds, with the remainder cut
        // off. For example, 90500 becomes 90.
        val totalDuration = _state.value.totalDuration / 1000
        val amount = _state.value.amount.normalizeToApiFloat().toDouble()
        val type = FeedType.BOTTLE_FEED.type
        val childType = _state.value.selectedType
        val unit = _state.value.unit
        val notes = _state.value.notes

        val entryData = BottleFeedDataEntry(
            duration = totalDuration,
            endedAt = loggedAt,
            feedType = type,
            startedAt = createdAt,
            amount = amount,
            bottlefeedTypes = childType,
            notes = notes,
            measurement = unit,
        )

        val body = EntryBottleFeedBody(
            type = "feeding",
            healthCheck = entryData
        )

        // The trackId comes from the save action, not from state.trackId. In edition mode with a
        // null trackId, the save still goes through createEntry.
        if (_state.value.isEditionMode && trackId!=null) {
            updateEntry(body, trackId)
        } else {
            createEntry(body)
        }
    }

    private fun createEntry(body: EntryBottleFeedBody) {
        // onStart clears isError before the request runs, so a retry hides the previous error
        // while it is in flight. A success with a null response changes nothing: there is no log,
        // no reset and no effect.
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createBottleFeedEntry(body).onStart {
                _state.update { state -> state.copy(isError = false) }
            }.collect { result ->
                result.onSuccess { response ->
                    if (response != null) {
                        logSaveOrEditEvent(false)
                        cleanData()
                        postEffect(Effect.OnDataChange)
                    }
                }.onFailure { exception ->
                    Timber.tag("add bottle").e("Error:$exception")
                    _state.update { it.copy(isError = true) }
                }
            }
        }
    }

    /**
     * Form fields are reset, but isEditionMode and isMetricSystem are kept. The unit becomes ""
     * and stays empty until OnMetricSystemChange or OnDefaultSelection sets it again.
     */
    private fun cleanData() {
        _state.update {
            it.copy(
                totalDuration = 0,
                startDate = null,
                endDate = null,
                amount = "",
                notes = "",
                selectedType = listOf(),
                trackId = null,
                unit = "",
                isError = false
            )
        }
    }

    /**
     * Works like createEntry but calls the update endpoint with trackerId. On success it logs the
     * edit event instead of the create event.
     */
    private fun updateEntry(body: EntryBottleFeedBody, trackerId: Int) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.updateBottleFeedEntry(body, trackerId).onStart {
                _state.update { state -> state.copy(isError = false) }
            }.collect { result ->
                result.onSuccess { response ->
                    if (response != null) {
                        logSaveOrEditEvent(true)
                        cleanData()
                        postEffect(Effect.OnDataChange)
                    }
                }.onFailure { exception ->
                    _state.update { state -> state.copy(isError = true) }
                    Timber.tag("edit bottle").e("Error:$exception")
                }
            }
        }
    }

    /**
     * An edit sends BABY_TRACKER_EDIT_ENTRY_LOG with only the entry type. A create switches to
     * BABY_TRACKER_ENTRY_LOG and adds ENTRY_MODE "manual". Both go to the same three providers.
     */
    private fun logSaveOrEditEvent(isEdit: Boolean) {
        val bundle = mutableMapOf(
            EventParam.ENTRY_TYPE to FeedType.BOTTLE_FEED.paramName,
        )

        var event = AnalyticEvent.BABY_TRACKER_EDIT_ENTRY_LOG
        if (!isEdit) {
            event = AnalyticEvent.BABY_TRACKER_ENTRY_LOG
            bundle[EventParam.ENTRY_MODE] = "manual"
        }

        eventLogger.logEvent(
            event = event,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP,
            ),
            params = bundle
        )
    }

    /**
     * The emit runs in its own coroutine on mainDispatcher. The repository collection on
     * ioDispatcher goes on without waiting for the effect to be delivered.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }
}
