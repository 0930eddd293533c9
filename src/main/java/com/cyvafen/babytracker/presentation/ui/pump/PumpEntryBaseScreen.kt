/*
 * Shows a pump entry sheet that switches between a manual-entry sheet and a timer sheet, and logs
 * one analytics view when the screen enters composition. PumpEntryBaseScreen owns the mode flag
 * and passes it, along with a lambda that flips it, to PumpEntryBaseContentScreen. That content
 * composable picks a sheet by reading the flag on each recomposition. The close, data-changed and
 * timer-change callbacks reach the chosen sheet unchanged.
 */
package com.cyvafen.babytracker.presentation.ui.pump

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.domain.dto.PumpDetailDto
import com.cyvafen.babytracker.presentation.ui.pump.manual.PumpManualSheet
import com.cyvafen.babytracker.presentation.ui.pump.timer.PumpTimerSheet
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

import kotlinx.coroutines.CoroutineScope

@Composable
fun PumpEntryBaseScreen(
    detail: PumpDetailDto? = null,
    isTimerRunning: Boolean = false,
    scope: CoroutineScope,
    isMetricSystem: Boolean,
    onDataChanged: () -> Unit,
    onCloseClick: () -> Unit,
    onTimerChange: (Boolean) -> Unit,
) {
    val eventLogger = LocalEventLogger.current
    // The key-less remember reads isTimerRunning only on first composition, so later changes to
    // that parameter do not reset the mode. For example, a true value gives a false flag and the
    // timer sheet.
    val isManualMode = remember {
        mutableStateOf(isTimerRunning.not())
    }
    // The Unit key makes the view event fire once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        eventLogger.logTrackerEntryLogView()
    }
    PumpEntryBaseContentScreen(
        detail = detail,
        isManualMode = isManualMode,
        isMetricSystem = isMetricSystem,
        scope = scope,
        onCloseClick = onCloseClick,
        onDataChanged = onDataChanged,
        onToggleMode = { isManualMode.value = isManualMode.value.not() },
        onTimerChange = onTimerChange,
    )
}

@Composable
fun PumpEntryBaseContentScreen(
    detail: PumpDetailDto? = null,
    isManualMode: MutableState<Boolean>,
    isMetricSystem: Boolean,
    scope: CoroutineScope,
    onCloseClick: () -> Unit,
    onDataChanged: () -> Unit,
    onToggleMode: () -> Unit,
    onTimerChange: (Boolean) -> Unit,
) {
    // Reading value here subscribes to the state, so onToggleMode triggers a recomposition that
    // swaps the sheet. Only the manual sheet receives detail.
    if (isManualMode.value) {
        PumpManualSheet(
            dto = detail,
            isMetricSystem = isMetricSystem,
            scope = scope,
            onToggle = onToggleMode,
            onClose = onCloseClick,
            onDataChanged = onDataChanged,
        )
    } else {
        PumpTimerSheet(
            isMetricSystem = isMetricSystem,
            scope = scope,
            onDataChanged = onDataChanged,
            onToggleMode = onToggleMode,
            onTimerChange = onTimerChange,
            onClose = onCloseClick,
        )
    }
}

/**
 * The nullable receiver makes this a no-op when no logger is provided. Otherwise it sends one view
 * event, tagged with the Pump entry type, to both listed providers.
 */
private fun IEventLogger?.logTrackerEntryLogView() {
    this?.logView(
        event = AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(
            EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName,
        ),
    )
}

/**
 * Starts in timer mode, and the toggle callback is empty, so the preview cannot switch sheets.
 */
@Preview(showBackground = true)
@Composable
private fun PumpEntryBasePreview() {
    PumpEntryBaseContentScreen(
        detail = null,
        isManualMode = remember { mutableStateOf(false) },
        isMetricSystem = true,
        scope = rememberCoroutineScope(),
        onCloseClick = {},
        onDataChanged = {},
        onToggleMode = {},
        onTimerChange = {},
    )
}
