/*
 * Holds a manual diaper-entry form as one immutable UiState in a StateFlow, changed only through
 * copy inside update, and sends one-shot effects through a SharedFlow. Screen actions reach
 * dispatchUiAction, which edits single fields, resets the form, or loads an existing timeline
 * entry and switches to edition mode. saveData reads the current state, builds an EntryDiaperBody
 * and picks update or create from the edition flag and the entry id. Both paths collect a
 * repository flow on the io dispatcher, clear isError when it starts, and on a non-null success
 * reset the form, log an analytics event and run the caller's callback, while a failure sets
 * isError.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.utils.enums.Consistency
import com.cyvafen.babytracker.utils.enums.DiaperType
import com.cyvafen.babytracker.utils.enums.PoopColor
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.DiaperDataEntry
import com.cyvafen.model.track.v2.EntryDiaperBody
import com.cyvafen.utilities.getCyvafenDateFromString
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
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

class DiapersManualViewModel(
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Birthday and language are read from the prefs once, at construction, so later pref changes
     * do not reach this state.
     */
    private val _state = MutableStateFlow(
        UiState(
            babyBirthday = babyPrefs.babyBirthday.getCyvafenDateFromString(),
            isLoading = false,
            language = userPrefsV2.language
        )
    )
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, so the
     * screen must be collecting to see it.
     */
    private val _addEntryEffect = MutableSharedFlow<AddEntryEffect>()
    val addEntryEffect: SharedFlow<AddEntryEffect> get() = _addEntryEffect.asSharedFlow()

    /**
     * Emitting in a coroutine keeps dispatchUiAction non-suspending, since emit can suspend until
     * collectors take the value.
     */
    private fun postEffect(effect: AddEntryEffect) = viewModelScope.launch {
        _addEntryEffect.emit(effect)
    }

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.UpdateStartDate -> _state.update {
                it.copy(startDate = uiAction.date)
            }

            is UiAction.UpdateDiaperType -> _state.update {
                it.copy(diaperType = uiAction.diaperType)
            }

            is UiAction.UpdateNotes -> _state.update {
                it.copy(notes = uiAction.notes)
            }

            is UiAction.UpdatePoopColor -> {
                _state.update {
                    it.copy(poopColor = uiAction.color)
                }
                // The color is kept in state and also posted as a one-time effect, so the screen
                // gets a single notice besides the stored field.
                postEffect(AddEntryEffect.OnColorSelected(uiAction.color))
            }

            is UiAction.UpdatePoopConsistency -> _state.update {
                it.copy(poopConsistency = uiAction.consistency)
            }

            is UiAction.OnSaveClick -> postEffect(
                AddEntryEffect.OnSaveClicked
            )

            is UiAction.UpdateRash -> _state.update {
                it.copy(rash = uiAction.rash)
            }

            is UiAction.OnRestart -> cleanData()
            is UiAction.OnFillData -> changeToEditionMode(uiAction.detail)
            is UiAction.OnDefaultSelection -> _state.update {
                it.copy(startDate = uiAction.date)
            }
        }
    }

    fun showPoopColorDialog(show: Boolean) {
        _state.update {
            it.copy(poopColorDialog = show)
        }
    }

    fun saveData(entryId: Int?, onSuccess: () -> Unit) {
        // Without a start date the save ends silently, with no error flag and no callback.
        _state.value.startDate ?: return
        val date = _state.value.startDate!!.timeInMillis.longToUTCFormatDateTime()
        // Unset selections are sent as id 0 and missing notes as an empty string; rash is a
        // string, so only "Yes" becomes true.
        val entryDate = DiaperDataEntry(
            startedAt = date,
            typeOfChangeId = _state.value.diaperType?.id ?: 0,
            hadDiaperRash = _state.value.rash == "Yes",
            poopConsistencyId = _state.value.poopConsistency?.id ?: 0,
            poopColor = _state.value.poopColor?.id ?: 0,
            notes = _state.value.notes ?: ""
        )
        val request = EntryDiaperBody(entryDate, "diaper")
        // Edition mode with a null id falls back to creating a new entry, and an id passed outside
        // edition mode is ignored.
        if (_state.value.isEditionMode && entryId != null) {
            updateEntry(entryId, request, onSuccess)
        } else {
            createEntry(request, onSuccess)
        }
    }

    private fun createEntry(body: EntryDiaperBody, onSuccess: () -> Unit) {
        // The callback and the state updates run on ioDispatcher, not on the main thread.
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createDiaperEntry(body)
                .onStart {
                    _state.update {
                        it.copy(isError = false)
                    }
                }
                .collect { result ->
                    result.fold(
                        onSuccess = {
                            it?.let {
                                // Here the form is reset before the callback, while updateEntry
                                // runs the callback first and resets last.
                                cleanData()
                                entryLogEvent()
                                onSuccess()
                            }
                        },
                        onFailure = { throwable ->
                            Timber.tag("add manual pump").e("Error:$throwable")
                            _state.update {
                                it.copy(isError = true)
                            }
                        }
                    )
                }
        }
    }

    private fun updateEntry(
        entryId: Int,
        body: EntryDiaperBody,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.updateDiaperEntry(entryId, body)
                .onStart {
                    _state.update {
                        it.copy(isError = false)
                    }
                }
                .collect { result ->
                    result.fold(
                        onSuccess = {
                            it?.let {
                                onSuccess()
                                editEntryEvent()
                                cleanData()
                            }
                        },
                        onFailure = { throwable ->
                            Timber.tag("edit diaper entry").e("Error:$throwable")
                            _state.update {
                                it.copy(isError = true)
                            }
                        }
                    )
                }
        }
    }

    /**
     * Only the form fields are reset. isEditionMode, babyBirthday, language and
     * poopColorDialog keep their values.
     */
    private fun cleanData() {
        // After this reset startDate is null, so saveData returns early until a new date is
        // chosen; rash goes back to "No" and notes to "".
        _state.update {
            it.copy(
                startDate = null,
                poopColor = null,
                poopConsistency = null,
                rash = "No",
                diaperType = null,
                notes = "",
                isLoading = false,
                isError = false,
                trackId = null
            )
        }
    }

    private fun changeToEditionMode(entry: DiaperTimelineEntry?) {
        // A null entry leaves the form unchanged and does not enter edition mode.
        entry ?: return
        // trackId is stored from the entry, but saveData uses its entryId parameter rather than
        // this field.
        _state.update {
            it.copy(
                diaperType = DiaperType.fromId(entry.diaperType),
                startDate = localDateTimeToCalendar(entry.startDateTime),
                poopColor = entry.poopColor?.let { PoopColor.fromId(it.toInt()) },
                poopConsistency = entry.consistency?.id?.let { Consistency.fromId(it) },
                rash = if (entry.hadDiaperRash) "Yes" else "No",
                notes = entry.notes,
                trackId = entry.id,
                isLoading = false,
                isError = false,
                isEditionMode = true
            )
        }
    }

    /**
     * The LocalDateTime is read in the device default zone, so 08:30 becomes a Calendar at 08:30
     * local time, which saveData later writes out in UTC form.
     */
    private fun localDateTimeToCalendar(time: LocalDateTime): Calendar {
        val date = Date.from(time.atZone(ZoneId.systemDefault()).toInstant())
        return Calendar.getInstance().apply {
            this.time = date
        }
    }

    /**
     * Creation is reported to three providers and tagged as manual entry mode.
     */
    private fun entryLogEvent() = eventLogger.logEvent(
        event = AnalyticEvent.BABY_TRACKER_ENTRY_LOG,
        providers = setOf(
            AnalyticProvider.FIREBASE,
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.CLEVERTAP
        ),
        params = mapOf(
            EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName,
            EventParam.ENTRY_MODE to "manual"
        )
    )

    /**
     * Edits go to only two providers and carry just the entry type.
     */
    private fun editEntryEvent() = eventLogger.logEvent(
        event = AnalyticEvent.BABY_TRACKER_EDIT_ENTRY_LOG,
        providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
        params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName)
    )
}
