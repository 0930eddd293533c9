/*
 * Holds the form state for entering or editing one pumping session by hand and turns it into a
 * create or update request. The screen sends UiAction values to dispatchUiAction, which copies
 * fields into the single UiState in a StateFlow and keeps totalAmount as the sum of the two parsed
 * side amounts. Saving reads that state, builds an EntryPumpingBody and picks update or create
 * from edition mode and a track id. Each repository result either sets isError or, on a non-null
 * success, logs an analytics event, resets the form and emits OnDataChange on the effect flow.
 * OnFillData has to run before a save for the update path to be taken.
 */
package com.cyvafen.babytracker.presentation.ui.pump.manual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.RegexUtils
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import com.cyvafen.babytracker.presentation.ui.pump.manual.effect.Effect
import com.cyvafen.babytracker.presentation.ui.pump.manual.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.pump.manual.effect.UiState
import com.cyvafen.babytracker.utils.enums.UnitSystem
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.EntryPumpingBody
import com.cyvafen.model.track.v2.PumpingDataEntry
import com.cyvafen.utilities.getCyvafenDateFromString
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.app.convertMinutesToSeconds
import com.cyvafen.utilitiesandroid.extensions.android.app.toLocaleString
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

class PumpManualViewModel(
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Language and the parsed birthday are read from prefs once, when this instance is built;
     * later pref changes do not reach this state.
     */
    private val _state = MutableStateFlow(
        UiState(
            language = userPrefsV2.getLanguage(),
            babyBirthday = getCyvafenDateFromString(babyPrefs.getBabyBirthday()),
            isLoading = false
        )
    )
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped rather than
     * queued.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Every branch goes through update, which applies its copy atomically, so quick successive
     * actions cannot overwrite each other's fields.
     */
    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.UpdateStartDate -> {
                _state.update { currentState ->
                    currentState.copy(startDate = uiAction.date)
                }
            }

            is UiAction.OnDefaultSelection -> {
                // The unit symbol follows the metric flag: ML when it is true, OZ otherwise.
                _state.update { currentState ->
                    currentState.copy(
                        startDate = uiAction.date,
                        feedUnit = if (uiAction.isMetricSystem) UnitSystem.Metric.ML.symbol
                        else UnitSystem.Imperial.OZ.symbol,
                        isMetricSystem = uiAction.isMetricSystem,
                    )
                }
            }

            is UiAction.UpdateDurationLeft -> {
                _state.update { currentState ->
                    currentState.copy(durationLeft = uiAction.duration)
                }
            }

            is UiAction.UpdateDurationRight -> {
                _state.update { currentState ->
                    currentState.copy(durationRight = uiAction.duration)
                }
            }

            is UiAction.UpdateFeedUnit -> {
                _state.update { currentState ->
                    currentState.copy(feedUnit = uiAction.unit)
                }
            }

            is UiAction.UpdateAmountLeft -> {
                // The total is rebuilt from the new left text and the stored right text. A side
                // that fails to parse adds 0. If the two sides parse to 30 and 20, the total is
                // 50; with the right side empty, it is 30.
                _state.update { currentState ->
                    currentState.copy(
                        amountLeft = uiAction.amount,
                        totalAmount = (uiAction.amount.normalizeToApiFloat().toFloatOrNull()
                            ?: 0.0F) + (currentState.amountRight.normalizeToApiFloat().toFloatOrNull() ?: 0.0F)
                    )
                }
            }

            is UiAction.UpdateAmountRight -> {
                // This mirrors the left-side branch: the new right text plus the stored left text.
                _state.update { currentState ->
                    currentState.copy(
                        amountRight = uiAction.amount,
                        totalAmount = (uiAction.amount.normalizeToApiFloat().toFloatOrNull() ?: 0.0F) +
                                (currentState.amountLeft.normalizeToApiFloat().toFloatOrNull() ?: 0.0F)
                    )
                }
            }

            is UiAction.UpdateNotes -> {
                _state.update { currentState ->
                    currentState.copy(notes = uiAction.notes)
                }
            }

            is UiAction.OnSaveClick -> {
                saveData(uiAction.trackId)
            }

            is UiAction.OnRestart -> {
                cleanData()
            }

            is UiAction.OnFillData -> {
                changeToEditionMode(uiAction.detail, uiAction.isMetricSystem)
            }
        }
    }

    private fun changeToEditionMode(
        dto: PumpDetailDto?,
        isMetricSystem: Boolean
    ) {
        // A null detail leaves the state as it is.
        if (dto == null) return
        // Amounts are formatted with toLocaleString and then parsed back through
        // normalizeToApiFloat, so the total uses the same parsing as typed input.
        _state.update { currentState ->
            currentState.copy(
                startDate = dto.dateAndTime,
                durationLeft = dto.leftDuration,
                durationRight = dto.rightDuration,
                feedUnit = if (isMetricSystem) UnitSystem.Metric.ML.symbol
                else UnitSystem.Imperial.OZ.symbol,
                amountRight = dto.rightAmount.toLocaleString(),
                amountLeft = dto.leftAmount.toLocaleString(),
                totalAmount = (dto.leftAmount.toLocaleString().normalizeToApiFloat().toFloatOrNull() ?: 0.0F) +
                        (dto.rightAmount.toLocaleString().normalizeToApiFloat().toFloatOrNull() ?: 0.0F),
                notes = dto.notes,
                trackId = dto.id,
                isEditionMode = true,
                isMetricSystem = isMetricSystem,
            )
        }
    }

    private fun saveData(trackId: Int?) {
        // Without a start date the save returns silently. It sets no error flag and makes no
        // request.
        val startDate = state.value.startDate ?: return
        val startDateUTC =
            startDate.timeInMillis.longToUTCFormatDateTime()
        // Durations are held as minute text and sent as seconds.
        val durationLeftInSeconds = state.value.durationLeft.convertMinutesToSeconds()
        val durationRightInSeconds = state.value.durationRight.convertMinutesToSeconds()
        // A side that fails to parse is sent as 0.0. The total is not recomputed here; it comes
        // from the Float already kept in state.
        val amountLeft = state.value.amountLeft.normalizeToApiFloat().toDoubleOrNull() ?: 0.0
        val amountRight = state.value.amountRight.normalizeToApiFloat().toDoubleOrNull() ?: 0.0

        val data = PumpingDataEntry(
            durationRightBreast = durationRightInSeconds,
            notes = state.value.notes,
            amountLeftBreast = amountLeft,
            measurement = state.value.feedUnit,
            startedAt = startDateUTC,
            durationLeftBreast = durationLeftInSeconds,
            totalAmount = state.value.totalAmount.toDouble(),
            amountRightBreast = amountRight
        )
        val newEntry = EntryPumpingBody(
            healthCheck = data,
            type = "pump",
        )
        // The update path needs both edition mode and a non-null trackId from the action. The
        // trackId stored in state is not checked here.
        if (state.value.isEditionMode && trackId != null) {
            updateEntry(newEntry, trackId)
        } else {
            createEntry(newEntry)
        }
    }

    private fun createEntry(newEntry: EntryPumpingBody) {
        // The call runs on ioDispatcher. onStart clears isError before collection, so a retry
        // hides the previous failure while the new request runs.
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createPumpEntry(newEntry).onStart {
                _state.update { currentState ->
                    currentState.copy(isError = false)
                }
            }.collect {
                // A success carrying null does nothing: no reset, no effect and no error flag.
                it.onSuccess {
                    if (it != null) {
                        logSaveOrEditEvent(false)
                        // The event is logged before the form is reset, and OnDataChange is
                        // emitted only after the reset.
                        cleanData()
                        postEffect(Effect.OnDataChange)
                    }
                }.onFailure { throwable ->
                    Timber.tag("add manual pump").e("Error:$throwable")
                    _state.update { currentState ->
                        currentState.copy(isError = true)
                    }
                }
            }
        }
    }

    /**
     * This matches createEntry except that it calls updatePumpEntry with trackId and logs the
     * event as an edit.
     */
    private fun updateEntry(newEntry: EntryPumpingBody, trackId: Int) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.updatePumpEntry(newEntry, trackId)
                .onStart {
                    _state.update { currentState ->
                        currentState.copy(isError = false)
                    }
                }.collect {
                    it.onSuccess {
                        if (it != null) {
                            logSaveOrEditEvent(true)
                            cleanData()
                            postEffect(Effect.OnDataChange)
                        }
                    }.onFailure { throwable ->
                        Timber.tag("edit manual pump").e("Error:$throwable")
                        _state.update { currentState ->
                            currentState.copy(isError = true)
                        }
                    }
                }
        }
    }

    /**
     * Only the input fields, trackId and isError are reset. isEditionMode, isMetricSystem,
     * language, babyBirthday and isLoading keep their values. feedUnit becomes empty, so the next
     * entry needs OnDefaultSelection or UpdateFeedUnit to set a unit again.
     */
    fun cleanData() {
        _state.update {
            it.copy(
                startDate = null,
                durationLeft = "",
                durationRight = "",
                feedUnit = "",
                amountRight = "",
                amountLeft = "",
                notes = "",
                totalAmount = 0F,
                trackId = null,
                isError = false
            )
        }
    }

    /**
     * The default is the edit event with only the entry type. For a new entry it switches to the
     * entry-log event and adds the manual entry mode. The event is sent to the same three
     * providers in both cases.
     */
    fun logSaveOrEditEvent(isToEdit: Boolean) {
        var analyticEvent = AnalyticEvent.BABY_TRACKER_EDIT_ENTRY_LOG
        val params = mutableMapOf<EventParam, Any>(EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName)
        if(!isToEdit){
            analyticEvent = AnalyticEvent.BABY_TRACKER_ENTRY_LOG
            params[EventParam.ENTRY_MODE] = "manual"
        }
        eventLogger.logEvent(
            event = analyticEvent,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CLEVERTAP),
            params = params,
        )
    }

    private fun postEffect(effect: Effect) {
        // Emission runs in its own coroutine on mainDispatcher, so the IO collection goes on
        // without waiting for collectors.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }
}
