/*
 * Backs the solids home screen. It loads a paged timeline of solid-food entries grouped by date,
 * opens entry details, deletes entries and runs a tried-foods sheet. The UI sends UiAction values
 * to dispatchAction, reads the single UiState from uiState and collects one-off navigation Effect
 * values from effect. Repository calls run on ioDispatcher and write back only through
 * _uiState.update, so each change is an atomic copy of the whole state. getSolidEntries and
 * restartAndFetch share the paging fields (currentPage, totalPages, isFetching), and many actions
 * also log analytics events.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.data.repository.IBabyTrackerRepositoryV2
import com.cyvafen.babytracker.utils.extension.getDownloadRange
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.track.v2.SolidEntriesResponse
import com.cyvafen.utilities.convertUtcStringToLocalDateTime
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealth
import com.cyvafen.utilitiesandroid.eventbus.babytracker.LastHealthChangeEventBus
import java.time.LocalDate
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
import timber.log.Timber

class SolidsHomeViewModel(
    private val eventLogger: IEventLogger,
    private val userPrefsV2: IUserPrefsV2,
    private val babyTrackerRepository: IBabyTrackerRepositoryV2,
    private val lastHealthChangeEventBus: LastHealthChangeEventBus,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * The language is read from preferences once, when the view model is created, so later
     * preference changes do not reach this state.
     */
    private val _uiState = MutableStateFlow(UiState(language = userPrefsV2.getLanguage()))
    internal val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Holds the page request in flight, kept only so restartAndFetch can cancel it before starting
     * over.
     */
    private var solidEntriesJob: Job? = null

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _effect = MutableSharedFlow<Effect>()
    internal val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Runs on construction: the screen view is logged and the first page is requested, so the
     * timeline starts loading before the UI sends any action.
     */
    init {
        solidsHomeEvent()
        getSolidEntries()
    }

    /**
     * Single entry point for UI events. Each branch either updates state synchronously, starts a
     * coroutine or posts an effect.
     */
    fun dispatchAction(uiAction: UiAction) {
        when (uiAction) {
            UiAction.OnAddEntryClick -> {
                entryEvent()
                postEffect(Effect.GoToAddEntryFlow)
            }

            UiAction.OnInfographicClick -> {
                logBabyTrackerInfographicEvent()
                postEffect(Effect.GoToInfographic)
            }

            // Refresh discards every loaded page and starts again from page 1; see
            // restartAndFetch.
            UiAction.OnRefresh -> restartAndFetch()
            UiAction.OnLoadNextPage -> getSolidEntries()
            is UiAction.OnEntrySelected -> getSolidDetail(uiAction.entry.healthCheckId)
            UiAction.OnReportIconClick -> logBabyTrackerReportEvent()
            is UiAction.OnReportMenuClick -> {
                // The effect is emitted in its own coroutine, so the analytics call below runs
                // without waiting for the emission.
                postEffect(Effect.GoToReport(uiAction.numberOfDays))
                downloadReportEvent(uiAction.numberOfDays)
            }

            UiAction.OnTriedFoodsClick -> {
                // A fresh TriedFoodsSheetData opens the sheet and must be set before
                // getFoodsWithTriedStatus, because that method only updates a non-null sheet.
                // Reopening therefore discards the previous search query and selected group.
                _uiState.update {
                    it.copy(triedFoodsSheetData = TriedFoodsSheetData())
                }
                foodListClick()
                getFoodsWithTriedStatus()
            }

            UiAction.OnTriedFoodsSheetDismissed -> {
                // Clearing the sheet also turns any later result from an earlier foods request
                // into a no-op, since every sheet update goes through ?.copy.
                _uiState.update {
                    it.copy(triedFoodsSheetData = null)
                }
            }

            is UiAction.OnTriedFoodsSearchQueryChanged -> {
                // Like the other sheet updates, this changes nothing while the sheet is closed.
                _uiState.update {
                    it.copy(
                        triedFoodsSheetData = it.triedFoodsSheetData?.copy(
                            searchQuery = uiAction.query
                        )
                    )
                }
            }

            UiAction.OnTriedFoodsSearchCleared -> {
                _uiState.update {
                    it.copy(
                        triedFoodsSheetData = it.triedFoodsSheetData?.copy(
                            searchQuery = ""
                        )
                    )
                }
            }

            is UiAction.OnTriedFoodsSearchFocusChanged -> {
                // The search event fires only when the field gains focus, not when it loses focus.
                if (uiAction.isFocused) foodSearchEvent()
                _uiState.update {
                    it.copy(
                        triedFoodsSheetData = it.triedFoodsSheetData?.copy(
                            isSearchActive = uiAction.isFocused
                        )
                    )
                }
            }

            is UiAction.OnTriedFoodsGroupSelected -> {
                // A group picked here is kept when the foods list reloads; see
                // getFoodsWithTriedStatus.
                _uiState.update {
                    it.copy(
                        triedFoodsSheetData = it.triedFoodsSheetData?.copy(
                            selectedGroupId = uiAction.groupId
                        )
                    )
                }
            }
        }
    }

    /**
     * Public so the screen can close the sheet; getSolidDetail also calls it after a detail loads.
     */
    fun showBottomSheet(show: Boolean) {
        _uiState.update { it.copy(showEntryDetailBottomSheet = show) }
    }

    fun showDeleteEntryDialog(show: Boolean) {
        _uiState.update { it.copy(showDeleteEntryDialog = show) }
    }

    /**
     * Emits on mainDispatcher in a separate coroutine, so the caller never suspends. With no
     * collector attached, the effect is lost.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }


    /**
     * Every emission of the repository flow updates the sheet, so a flow that emits several times
     * refreshes the list several times.
     */
    private fun getFoodsWithTriedStatus() {
        _uiState.update {
            it.copy(triedFoodsSheetData = it.triedFoodsSheetData?.copy(isLoading = true))
        }
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.getFoodsWithTriedStatus()
                .collect { mapOfResults ->
                    mapOfResults
                        .onSuccess { response ->
                            foodListViewEvent()
                            // An existing group choice wins. Otherwise the first group is
                            // selected, and with no groups selectedGroupId stays null. Example:
                            // the user picked group 7 and the reload returns groups 3 and 9, so
                            // the selection stays 7.
                            _uiState.update {
                                it.copy(
                                    triedFoodsSheetData = it.triedFoodsSheetData?.copy(
                                        isLoading = false,
                                        foods = response,
                                        selectedGroupId = it.triedFoodsSheetData.selectedGroupId
                                            ?: response.groups.firstOrNull()?.id
                                    )
                                )
                            }
                        }.onFailure { error: Throwable ->
                            Timber.e(t = error, message = "Error getting foods with tried status")
                            // On failure the loader stops, but any foods loaded earlier stay in
                            // the sheet.
                            _uiState.update {
                                it.copy(triedFoodsSheetData = it.triedFoodsSheetData?.copy(isLoading = false))
                            }
                        }
                }
        }
    }

    /**
     * Cancels the request in flight first, then resets paging so the guard in getSolidEntries
     * passes. isFetching false lets it run, and currentPage 0 makes it request page 1 with the
     * isLoading flag set.
     */
    private fun restartAndFetch() {
        solidEntriesJob?.cancel()
        _uiState.update {
            it.copy(
                isLoading = false,
                isFetching = false,
                timeLineEntries = emptyMap(),
                currentPage = 0,
                totalPages = 0
            )
        }
        getSolidEntries()
    }


    /**
     * Loads the next page and merges it into the date-keyed timeline. The guard drops calls while
     * a page is in flight or when UiState.canLoadMore is false, so repeated OnLoadNextPage actions
     * do not fire duplicate requests.
     */
    private fun getSolidEntries() {
        val currentState = _uiState.value
        if (currentState.isFetching ||
            !currentState.canLoadMore
        ) return
        val nextPage = currentState.currentPage + 1
        // isLoading marks only the first page (currentPage 0). Later pages set just isFetching, so
        // the UI can tell an initial load from paging.
        _uiState.update { it.copy(isLoading = it.currentPage == 0, isFetching = true) }
        val page = nextPage
        val size = 20
        solidEntriesJob = viewModelScope.launch(ioDispatcher) {
            // first() takes only the first emission of the repository flow, unlike the collect
            // calls used elsewhere.
            babyTrackerRepository.getSolidEntries(page, size).first()
                .onSuccess { debugSuccess ->
                    _uiState.update { uiState ->
                        val groupedByDate: MutableMap<LocalDate, List<SolidEntriesResponse.Entry>> =
                            uiState.timeLineEntries.toMutableMap()

                        // Group the new page by local date; entries without a valid date fall on today
                        val newEntries =
                            debugSuccess.entries.orEmpty().filterNotNull().groupBy { entry ->
                                (entry.eatenAt ?: "").convertUtcStringToLocalDateTime()?.toLocalDate()
                                    ?: LocalDate.now()
                            }

                        // New entries are appended to dates already in the map rather than
                        // replacing them, because one day can span two pages. Example: page 1 ends
                        // with two entries on one date and page 2 starts with one more, so that
                        // date then holds three entries in page order. The merged map is then
                        // sorted with the newest date first.
                        newEntries.forEach { (newDate, newEntryList) ->
                            groupedByDate[newDate] = (groupedByDate[newDate].orEmpty() + newEntryList)
                        }


                        // The historicalData flag says whether there are entries at all. Missing
                        // meta falls back to the requested page and to 1 total page.
                        uiState.copy(
                            isLoading = false,
                            isFetching = false,
                            hasEntries = debugSuccess.historicalData?.solids ?: false,
                            timeLineEntries = groupedByDate.toSortedMap(compareByDescending { it }),
                            currentPage = debugSuccess.meta?.page ?: page,
                            totalPages = debugSuccess.meta?.totalPages ?: 1
                        )
                    }
                }.onFailure { error: Throwable ->
                    Timber.e(t = error, message = "Error getting solid entries")
                    // Failure leaves currentPage unchanged, so the next load request retries the
                    // same page.
                    _uiState.update {
                        it.copy(isLoading = false, isFetching = false)
                    }
                }
        }
    }

    /**
     * A null id is ignored. The timeline's isLoading flag also serves as the detail loader here.
     */
    private fun getSolidDetail(entryId: Int?) {
        if (entryId == null) return
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.getSolidDetail(entryId).collect { mapOfResults ->
                mapOfResults
                    .onSuccess { response ->
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                entryDetail = response
                            )
                        }
                        // On this path the sheet opens only after entryDetail is set, so a failed
                        // fetch shows no sheet.
                        showBottomSheet(true)
                        entryDetailEvent()
                    }.onFailure { error: Throwable ->
                        Timber.e(t = error, message = "Error getting solid detail")
                        _uiState.update { it.copy(isLoading = false ) }
                    }
            }
        }
    }

    /**
     * Called by the screen with the selected entry id; a null id is ignored.
     */
    fun deleteEntry(entryId: Int?) {
        if (entryId == null) return
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(ioDispatcher) {
            babyTrackerRepository.deleteHealthCheckEntry(entryId).collect { mapOfResults ->
                mapOfResults
                    .onSuccess {
                        // Listeners on the health change bus are told first. Then the sheet and
                        // dialog close and the timeline reloads from page 1 through
                        // restartAndFetch.
                        dataChanged()
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                showEntryDetailBottomSheet = false,
                                showDeleteEntryDialog = false
                            )
                        }
                        restartAndFetch()
                        deleteEntryEvent()
                    }.onFailure { error: Throwable ->
                        Timber.e(t = error, message = "Error deleting solid entry")
                        // Failure also closes the sheet and dialog but only writes a log entry.
                        // The entry stays in the timeline.
                        _uiState.update {
                            it.copy(isLoading = false, showEntryDetailBottomSheet = false, showDeleteEntryDialog = false)
                        }
                    }
            }
        }
    }

    /**
     * Public so other flows can report a change; it publishes OnEntryChange on the shared bus.
     */
    fun dataChanged() {
        lastHealthChangeEventBus.accept(LastHealth.OnEntryChange)
    }

    /**
     * Each analytics helper from here on sends one event to both Mixpanel and Firebase, tagged
     * with the solid entry type, a source, or both.
     */
    private fun entryEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_ENTRY,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to Source.BABY_TRACKER_ENTRY_DETAIL.value,
                EventParam.ENTRY_TYPE to BabyTrackOption.Solid.typeName
            )
        )
    }

    /**
     * Logged as a view, once, from init.
     */
    private fun solidsHomeEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_BABY_TRACKER_GRAPH_HOME,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Solid.typeName)
        )
    }

    private fun entryDetailEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.S_BABY_TRACKER_DETAIL,
            providers = setOf(AnalyticProvider.FIREBASE, AnalyticProvider.MIXPANEL),
            params = mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Solid.typeName,
            )
        )
    }

    /**
     * Logged after each successful foods emission, not when the sheet opens.
     */
    private fun foodListViewEvent() {
        eventLogger.logView(
            event = AnalyticEvent.S_FOOD_LIST_VIEW,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to EventParam.VIEW_ONLY.value,
            )
        )
    }

    private fun foodSearchEvent(){
        eventLogger.logView(
            event = AnalyticEvent.FOOD_SEARCH,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to EventParam.VIEW_ONLY.value,
            )
        )
    }

    private fun downloadReportEvent(numberOfDays: Int) {

        // getDownloadRange converts the day count before logging, so the event carries that range
        // value rather than the raw number of days.
        val range = numberOfDays.getDownloadRange()

        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_DOWNLOAD_REPORT,
            providers = setOf(
                AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.ENTRY_TYPE to BabyTrackOption.Solid.typeName,
                EventParam.TIME_RANGE to range,
            )
        )

    }

    /**
     * Sent only after a successful delete.
     */
    private fun deleteEntryEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_DELETE_ENTRY_LOG,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Solid.typeName)
        )
    }

    private fun foodListClick() {
        eventLogger.logView(
            event = AnalyticEvent.FOOD_LIST_CTA,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(
                EventParam.SOURCE to EventParam.VIEW_ONLY.value,
            )
        )
    }

    private fun logBabyTrackerInfographicEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_INFOGRAPHIC,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Solid.typeName)
        )
    }

    /**
     * Logs only the report icon tap; navigation to the report happens on OnReportMenuClick.
     */
    private fun logBabyTrackerReportEvent() {
        eventLogger.logEvent(
            event = AnalyticEvent.BABY_TRACKER_REPORT,
            providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
            params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Solid.typeName)
        )
    }

}
