/*
 * Renders the past-plans bottom sheet. The screen observes the view model's state and passes each
 * value to a stateless content function, which passes its fields and the action callback to
 * PastPlansSheet. The preview reuses that content function with sample state.
 */
package com.cyvafen.tapv2.item.pastplansbottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import com.cyvafen.fakepreviewdata.fakePastPlansStatePreview
import com.cyvafen.tapv2.item.pastplansbottomsheet.item.PastPlansSheet
import com.cyvafen.tapv2.item.pastplansbottomsheet.state.PastPlansSheetState
import com.cyvafen.tapv2.state.UiAction

@Composable
internal fun PastPlansSheetScreen(
    viewModel: PastPlansBottomSheetViewModel,
    onUiAction: (UiAction) -> Unit,
) {
    // Each new state value triggers recomposition with the latest snapshot.
    val state by viewModel.state.collectAsState()
    PastPlanSheetContent(state, onUiAction)
}

@Preview
@Composable
fun MaterialSheetContentPreview() {
    // The empty lambda drops any UI action raised in the preview.
    PastPlanSheetContent(fakePastPlansStatePreview) {}
}

@Composable
fun PastPlanSheetContent(
    state: PastPlansSheetState,
    onUiAction: (UiAction) -> Unit,
) {
    // dateHeader is force-unwrapped, so composing a state whose dateHeader is null throws.
    PastPlansSheet(
        state.dateHeader!!,
        state.pastPlans,
        state.isLoading,
        state.isNextEnabled,
        state.isPreviousEnabled,
        state.isFreemiumUser,
        onUiAction
    )
}
