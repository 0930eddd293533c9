/*
 * Renders the growth tracker home from a view model's state and turns the model's one-off effects
 * into navigation callbacks or bottom sheet visibility. The public function collects state and
 * effects and holds which sheet is open and which entry it shows. It also watches the timeline's
 * list state to request more entries. The private content function draws either a shimmer or the
 * scaffold, then shows the sheets from those same holders. Taps travel back to the view model as
 * GrowthHomeUiAction values, so the screen itself changes no data.
 */
package com.cyvafen.babytracker.presentation.ui.growth.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.HomeHeader
import com.cyvafen.babytracker.presentation.ui.components.InfographicInfo
import com.cyvafen.babytracker.presentation.ui.growth.components.GrowthAverage
import com.cyvafen.babytracker.presentation.ui.growth.components.GrowthEmptyState
import com.cyvafen.babytracker.presentation.ui.growth.components.GrowthHomeShimmer
import com.cyvafen.babytracker.presentation.ui.growth.components.GrowthTabSelector
import com.cyvafen.babytracker.presentation.ui.growth.components.GrowthTimeline
import com.cyvafen.babytracker.presentation.ui.growth.components.PercentilesGraph
import com.cyvafen.babytracker.presentation.ui.growth.detail.GrowthDetailScreen
import com.cyvafen.babytracker.presentation.ui.growth.entry.GrowthEntrySheet
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeEffect
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiAction
import com.cyvafen.babytracker.presentation.ui.growth.home.state.GrowthHomeUiState
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.ProgressButton

/**
 * Growth tracker home: the weight/height/head tabs, the percentile chart, the latest measure and
 * the timeline, which loads its next page when scrolled to its end. tabIndex selects a tab when
 * the screen is opened from a deep link; shouldAddNewEntry opens the entry sheet at once.
 */
