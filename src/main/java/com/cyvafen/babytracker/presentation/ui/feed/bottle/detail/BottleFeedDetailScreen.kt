/*
 * Shows one bottle-feed entry as either a read-only sheet or an edit sheet, with a confirmation
 * dialog for deleting it. The screen collects the view model's UI state and one-off effects. On
 * first composition it logs a detail view and requests the entry. It then passes the state and two
 * remembered toggles to a stateless content composable. Delete flows from the view-only sheet to
 * the dialog to an OnDeleteEntryClick action, and an OnTrackDeleted effect makes the screen clear
 * the detail data and call onDataChanged.
 */
package com.cyvafen.babytracker.presentation.ui.feed.bottle.detail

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
import com.cyvafen.babytracker.presentation.ui.feed.bottle.components.BottleFeedEditSheet
import com.cyvafen.babytracker.presentation.ui.feed.bottle.components.BottleFeedViewOnlySheet
import com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.bottle.detail.effect.UiState
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import kotlinx.coroutines.CoroutineScope

@Composable
fun BottleFeedDetailScreen(
    model: BottleFeedDetailViewModel = hiltViewModel(),
    isMetricSystem: Boolean,
    entryId: Int,
    scope: CoroutineScope,
    onCloseClick: () -> Unit = {},
    onDataChanged: () -> Unit = {},
) {
    val logger = LocalEventLogger.current
    val state by model.uiState.collectAsStateWithLifecycle()
    // Starts as null, so the first run of LaunchedEffect(effect) falls into the else branch and
    // does nothing.
    val effect by model.effect.collectAsState(null)

    // The remember calls have no keys, so isViewOnly takes state.isViewOnly only from the first
    // composition; later changes to that field do not reset the toggle.
    BottleFeedDetailScreenContent(
        state = state,
        scope = scope,
        isViewOnly = remember { mutableStateOf(state.isViewOnly) },
        showDeleteConfirmDialog = remember { mutableStateOf(false) },
        onUiAction = model::dispatchUiAction,
        onCloseClick = onCloseClick,
        onDataChanged = onDataChanged,
    )

    // Keyed on Unit, so it runs once while the screen stays in composition; a new entryId or
    // isMetricSystem on recomposition does not fetch again.
    LaunchedEffect(Unit) {
        logTrackerDetailView(logger)
        model.dispatchUiAction(UiAction.OnFetchDetail(entryId, isMetricSystem))
    }

    // Restarts only when the collected effect value changes; emitting the same effect object twice
    // in a row leaves the key equal, so the block does not run again.
    LaunchedEffect(effect) {
        when (effect) {
            Effect.OnTrackDeleted -> {
                model.dispatchUiAction(UiAction.OnClearDetailData)
                onDataChanged()
            }
            else -> {}
        }
    }
}

@Composable
private fun BottleFeedDetailScreenContent(
    state: UiState,
    scope: CoroutineScope,
    isViewOnly: MutableState<Boolean>,
    showDeleteConfirmDialog: MutableState<Boolean>,
    onUiAction: (UiAction) -> Unit,
    onCloseClick: () -> Unit,
    onDataChanged: () -> Unit,
) {

    // Leaving view-only mode is one-way here: onEditClick sets the toggle to false and nothing in
    // this composable sets it back.
    if (isViewOnly.value) {
        BottleFeedViewOnlySheet(
            uiState = state,
            onEditClick = { isViewOnly.value = false },
            onDeleteClick = { showDeleteConfirmDialog.value = true },
            onClosePress = onCloseClick,
            scope = scope,
        )
    } else {
        BottleFeedEditSheet(
            onCloseClick = onCloseClick,
            onDataChanged = onDataChanged,
            detail = state.detail,
            isMetricSystem = state.isMetricSystem,
            scope = scope,
        )
    }

    if (showDeleteConfirmDialog.value) {
        DeleteHealthCheckDialog(
            onDismiss = { showDeleteConfirmDialog.value = false },
            onDelete = {
                showDeleteConfirmDialog.value = false
                onUiAction(UiAction.OnDeleteEntryClick)
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun BottleFeedDetailScreenPreview() {
    val scope = rememberCoroutineScope()

    // Starts in edit mode with a default UiState that only sets the gender.
    BottleFeedDetailScreenContent(
        state =
            UiState(
                babyGender = Gender.MALE,
            ),
        scope = scope,
        isViewOnly = remember { mutableStateOf(false) },
        showDeleteConfirmDialog = remember { mutableStateOf(false) },
        onUiAction = {},
        onCloseClick = {},
        onDataChanged = {},
    )
}

/**
 * Does nothing when no logger is provided; otherwise sends one view event to both providers,
 * tagged with the bottle-feed entry type.
 */
private fun logTrackerDetailView(logger: IEventLogger?) {
    logger?.logView(
        event = AnalyticEvent.S_BABY_TRACKER_DETAIL,
        providers = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(
            EventParam.ENTRY_TYPE to FeedType.BOTTLE_FEED.paramName,
        ),
    )
}
