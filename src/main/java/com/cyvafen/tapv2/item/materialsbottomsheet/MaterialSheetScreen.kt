/*
 * Shows a plan's materials: the screen observes view model state, starts loading for a plan, and
 * passes that state to a stateless content composable that previews also use.
 */
package com.cyvafen.tapv2.item.materialsbottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview

import com.cyvafen.fakepreviewdata.fakeMaterialStatePreview
import com.cyvafen.tapv2.item.materialsbottomsheet.item.PlanMaterialsSheet
import com.cyvafen.tapv2.item.materialsbottomsheet.state.MaterialSheetState
import com.cyvafen.tapv2.state.UiAction

@Composable
fun MaterialSheetScreen(
    planId: Int,
    viewModel: MaterialSheetViewModel,
    onUiAction: (UiAction) -> Unit
) {
    // Each new state value recomposes this screen.
    val tapState by viewModel.state.collectAsState()

    // Keyed on planId, so loading runs again only when the plan changes, not on every
    // recomposition.
    LaunchedEffect(planId) {
        viewModel.loadPlanMaterials(planId)
    }

    MaterialSheetContent(tapState, onUiAction)
}

@Preview
@Composable
fun MaterialSheetContentPreview() {
    MaterialSheetContent(fakeMaterialStatePreview) {

    }
}

@Composable
fun MaterialSheetContent(
    tapState: MaterialSheetState,
    onUiAction: (UiAction) -> Unit
) {
    // Only the material list, the loading flag and the action callback are passed on.
    PlanMaterialsSheet(tapState.planMaterials, tapState.isLoading, onUiAction)
}
