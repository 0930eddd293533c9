/*
 * Drives the pump timer screen by keeping a UiState for the left and right pumping timers,
 * amounts, unit and notes, and by turning UI actions into intent commands for TrackerTimerService.
 * The service reports each side's timer through shared flows. Collectors started by reObserveFlows
 * fold those emissions into _state, keeping only those whose timer type and notification id match
 * this side and the current baby. At creation and on OnReObserve, the repository is asked which
 * pump timers are in progress: either everything is reset, or only idle sides are cleared before
 * collecting again. Saving builds an EntryPumpingBody from the state and, on success, logs an
 * event, resets service and UI, and emits a one-shot effect.
 */
package com.cyvafen.babytracker.presentation.ui.pump.timer

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.RegexUtils
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.application.service.TrackerTimerService
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.pump.timer.effect.Effect
import com.cyvafen.babytracker.presentation.ui.pump.timer.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.pump.timer.effect.UiState
import com.cyvafen.babytracker.utils.TrackConstants
import com.cyvafen.babytracker.utils.enums.ServiceStateEnum
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.EntryPumpingBody
import com.cyvafen.model.track.v2.PumpingDataEntry
import com.cyvafen.model.track.v2.TimerServiceData
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerEventBus
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerNotificationAction
import com.cyvafen.utilitiesandroid.extensions.android.app.convertToSeconds
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber
import com.cyvafen.RegexUtils.normalizeToApiFloat

/**
 * Both dispatchers are injected: repository reads and writes run on ioDispatcher, while effects
 * are emitted on mainDispatcher.
 */
