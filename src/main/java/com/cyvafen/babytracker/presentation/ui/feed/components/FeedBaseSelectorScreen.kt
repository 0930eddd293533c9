/*
 * Shows a feed-entry screen with a tab selector on top that switches between a breast-feeding
 * panel and a bottle-feeding panel, and logs an analytics view whenever the visible tab changes.
 * The chosen tab lives in local remembered state seeded from selectedFeedTab. The manual-mode
 * flag, view models and callbacks pass through unchanged to whichever panel is shown.
 */
package com.cyvafen.babytracker.presentation.ui.feed.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.presentation.ui.feed.bottle.BottleBaseScreen
import com.cyvafen.babytracker.presentation.ui.feed.bottle.BottleFeedViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.BreastBaseScreen
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.BreastManualViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.BreastTimerViewModel
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

import kotlin.collections.mapOf
import kotlin.collections.setOf

/**
 * Renders the screen in the breast-feeding tab with a timer that is not running, and gets its view
 * models from hiltViewModel.
 */
@Preview(showBackground = true)
@Composable
private fun FeedEntryBaseSelectorScreenPreview() {
    val isManualMode = remember { mutableStateOf(false) }
    val selectedFeedTab = FeedType.BREASTFEED
    FeedEntryBaseSelectorScreen(
        isTimerRunning = false,
        selectedFeedTab = selectedFeedTab,
        isMetricSystem = true,
        isManualMode = isManualMode,
        breastTimerViewModel = hiltViewModel<BreastTimerViewModel>(),
        breastManualViewModel = hiltViewModel<BreastManualViewModel>(),
        bottleFeedViewModel = hiltViewModel<BottleFeedViewModel>(),
        onDataChanged = {},
        onTimerChange = {}
    )
}

@Composable
fun FeedEntryBaseSelectorScreen(
    isTimerRunning: Boolean,
    selectedFeedTab: FeedType,
    isMetricSystem: Boolean,
    isManualMode: MutableState<Boolean>,
    breastTimerViewModel: BreastTimerViewModel,
    breastManualViewModel: BreastManualViewModel,
    bottleFeedViewModel: BottleFeedViewModel,
    onDataChanged: () -> Unit,
    onTimerChange: (Boolean) -> Unit
) {
    val eventLogger = LocalEventLogger.current
    // The remember has no key, so selectedFeedTab is read only on first composition; if the caller
    // later passes a different tab, the tab shown here does not reset.
    val sectionState = remember { mutableStateOf(selectedFeedTab) }
    val currentSelectedTab by rememberUpdatedState(sectionState.value)
    // Keyed on the current tab, so a view is logged once on first composition and again after each
    // switch. Tapping the tab that is already selected writes an equal value, so the key stays the
    // same and nothing new is logged.
    LaunchedEffect(currentSelectedTab) {
        logTrackerEntryLogView(eventLogger, currentSelectedTab)
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The selector only reports taps; writing sectionState is what recomposes this screen and
        // swaps the panel below.
        FeedTabSelector(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .fillMaxWidth(),
            tabs = FeedType.getFeedTabs(),
            selectedTab = sectionState.value,
            onTabSelected = { tab ->
                sectionState.value = tab
            }
        )
        // Only BREASTFEED gets the breast panel; every other FeedType value falls through to the
        // bottle panel.
        when (sectionState.value) {
            FeedType.BREASTFEED -> {
                BreastBaseScreen(
                    isTimerRunning = isTimerRunning,
                    breastTimerViewModel = breastTimerViewModel,
                    breastManualViewModel = breastManualViewModel,
                    isManualMode = isManualMode,
                    onDataChanged = onDataChanged,
                    onTimerChange = onTimerChange
                )
            }

            else -> {
                BottleBaseScreen(
                    isMetricSystem = isMetricSystem,
                    viewModel = bottleFeedViewModel,
                    onDataChanged = onDataChanged
                )
            }
        }
    }
}

/**
 * Sends the same view event to both Mixpanel and Firebase. With a null logger the safe call skips
 * logging entirely.
 */
private fun logTrackerEntryLogView(eventLogger: IEventLogger?, currentSelectedTab: FeedType) {
    // Mirrors the panel choice: any tab other than BREASTFEED is reported with BOTTLE_FEED's
    // paramName, so the logged type always matches the panel on screen.
    val type =
        if (currentSelectedTab == FeedType.BREASTFEED) FeedType.BREASTFEED.paramName else FeedType.BOTTLE_FEED.paramName
    eventLogger?.logView(
        event = AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(EventParam.ENTRY_TYPE to type)
    )
}
