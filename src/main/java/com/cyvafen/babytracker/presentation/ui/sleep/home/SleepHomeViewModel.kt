/*
 * Drives the sleep home screen by keeping a UiState flow of sleep graph and timeline data and a
 * separate Effect flow for one-shot modal and navigation events. On creation it reads whether the
 * sleep timer is active, loads the week around today and subscribes to the timer event bus, so
 * that a stop-sleep notification for the current baby removes the in-progress placeholder. UI
 * actions arrive through dispatchUiAction, which logs analytics, reloads entries for a new day or
 * interval, or adds or removes a placeholder timeline entry with id 0 for a running timer.
 * Repository work runs on ioDispatcher and effects are emitted on mainDispatcher.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.database.entity.TimerNotificationEntity
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.data.repository.TrackerTimerRepository
import com.cyvafen.babytracker.domain.usecase.UpdateTimelineWithProgressUseCase
import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.Effect
import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.UiState
import com.cyvafen.babytracker.utils.TrackConstants
import com.cyvafen.babytracker.utils.extension.getDownloadRange
import com.cyvafen.babytracker.utils.extension.getTimerNotificationId
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.model.track.v2.TrackerEntry
import com.cyvafen.utilities.calculateNavigationLimits
import com.cyvafen.utilities.longDateToLocalDate
import com.cyvafen.utilities.longDateToLocalDateTime
import com.cyvafen.utilitiesandroid.DateUtils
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

class SleepHomeViewModel(
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val trackerTimerRepository: TrackerTimerRepository,
    private val userPrefsV2: UserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val timerEventBus: TimerEventBus,
    private val lastHealthChangeEventBus: LastHealthChangeEventBus,
    private val disposables: CompositeDisposable,
    private val progressEntryUseCase: UpdateTimelineWithProgressUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Language and baby name are read from preferences once, at construction. Every other field
     * keeps its UiState default until the first fetchEntries emission.
     */
    private val _state = MutableStateFlow(
        UiState(
            language = userPrefsV2.getLanguage(),
            babyName = babyPrefs.getBabyName(),
        ),
    )
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay and no subscribers, emitted effects are discarded rather than queued, so an
     * effect sent while no collector is active is never delivered.
     */
    private val _effect: MutableSharedFlow<Effect> = MutableSharedFlow()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    init {
        validateTimerStatus()
        fetchEntries()
        // The subscription is added to the injected disposables. Its callback can run on whatever
        // thread the bus delivers on, and the state change it makes goes through
        // MutableStateFlow.update.
        timerEventBus.consume().subscribe { event ->
            if (event is TimerNotificationAction.StopSleep && event.babyId == babyPrefs.getBabyId()) {
                removeInProgressEntry()
            }
        }.addTo(disposables)
    }

    /**
     * The timer id is derived from the current baby id and the sleeping timer type id. The
     * repository answers whether that particular timer is active.
     */
    private fun validateTimerStatus() {
        val babyId = babyPrefs.getBabyId()
        _state.update {
            it.copy(
                isSleepTimerRunning = trackerTimerRepository.isTimerActive(
                    babyId.getTimerNotificationId(BabyTrackerTimerOptions.SLEEPING.timerTypeId),
                ),
            )
        }
    }

    /**
     * Weekly view spans from 00:00:00 on the first day of getCurrentWeekDays(currentDay) to
     * 23:59:59 on its last day. Daily view spans 00:00:00 to 23:59:59 of currentDay. State keeps
     * currentDay itself rather than the week start, and offsetDate later moves from that day.
     */
    private fun fetchEntries(
        currentDay: LocalDate = LocalDate.now(),
        isWeeklyView: Boolean = true,
    ) {
        val dateRange = DateUtils.getCurrentWeekDays(currentDay)
        val startDate: LocalDateTime
        val endDate: LocalDateTime
        if (isWeeklyView) {
            startDate = dateRange.first().atStartOfDay()
            endDate = dateRange.last().atTime(23, 59, 59)
        } else {
            startDate = currentDay.atStartOfDay()
            endDate = currentDay.atTime(23, 59, 59)
        }
        viewModelScope.launch(ioDispatcher) {
            // Back and forward limits are computed from the date part of the range only.
            val (canNavigateBack, canNavigateForward) = calculateNavigationLimits(
                Pair(
                    startDate.toLocalDate(),
                    endDate.toLocalDate()
                )
            )
            // The start time of a running sleep timer, or null if none is running, is passed along
            // so the repository can account for the open session.
            val entryInProgress = getSleepTrackInProgress()
            babyTrackerRepository.getSleepEntries(
                isWeeklyView = isWeeklyView,
                sleepInProgressTimestamp = entryInProgress?.startDate,
                dateRange = startDate to endDate,
            ).onStart {
                // isLoading turns on when collection starts and turns off again with every emitted
                // result.
                _state.update { it.copy(isLoading = true) }
            }.collect { dto ->
                _state.update {
                    // Each emission replaces trackerEntries and timelineEntries wholesale. Any
                    // placeholder added earlier by handleEntryInProgress is dropped unless the
                    // repository data contains it.
                    it.copy(
                        isReloadingContent = false,
                        isLoading = false,
                        trackerEntries = dto.graphEntries,
                        timelineEntries = dto.timelineEntries,
                        ageRange = dto.ageRange,
                        canNavigateBack = canNavigateBack,
                        canNavigateForward = canNavigateForward,
                        isWeeklyView = isWeeklyView,
                        avgWakeWindow = dto.avgWakeWindows,
                        avgNapDuration = dto.avgNapDurations,
                        totalTimeSlept = dto.totalTimeSlept,
                        hasHistoricalData = dto.hasHistoricalData,
                        currentDay = currentDay,
                    )
                }
            }
        }
    }

    private suspend fun getSleepTrackInProgress(): TimerNotificationEntity? {
        val entries = babyTrackerRepository.getTimersInProgressByGroupId(TrackConstants.SLEEP_TIMER_GROUP_ID)
        // Returns the first in-progress timer in the sleep group that belongs to the current baby,
        // or null when there is none.
        return entries.firstOrNull { it.isInProgress && it.babyId == babyPrefs.getBabyId() }
    }

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            is UiAction.OnAddEntryClick -> {
                updateEffect(Effect.OnShowEntryModal())
            }

            is UiAction.OnProgressEntryClick -> {
                updateEffect(Effect.OnShowEntryModal())
            }

            is UiAction.OnIntervalChanged -> {
                logBabyTrackerGraphFilterViewEvent(uiAction.isWeeklyView)
                // Keeps the day currently shown and switches only between weekly and daily.
                fetchEntries(_state.value.currentDay, uiAction.isWeeklyView)
            }

            is UiAction.OnNavigateDates -> {
                logBabyTrackerGraphScrollEvent(uiAction.isNext)
                // Only the date changes here; the current interval is kept.
                offsetDate(uiAction.isNext)
            }

            is UiAction.OnEntryDetailClick -> updateEffect(Effect.OnShowEntryDetail(entryId = uiAction.entryId))
            UiAction.OnInfographicClick -> updateEffect(Effect.OnShowInfographic())
            is UiAction.OnReportMenuClick -> {
                logBabyTrackerDownloadReportEvent(uiAction.numberOfDays)
                updateEffect(Effect.OnNavigateToReport(numberOfDays = uiAction.numberOfDays))
            }

            is UiAction.OnUpdateEntryInProgress -> {
                // Starting a timer adds a placeholder entry; stopping one removes it.
                entryInProcessChanged(uiAction.isInProgress)
            }

            UiAction.OnValidateTimers -> validateTimerStatus()
            UiAction.OnDataChanged -> dataChanged()
        }
    }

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
        // The timer lookup runs one second after the action rather than immediately.
        delay(1000)
        getSleepTrackInProgress()?.let { timer ->
            val localDate = timer.startDate.longDateToLocalDate()
            // Entries are looked up under the day of the timer's start, which is also the key the
            // placeholder is stored under.
            val currentEntries = state.value.timelineEntries.toMutableMap()[localDate]?.toList() ?: listOf()
            // A running timer is shown as a placeholder entry with id 0; skip if it is already there
            if (currentEntries.any { it.id == 0 }) {
                return@let
            }
            // The placeholder runs from the timer's start to the moment it is created. Nothing
            // shown here moves its end forward afterwards.
            val entry = TrackerEntry(
                color = "#BC8BC7",
                start = timer.startDate.longDateToLocalDateTime(),
                end = LocalDateTime.now(),
            )
            // Merging the placeholder into the map is handled by the use case, which receives the
            // current timelineEntries.
            updateStateWithEntry(
                localDate,
                TimelineEntry(id = 0, entry = entry, isInProgress = true),
            )
        }
    }

    /**
     * The placeholder is looked up under every day, since it sits under the timer's start date,
     * and only when it is first in that day's list. If removing it leaves the day empty, the key
     * is dropped so the map holds no empty list.
     */
    private fun removeInProgressEntry() {
        _state.update {
            it.copy(
                timelineEntries = it.timelineEntries.toMutableMap()
                    .apply {
                        // Iterating over a copy of the keys lets the loop remove or replace map
                        // entries without invalidating the iteration.
                        for (key in keys.toList()) {
                            this[key]
                                ?.toMutableList()
                                ?.let { entries ->
                                    val event = entries.firstOrNull()
                                    if (event != null && event.id == 0) {
                                        // For example, a day holding [placeholder id 0, entry 5]
                                        // becomes [entry 5], while a day holding only [placeholder
                                        // id 0] loses its key.
                                        entries.removeAt(0)
                                        if (entries.isEmpty()) {
                                            remove(key)
                                        } else {
                                            set(key, entries)
                                        }
                                    }
                                }
                        }
                    },
            )
        }
    }

    private fun updateStateWithEntry(
        key: LocalDate,
        timelineEntry: TimelineEntry,
    ) {
        // update may re-run its lambda if the state changed concurrently, so execute can be called
        // more than once for a single update.
        _state.update {
            it.copy(
                timelineEntries = progressEntryUseCase.execute(
                    key,
                    timelineEntry,
                    it.timelineEntries,
                ),
            )
        }
    }

    private fun dataChanged() {
        // No day is passed, so the reload falls back to today while keeping the current interval.
        // This resets any date navigation.
        fetchEntries(isWeeklyView = state.value.isWeeklyView)
        // Other listeners are told an entry changed, then every open bottom sheet is asked to
        // close.
        lastHealthChangeEventBus.accept(LastHealth.OnEntryChange)
        updateEffect(Effect.OnHideAllBottomSheet())
    }

    private fun logBabyTrackerGraphFilterViewEvent(isWeeklyView: Boolean) {
        // The interval is sent as "weekly" or "daily" to both Mixpanel and Firebase.
        val view = if (isWeeklyView) "weekly" else "daily"
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_GRAPH_FILTER_VIEW,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params =
                mapOf(
                    EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName,
                    EventParam.VIEW to view,
                ),
        )
    }

    private fun logBabyTrackerGraphScrollEvent(isNext: Boolean) {
        // The scroll direction is logged as "forward" or "backward".
        val type = if (isNext) "forward" else "backward"
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_GRAPH_SCROLL,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params =
                mapOf(
                    EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName,
                    EventParam.TYPE to type,
                ),
        )
    }

    private fun logBabyTrackerDownloadReportEvent(numberOfDays: Int) {
        // The time range parameter is whatever label getDownloadRange returns for the day count.
        val timeRange = numberOfDays.getDownloadRange()
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_DOWNLOAD_REPORT,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params =
                mapOf(
                    EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName,
                    EventParam.TIME_RANGE to timeRange,
                ),
        )
    }

    private fun updateEffect(newEffect: Effect) {
        // Emission happens in its own coroutine, so callers do not suspend, even though emit can
        // wait for collectors.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(newEffect)
        }
    }

    /**
     * Weekly view moves by seven days and daily view by one day. For example, a currentDay of the
     * 10th becomes the 17th (next week) or the 9th (previous day). fetchEntries then loads the
     * week or day containing the new date.
     */
    private fun offsetDate(isNext: Boolean) {
        val newDate = if (_state.value.isWeeklyView) {
            if (isNext) {
                _state.value.currentDay.plusWeeks(1)
            } else {
                _state.value.currentDay.minusWeeks(1)
            }
        } else {
            if (isNext) {
                _state.value.currentDay.plusDays(1)
            } else {
                _state.value.currentDay.minusDays(1)
            }
        }
        fetchEntries(newDate, _state.value.isWeeklyView)
    }
}
