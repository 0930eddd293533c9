/*
 * Accepts any select-foods UI action and ignores it, doing nothing.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

private object SelectFoodsPreviewActionHandler : Function1<SelectFoodsUiAction, Unit> {
    override fun invoke(it: SelectFoodsUiAction) {}
}
