/*
 * Shows the baby tracker home: it reads the view model's UI state and its one-shot effects, draws
 * a header with one card per tracker, and opens an entry sheet or navigates when an effect
 * arrives. Taps on cards are logged and sent to the view model as actions, and the effect block
 * below turns the view model's replies into navigation callbacks or sheet flags. Each sheet sends
 * OnUpdateData when its data changes so the list reloads. On first composition the screen asks for
 * data, logs a home view and can forward a start tracker id to the caller.
 */
package com.cyvafen.babytracker.presentation.ui.healthcheck

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.presentation.ui.diapers.entry.DiaperManualSheet
import com.cyvafen.babytracker.presentation.ui.feed.FeedEntrySheet
import com.cyvafen.babytracker.presentation.ui.growth.entry.GrowthEntrySheet
import com.cyvafen.babytracker.presentation.ui.healthcheck.component.LastTrackHeader
import com.cyvafen.babytracker.presentation.ui.healthcheck.component.LastTrackerItemCard
import com.cyvafen.babytracker.presentation.ui.healthcheck.component.ShimmerTrackerHome
import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.Effect
import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.healthcheck.effect.UiState
import com.cyvafen.babytracker.presentation.ui.pump.PumpEntryBaseScreen
import com.cyvafen.babytracker.presentation.ui.sleep.entry.SleepEntryBaseScreen
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

