/*
 * Runs a two-sided breastfeeding timer screen. User toggles and notification stop actions go
 * through toggleTimer, which sends start or pause intents to TrackerTimerService. The service's
 * left and right flows feed elapsed time, tracking flags and the start date back into one UiState.
 * On creation and on clean or re-observe actions, validateUiStatus asks the repository which
 * breast-feed timers are still in progress, then either stops and zeroes the idle sides or resets
 * everything. Saving turns the millisecond times into seconds for a breast-feed entry; on success
 * it logs analytics, resets both timers and emits a one-shot effect on a shared flow kept apart
 * from the state.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.timer

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.application.service.TrackerTimerService
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect.UiState
import com.cyvafen.babytracker.utils.TrackConstants
import com.cyvafen.babytracker.utils.enums.ServiceStateEnum
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.BreastFeedDataEntry
import com.cyvafen.model.track.v2.EntryBreastFeedBody
import com.cyvafen.model.track.v2.TimerServiceData
import com.cyvafen.utilities.longToUTCFormatDateTime
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerEventBus
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerNotificationAction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Uses two lifetimes: the Rx event-bus subscription goes into the injected CompositeDisposable,
 * and coroutines run in viewModelScope. Repository work runs on ioDispatcher and effect emission
 * on mainDispatcher.
 */
