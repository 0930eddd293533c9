/*
 * Shows the sleep tracker home: a shimmer while loading, then a scaffold with header, an
 * infographic link, a graph or empty state, the sleep average and a timeline, plus sheets for
 * adding or viewing an entry. SleepHomeScreen collects the view model's state and one-shot
 * effects. It turns effects into navigation calls or into three remembered holders that decide
 * which sheet is open. SleepHomeContent reads those holders and the state, and sends every gesture
 * back as a UiAction through dispatchUiAction. Analytics go through the composition-local event
 * logger, and each logging helper does nothing when that logger is null.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.GraphEmptyState
import com.cyvafen.babytracker.presentation.ui.components.GraphPeriodSelector
import com.cyvafen.babytracker.presentation.ui.components.HealthCheckCategoryShimmer
import com.cyvafen.babytracker.presentation.ui.components.HomeHeader
import com.cyvafen.babytracker.presentation.ui.components.InfographicInfo
import com.cyvafen.babytracker.presentation.ui.components.TooltipContent
import com.cyvafen.babytracker.presentation.ui.components.TrackerGraph
import com.cyvafen.babytracker.presentation.ui.sleep.detail.SleepDetailScreen
import com.cyvafen.babytracker.presentation.ui.sleep.entry.SleepEntryBaseScreen
import com.cyvafen.babytracker.presentation.ui.sleep.home.component.SleepAverage
import com.cyvafen.babytracker.presentation.ui.sleep.home.component.SleepTrackerTimeline
import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.Effect
import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.sleep.home.effect.UiState
import com.cyvafen.babytracker.presentation.ui.sleep.home.sample.fakeSleepHomeInitialState
import com.cyvafen.babytracker.utils.enums.ReportMenu
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.Colors
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LoadingOverlay
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import kotlinx.coroutines.CoroutineScope

/**
 * The addNewEntry argument seeds the add-entry sheet only on first composition, because the
 * remembered holder ignores later values of the parameter. The view model comes from Hilt unless a
 * caller passes one.
 */
@Composable
fun SleepHomeScreen(
    addNewEntry: Boolean,
    onBackPress: () -> Unit = {},
    onNavigateToInfographic: () -> Unit,
    onNavigateToReport: (numberOfDays: Int) -> Unit,
    model: SleepHomeViewModel = hiltViewModel()
) {
    val logger = LocalEventLogger.current
    // The state is read as a plain value on every recomposition, so the whole content recomposes
    // whenever the view model publishes a new UiState.
    val result = model.state.collectAsStateWithLifecycle().value
    // Effects start as null so the first composition has a key for the LaunchedEffect below; null
    // falls into the else branch and does nothing.
    val effect = model.effect.collectAsState(initial = null).value
    val onUiAction = model::dispatchUiAction

    // These holders are the only record of which sheet is open; the effects and the sheets' close
    // callbacks write them, and SleepHomeContent reads them.
    val shouldAddNewEntry = remember { mutableStateOf(addNewEntry) }
    // An id of -1 means no entry is selected.
    val addEntryId = remember { mutableIntStateOf(-1) }
    val showEntryDetail = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // The block restarts only when the effect differs by equals from the previous key, so an
    // effect equal to the last one is not handled again.
    LaunchedEffect(key1 = effect) {
        when(effect) {
            is Effect.OnShowEntryModal -> {
                // Timers are validated through the view model before the add sheet appears. The
                // call is not awaited, so the sheet opens while that work is still pending.
                onUiAction(UiAction.OnValidateTimers)
                shouldAddNewEntry.value = true
                // Every branch that opens a sheet clears the other one, so the add sheet and the
                // detail sheet are never requested together.
                addEntryId.intValue = -1
                showEntryDetail.value = false
            }
            is Effect.OnShowEntryDetail -> {
                shouldAddNewEntry.value = false
                showEntryDetail.value = true
                // The id goes into the same holder that SleepDetailScreen receives as entryId; for
                // example, entry 7 opens the detail sheet for id 7.
                addEntryId.intValue = effect.entryId
            }
            is Effect.OnHideAllBottomSheet -> {
                shouldAddNewEntry.value = false
                addEntryId.intValue = -1
                showEntryDetail.value = false
            }
            is Effect.OnShowInfographic -> {
                onNavigateToInfographic()
            }
            is Effect.OnNavigateToReport -> {
                onNavigateToReport(effect.numberOfDays)
            }
            else -> Unit
        }
    }

    // The holders are passed as MutableState rather than values so the sheets can close themselves
    // without a round trip through the view model.
    SleepHomeContent(
        result.isSleepTimerRunning,
        shouldAddNewEntry,
        showEntryDetail,
        addEntryId,
        onBackPress = onBackPress,
        onUiAction = onUiAction,
        result,
        scope
    )
    // Keyed on Unit, this runs once each time the screen enters composition, so recompositions
    // don't log the graph view again.
    LaunchedEffect(key1 = Unit) {
        logTrackerGraphView(logger)
    }
}

