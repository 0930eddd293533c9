/*
 * Watches a boolean flow and reports the add-food sheet as dismissed to the view model.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

private class SelectFoodsCollector(
    private val viewModel: SelectFoodsViewModel,
    private val stateDelegate: State<SelectFoodsUiState>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True, or false while the sheet is already hidden, dispatches nothing.
        if (!value && stateDelegate.value.showAddFoodSheet) {
            viewModel.dispatchUiAction(SelectFoodsUiAction.OnAddFoodSheetDismissed)
        }
    }
}
