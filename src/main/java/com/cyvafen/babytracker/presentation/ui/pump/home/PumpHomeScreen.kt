/*
 * Renders the pump-tracking home screen: a shimmer while loading, then a scaffold with a header,
 * period selector, graph, average and timeline, plus add-entry and entry-detail bottom sheets.
 * PumpHomeScreen collects state and one-shot effects from the view model. It hands PumpHomeContent
 * the state and three mutable holders: the add-sheet flag, the detail-sheet flag and the selected
 * entry id. Both the effect handler and the sheets' close callbacks write to those holders. User
 * gestures go out as UiAction values through dispatchAction, and the view model answers with
 * Effect values, which are turned into sheet visibility changes or navigation callbacks. On first
 * composition the screen requests today's pump category and logs a graph view event.
 */
package com.cyvafen.babytracker.presentation.ui.pump.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.GraphPeriodSelector
import com.cyvafen.babytracker.presentation.ui.components.HealthCheckCategoryShimmer
import com.cyvafen.babytracker.presentation.ui.components.HomeHeader
import com.cyvafen.babytracker.presentation.ui.components.TrackerGraph
import com.cyvafen.babytracker.presentation.ui.pump.PumpEntryBaseScreen
import com.cyvafen.babytracker.presentation.ui.pump.PumpSample
import com.cyvafen.babytracker.presentation.ui.pump.components.PumpAverage
import com.cyvafen.babytracker.presentation.ui.pump.components.PumpEmptyState
import com.cyvafen.babytracker.presentation.ui.pump.components.PumpTrackerTimeline
import com.cyvafen.babytracker.presentation.ui.pump.detail.PumpDetailScreen
import com.cyvafen.babytracker.presentation.ui.pump.home.state.Effect
import com.cyvafen.babytracker.presentation.ui.pump.home.state.UiAction
import com.cyvafen.babytracker.presentation.ui.pump.home.state.UiState
import com.cyvafen.babytracker.utils.enums.ReportMenu
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LoadingOverlay
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.compose.ProgressButton

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope

/**
 * Wires the view model to the stateless content and owns the sheet state. addNewEntry only seeds
 * the add-sheet flag on first composition, because remember ignores later changes to the
 * parameter. onNavigateToReport receives the number of days carried by the report effect.
 */
@Composable
fun PumpHomeScreen(
    addNewEntry: Boolean,
    onNavigateToInfographic: () -> Unit,
    onNavigateToReport: (Int) -> Unit,
    onGoBack: () -> Unit,
    viewModel: PumpHomeViewModel = hiltViewModel(),
) {
    // logTrackerGraphView accepts a nullable logger and does nothing when it is null.
    val logger = LocalEventLogger.current
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // The effect flow is collected with null as its initial value, so the effect handler sees null
    // before the first emission and takes its no-op branch.
    val effect by viewModel.effect.collectAsStateWithLifecycle(initialValue = null)
    val uiAction = viewModel::dispatchAction
    // These holders are kept with remember, not in the view model, so they survive recomposition
    // but not leaving composition or a configuration change.
    val showAddEntryModal = remember {
        mutableStateOf(addNewEntry)
    }
    val showEntryDetailModal = remember {
        mutableStateOf(false)
    }
    val entryId = remember {
        // -1 means no entry is selected; it is restored whenever the detail sheet closes, the add
        // sheet opens or all sheets are hidden.
        mutableIntStateOf(-1)
    }
    // This scope is tied to this composition and is passed into both sheets, so work launched
    // there is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so this runs once per entry into composition, requesting data for today's
    // date with true as the second argument.
    LaunchedEffect(Unit){
        val todayDate = LocalDate.now()
        viewModel.getPumpCategory(todayDate, true)
    }

    PumpHomeContent(
        uiState = uiState,
        isTimerRunning = uiState.isPumpTimerRunning,
        showAddEntryModal = showAddEntryModal,
        showEntryDetailModal = showEntryDetailModal,
        entryId = entryId,
        scope = scope,
        onUiAction = uiAction,
    )

    // Keyed on the effect value, the block restarts only when the collected value changes; an
    // effect equal to the previous one does not change the state, so it does not run the block
    // again.
    LaunchedEffect(effect) {
        when (effect) {
            Effect.OnGoBack -> {
                onGoBack()
            }

            is Effect.OnHideAllBottomSheet -> {
                showAddEntryModal.value = false
                showEntryDetailModal.value = false
                entryId.intValue = -1
            }

            is Effect.OnNavigateToReport -> {
                // A property delegated with by cannot be smart cast, hence the explicit cast here
                // and in the entry-detail branch.
                val selectedData = (effect as Effect.OnNavigateToReport)
                onNavigateToReport(selectedData.numberOfDays)
            }

            is Effect.OnShowEntryDetail -> {
                // The add sheet is hidden first so only one sheet shows. For example, an effect
                // with entryId 42 sets the detail flag to true and entryId to 42, and
                // PumpDetailScreen is composed with 42.
                showAddEntryModal.value = false
                showEntryDetailModal.value = true
                entryId.intValue = (effect as Effect.OnShowEntryDetail).entryId
            }

            is Effect.OnShowAddEntryModal -> {
                // Timer validation is dispatched before the add sheet opens. entryId is reset
                // because the add sheet is opened with detail set to null.
                uiAction(UiAction.OnValidateTimers)
                showEntryDetailModal.value = false
                showAddEntryModal.value = true
                entryId.intValue = -1
            }

            is Effect.OnShowInfographic -> {
               onNavigateToInfographic()
            }

            null -> {
                // no-op
            }
        }
    }

    // A second one-shot effect that logs the graph home view once per entry into composition.
    LaunchedEffect(Unit) {
        logTrackerGraphView(logger)
    }

}

