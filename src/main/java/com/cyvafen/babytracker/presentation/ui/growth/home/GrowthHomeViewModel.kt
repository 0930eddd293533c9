/*
 * Drives the growth home screen by exposing one UI state flow for the screen to observe and a
 * shared flow of one-shot effects such as navigation and closing sheets. User actions enter
 * through dispatchAction, which posts an effect, logs an analytics event, or resets paging and
 * fetches again. Entries load from the repository one page at a time on the IO dispatcher, and
 * each page is merged into a date-keyed map in the state. The reset path and the fetch path share
 * totalPages and fetchJob, so every reset runs before the fetch that follows it.
 */
package com.cyvafen.babytracker.presentation.ui.growth.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeEffect
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeEffect.OnGoBack
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeEffect.OnHideAllBottomSheet
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeEffect.OnNavigateToReport
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeEffect.OnOpenGrowthInfographic
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeEffect.OnShowAddEntryModal
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeEffect.OnShowEntryDetail
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction.DeeplinkTabSelected
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction.OnAddEntryModalClick
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction.OnChangeMeasurementSystem
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction.OnDataChanged
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction.OnEntryDetailClick
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction.OnGoBackClick
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction.OnGrowthInfographicClick
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction.OnGrowthTabSelectionChange
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction.OnReportMenuClick
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiState
import com.cyvafen.babytracker.utils.enums.GrowthType
import com.cyvafen.babytracker.utils.extension.getDownloadRange
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealth
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealthChangeEventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GrowthHomeViewModel(
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val lastHealthChangeEventBus: LastHealthChangeEventBus,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Baby name and language are read from prefs once, at construction; later changes to those
     * prefs do not reach this state.
     */
    private val _state: MutableStateFlow<GrowthHomeUiState> = MutableStateFlow(
        GrowthHomeUiState(
            babyName = babyPrefs.babyName,
            language = userPrefsV2.language,
        )
    )
    /**
     * Page count reported by the repository; 0 means not yet known, which the fetch guard treats
     * as more pages available. It only grows, through maxOf, until restartPagination sets it back
     * to 0.
     */
    private var totalPages: Int = 0
    /**
     * Kept so restartPagination can cancel a request in flight; cancelling while the request is
     * suspended keeps that page out of the freshly cleared state.
     */
    private var fetchJob: Job? = null
    internal val state: StateFlow<GrowthHomeUiState> = _state.asStateFlow()

    /**
     * No replay and no buffer, so an effect emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _effect = MutableSharedFlow<GrowthHomeEffect>()
    internal val effect: SharedFlow<GrowthHomeEffect> = _effect.asSharedFlow()

    init {
        // The first page is requested as soon as the ViewModel exists, with the measurement system
        // left null.
        fetchEntries()
    }

    fun dispatchAction(action: GrowthHomeUiAction) {
        when (action) {
            is OnGrowthTabSelectionChange -> {
                // The tab is written into state before dataChanged runs, because fetchEntries
                // reads growthType from state.value and would otherwise request the old type.
                _state.update { oldState ->
                    oldState.copy(growthType = action.selection)
                }
                // Passing the current unit flag keeps the new tab in the same measurement system.
                dataChanged(_state.value.isMetricSystem)
            }
            is OnEntryDetailClick -> postEffect(OnShowEntryDetail(entryId = action.entryId))
            is OnReportMenuClick -> {
                // The report event is logged with its time range before the navigation effect is
                // posted.
                logBabyTrackerDownloadReportEvent(action.numberOfDays)
                postEffect(OnNavigateToReport(numberOfDays = action.numberOfDays))
            }
            is OnChangeMeasurementSystem -> changeMeasurementSystem(action.isMetricSystem)
            is DeeplinkTabSelected -> setDeeplinkTabId(action.deeplinkTabId)
            OnAddEntryModalClick -> postEffect(OnShowAddEntryModal())
            OnGoBackClick -> postEffect(OnGoBack)
            OnGrowthInfographicClick -> {
                logBabyTrackerInfographicEvent()
                postEffect(OnOpenGrowthInfographic)
            }
            // Passes no unit flag, so the repository request gets null for isMetricSystem.
            OnDataChanged -> dataChanged()
        }
    }

    /**
     * Besides reloading from page 1, this tells the LastHealth event bus that entries changed and
     * asks the screen to close any open bottom sheet.
     */
    private fun dataChanged(isMetricSystem: Boolean? = null) {
        restartPagination()
        fetchEntries(isMetricSystem)
        lastHealthChangeEventBus.accept(LastHealth.OnEntryChange)
        postEffect(OnHideAllBottomSheet())
    }

    /**
     * Must run before fetchEntries: clearing isFetching, currentPage and totalPages is what lets
     * its guard pass. For example, after reaching page 3 of 3 the guard returns early until these
     * are reset.
     */
    private fun restartPagination() {
        fetchJob?.cancel()
        totalPages = 0
        _state.update { oldState ->
            oldState.copy(
                isLoading = false,
                isFetching = false,
                currentPage = 0,
                isRefreshing = false,
                timelineEntries = mutableMapOf()
            )
        }
    }

    /**
     * Unlike dataChanged, this neither notifies the event bus nor hides bottom sheets.
     */
    private fun changeMeasurementSystem(isMetricSystem: Boolean) {
        restartPagination()
        fetchEntries(isMetricSystem)
    }

    /**
     * Each effect is emitted in its own coroutine, so a suspending emit never blocks the caller's
     * action handling.
     */
    private fun postEffect(effect: GrowthHomeEffect) = viewModelScope.launch {
        _effect.emit(effect)
    }

    private fun logBabyTrackerInfographicEvent() =
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_INFOGRAPHIC,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Growth.typeName)
        )

    private fun logBabyTrackerDownloadReportEvent(numberOfDays: Int) =
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_DOWNLOAD_REPORT,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Growth.typeName,
                EventParam.TIME_RANGE to numberOfDays.getDownloadRange()
            )
        )

    /**
     * Only switches the selected tab. No fetch is started, so the entries in state still belong to
     * the previous type.
     */
    private fun setDeeplinkTabId(deeplinkTabId: Int) {
        val tabType = GrowthType.fromTabId(deeplinkTabId)
        _state.update { oldState ->
            oldState.copy(growthType = tabType)
        }
    }

    /**
     * A snapshot of the state is taken once, and the next page is its currentPage + 1.
     */
    internal fun fetchEntries(isMetricSystem: Boolean? = null) {
        val oldState = state.value
        // Skip while a page is loading or once the last page has been reached
        if (oldState.isFetching || totalPages != 0 && oldState.currentPage >= totalPages) return
        // isLoading is true only for the first page. isFetching is set before the launch, so a
        // second call is rejected by the guard while this one runs.
        _state.update { it.copy(isLoading = it.currentPage == 0, isFetching = true) }

        fetchJob = viewModelScope.launch(ioDispatcher) {
            // Requests 20 entries per page. On failure only the loading flags are cleared and
            // currentPage is unchanged, so the next call asks for the same page again.
            babyTrackerRepository.getGrowthEntries(
                oldState.currentPage + 1,
                20,
                oldState.growthType,
                isMetricSystem
            ).first().fold(
                onSuccess = { growthHomeDto ->
                    _state.update { oldState ->
                        // Append the new page to the entries already grouped by date
                        val growthEntriesMap = oldState.timelineEntries.toMutableMap()
                        // Entries for a date that spans two pages are concatenated in arrival
                        // order. Two entries at the end of page 1 plus one at the start of page 2
                        // give three under that date.
                        growthHomeDto.timelineEntries.forEach { (date, timelineEntries) ->
                            val newEntries = growthEntriesMap[date].orEmpty() + timelineEntries
                            growthEntriesMap[date] = newEntries
                        }

                        // maxOf keeps the count from shrinking if a later page reports a smaller
                        // total.
                        totalPages = maxOf(totalPages, growthHomeDto.totalPage)

                        // currentPage is clamped to totalPages. A response of page 4 with a total
                        // of 3 stores 3, which makes the guard stop further fetches.
                        oldState.copy(
                            isLoading = false,
                            isFetching = false,
                            currentPage = minOf(growthHomeDto.currentPage, totalPages),
                            isMetricSystem = growthHomeDto.isMetricSystem,
                            hasHistoricalData = growthHomeDto.hasHistoricalData,
                            currentMeasurements = growthHomeDto.currentMeasurements,
                            timelineEntries = growthEntriesMap,
                            // Graph data only comes with the first page
                            graphProperties = if (growthHomeDto.currentPage == 1) {
                                growthHomeDto.graphProperties
                            } else {
                                // Later pages keep the graph built from page 1, so appending does
                                // not clear the chart.
                                oldState.graphProperties
                            }
                        )
                    }
                },
                onFailure = {
                    _state.update { oldState ->
                        oldState.copy(
                            isLoading = false,
                            isFetching = false
                        )
                    }
                }
            )
        }
    }
}