@Composable
fun HealthTrackerScreen(
    entryPointId: Int = 0,
    onSelectTracker: (Int) -> Unit = {},
    onGoToAddSolidEntry: () -> Unit = {},
    navigateToReminder: () -> Unit = { /*no-op*/ },
    viewModel: HealthCheckViewModel = hiltViewModel()
) {
    val eventLogger = LocalEventLogger.current
    // State survives as the last value, but effects start as null and feed the LaunchedEffect key
    // below; an effect equal to the previous one does not restart that block, so a repeated equal
    // effect is not handled again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val effect by viewModel.effect.collectAsState(initial = null)
    val dispatchUiAction: (UiAction) -> Unit = viewModel::dispatchUiAction

    // Several flags can be true at once, but the if/else chain below shows only one sheet, in the
    // order sleep, feed, pump, growth, diapers.
    var showAddSleepEntrySheet by remember { mutableStateOf(false) }
    var showFeedEntrySheet by remember { mutableStateOf(false) }
    var showAddPumpEntrySheet by remember { mutableStateOf(false) }
    var showAddGrowthEntrySheet by remember { mutableStateOf(false) }
    var showDiapersEntrySheet by remember { mutableStateOf(false) }

    var hasNavigatedToEntryPoint by remember { mutableStateOf(false) }
    // rememberUpdatedState lets the long-running effects call the newest callbacks the caller
    // passed, without restarting when those lambdas change.
    val onTrackSelectedState by rememberUpdatedState(newValue = onSelectTracker)
    val onGoToAddSolidEntryState by rememberUpdatedState(newValue = onGoToAddSolidEntry)
    val navigateToReminderState by rememberUpdatedState(newValue = navigateToReminder)
    val coroutineScope = rememberCoroutineScope()
    // Navigation effects go to the caller's callbacks with a tracker type id; entry effects set a
    // sheet flag instead.
    LaunchedEffect(effect) {
        when (effect) {
            is Effect.ShowFeedHome -> onTrackSelectedState(BabyTrackOption.Feed.typeId)
            is Effect.ShowPumpHome -> onTrackSelectedState(BabyTrackOption.Pump.typeId)
            is Effect.ShowSleepHome -> onTrackSelectedState(BabyTrackOption.Sleep.typeId)
            is Effect.ShowGrowthHome -> onTrackSelectedState(BabyTrackOption.Growth.typeId)
            is Effect.ShowDiapersHome -> onTrackSelectedState(BabyTrackOption.Diaper.typeId)
            is Effect.GoToReminder -> navigateToReminderState()
            is Effect.ShowAddFeedEntry -> {
                // Timer state is validated before the feed, pump and sleep sheets open, because
                // each of them reads a running-timer flag from state; the growth and diaper sheets
                // skip this step.
                dispatchUiAction(UiAction.OnValidateTimers)
                showFeedEntrySheet = true
            }

            is Effect.ShowAddPumpEntry -> {
                dispatchUiAction(UiAction.OnValidateTimers)
                showAddPumpEntrySheet = true
            }

            is Effect.ShowAddGrowthEntry -> showAddGrowthEntrySheet = true
            is Effect.ShowAddSleepEntry -> {
                dispatchUiAction(UiAction.OnValidateTimers)
                showAddSleepEntrySheet = true
            }

            is Effect.GoToAddSolidEntry -> onGoToAddSolidEntryState()
            is Effect.GoToSolidEntry -> onTrackSelectedState(BabyTrackOption.Solid.typeId)
            is Effect.OnHideAllBottomSheet -> {
                // Clears every flag at once, so no sheet is shown whatever was open before.
                showAddSleepEntrySheet = false
                showFeedEntrySheet = false
                showAddPumpEntrySheet = false
                showAddGrowthEntrySheet = false
                showDiapersEntrySheet = false
            }

            is Effect.ShowAddGDiaperEntry -> showDiapersEntrySheet = true
            else -> { /*no-op*/
            }
        }
    }
    HealthTrackerContent(
        state, dispatchUiAction
    );
    if (showAddSleepEntrySheet) {
        val isSleepTimerGlobalRunning = state.isSleepTimerRunning
        // This remember sits inside the branch, so it is dropped when the sheet closes and is
        // recomputed on the next open. Manual mode starts on only when no sleep timer is running,
        // and later timer changes do not reset it while the sheet stays open.
        val isSleepTimerExpanded = remember {
            mutableStateOf(
                state.isSleepTimerRunning.not()
            )
        }
        SleepEntryBaseScreen(
            isManualMode = isSleepTimerExpanded,
            isTimerRunning = isSleepTimerGlobalRunning,
            scope = coroutineScope,
            onDataChanged = remember(dispatchUiAction) {
                {
                    // Any change saved in the sheet triggers a reload so the home cards show the
                    // newest entry.
                    dispatchUiAction(UiAction.OnUpdateData)
                }
            },
            onCloseClick = remember { { showAddSleepEntrySheet = false } },
            onTimerChange = {
            }
        )
    } else if (showFeedEntrySheet) {
        val breastFeedTimerStartedValue = state.isBreastFeedTimerRunning
        // Works like the sleep sheet: manual mode starts on when no breastfeeding timer runs and
        // is reset only when the sheet reopens.
        val breastFeedTimerExpandedValue = remember {
            mutableStateOf(
                state.isBreastFeedTimerRunning.not()
            )
        }

        // The unit setting is read from trackers by fixed position (1 for feed, 2 for pump, 3 for
        // growth), so the list must hold that many entries in that order whenever one of these
        // sheets opens.
        FeedEntrySheet(
            isTimerRunning = breastFeedTimerStartedValue,
            onCloseClick = remember { { showFeedEntrySheet = false } },
            onDataChanged = remember(dispatchUiAction) {
                {
                    dispatchUiAction(UiAction.OnUpdateData)
                }
            },
            isManualMode = breastFeedTimerExpandedValue,
            onTimerChange = {
            }, selectedFeedTab = FeedType.BREASTFEED,
            isMetricSystem = state.trackers[1].isMetricSystem
        )
    } else if (showAddPumpEntrySheet) {
        val pumpTimerRunning = state.isPumpingTimerRunning
        PumpEntryBaseScreen(
            isTimerRunning = pumpTimerRunning,
            scope = coroutineScope,
            isMetricSystem = state.trackers[2].isMetricSystem,
            onDataChanged = remember(dispatchUiAction) {
                {
                    dispatchUiAction(UiAction.OnUpdateData)
                }
            }, onCloseClick = remember {
                {
                    showAddPumpEntrySheet = false
                }
            }, onTimerChange = {
            })

    } else if (showAddGrowthEntrySheet) {

        GrowthEntrySheet(isMetricSystem = state.trackers[3].isMetricSystem, scope = coroutineScope, onDataChanged = remember(dispatchUiAction) {
            {
                dispatchUiAction(UiAction.OnUpdateData)
            }
        }, onClose = remember {
            {
                showAddGrowthEntrySheet = false
            }
        })

    } else if (showDiapersEntrySheet) {
        // A successful save both closes the sheet and reloads the data, while a plain close only
        // hides it.
        DiaperManualSheet(onClose = {
            showDiapersEntrySheet = false
        }, onSuccess = {
            showDiapersEntrySheet = false
            dispatchUiAction(UiAction.OnUpdateData)
        })
    }

    LaunchedEffect(Unit) {
        dispatchUiAction(UiAction.OnUpdateData)
        // Runs once each time the screen enters composition, since its key never changes: first
        // the data request, then the view log.
        logTrackerHomeView(eventLogger)
        // Open the requested tracker only once per screen instance.
        if (entryPointId > 0 && hasNavigatedToEntryPoint.not()) {
            hasNavigatedToEntryPoint = true
            // Only the six listed tracker ids are forwarded. For example, entryPointId 0 skips the
            // block and an id outside the list marks the flag but opens nothing.
            when (entryPointId) {
                BabyTrackOption.Feed.typeId, BabyTrackOption.Sleep.typeId,
                BabyTrackOption.Growth.typeId, BabyTrackOption.Pump.typeId,
                BabyTrackOption.Diaper.typeId, BabyTrackOption.Solid.typeId -> {
                    onTrackSelectedState(entryPointId)
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TrackerScreenPreview() {
    // The preview uses fake state and ignores every action.
    HealthTrackerContent(state = FakeData.fakeLastHealthTrackState, onTrackerUiAction = {
    })

}

/**
 * Stateless body: it only draws the given state and reports user taps through onTrackerUiAction,
 * so it can be previewed without a view model.
 */
@Composable
private fun HealthTrackerContent(
    state: UiState, onTrackerUiAction: (UiAction) -> Unit
) {
    val eventLogger = LocalEventLogger.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LastTrackHeader(
            Modifier
                .fillMaxWidth()
                .height(70.dp),
            state
        ) {
            // The header tap only dispatches an action; the actual move to reminders happens when
            // the GoToReminder effect reaches HealthTrackerScreen.
            onTrackerUiAction(
                UiAction.GoToReminder
            )
        }
        // While loading, a shimmer placeholder takes the place of the whole card list, and the
        // header stays visible.
        if (state.isLoading) {
            ShimmerTrackerHome()
        } else {
            LazyColumn(
                modifier = Modifier.padding(8.dp)
            ) {
                items(state.trackers) { trackerData ->
                    LastTrackerItemCard(trackerItem = trackerData, onAddClick = {
                        if (trackerData.isActive) {
                            logBabyTrackerEntryEvent(trackerData.typeId, eventLogger)
                            onTrackerUiAction(UiAction.OnAddTracker(trackerData.typeId))
                        }
                    }, onCardClick = {
                        if (trackerData.isActive) {
                            logTrackerCategory(trackerData.typeId, eventLogger)
                            onTrackerUiAction(UiAction.OnCardClick(trackerData.typeId))
                        }
                    })
                }
            }
        }
    }
}

/**
 * A null logger skips logging without error; the home view goes to three providers, while the
 * entry and category events go to two.
 */
private fun logTrackerHomeView(eventLogger: IEventLogger?) {
    eventLogger?.logView(
        event = AnalyticEvent.S_BABY_TRACKER_HOME,
        providers = setOf(
            AnalyticProvider.MIXPANEL,
            AnalyticProvider.FIREBASE,
            AnalyticProvider.CLEVERTAP
        )
    )
}

/**
 * Log the baby tracker type option selected for a new entry.
 * @param typeId the selected type option
 */
private fun logBabyTrackerEntryEvent(
    typeId: Int,
    eventLogger: IEventLogger?
) {
    val option = BabyTrackOption.getBabyTrackOptionById(typeId)
    // Unknown ids are still logged, with a readable fallback: typeId 42 with no matching option
    // gives "No found:42".
    val optionName = option?.typeName ?: "No found:$typeId"
    eventLogger?.logEvent(
        event = AnalyticEvent.BABY_TRACKER_ENTRY,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(
            EventParam.SOURCE to Source.BABY_TRACKER_HOME.value,
            EventParam.ENTRY_TYPE to optionName,
        )
    )
}

/**
 * Logged when an active card body is tapped, as opposed to its add button; name lookup and
 * fallback work as in logBabyTrackerEntryEvent.
 */
private fun logTrackerCategory(
    typeId: Int,
    eventLogger: IEventLogger?
) {
    val option = BabyTrackOption.getBabyTrackOptionById(typeId)
    val optionName = option?.typeName ?: "No found:$typeId"
    eventLogger?.logEvent(
        event = AnalyticEvent.BABY_TRACKER_CATEGORY,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(
            EventParam.ENTRY_TYPE to optionName,
            EventParam.SOURCE to Source.BABY_TRACKER_HOME.value,
        )
    )
}
