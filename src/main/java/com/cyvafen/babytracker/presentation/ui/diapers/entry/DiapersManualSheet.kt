/*
 * Shows a modal bottom sheet for adding or editing a diaper record. It logs a view event once when
 * first composed, and when an existing timeline entry is passed it sends that entry to the view
 * model to prefill the form. Each way out (dismiss, header close, or successful save) hides the
 * sheet in a coroutine and resets the view model with OnRestart. It then calls onClose or
 * onSuccess only if the sheet ended up hidden.
 */
package com.cyvafen.babytracker.presentation.ui.diapers.entry

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.presentation.ui.components.BottomSheetHeader
import com.cyvafen.babytracker.presentation.ui.components.GenericBottomSheet
import com.cyvafen.dto.babytracker.diaper.DiaperTimelineEntry
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import kotlinx.coroutines.launch

@Composable
fun DiaperManualSheet(
    model: DiapersManualViewModel = hiltViewModel(),
    entry: DiaperTimelineEntry? = null,
    onClose: () -> Unit,
    onSuccess: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Skipping the partial state means the sheet moves only between hidden and fully expanded.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val logger = LocalEventLogger.current

    // Keyed on Unit, so the view is logged once per entry into composition rather than on each
    // recomposition.
    LaunchedEffect(Unit) {
        logTrackerEntryLogView(logger)
    }

    // Keyed on entry, so passing a different entry refills the form, while a null entry leaves the
    // model untouched.
    LaunchedEffect(entry) {
        entry?.run { model.dispatchUiAction(UiAction.OnFillData(this)) }
    }

    GenericBottomSheet(
        Modifier.padding(bottom = WindowInsets.navigationBarsIgnoringVisibility.asPaddingValues().calculateBottomPadding()),
        state,
        {
            // On a dismiss request the model is reset before hiding starts, whereas the header and
            // success paths reset only after the sheet is hidden.
            model.dispatchUiAction(UiAction.OnRestart)
            // The completion handler also runs if hide is cancelled, so the isVisible check stops
            // onClose from firing while the sheet still shows.
            scope.launch { state.hide() }.invokeOnCompletion { if (!state.isVisible) onClose.invoke() }
        }
    ) {
        BottomSheetHeader(
            stringResource(R.string.baby_tracker_diaper_entry_diaper),
            Color(BabyTrackOption.Diaper.color),
            {
                scope.launch { state.hide() }.invokeOnCompletion {
                    if (!state.isVisible) {
                        model.dispatchUiAction(UiAction.OnRestart)
                        onClose.invoke()
                    }
                }
            },
            scope,
            state
        )
        DiapersManualScreen(
            isEditMode = entry.isNotNull(),
            onSuccess = {
                scope.launch { state.hide() }.invokeOnCompletion {
                    if (!state.isVisible) {
                        model.dispatchUiAction(UiAction.OnRestart)
                        onSuccess.invoke()
                    }
                }
            }
        )
    }
}

/**
 * With no logger in the composition, the safe call logs nothing.
 */
private fun logTrackerEntryLogView(logger: IEventLogger?) {
    logger?.logView(
        AnalyticEvent.S_BABY_TRACKER_ENTRY_LOG,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Diaper.typeName)
    )
}

@Preview(showBackground = true)
@Composable
private fun DiaperManualSheetPreview() {
    // Leaves entry null, so the preview shows the add form.
    DiaperManualSheet(
        onClose = { },
        onSuccess = { },
    )
}
