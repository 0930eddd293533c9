/*
 * Shows one growth entry by id, either view-only or as an editable entry sheet, and lets the user
 * delete it after a confirmation. GrowthDetailScreen collects the view model's state and one-shot
 * effects, keeps local flags for the mode and the dialog, and hands them to GrowthDetailContent,
 * which chooses what to draw. On first composition it logs a detail view and asks the model to
 * fetch the entry. A confirmed delete dispatches a delete action, and the resulting OnTrackDeleted
 * effect calls onDataChanged.
 */
package com.cyvafen.babytracker.presentation.ui.growth.detail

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
import com.cyvafen.babytracker.presentation.ui.growth.effect.Effect
import com.cyvafen.babytracker.presentation.ui.growth.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.growth.effect.UiState
import com.cyvafen.babytracker.presentation.ui.growth.entry.GrowthEntrySheet
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Detail screen for an existing growth entry.
 * - Shows the entry view-only, or as an editable entry sheet once editing is requested.
 * - Asks for confirmation before deleting the entry and notifies [onDataChanged] once it is deleted.
 */
@Composable
fun GrowthDetailScreen(
    model: GrowthDetailViewModel = hiltViewModel(),
    isMetricSystem: Boolean,
    entryId: Int,
    scope: CoroutineScope,
    onCloseClick: () -> Unit = {},
    onDataChanged: () -> Unit = {},
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    // Starts as null until the model emits, and each new effect value restarts the LaunchedEffect
    // keyed on it below.
    val effect by model.effect.collectAsState(initial = null)

    // Start in the state's view-only mode
    val isViewOnly = remember { mutableStateOf(state.isViewOnly) }
    // This flag is local, not in the view model, so it lives only as long as this composable stays
    // in composition.
    val showDeleteConfirmDialog = remember { mutableStateOf(false) }

    val eventLogger = LocalEventLogger.current
    GrowthDetailContent(
        state = state,
        scope = scope,
        isViewOnly = isViewOnly,
        showDeleteConfirmDialog = showDeleteConfirmDialog,
        onUiAction = model::dispatchUiAction,
        onDataChanged = onDataChanged,
        onClosePress = onCloseClick
    )
    // Keyed on Unit, so it runs once per entry into composition and does not refetch if entryId or
    // isMetricSystem change later.
    LaunchedEffect(Unit) {
        eventLogger?.logTrackerDetailView()
        model.dispatchUiAction(
            UiAction.OnFetchDetail(
                entryId = entryId,
                isMetricSystem = isMetricSystem
            )
        )
    }
    // Only OnTrackDeleted is handled here, and any other effect or the initial null does nothing.
    LaunchedEffect(effect) {
        if(effect is Effect.OnTrackDeleted){
            onDataChanged()
        }
    }
}

@Composable
private fun GrowthDetailContent(
    state: UiState,
    scope: CoroutineScope,
    isViewOnly: MutableState<Boolean>,
    showDeleteConfirmDialog: MutableState<Boolean>,
    onUiAction: (UiAction) -> Unit,
    onDataChanged: () -> Unit,
    onClosePress: () -> Unit,
) {
    // isViewOnly copies state.isViewOnly only once, at first composition, so later state changes
    // do not switch the view. Once edit is tapped, nothing in this code sets it back to true.
    if (isViewOnly.value) {
        GrowthDetailViewOnlyScreen(
            state = state,
            onEditClick = { isViewOnly.value = false },
            onDeleteClick = {
                showDeleteConfirmDialog.value = true
            },
            onClosePress = onClosePress,
            scope = scope
        )
    } else {
        GrowthEntrySheet(
            detail = state.detail,
            isMetricSystem = state.isMetricSystem,
            scope = scope,
            onDataChanged = onDataChanged,
            onClose = onClosePress,
        )
    }

    // The dialog draws over either view. Both buttons clear the flag, and delete clears it before
    // it dispatches the action.
    if (showDeleteConfirmDialog.value) {
        DeleteHealthCheckDialog(
            onDismiss = { showDeleteConfirmDialog.value = false },
            onDelete = {
                showDeleteConfirmDialog.value = false
                onUiAction(UiAction.OnDeleteEntryClick)
            }
        )
    }
}

/**
 * Sends one view event to both providers, tagged with the growth entry type.
 */
private fun IEventLogger.logTrackerDetailView() {
    logView(
        event = AnalyticEvent.S_BABY_TRACKER_DETAIL,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        params = mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Growth.typeName)
    )
}
@Preview(showBackground = true)
@Composable
private fun GrowthDetailScreenPreview() {
    // The model falls back to the default hiltViewModel() argument.
    val scope = rememberCoroutineScope()
    GrowthDetailScreen(
        entryId = 1,
        isMetricSystem = false,
        scope = scope
    )
}
