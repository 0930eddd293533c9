/*
 * Shows the sleep entry sheet, switching between a manual-entry sheet and a timer sheet based on a
 * mode flag the caller owns. The public composable logs a view event once, then hands off to a
 * private content composable that picks the sheet. Toggling flips that same MutableState, so the
 * caller sees the new mode and recomposition swaps the sheet.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.SleepManualSheet
import com.cyvafen.babytracker.presentation.ui.sleep.entry.timer.SleepTimerSheet
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.track.v2.TimelineEntry
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import kotlinx.coroutines.CoroutineScope

@Composable
fun SleepEntryBaseScreen(
    entry: TimelineEntry? = null,
    isManualMode: MutableState<Boolean>,
    isTimerRunning: Boolean = false,
    scope: CoroutineScope,
    onDataChanged: () -> Unit,
    onCloseClick: () -> Unit,
    onTimerChange: (Boolean) -> Unit,
) {
    val logger = LocalEventLogger.current

    // Keyed on the constant Unit, so the view is logged once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        logTrackerEntryLogView(logger)
    }

    SleepEntryBaseContent(
        entry = entry,
        isManualMode = isManualMode,
        scope = scope,
        onCloseClick = onCloseClick,
        onDataChanged = onDataChanged,
        onToggleMode = { isManualMode.value = !isManualMode.value },
        onTimerChange = onTimerChange,
    )
}

@Composable
private fun SleepEntryBaseContent(
    entry: TimelineEntry? = null,
    isManualMode: MutableState<Boolean>,
    scope: CoroutineScope,
    onCloseClick: () -> Unit,
    onDataChanged: () -> Unit,
    onToggleMode: () -> Unit,
    onTimerChange: (Boolean) -> Unit,
) {
    // Reading the state's value here makes a toggle recompose this branch; only the manual sheet
    // receives the existing entry.
    if (isManualMode.value) {
        SleepManualSheet(
            entry = entry,
            scope = scope,
            onToggle = onToggleMode,
            onClose = onCloseClick,
            onDataChanged = onDataChanged,
        )
    } else {
        // The timer sheet reports start and stop through onTimerChange, which the manual sheet
        // does not take.
        SleepTimerSheet(
            scope = scope,
            onToggleMode = onToggleMode,
            onTimerChange = onTimerChange,
            onDataChanged = onDataChanged,
            onClose = onCloseClick,
        )
    }
}

private fun logTrackerEntryLogView(logger: IEventLogger?) {
    // With no logger provided the safe call skips logging. The event is tagged as a sleep entry.
    logger?.logView(
        AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName),
    )
}

@Preview(showBackground = true)
@Composable
private fun SleepEntryPreview() {
    // The preview starts in timer mode, and its no-op toggle keeps it there.
    val isManualMode = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    SleepEntryBaseContent(
        isManualMode = isManualMode,
        scope = scope,
        onCloseClick = {},
        onDataChanged = {},
        onToggleMode = {},
        onTimerChange = {},
    )
}