/**
 * Records a view of the sleep graph home for both analytics providers, tagged with the sleep entry
 * type.
 */
private fun logTrackerGraphView(
    loggger: IEventLogger?
) {
    loggger?.logView(
        event = AnalyticEvent.S_BABY_TRACKER_GRAPH_HOME,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(
            EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName
        )
    )
}

/**
 * Called from the add-entry button before the action is dispatched, so the event is logged even if
 * the view model ignores the click.
 */
internal fun logBabyTrackerEntryEvent(
    loggger: IEventLogger?
) {
    loggger?.logEvent(
        event = AnalyticEvent.BABY_TRACKER_ENTRY,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(
            EventParam.SOURCE to Source.BABY_TRACKER_ENTRY_DETAIL.value,
            EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName
        )
    )
}

/**
 * Called from the infographic link just before OnInfographicClick is dispatched.
 */
internal fun logBabyTrackerInfographicEvent(
    loggger: IEventLogger?
) {
    loggger?.logEvent(
        event = AnalyticEvent.BABY_TRACKER_INFOGRAPHIC,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(
            EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName
        )
    )
}

@Composable
@Preview (showBackground = true)
/**
 * Drives the content with fake state, a no-op action handler and closed sheets, so the preview
 * needs no view model or Hilt.
 */
private fun SleepHomeScreenPreview() {
    val shouldAddEntry = remember { mutableStateOf(false) }
    val showEntryDetail = remember { mutableStateOf(false) }
    val addEntryId = remember { mutableIntStateOf(-1) }
    val scope = rememberCoroutineScope()

    SleepHomeContent(
        false,
        shouldAddEntry,
        showEntryDetail,
        addEntryId,
        onBackPress = {},
        {},
        fakeSleepHomeInitialState,
        scope
    )
}

/**
 * Stateless apart from the three holders it is given; everything shown comes from uiState, and
 * every gesture leaves through onUiAction.
 */
