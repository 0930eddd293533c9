/*
 * Shows milestones for one area in a full-height modal bottom sheet, with a shimmer while loading
 * and a header plus milestone list once loaded. The public entry point collects the view model's
 * state and hands it to a private composable that takes plain values. That composable keeps the
 * sheet's visibility in local state and turns a closed sheet into a single dismissal action for
 * the caller.
 */
package com.cyvafen.activitydetail.milestones.v2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.milestones.v2.item.ActivityMilestones
import com.cyvafen.activitydetail.milestones.v2.item.MilestonesHeader
import com.cyvafen.activitydetail.milestones.v2.shimmer.ActivityMilestonesShimmer
import com.cyvafen.activitydetail.milestones.v2.state.UiState

import kotlinx.coroutines.launch

@Composable
fun MilestonesSheetScreen(
    babyName: String,
    viewModel: ActivityMilestonesViewModel,
    areaId: Int,
    onUiAction: (UiAction) -> Unit
) {
    // collectAsState recomposes the content each time the view model emits a new UiState.
    val state by viewModel.state.collectAsState()
    MilestonesSheetScreenContent(babyName, areaId, state, onUiAction)
}

@Composable
private fun MilestonesSheetScreenContent(
    babyName: String,
    areaId: Int,
    state: UiState,
    onUiAction: (UiAction) -> Unit
) {
    // With partial expansion skipped, the sheet opens fully, and hide() moves it straight to
    // hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // hide() is a suspending call, so it needs this composition-bound scope to run from a click
    // callback.
    val scope = rememberCoroutineScope()
    // Starts true so the sheet shows on first composition; nothing in this function sets it back
    // to true.
    var showBottomSheet by remember { mutableStateOf(true) }

    if(showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                showBottomSheet = false
                onUiAction(UiAction.OnBottomSheetDismissed)
            },
            sheetState = sheetState,
            containerColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.5f),
        ) {
            // Bottom padding equals the navigation bar inset even when the bars are hidden, so the
            // last item is never drawn under them.
            Column(
                modifier = Modifier
                    .padding(
                        bottom = WindowInsets
                            .navigationBarsIgnoringVisibility
                            .asPaddingValues()
                            .calculateBottomPadding()
                    )
            ) {
                // Header and list read activityMilestones only after loading ends, and the shimmer
                // stands in until then.
                if (state.isLoading) {
                    ActivityMilestonesShimmer()
                } else {
                    MilestonesHeader(
                        areaId = areaId,
                        title = state.activityMilestones.title,
                        iconUrl = state.activityMilestones.icon
                    )
                    ActivityMilestones(
                        babyName = babyName,
                        onUiAction = { uiAction ->
                            // Saving a milestone hides the sheet first, then reports the dismissal
                            if (uiAction == UiAction.OnMilestoneSave) {
                                scope
                                    .launch {
                                        sheetState.hide()
                                    }
                                    .invokeOnCompletion {
                                        // invokeOnCompletion also runs if hide() was cancelled, so
                                        // the sheet is removed only when it really stopped being
                                        // visible, while the dismissal is reported in every case.
                                        if (!sheetState.isVisible) {
                                            showBottomSheet = false
                                        }
                                        onUiAction(UiAction.OnBottomSheetDismissed)
                                    }
                            } else {
                                // Every action other than save goes to the caller unchanged.
                                onUiAction(uiAction)
                            }
                        },
                        milestones = state.activityMilestones.milestones
                    )
                }
            }
        }
    }
}
