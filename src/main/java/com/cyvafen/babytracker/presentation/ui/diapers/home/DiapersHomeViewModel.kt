package com.cyvafen.babytracker.presentation.ui.diapers.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.domain.usecase.CalculateDateNavigationUseCase
import com.cyvafen.babytracker.domain.usecase.CalculateDateRangeUseCase
import com.cyvafen.babytracker.presentation.ui.diapers.home.state.Effect
import com.cyvafen.babytracker.presentation.ui.diapers.home.state.UiAction
import com.cyvafen.babytracker.presentation.ui.diapers.home.state.UiState
import com.cyvafen.babytracker.utils.extension.getDownloadRange
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.calculateNavigationLimits
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealth
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealthChangeEventBus
import com.cyvafen.utilitiesandroid.eventbus.babytracker.TimerEventBus
import java.time.LocalDate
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

class DiapersHomeViewModel(
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val userPrefsV2: UserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val timerEventBus: TimerEventBus,
    private val lastHealthChangeEventBus: LastHealthChangeEventBus,
    private val calculateDateRangeUseCase: CalculateDateRangeUseCase,
    private val calculateDateNavigationUseCase: CalculateDateNavigationUseCase,
    private val ioDispatcher:  CoroutineDispatcher
) : ViewModel() {
    private val _state = MutableStateFlow(
        UiState(
            language = userPrefsV2.language,
            babyName = babyPrefs.babyName,
        )
    )
    internal val state = _state.asStateFlow()
    private val _effect = MutableSharedFlow<Effect>()
    internal val effect: SharedFlow<Effect> = _effect.asSharedFlow()
    private val _entryState = MutableStateFlow<DiaperTimelineEntry?>(null)
    internal val entryState: StateFlow<DiaperTimelineEntry?>
        get() = _entryState

    private val _showAddEntryBottomSheetFromDeepLink = MutableStateFlow(true)
    val showAddEntryBottomSheetFromDeepLink: StateFlow<Boolean>
        get() = _showAddEntryBottomSheetFromDeepLink.asStateFlow()

    fun resetValueFromDeepLink(){
        _showAddEntryBottomSheetFromDeepLink.value = false
    }

    private fun setCurrentEntry(entry: DiaperTimelineEntry?) {
        _entryState.value = entry
    }

    init {
        sendDiaperHomeEvent()
    }

    fun showDetailBottomSheet(showBottomSheetDetail: Boolean) {
        _state.update { it.copy(showDetailBottomSheet = showBottomSheetDetail) }
    }

    fun showAddEntryBottomSheet(showAddEntryBottomSheet: Boolean) {
        _state.update { it.copy(showAddEntryBottomSheet = showAddEntryBottomSheet) }
    }

    internal fun dispatchAction(action: UiAction) {
        when (action) {
            UiAction.OnGoBack -> postEffect(Effect.GoBack)
            is UiAction.OnReportMenuClick -> {
                sendTrackReportEvent()
                sendDownloadReportEvent(action.numberOfDays)
                postEffect(Effect.NavigateToReport(action.numberOfDays))
            }
            is UiAction.OnOffsetDateClick -> {
                sendTrackerGraphScroll(backward = action.requestedPreviousDate)
                getDiapersCategory(
                    startDate =
                        calculateDateNavigationUseCase(
                            currentDay = _state.value.currentDay.toLocalDate(),
                            isWeek = _state.value.isWeeklyView,
                            isBackward = action.requestedPreviousDate,
                        ),
                    isWeeklyView = _state.value.isWeeklyView,
                )
            }
            is UiAction.OnToggleViewClick -> {
                sendGraphFilterViewEvent(action.isWeeklyView)
                val currentDate = _state.value.currentDay.toLocalDate()
                getDiapersCategory(
                    startDate = currentDate,
                    isWeeklyView = action.isWeeklyView,
                )
            }
            is UiAction.OnInfographicClick -> {
                sendInfographicEvent()
                postEffect(Effect.OnShowInfographic())
            }
            is UiAction.OnTimeLineItemClick -> {
                showEntryDetailLogEvent()
                setCurrentEntry(action.diaperTimelineEntry)
                showDetailBottomSheet(true)
            }

            UiAction.OnAddEntryBottomSheet -> {
                sendAddEntryEvent()
                showEntryLogEvent()
                setCurrentEntry(null)
                showAddEntryBottomSheet(true)
            }
        }
    }

    private fun showEntryLogEvent() = eventLogger.logEvent(
        event = AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
        providers =  setOf(
            AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL
        ),
        params = mapOf(
            EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName
        )
    )

    private fun showEntryDetailLogEvent() = eventLogger.logEvent(
        event = AnalyticEvent.S_BABY_TRACKER_DETAIL,
        providers =  setOf(
            AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL
        ),
        params = mapOf(
            EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName
        )
    )

    fun getDiapersCategory(
        startDate: LocalDate,
        isWeeklyView: Boolean,
    ) {
        val (startLocalDate, endLocalDate) = calculateDateRangeUseCase(startDate, isWeeklyView)
        viewModelScope.launch(ioDispatcher) {
            // first: can navigate back, second: can navigate forward
            val limits =
                calculateNavigationLimits(Pair(startLocalDate.toLocalDate(), endLocalDate.toLocalDate()))
            val canGoBack = limits.first
            val canGoNext = limits.second
            babyTrackerRepository
                .getDiaperCategory(startLocalDate, endLocalDate)
                .onStart { _state.update { it.copy(isLoading = true) } }
                .collect { result ->
                    result
                        .onSuccess { category ->
                            _state.update {
                                it.copy(
                                    showAddEntryBottomSheet = false,
                                    isLoading = false,
                                    graphEntries = category?.graphEntries.orEmpty(),
                                    timelineEntries = category?.timelineEntries.orEmpty(),
                                    hasHistoricalData = category?.hasHistoricalData == true,
                                    diapersCounter = category?.diaperCounter,
                                    currentDay = startDate.atStartOfDay(),
                                    currentDateRange =
                                        Pair(startLocalDate.toLocalDate(), endLocalDate.toLocalDate()),
                                    isWeeklyView = isWeeklyView,
                                    canNavigateForward = canGoNext,
                                    canNavigateBackward = canGoBack,
                                )
                            }
                        }
                        .onFailure { error ->
                            Timber.tag("DiaperCategory").e(error)
                            _state.update { it.copy(isLoading = false) }
                        }
                }
        }
    }

    private fun postEffect(effect: Effect) = viewModelScope.launch { _effect.emit(effect) }

    private fun sendEvent(
        event: AnalyticEvent,
        param: Map<EventParam, Any>,
    ) {
        eventLogger.logEvent(
            event = event,
            providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            params = param,
        )
    }

    private fun sendDiaperHomeEvent() {
        sendEvent(
            event = AnalyticEvent.S_TRACKER_GRAPH_HOME,
            param = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName),
        )
    }

    private fun sendInfographicEvent() {
        sendEvent(
            event = AnalyticEvent.TRACKER_INFOGRAPHIC,
            param = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName),
        )
    }

    private fun sendTrackReportEvent() {
        sendEvent(
            event = AnalyticEvent.TRACK_REPORT,
            param = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName),
        )
    }

    private fun sendDownloadReportEvent(numberOfDays: Int) {
        val timeRange = numberOfDays.getDownloadRange()
        sendEvent(
            event = AnalyticEvent.BABY_TRACKER_DOWNLOAD_REPORT,
            param =
                mapOf(
                    EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName,
                    EventParam.TIME_RANGE to timeRange,
                ),
        )
    }

    private fun sendGraphFilterViewEvent(isWeeklyView: Boolean) {
        val view = if (isWeeklyView) AnalyticEvent.WEEKLY.eventName else AnalyticEvent.DAILY.eventName
        sendEvent(
            event = AnalyticEvent.GRAPH_FILTER_VIEW,
            param =
                mapOf(
                    EventParam.VIEW to view,
                    EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName,
                ),
        )
    }

    private fun sendTrackerGraphScroll(backward: Boolean) {
        val type = if (backward) AnalyticEvent.BACKWARD.eventName else AnalyticEvent.FORWARD.eventName
        sendEvent(
            event = AnalyticEvent.TRACKER_GRAPH_SCROLL,
            param =
                mapOf(
                    EventParam.TYPE to type,
                    EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName,
                ),
        )
    }

    private fun sendAddEntryEvent() {
        sendEvent(
            event = AnalyticEvent.ENTRY,
            param =
                mapOf(
                    EventParam.SOURCE to Source.BABY_TRACKER_ENTRY_DETAIL.value,
                    EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName,
                ),
        )
    }
    internal fun dataChanged() {
        lastHealthChangeEventBus.accept(LastHealth.OnEntryChange)
    }

}
