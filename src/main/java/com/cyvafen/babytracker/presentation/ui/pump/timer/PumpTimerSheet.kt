/*
 * Wraps the pump timer screen in a modal bottom sheet with a coloured title header and passes the
 * caller's callbacks through to it. Both close paths, from the sheet itself and from the header
 * button, first dispatch UiAction.OnRestart to the model and then call onClose. One sheet state is
 * shared by the sheet and its header.
 */
package com.cyvafen.babytracker.presentation.ui.pump.timer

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
import com.cyvafen.babytracker.presentation.ui.pump.timer.effect.UiAction
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption

import kotlinx.coroutines.CoroutineScope

@Composable
fun PumpTimerSheet(
    model: PumpTimerViewModel = hiltViewModel(),
    isMetricSystem: Boolean,
    scope: CoroutineScope,
    onDataChanged: () -> Unit,
    onToggleMode: () -> Unit,
    onTimerChange: (Boolean) -> Unit,
    onClose: () -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop. The same state object goes
    // to both the sheet and the header, so both act on one sheet.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // OnRestart is sent before onClose, so the model receives it before the caller handles
    // closing.
    GenericBottomSheet(sheetState = state, onCloseClick = {
        model.dispatchUiAction(UiAction.OnRestart)
        onClose()
    }) {
        // This close handler repeats the sheet's order, so closing from the header behaves the
        // same way.
        BottomSheetHeader(
            text = stringResource(R.string.pump_entry_title),
            color = Color(BabyTrackOption.Pump.color),
            onClosePress = {
                model.dispatchUiAction(UiAction.OnRestart)
                onClose()
            },
            scope = scope,
            sheetState = state
        )

        // The model is passed through unchanged, so the screen and this sheet dispatch to the same
        // model.
        PumpTimerScreen(
            model,
            isMetricSystem,
            onDataChange = onDataChanged,
            toggleMetric = onToggleMode,
            onTimerChange = onTimerChange
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PumpEditPreview() {
    val model: PumpTimerViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()

    // The preview passes empty callbacks, so closing or changing data in it has no effect outside
    // the sheet.
    PumpTimerSheet(
        model = model,
        isMetricSystem = true,
        scope = scope,
        onDataChanged = {},
        onToggleMode = {},
        onTimerChange = {},
        onClose = {}
    )
}