@Composable
fun GrowthHomeScreen(
    tabIndex: Int?,
    shouldAddNewEntry: Boolean,
    onNavigateToReport: (Int) -> Unit,
    onResetAndClose: () -> Unit,
    onNavigateToInfographic: () -> Unit,
    viewModel: GrowthHomeViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so state stops being read while the screen is below
    // STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The effect is kept as state, so it stays current until a new one arrives. An equal effect
    // emitted twice in a row does not change the state, so the LaunchedEffect below does not
    // handle it a second time.
    val effect by viewModel.effect.collectAsStateWithLifecycle(initialValue = null)
    val uiAction = viewModel::dispatchAction
    // remember only reads shouldAddNewEntry on first composition; later changes to the parameter
    // do not reopen the sheet.
    val showAddEntryModal = remember { mutableStateOf(shouldAddNewEntry) }
    val showEntryDetailModal = remember { mutableStateOf(false) }
    // -1 means no entry is selected; every close path and the add-sheet effect set it back to -1.
    val entryId = remember { mutableIntStateOf(-1) }
    val listState = rememberLazyListState()

    // A null tabIndex sends nothing. Otherwise the action goes out when the effect first runs and
    // again whenever tabIndex changes.
    LaunchedEffect(tabIndex) {
        tabIndex?.let { uiAction(GrowthHomeUiAction.DeeplinkTabSelected(it)) }
    }

    // The next page is asked for once the last loaded timeline item is visible.
    val reachedEnd by remember {
        derivedStateOf {
            // For example, with 8 loaded items and index 7 visible, 7 >= 8 - 1, so reachedEnd is
            // true. An empty list gives -1 and stays false.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            lastVisible >= 0 && lastVisible >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on the boolean, so one request goes out each time the end becomes visible. Staying at
    // the end does not repeat the request; new items that push the end out of view reset it. The
    // unit system is read at the moment of the request.
    LaunchedEffect(reachedEnd) {
        if (reachedEnd) viewModel.fetchEntries(state.isMetricSystem)
    }

    // The holders are passed as state objects rather than values, so the content can close sheets
    // itself and the effect handler below can open them.
    GrowthHomeContent(
        state = state,
        listState = listState,
        showAddEntryModal = showAddEntryModal,
        showEntryDetailModal = showEntryDetailModal,
        entryId = entryId,
        onUiAction = uiAction,
    )

    // Each sheet branch sets all three holders together, so at most one sheet is open at a time
    // and entryId only holds an id while the detail sheet is shown.
    LaunchedEffect(effect) {
        when (val current = effect) {
            GrowthHomeEffect.OnGoBack -> onResetAndClose()
            GrowthHomeEffect.OnOpenGrowthInfographic -> onNavigateToInfographic()
            is GrowthHomeEffect.OnNavigateToReport -> onNavigateToReport(current.numberOfDays)
            is GrowthHomeEffect.OnShowEntryDetail -> {
                showAddEntryModal.value = false
                entryId.intValue = current.entryId
                showEntryDetailModal.value = true
            }
            is GrowthHomeEffect.OnShowAddEntryModal -> {
                showEntryDetailModal.value = false
                entryId.intValue = -1
                showAddEntryModal.value = true
            }
            is GrowthHomeEffect.OnHideAllBottomSheet -> {
                showAddEntryModal.value = false
                showEntryDetailModal.value = false
                entryId.intValue = -1
            }
            // null is the initial value before any effect arrives, so the first composition
            // triggers nothing.
            null -> Unit
        }
    }
}

/**
 * Draws either the loading shimmer or the full scaffold, then the sheets above it according to the
 * holders. The sheets sit outside the loading check, so an open sheet stays on screen while the
 * state goes back to loading.
 */
@Composable
private fun GrowthHomeContent(
    state: GrowthHomeUiState,
    listState: LazyListState,
    showAddEntryModal: MutableState<Boolean>,
    showEntryDetailModal: MutableState<Boolean>,
    entryId: MutableState<Int>,
    onUiAction: (GrowthHomeUiAction) -> Unit,
) {
    // One scope is remembered here and handed to both sheets. Coroutines launched on it outlive a
    // sheet's own composition and are cancelled only when this content leaves composition.
    val scope = rememberCoroutineScope()
    if (state.isLoading) {
        // The weight icon appears on the shimmer whichever tab is selected.
        GrowthHomeShimmer(imageRes = R.drawable.ic_baby_weight)
    } else {
        Scaffold(
            topBar = {
                HomeHeader(
                    entryType = BabyTrackOption.Growth.typeName,
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .height(70.dp),
                    text = stringResource(id = R.string.baby_tracker_growth),
                    showShareButton = state.hasHistoricalData,
                    onShareReportClick = { onUiAction(GrowthHomeUiAction.OnReportMenuClick(it)) },
                    onBackPress = { onUiAction(GrowthHomeUiAction.OnGoBackClick) },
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
                    onClickListener = { onUiAction(GrowthHomeUiAction.OnAddEntryModalClick) },
                )
            },
            containerColor = Color.White,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                GrowthTabSelector(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    currentTabSelected = state.growthType,
                    onTabSelected = { onUiAction(GrowthHomeUiAction.OnGrowthTabSelectionChange(it)) },
                )
                // Without historical data the empty state replaces the graph, so PercentilesGraph
                // is only composed with hasHistoricalData true. The share button in the header
                // follows the same flag.
                if (!state.hasHistoricalData) {
                    GrowthEmptyState(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        currentGrowthType = state.growthType,
                        babyName = state.babyName,
                    )
                } else {
                    PercentilesGraph(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        hasHistoricalData = state.hasHistoricalData,
                        currentGrowthType = state.growthType,
                        babyName = state.babyName,
                        graphProperties = state.graphProperties,
                        isMetricSystem = state.isMetricSystem,
                        onUiAction = onUiAction,
                    )
                }
                // The latest measure, the timeline and the infographic link are drawn whether or
                // not historical data exists.
                GrowthAverage(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    currentGrowthType = state.growthType,
                    currentMeasurements = state.currentMeasurements,
                    isMetricSystem = state.isMetricSystem,
                )
                // reachedEnd above reads this listState's layout info. That info is filled only by
                // the lazy list the state is attached to, so paging depends on the timeline
                // attaching it.
                GrowthTimeline(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    state = state,
                    listState = listState,
                    uiAction = onUiAction,
                )
                InfographicInfo(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    textRes = R.string.baby_tracker_glimpse_growth,
                    onClick = { onUiAction(GrowthHomeUiAction.OnGrowthInfographicClick) },
                )
            }
        }
    }

    // Closing the add sheet only clears its flag; entryId is already -1 whenever this sheet was
    // opened, by an effect or by shouldAddNewEntry. Saved changes are reported as OnDataChanged,
    // so reloading is left to the view model.
    if (showAddEntryModal.value) {
        GrowthEntrySheet(
            isMetricSystem = state.isMetricSystem,
            scope = scope,
            onDataChanged = { onUiAction(GrowthHomeUiAction.OnDataChanged) },
            onClose = { showAddEntryModal.value = false },
        )
    }

    if (showEntryDetailModal.value) {
        // entryId holds the id set by the last OnShowEntryDetail effect. Closing resets it to -1,
        // so the next detail sheet starts from the next effect's id.
        GrowthDetailScreen(
            isMetricSystem = state.isMetricSystem,
            entryId = entryId.value,
            scope = scope,
            onCloseClick = {
                showEntryDetailModal.value = false
                entryId.value = -1
            },
            onDataChanged = { onUiAction(GrowthHomeUiAction.OnDataChanged) },
        )
    }
}
