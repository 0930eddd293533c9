/*
 * Forwards search focus changes as actions carrying the new focused flag.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

internal class SearchFocusChangedCallback(
    private val onAction: (SelectFoodsUiAction) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        onAction(SelectFoodsUiAction.OnSearchFocusChanged(focused))
    }
}
