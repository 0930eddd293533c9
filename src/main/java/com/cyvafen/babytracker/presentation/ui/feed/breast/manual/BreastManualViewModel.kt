/*
 * Holds the state of a manual breastfeeding entry form, turns UI actions into state changes, and
 * on save sends a feeding entry to the repository as either a new entry or an update. All form
 * data lives in one StateFlow, and one-off events go out on a SharedFlow. OnAddDetail fills the
 * form from an existing entry and turns on edition mode, so a later save with a track id updates
 * that entry. After a successful save, an analytics event is logged, the form is cleared and
 * OnDataChange is emitted.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.manual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.domain.dto.BreastFeedDetailDto
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect.UiState
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.BreastFeedDataEntry
import com.cyvafen.model.track.v2.EntryBreastFeedBody
import com.cyvafen.utilities.getCyvafenDateFromString
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.extensions.android.app.convertMinutesToSeconds
import com.cyvafen.utilitiesandroid.extensions.android.app.extractDigitsAsInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class BreastManualViewModel(
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Language and birthday are read from prefs once, when the ViewModel is built; later pref
     * changes do not reach this state.
     */
    private val _state = MutableStateFlow<UiState>(
        UiState(
            language = userPrefsV2.getLanguage(),
            babyBirthday = getCyvafenDateFromString(babyPrefs.getBabyBirthday()),
            isLoading = false,
        ),
    )
    val state = _state.asStateFlow()

    /**
     * With no replay and no extra buffer, an effect emitted while nothing is collecting is lost.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect = _effect.asSharedFlow()

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnSaveClick -> saveData(uiAction.trackId)
            is UiAction.OnUpdateLastBreastFeed -> _state.update {
                it.copy(
                    lastBreastUsed = uiAction.unit,
                )
            }

            is UiAction.OnUpdateStartDate -> _state.update {
                it.copy(
                    startDate = uiAction.date,
                )
            }

            is UiAction.OnUpdateDurationLeft -> _state.update {
                // The total is rebuilt from both duration strings on each edit: the new value for
                // this side plus the stored string for the other side. This keeps it in step with
                // whichever side changed last.
                it.copy(
                    durationLeft = uiAction.duration,
                    totalDuration = uiAction.duration.extractDigitsAsInt() +
                        it.durationRight.extractDigitsAsInt(),
                )
            }

            is UiAction.OnUpdateDurationRight -> _state.update {
                it.copy(
                    durationRight = uiAction.duration,
                    totalDuration = it.durationLeft.extractDigitsAsInt() + uiAction.duration.extractDigitsAsInt(),
                )
            }

            is UiAction.OnUpdateNotes -> _state.update {
                it.copy(
                    notes = uiAction.notes,
                )
            }

            is UiAction.OnRestart -> {
                cleanData()
            }

            is UiAction.OnAddDetail -> changeToEditionMode(uiAction.detail)
        }
    }

    /**
     * A null detail leaves the state untouched. The boolean isRightLastUsed becomes the "right" or
     * "left" string that the form and save path use.
     */
    private fun changeToEditionMode(data: BreastFeedDetailDto?) {
        data?.let {
            _state.update {
                it.copy(
                    totalDuration = data.totalDuration,
                    durationRight = data.rightDuration,
                    durationLeft = data.leftDuration,
                    lastBreastUsed = if (data.isRightLastUsed) "right" else "left",
                    notes = data.notes,
                    startDate = data.dateAndTime,
                    trackId = data.id,
                    isEditionMode = true,
                )
            }
        }
    }

    private fun saveData(trackId: Int?) {
        // Without a start date the save does nothing and shows no error; this check is also what
        // makes the non-null assertion below hold.
        if (_state.value.startDate == null) return
        // Durations are turned into seconds before anything is summed, so duration in the entry is
        // the sum in seconds.
        val durationLeft = _state.value.durationLeft.convertMinutesToSeconds()
        val durationRight = _state.value.durationRight.convertMinutesToSeconds()

        val durationBreast = durationLeft + durationRight
        val startDate = _state.value.startDate!!.timeInMillis.longToUTCFormatDateTime()
        // A side counts as fed only when its seconds are positive. For example, left 0 and right
        // 300 give leftBreastfed false, rightBreastfed true and duration 300.
        val leftUsed = durationLeft > 0L
        val rightUsed = when {
            durationRight > 0L -> true
            else -> false
        }
        val data = BreastFeedDataEntry(
            durationLeftBreast = durationLeft,
            leftBreastfed = leftUsed,
            lastBreastUsed = _state.value.lastBreastUsed,
            durationRightBreast = durationRight,
            rightBreastfed = rightUsed,
            duration = durationBreast,
            startedAt = startDate,
            notes = _state.value.notes,
            feedType = FeedType.BREASTFEED.type,
        )
        val bodyRequest = EntryBreastFeedBody(
            healthCheck = data,
            type = "feeding",
        )
        // The track id checked here comes from the save action, not from state. In edition mode a
        // null id falls through to creating a new entry.
        if (_state.value.isEditionMode && trackId != null) {
            updateEntry(bodyRequest, trackId)
        } else {
            createEntry(bodyRequest)
        }
    }

    private fun updateEntry(bodyRequest: EntryBreastFeedBody, trackId: Int) {
        // The repository flow is collected on the IO dispatcher; state changes go through update,
        // which applies each change atomically.
        viewModelScope.launch(ioDispatcher) {
            // isError is reset before collection starts, so a retry clears an earlier failure.
            babyTrackerRepository.updateBreastFeedEntry(bodyRequest, trackId).onStart {
                _state.update { it.copy(isError = false) }
            }.collect {
                // A failure sets isError and logs. A success with a non-null value logs analytics,
                // clears the form and signals the UI. A success with a null value changes nothing.
                it.exceptionOrNull()?.let {
                    _state.update { it.copy(isError = true) }
                    Timber.tag("edit manual breast").e("Error:$it")
                } ?: run {
                    val entryId = it.getOrNull()
                    entryId?.let {
                        logSaveOrEditEvent(true)
                        cleanData()
                        postEffect(Effect.OnDataChange)
                    }
                }
            }
        }
    }

    /**
     * Same flow as updateEntry, but it calls create, uses a different log tag and logs the event
     * as a new entry.
     */
    private fun createEntry(bodyRequest: EntryBreastFeedBody) {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createBreastFeedEntry(bodyRequest).onStart {
                _state.update { it.copy(isError = false) }
            }.collect {
                it.exceptionOrNull()?.let {
                    _state.update { it.copy(isError = true) }
                    Timber.tag("add manual breast").e("Error:$it")
                } ?: run {
                    val entryId = it.getOrNull()
                    entryId?.let {
                        logSaveOrEditEvent(false)
                        cleanData()
                        postEffect(Effect.OnDataChange)
                    }
                }
            }
        }
    }

    private fun logSaveOrEditEvent(editionMode: Boolean) {
        val eventKey = if (editionMode) {
            AnalyticEvent.BABY_TRACKER_EDIT_ENTRY_LOG
        } else {
            AnalyticEvent.BABY_TRACKER_ENTRY_LOG
        }
        // Edit events carry only the entry type, while new-entry events also record that the mode
        // was manual.
        val eventProperties = if (editionMode) {
            mutableMapOf(
                EventParam.ENTRY_TYPE to FeedType.BREASTFEED.paramName,
            )
        } else {
            mutableMapOf(
                EventParam.ENTRY_TYPE to FeedType.BREASTFEED.paramName,
                EventParam.ENTRY_MODE to "manual",
            )
        }
        // The same event goes to all three listed providers.
        eventLogger.logEvent(
            event = eventKey,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP,
            ),
            params = eventProperties,
        )
    }

    /**
     * Clears the form fields and sets lastBreastUsed back to "left". isEditionMode, isLoading,
     * language and babyBirthday keep their values.
     */
    private fun cleanData() {
        // Also used by OnRestart. trackId goes back to null here, but edition mode stays on.
        _state.update {
            it.copy(
                totalDuration = 0,
                durationLeft = "",
                durationRight = "",
                notes = "",
                lastBreastUsed = "left",
                startDate = null,
                trackId = null,
                isError = false,
            )
        }
    }

    private fun postEffect(effect: Effect) {
        // The effect is emitted in its own coroutine on the main dispatcher, so the IO collector
        // does not wait for the emit to finish.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }
}
