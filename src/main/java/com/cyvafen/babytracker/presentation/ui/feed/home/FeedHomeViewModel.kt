/*
 * Keeps the feeding screen's UiState in a StateFlow and turns each UiAction into state changes,
 * repository loads, analytics events or one-shot Effects. Loading goes through getFeedCategories:
 * it works out the date range on the caller's thread, then collects the repository flow on the IO
 * dispatcher and writes range, day, view, type and category together. A breastfeeding timer is
 * shown as a placeholder entry with id 0. handleEntryInProgress adds it. removeInProgressEntry
 * takes it out, either when asked or when the timer bus reports a stop for this baby.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.database.entity.TimerNotificationEntity
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.data.repository.TrackerTimerRepository
import com.cyvafen.babytracker.domain.usecase.CalculateDateNavigationUseCase
import com.cyvafen.babytracker.domain.usecase.CalculateDateRangeUseCase
import com.cyvafen.babytracker.domain.usecase.UpdateTimelineWithProgressUseCase
import com.cyvafen.babytracker.presentation.ui.feed.home.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiState
import com.cyvafen.babytracker.utils.TrackConstants
import com.cyvafen.babytracker.utils.extension.getDownloadRange
import com.cyvafen.babytracker.utils.extension.getTimerNotificationId
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.babytracker.BreastTimelineEntry
import com.cyvafen.dto.babytracker.feeding.FeedTimelineEntry
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider.FIREBASE
import com.cyvafen.model.events.AnalyticProvider.MIXPANEL
import com.cyvafen.model.events.EventParam.ENTRY_TYPE
import com.cyvafen.model.events.EventParam.TIME_RANGE
import com.cyvafen.model.events.EventParam.TYPE
import com.cyvafen.model.events.EventParam.VIEW
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.utilities.calculateNavigationLimits
import com.cyvafen.utilities.longDateToLocalDate
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackerTimerOptions
import com.cyvafen.utilitiesandroid.babytracker.FeedType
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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Repository loads and timer lookups run on ioDispatcher and effects are emitted on
 * mainDispatcher. The timer-bus subscription made in init is added to the injected disposables.
 */
