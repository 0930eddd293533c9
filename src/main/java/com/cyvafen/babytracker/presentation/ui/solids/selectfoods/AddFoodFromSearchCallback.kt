/*
 * Forwards a no-argument callback as an add-food click action tagged with the "search" source.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

internal class AddFoodFromSearchCallback(
    private val onAction: (SelectFoodsUiAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(SelectFoodsUiAction.OnAddFoodClick("search"))
    }
}
