/*
 * A no-argument callback that does nothing when it is invoked.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

private object SelectFoodsPreviewCallback1 : Function0<Unit> {
    override fun invoke() {}
}
