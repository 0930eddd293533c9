/*
 * Renders the solids home screen from the view model's UI state: a loading indicator, an empty
 * view or a timeline, with an entry-detail sheet, a delete dialog and a tried-foods sheet layered
 * on top when the state calls for them. User input leaves as UiAction values or direct view-model
 * calls. One-off navigation comes back through the view model's effect stream and is mapped onto
 * the navigation lambdas. The tried-foods sheet is synced both ways: state drives show and hide,
 * and a sheet the user hides is reported back as a dismissal. The top bar keeps its report-menu
 * expansion flag locally.
 */
package com.cyvafen.babytracker.presentation.ui.solids.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.babytracker.domain.dto.SolidEntryDetail
import com.cyvafen.babytracker.presentation.ui.components.DeleteHealthCheckDialog
import com.cyvafen.babytracker.presentation.ui.solids.components.EntryDetailBottomSheet
import com.cyvafen.babytracker.presentation.ui.solids.home.components.EmptyEntries
import com.cyvafen.babytracker.presentation.ui.solids.home.components.SolidsTimeLine
import com.cyvafen.babytracker.presentation.ui.solids.home.components.TriedFoodsBottomSheet
import com.cyvafen.babytracker.utils.enums.ReportMenu
import com.cyvafen.model.track.v2.SolidEntriesResponse
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.common.BasicToolbar
import com.cyvafen.utilitiesandroid.compose.Loading
import java.time.LocalDate

/**
 * Stateful entry point. entryAdded is a one-shot signal from the caller, which is told through
 * onEntryAddedConsumed once it has been handled; the default view model is obtained through Hilt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SolidsHomeScreen(
    onBackPress: () -> Unit,
    goToSolidInfographic: () -> Unit,
    goToAddEntryFlow: () -> Unit,
    goToEditEntry: (SolidEntryDetail) -> Unit,
    goToReport: (Int) -> Unit,
    onEntryAddedConsumed: () -> Unit,
    entryAdded: Boolean = false,
    viewModel: SolidsHomeViewModel = hiltViewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED, so no state is gathered in the
    // background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Skipping the partial state makes show() open the sheet fully expanded in one step.
    val triedFoodsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Show or hide the tried-foods sheet to match the state.
    LaunchedEffect(uiState.showTriedFoodsSheet) {
        // show() and hide() suspend while animating; a change of the key cancels any animation
        // still running and starts the opposite one.
        if (uiState.showTriedFoodsSheet) triedFoodsSheetState.show()
        else triedFoodsSheetState.hide()
    }

    // Report a dismissal when the sheet becomes hidden while the state still expects it shown.
    LaunchedEffect(triedFoodsSheetState) {
        // Keyed on the sheet state so the collector survives recompositions; since uiState is a
        // delegated property, the check below reads the current state, not the value at launch.
        snapshotFlow { triedFoodsSheetState.isVisible }
            .collect { visible ->
                if (!visible && uiState.showTriedFoodsSheet) {
                    // Without this, a swipe-away would leave showTriedFoodsSheet true, and the
                    // show effect above would never re-run; when the state itself turned false
                    // first, no extra dismissal is sent.
                    viewModel.dispatchAction(UiAction.OnTriedFoodsSheetDismissed)
                }
            }
    }

    // Re-runs when the flag changes; when the caller later resets it to false, the effect runs
    // again but does nothing.
    LaunchedEffect(entryAdded) {
        if (entryAdded) {
            viewModel.dispatchAction(UiAction.OnRefresh)
            viewModel.dataChanged()
            // Consumed last, after the refresh and data-change calls have been issued.
            onEntryAddedConsumed()
        }
    }

    // Keyed on Unit so a single collector lives for as long as the screen is composed.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                Effect.GoToInfographic -> goToSolidInfographic()
                Effect.GoToAddEntryFlow -> goToAddEntryFlow()
                is Effect.GoToReport -> goToReport(effect.numberOfDays)
            }
        }
    }

    // The overlays below are composed after the content, so they appear above it.
    SolidsHomeScreenContent(
        onBackPress = onBackPress,
        uiState = uiState,
        uiAction = { viewModel.dispatchAction(it) }
    )

    if (uiState.showEntryDetailBottomSheet) {
        // The trailing lambda is the dismiss handler and only closes the sheet.
        EntryDetailBottomSheet(
            uiState = uiState,
            onDelete = { viewModel.showDeleteEntryDialog(true) },
            onEdit = {
                uiState.entryDetail?.let {
                    viewModel.showBottomSheet(false)
                    goToEditEntry(it)
                }
            }) {
            viewModel.showBottomSheet(false)
        }
    }

    if (uiState.showDeleteEntryDialog) {
        // The id passed to deleteEntry is null if the detail has been cleared.
        DeleteHealthCheckDialog(
            onDismiss = { viewModel.showDeleteEntryDialog(false) },
            onDelete = { viewModel.deleteEntry(uiState.entryDetail?.id) }
        )
    }

    // The tried-foods sheet is composed only while its data is present.
    uiState.triedFoodsSheetData?.let { data ->
        TriedFoodsBottomSheet(
            sheetState = triedFoodsSheetState,
            sheetData = data,
            onDismiss = { viewModel.dispatchAction(UiAction.OnTriedFoodsSheetDismissed) },
            onSearchQueryChanged = { viewModel.dispatchAction(UiAction.OnTriedFoodsSearchQueryChanged(it)) },
            onSearchCleared = { viewModel.dispatchAction(UiAction.OnTriedFoodsSearchCleared) },
            onSearchFocusChanged = { viewModel.dispatchAction(UiAction.OnTriedFoodsSearchFocusChanged(it)) },
            onGroupSelected = { viewModel.dispatchAction(UiAction.OnTriedFoodsGroupSelected(it)) }
        )
    }
}

/**
 * The report icon is offered only when entries exist; tapping it both opens the local menu and
 * reports OnReportIconClick.
 */