class PumpTimerViewModel(
    private val context: Context,
    private val babyPrefs: IBabyPrefs,
    private val disposables: CompositeDisposable,
    internal val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val timerEventBus: TimerEventBus,
    private val eventLogger: IEventLogger,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Collector jobs started by reObserveFlows, one per side; they are cancelled before any new
     * collector starts, so at most one collector per side is active.
     */
    private var leftBreastJob: Job? = null
    private var rightBreastJob: Job? = null
    /**
     * Single source of truth for the screen; service emissions, UI actions and resets all write to
     * it through update, so concurrent writers don't lose each other's changes.
     */
    internal val _state = MutableStateFlow(UiState(false))
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Carries one-shot events with no replay, so an effect emitted while nothing is collecting is
     * not delivered later.
     */
    private val _effect: MutableSharedFlow<Effect> = MutableSharedFlow()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    // The service's flows hold no value, so a collector started again by reObserveFlows gets only
    // new emissions, never one from before a reset.
    private val leftPumpFlow: SharedFlow<TimerServiceData> = TrackerTimerService.pumpLeftFlow

    private val rightPumpFlow: SharedFlow<TimerServiceData> = TrackerTimerService.pumpRightFlow

    // Mirrors the left pump timer emitted by the service into the UI state.
    internal val collectedLeftPumpFlow = leftPumpFlow.map { timerServiceData ->
        _state.update { currentState ->
            val timerNotificationId = getTimerNotificationId(true)

            // Takes an emission only if it is this side's timer type and carries this side's
            // notification id for the current baby; anything else leaves the state unchanged.
            val shouldUpdate = timerServiceData.timerTypeId == BabyTrackerTimerOptions.LEFT_PUMPING.timerTypeId
                && timerServiceData.notificationId == timerNotificationId

            // startDate keeps the later of the stored and reported starts: after a reset it is 0,
            // so an emission with start 1000 sets 1000, and a right side reporting 5000 afterwards
            // moves it to 5000.
            if (shouldUpdate) {
                currentState.copy(
                    startDate = maxOf(currentState.startDate, timerServiceData.startDate),
                    isPumpingLeft = timerServiceData.isTracking,
                    leftPumpingTime = timerServiceData.elapsedTime,
                )
            } else {
                currentState
            }
        }
        // Runs after the side's values are stored, so the total reflects this emission once both
        // sides are paused.
        checkAndUpdateTotalDuration()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), _state.value)

    // Mirrors the right pump timer emitted by the service into the UI state.
    internal val collectedRightPumpFlow = rightPumpFlow.map { timerServiceData ->
        _state.update { currentState ->
            val timerNotificationId = getTimerNotificationId(false)

            // Same filter as the left side, with the right timer type and the right-side
            // notification id.
            val shouldUpdate = timerServiceData.timerTypeId == BabyTrackerTimerOptions.RIGHT_PUMPING.timerTypeId
                && timerServiceData.notificationId == timerNotificationId

            if (shouldUpdate) {
                // Only the right-side fields change; the left timer's values in the state are kept
                // as they are.
                currentState.copy(
                    startDate = maxOf(currentState.startDate, timerServiceData.startDate),
                    isPumpingRight = timerServiceData.isTracking,
                    rightPumpingTime = timerServiceData.elapsedTime,
                )
            } else {
                currentState
            }
        }
        checkAndUpdateTotalDuration()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), _state.value)

    /**
     * Checks the repository for timers in progress as soon as the screen model exists, so a timer
     * left running from earlier is picked up again.
     */
    init {
        validateUiStatus()
        // Stop actions from the timer notification are taken only for the baby currently in prefs
        // and go through toggleTimer, which pauses a side when the state shows it running; all
        // other actions are ignored.
        timerEventBus.consume().subscribe { timerNotificationAction ->
            when (timerNotificationAction) {
                is TimerNotificationAction.StopLeftPumping -> {
                    if (timerNotificationAction.babyId == babyPrefs.babyId) {
                        toggleTimer(true)
                    }
                }

                is TimerNotificationAction.StopRightPumping -> {
                    if (timerNotificationAction.babyId == babyPrefs.babyId) {
                        toggleTimer(false)
                    }
                }

                else -> {}
            }
        }.addTo(disposables)
    }

    /**
     * totalDuration is recalculated only when neither side is running, e.g. left 60000 and right
     * 30000 give 90000. While either side runs, the previous total stays.
     */
    internal fun checkAndUpdateTotalDuration() {
        _state.update { currentState ->
            if (!currentState.isPumpingLeft && !currentState.isPumpingRight) {
                val totalPumpingTime = currentState.leftPumpingTime + currentState.rightPumpingTime
                currentState.copy(totalDuration = totalPumpingTime)
            } else {
                currentState
            }
        }
    }

    // Notification id of a side's timer: its timer type id plus the baby id.
    internal fun getTimerNotificationId(isLeftSide: Boolean): Int {
        val groupId = if (isLeftSide) {
            BabyTrackerTimerOptions.LEFT_PUMPING.timerTypeId
        } else {
            BabyTrackerTimerOptions.RIGHT_PUMPING.timerTypeId
        }
        // The baby id is read from prefs on every call, so the id follows whichever baby is
        // current at that moment.
        return groupId + babyPrefs.babyId
    }

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            // Re-runs the in-progress check, e.g. when the screen becomes visible again, and
            // rebuilds the state from the repository and the service.
            UiAction.OnReObserve -> {
                validateUiStatus()
            }

            UiAction.OnLeftTimerToggle -> {
                // After the start or pause command, collectors are restarted so the side's new
                // emissions reach the state.
                toggleTimer(true)
                reObserveFlows()
            }

            UiAction.OnRightTimerToggle -> {
                toggleTimer(false)
                reObserveFlows()
            }

            UiAction.OnSaveClick -> {
                saveData()
            }

            is UiAction.UpdateNotes -> {
                // Notes are stored as typed; they are read only when saving.
                _state.update { it.copy(notes = uiAction.notes) }
            }

            is UiAction.UpdateAmountLeft -> {
                _state.update {
                    // Each side's text is normalized and parsed, and text that yields no number
                    // counts as 0, so the total then equals the other side's amount.
                    val totalAmount = (uiAction.amount.normalizeToApiFloat().toFloatOrNull() ?: 0f) +
                        (it.amountRight.normalizeToApiFloat().toFloatOrNull() ?: 0f)
                    it.copy(amountLeft = uiAction.amount, totalAmount = totalAmount)
                }
            }

            is UiAction.UpdateAmountRight -> {
                _state.update {
                    // Mirrors the left-side case: the new right text is combined with the stored
                    // left text.
                    val totalAmount = (it.amountLeft.normalizeToApiFloat().toFloatOrNull() ?: 0f) +
                        (uiAction.amount.normalizeToApiFloat().toFloatOrNull() ?: 0f)
                    it.copy(amountRight = uiAction.amount, totalAmount = totalAmount)
                }
            }

            is UiAction.UpdateFeedUnit -> _state.update {
                // isMetricSystem is true only for the exact unit string "ml"; any other unit
                // counts as non-metric.
                it.copy(feedUnit = uiAction.unit, isMetricSystem = uiAction.unit == "ml")
            }

            is UiAction.OnRestart -> {
                // Collectors are cancelled first. With nothing in progress everything is reset;
                // otherwise only paused timers are deleted, and running timers and the UI values
                // stay, collected again so the running side keeps updating.
                leftBreastJob?.cancel()
                // Both collectors are stopped before the repository check so no emission can write
                // to the state while the restart decision is pending.
                rightBreastJob?.cancel()
                viewModelScope.launch {
                    if (!getPumpTimerInProgress()) {
                        restartTimerServiceAndUi()
                    } else {
                        deleteTimersPausedByGroupId()
                        reObserveFlows()
                    }
                }
            }

            is UiAction.OnDefaultSelection -> {
                // Maps the default measurement choice onto the two unit strings this class uses,
                // keeping feedUnit and isMetricSystem consistent.
                _state.update {
                    it.copy(
                        feedUnit = if (uiAction.isMetricSystem) "ml" else "oz",
                        isMetricSystem = uiAction.isMetricSystem
                    )
                }
            }
        }
    }

    /**
     * Runs asynchronously, so the state can briefly show its earlier values until the repository
     * answers.
     */
    private fun validateUiStatus() {
        viewModelScope.launch {
            val timers = withContext(ioDispatcher) {
                babyTrackerRepository.getTimersInProgressByGroupId(TrackConstants.PUMP_TIMER_GROUP_ID)
            }

            // Only the isInProgress flag decides. A list that is empty or holds only paused timers
            // leads to a full reset of both the service and the UI.
            if (timers.none { it.isInProgress }) {
                restartTimerServiceAndUi()
            } else {
                // A side counts as running only if a timer of its own type is in progress; the two
                // checks are independent, so both sides can be running.
                val isLeftBreastInProgress =
                    timers.any { it.timerTypeId == BabyTrackerTimerOptions.LEFT_PUMPING.timerTypeId && it.isInProgress }
                val isRightBreastInProgress =
                    timers.any { it.timerTypeId == BabyTrackerTimerOptions.RIGHT_PUMPING.timerTypeId && it.isInProgress }

                clearSidesNotInProgress(isLeftBreastInProgress, isRightBreastInProgress)
                reObserveFlows()
            }
        }
    }

    /**
     * Paused pump timers are deleted first. Each side with nothing in progress is then stopped in
     * the service and its UI flag and time are zeroed, while running sides are left untouched.
     */
    private fun clearSidesNotInProgress(
        isLeftBreastInProgress: Boolean,
        isRightBreastInProgress: Boolean
    ) {
        deleteTimersPausedByGroupId()
        if (!isLeftBreastInProgress) {
            commandService(
                true,
                BabyTrackerTimerOptions.LEFT_PUMPING,
                ServiceStateEnum.STOP_RESET
            )
            _state.update { currentUiState ->
                currentUiState.copy(isPumpingLeft = false, leftPumpingTime = 0L)
            }
        }
        if (!isRightBreastInProgress) {
            commandService(
                false,
                BabyTrackerTimerOptions.RIGHT_PUMPING,
                ServiceStateEnum.STOP_RESET
            )
            _state.update { currentUiState ->
                currentUiState.copy(isPumpingRight = false, rightPumpingTime = 0L)
            }
        }
    }

    /**
     * Used by OnRestart to choose between a full reset and clearing only paused timers.
     */
    private suspend fun getPumpTimerInProgress(): Boolean {
        return withContext(ioDispatcher) {
            babyTrackerRepository.getTimersInProgressByGroupId(
                TrackConstants.PUMP_TIMER_GROUP_ID
            ).any { it.isInProgress }
        }
    }

    /**
     * Cancels the collectors before zeroing values, so no emission from the service writes an old
     * elapsed time back into the freshly cleared state.
     */
    private fun cleanUiState() {
        leftBreastJob?.cancel()
        rightBreastJob?.cancel()
        deleteTimerByGroupId()
        // Resets timers, amounts, notes and startDate; feedUnit is set back from the state's unit
        // field rather than cleared.
        _state.update { currentUiState ->
            currentUiState.copy(
                isPumpingLeft = false,
                isPumpingRight = false,
                leftPumpingTime = 0L,
                rightPumpingTime = 0L,
                totalDuration = 0L,
                startDate = 0L,
                feedUnit = currentUiState.unit,
                amountRight = "",
                amountLeft = "",
                notes = "",
                totalAmount = 0f
            )
        }
    }

    /**
     * Fire-and-forget on ioDispatcher; callers continue without waiting for the delete to finish.
     */
    private fun deleteTimersPausedByGroupId() {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deletePausedTimersByGroupId(TrackConstants.PUMP_TIMER_GROUP_ID)
        }
    }

    private fun deleteTimerByGroupId() {
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deletePausedTimersByGroupId(TrackConstants.PUMP_TIMER_GROUP_ID)
        }
    }

    private fun commandService(
        isLeftSelected: Boolean,
        options: BabyTrackerTimerOptions,
        sse: ServiceStateEnum
    ) {
        // The action string is the ServiceStateEnum name; the timer type and group extras identify
        // which timer the service should act on.
        val commandIntent = Intent(context, TrackerTimerService::class.java).apply {
            action = sse.name
            putExtra("timer_type_id", options.timerTypeId)
            putExtra("group_id", options.groupId)

            // Pause and stop-reset commands also carry the side's notification id, so the service
            // can target the matching running timer.
            when (sse) {
                ServiceStateEnum.PAUSE -> putExtra(
                    "pause_service_id",
                    getTimerNotificationId(isLeftSelected)
                )

                ServiceStateEnum.STOP_RESET -> putExtra(
                    "stop_service_id",
                    getTimerNotificationId(isLeftSelected)
                )

                else -> Unit
            }
        }

        // Only commands that begin or resume timing go through a foreground start; pause and stop
        // commands are sent with a plain startService.
        val isForeground = sse == ServiceStateEnum.START
                || sse == ServiceStateEnum.START_FROM_PAUSE
                || sse == ServiceStateEnum.RESTART

        // From Android O on, starting a service that must run in the foreground uses
        // startForegroundService; on older versions startService covers every command.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isForeground) {
                ContextCompat.startForegroundService(context, commandIntent)
            } else {
                context.startService(commandIntent)
            }
        } else {
            context.startService(commandIntent)
        }
    }


    /**
     * Collecting with an empty body keeps the stateIn upstream active under WhileSubscribed, so
     * the map blocks run and write service emissions into _state; without a collector, the state
     * would stop following the service.
     */
    private fun reObserveFlows() {
        leftBreastJob?.cancel()
        rightBreastJob?.cancel()
        leftBreastJob = viewModelScope.launch {
            launch {
                collectedLeftPumpFlow.collect { }
            }
        }
        rightBreastJob = viewModelScope.launch {
            launch {
                collectedRightPumpFlow.collect { }
            }
        }
    }

    /**
     * Both sides are told to stop and reset in the service before the UI state is cleared.
     */
    internal fun restartTimerServiceAndUi() {
        commandService(true, BabyTrackerTimerOptions.LEFT_PUMPING, ServiceStateEnum.STOP_RESET)
        commandService(false, BabyTrackerTimerOptions.RIGHT_PUMPING, ServiceStateEnum.STOP_RESET)
        cleanUiState()
    }

    private fun toggleTimer(isLeft: Boolean) {
        // Decisions use a snapshot of the state, so a service emission arriving during the call
        // does not change which command is sent.
        val currentState = _state.value
        val isTimerLeftPumpingRunning = currentState.isPumpingLeft
        val isTimerRightPumpingRunning = currentState.isPumpingRight

        val timerDuration = if (isLeft) {
            currentState.leftPumpingTime
        } else {
            currentState.rightPumpingTime
        }

        val timerOption = if (isLeft) {
            BabyTrackerTimerOptions.LEFT_PUMPING
        } else {
            BabyTrackerTimerOptions.RIGHT_PUMPING
        }

        // A running side is paused; a side that is not running is started or resumed.
        if (isLeft && isTimerLeftPumpingRunning) {
            pauseTimer(true, timerOption)
        } else if (!isLeft && isTimerRightPumpingRunning) {
            pauseTimer(false, timerOption)
        } else {
            startTimer(isLeft, timerOption, timerDuration)
        }
    }

    /**
     * Posts OnTimerChange(false) right after sending the command, without waiting for the service
     * to confirm.
     */
    private fun pauseTimer(isLeftSelected: Boolean, timerOption: BabyTrackerTimerOptions) {
        commandService(isLeftSelected, timerOption, ServiceStateEnum.PAUSE)
        postEffect(
            Effect.OnTimerChange(
                isInProgress = false
            )
        )
    }

    private fun startTimer(
        isLeftSelected: Boolean,
        timerOption: BabyTrackerTimerOptions,
        timerDuration: Long
    ) {
        // A side with stored time resumes: for example, 45000 ms sends START_FROM_PAUSE, while 0
        // sends START.
        commandService(
            isLeftSelected,
            timerOption,
            if (timerDuration > 0) ServiceStateEnum.START_FROM_PAUSE else ServiceStateEnum.START
        )
        postEffect(
            Effect.OnTimerChange(
                isInProgress = true
            )
        )
    }

    private fun saveData() {
        // Durations are stored in milliseconds in the state and converted to seconds for the
        // entry.
        val leftTimeInSeconds = _state.value.leftPumpingTime.convertToSeconds()
        val rightTimeInSeconds = _state.value.rightPumpingTime.convertToSeconds()
        val leftAmount =
            _state.value.amountLeft.normalizeToApiFloat().toDoubleOrNull() ?: 0.0
        val rightAmount =
            _state.value.amountRight.normalizeToApiFloat().toDoubleOrNull() ?: 0.0
        // The entry's start time is the state's startDate, i.e. the later of the two sides' starts
        // recorded from the service.
        val pumpingDate = _state.value.startDate.longToUTCFormatDateTime()

        val entryPumpingBody =
            EntryPumpingBody(
                healthCheck = PumpingDataEntry(
                    durationRightBreast = rightTimeInSeconds,
                    notes = _state.value.notes,
                    amountLeftBreast = leftAmount,
                    measurement = _state.value.feedUnit,
                    startedAt = pumpingDate,
                    durationLeftBreast = leftTimeInSeconds,
                    totalAmount = _state.value.totalAmount.toDouble(),
                    amountRightBreast = rightAmount,
                ),
                "pump"
            )

        // On failure the error is only logged and the state is kept, so the entry can be saved
        // again. A null response neither resets nor posts an effect.
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createPumpEntry(entryPumpingBody).collect {
                it.onFailure { error ->
                    Timber.tag("add timer pump").e("Error:$error")
                }.onSuccess { response ->
                    response?.let {
                        // Logging, resetting and the effect happen only after a successful save,
                        // so the timers are not cleared before the entry exists.
                        logSaveEvent()
                        restartTimerServiceAndUi()
                        postEffect(Effect.OnDataChange)
                    }
                }

            }
        }
    }

    internal fun postEffect(effect: Effect) {
        // Launched separately so callers on any thread can post. With no collector present, emit
        // returns at once and the effect is lost.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    internal fun logSaveEvent() {
        // Records a pump entry created in timer mode and sends it to three analytics providers.
        val params = mutableMapOf<EventParam, Any>(EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName)
        params[EventParam.ENTRY_MODE] = "timer"
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_ENTRY_LOG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP,
            ),
            params = params
        )
    }
}
