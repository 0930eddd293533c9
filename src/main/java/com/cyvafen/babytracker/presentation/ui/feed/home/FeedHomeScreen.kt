/*
 * Shows the feed tracker home: it reads UI state and one-off effects from the view model and draws
 * a graph, averages and a timeline for the chosen feed type. Three boolean flags and a shared
 * entry id, held in the screen, decide which bottom sheet is open: the add-entry sheet, the
 * breast-feed detail or the bottle-feed detail. Effects from the view model change those flags
 * through resetModels and showDetailModal, and user input goes back to the view model as UiAction
 * values. On first composition the screen either applies a deeplinked tab or starts the first
 * fetch and logs a graph view.
 */
package com.cyvafen.babytracker.presentation.ui.feed.home

import androidx.compose.foundation.background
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
import androidx.compose.runtime.MutableIntState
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
import com.cyvafen.babytracker.presentation.ui.components.InfographicInfo
import com.cyvafen.babytracker.presentation.ui.components.TrackerGraph
import com.cyvafen.babytracker.presentation.ui.feed.FeedEntrySheet
import com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.BottleFeedDetailScreen
import com.cyvafen.babytracker.presentation.ui.feed.breast.detail.BreastFeedDetailScreen
import com.cyvafen.babytracker.presentation.ui.feed.components.FeedAverage
import com.cyvafen.babytracker.presentation.ui.feed.components.FeedEmptyState
import com.cyvafen.babytracker.presentation.ui.feed.components.FeedTabSelector
import com.cyvafen.babytracker.presentation.ui.feed.components.FeedTrackerTimeline
import com.cyvafen.babytracker.presentation.ui.feed.home.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.home.effect.UiState
import com.cyvafen.babytracker.presentation.ui.feed.home.sample.fakeFeedData
import com.cyvafen.babytracker.utils.enums.ReportMenu
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.LoadingOverlay
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Root screen that wires the view model to the stateless content. The add-entry sheet starts open
 * when addNewEntry is true, and onTabIdSelected reports every change of the selected feed type id
 * back to the caller.
 */
@Composable
fun FeedHomeScreen(
    deeplinkTabId: Int?,
    addNewEntry: Boolean,
    onNavigateToInfographic: () -> Unit,
    onBackPress: () -> Unit,
    onNavigateToReport: (Int) -> Unit,
    onTabIdSelected: (Int) -> Unit,
    viewModel: FeedHomeViewModel = hiltViewModel(),
) {
    // Effects come from a flow with no current value, so null stands for no effect received yet.
    // The effect handler below ignores null.
    val feedState by viewModel.effect.collectAsStateWithLifecycle(initialValue = null)
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Seeded once from addNewEntry; later changes to that parameter do not reopen the sheet.
    val showAddEntryModal = remember { mutableStateOf(addNewEntry) }
    val showBreastDetailModal = remember { mutableStateOf(false) }
    val showBottleDetailModal = remember { mutableStateOf(false) }
    // Holds the id of the entry shown in a detail sheet; -1 means no entry is selected.
    val entryId = remember { mutableIntStateOf(-1) }
    val onUiAction = viewModel::dispatchUiAction
    val scope = rememberCoroutineScope()
    val analytics = LocalEventLogger.current
    // Captured on first composition so that a later deeplinkTabId value cannot change which
    // start-up branch already ran.
    val initialDeeplinkTabId = remember { deeplinkTabId }

    // Runs once when the screen enters composition. A deeplinked tab is sent as its own action and
    // replaces OnFirstFetch, and in that case no graph view is logged here.
    LaunchedEffect(Unit) {
        initialDeeplinkTabId?.let {
            onUiAction(UiAction.DeeplinkTabSelected(it))
        } ?: run {
            onUiAction(UiAction.OnFirstFetch)
            // The view is logged as breast feed because this branch runs only when no tab was
            // deeplinked.
            logTrackerGraphView(analytics, FeedType.BREASTFEED)
        }
    }

    // Keyed on the latest effect value, so the block runs again only when the emitted effect
    // differs from the previous one.
    LaunchedEffect(feedState) {
        feedState?.also { effect ->
            when (effect) {
                is Effect.OnShowEntryModal -> {
                    // Sent before the flags change so the view model checks the running timers
                    // before the add-entry sheet appears.
                    onUiAction(UiAction.OnValidateTimers) // Validate timers before adding a new entry
                    // Each sheet-opening branch first closes every sheet and clears the entry id,
                    // so at most one sheet is open afterwards.
                    resetModels(
                        showAddEntryModal,
                        showBreastDetailModal,
                        showBottleDetailModal,
                        entryId,
                    )
                    showAddEntryModal.value = true
                    entryId.intValue = -1
                }

                is Effect.OnShowInfographic -> {
                    onNavigateToInfographic()
                }

                is Effect.OnHideAllBottomSheet -> {
                    resetModels(
                        showAddEntryModal,
                        showBreastDetailModal,
                        showBottleDetailModal,
                        entryId,
                    )
                }

                is Effect.OnShowBreastDetail -> {
                    resetModels(
                        showAddEntryModal,
                        showBreastDetailModal,
                        showBottleDetailModal,
                        entryId,
                    )
                    // For example, OnShowBreastDetail carrying entry 42 leaves only the breast
                    // detail flag true and entryId set to 42.
                    showDetailModal(showBreastDetailModal, entryId, effect.entryId)
                }

                is Effect.OnShowBottleDetail -> {
                    resetModels(
                        showAddEntryModal,
                        showBreastDetailModal,
                        showBottleDetailModal,
                        entryId,
                    )
                    showDetailModal(showBottleDetailModal, entryId, effect.entryId)
                }

                is Effect.OnNavigateToReport -> {
                    onNavigateToReport(effect.numberOfDays)
                }
            }
        }
    }

    // Also runs on first composition, so the caller always receives the starting feed type id.
    LaunchedEffect(state.feedTypeId) {
        onTabIdSelected(state.feedTypeId)
    }

    FeedHomeContent(
        onBackPress,
        showAddEntryModal,
        showBreastDetailModal,
        showBottleDetailModal,
        entryId,
        state,
        scope,
        analytics,
        onUiAction
    )
}

