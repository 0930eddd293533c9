/*
 * Shows the manual sleep-entry form in a modal bottom sheet, with a colored header above
 * SleepManualScreen. A non-null entry is handed to the view model each time it changes, and the
 * screen is told it is editing. Both close paths reset the view model before calling onClose.
 * onToggle and onDataChanged pass straight through to the screen.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.manual

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.effect.UiAction
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

import kotlinx.coroutines.CoroutineScope

/**
 * Builds the sheet with a Hilt-provided view model and no-op callbacks so it can be rendered in
 * the IDE preview.
 */
@Preview(showBackground = true)
@Composable
private fun SleepEditPreview() {
    val viewModel: SleepManualViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    SleepManualSheet(viewModel, scope = scope, onToggle = {}, onClose = {}, onDataChanged = {})
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun SleepManualSheet(
    model: SleepManualViewModel = hiltViewModel(),
    entry: TimelineEntry? = null,
    scope: CoroutineScope,
    onToggle: () -> Unit,
    onClose: () -> Unit,
    onDataChanged: () -> Unit,
) {
    // With skipPartiallyExpanded the sheet has no half-height stop. The same state goes to the
    // header so its close button can act on the sheet.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // An existing entry switches the sheet into edition mode
    LaunchedEffect(entry) {
        // A null entry dispatches nothing, so the model keeps whatever state it already holds. The
        // effect reruns only when entry changes.
        if (entry != null) {
            model.changeToEditionMode(entry)
        }
    }
    // Pads by the navigation bar height even while the bar is hidden, so the sheet's bottom
    // content keeps a fixed gap above the screen edge.
    val paddingModifier = Modifier.padding(
        bottom = WindowInsets.navigationBarsIgnoringVisibility
            .asPaddingValues()
            .calculateBottomPadding()
    )
    // Closing the sheet and the header's close button both dispatch OnRestart before onClose, so the
    // model is reset before the caller sees the close. The caller's onToggle reaches only
    // SleepManualScreen.
    GenericBottomSheet(
        modifier = paddingModifier,
        sheetState = sheetState,
        onCloseClick = { model.dispatchUiAction(UiAction.OnRestart); onClose() },
        content = {
            BottomSheetHeader(
                text= stringResource(R.string.sleep_entry_title),
                color = Color(BabyTrackOption.Sleep.color),
                onClosePress = { model.dispatchUiAction(UiAction.OnRestart); onClose() },
                scope = scope,
                sheetState = sheetState,
            )
            SleepManualScreen(
                model,
                entry != null,
                onToggle,
                onDataChanged
            )
        }
    )
}