class BreastTimerViewModel(
    private val context: Context,
    private val babyPrefs: IBabyPrefs,
    private val timerEventBus: TimerEventBus,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val eventLogger: IEventLogger,
    private val disposables: CompositeDisposable,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * These hold the current collectors. reObserveFlows cancels them before launching new ones, so
     * each side has at most one running collector.
     */
    private var leftBreastJob: Job? = null
    private var rightBreastJob: Job? = null

    /**
     * This is the single state the UI reads. Every write goes through update, so writes from the
     * service flows, user actions and resets do not overwrite one another.
     */
    private val _state = MutableStateFlow(UiState(false))
    val state = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing is collecting is dropped, not delivered
     * later.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect = _effect.asSharedFlow()

    // The service's flows hold no value, so a collector started again by reObserveFlows gets only
    // new emissions, never one from before a reset.
    private val leftBreastFlow = TrackerTimerService.breastFeedLeftFlow

    private val rightBreastFlow = TrackerTimerService.breastFeedRightFlow

    /**
     * Runs only while collected, because stateIn is WhileSubscribed and reObserveFlows is the only
     * collector. Data from the service is applied only if it belongs to the left timer, by timer
     * type or by this baby's left notification id; anything else leaves the state untouched.
     */
    private val collectedLeftBreastFlow = leftBreastFlow.map { leftBreastService ->
        val isValidDataToUpdate = leftBreastService.timerTypeId == BabyTrackerTimerOptions.LEFT_BREAST_FEED.timerTypeId
            || leftBreastService.notificationId == getTimerNotificationId(true)

        _state.update { state ->
            if (isValidDataToUpdate) {
                // maxOf keeps the latest start date seen. For example, a state of 1000 and a
                // service value of 1500 gives 1500, and a later emission carrying 900 cannot move
                // it back.
                state.copy(
                    startDate = maxOf(state.startDate, leftBreastService.startDate),
                    isBreastingLeft = leftBreastService.isTracking,
                    leftBreastTime = leftBreastService.elapsedTime
                )
            } else {
                state
            }
        }

        // This runs after every applied emission, so totalDuration only takes a new value once
        // neither side is tracking.
        checkAndUpdateTotalDuration()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), _state.value)

    /**
     * Mirrors the left mapping, but the data is accepted by the right timer type id or this baby's
     * right notification id.
     */
    private val collectedRightBreastFlow = rightBreastFlow.map { rightBreastService ->
        val isValidDataToUpdate = rightBreastService.timerTypeId == BabyTrackerTimerOptions.RIGHT_BREAST_FEED.timerTypeId
            || rightBreastService.notificationId == getTimerNotificationId(false)

        _state.update { state ->
            if (isValidDataToUpdate) {
                state.copy(
                    startDate = maxOf(state.startDate, rightBreastService.startDate),
                    isBreastingRight = rightBreastService.isTracking,
                    rightBreastTime = rightBreastService.elapsedTime
                )
            } else {
                state
            }
        }

        checkAndUpdateTotalDuration()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), _state.value)


    init {
        // Subscribing to the bus before the async status check means a notification stop that
        // arrives during the check is still handled.
        observeTimerEventBus()
        validateUiStatus()
    }

    private fun observeTimerEventBus() {
        // Stop actions are filtered to the current baby and passed to toggleTimer. toggleTimer
        // decides between pause and start from the current state flags, not from the action
        // itself.
        timerEventBus.consume()
            .subscribe { action ->
                when (action) {
                    is TimerNotificationAction.StopLeftBreastfeeding -> {
                        if (action.babyId == babyPrefs.babyId) {
                            toggleTimer(true)
                        }
                    }
                    is TimerNotificationAction.StopRightBreastfeeding -> {
                        if (action.babyId == babyPrefs.babyId) {
                            toggleTimer(false)
                        }
                    }
                    // Sleep and pumping stop actions belong to other screens.
                    else -> Unit
                }
            }
            .addTo(disposables)
    }

    /**
     * Combines the side's timer type id with the current baby id. The same value is sent as the
     * pause or stop id in commandService and is matched in both flow filters.
     */
    private fun getTimerNotificationId(isLeftBreast: Boolean) = if (isLeftBreast) {
        BabyTrackerTimerOptions.LEFT_BREAST_FEED.timerTypeId + babyPrefs.babyId
    } else {
        BabyTrackerTimerOptions.RIGHT_BREAST_FEED.timerTypeId + babyPrefs.babyId
    }

    /**
     * Only one side runs at a time. Tapping the running side pauses it. Tapping the idle side
     * while the other runs pauses the other side first, then starts the tapped one. For example,
     * with left running and right tapped, left is paused and right is started.
     */
    private fun toggleTimer(isLeftBreast: Boolean) {
        val currentState = _state.value
        val isLeftBreastingData = currentState.isBreastingLeft
        val isRightBreastingData = currentState.isBreastingRight
        // The stored time of the side being started decides between a fresh start and a resume.
        val breastTime = if (isLeftBreast) currentState.leftBreastTime else currentState.rightBreastTime
        val breastOption =
            if (isLeftBreast) BabyTrackerTimerOptions.LEFT_BREAST_FEED else BabyTrackerTimerOptions.RIGHT_BREAST_FEED
        val breastOptionOpposite =
            if (isLeftBreast) BabyTrackerTimerOptions.RIGHT_BREAST_FEED else BabyTrackerTimerOptions.LEFT_BREAST_FEED

        when {
            isLeftBreast && isLeftBreastingData -> pauseTimer(true, breastOption)
            !isLeftBreast && isRightBreastingData -> pauseTimer(false, breastOption)
            else -> {
                if (isLeftBreastingData || isRightBreastingData) {
                    pauseTimer(!isLeftBreast, breastOptionOpposite)
                }
                startTimer(isLeftBreast, breastOption, breastTime)

            }
        }
    }

    private fun pauseTimer(isLeftBreast: Boolean, breastOption: BabyTrackerTimerOptions) {
        commandService(isLeftBreast, breastOption, ServiceStateEnum.PAUSE)
        // Tells the UI that no timer is running after this command.
        postEffect(Effect.OnTimerChange(isInProgress = false))
    }

    private fun startTimer(
        isLeftBreast: Boolean,
        breastOption: BabyTrackerTimerOptions,
        breastTime: Long
    ) {
        // A left time of 0 sends START. A left time of 45000 ms sends START_FROM_PAUSE, so the
        // service resumes from the stored time.
        commandService(
            isLeftBreast,
            breastOption,
            if (breastTime > 0) ServiceStateEnum.START_FROM_PAUSE else ServiceStateEnum.START
        )
        postEffect(Effect.OnTimerChange(isInProgress = true))
    }

    private fun commandService(
        isLeftBreasting: Boolean,
        timerOption: BabyTrackerTimerOptions,
        serviceState: ServiceStateEnum
    ) {
        val intent = Intent(context, TrackerTimerService::class.java)
        // The enum's name becomes the intent action, so the service side is selected by that
        // string.
        intent.action = serviceState.name
        intent.putExtra("timer_type_id", timerOption.timerTypeId)
        intent.putExtra("group_id", timerOption.groupId)


        // Only PAUSE and STOP_RESET carry the per-baby notification id, each under its own key.
        // Start states send just the type and group ids.
        when (serviceState) {
            ServiceStateEnum.PAUSE -> {
                intent.putExtra(
                    "pause_service_id",
                    getTimerNotificationId(isLeftBreasting)
                )
            }

            ServiceStateEnum.STOP_RESET -> {
                intent.putExtra(
                    "stop_service_id",
                    getTimerNotificationId(isLeftBreasting)
                )
            }

            else -> { /* no-op */
            }
        }

        // On API 26 and later, the three starting states use startForegroundService. That call
        // requires the started service to promote itself to the foreground. Pause and stop always
        // use plain startService.
        val isOreoAndStartServices = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                (serviceState == ServiceStateEnum.START ||
                        serviceState == ServiceStateEnum.START_FROM_PAUSE ||
                        serviceState == ServiceStateEnum.RESTART)

        if (isOreoAndStartServices) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * While either side tracks, the state is returned unchanged. Once both sides stop, the total
     * becomes the sum, for example 120000 + 60000 = 180000 ms.
     */
    private fun checkAndUpdateTotalDuration() {
        _state.update { state ->
            when {
                state.isBreastingLeft || state.isBreastingRight -> state
                else -> {
                    state.copy(totalDuration = state.leftBreastTime + state.rightBreastTime)
                }
            }
        }
    }

    private fun cleanUiState() {
        // Cancelling the collectors first keeps a pending service emission from refilling the
        // times that are zeroed below. startDate is not part of this reset.
        leftBreastJob?.cancel()
        rightBreastJob?.cancel()
        deleteTimerByGroupId()
        _state.update {
            it.copy(
                isBreastingLeft = false,
                isBreastingRight = false,
                leftBreastTime = 0L,
                rightBreastTime = 0L,
                totalDuration = 0L,
                lastBreastUsed = "left",
                notes = ""
            )
        }
    }

    /**
     * Called only when at least one side is in progress. It stops and zeroes each idle side and
     * keeps the running side's values. totalDuration is cleared because
     * checkAndUpdateTotalDuration refills it only once both sides stop.
     */
    private fun clearSidesNotInProgress(isLeftInProgress: Boolean, isRightInProgress: Boolean) {

        // This deletion runs in its own coroutine and is not awaited, so it may finish after the
        // STOP_RESET commands below.
        deleteTimerByGroupId()

        if (!isLeftInProgress) {
            commandService(
                true,
                BabyTrackerTimerOptions.LEFT_BREAST_FEED,
                ServiceStateEnum.STOP_RESET
            )
            _state.update {
                it.copy(
                    isBreastingLeft = false,
                    leftBreastTime = 0L,
                )
            }
        }

        if (!isRightInProgress) {
            commandService(
                false,
                BabyTrackerTimerOptions.RIGHT_BREAST_FEED,
                ServiceStateEnum.STOP_RESET
            )
            _state.update {
                it.copy(
                    isBreastingRight = false,
                    rightBreastTime = 0L
                )
            }
        }

        _state.update {
            it.copy(totalDuration = 0L)
        }

    }

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnLeftTimerToggle -> {
                toggleTimer(true)
                // Collectors are relaunched after the command is sent, so they observe the
                // service's response to it.
                reObserveFlows()
            }

            is UiAction.OnRightTimerToggle -> {
                toggleTimer(false)
                reObserveFlows()
            }

            is UiAction.OnSaveClick -> saveData()

            is UiAction.OnUpdateNotes -> {
                _state.update { it.copy(notes = uiAction.notes) }
            }

            is UiAction.OnUpdateLastBreastFeed -> {
                _state.update { it.copy(lastBreastUsed = uiAction.side) }
            }

            is UiAction.OnCleanData -> validateUiStatus()
            is UiAction.OnRestartTimer -> restartTimerServiceAndUi()
            UiAction.OnReObserve -> validateUiStatus()
        }
    }

    private fun validateUiStatus() {
        viewModelScope.launch {
            // Only the repository read moves to ioDispatcher. The branching and state updates
            // below continue on viewModelScope's main dispatcher.
            val timersInProgress = withContext(ioDispatcher) {
                babyTrackerRepository.getTimersInProgressByGroupId(
                    TrackConstants.BREAST_FEED_TIMER_GROUP_ID
                )
            }

            // For example, if left is in progress and right is paused, right gets STOP_RESET and
            // is zeroed, left keeps its time, and the collectors are reattached.
            if (timersInProgress.any { it.isInProgress }) {
                val isLeftInProgress =
                    timersInProgress.any { it.timerTypeId == BabyTrackerTimerOptions.LEFT_BREAST_FEED.timerTypeId && it.isInProgress }
                val isRightInProgress =
                    timersInProgress.any { it.timerTypeId == BabyTrackerTimerOptions.RIGHT_BREAST_FEED.timerTypeId && it.isInProgress }

                clearSidesNotInProgress(isLeftInProgress, isRightInProgress)
                reObserveFlows()
            } else {
                // When nothing is in progress, both sides are stopped and cleared, and the
                // collectors stay cancelled until the next toggle.
                restartTimerServiceAndUi()
            }
        }
    }

    private fun reObserveFlows() {
        leftBreastJob?.cancel()
        rightBreastJob?.cancel()

        leftBreastJob = viewModelScope.launch {
            launch {
                // The body is empty because the state updates happen inside the map. Collecting
                // only keeps the WhileSubscribed upstream active.
                collectedLeftBreastFlow.collect { /* no-op */ }
            }
        }

        rightBreastJob = viewModelScope.launch {
            launch {
                collectedRightBreastFlow.collect { /* no-op */ }
            }
        }
    }

    private fun restartTimerServiceAndUi() {
        // The service is told to stop and reset both sides before the local state and collectors
        // are cleared.
        commandService(
            true,
            BabyTrackerTimerOptions.LEFT_BREAST_FEED,
            ServiceStateEnum.STOP_RESET
        )
        commandService(
            false,
            BabyTrackerTimerOptions.RIGHT_BREAST_FEED,
            ServiceStateEnum.STOP_RESET
        )
        cleanUiState()
    }

    private fun saveData() {
        // The body is built from the state as it is at the click, before the coroutine starts.
        val breastFeedBody = EntryBreastFeedBody(
            "feeding",
            BreastFeedDataEntry(
                startedAt = _state.value.startDate.longToUTCFormatDateTime(),
                duration = (_state.value.leftBreastTime / 1000) + (_state.value.rightBreastTime / 1000),
                durationLeftBreast = _state.value.leftBreastTime / 1000,
                leftBreastfed = _state.value.leftBreastTime / 1000 > 0,
                durationRightBreast = _state.value.rightBreastTime / 1000,
                rightBreastfed = _state.value.rightBreastTime / 1000 > 0,
                lastBreastUsed = _state.value.lastBreastUsed,
                notes = _state.value.notes,
                feedType = FeedType.BREASTFEED.type
            )
        )

        // Results are collected on ioDispatcher, so the success reset runs off the main thread.
        // postEffect switches back to mainDispatcher to emit.
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.createBreastFeedEntry(breastFeedBody).collect { result ->
                val data = result.getOrNull()
                val error = result.exceptionOrNull()

                if (error == null) {
                    // A success with null data neither logs, resets nor emits anything.
                    data?.let {
                        logSaveEvent()
                        restartTimerServiceAndUi()
                        postEffect(Effect.OnDataChange)
                    }
                } else {
                    // On failure only a log line is written; the timers and state are left as they
                    // were.
                    Timber.tag("add timer breast").e("Error:$error")
                }
            }
        }
    }

    private fun postEffect(effect: Effect) {
        // Emitting in a new coroutine lets callers on any thread post without suspending.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    private fun deleteTimerByGroupId() {
        // This call is not moved to ioDispatcher and its result is not awaited by any caller.
        viewModelScope.launch {
            babyTrackerRepository.deletePausedTimersByGroupId(
                TrackConstants.BREAST_FEED_TIMER_GROUP_ID
            )
        }
    }

    //region analytics
    private fun logSaveEvent() {
        // The properties always mark the entry as a breastfeed recorded in timer mode.
        val trackerProperties = mutableMapOf<EventParam, String>(
            EventParam.ENTRY_TYPE to FeedType.BREASTFEED.paramName
        ).apply { put(EventParam.ENTRY_MODE, "timer") }

        // The same save event and properties go to all three analytics providers.
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_ENTRY_LOG,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            trackerProperties
        )
    }
    //endregion
}
