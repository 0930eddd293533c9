/*
 * Shows one pump tracker entry, either read-only or in an editable sheet, and handles its
 * deletion. The screen collects state and one-shot effects from the view model. On first
 * composition it logs a view event and asks for the entry's detail. When the deleted effect
 * arrives, it clears the detail data and notifies the caller. The base content switches between
 * view and edit modes through shared mutable state, and a delete only reaches the view model after
 * a confirmation dialog.
 */
package com.cyvafen.babytracker.presentation.ui.pump.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.presentation.ui.components.DeleteHealthCheckDialog
import com.cyvafen.babytracker.presentation.ui.pump.detail.component.PumpDetailViewOnlyScreen
import com.cyvafen.babytracker.presentation.ui.pump.detail.effect.Effect
import com.cyvafen.babytracker.presentation.ui.pump.detail.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.pump.detail.effect.UiState
import com.cyvafen.babytracker.presentation.ui.pump.manual.PumpManualSheet
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger

import kotlinx.coroutines.CoroutineScope

@Composable
fun PumpDetailScreen(
    language: String,
    model: PumpDetailViewModel = hiltViewModel(),
    entryId: Int,
    isMetricSystem: Boolean,
    scope: CoroutineScope,
    onCloseClick: () -> Unit = {},
    onDataChanged: () -> Unit = {}
) {
    val logger = LocalEventLogger.current
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val effect by model.effect.collectAsState(initial = null)
    // Seeded once from the first collected state. Because remember has no key, later changes to
    // uiState.isViewOnly are not copied in; only the edit click changes this value.
    val isViewOnly = remember { mutableStateOf(uiState.isViewOnly) }
    val showDeleteConfirmDialog = remember { mutableStateOf(false) }

    PumpDetailBaseContent(
        uiState = uiState,
        language = language,
        scope = scope,
        isMetricSystem = isMetricSystem,
        isViewOnly = isViewOnly,
        showDeleteConfirmDialog = showDeleteConfirmDialog,
        onUiAction = model::dispatchUiAction,
        onCloseClick = onCloseClick,
        onDataChanged = onDataChanged,
    )

    // Keyed on Unit, so this runs once when the screen enters composition. It fetches with the
    // entryId and isMetricSystem of that moment, and later changes to either do not trigger a new
    // fetch.
    LaunchedEffect(Unit) {
        logTrackerDetailView(logger)
        model.dispatchUiAction(
            UiAction.OnFetchDetail(
                entryId = entryId, isMetricSystem = isMetricSystem
            )
        )
    }

    // Relaunches whenever the collected effect changes. The initial null matches nothing. Clearing
    // the detail before calling onDataChanged lets the caller react to a screen that no longer
    // holds the deleted entry.
    LaunchedEffect(effect) {
        if (effect == Effect.OnTrackDeleted) {
            model.dispatchUiAction(UiAction.OnClearDetailData)
            onDataChanged()
        }
    }

}

@Preview(showBackground = true)
@Composable
private fun PumpDetailScreenPreview() {
    // Uses a default UiState and no-op callbacks, so the preview renders without a view model.
    PumpDetailBaseContent(
        uiState = UiState(),
        language = "en",
        scope = rememberCoroutineScope(),
        isMetricSystem = true,
        isViewOnly = remember { mutableStateOf(false) },
        showDeleteConfirmDialog = remember { mutableStateOf(false) },
        onUiAction = { _ -> },
        onCloseClick = {},
        onDataChanged = {}
    )
}

@Composable
private fun PumpDetailBaseContent(
    uiState: UiState,
    language: String,
    scope: CoroutineScope,
    isMetricSystem: Boolean,
    isViewOnly: MutableState<Boolean>,
    showDeleteConfirmDialog: MutableState<Boolean>,
    onUiAction: (UiAction) -> Unit,
    onCloseClick: () -> Unit,
    onDataChanged: () -> Unit,
) {
    // Moving to edit mode only goes one way here, because nothing in this function sets isViewOnly
    // back to true.
    if (isViewOnly.value) {
        PumpDetailViewOnlyScreen(
            uiState = uiState,
            language = language,
            onEditClick = { isViewOnly.value = false },
            onDeleteClick = {
                showDeleteConfirmDialog.value = true
            },
            onClosePress = onCloseClick,
            scope = scope
        )
    } else {
        // Edits made in the sheet report back through onDataChanged directly rather than through
        // onUiAction.
        PumpManualSheet(
            dto = uiState.detail,
            isMetricSystem = isMetricSystem,
            scope = scope,
            onToggle = {},
            onClose = onCloseClick,
            onDataChanged = onDataChanged
        )
    }

    // The dialog is drawn on top of either mode. Both buttons close it first. Delete then
    // dispatches OnDeleteEntryClick, and its outcome returns as Effect.OnTrackDeleted in
    // PumpDetailScreen.
    if (showDeleteConfirmDialog.value) {
        DeleteHealthCheckDialog(
            onDismiss = {
                showDeleteConfirmDialog.value = false
            },
            onDelete = {
                showDeleteConfirmDialog.value = false
                onUiAction(UiAction.OnDeleteEntryClick)
            }
        )
    }
}

/**
 * A null logger, when LocalEventLogger provides none, skips logging without error.
 */
private fun logTrackerDetailView(logger: IEventLogger?) {
    logger?.logView(
        event = AnalyticEvent.S_BABY_TRACKER_DETAIL,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Pump.typeName)
    )
}
