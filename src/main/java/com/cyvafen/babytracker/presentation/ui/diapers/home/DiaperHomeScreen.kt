/*
 * Renders the diaper tracking home screen. A stateful entry point connects a Hilt view model's
 * flows to Compose, and a stateless content composable draws everything from one UiState. The
 * entry point collects the state, one-shot effects, the selected entry and a deep-link flag.
 * Effects become navigation callbacks, and two flags in the state decide which bottom sheet is
 * composed. Input goes back to the view model as UiAction values through dispatchAction, or as
 * direct calls from the sheet callbacks. Today's data is requested on first composition and again
 * after a sheet reports success.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.home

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.GraphPeriodSelector
import com.cyvafen.babytracker.presentation.ui.components.HealthCheckCategoryShimmer
import com.cyvafen.babytracker.presentation.ui.components.HomeHeader
import com.cyvafen.babytracker.presentation.ui.components.InfographicInfo
import com.cyvafen.babytracker.presentation.ui.components.TrackerGraph
import com.cyvafen.babytracker.presentation.ui.diapers.components.DiaperAverage
import com.cyvafen.babytracker.presentation.ui.diapers.components.DiaperEmptyState
import com.cyvafen.babytracker.presentation.ui.diapers.components.DiaperTrackerTimeline
import com.cyvafen.babytracker.presentation.ui.diapers.detail.ui.DiaperEntryDetailBottomSheet
import com.cyvafen.babytracker.presentation.ui.diapers.entry.DiaperManualSheet
import com.cyvafen.babytracker.presentation.ui.diapers.fakedata.diaperFakeData
import com.cyvafen.babytracker.presentation.ui.diapers.home.state.Effect
import com.cyvafen.babytracker.presentation.ui.diapers.home.state.UiAction
import com.cyvafen.babytracker.presentation.ui.diapers.home.state.UiState
import com.cyvafen.babytracker.utils.enums.ReportMenu
import com.cyvafen.utilitiesandroid.R as LR
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LoadingOverlay
import com.cyvafen.utilitiesandroid.compose.ProgressButton
import java.time.LocalDate

/**
 * Wires the view model to navigation and the two bottom sheets. addNewEntryDeepLink is a plain
 * argument, separate from the view model's own deep-link flag, and both must be true before the
 * add sheet opens.
 */
@Composable
fun DiaperHomeScreen(
    onBackPress: () -> Unit,
    onNavigateToReport: (Int) -> Unit,
    onNavigateToInfographic: () -> Unit,
    viewModel: DiapersHomeViewModel = hiltViewModel(),
    addNewEntryDeepLink: Boolean
) {

    val state by viewModel.state.collectAsStateWithLifecycle()
    // The initial value is null, so before any emission the effect block falls through to the else
    // branch.
    val effect by viewModel.effect.collectAsStateWithLifecycle(null)
    // May be null; it is passed unchanged to the add sheet, but the detail sheet is shown only
    // when it is non-null.
    val selectedEntryState by viewModel.entryState.collectAsStateWithLifecycle()
    val showAddEntryBottomSheetFromDeepLink by viewModel
        .showAddEntryBottomSheetFromDeepLink
        .collectAsStateWithLifecycle()

    // The effect restarts whenever the view model's flag changes. The sheet is opened only when
    // both the argument and the flag are true, and resetValueFromDeepLink is called in the same
    // pass.
    LaunchedEffect(showAddEntryBottomSheetFromDeepLink) {
        if (addNewEntryDeepLink && showAddEntryBottomSheetFromDeepLink) {
            viewModel.showAddEntryBottomSheet(true)
            viewModel.resetValueFromDeepLink()
        }
    }

    // Keyed on Unit, so this runs once each time the screen enters composition, using the date at
    // that moment.
    LaunchedEffect(key1 = Unit) {
        viewModel.getDiapersCategory(LocalDate.now(), true)
    }

    // Restarts only when the collected effect changes; an effect equal to the previous one does
    // not run this block again.
    LaunchedEffect(effect) {
        when (val currentEffect = effect) {
            is Effect.GoBack -> {
                onBackPress()
            }

            is Effect.OnShowInfographic -> {
                onNavigateToInfographic()
            }

            is Effect.NavigateToReport -> {
                // The day count carried by the effect is forwarded unchanged to the report
                // navigation.
                onNavigateToReport(currentEffect.numberOfDays)
            }

            else -> Unit
        }
    }

    // Both conditions are checked together, and the !! on selectedEntryState below relies on this
    // check.
    if (state.showDetailBottomSheet && selectedEntryState != null) {
        // `onEdit` closes the detail sheet before opening the add sheet, so the two sheets are
        // never requested together. Deleting reloads today's data and reports the change, but
        // leaves the detail sheet flag as it was.
        DiaperEntryDetailBottomSheet(
            diaperTimelineEntry = selectedEntryState!!,
            onClose = { viewModel.showDetailBottomSheet(false) },
            onEdit = {
                viewModel.showDetailBottomSheet(false)
                viewModel.showAddEntryBottomSheet(true)
            },
            onSuccess = {
                viewModel.getDiapersCategory(LocalDate.now(), true)
                viewModel.dataChanged()
            }
        )
    }

    // On success, today's data is reloaded before the sheet is closed and the change is reported.
    // This differs from the detail sheet, whose success path leaves its own flag alone.
    if (state.showAddEntryBottomSheet) {
        DiaperManualSheet(
            entry = selectedEntryState,
            onClose = { viewModel.showAddEntryBottomSheet(false) },
            onSuccess = {
                viewModel.getDiapersCategory(LocalDate.now(), true)
                viewModel.showAddEntryBottomSheet(false)
                viewModel.dataChanged()
            }
        )
    }

    // Composed on every pass beneath any open sheet. The header's back press goes straight to the
    // callback without going through the view model.
    DiaperHomeContent(
        state = state,
        onBackPress = onBackPress,
        onUiAction = viewModel::dispatchAction
    )
}


