/*
 * Forwards each search query edit to the action handler as a query-changed action, unfiltered.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

internal class SearchQueryChangedCallback(
    private val onAction: (SelectFoodsUiAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(query: String) {
        onAction(SelectFoodsUiAction.OnSearchQueryChanged(query))
    }
}
