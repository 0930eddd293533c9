/*
 * Holds the state of the manual sleep-entry form and turns UI actions into copies of an immutable
 * UiState. On save, it builds a sleep request body from that state and either creates a new entry
 * or updates an existing one through the repository. The repository's result flow is collected on
 * the IO dispatcher. On success it logs analytics, resets the form and emits a one-off
 * OnDataChange effect on the main dispatcher. Edition mode is entered only through
 * changeToEditionMode, which preloads the form from an existing timeline entry.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.manual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.sleep.component.MoodOption
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect.Effect
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.track.v2.EntrySleepBody
import com.cyvafen.model.track.v2.SleepDataEntry
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.utilities.getCyvafenDateFromString
import com.cyvafen.utilities.localDateTimeToCalendar
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class SleepManualViewModel(
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Language and birthday are read from prefs once, at construction; later resets in cleanData
     * keep these two values.
     */
    private val _state = MutableStateFlow(
        UiState(
            language = userPrefsV2.language,
            babyBirthday = getCyvafenDateFromString(babyPrefs.babyBirthday),
            isLoading = false
        )
    )
    val state = _state.asStateFlow()

    /**
     * No replay or buffer is configured, so an effect emitted while nothing is collecting is lost
     * rather than delivered later.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect = _effect.asSharedFlow()

    /**
     * Single entry point for UI events; each branch except save and restart only copies new field
     * values into the state.
     */
    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnSaveClick -> saveData(uiAction.trackId)
            is UiAction.OnUpdateNotes -> _state.update { it.copy(notes = uiAction.notes) }
            // Selecting the already chosen mood again clears it
            is UiAction.OnUpdateSleepMood -> _state.update {
                it.copy(
                    moodBeforeSleep = if (uiAction.mood == _state.value.moodBeforeSleep) null else uiAction.mood
                )
            }

            is UiAction.OnNotesChange -> _state.update { it.copy(notes = uiAction.notes) }
            is UiAction.OnDurationChange -> _state.update { it.copy(totalDuration = uiAction.newDuration) }
            is UiAction.OnUpdateStartDate -> _state.update { it.copy(startDate = uiAction.startDate) }
            is UiAction.OnUpdateEndDate -> _state.update { it.copy(endDate = uiAction.endDate) }
            // Also leaves edition mode and clears trackId, so the next save creates a new entry.
            UiAction.OnRestart -> cleanData()
            UiAction.OnErrorDismissed -> _state.update { it.copy(isError = false) }
            is UiAction.OnFillDataFromTimer -> _state.update {
                it.copy(
                    startDate = uiAction.startDate,
                    endDate = uiAction.endDate,
                    notes = uiAction.notes
                )
            }
        }
    }

    /**
     * Requires both startDate and endDate to be set, since the !! dereferences throw if either is
     * null.
     */
    private fun saveData(trackId: Int?) {
        val editionMode = _state.value.isEditionMode
        // When no mood is resolved, the receiver is null and toString on it yields the text
        // "null", which is then logged as the mood name.
        MoodOption.getMoodById(_state.value.moodBeforeSleep).run {
            logBabyTrackerSetMoodEvent(this?.name.toString(), editionMode)
        }
        val entry = SleepDataEntry(
            startedAt = _state.value.startDate!!.timeInMillis.longToUTCFormatDateTime(),
            endedAt = _state.value.endDate!!.timeInMillis.longToUTCFormatDateTime(),
            notes = _state.value.notes,
            moodId = _state.value.moodBeforeSleep,
        )
        val body = EntrySleepBody(
            healthCheck = entry,
            type = "sleep"
        )
        // Update needs both edition mode and the trackId passed with the action, not the one in
        // state; if either is missing, the entry is created as new instead.
        if (_state.value.isEditionMode && trackId != null) {
            updateEntry(body, trackId)
        } else {
            addNewEntry(body)
        }
    }

    private fun updateEntry(bodyTrackSleep: EntrySleepBody, trackId: Int) {
        // Collection runs on ioDispatcher; MutableStateFlow.update is atomic, so changing state
        // from this thread is allowed.
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.updateSleepEntry(bodyTrackSleep, trackId)
                .onStart {
                    _state.update {
                        it.copy(
                            isError = false
                        )
                    }
                }
                .collect { result ->
                    result.onFailure { error ->
                        Timber.tag("update track sleep").e("Error:$error")
                        _state.update { it.copy(isLoading = false, isError = true) }
                    }
                    result.onSuccess {
                        // A successful result with a null payload is ignored: nothing is logged,
                        // the form keeps its data and no effect is emitted.
                        it?.let {
                            logSaveOrEditEvent(true)
                            cleanData()
                            updateEffect(Effect.OnDataChange)
                        }
                    }
                }
        }
    }

    /**
     * Same flow as updateEntry, but it calls the create endpoint and logs the save as a new entry.
     */
    private fun addNewEntry(bodyTrackSleep: EntrySleepBody) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createSleepEntry(bodyTrackSleep)
                .onStart {
                    _state.update {
                        it.copy(
                            isError = false
                        )
                    }
                }
                .collect { result ->
                    result.onFailure { error ->
                        Timber.tag("add manual track sleep").e("Error:${error}")
                        _state.update { it.copy(isLoading = false, isError = true) }
                    }
                    result.onSuccess {
                        it?.let {
                            logSaveOrEditEvent(false)
                            cleanData()
                            updateEffect(Effect.OnDataChange)
                        }
                    }
                }
        }
    }

    /**
     * A null entry is ignored. A missing duration becomes 0 and missing notes become an empty
     * string. The entry's id is stored as trackId so that a later save can target it.
     */
    fun changeToEditionMode(entry: TimelineEntry?) {
        if (entry == null) return
        val id = entry.id
        val start = localDateTimeToCalendar(entry.entry.start)
        val end = localDateTimeToCalendar(entry.entry.end)
        val duration = entry.totalDuration?.toLong() ?: 0L
        val mood = entry.mood
        val notes = entry.notes ?: ""
        _state.update {
            it.copy(
                startDate = start,
                endDate = end,
                totalDuration = duration,
                moodBeforeSleep = mood,
                notes = notes,
                isEditionMode = true,
                trackId = id
            )
        }
    }

    /**
     * Returns the form to a blank, non-edit state. Language and birthday are left untouched
     * because the copy does not name them.
     */
    private fun cleanData() {
        _state.update {
            it.copy(
                isLoading = false,
                isError = false,
                startDate = null,
                endDate = null,
                totalDuration = 0,
                moodBeforeSleep = null,
                notes = "",
                isEditionMode = false,
                trackId = null
            )
        }
    }

    /**
     * Launches a separate coroutine so the caller is not suspended while the effect is emitted.
     */
    private fun updateEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * An edit sends only the entry type. A new entry also adds ENTRY_MODE "manual", for example
     * {ENTRY_TYPE: sleep type name, ENTRY_MODE: manual}. Both go to three providers.
     */
    private fun logSaveOrEditEvent(isEditionMode: Boolean) {
        val eventParams = mutableMapOf(
            EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName
        )
        val event = if (isEditionMode) {
            AnalyticEvent.BABY_TRACKER_EDIT_ENTRY_LOG
        } else {
            eventParams[EventParam.ENTRY_MODE] = "manual"
            AnalyticEvent.BABY_TRACKER_ENTRY_LOG
        }
        eventLogger.logEvent(
            event,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            eventParams
        )
    }

    /**
     * Called on every save, even when no mood is chosen. The source reflects whether an existing
     * entry is being edited, and the event goes to two providers only.
     */
    private fun logBabyTrackerSetMoodEvent(moodName: String, isEditionMode: Boolean) {
        val source = if (isEditionMode)
            Source.BABY_TRACKER_EDIT_ENTRY.value
        else Source.BABY_TRACKER_NEW_ENTRY.value

        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_SET_MOOD,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.SOURCE to source,
                EventParam.MOOD to moodName,
            )
        )
    }
}
