/*
 * Loads pump sessions for a day or week range into a UiState flow and sends one-shot Effects to
 * the screen. dispatchAction is the entry point for UI actions. Date navigation, view toggles and
 * data changes all reload through getPumpCategory, which works out the range, collects the
 * repository flow on the IO dispatcher and overwrites the timeline, graph and range fields. A
 * running pump timer is shown as a placeholder timeline entry with id 0. It is added when an entry
 * is reported in progress, and removed when the entry is reported stopped or when the timer bus
 * subscribed in init reports a left or right pump stop for the current baby.
 */
package com.cyvafen.babytracker.presentation.ui.pump.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.database.entity.TimerNotificationEntity
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.data.repository.TrackerTimerRepository
import com.cyvafen.babytracker.domain.usecase.CalculateDateNavigationUseCase
import com.cyvafen.babytracker.domain.usecase.CalculateDateRangeUseCase
import com.cyvafen.babytracker.domain.usecase.UpdateTimelineWithProgressUseCase
import com.cyvafen.babytracker.presentation.ui.pump.home.state.Effect
import com.cyvafen.babytracker.presentation.ui.pump.home.state.UiAction
import com.cyvafen.babytracker.presentation.ui.pump.home.state.UiState
import com.cyvafen.babytracker.utils.TrackConstants
import com.cyvafen.babytracker.utils.extension.getDownloadRange
import com.cyvafen.babytracker.utils.extension.getTimerNotificationId
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.babytracker.feeding.PumpTimelineEntry
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.VolumeMeasurement
import com.cyvafen.utilities.calculateNavigationLimits
import com.cyvafen.utilities.longDateToLocalDate
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealth
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealthChangeEventBus
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerEventBus
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerNotificationAction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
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

/**
 * Repository lookups and the in-progress handling run on ioDispatcher. Effects are emitted on
 * viewModelScope's default dispatcher.
 */
