/*
 * Renders the breast-feeding entry area, which shows either the manual-entry screen or the timer
 * screen according to a mode flag owned by the caller. BreastBaseScreen reads that MutableState
 * and builds a callback that flips it. It passes the flag, the callback, both view models and the
 * caller's callbacks down to BreastBaseContent, which composes exactly one child screen. Both
 * child screens get the same toggle, so either can switch to the other, and the caller recomposes
 * on the state change.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.effect.UiState
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.BreastManualScreen
import com.cyvafen.babytracker.presentation.ui.feed.breast.manual.BreastManualViewModel
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.BreastTimerScreen
import com.cyvafen.babytracker.presentation.ui.feed.breast.timer.BreastTimerViewModel

@Composable
fun BreastBaseScreen(
    isTimerRunning: Boolean = false,
    breastTimerViewModel: BreastTimerViewModel = hiltViewModel(),
    breastManualViewModel: BreastManualViewModel = hiltViewModel(),
    isManualMode: MutableState<Boolean>,
    onDataChanged: () -> Unit,
    onTimerChange: (Boolean) -> Unit
) = BreastBaseContent(
    onToggleMode = remember(isManualMode) { { isManualMode.value = !isManualMode.value } },
    isManualMode = isManualMode.value,
    breastTimerViewModel = breastTimerViewModel,
    breastManualViewModel = breastManualViewModel,
    onDataChanged = onDataChanged,
    onTimerChange = onTimerChange
)

@Composable
private fun BreastBaseContent(
    onToggleMode: () -> Unit,
    isManualMode: Boolean,
    breastTimerViewModel: BreastTimerViewModel,
    breastManualViewModel: BreastManualViewModel,
    onDataChanged: () -> Unit,
    onTimerChange: (Boolean) -> Unit
) {
    // A true flag selects manual entry with edit mode off; false selects the timer, which also
    // reports its running state through onTimerChange.
    if (isManualMode) {
        BreastManualScreen(
            onToggleMode = onToggleMode,
            onDataChanged = onDataChanged,
            isEditMode = false,
            viewModel = breastManualViewModel
        )
    } else {
        BreastTimerScreen(
            onToggleMode = onToggleMode,
            viewModel = breastTimerViewModel,
            onDataChanged = onDataChanged,
            onTimerChange = onTimerChange
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PumpingContentPreview() {
    // Manual mode is off here, so the preview renders the timer branch.
    val state = UiState(isManualMode = false)
    BreastBaseContent(
        onToggleMode = { },
        isManualMode = state.isManualMode,
        breastTimerViewModel = hiltViewModel(),
        breastManualViewModel = hiltViewModel(),
        onDataChanged = { },
        onTimerChange = { }
    )
}