class FeedHomeViewModel(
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
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Language and the baby's name and gender are read from preferences once, when the view model
     * is built. Every other field keeps UiState's defaults until the first fetch replaces it.
     */
    private val _state = MutableStateFlow(
        UiState(
            language = userPrefsV2.language,
            babyName = babyPrefs.babyName,
            babyGender = babyPrefs.babyGender
        )
    )
    val state = _state.asStateFlow()

    /**
     * With the default settings (no replay, no buffer), an effect emitted while nothing collects
     * is dropped rather than queued.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect = _effect.asSharedFlow()

    init {
        // Runs before the bus subscription, so the running-timer flag is set from stored timers
        // before any stop action is handled.
        validateTimerStatus()
        // Only stop actions for the left or right breast timer of the baby currently in
        // preferences remove the placeholder. Other action types, and actions for other babies,
        // are ignored.
        timerEventBus.consume().subscribe({ action ->
            if (action is TimerNotificationAction.StopLeftBreastfeeding) {
                if (action.babyId == babyPrefs.babyId) {
                    removeInProgressEntry()
                }
            } else if (action is TimerNotificationAction.StopRightBreastfeeding) {
                if (action.babyId == babyPrefs.babyId) {
                    removeInProgressEntry()
                }
            }
        }).addTo(disposables)
    }

    private fun validateTimerStatus() {
        val babyId = babyPrefs.babyId
        // MutableStateFlow.update may re-run its lambda under contention, so the two timer lookups
        // can run more than once per call.
        _state.update {
            val leftTimerId =
                babyId.getTimerNotificationId(BabyTrackerTimerOptions.LEFT_BREAST_FEED.timerTypeId)
            val leftTimerActive = trackerTimerRepository.isTimerActive(leftTimerId)

            val rightTimerId =
                babyId.getTimerNotificationId(
                    BabyTrackerTimerOptions.RIGHT_BREAST_FEED.timerTypeId
                )

            // The flag is true if either side is active. For example, left inactive and right
            // active gives true.
            it.copy(isBreastFeedTimerRunning = leftTimerActive || trackerTimerRepository.isTimerActive(rightTimerId))
        }
    }

    fun dispatchUiAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.OnFirstFetch -> {
                // The first fetch always opens the weekly view for today on the breastfeeding
                // type, whatever the state held before.
                _state.update { it.copy(feedTypeId = 1) }
                getFeedCategories(LocalDate.now(), true, FeedType.BREASTFEED)
            }

            UiAction.OnValidateTimers -> {
                validateTimerStatus()
            }

            UiAction.OnInfographicClick -> {
                logBabyTrackerInfographicEvent()
                postEffect(Effect.OnShowInfographic())
            }

            UiAction.OnDataChanged -> {
                dataChanged()
            }

            UiAction.OnProgressEntryClick -> {
                postEffect(Effect.OnShowEntryModal())
            }

            is UiAction.OnAddEntryClick -> {
                postEffect(Effect.OnShowEntryModal())
            }

            is UiAction.OnOffsetDateClick -> {
                // The direction flag is inverted: a request for the previous date is logged as
                // "backward", any other request as "forward".
                logBabyTrackerGraphScrollEvent(
                    !uiAction.requestedPreviousDate,
                    _state.value.breastFeedType
                )
                val currentDates = _state.value.currentDay.toLocalDate()
                // The use case returns the new anchor date from the current day, the view mode and
                // the direction. getFeedCategories then works out the full range around that date.
                val dateRequested = calculateDateNavigationUseCase(
                    currentDates,
                    _state.value.isWeeklyView,
                    uiAction.requestedPreviousDate
                )
                getFeedCategories(
                    dateRequested,
                    _state.value.isWeeklyView,
                    _state.value.breastFeedType,
                )
            }

            is UiAction.OnToggleViewClick -> {
                logBabyTrackerGraphFilterViewEvent(
                    uiAction.isWeeklyView,
                    _state.value.breastFeedType
                )
                val currentDates = _state.value.currentDay.toLocalDate()
                // Switching between daily and weekly keeps the current day and the type, and
                // reloads with the new mode.
                getFeedCategories(currentDates, uiAction.isWeeklyView, _state.value.breastFeedType)
            }

            is UiAction.OnTabSelected -> {
                logTrackerGraphView(uiAction.tab)
                // feedTypeId changes at once, but breastFeedType only changes once the fetch
                // succeeds. Selecting a tab also resets the view to today.
                _state.update { it.copy(feedTypeId = uiAction.tab.id) }
                getFeedCategories(LocalDate.now(), _state.value.isWeeklyView, uiAction.tab)
            }

            is UiAction.OnUpdateEntryInProgress -> {
                entryInProcessChanged(uiAction.isInProgress)
            }

            is UiAction.DeeplinkTabSelected -> {
                setDeeplinkTabId(uiAction.deeplinkTabId)
            }

            is UiAction.OnReportMenuClick -> {
                logBabyTrackerDownloadReportEvent(uiAction.numberOfDays)
                postEffect(Effect.OnNavigateToReport(numberOfDays = uiAction.numberOfDays))
            }

            is UiAction.OnEntryDetailClick -> {
                if (uiAction.feedType == FeedType.BOTTLE_FEED) {
                    postEffect(Effect.OnShowBottleDetail(entryId = uiAction.entryId))
                } else {
                    postEffect(Effect.OnShowBreastDetail(entryId = uiAction.entryId))
                }
            }

            is UiAction.OnChangeUnitSystem -> {
                _state.update {
                    // Returns the same state object when the unit system is unchanged.
                    if (it.showInMetricSystem != uiAction.isMetric) {
                        it.copy(showInMetricSystem = uiAction.isMetric)
                    } else it
                }
            }
        }
    }

    /**
     * Only a successful result writes the range, day, view mode and type. On failure, the loading
     * flag is cleared and the previous range, day and type stay in place. Each call launches a new
     * collection, and earlier ones are not cancelled here.
     */
    private fun getFeedCategories(
        requestedDate: LocalDate,
        isForWeekly: Boolean,
        type: FeedType
    ) {
        val (startDate, endDate) = calculateDateRangeUseCase(requestedDate, isForWeekly)

        viewModelScope.launch(ioDispatcher) {
            val dates = Pair(startDate.toLocalDate(), endDate.toLocalDate())
            // Whether navigation back and forward is possible is derived from the local start and
            // end dates of the range being requested.
            val (canNavigateBack, canNavigateForward) = calculateNavigationLimits(dates)
            // The start date of the running breastfeeding timer, or null when there is none, is
            // passed to the repository with the range.
            val feedInProgress = getBreastFeedTrackInProgress()
            babyTrackerRepository.getFeedHealthCheckCategory(
                type,
                feedInProgress?.startDate,
                startDate,
                endDate
            ).onStart {
                // Loading is switched on when collection starts, before the repository emits
                // anything.
                _state.update { it.copy(isLoading = true) }
            }.collect { result ->
                result.onSuccess { category ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            currentDateRange = dates,
                            currentDay = requestedDate.atStartOfDay(),
                            isWeeklyView = isForWeekly,
                            breastFeedType = type,
                            feedCategory = category,
                            showInMetricSystem = category?.showInMetricSystem == true || category == null,
                            canNavigateForward = canNavigateForward,
                            canNavigateBackward = canNavigateBack
                        )
                    }
                }.onFailure {
                    Timber.tag("feedHealthCheckEndpoint")
                        .e(it, "Error getting feed health check category")
                    _state.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Works on a copy of the timeline map and replaces the category only through copy. When
     * feedCategory is null, the state stays with a null category.
     */
    private fun removeInProgressEntry() {
        // Every day's list is examined, since the placeholder sits under the timer's start date.
        _state.update { state ->
            val newTimeLine = state.feedCategory?.timelineEntries?.toMutableMap()?.apply {
                if (isNotEmpty()) {
                    // The keys are copied to a list first because days are removed from the map
                    // inside the loop.
                    for (day in keys.toList()) {
                        val dayList = this[day]?.toMutableList()

                        if (dayList != null) {
                            val entryInProgress = dayList.firstOrNull()

                            // Only an id of 0 at the head of a day's list counts as the in-progress
                            // placeholder; real entries are never removed here.
                            if (entryInProgress?.id == 0) {
                                dayList.removeAt(0)
                                if (dayList.isEmpty()) {
                                    this.remove(day)
                                } else {
                                    this[day] = dayList
                                }
                            }
                        }
                    }
                }
            }
            // When the category has no timeline, newTimeLine is null and orEmpty stores an empty
            // map.
            state.copy(feedCategory = state.feedCategory?.copy(timelineEntries = newTimeLine.orEmpty()))
        }
    }

    private fun setDeeplinkTabId(tabId: Int) {
        // The type is written before the fetch. The fetch reloads today using the current weekly
        // or daily mode.
        val type = FeedType.fromTabId(tabId)
        _state.update {
            it.copy(breastFeedType = type)
        }
        getFeedCategories(LocalDate.now(), _state.value.isWeeklyView, type)
    }

    private fun updateStateWithEntry(date: LocalDate, entryUpdate: FeedTimelineEntry) {
        _state.update { state ->
            val totalTimeline = state.feedCategory?.timelineEntries?.toMutableMap()
            // The use case gets a mutable copy of the timeline, or a fresh empty map, never the
            // state's own map.
            val newTimeLine = progressEntryUseCase.executeInBreastfeed(
                date, entryUpdate, totalTimeline ?: mutableMapOf()
            )
            state.copy(
                feedCategory = state.feedCategory?.copy(timelineEntries = newTimeLine.orEmpty())
            )
        }
    }

    private fun dataChanged() {
        // Reloads from today in the current mode, publishes OnEntryChange on the last-health bus,
        // then asks the screen to hide every bottom sheet.
        getFeedCategories(LocalDate.now(), _state.value.isWeeklyView, _state.value.breastFeedType)
        lastHealthChangeEventBus.accept(LastHealth.OnEntryChange)
        postEffect(Effect.OnHideAllBottomSheet())
    }

    private fun entryInProcessChanged(isInProgress: Boolean) {
        // Both branches run in an IO coroutine, so removal here can overlap a fetch that is still
        // writing state.
        viewModelScope.launch(ioDispatcher) {
            if (isInProgress) {
                handleEntryInProgress()
            } else {
                removeInProgressEntry()
            }
        }
    }

    /**
     * Returns the first in-progress timer in the breastfeeding group that belongs to the baby in
     * preferences, or null if none does.
     */
    private suspend fun getBreastFeedTrackInProgress(): TimerNotificationEntity? =
        babyTrackerRepository.getTimersInProgressByGroupId(TrackConstants.BREAST_FEED_TIMER_GROUP_ID)
            .firstOrNull { it.isInProgress && it.babyId == babyPrefs.babyId }

    private suspend fun handleEntryInProgress() {
        // Suspends for one second before the timer lookup. Cancelling viewModelScope during this
        // pause also cancels the lookup.
        delay(1000)
        val newFeedEntryInProgress = getBreastFeedTrackInProgress()
        if (newFeedEntryInProgress != null) {
            val dateInProgress = newFeedEntryInProgress.startDate.longDateToLocalDate()
            // The result is null when no category or no timeline is loaded, and true when a day's
            // list already holds an id-0 entry.
            val feedEntryIsDetected =
                _state.value.feedCategory?.timelineEntries?.toMutableMap()?.let { mutableMap ->
                    // detect if exists an InProgressEntry
                    val timelineList = mutableMap[dateInProgress]?.toMutableList() ?: mutableListOf()
                    val entryInProgress = timelineList.any { it.id == 0 }
                    return@let entryInProgress
                }
            // Only an explicit false adds a placeholder. That rules out duplicates on the timer's
            // day and adding anything before a timeline is loaded.
            if (feedEntryIsDetected == false) {
                // Id 0 is what removeInProgressEntry looks for at the head of a day's list. The
                // entry starts at the current time with a zero Duration.
                val entry = BreastTimelineEntry(
                    0,
                    null,
                    LocalDateTime.now(),
                    null,
                    FeedType.BREASTFEED.type,
                    true,
                    Duration(0, 0, 0),
                    false
                )
                // The entry goes under the timer's start date, not today. For example, a timer
                // started yesterday at 23:50 goes into yesterday's list.
                updateStateWithEntry(dateInProgress, entry)
            }
        }
    }

    private fun postEffect(effect: Effect) {
        // Each effect gets its own coroutine on the main dispatcher, so emitting never blocks the
        // caller.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    private fun logBabyTrackerGraphFilterViewEvent(isWeeklyView: Boolean, type: FeedType) {
        // The lowercase strings "weekly" or "daily" are what the VIEW parameter carries.
        val toggleValue = if (isWeeklyView) {
            "weekly"
        } else {
            "daily"
        }
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_GRAPH_FILTER_VIEW,
            setOf(MIXPANEL, FIREBASE),
            mapOf(
                ENTRY_TYPE to type.paramName,
                VIEW to toggleValue
            )
        )
    }

    private fun logBabyTrackerGraphScrollEvent(isForward: Boolean, type: FeedType) {
        // "forward" or "backward" becomes the TYPE parameter next to the entry type.
        val scrollValue = if (isForward) {
            "forward"
        } else {
            "backward"
        }
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_GRAPH_SCROLL,
            setOf(MIXPANEL, FIREBASE),
            mapOf(
                ENTRY_TYPE to type.paramName,
                TYPE to scrollValue
            )
        )
    }

    private fun logBabyTrackerDownloadReportEvent(numberOfDays: Int) {
        // The day count is turned into a range label by the getDownloadRange extension before it
        // is logged.
        val dateRange = numberOfDays.getDownloadRange()
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_DOWNLOAD_REPORT,
            setOf(MIXPANEL, FIREBASE),
            mapOf(ENTRY_TYPE to BabyTrackOption.Feed.typeName, TIME_RANGE to dateRange)
        )
    }


    private fun logBabyTrackerInfographicEvent() {
        // Always logged with the feed option's type name, whatever feeding tab is selected.
        eventLogger.logEvent(
            AnalyticEvent.BABY_TRACKER_INFOGRAPHIC,
            setOf(MIXPANEL, FIREBASE),
            mapOf(ENTRY_TYPE to BabyTrackOption.Feed.typeName)
        )
    }

    private fun logTrackerGraphView(type: FeedType) {
        // Recorded as a screen view through logView, tagged with the newly selected tab's
        // parameter name.
        eventLogger.logView(
            AnalyticEvent.S_BABY_TRACKER_GRAPH_HOME,
            setOf(MIXPANEL, FIREBASE),
            mapOf(ENTRY_TYPE to type.paramName)
        )
    }

    companion object
}