class PumpHomeViewModel(
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val trackerTimerRepository: TrackerTimerRepository,
    private val userPrefsV2: UserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val timerEventBus: TimerEventBus,
    private val lastHealthChangeEventBus: LastHealthChangeEventBus,
    private val disposables: CompositeDisposable,
    private val progressEntryUseCase: UpdateTimelineWithProgressUseCase,
    private val calculateDateRangeUseCase: CalculateDateRangeUseCase,
    private val calculateDateNavigationUseCase: CalculateDateNavigationUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Only the language is seeded from preferences; every other field keeps its UiState default
     * until getPumpCategory delivers data.
     */
    private val _state = MutableStateFlow(UiState(language = userPrefsV2.language))
    internal val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * There is no replay, so an effect emitted while no collector is active is not delivered
     * later.
     */
    private val _effect = MutableSharedFlow<Effect>()
    internal val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    init {
        // This runs before the bus subscription, so the first state the screen reads already has
        // isPumpTimerRunning set from the stored timers.
        validateTimerStatus()

        // Only the two pump-stop actions are handled, and only when their babyId matches the
        // selected baby; every other action is ignored. The subscription is held in the injected
        // disposables.
        timerEventBus.consume()
            .subscribe {
                when (it) {
                    is TimerNotificationAction.StopLeftPumping -> {
                        if (it.babyId == babyPrefs.babyId) removeInProgressEntry()
                    }

                    is TimerNotificationAction.StopRightPumping -> {
                        if (it.babyId == babyPrefs.babyId) removeInProgressEntry()
                    }

                    else -> {}
                }
            }.addTo(disposables)
    }

    /**
     * isPumpTimerRunning is true when either the left or the right pumping timer is active. Each
     * timer id comes from the baby id combined with that side's timer type id. The repository
     * checks sit inside the update lambda, which StateFlow.update may run again if the state
     * changes concurrently.
     */
    private fun validateTimerStatus() {
        val babyId = babyPrefs.babyId
        _state.update { currentState ->
            val isTimerActive = trackerTimerRepository.isTimerActive(
                babyId.getTimerNotificationId(BabyTrackerTimerOptions.LEFT_PUMPING.timerTypeId)
            ) || trackerTimerRepository.isTimerActive(
                babyId.getTimerNotificationId(BabyTrackerTimerOptions.RIGHT_PUMPING.timerTypeId)
            )
            currentState.copy(isPumpTimerRunning = isTimerActive)
        }
    }

    /**
     * Reloads the range on screen with the current view mode, then tells the last-health bus that
     * an entry changed and asks the screen to close its bottom sheets.
     */
    private fun dataChanged() {
        val isWeeklyView = _state.value.isWeeklyView
        val currentDate = _state.value.currentDay.toLocalDate()
        getPumpCategory(currentDate, isWeeklyView)
        lastHealthChangeEventBus.accept(LastHealth.OnEntryChange)
        postEffect(Effect.OnHideAllBottomSheet())
    }

    /**
     * True adds the placeholder and false removes it; both paths run in a coroutine on
     * ioDispatcher.
     */
    private fun entryInProcessChanged(isInProgress: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            if (isInProgress) {
                handleEntryInProgress()
            } else {
                removeInProgressEntry()
            }
        }
    }

    private suspend fun handleEntryInProgress() {
        // Waits one second before looking up the running pump timer.
        delay(1000)
        getPumpTrackInProgress()?.let {
            val dateKey = it.startDate.longDateToLocalDate()
            // If no data has loaded yet (timelineEntries is null), nothing is added. An empty map
            // still goes ahead.
            val entries = state.value.timelineEntries?.toMutableMap() ?: return@let
            // This copy is only used for the duplicate check; the insertion goes through
            // updateStateWithEntry, which reads the state again.
            val existingList = entries[dateKey]?.toMutableList() ?: mutableListOf()
            // An entry with id 0 is the placeholder for the timer in progress
            val hasPendingEntry = existingList.any { item -> item.id == 0 }
            if (hasPendingEntry) return@let
            // The placeholder is keyed under the timer's start date but carries
            // LocalDateTime.now() as its time, with all volumes and durations set to zero.
            val newEntry = PumpTimelineEntry(
                0,
                null,
                LocalDateTime.now(),
                null,
                true,
                VolumeMeasurement(ml = 0f, oz = 0f),
                VolumeMeasurement(ml = 0f, oz = 0f),
                VolumeMeasurement(ml = 0f, oz = 0f),
                Duration(hours = 0, minutes = 0, seconds = 0),
                Duration(hours = 0, minutes = 0, seconds = 0)
            )
            updateStateWithEntry(dateKey, newEntry)
        }
    }

    /**
     * The use case turns startDate and the view mode into a from/to pair. Navigation limits come
     * from the date parts of that pair, and the running timer's start date, or null, is passed to
     * the repository.
     */
    fun getPumpCategory(startDate: LocalDate, isWeeklyView: Boolean) {
        val dateRange = calculateDateRangeUseCase.invoke(startDate, isWeeklyView)
        val fromDate = dateRange.first
        val toDate = dateRange.second
        viewModelScope.launch(ioDispatcher) {
            // The first element of limits is read as "can go back" and the second as "can go
            // forward".
            val limits = calculateNavigationLimits(Pair(fromDate.toLocalDate(), toDate.toLocalDate()))
            val canNavigateBack = limits.first
            val canNavigateForward = limits.second

            val timerActive = getPumpTrackInProgress()
            babyTrackerRepository.getPumpCategory(
                fromDate,
                toDate,
                timerActive?.startDate
            )
                .onStart {
                    // Loading is flagged before the first emission, and every success or failure
                    // result clears it.
                    _state.update { it.copy(isLoading = true) }
                }
                .collect { result ->
                    result.onSuccess { category ->
                        _state.update {
                            // Each success overwrites timelineEntries wholesale. A missing
                            // category falls back to empty graph and timeline, no historical data
                            // and metric units, and currentDay becomes the start of startDate.
                            it.copy(
                                isReloadingContent = false,
                                isLoading = false,
                                graphEntries = category?.graphEntries ?: emptyList(),
                                timelineEntries = category?.timelineEntries ?: emptyMap(),
                                hasHistoricalData = category?.hasHistoricalData ?: false,
                                avgQuantity = category?.avgQuantity,
                                currentDay = startDate.atStartOfDay(),
                                currentDateRange = Pair(fromDate.toLocalDate(), toDate.toLocalDate()),
                                isWeeklyView = isWeeklyView,
                                isMetricSystem = category?.isMetricSystem ?: true,
                                canNavigateForward = canNavigateForward,
                                canNavigateBackward = canNavigateBack
                            )
                        }
                    }.onFailure {
                        // Failures are logged and end the loading state; the previous data is kept.
                        Timber.tag("PumpCategory").e(it)
                        _state.update { it.copy(isLoading = false) }
                    }
                }
        }
    }

    /**
     * Single entry point for screen actions; where analytics apply, the event is logged before the
     * effect is posted.
     */
    fun dispatchAction(action: UiAction) {
        when (action) {
            is UiAction.OnAddEntryClick -> {
                logBabyTrackerEntryEvent()
                postEffect(Effect.OnShowAddEntryModal())
            }

            is UiAction.OnEntryDetailClick -> postEffect(Effect.OnShowEntryDetail(entryId = action.entryId))
            UiAction.OnGoBack -> postEffect(Effect.OnGoBack)
            UiAction.OnDataChanged -> dataChanged()
            UiAction.OnInfographicClick -> {
                logBabyTrackerInfographicEvent()
                postEffect(Effect.OnShowInfographic())
            }

            // Opens the same add-entry modal as OnAddEntryClick, but without logging an entry
            // event.
            UiAction.OnProgressEntryClick -> postEffect(Effect.OnShowAddEntryModal())
            UiAction.OnValidateTimers -> validateTimerStatus()
            is UiAction.OnReportMenuClick -> {
                logBabyTrackerDownloadReportEvent(action.numberOfDays)
                postEffect(Effect.OnNavigateToReport(numberOfDays = action.numberOfDays))
            }

            is UiAction.OnUpdateEntryInProgress -> entryInProcessChanged(action.isInProgress)
            is UiAction.OnChangeUnitSystem -> _state.update {
                // When the unit system already matches, the existing state is returned unchanged.
                if (it.isMetricSystem == action.isMetricSystem) return@update it
                it.copy(isMetricSystem = action.isMetricSystem)
            }

            is UiAction.OnToggleViewClick -> {
                logBabyTrackerGraphFilterViewEvent(action.isWeeklyView)
                // Keeps the current day and reloads it in the requested view mode.
                val currentDate = _state.value.currentDay.toLocalDate()
                getPumpCategory(currentDate, action.isWeeklyView)
            }

            is UiAction.OnOffsetDateClick -> {
                // requestedPreviousDate = true is logged as "backward" and false as "forward".
                logBabyTrackerGraphScrollEvent(!action.requestedPreviousDate)
                val isWeeklyView = _state.value.isWeeklyView
                val currentDate = _state.value.currentDay.toLocalDate()
                // The use case computes the new anchor date from the current day, the view mode
                // and the direction; that date is then reloaded in the unchanged view mode.
                val dateOffset = calculateDateNavigationUseCase.invoke(
                    currentDate,
                    _state.value.isWeeklyView,
                    action.requestedPreviousDate
                )
                getPumpCategory(dateOffset, isWeeklyView)
            }
        }
    }

    /**
     * Merging is delegated to the use case with a mutable copy. A null timeline counts as an empty
     * map here, although handleEntryInProgress stops before reaching this point when it is null.
     */
    private fun updateStateWithEntry(date: LocalDate, entry: PumpTimelineEntry) {
        _state.update { action ->
            val currentMap = action.timelineEntries?.toMutableMap() ?: mutableMapOf()
            val updatedMap = progressEntryUseCase.executeInPump(date, entry, currentMap)
            action.copy(timelineEntries = updatedMap)
        }
    }

    private fun removeInProgressEntry() {
        // Every day's list is checked, and only its first element, since the placeholder sits
        // under the timer's start date.
        _state.update { state ->
            val entriesMap = state.timelineEntries?.toMutableMap()
            // With no timeline, or an empty one, the state is returned as it is.
            if (entriesMap.isNullOrEmpty()) return@update state
            // Loops over a copy of the keys because days can be removed from the map inside the
            // loop.
            for (day in entriesMap.keys.toList()) {
                val list = entriesMap[day]?.toMutableList() ?: continue
                // For example, a day holding [placeholder, A] becomes [A], while a day holding
                // only [placeholder] loses its key entirely.
                if (list.firstOrNull()?.id == 0) {
                    list.removeAt(0)
                    if (list.isEmpty()) {
                        entriesMap.remove(day)
                    } else {
                        entriesMap[day] = list
                    }
                }
            }
            state.copy(timelineEntries = entriesMap)
        }
    }

    /**
     * Returns the first pump-group timer that is in progress and belongs to the selected baby, or
     * null if there is none.
     */
    private suspend fun getPumpTrackInProgress(): TimerNotificationEntity? {
        val activeTimers = babyTrackerRepository.getTimersInProgressByGroupId(TrackConstants.PUMP_TIMER_GROUP_ID)
        return activeTimers.firstOrNull { it.isInProgress && it.babyId == babyPrefs.babyId }
    }

    /**
     * Each effect is emitted in its own coroutine; the returned Job is ignored by callers.
     */
    private fun postEffect(effect: Effect) = viewModelScope.launch { _effect.emit(effect) }

    /**
     * Every analytics call sends to both Mixpanel and Firebase and tags the Pump entry type.
     */
    private fun logBabyTrackerEntryEvent() = eventLogger.logEvent(
        AnalyticEvent.BABY_TRACKER_ENTRY,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(
            EventParam.SOURCE to Source.BABY_TRACKER_ENTRY_DETAIL.value,
            EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName
        )
    )

    private fun logBabyTrackerInfographicEvent() = eventLogger.logEvent(
        AnalyticEvent.BABY_TRACKER_INFOGRAPHIC,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName)
    )

    private fun logBabyTrackerGraphFilterViewEvent(isWeeklyView: Boolean) {
        // Maps the view flag to the "weekly" or "daily" event value.
        val view = if (isWeeklyView) "weekly" else "daily"
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_GRAPH_FILTER_VIEW,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName,
                EventParam.VIEW to view
            )
        )
    }

    private fun logBabyTrackerGraphScrollEvent(isForward: Boolean) {
        // Maps the direction flag to the "forward" or "backward" event value.
        val type = if (isForward) "forward" else "backward"
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_GRAPH_SCROLL,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName,
                EventParam.TYPE to type
            )
        )
    }

    private fun logBabyTrackerDownloadReportEvent(numberOfDays: Int) {
        // The getDownloadRange extension turns the chosen day count into the value logged as the
        // time range.
        val range = numberOfDays.getDownloadRange()
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_DOWNLOAD_REPORT,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName,
                EventParam.TIME_RANGE to range
            )
        )
    }
}