/**
 * Renders the content with sample state, a stopped timer and a no-op action handler, so no view
 * model or logger is involved.
 */
@Preview
@Composable
private fun PumpHomeScreenPreview() {
    val state = PumpSample.fakePumHomeInitialState
    val showAddEntryModal = remember { mutableStateOf(false) }
    val showEntryDetailModal = remember { mutableStateOf(false) }
    val entryId = remember { mutableIntStateOf(-1) }
    val scope = rememberCoroutineScope()
    PumpHomeContent(
        uiState = state,
        isTimerRunning = false,
        showAddEntryModal = showAddEntryModal,
        showEntryDetailModal = showEntryDetailModal,
        entryId = entryId,
        scope = scope,
        onUiAction = { }
    )
}

/**
 * Stateless apart from the passed holders, which it both reads and clears. While isLoading is true
 * only the shimmer is drawn, but the sheets sit outside that branch, so an open sheet stays
 * composed during loading.
 */
@Composable
private fun PumpHomeContent(
    uiState: UiState,
    isTimerRunning: Boolean,
    showAddEntryModal: MutableState<Boolean>,
    showEntryDetailModal: MutableState<Boolean>,
    entryId: MutableState<Int>,
    scope: CoroutineScope,
    onUiAction: (UiAction) -> Unit,
) {
    if (uiState.isLoading) {
        HealthCheckCategoryShimmer(R.drawable.ic_mom_pumping)
    } else {
        // The header offers every report period except LAST_MONTH and shows the share button only
        // when historical data exists. A picked period goes out as OnReportMenuClick, and the
        // bottom button always dispatches OnAddEntryClick.
        Scaffold(
            topBar = {
                HomeHeader(
                    entryType = BabyTrackOption.Pump.typeName,
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .height(70.dp),
                    text = stringResource(id = R.string.baby_tracker_pump),
                    showShareButton = uiState.hasHistoricalData,
                    menuOptions = ReportMenu.reportPeriods.minus(ReportMenu.LAST_MONTH),
                    onShareReportClick = { periodSelected ->
                        onUiAction(UiAction.OnReportMenuClick(periodSelected))
                    },
                    onBackPress = {
                        onUiAction(UiAction.OnGoBack)
                    }
                )
            },
            bottomBar = {
                ProgressButton(
                    modifier = Modifier
                        .padding(vertical = 16.dp, horizontal = 32.dp)
                        .height(50.dp)
                        .fillMaxWidth(),
                    label = stringResource(id = R.string.add_entry_label),
                    isLoading = false,
                    enabled = true,
                    enabledColor = colorResource(id = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue),
                    onClickListener = {
                        onUiAction(UiAction.OnAddEntryClick)
                    }
                )
            },
            containerColor = Color.White
        ) { innerPadding ->
            Box(
                modifier = Modifier.padding(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The scrolling column comes first in the Box, so the reload overlay drawn after
                // it sits on top of it.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Without historical data, an empty state replaces the selector and graph.
                    // PumpAverage is shown in both cases and is given hasHistoricalData itself,
                    // while the timeline appears only when data exists.
                    if (!uiState.hasHistoricalData) {
                        PumpEmptyState(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                        )
                    } else {
                        // The back arrow sends OnOffsetDateClick(true) and the forward arrow sends
                        // false. The toggle passes the selector's value straight through as
                        // OnToggleViewClick.
                        GraphPeriodSelector(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 16.dp,
                                    bottom = 0.dp
                                )
                                .fillMaxWidth(),
                            canNavigateBack = uiState.canNavigateBackward,
                            canNavigateForward = uiState.canNavigateForward,
                            dateRange = uiState.currentDateRange,
                            language = uiState.language,
                            isWeeklyView = uiState.isWeeklyView,
                            onPreviousDate = {
                                onUiAction(UiAction.OnOffsetDateClick(true))
                            },
                            onNextDate = {
                                onUiAction(UiAction.OnOffsetDateClick(false))
                            },
                            toggleView = {
                                onUiAction(UiAction.OnToggleViewClick(it))
                            }
                        )
                        // The graph uses the same date range and language as the selector above
                        // it, so the graph and the shown range stay aligned.
                        TrackerGraph(
                            modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                            entries = uiState.graphEntries,
                            dateRange = uiState.currentDateRange,
                            language = uiState.language,
                            legend = PumpHomeScreenSingletons.`lambda-1`
                        )
                    }
                    PumpAverage(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        isWeeklyView = uiState.isWeeklyView,
                        avgQuantity = uiState.avgQuantity,
                        isMetric = uiState.isMetricSystem,
                        hasHistoricalData = uiState.hasHistoricalData
                    )

                    // Tapping an in-progress entry dispatches the same action as the add button,
                    // while a finished entry dispatches OnEntryDetailClick with its id. A unit
                    // switch goes out as OnChangeUnitSystem.
                    if (uiState.hasHistoricalData) {
                        PumpTrackerTimeline(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            timelineEntries = uiState.timelineEntries,
                            showInMetricSystem = uiState.isMetricSystem,
                            language = uiState.language,
                            onEntryClick = {
                                onUiAction(UiAction.OnEntryDetailClick(it))
                            },
                            onEntryInProgressClick = {
                                onUiAction(UiAction.OnAddEntryClick)
                            },
                            onChangeUnitSystem = {
                                onUiAction(UiAction.OnChangeUnitSystem(it))
                            }
                        )
                    }
                }

                // A reload lays a faint dark layer over the loaded content instead of swapping in
                // the shimmer, so the current data stays visible while it refreshes.
                if (uiState.isReloadingContent) {
                    LoadingOverlay(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.05f))
                    )
                }
            }
        }
    }

    // The add sheet gets no existing detail and reports timer changes as OnUpdateEntryInProgress.
    // Closing it only clears the flag, while saved changes reach the view model through
    // OnDataChanged.
    if (showAddEntryModal.value) {
        PumpEntryBaseScreen(
            detail = null,
            isTimerRunning = isTimerRunning,
            isMetricSystem = uiState.isMetricSystem,
            scope = scope,
            onDataChanged = {
                onUiAction(UiAction.OnDataChanged)
            },
            onTimerChange = { inProgress ->
                onUiAction(UiAction.OnUpdateEntryInProgress(inProgress))
            },
            onCloseClick = {
                showAddEntryModal.value = false
            }
        )
    }

    // Closing resets entryId to -1 along with the flag, which leaves the same cleared state that
    // the hide-all effect produces.
    if (showEntryDetailModal.value) {
        // Only the id is passed, so the entry shown is the one stored in entryId when the sheet
        // opened.
        PumpDetailScreen(
            language = uiState.language,
            entryId = entryId.value,
            isMetricSystem = uiState.isMetricSystem,
            scope = scope,
            onCloseClick = {
                showEntryDetailModal.value = false
                entryId.value = -1
            },
            onDataChanged = {
                onUiAction(UiAction.OnDataChanged)
            }
        )
    }

}

/**
 * Logs one view event for the graph home to both Mixpanel and Firebase, tagged with the pump entry
 * type.
 */
private fun logTrackerGraphView(logger: IEventLogger?) {
    logger?.logView(
        event = AnalyticEvent.S_BABY_TRACKER_GRAPH_HOME,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(
            EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName
        )
    )
}
