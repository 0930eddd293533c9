/*
 * Shows one sleep entry, either read-only or in the manual entry sheet for editing, with a delete
 * confirmation dialog. SleepDetailScreen collects state and one-off effects from the view model
 * and owns the view-only and dialog flags. It passes them to SleepDetailBaseContent, which picks
 * the content from the flag. On first composition it logs a detail view and asks the view model
 * for the entry by id; a delete effect then clears the detail and tells the caller.
 */
package com.cyvafen.babytracker.presentation.ui.sleep.detail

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
import com.cyvafen.babytracker.presentation.ui.sleep.detail.component.SleepDetailViewOnlyScreen
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.Effect
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.sleep.detail.effect.UiState
import com.cyvafen.babytracker.presentation.ui.sleep.entry.manual.SleepManualSheet
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import kotlinx.coroutines.CoroutineScope

@Composable
fun SleepDetailScreen(
    language: String,
    viewModel: SleepDetailViewModel = hiltViewModel(),
    entryId: Int,
    scope: CoroutineScope,
    onCloseClick: () -> Unit = {},
    onDataChanged: () -> Unit = {}
) {
    val eventLogger = LocalEventLogger.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val effect by viewModel.effect.collectAsState(initial = null)

    // Seeded from uiState only on first composition, because remember keeps the first value; after
    // that only the edit callback below changes it.
    val isViewOnly = remember { mutableStateOf(uiState.isViewOnly) }
    val showDeleteConfirmDialog = remember { mutableStateOf(false) }

    SleepDetailBaseContent(
        uiState = uiState,
        language = language,
        scope = scope,
        isViewOnly = isViewOnly,
        showDeleteConfirmDialog = showDeleteConfirmDialog,
        onUiAction = viewModel::dispatchUiAction,
        onCloseClick = onCloseClick,
        onDataChanged = onDataChanged
    )

    // The Unit key runs this once when the screen enters composition, not on every recomposition,
    // so the view is logged and the fetch is sent once.
    LaunchedEffect(Unit) {
        logTrackerDetailView(eventLogger)
        viewModel.dispatchUiAction(UiAction.OnFetchDetail(entryId))
    }

    // Keyed on the effect, so it runs again whenever a different effect value arrives; the initial
    // null falls into the else branch.
    LaunchedEffect(effect) {
        when (effect) {
            Effect.OnTrackDeleted -> {
                // The stored detail is cleared before the caller is told that the data changed.
                viewModel.dispatchUiAction(UiAction.OnClearDetailData)
                onDataChanged()
            }
            else -> {}
        }
    }
}

@Composable
private fun SleepDetailBaseContent(
    uiState: UiState,
    language: String,
    scope: CoroutineScope,
    isViewOnly: MutableState<Boolean>,
    showDeleteConfirmDialog: MutableState<Boolean>,
    onUiAction: (UiAction) -> Unit,
    onCloseClick: () -> Unit,
    onDataChanged: () -> Unit
) {
    // Edit switches to the manual sheet with the loaded detail; nothing in this screen sets the
    // flag back to true.
    when (isViewOnly.value) {
        true -> {
            SleepDetailViewOnlyScreen(
                uiState = uiState,
                language = language,
                onEditClick = {
                    isViewOnly.value = false
                },
                onDeleteClick = {
                    showDeleteConfirmDialog.value = true
                },
                onClosePress = onCloseClick,
                scope = scope
            )
        }
        false -> {
            SleepManualSheet(
                entry = uiState.detail,
                scope = scope,
                onToggle = {},
                onClose = onCloseClick,
                onDataChanged = onDataChanged
            )
        }
    }

    // The dialog is drawn after the content so it sits on top. Delete closes it first, then
    // dispatches the action; the resulting OnTrackDeleted effect finishes the flow above.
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
 * A null logger logs nothing; otherwise one view event tagged with the sleep entry type goes to
 * both providers.
 */
private fun logTrackerDetailView(eventLogger: IEventLogger?) {
    eventLogger?.run {
        logView(
            event = AnalyticEvent.S_BABY_TRACKER_DETAIL,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            mapOf(EventParam.ENTRY_TYPE to BabyTrackOption.Sleep.typeName)
        )
    }
}

/**
 * Starts in edit mode with an empty UiState and no-op callbacks, so it shows the manual sheet
 * without a view model.
 */
@Preview(showBackground = true)
@Composable
private fun SleepDetailScreenPreview() {
    SleepDetailBaseContent(
        scope = rememberCoroutineScope(),
        uiState = UiState(),
        language = "en",
        isViewOnly = remember { mutableStateOf(false) },
        showDeleteConfirmDialog = remember { mutableStateOf(false) },
        onUiAction = { },
        onCloseClick = { },
        onDataChanged = { }
    )
}