/**
 * Preview driven by fake state only: no view model is created, and actions are ignored.
 */
@Preview
@Composable
private fun DiaperHomeScreenPreview() {
    DiaperHomeContent(
        state = diaperFakeData,
        onBackPress = {},
        onUiAction = {}
    )
}


/**
 * Stateless. Every value shown comes from state, and every interaction except back press is
 * reported as a UiAction.
 */
@Composable
private fun DiaperHomeContent(
    state: UiState,
    onBackPress: () -> Unit,
    onUiAction: (UiAction) -> Unit
) {
    // While loading, the shimmer replaces the whole scaffold, so neither the header nor the add
    // button is composed. The early return skips everything below.
    if (state.isLoading) {
        HealthCheckCategoryShimmer(LR.drawable.track_diaper)
        return
    }

    // The share button appears only with historical data, and the report menu offers every report
    // period except LAST_MONTH.
    Scaffold(
        topBar = {
            HomeHeader(
                entryType = BabyTrackOption.Diaper.typeName,
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .height(70.dp),
                text = stringResource(R.string.baby_tracker_diapers),
                showShareButton = state.hasHistoricalData,
                menuOptions = ReportMenu.reportPeriods - ReportMenu.LAST_MONTH,
                onShareReportClick = { onUiAction(UiAction.OnReportMenuClick(it)) },
                onBackPress = onBackPress,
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
                enabledColor = colorResource(LR.color.newCyvafenBlue),
                onClickListener = { onUiAction(UiAction.OnAddEntryBottomSheet) }
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The scroll state is remembered inside this branch. When isLoading turns true the
            // column leaves composition, and the scroll position starts again at the top.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Infographic
                InfographicInfo(
                    modifier = Modifier.padding(top = 32.dp),
                    textRes = R.string.baby_tracker_glimpse_baby_diapers,
                ) { onUiAction(UiAction.OnInfographicClick) }

                // Empty State
                if (!state.hasHistoricalData) {
                    // With no history, this replaces both the period selector and the graph. The
                    // average section below is still shown and receives the same flag.
                    DiaperEmptyState(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        babyName = state.babyName
                    )
                } else {
                    // Trend section
                    val pickerModifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth()

                    // true in OnOffsetDateClick means step back a period and false means step
                    // forward. The selector and the graph read the same currentDateRange and
                    // language, so they show the same period.
                    GraphPeriodSelector(
                        modifier = pickerModifier,
                        dateRange = state.currentDateRange,
                        language = state.language,
                        isWeeklyView = state.isWeeklyView,
                        canNavigateBack = state.canNavigateBackward,
                        canNavigateForward = state.canNavigateForward,
                        onPreviousDate = {
                            onUiAction(UiAction.OnOffsetDateClick(true))
                        },
                        onNextDate = {
                            onUiAction(UiAction.OnOffsetDateClick(false))
                        },
                        toggleView = { isWeekly ->
                            onUiAction(UiAction.OnToggleViewClick(isWeekly))
                        }
                    )

                    // Draws state.graphEntries for the current range, with DiaperHomeScreenLegend
                    // passed as the trailing content.
                    TrackerGraph(
                        modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                        entries = state.graphEntries,
                        dateRange = state.currentDateRange,
                        language = state.language,
                    ) { DiaperHomeScreenLegend() }
                }
                // Average section
                DiaperAverage(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    isWeeklyView = state.isWeeklyView,
                    hasHistoricalData = state.hasHistoricalData,
                    diapersCounter = state.diapersCounter
                )

                // Timeline section
                if (state.hasHistoricalData) {
                    // Shown only with history. A tapped entry is forwarded as OnTimeLineItemClick.
                    DiaperTrackerTimeline(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        language = state.language,
                        timelineEntries = state.timelineEntries,
                        onEntryClick = {
                            onUiAction(UiAction.OnTimeLineItemClick(it))
                        }
                    )
                }
            }

            // Declared after the column inside the Box, so it is drawn over the content. Unlike
            // isLoading, the content stays composed underneath and keeps its scroll position.
            if (state.isReloadingContent) {
                LoadingOverlay(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.05f)),
                )
            }
        }
    }
}