/**
 * Preview with sample data and no-op callbacks. No view model is involved, so effects and sheets
 * never open here.
 */
@Preview(showBackground = true)
@Composable
private fun FeedHomeScreenPreview() {
    val showAddEntryModal = remember { mutableStateOf(false) }
    val showBreastDetailModal = remember { mutableStateOf(false) }
    val showBottleDetailModal = remember { mutableStateOf(false) }
    val state = fakeFeedData
    val scope = rememberCoroutineScope()
    val entryId = remember { mutableIntStateOf(-1) }
    val analytics = LocalEventLogger.current
    FeedHomeContent(
        onBackPress = {},
        showAddEntryModal = showAddEntryModal,
        showBreastDetailModal = showBreastDetailModal,
        showBottleDetailModal = showBottleDetailModal,
        entryId = entryId,
        state = state,
        scope = scope,
        analytics = analytics,
        onUiAction = {}
    )
}

/**
 * Closes all three sheets and sets the selected entry back to the -1 sentinel. Callers run this
 * before opening any single sheet.
 */
fun resetModels(
    showAddEntryModal: MutableState<Boolean>,
    showBreastDetailModal: MutableState<Boolean>,
    showBottleDetailModal: MutableState<Boolean>,
    entryId: MutableIntState
) {
    showAddEntryModal.value = false
    showBreastDetailModal.value = false
    showBottleDetailModal.value = false
    entryId.intValue = -1
}

/**
 * Opens one detail sheet and stores the entry it should load. It does not close the other sheets,
 * so callers call resetModels first.
 */
fun showDetailModal(
    targetModal: MutableState<Boolean>,
    entryId: MutableIntState,
    selectedEntryId: Int
) {
    targetModal.value = true
    entryId.intValue = selectedEntryId
}

/**
 * Stateless body: it only reads state and the flags, and sends every user action through
 * onUiAction or the sheet flags.
 */
