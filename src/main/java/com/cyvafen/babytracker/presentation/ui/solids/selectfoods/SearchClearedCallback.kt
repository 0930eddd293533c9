/*
 * Adapts a no-argument callback into the search-cleared action for the action handler.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

internal class SearchClearedCallback(
    private val onAction: (SelectFoodsUiAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(SelectFoodsUiAction.OnSearchCleared)
    }
}
