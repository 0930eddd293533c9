/*
 * Another no-argument callback that returns without doing anything when called.
 */
package com.cyvafen.babytracker.presentation.ui.solids.selectfoods

private object SelectFoodsPreviewCallback2 : Function0<Unit> {
    override fun invoke() {}
}