@Composable
private fun FeedHomeContent(
    onBackPress: () -> Unit = {},
    showAddEntryModal: MutableState<Boolean>,
    showBreastDetailModal: MutableState<Boolean>,
    showBottleDetailModal: MutableState<Boolean>,
    entryId: MutableState<Int>,
    state: UiState,
    scope: CoroutineScope,
    analytics: IEventLogger?,
    onUiAction: (UiAction) -> Unit
) {
    // While loading, the shimmer replaces the whole scaffold. The sheet blocks further down sit
    // outside this branch, so an open sheet still shows during loading.
    if (state.isLoading) {
        HealthCheckCategoryShimmer(R.drawable.ic_baby_breast_feed)
    } else {
        // The report menu offers every report period except the last month.
        Scaffold(
            topBar = {
                HomeHeader(
                    entryType = BabyTrackOption.Feed.typeName,
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .height(70.dp),
                    text = stringResource(R.string.baby_tracker_feed),
                    showShareButton = state.feedCategory?.showShareButton == true,
                    menuOptions = ReportMenu.reportPeriods.minus(ReportMenu.LAST_MONTH),
                    onShareReportClick = FeedHomeContentReportMenuClick(onUiAction),
                    onBackPress = onBackPress
                )
            },
            bottomBar = {
                ProgressButton(
                    modifier = Modifier
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                        .height(50.dp)
                        .fillMaxWidth(),
                    label = stringResource(R.string.add_entry_label),
                    isLoading = false,
                    enabled = true,
                    enabledColor = colorResource(UtilitiesR.color.newCyvafenBlue),
                    onClickListener = FeedHomeContentAddEntryClick(analytics, onUiAction)
                )
            },
            containerColor = Color.White
        ) { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                // The scroll state is created inside the scaffold, so it is recreated after the
                // loading shimmer has replaced the scaffold.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    InfographicInfo(
                        modifier = Modifier.padding(top = 32.dp),
                        textRes = R.string.baby_tracker_feed_patterns,
                        onClick = FeedHomeContentInfographicClick(onUiAction)
                    )
                    FeedTabSelector(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        tabs = FeedType.entries,
                        selectedTab = state.breastFeedType,
                        onTabSelected = FeedHomeContentTabSelected(onUiAction)
                    )
                    // Only an explicit false shows the empty state. With a null feedCategory the
                    // check fails, so the graph branch draws with an empty entry list instead.
                    if (state.feedCategory?.hasHistoricalData == false) {
                        FeedEmptyState(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            babyName = state.babyName,
                            feedType = state.breastFeedType
                        )
                    } else {
                        // Previous and next steps move the date window, and toggleView switches
                        // between weekly and the other range. The navigation flags come from
                        // state, so the bounds are decided outside this file.
                        GraphPeriodSelector(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                .fillMaxWidth(),
                            canNavigateBack = state.canNavigateBackward,
                            canNavigateForward = state.canNavigateForward,
                            dateRange = state.currentDateRange,
                            language = state.language,
                            isWeeklyView = state.isWeeklyView,
                            onPreviousDate = FeedHomeContentOffsetDateTrueClick(onUiAction),
                            onNextDate = FeedHomeContentOffsetDateFalseClick(onUiAction),
                            toggleView = FeedHomeContentToggleView(onUiAction)
                        )
                        // A null category falls back to an empty list, so the graph always gets a
                        // non-null list of entries.
                        TrackerGraph(
                            modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                            entries = state.feedCategory?.graphEntries ?: listOf(),
                            dateRange = state.currentDateRange,
                            language = state.language,
                            legend = { FeedHomeContentGraphLegend(state)() }
                        )
                    }
                    // Averages are shown only for a single feed type, never for the combined ALL
                    // tab.
                    if (state.breastFeedType != FeedType.ALL) {
                        FeedAverage(
                            feedType = state.breastFeedType,
                            isWeeklyView = state.isWeeklyView,
                            totalConsumedAmount = state.feedCategory?.totalConsumedAmount,
                            avgDuration = state.feedCategory?.avgTimePerSession,
                            avgQuantity = state.feedCategory?.avgQuantityPerSession,
                            sessions = state.feedCategory?.totalSessions,
                            showInMetricSystem = state.showInMetricSystem,
                            hasHistoricalData = state.feedCategory?.hasHistoricalData == true
                        )
                    }
                    // Needs an explicit true, so the timeline is hidden both when there is no
                    // history and when feedCategory is null.
                    if (state.feedCategory?.hasHistoricalData == true) {
                        FeedTrackerTimeline(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            timelineEntries = state.feedCategory?.timelineEntries ?: mapOf(),
                            feedType = state.breastFeedType,
                            showInMetricSystem = state.showInMetricSystem,
                            language = state.language,
                            onEntryClick = FeedHomeContentEntryDetailClick(onUiAction),
                            onEntryInProgressClick = FeedHomeContentProgressEntryClick(onUiAction),
                            onChangeUnitSystem = FeedHomeContentUnitSystemChange(onUiAction)
                        )
                    }
                }
                // Declared after the column inside the Box, so the dimmed overlay draws on top of
                // the content while it reloads.
                if (state.isReloadingContent) {
                    LoadingOverlay(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.05f))
                    )
                }
            }
        }
    }

    // The add-entry sheet is drawn outside the loading branch and depends only on its flag.
    if (showAddEntryModal.value) {
        // Remembered inside the if block, so the value is captured each time the sheet opens. With
        // a timer running it starts false, otherwise true, and it is passed on as the sheet's
        // manual-mode state.
        val timerStopsOnHide = remember { mutableStateOf(!state.isBreastFeedTimerRunning) }
        // Closing through onCloseClick clears only the add flag; entryId stays at the -1 set when
        // the sheet opened.
        FeedEntrySheet(
            isTimerRunning = state.isBreastFeedTimerRunning,
            onCloseClick = { showAddEntryModal.value = false },
            isManualMode = timerStopsOnHide,
            onTimerChange = { onUiAction(UiAction.OnUpdateEntryInProgress(it)) },
            onDataChanged = { onUiAction(UiAction.OnDataChanged) },
            selectedFeedTab = if (state.isBreastFeedTimerRunning) {
                // A running breast-feed timer forces the breast tab. For example, on the bottle
                // tab with a timer running the sheet opens on breast feed, while on the bottle tab
                // with no timer it opens on bottle.
                FeedType.BREASTFEED
            } else if (state.breastFeedType == FeedType.ALL) {
                // The combined ALL tab has no entry form of its own, so it falls back to breast
                // feed.
                FeedType.BREASTFEED
            } else {
                state.breastFeedType
            },
            isMetricSystem = state.showInMetricSystem
        )
    }

    // Reads entryId set by showDetailModal. Closing puts back the -1 sentinel so a later open
    // cannot reuse a stale id.
    if (showBreastDetailModal.value) {
        // onDataChanged notifies the view model after the detail sheet changes data.
        BreastFeedDetailScreen(
            isMetricSystem = state.showInMetricSystem,
            entryId = entryId.value,
            scope = scope,
            onCloseClick = {
                showBreastDetailModal.value = false
                entryId.value = -1
            },
            onDataChanged = {
                onUiAction(UiAction.OnDataChanged)
            }
        )
    }

    // Same contract as the breast detail sheet, but driven by its own flag and sharing the single
    // entryId holder.
    if (showBottleDetailModal.value) {
        BottleFeedDetailScreen(
            isMetricSystem = state.showInMetricSystem,
            entryId = entryId.value,
            scope = scope,
            onCloseClick = {
                showBottleDetailModal.value = false
                entryId.value = -1
            },
            onDataChanged = {
                onUiAction(UiAction.OnDataChanged)
            }
        )
    }
}

/**
 * Logs a baby tracker entry event for the feed type to both analytics providers, with the detail
 * sheet as source. It does nothing when no logger is available.
 */
internal fun logBabyTrackerEntryEvent(analytics: IEventLogger?) {
    analytics?.logEvent(
        AnalyticEvent.BABY_TRACKER_ENTRY,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(
            EventParam.SOURCE to Source.BABY_TRACKER_ENTRY_DETAIL.value,
            EventParam.ENTRY_TYPE to BabyTrackOption.Feed.typeName
        )
    )
}

/**
 * Logs a graph-home view tagged with the feed type's parameter name to both providers. A null
 * logger makes the call a no-op.
 */
private fun logTrackerGraphView(analytics: IEventLogger?, feedType: FeedType) {
    analytics?.logView(
        event = AnalyticEvent.S_BABY_TRACKER_GRAPH_HOME,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(
            EventParam.ENTRY_TYPE to feedType.paramName
        )
    )
}