@Composable
private fun SleepHomeContent(
    isTimerRunning: Boolean,
    showAddEntryModal: MutableState<Boolean>,
    showEntryDetailModal: MutableState<Boolean>,
    entryId: MutableState<Int>,
    onBackPress: () -> Unit = {},
    onUiAction: (UiAction) -> Unit,
    uiState: UiState,
    scope: CoroutineScope
) {
    val logger = LocalEventLogger.current
    // While loading, only the shimmer is drawn, but the sheets further down are outside this
    // if/else and can still appear.
    if (uiState.isLoading) {
        HealthCheckCategoryShimmer(R.drawable.ic_average_sleep)
    } else {
        Scaffold(
            topBar = {
                HomeHeader(
                    entryType = BabyTrackOption.Sleep.typeName,
                    modifier = Modifier
                        .background(color = Color.White)
                        .fillMaxWidth()
                        .height(70.dp),
                    text = stringResource(com.cyvafen.utilitiesandroid.R.string.baby_track_sleep_label),
                    showShareButton = uiState.hasHistoricalData,
                    menuOptions = ReportMenu.reportPeriods.minus(ReportMenu.LAST_MONTH), // Every report period except the last month
                    onShareReportClick = { onUiAction(UiAction.OnReportMenuClick(it)) },
                    onBackPress = onBackPress
                )
            },
            bottomBar = {
                ProgressButton(
                    modifier = Modifier
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                        .height(50.dp)
                        .fillMaxWidth(),
                    label = stringResource(id = R.string.add_entry_label),
                    isLoading = false,
                    enabled = true,
                    enabledColor = Color(Colors.blueCola),
                    onClickListener = {
                        logBabyTrackerEntryEvent(logger)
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
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    InfographicInfo(
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .fillMaxWidth(),
                        textRes = R.string.baby_tracker_sleep_patterns,
                        onClick = {
                            logBabyTrackerInfographicEvent(logger)
                            onUiAction(UiAction.OnInfographicClick)
                        }
                    )
                    // With no historical data, the empty state replaces both the period selector
                    // and the graph, and the timeline further down is hidden too.
                    if (!uiState.hasHistoricalData) {
                        GraphEmptyState(
                            modifier = Modifier
                                .padding(
                                    top = 24.dp,
                                    start = 40.dp,
                                    end = 40.dp,
                                    bottom = 16.dp
                                )
                                .fillMaxWidth(),
                            iconRes = R.drawable.ic_graph_sleep_empty_state,
                            titleRes = R.string.graph_empty_state_title,
                            description = stringResource(R.string.graph_empty_state_description, uiState.babyName)
                        )
                    } else {
                        // Back sends OnNavigateDates(false) and forward sends
                        // OnNavigateDates(true); the view model decides, through canNavigateBack
                        // and canNavigateForward, whether each arrow is active.
                        GraphPeriodSelector(
                            modifier = Modifier
                                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                                .fillMaxWidth(),
                            canNavigateBack = uiState.canNavigateBack,
                            canNavigateForward = uiState.canNavigateForward,
                            dateRange = uiState.ageRange,
                            language = uiState.language,
                            isWeeklyView = uiState.isWeeklyView,
                            onPreviousDate = { onUiAction(UiAction.OnNavigateDates(false)) },
                            onNextDate = { onUiAction(UiAction.OnNavigateDates(true)) },
                            toggleView = { onUiAction(UiAction.OnIntervalChanged(it)) }
                        )
                        TrackerGraph(
                            modifier = Modifier
                                .padding(horizontal = 32.dp, vertical = 16.dp),
                            entries = uiState.trackerEntries,
                            dateRange = Pair(uiState.ageRange.first, uiState.ageRange.second),
                            language = uiState.language,
                            legend = {
                                TooltipContent(
                                    color = colorResource(R.color.cyvafenBlue),
                                    modifier = Modifier
                                        .sizeIn(maxWidth = 300.dp)
                                        .height(60.dp),
                                    title = "--.--",
                                    subtitle = "",
                                    showTail = false
                                )
                            }
                        )
                    }
                    // The average is shown whether or not historical data exists, and it reads the
                    // whole uiState.
                    SleepAverage(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        uiState = uiState
                    )
                    if (uiState.hasHistoricalData) {
                        SleepTrackerTimeline(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            timelineEntries = uiState.timelineEntries,
                            language = uiState.language,
                            uiAction = onUiAction
                        )
                    }
                }
                // The overlay is the last child of the Box, so it is drawn over the scrolled
                // content while a reload runs; the content stays composed underneath.
                if (uiState.isReloadingContent) {
                    LoadingOverlay(modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Black.copy(alpha = 0.05f))
                    )
                }
            }
        }
    }

    // Both sheets sit outside the Scaffold and outside the loading branch, so they depend only on
    // their holders.
    if (showAddEntryModal.value) {
        // This is remembered inside the if, so it is created again each time the sheet opens. With
        // a timer running it starts as false and the sheet opens in timer mode; otherwise it opens
        // in manual mode. It is not updated if isTimerRunning changes while the sheet is open.
        val showAddEntryContent = remember { mutableStateOf(!isTimerRunning) }

        SleepEntryBaseScreen(
            isManualMode = showAddEntryContent,
            isTimerRunning = isTimerRunning,
            scope = scope,
            onDataChanged = { onUiAction(UiAction.OnDataChanged) },
            onCloseClick = { showAddEntryModal.value = false },
            onTimerChange = {
                onUiAction(UiAction.OnUpdateEntryInProgress(it))
            }
        )
    }

    // Closing the detail sheet also resets the id to -1, so a stale id is never reused when the
    // sheet next opens.
    if (showEntryDetailModal.value) {
        SleepDetailScreen(
            language = uiState.language,
            entryId = entryId.value,
            scope = scope,
            onCloseClick = {
                showEntryDetailModal.value = false
                entryId.value = -1
            },
            onDataChanged = { onUiAction(UiAction.OnDataChanged) }
        )
    }
}
