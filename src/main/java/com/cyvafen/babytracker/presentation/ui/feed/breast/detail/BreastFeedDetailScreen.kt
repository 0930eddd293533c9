/*
 * Shows one breastfeeding entry as a sheet. The entry composable collects the view model's state
 * and one-shot effects, then passes them with two locally remembered flags to a stateless content
 * composable. That content switches between a view-only sheet and an edit sheet, and it puts
 * deletion behind a confirmation dialog. On first composition the screen logs a detail-view event
 * and asks the view model to load the entry.
 */
package com.cyvafen.babytracker.presentation.ui.feed.breast.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.babytracker.presentation.ui.components.DeleteHealthCheckDialog
import com.cyvafen.babytracker.presentation.ui.feed.breast.component.BreastFeedEditSheet
import com.cyvafen.babytracker.presentation.ui.feed.breast.component.BreastFeedViewOnlySheet
import com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect.Effect
import com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect.UiAction
import com.cyvafen.babytracker.presentation.ui.feed.breast.detail.effect.UiState
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.utilitiesandroid.babytracker.FeedType
import com.cyvafen.utilitiesandroid.compose.LocalEventLogger
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BreastFeedDetailScreen(
    model: BreastFeedDetailViewModel = hiltViewModel(),
    isMetricSystem: Boolean,
    entryId: Int,
    scope: CoroutineScope,
    onCloseClick: () -> Unit = {},
    onDataChanged: () -> Unit = {}
) {
    val logger = LocalEventLogger.current
    val state = model.uiState.collectAsStateWithLifecycle().value
    // Collected with a null initial value, so the effect handler below first runs with null and
    // does nothing.
    val effect = model.effect.collectAsState(null).value
    val dispatchUiAction = model::dispatchUiAction

    // Seeded once from the state at first composition and never re-keyed, so later changes to
    // state.isViewOnly do not reach it. Only the edit click changes it.
    val isViewOnly = remember { mutableStateOf(state.isViewOnly) }
    val showDeleteConfirmDialog = remember { mutableStateOf(false) }

    BreastFeedDetailBaseContent(
        state = state,
        scope = scope,
        isViewOnly = isViewOnly,
        showDeleteConfirmDialog = showDeleteConfirmDialog,
        onUiAction = dispatchUiAction,
        onCloseClick = onCloseClick,
        onDataChanged = onDataChanged
    )

    // Keyed on Unit, so it runs once when the screen enters composition. A recomposition with a
    // different entryId or unit system does not fetch again.
    LaunchedEffect(Unit) {
        logTrackerDetailView(logger)
        dispatchUiAction(
            UiAction.OnFetchDetail(
                entryId = entryId,
                isMetricSystem = isMetricSystem
            )
        )
    }

    // When the view model reports the entry deleted, the loaded detail is cleared first and then
    // the caller is told its data changed.
    LaunchedEffect(effect) {
        if (effect == Effect.OnTrackDeleted) {
            dispatchUiAction(UiAction.OnClearDetailData)
            onDataChanged()
        }
    }
}

@Composable
private fun BreastFeedDetailBaseContent(
    state: UiState,
    scope: CoroutineScope,
    isViewOnly: MutableState<Boolean>,
    showDeleteConfirmDialog: MutableState<Boolean>,
    onUiAction: (UiAction) -> Unit,
    onCloseClick: () -> Unit,
    onDataChanged: () -> Unit
) {
    // The edit click sets this flag to false, which swaps in the edit sheet. Nothing here switches
    // back to view-only.
    if (isViewOnly.value) {
        BreastFeedViewOnlySheet(
            uiState = state,
            onEditClick = {
                isViewOnly.value = false
            },
            onDeleteClick = {
                showDeleteConfirmDialog.value = true
            },
            onClosePress = onCloseClick,
            scope = scope,
        )
    } else {
        // The edit sheet gets the detail and onDataChanged directly, so saving does not pass
        // through onUiAction.
        BreastFeedEditSheet(
            dto = state.detail,
            isMetricSystem = state.isMetricSystem,
            onCloseClick = onCloseClick,
            onDataChanged = onDataChanged,
            scope = scope
        )
    }

    // Dismiss only hides the dialog. Delete hides it and then dispatches the delete action, whose
    // result returns as Effect.OnTrackDeleted.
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

@Preview(showBackground = true)
@Composable
private fun BreastFeedDetailScreenPreview() {
    // Starts in edit mode, so the preview renders the edit sheet with a default state.
    BreastFeedDetailBaseContent(
        state = UiState(
            babyGender = Gender.MALE
        ),
        scope = rememberCoroutineScope(),
        isViewOnly = remember { mutableStateOf(false) },
        showDeleteConfirmDialog = remember { mutableStateOf(false) },
        onUiAction = {},
        onCloseClick = {},
        onDataChanged = {}
    )
}

private fun logTrackerDetailView(logger: IEventLogger?) {
    // A missing logger makes this a no-op. The view is sent to both providers, tagged with the
    // breastfeed entry type.
    logger?.logView(
        AnalyticEvent.S_BABY_TRACKER_DETAIL,
        setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
        mapOf(EventParam.ENTRY_TYPE to FeedType.BREASTFEED.paramName)
    )
}
