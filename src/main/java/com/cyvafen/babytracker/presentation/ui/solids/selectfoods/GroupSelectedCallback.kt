/*
 * Adapts a nullable group id into a group-selected action; null is passed through unchanged.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

internal class GroupSelectedCallback(
    private val onAction: (SelectFoodsUiAction) -> Unit,
) : (Int?) -> Unit {
    override fun invoke(groupId: Int?) {
        onAction(SelectFoodsUiAction.OnGroupSelected(groupId))
    }
}