@Composable
fun SolidsTopBar(
    modifier: Modifier,
    uiState: UiState,
    onBackPress: () -> Unit,
    uiAction: (UiAction) -> Unit
) {

    var showReportMenu by remember { mutableStateOf(false) }
    // Rebuilt only when a different uiAction instance is passed in.
    val onReportClick = remember(uiAction) { { showReportMenu = true; uiAction(UiAction.OnReportIconClick) } }
    val onReportMenuDismiss = remember { { showReportMenu = false } }
    Box(modifier = modifier) {
        BasicToolbar(
            toolbarTitle = stringResource(R.string.baby_track_solids_label),
            rightIcon = if (uiState.hasEntries) R.drawable.icon_report else null,
            onRightIconClick = onReportClick,
            onBackPress = onBackPress,
        )

        // Aligning this box to the top end anchors the dropdown beneath the report icon.
        Box(Modifier.align(Alignment.TopEnd)) {
            DropdownMenu(
                expanded = showReportMenu,
                onDismissRequest = onReportMenuDismiss,
                modifier = Modifier.background(Color.White),
            ) {
                // Offers every report period except LAST_MONTH; picking one sends that period's
                // day count and collapses the menu.
                ReportMenu.reportPeriods.minus(ReportMenu.LAST_MONTH).forEach { menu ->
                    DropdownMenuItem(
                        text = { Text(stringResource(menu.periodName)) },
                        onClick = {
                            uiAction(UiAction.OnReportMenuClick(menu.numberOfDays))
                            showReportMenu = false
                        }
                    )
                }
            }
        }
    }

}

/**
 * Stateless: everything it shows comes from uiState and every event goes out through uiAction,
 * which keeps it previewable.
 */
@Composable
fun SolidsHomeScreenContent(
    onBackPress: () -> Unit,
    uiState: UiState,
    uiAction: (UiAction) -> Unit
) {
    Scaffold(
        topBar = { SolidsTopBar(Modifier, uiState, onBackPress, uiAction) }
    ) { paddingValue ->
        Box(
            modifier = Modifier
                .padding(paddingValue)
                .fillMaxSize()
                .background(Color.White)
        ) {
            // Not exclusive with the branch below: both sit in the same Box, and the later child
            // is drawn over the loader.
            if (uiState.isLoading) {
                Loading()
            }

            // The hasEntries flag chooses the view, not the emptiness of the timeline map.
            if (!uiState.hasEntries) {
                EmptyEntries(uiAction = uiAction)
            } else {
                SolidsTimeLine(uiState, uiAction)

            }
        }
    }
}

/**
 * Fixed state with one entry grouped under today's date, drawing the timeline branch.
 */
@Preview(device = "id:small_phone")
@Composable
fun SolidsHomeScreenPreview() {
    SolidsHomeScreenContent(
        onBackPress = {}, uiState = UiState(
            isLoading = false,
            hasEntries = true,
            timeLineEntries = mapOf(
                LocalDate.now() to listOf(
                    SolidEntriesResponse.Entry(
                        healthCheckId = 1,
                        eatenAt = "2026-03-17 17:11:00",
                        foodSummary = "Sushi, Salad, Fruit, Tacos, Pizza, Banana, Orange, Pork.",
                        reaction = SolidEntriesResponse.Entry.Reaction(
                            id = 1,
                            name = ""
                        ),
                        isAllergic = true,
                        notes = "",
                        displayedAt = "",
                        createdAt = "",
                        updatedAt = ""
                    )
                )
            ),
        ), uiAction = {}
    )
}
