/*
 * Shows the sleep timer as a full-height modal bottom sheet with a coloured sleep header above
 * SleepTimerScreen. The view model, supplied by Hilt unless passed in, goes to SleepTimerScreen
 * along with the caller's callbacks. Both close routes send UiAction.OnRestart to the view model
 * before calling onClose.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry.timer

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.effect.UiAction
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import kotlinx.coroutines.CoroutineScope

@Preview(showBackground = true)
@Composable
private fun SleepTimerScreenPreview() {
    SleepTimerSheet(
        scope = rememberCoroutineScope(),
        onDataChanged = {},
        onToggleMode = {},
        onTimerChange = {},
        onClose = {}
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SleepTimerSheet(
    model: SleepTimerViewModel = hiltViewModel(),
    scope: CoroutineScope,
    onDataChanged: () -> Unit,
    onToggleMode: () -> Unit,
    onTimerChange: (isTimerOn: Boolean) -> Unit,
    onClose: () -> Unit
) {
    // skipPartiallyExpanded = true gives the sheet no half-open stop; this one state object is
    // shared by the sheet and its header.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    GenericBottomSheet(
        sheetState = state,
        onCloseClick = {
            model.dispatchUiAction(UiAction.OnRestart)
            onClose()
        },
        content = {
            BottomSheetHeader(
                text = stringResource(R.string.sleep_entry_title),
                color = Color(BabyTrackOption.Sleep.color),
                onClosePress = {
                    model.dispatchUiAction(UiAction.OnRestart)
                    onClose()
                },
                scope = scope,
                sheetState = state
            )
            SleepTimerScreen(
                model,
                onToggleMode,
                onDataChanged,
                onTimerChange
            )
        }
    )
}
