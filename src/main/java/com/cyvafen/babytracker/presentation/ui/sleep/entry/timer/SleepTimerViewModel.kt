/*
 * Drives the sleep timer entry screen by sending start, pause, resume and reset commands to the
 * timer service as intents, and by mirroring the service's shared sleep-time flow into a UiState
 * flow. Service emissions count only when their timer type is sleeping and their notification id
 * matches this baby. Screen input arrives through dispatchUiAction, and one-shot effects go out
 * through a shared flow. Saving builds a sleep entry from the start and end dates, notes and mood,
 * posts it through the repository and then clears local state. A stop-sleep action from the
 * notification event bus goes through the same toggle as the on-screen button.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.timer

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.application.service.TrackerTimerService
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.sleep.component.MoodOption
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect.Effect
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect.UiState
import com.cyvafen.babytracker.utils.TrackConstants
import com.cyvafen.babytracker.utils.enums.ServiceStateEnum
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.track.v2.EntrySleepBody
import com.cyvafen.model.track.v2.SleepDataEntry
import com.cyvafen.model.track.v2.TimerServiceData
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerEventBus
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerNotificationAction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Repository calls run on ioDispatcher and effect emission runs on mainDispatcher. The disposables
 * hold the event-bus subscription until onCleared clears them.
 */
