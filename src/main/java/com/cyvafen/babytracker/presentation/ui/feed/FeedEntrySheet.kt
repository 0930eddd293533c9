/*
 * Shows a feed-entry bottom sheet made of a header and a feed-type selector screen, and hands the
 * three feed view models down to the selector. The same view model instances go to the selector
 * and to restartViewModels. Closing the sheet through its own close callback or through the
 * header's close button first resets the breast timer, breast manual and bottle states, then calls
 * the caller's onCloseClick. Timer state, manual mode, selected tab and unit system all come from
 * the caller; the sheet itself holds only the sheet state and a coroutine scope.
 */
package com.cyvafen.babytracker.presentation.ui.feed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.feed.bottle.BottleFeedViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.BreastManualViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.BreastTimerViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.components.FeedEntryBaseSelectorScreen
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.babytracker.FeedType

/**
 * Each view model defaults to the instance Hilt provides for the current owner, so a caller can
 * pass its own to share state. isManualMode is passed as a MutableState holder rather than a plain
 * value, so the selector receives the caller's holder itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedEntrySheet(
    isTimerRunning: Boolean,
    onCloseClick: () -> Unit = {},
    onDataChanged: () -> Unit,
    isManualMode: MutableState<Boolean>,
    onTimerChange: (Boolean) -> Unit,
    selectedFeedTab: FeedType,
    isMetricSystem: Boolean,
    breastTimerViewModel: BreastTimerViewModel = hiltViewModel(),
    breastManualViewModel: BreastManualViewModel = hiltViewModel(),
    bottleFeedViewModel: BottleFeedViewModel = hiltViewModel(),
) {
    // skipPartiallyExpanded = true removes the half-open stop, so the sheet is either fully
    // expanded or hidden.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembered here so it lives as long as this composable and can be handed to the header
    // together with sheetState.
    val coroutineScope = rememberCoroutineScope()

    // The reset runs before onCloseClick, so the view models are cleared before the caller reacts
    // to the close.
    GenericBottomSheet(
        sheetState = sheetState,
        onCloseClick = {
            restartViewModels(breastTimerViewModel, breastManualViewModel, bottleFeedViewModel)
            onCloseClick()
        },
    ) {
        // Uses the same reset-then-close order as the sheet callback, so either close path leaves
        // the view models in the same cleared state.
        BottomSheetHeader(
            text = stringResource(R.string.feed_entry_label),
            color = Color(BabyTrackOption.Feed.color),
            onClosePress = {
                restartViewModels(breastTimerViewModel, breastManualViewModel, bottleFeedViewModel)
                onCloseClick()
            },
            scope = coroutineScope,
            sheetState = sheetState,
        )
        FeedEntryBaseSelectorScreen(
            isTimerRunning = isTimerRunning,
            selectedFeedTab = selectedFeedTab,
            isMetricSystem = isMetricSystem,
            isManualMode = isManualMode,
            breastTimerViewModel = breastTimerViewModel,
            breastManualViewModel = breastManualViewModel,
            bottleFeedViewModel = bottleFeedViewModel,
            onDataChanged = onDataChanged,
            onTimerChange = onTimerChange,
        )
    }
}

/**
 * This function restarts the viewModels.
 * @param breastTimerViewModel the viewModel for the breast timer component
 * @param breastManualViewModel the viewModel for the breast manual component
 * @param bottleFeedViewModel the viewModel for the bottle feed component
 */
private fun restartViewModels(
    breastTimerViewModel: BreastTimerViewModel,
    breastManualViewModel: BreastManualViewModel,
    bottleFeedViewModel: BottleFeedViewModel,
) {
    // The timer view model gets OnCleanData while the other two get their own OnRestart actions.
    // Each UiAction type lives in its own package, which is why the next two lines use fully
    // qualified names.
    breastTimerViewModel.dispatchUiAction(UiAction.OnCleanData)
    breastManualViewModel.dispatchUiAction(com.cyvafen.babytracker.presentation.ui.feed.breast.manual.effect.UiAction.OnRestart)
    bottleFeedViewModel.dispatchUiAction(com.cyvafen.babytracker.presentation.ui.feed.bottle.effect.UiAction.OnRestart)
}

@Preview(showBackground = true)
@Composable
private fun FeedEntrySheetScreenPreview() {
    // The three view model arguments are omitted, so the preview relies on the hiltViewModel
    // defaults.
    FeedEntrySheet(
        isTimerRunning = false,
        onCloseClick = {},
        onDataChanged = {},
        isManualMode = remember { mutableStateOf(false) },
        onTimerChange = {},
        selectedFeedTab = FeedType.BREASTFEED,
        isMetricSystem = true,
    )
}