class SleepTimerViewModel(
    private val context: Context,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val timerEventBus: TimerEventBus,
    private val disposables: CompositeDisposable,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState(false))
    val state = _state.asStateFlow()

    /**
     * There is no replay or buffer, so an effect emitted while nothing collects is dropped rather
     * than queued.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect = _effect.asSharedFlow()

    /**
     * With SharingStarted.Lazily, the service flow is collected from the first subscriber until
     * viewModelScope is cancelled. The default TimerServiceData is the first value, and as a
     * StateFlow it skips a value equal to the current one.
     */
    private val sleepTimeFlowShared = TrackerTimerService.sleepTimeFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = TimerServiceData(),
    )

    /**
     * Each of the first three calls launches its own coroutine, so paused-timer deletion,
     * observation and the reset check run concurrently rather than in the written order.
     */
    init {
        deleteTimersPausedByGroupId()
        observeTimerService()
        validateResetStatus()
        timerEventBus.consume()
            .subscribe { action ->
                if (action is TimerNotificationAction.StopSleep && action.babyId == babyPrefs.babyId) {
                    toggleTimer()
                }
            }
            .addTo(disposables)
    }

    /**
     * A matching emission copies the tracking flag, start date and elapsed time into state. Every
     * call launches one more collector on viewModelScope.
     */
    private fun observeTimerService() {
        viewModelScope.launch {
            // An emission is applied only when its timer type is sleeping and its notification id
            // matches this baby's id. It is skipped when either does not hold.
            sleepTimeFlowShared.collect { sleepTimerData ->
                if (sleepTimerData.timerTypeId != BabyTrackerTimerOptions.SLEEPING.timerTypeId ||
                    sleepTimerData.notificationId != timerNotificationId
                ) {
                    return@collect
                }
                // copy keeps endDate, notes and mood, so service ticks never overwrite what the
                // user has entered.
                _state.update { currentState ->
                    currentState.copy(
                        isSleeping = sleepTimerData.isTracking,
                        startDate = sleepTimerData.startDate,
                        sleepingTime = sleepTimerData.elapsedTime,
                    )
                }
            }
        }
    }

    /**
     * When the repository holds no in-progress sleep timer for this baby, the service gets
     * STOP_RESET and local state is cleared. This runs at init and again on OnReObserve.
     */
    private fun validateResetStatus() {
        viewModelScope.launch {
            val isSleepTimerActive = getTimerInProgress()
            if (!isSleepTimerActive) {
                commandService(
                    BabyTrackerTimerOptions.SLEEPING,
                    ServiceStateEnum.STOP_RESET,
                )
                cleanData()
            }
        }
    }

    /**
     * Reads a snapshot of the current state. A running timer is paused; otherwise the timer is
     * resumed or started, and the screen gets OnTimerChange with the new running flag.
     */
    private fun toggleTimer() {
        val isSleeping = _state.value.isSleeping
        val sleepingTime = _state.value.sleepingTime
        if (isSleeping) {
            // The end date is stamped before the pause command, so saveData has an endedAt for the
            // paused session.
            updateEndDate()
            commandService(
                BabyTrackerTimerOptions.SLEEPING,
                ServiceStateEnum.PAUSE,
            )
            updateEffect(Effect.OnTimerChange(isInProgress = false))
        } else {
            // Elapsed time above zero means an earlier session was paused, so it resumes; for
            // example, 90000 ms resumes with START_FROM_PAUSE, while 0 sends a fresh START.
            if (sleepingTime > 0) { // Check if sleepingTime is greater than 0
                commandService(
                    BabyTrackerTimerOptions.SLEEPING,
                    ServiceStateEnum.START_FROM_PAUSE,
                )
            } else {
                commandService(
                    BabyTrackerTimerOptions.SLEEPING,
                    ServiceStateEnum.START,
                )
            }
            updateEffect(Effect.OnTimerChange(isInProgress = true))
        }
    }

    private fun updateEndDate() {
        _state.update { currentState ->
            currentState.copy(
                endDate = System.currentTimeMillis(),
            )
        }
    }

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnTimerToggle -> toggleTimer()
            is UiAction.OnSaveClick -> saveData()
            is UiAction.OnUpdateNotes -> {
                _state.update { currentState ->
                    currentState.copy(
                        notes = uiAction.notes.orEmpty(),
                    )
                }
            }
            is UiAction.OnUpdateSleepMood -> {
                _state.update { currentState ->
                    currentState.copy(
                        moodBeforeSleep = if (uiAction.mood != _state.value.moodBeforeSleep) {
                            uiAction.mood
                        } else {
                            null
                        },
                    )
                }
            }
            is UiAction.OnNotesChange -> {
                _state.update { currentState ->
                    currentState.copy(
                        notes = uiAction.notes.orEmpty(),
                    )
                }
            }
            is UiAction.OnRestart -> cleanData()
            is UiAction.OnRestartTimer -> restartTimer()
            // Adds another service collector and repeats the reset check, for example after the
            // screen comes back into view.
            UiAction.OnReObserve -> {
                observeTimerService()
                validateResetStatus()
            }
        }
    }

    /**
     * Local state is cleared before the service is told to stop and reset, so the screen shows
     * zeros even before the service emits again.
     */
    private fun restartTimer() {
        cleanData()
        commandService(
            BabyTrackerTimerOptions.SLEEPING,
            ServiceStateEnum.STOP_RESET,
        )
    }

    /**
     * The deletion is launched without waiting, so the state reset below does not wait for it to
     * finish.
     */
    private fun cleanData() {
        deleteTimerByGroupId()
        _state.update { currentState ->
            currentState.copy(false, false, 0L, 0L, 0L, null, "")
        }
    }

    private fun saveData() {
        val moodBeforeSleepName = MoodOption.getMoodById(_state.value.moodBeforeSleep)
        // With no mood selected, the null name becomes the string "null" through toString, and
        // that is what gets logged.
        logBabyTrackerSetMoodEvent(moodBeforeSleepName?.name.toString())
        val data = SleepDataEntry(
            startedAt = _state.value.startDate.longToUTCFormatDateTime(),
            endedAt = _state.value.endDate.longToUTCFormatDateTime(),
            notes = _state.value.notes,
            moodId = _state.value.moodBeforeSleep,
        )
        val entry = EntrySleepBody(data, "sleep")
        // Results are collected on ioDispatcher. Only a success with a non-null value logs the
        // entry, clears state and emits OnDataChange. A failure is only logged, and the entered
        // data stays in state.
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createSleepEntry(entry).collect { result ->
                when {
                    result.isSuccess -> {
                        result.getOrNull()?.let {
                            logEntryLogEvent()
                            cleanData()
                            updateEffect(Effect.OnDataChange)
                        }
                    }

                    result.isFailure -> {
                        result.exceptionOrNull()?.let { error ->
                            Timber.tag("add timer track sleep").e("Error:$error")
                        }
                    }
                }
            }
        }
    }

    private fun updateEffect(newEffect: Effect) {
        // Each effect is emitted in its own coroutine on mainDispatcher, so callers never suspend.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(newEffect)
        }
    }

    /**
     * All in-progress timers of the sleep group are checked. The result is true only when one of
     * them has this baby's notification id, and an empty list gives false.
     */
    private suspend fun getTimerInProgress(): Boolean = withContext(ioDispatcher) {
        babyTrackerRepository.getTimersInProgressByGroupId(TrackConstants.SLEEP_TIMER_GROUP_ID)
            .firstOrNull { it.isInProgress && it.id == timerNotificationId }
            ?.let {
                it.id == timerNotificationId
            } ?: false
    }

    /**
     * Uses the same repository call as deleteTimersPausedByGroupId; it is launched on ioDispatcher
     * and is not awaited.
     */
    private fun deleteTimerByGroupId() {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deletePausedTimersByGroupId(TrackConstants.SLEEP_TIMER_GROUP_ID)
        }
    }

    private fun deleteTimersPausedByGroupId() {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deletePausedTimersByGroupId(TrackConstants.SLEEP_TIMER_GROUP_ID)
        }
    }

    private fun logEntryLogEvent() {
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_ENTRY_LOG,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.CLEVERTAP),
            mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName,
                EventParam.ENTRY_MODE to "timer",
            ),
        )
    }

    /**
     * Computed on every read as the sleeping timer type id plus the current baby id; for example,
     * type 3 and baby 10 give 13. It therefore follows whichever baby the prefs currently hold.
     */
    private val timerNotificationId: Int
        get() = BabyTrackerTimerOptions.SLEEPING.timerTypeId + babyPrefs.babyId

    /**
     * The service reads the action from the enum name and gets the timer type and group as extras.
     * Only PAUSE and STOP_RESET also carry this baby's notification id, each under its own key.
     */
    private fun commandService(options: BabyTrackerTimerOptions, sse: ServiceStateEnum) {
        val intent = Intent(context, TrackerTimerService::class.java)
        intent.action = sse.name
        intent.putExtra("timer_type_id", options.timerTypeId)
        intent.putExtra("group_id", options.groupId)
        when (sse) {
            ServiceStateEnum.PAUSE -> {
                intent.putExtra("pause_service_id", timerNotificationId)
            }

            ServiceStateEnum.STOP_RESET -> {
                intent.putExtra("stop_service_id", timerNotificationId)
            }

            else -> {
                // no-op
            }
        }
        // Only START, START_FROM_PAUSE and RESTART start the service in the foreground.
        val startForeground =
            sse == ServiceStateEnum.START || sse == ServiceStateEnum.START_FROM_PAUSE ||
                    sse == ServiceStateEnum.RESTART
        // Before Android O there is no separate foreground-start call, so every command uses
        // startService.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(intent)
            return
        }
        if (startForeground) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    private fun logBabyTrackerSetMoodEvent(moodBeforeSleepName: String) {
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_SET_MOOD,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.SOURCE to Source.BABY_TRACKER_NEW_ENTRY,
                EventParam.MOOD to moodBeforeSleepName,
            ),
        )
    }

    /**
     * Clearing the disposables ends the event-bus subscription. Coroutines stop on their own when
     * viewModelScope is cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
